package hd.anime.comic.girls.wallpapers;

import android.widget.ImageView;

import org.junit.Test;

/**
 * The start: the content server's stand-in on a free port, then ActivityMain under Robolectric,
 * which syncs and shows the New tab. Prints what its first page shows. Run it with
 * mvn -B -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        serve();
        ActivityMain main = start(ActivityMain.class, null);
        // Waits for the first-login sync, the files and the thumbnails, so that the printout shows
        // loaded images.
        waitUntil(() -> !MyDatas.IS_FIRSTLOGIN_NEW && !files(main).isEmpty() && imagesLoaded(main));
        System.out.println("page " + text(main, R.id.page));
        MyThumbsGridAdapter adapter = (MyThumbsGridAdapter) grid(main).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            MyWP wp = adapter.getItem(i);
            // Position i is used for both the adapter and the grid, so every item needs a laid-out
            // child view.
            ImageView thumb = grid(main).getChildAt(i).findViewById(R.id.thumb);
            System.out.println(wp.title + "  [" + wp.filename + (thumb.getDrawable() != null ? ", image shown]" : "]"));
        }
    }
}
