import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/** MIDP game canvas: scene changes, overlays, dialogs, save slots and
 *  the sound test page. */
public final class GameCanvas extends Canvas implements Runnable {

    public static Secrit_II midlet;
    private GameLogic cursorSprite;
    GameScene inputHandler;
    GameResources introScene;
    Quad progress = new Quad();
    private Image backImage;
    private Image[] cardImages2;
    private short cameraX;
    private short cameraY;
    int chapter;
    private int pendingChapter;
    int statusFlags;
    Quad mainMenu;
    Quad itemCursor;
    private int eventFlag186;
    private int eventFlag69;
    private int actionType;
    private int actionArg;
    private int frameTick;
    int busyTicks;
    Slot2[][] cells;
    short[] cardX;
    short[] cardY;
    short[] eventFlags;
    short[] lastStats;
    private FrameDef[] itemDefs;
    int[] counters;
    int[] equipSlots;
    private short savedTimer;
    short[] eventTable;
    private StatBlock[] charParams;
    AnimRecord activeScript;
    private AnimRecord alternateScript;
    int transition;
    int animTicks;
    int animCount;
    int dayIndex;
    boolean paused;
    boolean confirmed;
    private int fadeAlpha;
    private int fadeStep;
    int animStep;
    int nextPhase;
    private int pendingPhase;
    int mode;
    int nextMode;
    /** Non-zero while a full-screen overlay is active. */
    public static int overlayId;
    /** Non-zero while a popup dialog is shown. */
    public static int dialogId;
    SaveStore settings;
    Image[] iconImages;
    private Image[] cardTiles;
    Image[] miniImages;
    Image[] popupImages;
    private Image[] flagImages;
    private Image[] itemImages;
    Image[] itemIcons;
    Image[] menuImages;
    Image[] uiImages;
    Image[] configImages;
    Image[] arrowImages;
    Image[] panelImages;
    byte[] itemFlags;
    boolean busy;
    private Popup[] charParamEntries;
    int animFrame;
    int blinkTick;
    GameState saveData;

    /** Saves the current game to the given slot ({@code 99} and {@code 98} use temporary files). */
    final void saveGame(int slot) {
        SaveData data = new SaveData();
        byte[] bytes = new byte[17086];

        int[] hours = new int[1];
        int[] minutes = new int[1];
        int[] seconds = new int[1];

        // Reset a pending sound mode
        if (SoundPlayer.mode > 0) {
            SoundPlayer.mode = 0;
            SoundPlayer.looping = true;
        }

        // The save holds the wall-clock time of saving, split into time, steps and kills. loadGame
        // never reads these three back into the canvas.
        GraphicsUtil.getCurrentTime(hours, minutes, seconds);

        for (int i = 0; i < 250; i++) {
            data.slots[i][0].copyFrom(this.cells[i][0]);
            data.slots[i][1].copyFrom(this.cells[i][1]);
        }

        data.eventNo = this.activeScript.stat0;
        data.mode = this.alternateScript.stat0;
        System.arraycopy(this.cardY, 0, data.itemCounts, 0, 30);
        System.arraycopy(this.cardX, 0, data.stageFlags, 0, 750);

        System.arraycopy(this.eventFlags, 0, data.eventFlags, 0, 250);
        System.arraycopy(this.lastStats, 0, data.eventValues, 0, 250);

        data.coins = GraphicsUtil.state;

        System.arraycopy(this.equipSlots, 0, data.counters, 0, 100);
        System.arraycopy(this.counters, 0, data.unlocks, 0, 5);

        data.curStage = this.chapter;
        data.curChapter = SoundPlayer.currentSound;
        data.soundOn = SoundPlayer.looping;

        data.lives = this.fadeAlpha;
        data.score = this.fadeStep;
        data.best = this.actionType;
        data.rank = this.actionArg;
        data.combo = this.eventFlag186;
        data.hintCount = this.eventFlag69;
        data.skips = this.busyTicks;

        // The stored bonus is one less than frameTick when the current character's hp is 3 or
        // lower. For example, frameTick 5 with hp 3 is stored as 4. loadGame restores the value as
        // is, so it does not add the one back.
        if (this.charParams[GraphicsUtil.state].hp <= 3) {
            data.bonus = this.frameTick - 1;
        } else {
            data.bonus = this.frameTick;
        }

        data.time = hours[0];
        data.steps = minutes[0];
        data.kills = seconds[0];

        data.deaths = this.animStep;
        System.arraycopy(this.eventTable, 0, data.tools, 0, 9);
        data.lastEvent = this.savedTimer;

        data.pos.copyFrom(this.mainMenu);
        data.loaded = this.confirmed;
        data.cursor = this.cameraX;
        data.page = this.cameraY;

        // Serialize into byte array
        data.save(bytes, 0);

        String fileName;
        if (slot == 99) {
            fileName = "Secret2_temp.sav";
        } else if (slot == 98) {
            fileName = "Secret2_temp2.sav";
        } else {
            fileName = "Secret2_" + slot + ".sav";
        }
        SaveStore.writeStore(fileName, bytes);

        // This runs only after the slot file has been written.
        this.saveProgress();
    }

