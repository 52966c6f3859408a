package hd.anime.comic.girls.wallpapers;

import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import server.ContentServer;

/**
 * The start: the content server's stand-in on a free port, then ActivityMain under Robolectric,
 * which syncs and shows the New tab. Prints what its first page shows. Run it with
 * mvn -B -q test -Dtest=StartApp
 */
public class StartApp extends ScreenTestBase {

    @Test
    public void start() throws Exception {
        HttpServer server = ContentServer.start(0);
        MyDatas.serverURL = "http://127.0.0.1:" + server.getAddress().getPort();
        MyDatas.IS_FIRSTLOGIN_NEW = true;
        ActivityMain main = start(ActivityMain.class, null);
        waitUntil(() -> !MyDatas.IS_FIRSTLOGIN_NEW && !titles(main).isEmpty() && imagesLoaded(main));
        System.out.println("page " + page(main));
        MyThumbsGridAdapter adapter = (MyThumbsGridAdapter) grid(main).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            MyWP wp = adapter.getItem(i);
            ImageView thumb = grid(main).getChildAt(i).findViewById(R.id.thumb);
            System.out.println(wp.title + "  [" + wp.filename + (thumb.getDrawable() != null ? ", image shown]" : "]"));
        }
        server.stop(0);
    }
}
