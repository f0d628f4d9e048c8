final class Tile
{
    String text;
    
    short width;
    
    short height;
    
    /**
     * Text starts null and both sizes zero; the canvas is not kept.
     */
    Tile(final GameCanvas gameCanvas) {
    }
}