    /** Restores the game from the given slot ({@code 99} and {@code 98} use temporary files). */
    final void loadGame(int slot) {
        byte[] bytes;
        SaveData data = new SaveData();

        // This is set even when the slot file is missing. The item-menu setup in applySceneChange
        // then enables only the slots whose eventTable entry is positive.
        this.busy = true;

        String fileName;
        if (slot == 99) {
            fileName = "Secret2_temp.sav";
        } else if (slot == 98) {
            fileName = "Secret2_temp2.sav";
        } else {
            fileName = "Secret2_" + slot + ".sav";
        }

        // A missing slot leaves all game state untouched. The score below is still set to 10000
        // either way.
        if ((bytes = SaveStore.readStore(fileName)) != null) {
            data.load(bytes, 0);
            for (int i = 0; i < 250; i++) {
                this.cells[i][0].copyFrom(data.slots[i][0]);
                this.cells[i][1].copyFrom(data.slots[i][1]);
            }

            // Scene setup for mode 4, phase 0, passes this value to loadEvent, so it must be
            // restored before that call.
            this.activeScript.stat0 = data.eventNo;

            this.alternateScript.stat0 = data.mode;
            System.arraycopy(data.itemCounts, 0, this.cardY, 0, 30);
            System.arraycopy(data.stageFlags, 0, this.cardX, 0, 750);

            System.arraycopy(data.eventFlags, 0, this.eventFlags, 0, 250);
            System.arraycopy(data.eventValues, 0, this.lastStats, 0, 250);

            GraphicsUtil.state = data.coins;

            System.arraycopy(data.counters, 0, this.equipSlots, 0, 100);
            System.arraycopy(data.unlocks, 0, this.counters, 0, 5);

            this.chapter = data.curStage;
            SoundPlayer.currentSound = data.curChapter;
            SoundPlayer.looping = data.soundOn;

            this.fadeAlpha = data.lives;
            this.fadeStep = data.score;
            this.actionType = data.best;
            this.actionArg = data.rank;
            this.eventFlag186 = data.combo;
            this.eventFlag69 = data.hintCount;
            this.busyTicks = data.skips;
            // frameTick is taken straight from the stored bonus; the hp adjustment made in
            // saveGame is not reversed here.
            this.frameTick = data.bonus;
            this.animStep = data.deaths;

            System.arraycopy(data.tools, 0, this.eventTable, 0, 9);
            this.savedTimer = data.lastEvent;
            this.mainMenu.copyFrom(data.pos);
            this.confirmed = data.loaded;
            this.cameraX = data.cursor;
            this.cameraY = data.page;

        }

        this.saveData.score = 10000;
    }

