package hd.anime.comic.girls.wallpapers;

public interface OnScaleDragGestureListener {
	/**
	 * * Callback for when the photo is dragged
	 *
	 * @param dx The change of dx coordinate
	 * @param dy The change of dy coordinate
	 */
	void onDrag(float dx, float dy);

	/**
	 * Callback for when a fling gesture is done
	 *
	 * @param startX The X coordinate of the starting touch position
	 * @param startY The Y coordinate of the starting touch position
	 * @param velocityX The X velocity of the fling
	 * @param velocityY The Y velocity of the fling
	 */
	void onFling(float startX, float startY, float velocityX, float velocityY);

	/**
	 * Callback for when the photo is being scaled
	 *
	 * @param scaleFactor the scale factor (<1 for zoom out, >1 for zoom in)
	 * @param focusX The x focal point of the scale
	 * @param focusY The y focal pointof the scale
	 */
	void onScale(float scaleFactor, float focusX, float focusY);

	/**
	 * Callback for when the scale is over
	 */
	void onScaleEnd();
	
}
