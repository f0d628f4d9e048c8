/**
 * Holds a name and two short values, min and max; the constructor sets nothing.
 */
final class NamedValue
{

    String name;
    short min;
    short max;

    NamedValue(GameCanvas game)
    {
    }
}
