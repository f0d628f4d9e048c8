/**
 * Holds the persistent game progress: event, story and dialogue variables, held items, counters,
 * scene, sound and clock settings, tint values, a rectangle and a 250 by 2 grid of Vector7 slots.
 * The constructor fills every slot first, so load can write into the existing objects field by
 * field. load walks one fixed byte layout in an order that differs from the field declarations. It
 * moves a cursor 4 bytes per int, 2 per short and 1 per flag byte.
 */
final class GameSave {
    short[] eventVars = new short[750];
    short[] storyVars = new short[30];
    short[] topicsTalked = new short[250];
    short[] responsesChosen = new short[250];
    Vector7[][] slots = new Vector7[250][2];

    short lastEvent;
    short alternateEventId;

    int scriptStep;

    int[] heldItems = new int[100];
    int[] counters = new int[5];

    int savedSubScreen;

    int savedSound;
    int currentPlace;
    int secondLayer;
    int actionType;

    int actionArg;
    int backdropMode;
    int characterGrey;

    int reviewDepth;
    int linesShown;
    int clockHour;
    int clockMinute;
    int clockSecond;
    int frameLayout;

    short[] prizeStock = new short[9];

    short activeEventId;

    short tintMode;
    short tintAlpha;

    Quad rect = new Quad();

    boolean soundLooping;

    boolean skippable;


    public GameSave() {
        // load assigns into slots[j][k] fields without creating objects, so every slot must
        // already be non-null; this loop makes sure of that.
        for (int i = 0; i < 250; i++) {
            this.slots[i][0] = new Vector7();
            this.slots[i][1] = new Vector7();
        }
    }

    // Reads the fixed-layout save record and returns the length consumed plus one.
    public final int load(byte[] buf, int off) {
        int i = 0;
        for (int j = 0; j < 100; j++) {
            // j << 2 is j times 4, the byte offset of the j-th int inside this block, while i
            // moves only after the whole block; for example heldItems[3] is read at byte 12.
            this.heldItems[j] = GameUtil.readInt(buf, i + (j << 2));
        }

        // 100 ints take 400 bytes, so counters starts at byte 400.
        i += 100 << 2;
        for (int j = 0; j < 5; j++) {
            this.counters[j] = GameUtil.readInt(buf, i + (j << 2));
        }

        i += 5 << 2;
        // eventVars start at byte 420, after 400 bytes of heldItems and 20 bytes of counters.
        for (int j = 0; j < 750; j++) {
            // j << 1 steps 2 bytes per short, so eventVars[10] is read at 420 + 20 = 440.
            this.eventVars[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        // After the 1500 bytes of eventVars, topicsTalked starts at byte 1920.
        i += 750 << 1;
        for (int j = 0; j < 250; j++) {
            this.topicsTalked[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        // responsesChosen starts at byte 2420.
        i += 250 << 1;
        for (int j = 0; j < 250; j++) {
            this.responsesChosen[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        // storyVars starts at byte 2920.
        i += 250 << 1;
        for (int j = 0; j < 30; j++) {
            this.storyVars[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        // prizeStock starts at byte 2980.
        i += 30 << 1;
        for (int j = 0; j < 9; j++) {
            this.prizeStock[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        // The single ints start at byte 2998; fifteen of them run to byte 3058.
        i += 9 << 1;
        this.scriptStep = GameUtil.readInt(buf, i);
        i += 4;
        this.savedSubScreen = GameUtil.readInt(buf, i);
        i += 4;
        this.savedSound = GameUtil.readInt(buf, i);
        i += 4;
        this.currentPlace = GameUtil.readInt(buf, i);
        i += 4;
        this.secondLayer = GameUtil.readInt(buf, i);
        i += 4;
        this.actionType = GameUtil.readInt(buf, i);
        i += 4;
        this.actionArg = GameUtil.readInt(buf, i);
        i += 4;
        this.backdropMode = GameUtil.readInt(buf, i);
        i += 4;
        this.characterGrey = GameUtil.readInt(buf, i);
        i += 4;
        this.reviewDepth = GameUtil.readInt(buf, i);
        i += 4;
        this.linesShown = GameUtil.readInt(buf, i);
        i += 4;
        this.clockHour = GameUtil.readInt(buf, i);
        i += 4;
        this.clockMinute = GameUtil.readInt(buf, i);
        i += 4;
        this.clockSecond = GameUtil.readInt(buf, i);
        i += 4;
        this.frameLayout = GameUtil.readInt(buf, i);
        i += 4;
        // Five shorts follow, covering bytes 3058 to 3068.
        this.lastEvent = GameUtil.readShort(buf, i);
        i += 2;
        this.alternateEventId = GameUtil.readShort(buf, i);
        i += 2;
        this.activeEventId = GameUtil.readShort(buf, i);
        i += 2;
        this.tintMode = GameUtil.readShort(buf, i);
        i += 2;
        this.tintAlpha = GameUtil.readShort(buf, i);
        i += 2;
        // The cursor moves before the read, so buf[i - 1] is the byte just passed; a flag is true
        // only when that byte is exactly 1, and any other value gives false.
        i++;
        this.soundLooping = buf[i - 1] == 1;
        i++;
        this.skippable = buf[i - 1] == 1;
        // rect starts at byte 3070, after the two flag bytes.
        this.rect.x1 = GameUtil.readInt(buf, i);
        i += 4;
        this.rect.y1 = GameUtil.readInt(buf, i);
        i += 4;
        this.rect.x2 = GameUtil.readInt(buf, i);
        i += 4;
        this.rect.y2 = GameUtil.readInt(buf, i);
        i += 4;
        // 250 x 2 slots of 7 ints each is 14000 bytes, so this block ends at byte 17086.
        for (int j = 0; j < 250; j++) {
            for (int k = 0; k < 2; k++) {
                // Each slot takes seven ints in this fixed order, from id to state, and k is the
                // inner loop, so slots[j][0] comes before slots[j][1].
                this.slots[j][k].id = GameUtil.readInt(buf, i);
                i += 4;
                this.slots[j][k].stagePosition = GameUtil.readInt(buf, i);
                i += 4;
                this.slots[j][k].expression = GameUtil.readInt(buf, i);
                i += 4;
                this.slots[j][k].markKind = GameUtil.readInt(buf, i);
                i += 4;
                this.slots[j][k].markFrame = GameUtil.readInt(buf, i);
                i += 4;
                this.slots[j][k].blinkTimer = GameUtil.readInt(buf, i);
                i += 4;
                this.slots[j][k].state = GameUtil.readInt(buf, i);
                i += 4;
            }

        }

        // This extra step takes the returned value from 17086 to 17087.
        i++;
        return i;
    }
}
