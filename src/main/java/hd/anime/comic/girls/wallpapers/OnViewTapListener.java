package hd.anime.comic.girls.wallpapers;

import android.view.View;

public interface OnViewTapListener {

	/**
	 * A callback to receive where the user taps on a ImageView. You will receive a callback if
	 * the user taps anywhere on the view, tapping on 'whitespace' will not be ignored.
	 *
	 * @param view - View the user tapped.
	 * @param x    - where the user tapped from the of the View, as percentage of the View width.
	 * @param y    - where the user tapped from the top of the View, as percentage of the View
	 *             height.
	 */
	void onViewTap(View view, float x, float y);
}
