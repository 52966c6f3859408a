/*
 * Verbose logging under one fixed tag for the app.
 */
package hd.anime.comic.girls.wallpapers;

import android.util.Log;

public class Debug {
    private static final String TAG = "wallpapers";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
