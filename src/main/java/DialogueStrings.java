/**
 * Placeholder story text read by GameCanvas.loadDialogueByKey. A script step's arg2 field is the
 * index; tools/MakeResources.java writes those steps.
 */
final class DialogueStrings
{
    /** Event scripts of events 44 to 169. */
    static final String[] stageMid = {
        "You leave the game hall. (E81)",
        "Game hall: claw machine or leave. (E83)",
        "A new day. The album is in the menu. (E100)"
    };

    /** Event scripts of events 170 to 249. */
    static final String[] stageLate = {
        "Hana: The reading room is open. (E200)",
        "The end of the demo story. (E200)"
    };

    /** Map scripts of sections 0 to 200 (search, move, time stop). */
    static final String[] mapLow = {
        "Nothing unusual here. (search)",
        "You found a keepsake! (bonus find)",
        "Time is frozen. You walk around.",
        "Mei: There is a letter here. (choice next)",
        "You leave the letter alone. (choice 1)",
        "You head out. (section 8)",
        "Time has stopped. (section 10)",
        "Time flows again. (section 11)",
        "You walk to the living room. (section 23)",
        "The claw machine is not open yet. (section 85)"
    };

    /** Map scripts of sections 201 and up. */
    static final String[] mapHigh = {
        "A busy street. You go back. (section 217)"
    };

    /** Talk scripts. */
    static final String[] talkLines = {
        "Lin: I like your jacket! (topic 1)",
        "You chat for a while. (topic 1)"
    };
}
