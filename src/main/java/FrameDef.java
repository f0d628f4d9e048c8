final class FrameDef
{
    String name;
    
    short startX;
    
    short startY;
    
    short endX;
    
    short endY;
    
    short speed;
    
    /**
     * Keeps nothing from the canvas; all coordinates and speed start at zero.
     */
    FrameDef(final GameCanvas gameCanvas) {
    }
}
