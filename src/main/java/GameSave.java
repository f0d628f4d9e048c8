final class GameSave {
    short[] tiles = new short[750];
    short[] flags = new short[30];
    short[] sprites = new short[250];
    short[] palettes = new short[250];
    Vector7[][] entries = new Vector7[250][2];

    short width;
    short height;

    int version;

    int[] indices = new int[100];
    int[] header = new int[5];

    int checksum;

    int lives;
    int timer;
    int stage;
    int round;

    int speed;
    int gravity;
    int ammo;

    int delay;
    int combo;
    int bonus;
    int energy;
    int shield;
    int ticks;

    short[] steps = new short[9];

    short mode;

    short left;
    short top;

    Quad extra = new Quad();

    boolean soundOn;

    boolean dirty;


    public GameSave() {
        for (int i = 0; i < 250; i++) {
            this.entries[i][0] = new Vector7();
            this.entries[i][1] = new Vector7();
        }
    }

    // Reads the fixed-layout save record and returns the length consumed plus one.
    public final int load(byte[] buf, int off) {
        // The order of the blocks below is the record layout, and each shift turns an element
        // count into a byte count: ints are 4 bytes (j << 2), shorts are 2 bytes (j << 1).
        int i = 0;
        for (int j = 0; j < 100; j++) {
            this.indices[j] = GameUtil.readInt(buf, i + (j << 2));
        }

        // 100 ints take 400 bytes, so header starts at byte 400.
        i += 100 << 2;
        for (int j = 0; j < 5; j++) {
            this.header[j] = GameUtil.readInt(buf, i + (j << 2));
        }

        i += 5 << 2;
        // Tiles start at byte 420, after 400 bytes of indices and 20 bytes of header.
        for (int j = 0; j < 750; j++) {
            this.tiles[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        i += 750 << 1;
        for (int j = 0; j < 250; j++) {
            this.sprites[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        i += 250 << 1;
        for (int j = 0; j < 250; j++) {
            this.palettes[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        i += 250 << 1;
        for (int j = 0; j < 30; j++) {
            this.flags[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        i += 30 << 1;
        for (int j = 0; j < 9; j++) {
            this.steps[j] = GameUtil.readShort(buf, i + (j << 1));
        }

        // The array blocks end at byte 2998; the scalar fields that follow start there.
        i += 9 << 1;
        this.version = GameUtil.readInt(buf, i);
        i += 4;
        this.checksum = GameUtil.readInt(buf, i);
        i += 4;
        this.lives = GameUtil.readInt(buf, i);
        i += 4;
        this.timer = GameUtil.readInt(buf, i);
        i += 4;
        this.stage = GameUtil.readInt(buf, i);
        i += 4;
        this.round = GameUtil.readInt(buf, i);
        i += 4;
        this.speed = GameUtil.readInt(buf, i);
        i += 4;
        this.gravity = GameUtil.readInt(buf, i);
        i += 4;
        this.ammo = GameUtil.readInt(buf, i);
        i += 4;
        this.delay = GameUtil.readInt(buf, i);
        i += 4;
        this.combo = GameUtil.readInt(buf, i);
        i += 4;
        this.bonus = GameUtil.readInt(buf, i);
        i += 4;
        this.energy = GameUtil.readInt(buf, i);
        i += 4;
        this.shield = GameUtil.readInt(buf, i);
        i += 4;
        this.ticks = GameUtil.readInt(buf, i);
        i += 4;
        // After the 15 ints, the shorts start at byte 3058.
        this.width = GameUtil.readShort(buf, i);
        i += 2;
        this.height = GameUtil.readShort(buf, i);
        i += 2;
        this.mode = GameUtil.readShort(buf, i);
        i += 2;
        this.left = GameUtil.readShort(buf, i);
        i += 2;
        this.top = GameUtil.readShort(buf, i);
        i += 2;
        // Each flag is one byte, and only the value 1 counts as true. i is advanced first, so each
        // byte is read at i - 1.
        i++;
        this.soundOn = buf[i - 1] == 1;
        i++;
        this.dirty = buf[i - 1] == 1;
        // extra starts at byte 3070, after the two flag bytes.
        this.extra.x1 = GameUtil.readInt(buf, i);
        i += 4;
        this.extra.y1 = GameUtil.readInt(buf, i);
        i += 4;
        this.extra.x2 = GameUtil.readInt(buf, i);
        i += 4;
        this.extra.y2 = GameUtil.readInt(buf, i);
        i += 4;
        // 250 x 2 entries of 7 ints each is 14000 bytes, so this block ends at byte 17086.
        for (int j = 0; j < 250; j++) {
            for (int k = 0; k < 2; k++) {
                this.entries[j][k].slot1 = GameUtil.readInt(buf, i);
                i += 4;
                this.entries[j][k].slot2 = GameUtil.readInt(buf, i);
                i += 4;
                this.entries[j][k].slot3 = GameUtil.readInt(buf, i);
                i += 4;
                this.entries[j][k].slot4 = GameUtil.readInt(buf, i);
                i += 4;
                this.entries[j][k].slot5 = GameUtil.readInt(buf, i);
                i += 4;
                this.entries[j][k].slot6 = GameUtil.readInt(buf, i);
                i += 4;
                this.entries[j][k].slot7 = GameUtil.readInt(buf, i);
                i += 4;
            }

        }

        // The extra increment makes the result one more than the bytes read.
        i++;
        return i;
    }
}
