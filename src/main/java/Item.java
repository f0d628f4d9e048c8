/**
 * Holds a name string and five short fields; the GameCanvas argument is not stored.
 */
final class Item {
	String name;
	short x;
	short y;
	short w;
	short h;
	short kind;

	Item(GameCanvas game) {
	}
}
