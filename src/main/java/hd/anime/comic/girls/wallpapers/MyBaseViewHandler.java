/*
 * Bound to the main looper, so messages sent from any thread are handled there; every message,
 * whatever its code, calls updateViews on the one fragment it was built with.
 */
package hd.anime.comic.girls.wallpapers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the fragment's updateViews on the main thread for its background tasks. */
public class MyBaseViewHandler extends Handler {
    private static final int MSG_UPDATE_VIEWS = 1;
    private final FragmentBase fragment;

    public MyBaseViewHandler(FragmentBase aFragment) {
        super(Looper.getMainLooper());
        fragment = aFragment;
    }

    public void setMsgUpdateViews() {
        sendEmptyMessage(MSG_UPDATE_VIEWS);
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.updateViews();
    }
}
