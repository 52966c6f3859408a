package hd.anime.comic.girls.wallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActivityMainTest extends ScreenTestBase {

    @Test
    public void startShowsTheNewestRowsFirst() throws Exception {
        putRows(20);
        ActivityMain main = start(ActivityMain.class, null);
        waitForPage(main, "1/3", "Title 20", "Title 19", "Title 18", "Title 17", "Title 16", "Title 15", "Title 14", "Title 13");
    }
}
