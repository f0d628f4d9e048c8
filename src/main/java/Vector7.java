final class Vector7
{

    int slot1;
    int slot2;
    int slot3;
    int slot4;
    int slot5;
    int slot6;
    int slot7;

    /**
     * Seven int fields stored apart rather than in an array; setAll and copyFrom must list every
     * one, or a new field would be missed.
     */
    public final void setAll(int value)
    {
        slot1 = value;
        slot2 = value;
        slot3 = value;
        slot4 = value;
        slot5 = value;
        slot6 = value;
        slot7 = value;
    }

    public final void copyFrom(Vector7 other)
    {
        slot1 = other.slot1;
        slot2 = other.slot2;
        slot3 = other.slot3;
        slot4 = other.slot4;
        slot5 = other.slot5;
        slot6 = other.slot6;
        slot7 = other.slot7;
    }
}
