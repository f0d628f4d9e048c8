/**
 * Keeps index, flags and label from its arguments; the canvas and the other three arguments are
 * dropped.
 */
final class Slot
{
    int index;
    
    int flags;
    
    String label;
    
    public Slot(final GameCanvas gameCanvas, final int n, final int index, final int n2, final int flags1, final String label, final String s) {
        this.index = index;
        this.flags = flags1;
        this.label = label;
    }
}
