import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Draws the scene, the top bar, any popup, the text box and the blinking next arrow, and handles
 * popup keys and text advance for the running script. The scene area is 240 by 200 at y 30, and
 * the text box image sits at y 218.
 */
public final class GameCanvas extends Canvas implements Runnable {

    public static Secrit_II midlet;
    Quad progress = new Quad();
    private Image cgImage;
    private short cameraX;
    private short cameraY;
    int chapter;
    int actionTimer2;
    boolean gameOverShown;
    Quad mainMenu;
    Quad itemCursor;
    private int animFrame2;
    private int eventFlag186;
    private int eventFlag69;
    private int mapY;
    private int actionType;
    private int actionArg;
    private int actionTimer;
    private int frameTick;
    int busyTicks;
    private int popupCursor;
    Slot2[][] cells;
    /**
     * Read at offsets 250 and 500 plus the scene id to lengthen the talk and scene popups. The
     * entry at the scene id itself decides whose talk flags get marked.
     */
    short[] HP2;
    short[] sceneValues;
    /**
     * An entry of -1 is an unseen talk. advanceStep sets it to 1 when that talk ends and leaves
     * any other value alone.
     */
    short[] talkFlags;
    private Tile[] choices;
    private Frame[] actors;
    int[] counters;
    private short[] choices2;
    private StatBlock[] charParams;
    AnimRecord activeScript;
    private AnimRecord alternateScript;
    private StatBlock[] alternateCharParams;
    int transition;
    int battleLocation;
    private int battleTimer;
    int animCount;
    private int battleFrame;
    int dayIndex;
    boolean paused;
    boolean busyWaiting;
    private boolean cutscene;
    private int cutsceneStep;
    int animStep;
    private boolean dirty;
    SaveStore settings;
    Image[] popupImages;
    Image[] menuImages;
    Image[] uiImages;
    Image[] etcImages;
    Image[] mapImages;
    private Image[] dayImg;
    /**
     * Cycles 0 to 7, once per drawScene call. Values 0 and 1 modulo 4 pick one arrow position; 2
     * and 3 pick the other.
     */
    int blinkTick;
    private StatBlock aStatBlock2;

