package hd.anime.comic.girls.wallpapers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads a wallpaper's image from the server's content folder off the main thread. */
public class MyImageLoader {
    public static void load(final ImageView imageView, final String filename) {
        // clears the old image at once and tags the view with the file it now waits for.
        imageView.setImageDrawable(null);
        imageView.setTag(filename);
        new Thread(() -> {
            try (InputStream in = new URL(MyDatas.serverURL + MyDatas.myDoneFolder + filename).openStream()) {
                // decodeStream gives null for data it cannot decode, which leaves the view empty.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // views may only be changed on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // a recycled view may show another wallpaper by now
                    if (filename.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                Debug.v("image " + filename + ": " + e);
            }
        }).start();
    }
}
