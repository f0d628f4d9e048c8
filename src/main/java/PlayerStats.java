/**
 * Holds one set of character values. The constructor sizes slots at 20, items at 30, skills at 24,
 * equipment at 3 and stats at 4, and leaves the rest at zero.
 */
final class PlayerStats
{

    int state;
    short slots[];
    short hp;
    short mp;
    byte level;
    short items[];
    short skills[];
    short equipment[];
    short gold;
    short stats[];

    PlayerStats(GameCanvas game)
    {
        slots = new short[20];
        items = new short[30];
        skills = new short[24];
        equipment = new short[3];
        stats = new short[4];
    }
}
