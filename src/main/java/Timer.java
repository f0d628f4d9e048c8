final class Timer
{
    short ticks;
    
    short startTick;
    
    short endTick;
    
    /**
     * Ticks and both bounds start at zero; the canvas is not kept.
     */
    Timer(final GameCanvas gameCanvas) {
    }
}
