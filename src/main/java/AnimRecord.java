final class AnimRecord
{
    short eventId;
    short dateYear;
    short dateMonth;
    short dateDay;
    short dateWeekday;
    short placeIndex;
    short eventMusic;
    short mapMusic;
    short firstStep;
    short stepCount;
    
    /**
     * The ten fields start at zero; the canvas argument is not kept.
     */
    AnimRecord(final GameCanvas gameCanvas) {
    }
}
