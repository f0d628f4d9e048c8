/**
 * Holds no state; the constructor keeps nothing from the canvas.
 */
final class Dummy
{
    public Dummy(final GameCanvas gameCanvas) {
    }
}