    private void handleCommand(int paramInt) {
        int s1 = 0;
        int s = 0;
        // number of selectable entries in the current popup
        if (this.actionTimer2 == 1) {
            // Five slots, less each slot whose width is -1. The cursor only reaches indices 0 to
            // s-1, so an empty slot placed before a filled one would hide the last filled one.
            s1 = 0;
            s = 5;
            while (s1 < 5) {
                if (this.choices[s1].width == -1) {
                    s--;
                }
                s1 += 1;
            }
        } else if (this.actionTimer2 == 2) {
            // Talk entries are the character's lv plus the extra count stored at HP2[250 + scene].
            s = this.charParams[GameGraphics.frameIndex].lv + this.HP2[250 + this.activeScript.stat0];
        } else if (this.actionTimer2 == 3) {
            // Scene entries are the range length from sceneRanges plus the extra count at HP2[500
            // + scene]. For example, a length of 2 and a stored 1 give three rows.
            s = Story.sceneRanges[this.activeScript.stat0][1] + this.HP2[500 + this.activeScript.stat0];
        }
        switch (paramInt) {
            case -7: // right soft key
                // Closes the popup without a choice, restarting the current track if it is meant
                // to loop.
                this.actionTimer2 = 0;
                if (Sound.looping) {
                    Sound.playSound(Sound.sounds[Sound.currentSound][0], true);
                }
                break;
            case -5: // fire
                if (this.actionTimer2 == 1) {
                    if (this.chapter == 1) {
                        // In chapter 1 the row indexes choices directly. Elsewhere rows 0 to 4
                        // pick the mp, atk, def, spd or luck field of the current character as an
                        // index into the event tables. Any other row leaves the script at 0.
                        s1 = this.choices[this.mainMenu.y1].mapScript;
                        s = this.choices[this.mainMenu.y1].width;
                    } else {
                        int m1 = GameGraphics.frameIndex;
                        if (this.mainMenu.y1 == 0) {
                            s1 = Story.eventScripts[this.charParams[m1].mp];
                            s = Story.eventDays[this.charParams[m1].mp];
                        } else if (this.mainMenu.y1 == 1) {
                            s1 = Story.eventScripts[this.charParams[m1].atk];
                            s = Story.eventDays[this.charParams[m1].atk];
                        } else if (this.mainMenu.y1 == 2) {
                            s1 = Story.eventScripts[this.charParams[m1].def];
                            s = Story.eventDays[this.charParams[m1].def];
                        } else if (this.mainMenu.y1 == 3) {
                            s1 = Story.eventScripts[this.charParams[m1].spd];
                            s = Story.eventDays[this.charParams[m1].spd];
                        } else if (this.mainMenu.y1 == 4) {
                            s1 = Story.eventScripts[this.charParams[m1].luck];
                            s = Story.eventDays[this.charParams[m1].luck];
                        }
                    }
                    // A script number of 0 loads nothing. The popup stays open, and the
                    // battleTimer and animCount sequence starts with the day count taken from the
                    // same entry.
                    if (s1 == 0) {
                        this.battleTimer = GameGraphics.random(4);
                        this.animCount = 1;
                        this.battleFrame = 0;
                        this.dayIndex = s;
                        Sound.playSound("E04.mmf", false);
                        return;
                    }
                    // Text state is cleared before loading, so the new script begins at step 0
                    // with no lines left over.
                    this.actionTimer2 = 0;
                    this.chapter = 4;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GameGraphics.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GameGraphics.textIndex = 0;
                    GameGraphics.lineIndex = 0;
                    GameGraphics.lineCount = 0;
                    GameGraphics.state = 0;
                    this.loadScript("map", s1);
                    this.loadScriptEvents("map", this.alternateCharParams,
                            this.alternateScript.stat8, this.alternateScript.stat9);
                    Sound.playSound("E04.mmf", false);
                    return;
                }
                if (this.actionTimer2 == 2) {
                    // The talk script comes from the actor on the cursor row. When it ends,
                    // chapter 5 marks the talk as seen.
                    short stat1 = this.actors[this.mainMenu.y1].talkScript;
                    this.actionTimer2 = 0;
                    this.chapter = 5;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GameGraphics.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GameGraphics.textIndex = 0;
                    GameGraphics.lineIndex = 0;
                    GameGraphics.lineCount = 0;
                    GameGraphics.state = 0;
                    this.loadScript("talk", stat1);
                    this.loadScriptEvents("talk", this.alternateCharParams,
                            this.alternateScript.stat8, this.alternateScript.stat9);
                    Sound.playSound("E04.mmf", false);
                    return;
                }
                if (this.actionTimer2 == 3) {
                    this.actionTimer2 = 0;
                    // Records that this script came from the scene popup; unlike the other two
                    // choices, the chapter is left unchanged.
                    this.mainMenu.y2 = 3;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GameGraphics.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GameGraphics.textIndex = 0;
                    GameGraphics.lineIndex = 0;
                    GameGraphics.lineCount = 0;
                    GameGraphics.state = 0;
                    // Uses entry start + row, where sceneRanges[scene] holds the start and the
                    // length.
                    this.loadScript("map",
                            Story.sceneScripts[Story.sceneRanges[this.activeScript.stat0][0] + this.mainMenu.y1]);
                    this.loadScriptEvents("map", this.alternateCharParams,
                            this.alternateScript.stat8, this.alternateScript.stat9);
                    Sound.playSound("E04.mmf", false);
                    return;
                }
                break;
            case -4: // right
                return;
            case -3: // left
                return;
            case -2: // down
                // Clamps at the last entry instead of wrapping.
                if (++this.mainMenu.y1 > s - 1) {
                    this.mainMenu.y1 = s - 1;
                }
                Sound.playSound("E02.mmf", false);
                return;
            case -1: // up
                if (--this.mainMenu.y1 < 0) {
                    this.mainMenu.y1 = 0;
                }
                Sound.playSound("E02.mmf", false);
                return;
            default:
                break;
        }
    }

