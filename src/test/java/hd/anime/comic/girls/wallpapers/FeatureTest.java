/*
 * Runs against the local content server: after the first-login sync, the Feature tab should show
 * two theme covers, and opening the first shows its twelve images on two pages.
 */
package hd.anime.comic.girls.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class FeatureTest extends AppTestBase {

    @Test
    public void aThemeShowsItsImagesPageByPage() throws Exception {
        serve();
        ActivityMain main = start(ActivityMain.class, null);
        // The sync clears this flag only after both tables are stored.
        waitUntil(() -> !MyDatas.IS_FIRSTLOGIN_NEW);
        click(main, R.id.tab_feature);
        waitForPage(main, "1/1", "cover_catgirl.png", "cover_magic.png");
        waitUntil(() -> imagesLoaded(main));

        grid(main).performItemClick(null, 0, 0);
        ActivityFragment theme = start(ActivityFragment.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Cat Girls", text(theme, R.id.title));
        // 12 images at 8 a page give 2 pages; these names are the files as served.
        waitForPage(theme, "1/2", "catgirl0", "catgirl1", "catgirl2", "catgirl3", "catgirl4", "catgirl5", "catgirl6", "catgirl7");
        waitUntil(() -> imagesLoaded(theme));
        click(theme, R.id.next);
        // The second page holds the remaining 4.
        waitForPage(theme, "2/2", "catgirl8", "catgirl9", "catgirl10", "catgirl11");
        waitUntil(() -> imagesLoaded(theme));
    }
}
