/**
 * Holds a score, four single values and six short arrays sized 20, 36, 30, 24, 3 and 4, all built
 * in the constructor; the canvas isn't kept.
 */
final class GameState
{
    int score;
    
    short[] items;
    
    short health;
    
    short ammo;
    
    byte state;
    
    short[] cgUnlocked;
    
    short[] hiddenCgPieces;
    
    short[] trackUnlocked;
    
    short[] keys;
    
    short time;
    
    short[] powerups;
    
    GameState(final GameCanvas gameCanvas) {
        this.items = new short[20];
        this.cgUnlocked = new short[36];
        this.hiddenCgPieces = new short[30];
        this.trackUnlocked = new short[24];
        this.keys = new short[3];
        this.powerups = new short[4];
    }
}
