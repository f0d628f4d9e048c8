final class Tile
{
    String text;
    
    short targetEvent;
    
    short mapSection;
    
    /**
     * Text starts null and both numbers zero; the canvas is not kept.
     */
    Tile(final GameCanvas gameCanvas) {
    }
}