    /**
     * Handles one press of the advance key during script text. Step types 0 and 1 are paged
     * dialogue, and types 2 and 3 are captions that end on one press. Pages hold three lines:
     * indices 0-2, 3-5 and 6-8.
     */
    private void advanceStep() {
        int i = 0;
        // No text is loaded yet, so there is nothing to advance.
        if (GameGraphics.lineCount == 0) {
            return;
        }

        // Chapter 0 reads the main script's steps and count; every other chapter reads the
        // alternate script.
        this.aStatBlock2.reset(0);
        short s;
        if (this.chapter == 0) {
            this.aStatBlock2.copyFrom(this.charParams[GameGraphics.state]);
            s = this.activeScript.stat9;
        } else {
            this.aStatBlock2.copyFrom(this.alternateCharParams[GameGraphics.state]);
            s = this.alternateScript.stat9;
        }
        if (GameGraphics.state < s) {
            if (this.aStatBlock2.hp == 0 || this.aStatBlock2.hp == 1) {
                // In text mode 1 a press does one of two things. It ends the step once all text is
                // shown, or, on line 2 or 5 with more lines left, jumps three lines ahead with
                // that line shown whole. A press anywhere else does nothing. For example, with
                // lineCount 5, line 2 jumps to 5, clamped to the last line 4.
                if (this.settings.textMode == 1) {
                    if (GameGraphics.lineIndex >= GameGraphics.lineCount - 1
                            && GameGraphics.textIndex >= GameGraphics.textLength(
                                    GameGraphics.stringTable[GameGraphics.lineIndex])) {
                        GameGraphics.state ++;
                        for (int l = 0; l < 16; l ++) {
                            GameGraphics.stringTable[l] = null;
                        }
                        GameGraphics.textIndex = 0;
                        GameGraphics.lineIndex = 0;
                        GameGraphics.lineCount = 0;
                    } else if ((GameGraphics.lineIndex == 2 || GameGraphics.lineIndex == 5)
                            && GameGraphics.lineIndex < GameGraphics.lineCount - 1) {
                        GameGraphics.lineIndex += 3;
                        if (GameGraphics.lineIndex >= GameGraphics.lineCount - 1) {
                            GameGraphics.lineIndex = GameGraphics.lineCount - 1;
                        }
                        GameGraphics.textIndex = GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex]);
                    }
                } else if (GameGraphics.lineIndex >= GameGraphics.lineCount - 1
                        && GameGraphics.textIndex >= GameGraphics.textLength(
                                GameGraphics.stringTable[GameGraphics.lineIndex])) {
                    GameGraphics.state ++;
                    for (int l = 0; l < 16; l ++) {
                        GameGraphics.stringTable[l] = null;
                    }
                    GameGraphics.textIndex = 0;
                    GameGraphics.lineIndex = 0;
                    GameGraphics.lineCount = 0;
                }
                // a short text whose last line is still being typed: show it all at once
                else if (GameGraphics.lineCount - 1 <= 2
                        && GameGraphics.lineIndex <= GameGraphics.lineCount - 1
                        && GameGraphics.textIndex < GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex])) {
                    GameGraphics.lineIndex = GameGraphics.lineCount - 1;
                    GameGraphics.textIndex = GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex]);
                }
                // a finished page of three lines: go on to the next page
                else if (GameGraphics.lineCount - 1 > 2
                        && GameGraphics.textIndex >= GameGraphics.textLength(
                                GameGraphics.stringTable[GameGraphics.lineIndex])
                        && (GameGraphics.lineIndex == 2 || GameGraphics.lineIndex == 5)) {
                    GameGraphics.lineIndex ++;
                    GameGraphics.textIndex = 0;
                } else if (GameGraphics.lineCount - 1 >= GameGraphics.lineIndex
                        && GameGraphics.lineIndex < 2
                        && GameGraphics.textIndex < GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex])) {
                    // A press while typing fills the rest of the page. For example, with lineCount
                    // 7 (last line 6): a press during line 1 shows lines 0-2 whole, the next press
                    // turns to line 3, and a press during 3 or 4 shows through line 5. The next
                    // press starts line 6, a press while it types shows it whole, and a final
                    // press ends the step.
                    GameGraphics.lineIndex = 2;
                    if (2 >= GameGraphics.lineCount - 1) {
                        GameGraphics.lineIndex = GameGraphics.lineCount - 1;
                    }
                    GameGraphics.textIndex = GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex]);
                } else if (GameGraphics.lineCount - 1 >= GameGraphics.lineIndex
                        && GameGraphics.lineIndex < 5
                        && GameGraphics.textIndex < GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex])) {
                    GameGraphics.lineIndex = 5;
                    if (5 >= GameGraphics.lineCount - 1) {
                        GameGraphics.lineIndex = GameGraphics.lineCount - 1;
                    }
                    GameGraphics.textIndex = GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex]);
                } else if (GameGraphics.lineCount - 1 >= GameGraphics.lineIndex
                        && GameGraphics.lineIndex < 8
                        && GameGraphics.textIndex < GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex])) {
                    GameGraphics.lineIndex = 8;
                    if (8 >= GameGraphics.lineCount - 1) {
                        GameGraphics.lineIndex = GameGraphics.lineCount - 1;
                    }
                    GameGraphics.textIndex = GameGraphics.textLength(GameGraphics.stringTable[GameGraphics.lineIndex]);
                }
            } else if (this.aStatBlock2.hp == 2 || this.aStatBlock2.hp == 3) {
                // Caption steps end on a single press, with no typing to finish.
                GameGraphics.state ++;
                for (int l = 0; l < 16; l ++) {
                    GameGraphics.stringTable[l] = null;
                }
                GameGraphics.textIndex = 0;
                GameGraphics.lineIndex = 0;
                GameGraphics.lineCount = 0;
            }

            // Past the last step, chapter 0 holds on its final step, while chapters 2, 4 and 5 may
            // hand control back below.
            if (GameGraphics.state >= s) {
                this.busyWaiting = true;
                if (this.chapter == 0) {
                    GameGraphics.state = s - 1;
                    return;
                }
                if (this.chapter == 2) {
                    this.itemCursor.y2 = 0;
                    // Loads the follow-up item script only when choices2[0] equals itemCursor.x1.
                    // The table used depends on mainMenu.y2, and any other y2 loads nothing.
                    if (this.choices2[0] == this.itemCursor.x1) {
                        byte b1 = 0;
                        while (b1 < 16) {
                            GameGraphics.stringTable[b1] = null;
                            b1 += 1;
                        }
                        GameGraphics.textIndex = 0;
                        GameGraphics.lineIndex = 0;
                        GameGraphics.lineCount = 0;
                        GameGraphics.state = 0;
                        this.itemCursor.y2 = 1;
                        if (this.mainMenu.y2 == 0) {
                            this.loadScript("map", Story.itemScriptsA[this.activeScript.stat0][this.itemCursor.x1]);
                        } else if (this.mainMenu.y2 == 1) {
                            this.loadScript("map", Story.itemScriptsB[this.activeScript.stat0][this.itemCursor.x1]);
                        }
                        this.loadScriptEvents("map", this.alternateCharParams,
                                this.alternateScript.stat8, this.alternateScript.stat9);
                        GameGraphics.fillShorts(this.choices2, -1, 2);
                        return;
                    }
                } else if (this.chapter == 4) {
                    if (this.mainMenu.y2 == 0) {
                        // i becomes the day count of the event that just ran. Only 0 returns to
                        // the menu; any other value leaves the chapter as it is.
                        i = this.choices[this.mainMenu.y1].width;
                    } else if (this.mainMenu.y1 == 0) {
                        i = Story.eventDays[this.charParams[GameGraphics.frameIndex].mp];
                    } else if (this.mainMenu.y1 == 1) {
                        i = Story.eventDays[this.charParams[GameGraphics.frameIndex].atk];
                    } else if (this.mainMenu.y1 == 2) {
                        i = Story.eventDays[this.charParams[GameGraphics.frameIndex].def];
                    } else if (this.mainMenu.y1 == 3) {
                        i = Story.eventDays[this.charParams[GameGraphics.frameIndex].spd];
                    } else if (this.mainMenu.y1 == 4) {
                        i = Story.eventDays[this.charParams[GameGraphics.frameIndex].luck];
                    }
                    if (i == 0) {
                        if (this.mainMenu.y2 == 0) {
                            // Reopens popup 1 in chapter 1 or 6, chosen by mainMenu.y2.
                            this.chapter = 1;
                            this.actionTimer2 = 1;
                        } else if (this.mainMenu.y2 == 1) {
                            this.chapter = 6;
                            this.actionTimer2 = 1;
                        }
                        if (Sound.mode > 0) {
                            Sound.mode = 0;
                            Sound.looping = true;
                        }
                        Sound.stopCurrent();
                        Sound.counter = 3;
                        return;
                    }
                } else if (this.chapter == 5) {
                    // i stays 0 unless HP2 at the scene id is 1, in which case the current
                    // character's exp gives the talk-flag base.
                    if (this.HP2[this.activeScript.stat0] == 1) {
                        i = GameGraphics.frameIndex;
                    }
                    // mark this talk as seen
                    if (this.talkFlags[this.charParams[i].exp + this.mainMenu.y1] == -1) {
                        this.talkFlags[this.charParams[i].exp + this.mainMenu.y1] = 1;
                    }
                    // Returns to the talk popup (actionTimer2 2) in chapter 1 or 6, chosen by
                    // mainMenu.y2.
                    if (this.mainMenu.y2 == 0) {
                        this.chapter = 1;
                    } else if (this.mainMenu.y2 == 1) {
                        this.chapter = 6;
                    }
                    this.actionTimer2 = 2;
                    if (Sound.mode > 0) {
                        Sound.mode = 0;
                        Sound.looping = true;
                    }
                    Sound.stopCurrent();
                    Sound.counter = 3;
                }
            }
        }
    }

    /**
     * Skips the rest of the running script. It runs only steps whose type changes game state,
     * stops early at a type 5 or 6 step, and otherwise leaves state on the final step. Nothing
     * happens unless the current step is of type 0 to 3.
     */
    private void skipToEnd() {
        int s = 0;
        StatBlock a_str_bock = new StatBlock(this);
        if (this.chapter == 0) {
            a_str_bock.copyFrom(this.charParams[GameGraphics.state]);
            s = this.activeScript.stat9;
        } else {
            a_str_bock.copyFrom(this.alternateCharParams[GameGraphics.state]);
            // For example, stat9 of 10 gives s 12: steps up to index 10 are visited, and state
            // ends at 11.
            s = this.alternateScript.stat9 + 2;
        }
        if (a_str_bock.hp != 0 && a_str_bock.hp != 1 && a_str_bock.hp != 2
                && a_str_bock.hp != 3) {
            return;
        }
        // paused stays true for the whole fast-forward. Music is stopped and the screen dimmed
        // once, before the loop.
        this.paused = true;
        Sound.looping = false;
        Sound.stopCurrent();
        GameGraphics.fillRectAlpha(0, 0, 240, 320, 0, 17);
        // run every remaining step that changes the game state
        while (GameGraphics.state < s - 1) {
            a_str_bock.reset(0);
            if (this.chapter == 0) {
                a_str_bock.copyFrom(this.charParams[GameGraphics.state]);
            } else {
                a_str_bock.copyFrom(this.alternateCharParams[GameGraphics.state]);
            }
            if (a_str_bock.hp == 8 || a_str_bock.hp == 10
                    || a_str_bock.hp == 17 || a_str_bock.hp == 12
                    || a_str_bock.hp == 11 || a_str_bock.hp == 9
                    || a_str_bock.hp == 25 || a_str_bock.hp == 16
                    || a_str_bock.hp == 24 || a_str_bock.hp == 7
                    || a_str_bock.hp == 15) {
                // These step types are run for their effect; every other type, text included, is
                // passed over.
                this.runScript();
            } else if (a_str_bock.hp == 5 || a_str_bock.hp == 6) {
                this.runScript();
                break;
            }
            // In chapter 5 the step at s - 2 is run, and the skip stops there.
            if (GameGraphics.state == s - 2 && this.chapter == 5) {
                this.runScript();
                break;
            }
            GameGraphics.state ++;
        }
        if (GameGraphics.state >= s - 1) {
            GameGraphics.state = s - 1;
        }
        this.paused = false;
    }

    /**
     * Draws one frame. blinkTick advances at the end of every call.
     */
    private void drawScene() {
        int i = 0;
        StatBlock a_str_bock = new StatBlock(this);
        // i first picks the step to draw: the popup's step while busyTicks is positive, otherwise
        // the current step. It is then reused as the script's step count, which the text box and
        // arrow tests compare with state.
        if (this.busyTicks == 0) {
            i = GameGraphics.state;
        } else if (this.busyTicks > 0) {
            i = this.popupCursor;
        }
        a_str_bock.reset(0);
        if (this.chapter == 0) {
            a_str_bock.copyFrom(this.charParams[i]);
            i = this.activeScript.stat9;
        } else {
            a_str_bock.copyFrom(this.alternateCharParams[i]);
            i = this.alternateScript.stat9;
        }
        // Chapter 3 with itemCursor.x2 below 90 shows only menuImages[1] in place of the scene.
        // Chapter 7 draws the scene only when itemCursor.y2 is 3 or above 4.
        if (this.chapter == 3 && this.itemCursor.x2 < 90) {
            GameGraphics.drawImageWithAlpha(this.menuImages[1], 0, 98, 17);
        } else if (this.chapter != 7 || (this.itemCursor.y2 >= 3 && this.itemCursor.y2 != 4)) {
            // The map is drawn only while actionTimer is below 30. eventFlag186 1 draws it through
            // drawImageFull with flag 9.
            if (this.eventFlag186 == 0 && this.actionTimer < 30) {
                GameGraphics.drawImageDirect(this.mapImages[0], 0, 30);
                if (this.activeScript.stat0 == 170) {
                    GameGraphics.drawImageDirect(this.etcImages[2], 167, 66);
                }
            } else if (this.eventFlag186 == 1 && this.actionTimer < 30) {
                GameGraphics.drawImageFull(0, 30, this.mapImages[0], 0, 0, 0, 9);
            }
            // For step type 9, actors are drawn here, under the blend, only when atk and def are
            // both 1, or when atk is 0 and mapY is 1. The opposite cases draw them after the blend
            // further down.
            if (this.chapter != 2 && this.actionTimer < 30
                    && (a_str_bock.hp != 9
                            || a_str_bock.hp == 9 && (a_str_bock.atk == 1
                                    && a_str_bock.def == 1
                                    || a_str_bock.atk == 0
                                            && this.mapY == 1))) {
                if (this.dirty) {
                    GameGraphics.drawImageAt(this.etcImages[2], 107, 110);
                }

                // The type of cell 0 sets the actor order: for types 2, 4 and 5 actor 0 is drawn
                // last and so on top; otherwise actor 1 is. The camera overlay sits between them,
                // so it covers only the lower actor.
                if (this.animStep == 0) {
                    if (this.cells[this.activeScript.stat0][0].type == 2
                            || this.cells[this.activeScript.stat0][0].type == 4
                            || this.cells[this.activeScript.stat0][0].type == 5) {
                        this.drawActor(1, this.eventFlag69);
                        if (this.cameraX == 1) {
                            // cameraY is the overlay alpha; from 32 on, the fill is solid.
                            if (this.cameraY < 32) {
                                GameGraphics.fillRectAlpha(0, 30, 240, 200, 65535, this.cameraY);
                            } else {
                                GameGraphics.fillRectColor(0, 30, 240, 200, 65535);
                            }
                        }
                        this.drawActor(0, this.eventFlag69);
                    } else {
                        this.drawActor(0, this.eventFlag69);
                        if (this.cameraX == 1) {
                            if (this.cameraY < 32) {
                                GameGraphics.fillRectAlpha(0, 30, 240, 200, 65535, this.cameraY);
                            } else {
                                GameGraphics.fillRectColor(0, 30, 240, 200, 65535);
                            }
                        }
                        this.drawActor(1, this.eventFlag69);
                    }
                } else {
                    this.drawFrames();
                }
            }

            if (this.eventFlag186 == 4) {
                // actionArg picks a half of mapImages[1] over black: 2 the left half, 3 or 6 the
                // right half. Each half is 120 wide and drawn at x 60.
                if (this.actionArg == 3 || this.actionArg == 6) {
                    GameGraphics.fillRectColor(0, 30, 240, 200, 0);
                    GameGraphics.drawImageRegion(60, 30, this.mapImages[1], 120, 0, 120, 200);
                } else if (this.actionArg == 2) {
                    GameGraphics.fillRectColor(0, 30, 240, 200, 0);
                    GameGraphics.drawImageRegion(60, 30, this.mapImages[1], 0, 0, 120, 200);
                }
            }

            if (this.cameraX == 10) {
                GameGraphics.fillRectColor(0, 30, 240, 200, 0);
            }

            if (this.actionType > 0) {
                if (this.actionType == 8 || this.actionType == 9) {
                    // The overlay follows actionTimer, while the image uses 30 - actionTimer, so
                    // the two change in opposite directions.
                    GameGraphics.fillAlphaBar(0, 30, 240, 200, this.actionTimer);
                    if (this.actionArg == 3 || this.actionArg == 6) {
                        GameGraphics.drawImageAtCenter(60, 30, this.mapImages[1], 120, 0, 120, 200, 30 - this.actionTimer);
                    } else if (this.actionArg == 2) {
                        GameGraphics.drawImageAtCenter(60, 30, this.mapImages[1], 0, 0, 120, 200, 30 - this.actionTimer);
                    }
                } else if (this.actionType == 10 || this.actionType == 11) {
                    GameGraphics.fillRectAlpha(0, 30, 240, 200, 65535, 29 - this.actionTimer);
                    if (this.actionArg == 3 || this.actionArg == 6) {
                        GameGraphics.drawImageAtCenter(60, 30, this.mapImages[1], 120, 0, 120, 200, 30 - this.actionTimer);
                    } else if (this.actionArg == 2) {
                        GameGraphics.drawImageAtCenter(60, 30, this.mapImages[1], 0, 0, 120, 200, 30 - this.actionTimer);
                    }
                }

                // Other actionArg values draw the full image, skipped when mapImages[1] is null.
                // Any eventFlag186 other than 0 adds flag 9, as for the map.
                if (this.eventFlag186 == 0 && (this.actionArg < 2 || 4 <= this.actionArg)
                        && 6 != this.actionArg && this.mapImages[1] != null) {
                    GameGraphics.drawImageFull(0, 30, this.mapImages[1], 0, 0, this.actionTimer, 0);
                } else if ((this.actionArg < 2 || 4 <= this.actionArg)
                        && 6 != this.actionArg && this.mapImages[1] != null) {
                    GameGraphics.drawImageFull(0, 30, this.mapImages[1], 0, 0, this.actionTimer, 9);
                }
            }

            // Actors whose cell is type 2, 4 or 5 are drawn again here, above the transition and
            // overlay effects.
            if (this.cells[this.activeScript.stat0][0].type == 2
                    || this.cells[this.activeScript.stat0][0].type == 4
                    || this.cells[this.activeScript.stat0][0].type == 5) {
                this.drawActor(0, this.eventFlag69);
            }

            if (this.cells[this.activeScript.stat0][1].type == 2
                    || this.cells[this.activeScript.stat0][1].type == 4
                    || this.cells[this.activeScript.stat0][1].type == 5) {
                this.drawActor(1, this.eventFlag69);
            }

            if (this.actionArg > 0) {
                if (this.actionArg == 1 || this.actionArg == 4) {
                    if (this.cgImage != null) {
                        GameGraphics.drawImageAt(this.cgImage, 93, 105);
                    }
                }

                if (this.actionArg == 5 || this.actionArg == 4
                        || this.actionArg == 6) {
                    // One corner piece is placed at all four corners of the scene area, with
                    // transforms 0 to 3.
                    if (this.popupImages[42] != null) {
                        GameGraphics.drawImageDirect(this.popupImages[42], 0, 30);
                        GameGraphics.drawImageFull(219, 30, this.popupImages[42], 1, 0, 0, 0);
                        GameGraphics.drawImageFull(0, 209, this.popupImages[42], 2, 0, 0, 0);
                        GameGraphics.drawImageFull(219, 209, this.popupImages[42], 3, 0, 0, 0);
                    }

                }

            }

            if (a_str_bock.hp == 9) {
                // The blend level rises 10 per frame: animFrame2 100 gives 30, and 120 gives 230.
                GameGraphics.drawBlendedImage(0, 30, 0, 30, 240, 200, this.animFrame2, this.animFrame2, 1, 230 - (120 - this.animFrame2) * 10);
                if (a_str_bock.atk == 1 && a_str_bock.def == 0
                        || a_str_bock.atk == 0 && this.mapY == 0) {
                    if (this.animStep == 0) {
                        if (this.cells[this.activeScript.stat0][0].type == 2
                                || this.cells[this.activeScript.stat0][0].type == 4
                                || this.cells[this.activeScript.stat0][0].type == 5) {
                            this.drawActor(1, this.eventFlag69);
                            this.drawActor(0, this.eventFlag69);
                        } else {
                            this.drawActor(0, this.eventFlag69);
                            this.drawActor(1, this.eventFlag69);
                        }
                    } else {
                        this.drawFrames();
                    }
                }

                if (this.dirty) {
                    GameGraphics.drawImageAt(this.etcImages[2], 107, 110);
                }
            } else if (a_str_bock.hp == 22) {
                int j;
                if (a_str_bock.atk == 1) {
                    GameGraphics.drawBlendedImage(0, 30, 0, 30, 240, 200,
                            this.animFrame2, this.animFrame2, 0, 255);
                    // After frame 115 the overlay alpha grows 1.5 per frame: frame 125 gives 15,
                    // and from frame 135 (which gives 30) the fill is solid.
                    if (this.animFrame2 > 115) {
                        j = this.animFrame2 - 115;
                        j = j / 2 + j;
                        if (j < 30) {
                            GameGraphics.fillRectAlpha(0, 30, 240, 200, 65535, j);
                        } else {
                            GameGraphics.fillRectColor(0, 30, 240, 200, 65535);
                        }
                    }
                } else if (a_str_bock.atk == 2) {
                    // The source offset steps through 0, 256, 512 and 768, two frames each, in an
                    // eight-frame cycle.
                    if (this.animFrame2 % 8 < 2) {
                        j = 0;
                    } else if (this.animFrame2 % 8 < 4) {
                        j = 256;
                    } else if (this.animFrame2 % 8 < 6) {
                        j = 512;
                    } else {
                        j = 768;
                    }
                    GameGraphics.drawImageFull(GameGraphics.offsetX - 120, 10, this.mapImages[1], 0, j, 0, 0);
                    // Fades in over frames 0 to 4 (alpha 30 down to 6) and fades out after frame
                    // 24 (frame 29 gives 30).
                    if (this.animFrame2 < 5) {
                        GameGraphics.fillRectAlpha(0, 30, 240, 200, 65535, 30 - this.animFrame2 * 6);
                    } else if (this.animFrame2 > 24) {
                        GameGraphics.fillRectAlpha(0, 30, 240, 200, 65535, (this.animFrame2 - 24) * 6);
                    }
                }
            }

            // eventFlag186 2 and 3 cover the whole scene with a solid fill, drawn after everything
            // else.
            if (this.eventFlag186 == 2) {
                GameGraphics.fillRectColor(0, 30, 240, 200, 0);
            } else if (this.eventFlag186 == 3) {
                GameGraphics.fillRectColor(0, 30, 240, 200, 65535);
            }

        }

        GameGraphics.drawImageDirect(this.uiImages[0], 0, 0);

        GameGraphics.drawImageDirect(this.dayImg[0], 2, 7);

        GameGraphics.drawImageDirect(this.dayImg[1], 55, 7);

        GameGraphics.drawImageDirect(this.dayImg[2], 82, 7);

        GameGraphics.drawImageDirect(this.dayImg[3], 116, 7);

        // The fifth top-bar image is right-aligned to x 236 using its own width.
        int axisX = GameGraphics.imageWidth(this.dayImg[4]);
        GameGraphics.drawImageDirect(this.dayImg[4], 236 - axisX, 7);

        // These scene ids add etcImages[1] over the top bar.
        if (this.activeScript.stat0 == 153 || this.activeScript.stat0 == 157
                || this.activeScript.stat0 == 170
                || this.activeScript.stat0 == 181
                || this.activeScript.stat0 == 184
                || this.activeScript.stat0 == 204) {
            GameGraphics.drawImageDirect(this.etcImages[1], 0, 0);
        }

        // While a popup is up, the scene is dimmed. The popup's arrow shifts 1 px left and right,
        // and is shown only while busyTicks is below frameTick - 1.
        if (this.busyTicks > 0) {
            GameGraphics.fillAlphaBar(0, 30, 240, 200, 17);
            GameGraphics.drawImageAt(this.popupImages[56], 4, 37);
            if (this.busyTicks < this.frameTick - 1) {
                if (this.blinkTick % 4 < 2) {
                    GameGraphics.drawImageFull(-1, 260,
                            this.uiImages[2], 1, 0, 0, 0);
                } else {
                    GameGraphics.drawImageFull(1, 260,
                            this.uiImages[2], 1, 0, 0, 0);
                }
            }
        }

        if ((this.chapter == 0
                || this.chapter == 2 && this.itemCursor.y2 == 1
                || this.chapter == 4
                || this.chapter == 5
                || this.chapter == 6
                        && (this.mainMenu.y2 == 0 || this.mainMenu.y2 == 2
                                || this.mainMenu.y2 == 3)
                || this.chapter == 3 && this.itemCursor.y2 == 2
                || this.chapter == 8 && this.mainMenu.y2 == 1)
                && i > GameGraphics.state && this.transition == 0
                && a_str_bock.hp != 13 && a_str_bock.hp != 14
                && !this.gameOverShown || this.chapter == 7
                        && this.itemCursor.y2 == 3 || this.cutscene) {
            // 绘制文字框
            if ((a_str_bock.hp != 0 && a_str_bock.hp != 1 && !this.cutscene)
                    || this.chapter == 1) {
                // Types 2 and 3 are centered captions in their own colour. They treat lineIndex as
                // the last line and draw one to three lines around y 262, 16 px apart. Other
                // non-dialogue types draw no text.
                if (a_str_bock.hp == 2 || a_str_bock.hp == 3) {
                    if (a_str_bock.hp == 2) {
                        GameGraphics.setColor(0, 160, 0);
                    } else if (a_str_bock.hp == 3) {
                        GameGraphics.setColor(255, 0, 255);
                    }
                    if (GameGraphics.lineCount == 1) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex], 120, 262, 2);
                    } else if (GameGraphics.lineCount == 2) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 1], 120, 254, 2);
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex], 120, 270, 2);
                    } else if (GameGraphics.lineCount == 3) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 2], 120, 246, 2);
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 1], 120, 262, 2);
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex], 120, 278, 2);
                    }
                }
            }

            // 绘制对话框
            else {
                // The cutscene counts drawn frames: at 40 its text is replaced by a fixed line,
                // and at 65 it ends and the text is cleared.
                if (this.cutscene) {
                    GameGraphics.drawImageDirect(this.uiImages[1], 0, 218);
                    GameGraphics.setColor(0, 0, 0);
                    GameGraphics.drawText("楚希城", 34, 224, 2);
                    this.cutsceneStep ++;
                    if (this.cutsceneStep == 40) {
                        byte b2 = 0;
                        while (b2 < 16) {
                            GameGraphics.stringTable[b2] = null;
                            b2 ++;
                        }
                        GameGraphics.textIndex = 0;
                        GameGraphics.lineIndex = 0;
                        GameGraphics.lineCount = 0;
                        this.setDialogueText("啊，不行~快停下来~！！", 200);
                    } else if (this.cutsceneStep == 65) {
                        this.cutscene = false;
                        this.cutsceneStep = 0;
                        byte b2 = 0;
                        while (b2 < 16) {
                            GameGraphics.stringTable[b2] = null;
                            b2 ++;
                        }
                        GameGraphics.textIndex = 0;
                        GameGraphics.lineIndex = 0;
                        GameGraphics.lineCount = 0;
                    }
                }
                // Type 0 draws the name box, with the speaker from nameStrings[mp]. Type 1 has no
                // name box and uses blue text.
                if (a_str_bock.hp == 0) {
                    GameGraphics.drawImageDirect(this.uiImages[1], 0, 218);
                    GameGraphics.setColor(0, 0, 0);
                    GameGraphics.drawText(Story.nameStrings[a_str_bock.mp], 34, 224, 2);
                } else if (a_str_bock.hp == 1) {
                    GameGraphics.setColor(0, 0, 255);
                }
                // up to three lines per page; the current line is still being typed
                if (GameGraphics.lineIndex < 3) {
                    if (GameGraphics.lineIndex >= 2) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 2], 18,
                                246 + (GameGraphics.lineIndex - 2 << 4), 1);
                    }
                    if (GameGraphics.lineIndex > 0) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 1], 18,
                                246 + (GameGraphics.lineIndex - 1 << 4), 1);
                    }
                    GameGraphics.drawTypingText(GameGraphics.stringTable[GameGraphics.lineIndex], 18,
                            246 + (GameGraphics.lineIndex << 4), 1);
                } else if (GameGraphics.lineIndex < 6) {
                    // Each line sits at y 246 + 16 times its row in the page. For example, at
                    // lineIndex 4, line 3 is at 246 and line 4 types at 262.
                    if (GameGraphics.lineIndex >= 5) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 2], 18,
                                246 + (GameGraphics.lineIndex - 5 << 4), 1);
                    }
                    if (GameGraphics.lineIndex >= 4) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 1], 18,
                                246 + (GameGraphics.lineIndex - 4 << 4), 1);
                    }
                    GameGraphics.drawTypingText(GameGraphics.stringTable[GameGraphics.lineIndex], 18,
                            246 + (GameGraphics.lineIndex - 3 << 4), 1);
                } else if (GameGraphics.lineIndex < 9) {

                    if (GameGraphics.lineIndex >= 8) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 2], 18,
                                246 + (GameGraphics.lineIndex - 8 << 4), 1);
                    }
                    if (GameGraphics.lineIndex >= 7) {
                        GameGraphics.drawText(
                                GameGraphics.stringTable[GameGraphics.lineIndex - 1], 18,
                                246 + (GameGraphics.lineIndex - 7 << 4), 1);
                    }
                    GameGraphics.drawTypingText(GameGraphics.stringTable[GameGraphics.lineIndex], 18,
                            246 + (GameGraphics.lineIndex - 6 << 4), 1);

                }
            }
        }

        // 绘制游标
        if (this.chapter != 1
                && (this.chapter != 3 || this.chapter == 3
                        && this.itemCursor.y2 > 1)
                && (this.chapter != 6 || this.chapter == 6
                        && (this.mainMenu.y2 == 0 || this.mainMenu.y2 == 2
                                || this.mainMenu.y2 == 3))
                && (this.chapter != 2 || this.chapter == 2
                        && this.itemCursor.y2 != 0)
                && i > GameGraphics.state && this.transition == 0
                && a_str_bock.hp != 13 && a_str_bock.hp != 14
                && (this.chapter != 3 || this.chapter == 3
                        && this.itemCursor.y2 == 2
                        && (this.itemCursor.x2 < 90 || this.itemCursor.x2 == 99))
                && (this.chapter != 8 || this.chapter == 8
                        && this.mainMenu.y2 == 1 || this.chapter == 7
                        && this.itemCursor.y2 == 3)
                && !this.gameOverShown) {
            // The arrow shifts between x 227 and 225 every two ticks of blinkTick.
            if (this.blinkTick % 4 < 2) {
                GameGraphics.drawImageDirect(this.uiImages[2], 227, 260);
            } else {
                GameGraphics.drawImageDirect(this.uiImages[2], 225, 260);
            }
        }

        this.blinkTick ++;
        if (this.blinkTick > 7) {
            this.blinkTick = 0;
        }

    }

}
