final class Rect {

	short left;
	short top;
	short right;
	short bottom;
	short offsetX;
	short offsetY;
	short scaleX;
	short scaleY;

	/**
	 * The gameMenu argument is not stored.
	 */
	Rect(GameMenu gameMenu) {
	}
}
