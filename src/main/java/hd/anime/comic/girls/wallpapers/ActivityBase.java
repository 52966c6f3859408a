/*
 * Common superclass of the app's screens, holding one static string shared by every instance.
 */
package hd.anime.comic.girls.wallpapers;

import android.app.Activity;

public class ActivityBase extends Activity {
    public static String ratingAlertMsg = "";
}
