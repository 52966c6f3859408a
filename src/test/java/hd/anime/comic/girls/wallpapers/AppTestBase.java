/*
 * Robolectric base for whole-app tests. Before each test it clears MySQLiteHelper's static
 * instance by reflection and resets the MyDatas statics. Helpers insert rows directly, start
 * activities, click views and read the grid's label and files. waitUntil polls the main looper
 * until background work has reached the screen.
 */
package hd.anime.comic.girls.wallpapers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/** Runs the program as a user would, each test on a new database and settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private HttpServer server;

    @Before
    public void resetApp() throws Exception {
        // Clears the private static field that holds the helper, so the previous test's instance
        // is no longer held.
        Field instance = MySQLiteHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        MyDatas.IS_FIRSTLOGIN_NEW = false;
        // Stays in place unless serve() replaces it with the local server's port.
        MyDatas.serverURL = "http://127.0.0.1:9";
        // Sets isShowAll and isShowAD to the same "0".
        MyDatas.isShowAll = MyDatas.isShowAD = "0";
        MyDatas.needUpdateAllViews = false;
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stops at once, without a grace period for open exchanges.
            server.stop(0);
        }
    }

    /** Starts the content server's stand-in and the first-login sync that ActivityMain runs. */
    void serve() throws Exception {
        server = ContentServer.start(0);
        // Reads back the port actually bound, since 0 was asked for.
        MyDatas.serverURL = "http://127.0.0.1:" + server.getAddress().getPort();
        MyDatas.IS_FIRSTLOGIN_NEW = true;
    }

    static MyDatabase db() {
        return new MyDatabase(RuntimeEnvironment.getApplication());
    }

    static void putRow(int id, String title, String downloads) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("filename", "wp" + id + ".png");
        row.put("title", title);
        row.put("downloads", downloads);
        // Bypasses MyDatabase; columns not set here are left unset.
        MySQLiteHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("wps", null, row);
    }

    static void putRows(int count) {
        for (int i = 1; i <= count; i++) {
            putRow(i, "Title " + i, "0");
        }
    }

    /** The files of rows from, from-1, ... count of them. */
    static String[] newest(int from, int count) {
        String[] files = new String[count];
        for (int i = 0; i < count; i++) {
            // newest(20, 3) gives wp20.png, wp19.png, wp18.png.
            files[i] = "wp" + (from - i) + ".png";
        }
        return files;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 tries, 10 ms apart: about ten seconds before failing.
        for (int i = 0; i < 1000; i++) {
            // Runs posted main-thread work, such as handler messages sent by background loads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    static GridView grid(Activity activity) {
        return activity.findViewById(R.id.grid);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> files(Activity activity) {
        List<String> files = new ArrayList<>();
        MyThumbsGridAdapter adapter = (MyThumbsGridAdapter) grid(activity).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            files.add(adapter.getItem(i).filename);
        }
        return files;
    }

    /** Waits until the page label and the files shown are those given. */
    static void waitForPage(Activity activity, String page, String... files) throws InterruptedException {
        // Needs both the label and the exact files, in order.
        waitUntil(() -> page.equals(text(activity, R.id.page)) && List.of(files).equals(files(activity)));
    }

    /** True when every shown thumbnail has its image. */
    static boolean imagesLoaded(Activity activity) {
        GridView grid = grid(activity);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A missing child means the grid has not laid out that cell yet.
            if (grid.getChildAt(i) == null || ((ImageView) grid.getChildAt(i).findViewById(R.id.thumb)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so that work posted by the click runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
