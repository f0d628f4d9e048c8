/**
 * Holds four ints; clear sets all four to zero and ignores its argument, and copyFrom copies
 * another Quad's four.
 */
public final class Quad {
    int x1;
    int y1;
    int x2;
    int y2;

    public final void clear(final int n) {
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
    }

    public final void copyFrom(final Quad quad) {
        x1 = quad.x1;
        y1 = quad.y1;
        x2 = quad.x2;
        y2 = quad.y2;
    }
}
