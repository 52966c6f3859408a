/*
 * Robolectric tests of the startup settings, with one MySharedPreferences over the test
 * application shared by all tests. Each check writes the server flags into MyDatas statics, sets
 * the emulated SIM country, runs MyDatas.setNeed4Check and reads back the chosen folder and three
 * stored flags. Other tests cover the kept first-open time, the view-update flag raised by a
 * preference setter, and the stream-to-string helper.
 */
package hd.anime.comic.girls.wallpapers;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

public class SettingsTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    private final MySharedPreferences preferences = new MySharedPreferences(app);

    /** The folder and the stored wallpaper, US wallpaper and ad flags that the start chooses. */
    private String check(String isShowAll, String sim) {
        // Both statics get the same string, so one argument drives the show-all and ad overrides
        // together.
        MyDatas.isShowAll = MyDatas.isShowAD = isShowAll;
        // The Robolectric shadow changes the country TelephonyManager reports, so setNeed4Check
        // sees this SIM without a real device.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso(sim);
        // This call reads the statics and SIM set just above, so it must come after them; its
        // results are read back from myDoneFolder and the preferences.
        MyDatas.setNeed4Check(app);
        return MyDatas.myDoneFolder + " " + preferences.isShowWPSs4Check() + " "
                + preferences.isShowWPSs4Check4USCountry() + " " + preferences.isShowAD4Check();
    }

    @Test
    public void theServerOverridesAndTheSimChooseTheFolder() {
        // Worked cases: "-1" forces the pre folder and all three flags even for a French SIM; "-2"
        // and "0" give the US folder only for a "us" SIM; "1" gives the plain folder even for a US
        // SIM.
        assertEquals("/DONE_PRE/ true true true", check("-1", "fr"));
        assertEquals("/DONE_4US/ false true true", check("-2", "us"));
        assertEquals("/DONE/ false false false", check("-2", "fr"));
        assertEquals("/DONE/ false false false", check("1", "us"));
        assertEquals("/DONE_4US/ false true true", check("0", "us"));
        assertEquals("/DONE/ false false false", check("0", "fr"));
    }

    @Test
    public void theFirstOpenTimeIsWrittenOnceAndKept() {
        check("0", "us");
        // The first check stores the open time, so it must lie within five seconds of now.
        assertTrue(Math.abs(System.currentTimeMillis() - preferences.getFirstTimeOpenThisApp()) < 5000);
        long fiveHoursAgo = System.currentTimeMillis() - 5 * 3600000L;
        preferences.saveFirstTimeOpenThisApp(fiveHoursAgo);
        // past four hours a US SIM no longer gets the US folder, and within a day still the ads
        assertEquals("/DONE/ false false true", check("0", "us"));
        // The second check must not overwrite a first-open time that is already stored.
        assertEquals(fiveHoursAgo, preferences.getFirstTimeOpenThisApp());
    }

    @Test
    public void onlyAChangedFlagAsksToUpdateTheViews() {
        preferences.setShowWPSs4Check(false);
        assertTrue(MyDatas.needUpdateAllViews);
        // Clearing the static by hand isolates the next call: writing the same false value again
        // must leave it down.
        MyDatas.needUpdateAllViews = false;
        preferences.setShowWPSs4Check(false);
        assertFalse(MyDatas.needUpdateAllViews);
    }

    @Test
    public void inputStream2StringJoinsTheLinesOfUtf8Text() {
        // The input has a newline inside and at the end, and the expected text has neither, so
        // line breaks are dropped; the non-ASCII words check that the bytes are decoded as UTF-8.
        assertEquals("[\"über\",\"日本\"]", MyDatas.inputStream2String(new ByteArrayInputStream("[\"über\",\n\"日本\"]\n".getBytes(UTF_8))));
    }
}
