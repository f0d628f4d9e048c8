/**
 * Holds a text string with a width and height; the GameCanvas argument is not stored.
 */
final class Label {
    String text;
    short labelWidth;
    short labelHeight;

    Label(GameCanvas game) {
    }
}
