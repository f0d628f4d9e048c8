/**
 * Placeholder story text read by GameCanvas.loadDialogueByKey. A script step's arg2 field is the
 * index; tools/MakeResources.java writes those steps.
 */
final class ScriptLines
{
    /** Item and album scripts (key "item"). */
    static final String[] itemLines = {
        "A film camera. Use it to save as a photo.",
        "Time is stopped. The camera won't work.",
        "A prize from the claw machine.",
        "Loading this photo... (album)"
    };

    /** Event scripts of events 0 to 43 (key ""). */
    static final String[] stageEarly = {
        "Mei: Good morning! (E0 dialogue)",
        "The room is quiet. (E0 narration)",
        "Got the film camera. (E0 caption)",
        "Use it from Items to save. (E0 caption)",
        "Back in the bedroom. (E1) The end.",
        "Lin: See you tomorrow. (E2 dialogue)",
        "The next morning. (E3 narration)",
        "Yu: The living room is warm. (E4)"
    };
}
