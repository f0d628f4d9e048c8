final class Timer
{
    short calendarYear;
    
    short calendarMonth;
    
    short calendarDay;
    
    /**
     * The year, month and day start at zero; the canvas is not kept.
     */
    Timer(final GameCanvas gameCanvas) {
    }
}