    /** Reads 19 shorts per character from the character parameter table. */
    private void loadCharParams() {
        byte[] data = GraphicsUtil.loadResource("img_240/char_param.dat");
        for (int index = 0; index < 25; index++) {
            this.charParamEntries[index].param0 = GraphicsUtil.readShort(data, index * 19 << 1);
            this.charParamEntries[index].param1 = GraphicsUtil.readShort(data, (index * 19 << 1) + 2);
            this.charParamEntries[index].param2 = GraphicsUtil.readShort(data, (index * 19 << 1) + 4);
            this.charParamEntries[index].param3 = GraphicsUtil.readShort(data, (index * 19 << 1) + 6);
            this.charParamEntries[index].param4 = GraphicsUtil.readShort(data, (index * 19 << 1) + 8);
            this.charParamEntries[index].param5 = GraphicsUtil.readShort(data, (index * 19 << 1) + 10);
            this.charParamEntries[index].param6 = GraphicsUtil.readShort(data, (index * 19 << 1) + 12);
            this.charParamEntries[index].param7 = GraphicsUtil.readShort(data, (index * 19 << 1) + 14);
            this.charParamEntries[index].param8 = GraphicsUtil.readShort(data, (index * 19 << 1) + 16);
            this.charParamEntries[index].param9 = GraphicsUtil.readShort(data, (index * 19 << 1) + 18);
            this.charParamEntries[index].param10 = GraphicsUtil.readShort(data, (index * 19 << 1) + 20);
            this.charParamEntries[index].param11 = GraphicsUtil.readShort(data, (index * 19 << 1) + 22);
            this.charParamEntries[index].param12 = GraphicsUtil.readShort(data, (index * 19 << 1) + 24);
            this.charParamEntries[index].param13 = GraphicsUtil.readShort(data, (index * 19 << 1) + 26);
            this.charParamEntries[index].param14 = GraphicsUtil.readShort(data, (index * 19 << 1) + 28);
            this.charParamEntries[index].param15 = GraphicsUtil.readShort(data, (index * 19 << 1) + 30);
            this.charParamEntries[index].param16 = GraphicsUtil.readShort(data, (index * 19 << 1) + 32);
            this.charParamEntries[index].param17 = GraphicsUtil.readShort(data, (index * 19 << 1) + 34);
            this.charParamEntries[index].param18 = GraphicsUtil.readShort(data, (index * 19 << 1) + 36);
        }
    }

    private void loadItemTable() {
        GraphicsUtil.fillInts(this.equipSlots, -1, 20);

        // Every row must have numeric text in columns 0 to 5, or Integer.parseInt throws
        // NumberFormatException. The casts to short drop the high bits of values outside
        // -32768..32767.
        for (int i = 0; i < 100; i++) {
            // Column 0 is parsed but not stored, so non-numeric text there still throws.
            Integer.parseInt(ItemTable.rows[i][0]);
            this.itemDefs[i].startX = (short) Integer.parseInt(ItemTable.rows[i][1]);
            this.itemDefs[i].startY = (short) Integer.parseInt(ItemTable.rows[i][2]);
            this.itemDefs[i].endX = (short) Integer.parseInt(ItemTable.rows[i][3]);
            this.itemDefs[i].endY = (short) Integer.parseInt(ItemTable.rows[i][4]);
            this.itemDefs[i].speed = (short) Integer.parseInt(ItemTable.rows[i][5]);
            // Only rows below 63 read a name from column 6; later rows get an empty name and their
            // column 6 is never touched.
            if (i < 63) {
                this.itemDefs[i].name = ItemTable.rows[i][6];
            } else {
                this.itemDefs[i].name = "";
            }
        }
    }

