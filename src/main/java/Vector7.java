/**
 * Seven int fields grouped as one value. setAll writes a single value into every field, and
 * copyFrom copies each field from another instance, which must not be null.
 */
final class Vector7
{

    int id;
    int stagePosition;
    int expression;
    int markKind;
    int markFrame;
    int blinkTimer;
    int state;

    public final void setAll(int value)
    {
        id = value;
        stagePosition = value;
        expression = value;
        markKind = value;
        markFrame = value;
        blinkTimer = value;
        state = value;
    }

    public final void copyFrom(Vector7 other)
    {
        id = other.id;
        stagePosition = other.stagePosition;
        expression = other.expression;
        markKind = other.markKind;
        markFrame = other.markFrame;
        blinkTimer = other.blinkTimer;
        state = other.state;
    }
}
