final class AnimRecord
{
    short stat0;
    short stat1;
    short stat2;
    short stat3;
    short stat4;
    short stat5;
    short stat6;
    short stat7;
    short stat8;
    short stat9;
    
    /**
     * The ten stats start at zero; the canvas argument is not kept.
     */
    AnimRecord(final GameCanvas gameCanvas) {
    }
}
