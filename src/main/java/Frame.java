/**
 * Holds a name and two short values; the canvas isn't kept.
 */
final class Frame
{
    String name;
    
    short talkSection;
    
    short topicFlag;
    
    Frame(final GameCanvas gameCanvas) {
    }
}
