/**
 * Holds three short coordinates; the GameCanvas constructor argument is not stored.
 */
final class Point3 {
	short x;
	short y;
	short z;

	Point3(GameCanvas game) {
	}
}
