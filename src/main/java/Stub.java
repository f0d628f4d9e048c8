/**
 * Holds no state; its constructor ignores the canvas it receives.
 */
final class Stub
{
    Stub(final GameCanvas gameCanvas) {
    }
}
