package hd.anime.comic.girls.wallpapers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the screens as a user would, each test on a new database and settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void resetApp() throws Exception {
        Field instance = MySQLiteHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        MyDatas.IS_FIRSTLOGIN_NEW = false;
        MyDatas.serverURL = "http://127.0.0.1:9";
    }

    static SQLiteDatabase db() {
        return MySQLiteHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Rows 1..count in table wps, title "Title i", with the given downloads. */
    static void putRows(int count, String... titlesAndDownloads) {
        for (int i = 1; i <= count; i++) {
            ContentValues row = new ContentValues();
            row.put("_id", i);
            row.put("filename", "wp" + i + ".png");
            row.put("title", i <= titlesAndDownloads.length / 2 ? titlesAndDownloads[2 * i - 2] : "Title " + i);
            row.put("downloads", i <= titlesAndDownloads.length / 2 ? titlesAndDownloads[2 * i - 1] : "0");
            row.put("favorite", "0");
            db().insert("wps", null, row);
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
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

    static String page(Activity activity) {
        return ((TextView) activity.findViewById(R.id.page)).getText().toString();
    }

    static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        MyThumbsGridAdapter adapter = (MyThumbsGridAdapter) grid(activity).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getItem(i).title);
        }
        return titles;
    }

    /** Waits until the page label and the shown titles are those given. */
    static void waitForPage(Activity activity, String page, String... titles) throws InterruptedException {
        waitUntil(() -> page.equals(page(activity)) && List.of(titles).equals(titles(activity)));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when every shown thumbnail has its image. */
    static boolean imagesLoaded(Activity activity) {
        GridView grid = grid(activity);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getChildAt(i) == null || ((ImageView) grid.getChildAt(i).findViewById(R.id.thumb)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
