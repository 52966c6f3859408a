package hd.anime.comic.girls.wallpapers;

import android.view.View;

public interface OnPhotoTapListener {
	/**
	 * A callback to receive where the user taps on a photo. You will only
	 * receive a callback if the user taps on the actual photo, tapping on 'whitespace' will be
	 * ignored.
	 *
	 * @param imageView - ImageView the user tapped.
	 * @param x         - where the user tapped from the of the Drawable, as percentage of the
	 *                  Drawable width.
	 * @param y         - where the user tapped from the top of the Drawable, as percentage of
	 *                  the Drawable height.
	 */
	void onPhotoTap(View imageView, float x, float y);
}
