final class FrameDef
{
    String name;
    
    short iconIndex;
    
    short examineSection;
    
    short useSection;
    
    short mapExamineSection;
    
    short mapUseSection;
    
    /**
     * Keeps nothing from the canvas; all five numbers start at zero.
     */
    FrameDef(final GameCanvas gameCanvas) {
    }
}