    /** Applies a scene change: tears down the old scene's resources and
     *  loads the art/state for the one being entered. */
    private void applySceneChange() {
        // This is an identity map for nine slots. Entry 0 keeps the array default of 0, and all
        // entries are copied into the cursor's slot states for the item menu.
        final short[] slotIds = new short[9];
        slotIds[1] = 1;
        slotIds[2] = 2;
        slotIds[3] = 3;
        slotIds[4] = 4;
        slotIds[5] = 5;
        slotIds[6] = 6;
        slotIds[7] = 7;
        slotIds[8] = 8;
        short[] slotIdsAlias = slotIds;
        if (dialogId > 0) {
            if (dialogId == 14 || dialogId == 16) {
                GraphicsUtil.releaseImages(this.uiImages);
            }
            dialogId = 0;
            this.popupImages[1] = null;
            this.popupImages[57] = null;
        }
        if (overlayId > 0) {
            this.clearOverlay();
        }
        // The teardown switch reads mode and particleStyle before they are replaced below. Moving
        // the commit above it would release the new scene's images instead of the old ones.
        switch (mode) {
            // Mode 1 resets blinkTick and then runs the mode 3 teardown as well.
            case 1:
                this.blinkTick = 0;
                // falls through
            case 3:
                if (this.inputHandler.particleStyle == 0) {
                    GraphicsUtil.releaseImages(this.iconImages);
                    for (int index = 0; index < 25; index++) {
                        this.inputHandler.particles[index].setAll(0);
                    }
                    this.animFrame = 0;
                } else if (this.inputHandler.particleStyle == 1) {
                    GraphicsUtil.releaseImages(this.panelImages);
                } else if (this.inputHandler.particleStyle == 4) {
                    GraphicsUtil.releaseImages(this.popupImages);
                    GraphicsUtil.releaseImages(this.itemImages);
                    // Leaving these menu styles opens overlay 12 in place of the scene's own popup
                    // images.
                    this.showOverlay(12);
                } else if (this.inputHandler.particleStyle == 5) {
                    GraphicsUtil.releaseImages(this.popupImages);
                    GraphicsUtil.releaseImages(this.cardTiles);
                    GraphicsUtil.releaseImages(this.flagImages);
                    this.showOverlay(12);
                }
                break;
            case 4:
                if (this.nextPhase == 0) {
                    this.releaseImages();
                } else if (this.nextPhase == 7) {
                    for (int index = 0; index <= 8; index++) {
                        this.itemIcons[index] = null;
                    }
                    this.menuImages[5] = null;
                    GraphicsUtil.releaseImages(this.miniImages);
                    if (!this.busy) {
                        // When busy is set, leaving the item menu skips overlay 13.
                        this.showOverlay(13);
                    }
                }
                break;
            case 7:
                this.blinkTick = 0;
                break;
        }
        // A value of -1 in nextMode, overlay, pendingPhase or pendingChapter means nothing is
        // pending. Each is consumed once and reset to -1.
        mode = nextMode;
        nextMode = -1;
        if (inputHandler.overlay >= 0) {
            inputHandler.particleStyle = inputHandler.overlay;
            inputHandler.overlay = -1;
        }
        if (this.pendingPhase >= 0) {
            this.nextPhase = this.pendingPhase;
            this.pendingPhase = -1;
        }
        if (this.pendingChapter >= 0) {
            this.chapter = this.pendingChapter;
            this.pendingChapter = -1;
        }
        switch (mode) {
            case 3:
                if (this.inputHandler.particleStyle == 0) {
                    this.animFrame = 0;
                    for (int index = 0; index < 25; index++) {
                        this.inputHandler.particles[index].setAll(0);
                    }
                    GraphicsUtil.loadImages("mainmenu.res", this.iconImages);
                    for (int index = 0; index < 25; index++) {
                        // The particles are seeded from random values. originX keeps the starting
                        // value of type, and posY is zero whenever health is zero.
                        this.inputHandler.particles[index].id = (short) (index % 5 + 4);
                        this.inputHandler.particles[index].type = (short) (GraphicsUtil.nextRandom(240) + 10);
                        this.inputHandler.particles[index].count = (short) (GraphicsUtil.nextRandom(30) - 30);
                        this.inputHandler.particles[index].posX = (short) GraphicsUtil.nextRandom(2);
                        this.inputHandler.particles[index].health = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].state = (short) (GraphicsUtil.nextRandom(3) + 1);
                        this.inputHandler.particles[index].speed = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].posY = (short) (this.inputHandler.particles[index].health * (GraphicsUtil.nextRandom(7) + 2));
                        this.inputHandler.particles[index].originX = this.inputHandler.particles[index].type;
                    }
                    // Music starts only when no overlay is up and the game is not paused. Both
                    // branches return.
                    if (overlayId == 0 && !this.paused) {
                        SoundPlayer.playSound("B01.mmf", true);
                        return;
                    }
                    return;
                } else if (this.inputHandler.particleStyle == 1) {
                    // This style uses 50 particles, so the particles array must hold at least 50
                    // entries; style 0 touches only 25.
                    SoundPlayer.currentSound = 1;

                    SoundPlayer.playSound("B01.mmf", true);
                    this.animFrame = 0;
                    for (int index = 0; index < 50; index++) {
                        this.inputHandler.particles[index].setAll(0);
                    }
                    GraphicsUtil.loadImages("title.res", this.panelImages);
                    for (int index = 0; index < 50; index++) {
                        this.inputHandler.particles[index].id = (short) (index % 2 + 1);
                        this.inputHandler.particles[index].type = (short) (GraphicsUtil.nextRandom(240) - 30);
                        this.inputHandler.particles[index].count = (short) (GraphicsUtil.nextRandom(300) - 30);
                        this.inputHandler.particles[index].posX = (short) GraphicsUtil.nextRandom(2);
                        this.inputHandler.particles[index].health = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].state = (short) (GraphicsUtil.nextRandom(3) + 1);
                        this.inputHandler.particles[index].speed = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].posY = (short) (this.inputHandler.particles[index].health * (GraphicsUtil.nextRandom(7) + 2));
                        this.inputHandler.particles[index].originX = this.inputHandler.particles[index].type;
                    }
                    this.inputHandler.animState.clear(0);
                    return;
                } else if (this.inputHandler.particleStyle == 4) {
                    // Each itemFlags entry set to 1 marks an index that loadFlaggedImages should
                    // fetch from popup.res. Nothing shown here clears these flags, so they build
                    // up across calls.
                    this.itemFlags[28] = 1;
                    this.itemFlags[40] = 1;
                    this.itemFlags[41] = 1;
                    this.itemFlags[42] = 1;
                    this.itemFlags[43] = 1;
                    this.itemFlags[44] = 1;
                    this.itemFlags[45] = 1;
                    GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                    GraphicsUtil.loadImages("ost.res", this.itemImages);
                    this.progress.clear(0);
                    // A y2 of -1 means no track is marked as current on the sound test page drawn
                    // by drawGalleryPage.
                    this.progress.y2 = -1;
                    return;
                } else if (this.inputHandler.particleStyle == 5) {
                    this.itemFlags[22] = 1;
                    this.itemFlags[40] = 1;
                    this.itemFlags[41] = 1;
                    this.itemFlags[42] = 1;
                    this.itemFlags[43] = 1;
                    this.itemFlags[44] = 1;
                    this.itemFlags[45] = 1;
                    this.itemFlags[48] = 1;
                    GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                    GraphicsUtil.loadImages("cg_thumb.res", this.cardTiles);
                    GraphicsUtil.loadImages("gallery.res", this.flagImages);
                    this.progress.clear(0);
                    return;
                } else {
                    return;
                }
            case 4:
                if (this.nextPhase == 0) {
                    // A dayIndex of 999 restores the temporary slot 99 first, so loadEvent below
                    // sees the restored activeScript.stat0.
                    if (this.dayIndex == 999) {
                        this.loadGame(99);
                    }
                    this.loadEvent(activeScript.stat0);
                    return;
                } else if (this.nextPhase == 7) {
                    this.itemFlags[0] = 1;
                    this.itemFlags[1] = 1;
                    this.itemFlags[2] = 1;
                    this.itemFlags[3] = 1;
                    this.itemFlags[4] = 1;
                    this.itemFlags[5] = 1;
                    this.itemFlags[6] = 1;
                    this.itemFlags[7] = 1;
                    this.itemFlags[8] = 1;
                    GraphicsUtil.loadFlaggedImages("itemb.res", this.itemIcons, this.itemFlags);
                    this.menuImages[5] = GraphicsUtil.loadImage("itemmenu.res", 5);
                    GraphicsUtil.loadImages("mini_push.res", this.miniImages);
                    this.cursorSprite.state.x1 = 0;
                    this.cursorSprite.state.y1 = 14;
                    this.cursorSprite.state.x2 = 191;
                    this.cursorSprite.state.y2 = 0;
                    this.animFrame = 0;
                    for (int index = 0; index < 9; index++) {
                        // When not busy, all nine slots are enabled. When busy, only slots whose
                        // eventTable count is positive get their id; the rest are set to -1.
                        if (!this.busy || this.eventTable[index] > 0) {
                            this.cursorSprite.slotStates[index] = slotIdsAlias[index];
                        } else {
                            this.cursorSprite.slotStates[index] = -1;
                        }
                    }
                    return;
                }
                return;
            case 7:
                this.blinkTick = 0;
                return;
            default:
                return;
        }
    }

    final void showOverlay(int id) {
        // The current overlay is cleared first so its images are released before the new overlay's
        // flags and images are loaded.
        if (overlayId > 0) {
            this.clearOverlay();
        }

        // Reset a pending sound mode
        if (SoundPlayer.mode > 0) {
            SoundPlayer.mode = 0;
            SoundPlayer.looping = true;
        }
        // Any sound that is playing stops whenever an overlay opens.
        SoundPlayer.stopCurrent();

        overlayId = id;
        // Overlays 3 and 8 load buttons through introScene; clearOverlay releases nothing for
        // them.
        switch (id) {
            case 1:
                this.itemFlags[0] = 1;
                this.itemFlags[17] = 1;
                this.itemFlags[61] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                return;
            case 3:
                introScene.loadButtons();
                return;
            case 4:
                this.itemFlags[0] = 1;
                this.itemFlags[22] = 1;
                this.itemFlags[40] = 1;
                this.itemFlags[41] = 1;
                this.itemFlags[42] = 1;
                this.itemFlags[43] = 1;
                this.itemFlags[44] = 1;
                this.itemFlags[45] = 1;
                this.itemFlags[48] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                GraphicsUtil.loadImages("cg_thumb.res", this.cardTiles);
                GraphicsUtil.loadImages("gallery.res", this.flagImages);
                this.progress.clear(0);
                return;
            case 5:
                this.itemFlags[0] = 1;
                this.itemFlags[20] = 1;
                this.itemFlags[15] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                GraphicsUtil.loadImages("config.res", this.configImages);
                return;
            case 6:
                this.itemFlags[0] = 1;
                this.itemFlags[24] = 1;
                this.itemFlags[15] = 1;
                this.itemFlags[48] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                GraphicsUtil.loadImages("info.res", this.arrowImages);
                return;
            case 7:
                this.itemFlags[0] = 1;
                this.itemFlags[31] = 1;
                this.itemFlags[48] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                return;
            case 8:
                introScene.loadButtons();
                return;
            case 12:
                this.itemFlags[0] = 1;
                this.itemFlags[19] = 1;
                this.itemFlags[8] = 1;
                this.itemFlags[9] = 1;
                this.itemFlags[10] = 1;
                this.itemFlags[11] = 1;
                this.itemFlags[12] = 1;
                this.itemFlags[13] = 1;
                this.itemFlags[14] = 1;
                this.itemFlags[15] = 1;
                this.itemFlags[39] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                return;
            case 13:
                this.itemFlags[0] = 1;
                this.itemFlags[26] = 1;
                this.itemFlags[8] = 1;
                this.itemFlags[9] = 1;
                this.itemFlags[10] = 1;
                this.itemFlags[11] = 1;
                this.itemFlags[12] = 1;
                this.itemFlags[13] = 1;
                this.itemFlags[14] = 1;
                this.itemFlags[15] = 1;
                this.itemFlags[16] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                return;
            case 21:
                this.itemFlags[0] = 1;
                this.itemFlags[15] = 1;
                this.itemFlags[50] = 1;
                this.itemFlags[52] = 1;
                this.itemFlags[53] = 1;
                GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
                this.inputHandler.optionState.clear(0);
                return;
            default:
                return;
        }
    }

    final void showDialog(int id) {
        // An id of 0 closes the dialog. It releases only the images that opening a dialog loads:
        // popup entries 1 and 57, plus ui entries 3 to 5 for dialogs 14 and 16.
        if (id == 0) {
            if (dialogId == 14 || dialogId == 16) {
                this.uiImages[3] = null;
                this.uiImages[4] = null;
                this.uiImages[5] = null;
            }
            this.popupImages[1] = null;
            this.popupImages[57] = null;
            dialogId = id;
            return;
        }
        // dialogId must be set before the 14/16 check below, which reads it.
        dialogId = id;
        this.inputHandler.active = true;
        this.itemFlags[1] = 1;
        this.itemFlags[57] = 1;
        GraphicsUtil.loadFlaggedImages("popup.res", this.popupImages, this.itemFlags);
        if (dialogId == 14 || dialogId == 16) {
            this.itemFlags[3] = 1;
            this.itemFlags[4] = 1;
            this.itemFlags[5] = 1;
            GraphicsUtil.loadFlaggedImages("ui.res", this.uiImages, this.itemFlags);
        }
        // Dialogs 31, 32 and 33 open without the sound effect.
        if (dialogId != 31 && dialogId != 32 && dialogId != 33) {
            SoundPlayer.playSound("E06.mmf", false);
        }
    }

    /**
     * Overlays 5 and 6 release only the popup entries their own setup loaded, leaving other popup
     * images in place. overlayId is always reset to 0.
     */
    final void clearOverlay() {
        switch (overlayId) {
            case 1:
            case 7:
            case 8:
            case 12:
            case 13:
            case 21:
                GraphicsUtil.releaseImages(this.popupImages);
                break;
            case 4:
                GraphicsUtil.releaseImages(this.popupImages);
                GraphicsUtil.releaseImages(this.cardTiles);
                GraphicsUtil.releaseImages(this.flagImages);
                break;
            case 5:
                this.popupImages[0] = null;
                this.popupImages[20] = null;
                this.popupImages[15] = null;
                GraphicsUtil.releaseImages(this.configImages);
                break;
            case 6:
                this.popupImages[0] = null;
                this.popupImages[24] = null;
                this.popupImages[15] = null;
                this.popupImages[48] = null;
                GraphicsUtil.releaseImages(this.arrowImages);
                break;
            default:
                break;
        }
        overlayId = 0;
    }

    /**
     * The y2 field selects the view: 1 is the full picture and 0 is the thumbnail grid. The
     * picture index is y1 * 12 + x1, so x1 ranges over 0 to 11.
     */
    final void handleKeyAction(int key) {
        switch (key) {
            case -7:
                // In the full picture, the back key releases the picture images and returns to the
                // grid. In the grid, it closes the overlay.
                if (this.progress.y2 == 1) {
                    this.backImage = null;
                    this.popupImages[39] = null;
                    this.uiImages[0] = null;
                    GraphicsUtil.releaseImages(this.cardImages2);
                    this.progress.y2 = 0;
                    return;
                } else if (this.progress.y2 == 0) {
                    this.clearOverlay();
                    return;
                } else {
                    return;
                }
            case -5:
                // A picture opens only if its tiles entry is non-negative. Index 35 (y1 2, x1 11)
                // always opens and uses the cg_hidden set instead of a single cg image.
                if (this.progress.y2 == 0 && (this.saveData.tiles[(this.progress.y1 * 12) + this.progress.x1] >= 0 || (this.progress.y1 * 12) + this.progress.x1 == 35)) {
                    this.progress.y2 = 1;
                    this.uiImages[0] = GraphicsUtil.loadImage("ui.res", 0);
                    this.popupImages[39] = GraphicsUtil.loadImage("popup.res", 39);
                    if ((this.progress.y1 * 12) + this.progress.x1 == 35) {
                        GraphicsUtil.loadImages("cg_hidden.res", this.cardImages2);
                        return;
                    } else {
                        this.backImage = GraphicsUtil.loadImage("cg.res", this.progress.x1 + (this.progress.y1 * 12));
                        return;
                    }
                } else {
                    return;
                }
            case -4:
                if (this.progress.y2 == 0) {
                    // The grid is three cells wide. For example, x1 4 moves right to 5, and 5
                    // stops because 5 % 3 is 2.
                    if (this.progress.x1 % 3 < 2) {
                        this.progress.x1++;
                        return;
                    }
                    return;
                } else if (this.progress.y2 == 1 && this.progress.x1 == 11 && this.progress.y1 == 2) {
                    return;
                } else {
                    return;
                }
            case -3:
                if (this.progress.y2 == 0) {
                    if (this.progress.x1 % 3 > 0) {
                        this.progress.x1--;
                        return;
                    }
                    return;
                } else if (this.progress.y2 == 1 && this.progress.x1 == 0 && this.progress.y1 == 0) {
                    return;
                } else {
                    return;
                }
            case -2:
                if (this.progress.y2 == 1) {
                    return;
                }
                // Down adds one row of three while x1 is below 9, so x1 never passes 11. Up works
                // the same way and stops at the top row.
                if (this.progress.x1 < 9) {
                    this.progress.x1 += 3;
                    return;
                }
                return;
            case -1:
                if (this.progress.y2 == 1) {
                    return;
                }
                if (this.progress.x1 > 2) {
                    this.progress.x1 -= 3;
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void drawGalleryPage() {

        GraphicsUtil.drawImageDirect(this.popupImages[40], 0, 0);
        GraphicsUtil.imageWidth(this.popupImages[28]);
        GraphicsUtil.drawImageDirect(this.popupImages[28], 98, 11);
        for (int index = 0; index < 21; index++) {
            GraphicsUtil.drawImageDirect(this.popupImages[41], 15 + (index * 10), 47);
        }
        GraphicsUtil.drawImageDirect(this.popupImages[42], 15, 47);
        GraphicsUtil.drawImageFull(203, 47, this.popupImages[42], 1, 0, 0, 0);
        GraphicsUtil.drawImageFull(15, 262, this.popupImages[42], 2, 0, 0, 0);
        GraphicsUtil.drawImageFull(203, 262, this.popupImages[42], 3, 0, 0, 0);
        GraphicsUtil.drawImageDirect(this.popupImages[45], 125, 71);
        GraphicsUtil.drawImageDirect(this.popupImages[45], 37, 244);
        GraphicsUtil.drawImageDirect(this.popupImages[45], 140, 256);
        GraphicsUtil.drawImageDirect(this.popupImages[44], 200, 57);
        GraphicsUtil.drawImageDirect(this.popupImages[44], 79, 112);
        GraphicsUtil.drawImageDirect(this.popupImages[44], 163, 152);
        GraphicsUtil.drawImageDirect(this.popupImages[43], 56, 55);
        GraphicsUtil.drawImageDirect(this.popupImages[43], 203, 262);
        // The tracks run from 0 to 23 and wrap. Track 0 shows 23 as the previous one, and track 23
        // shows 0 as the next one.
        int next, prev;
        prev = next = this.progress.x1;
        next++;
        prev--;
        if (this.progress.x1 == 0) {
            prev = 23;
        } else if (this.progress.x1 == 23) {
            next = 0;
        }
        // x2 is the scroll phase. A value of 0 is idle, 1 and 2 scroll forward, and 3 and 4 scroll
        // back.
        if (this.progress.x2 == 0) {
            GraphicsUtil.drawImageRegion(15, 47, this.itemImages[0], 0, 0, 82, 97);
            // A bullets entry of -1 draws the locked image instead of that track's own image.
            if (this.saveData.bullets[prev] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 96, 55);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[prev + 6], 96, 55);
            }
            if (this.saveData.bullets[this.progress.x1] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[55], 84, 88);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[31 + this.progress.x1], 84, 88);
            }
            // The play marker is drawn only on the track whose index equals y2.
            if (this.progress.y2 == this.progress.x1) {
                GraphicsUtil.drawImageAt(this.itemImages[56], 205, 92);
            }
            if (this.saveData.bullets[next] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 49, 125);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[next + 6], 49, 125);
            }
        } else if (this.progress.x2 <= 2) {
            GraphicsUtil.drawImageRegion(15, 47, this.itemImages[0], 82, 0, 82, 97);
            GraphicsUtil.drawImageRegion(0, 36, this.popupImages[40], 0, 36, 240, 11);
            if (this.saveData.bullets[this.progress.x1] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 89, 67);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[6 + this.progress.x1], 89, 67);
            }
            if (this.saveData.bullets[next] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 65, 107);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[next + 6], 65, 107);
            }
        } else if (this.progress.x2 <= 4) {
            GraphicsUtil.drawImageRegion(15, 47, this.itemImages[0], 164, 0, 82, 97);
            if (this.saveData.bullets[prev] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 89, 69);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[prev + 6], 89, 69);
            }
            if (this.saveData.bullets[this.progress.x1] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 65, 105);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[6 + this.progress.x1], 65, 105);
            }
        }
        // animFrame cycles from 0 to 5 and is halved, so itemImages 1 to 3 each show for two
        // frames. When y2 is negative, the animation holds and image 57 is drawn over it.
        GraphicsUtil.drawImageDirect(this.itemImages[1 + (this.animFrame / 2)], 35, 162);
        if (this.progress.y2 >= 0) {
            this.animFrame++;
            if (this.animFrame > 5) {
                this.animFrame = 0;
            }
        } else {
            GraphicsUtil.drawImageDirect(this.itemImages[57], 35, 162);
        }
        GraphicsUtil.drawImageDirect(this.itemImages[4], 45, 234);
        // The bar width is valueA * 4 pixels. For example, valueA 5 draws 20 pixels.
        GraphicsUtil.drawImageRegion(169, 235, this.itemImages[5], 0, 0, this.settings.valueA << 2, 17);
        if (this.progress.x2 > 0) {
            // At the end of a scroll, x2 is set to -1 so that the increment below brings it to 0
            // (idle) as x1 moves one track, wrapping at 0 and 23.
            if (this.progress.x2 == 2) {
                this.progress.x2 = -1;
                this.progress.x1++;
                if (this.progress.x1 > 23) {
                    this.progress.x1 = 0;
                }
            } else if (this.progress.x2 == 4) {
                this.progress.x2 = -1;
                this.progress.x1--;
                if (this.progress.x1 < 0) {
                    this.progress.x1 = 23;
                }
            }
            this.progress.x2++;
        }
    }

}
