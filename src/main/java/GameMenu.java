/*
 * Runs the title menu and the popup pages of a MIDP game. The two key handlers turn key codes into
 * cursor moves, page changes, fade starts and full progress resets on the shared GameCanvas.
 * updateStars, updateFade and drawCredits are stepped once per frame, and drawMenu and drawOverlay
 * paint the current view. Navigation state sits in the three Quad cursors, whose fields each page
 * reads in its own way, and in the static GameCanvas.overlayId, which both handleScreenKey and
 * drawOverlay switch on. A scene change is requested by setting fadePhase 1 with a fadeLevel and
 * fadeTarget; updateFade then ramps the level, requests nextMode 3 at the peak and unpauses at the
 * end. Image loads and releases come in pairs: the key that opens a page loads the images that
 * page paints, and that page's back key nulls the same slots (page 21 to pages 4 and 5, page 5 to
 * page 11).
 */
import javax.microedition.lcdui.Graphics;

/**
 * Menu controller for the title list and the popup pages. It reads keys, steps the star field and
 * the fade, and paints the page selected by GameCanvas.overlayId. Most sub-state lives in the
 * small fields of menuCursor, overlayCursor and optionCursor, so each page gives those fields its
 * own meaning.
 */
final class GameMenu {

    /**
     * Owning canvas, set once in the constructor. Every handler and painter here reads or writes
     * its fields, so this class has almost no state of its own beyond the cursors.
     */
    GameCanvas game;
    /**
     * Chooses the branch of handleMenuKey: 0 is normal list navigation and 1 accepts only the
     * confirm key. Any other value makes handleMenuKey ignore every key.
     */
    int menuScreen;
    /**
     * updateFade writes 0 here when a fade reaches its peak, at the same moment it requests
     * nextMode 3.
     */
    int nextMenuScreen;
    /**
     * menuCursor.x1 is the highlighted title entry, 0 to menuLabels.length-1. menuCursor.y2 cycles
     * 0..3 alongside it. menuCursor.x2 is a short animation counter that updateStars advances and
     * resets.
     */
    Quad menuCursor;
    /**
     * overlayCursor.x1 picks an entry within a popup page. overlayCursor.y1 is the sub-page or row.
     * overlayCursor.x2 is an animation or arrow-direction counter, and its sign means something on
     * pages 6 and 11.
     */
    Quad overlayCursor;
    /**
     * optionCursor.x1 is the highlighted row of page 21, 0..4.
     */
    Quad optionCursor;
    boolean flag;
    short offset;
    /**
     * Fifty particles are allocated, but updateStars moves only indexes 0..24, so the upper half
     * keeps its constructor values.
     */
    Particle[] stars;
    /**
     * Starts false, and updateFade sets it to true at the peak of each fade-in. No method here
     * sets it back to false.
     */
    boolean menuEntered;
    /**
     * Seven escaped label strings. Their count sets both the wrap bound of the up and down keys in
     * handleMenuKey and the number of rows drawMenu paints.
     */
    private String[] menuLabels;
    int pageIndex;

    /**
     * Builds the three cursors and the star pool, then hands each particle the canvas's
     * inputHandler. The cursors start with whatever Quad's constructor gives them.
     */
    public GameMenu(GameCanvas game) {
        int[][] table = new int[5][];
        table[0] = new int[]{46, 65, 99, 125, 123};
        int[] row1 = new int[5];
        row1[1] = 15;
        row1[2] = 51;
        row1[3] = 81;
        row1[4] = 110;
        table[1] = row1;
        int[] row2 = new int[5];
        row2[1] = 26;
        row2[2] = 69;
        row2[3] = 103;
        row2[4] = 119;
        table[2] = row2;
        table[3] = new int[]{11, 29, 39, 79, 111};
        table[4] = new int[]{95, 99, 201, 82, 101};
        int[][] palette = new int[][]{
            {102, 91, 63, 61, 77},
            {126, 117, 100, 79, 67},
            {161, 138, 121, 96, 76},
            {215, 187, 173, 136, 121},
            {234, 224, 219, 174, 117}
        };
        menuCursor = new Quad();
        overlayCursor = new Quad();
        optionCursor = new Quad();
        // The array must hold at least 25 entries because updateStars indexes 0..24 every frame.
        stars = new Particle[50];
        menuEntered = false;
        this.menuLabels = new String[]{
            "\u65B0\u7684\u604B\u60C5", "\u65E7\u7684\u56DE\u5FC6",
            "\u66F4\u591A\u6E38\u620F", "\u7231\u60C5\u8BBE\u7F6E",
            "\u604B\u7231\u6307\u5357", "\u5173\u4E8E\u7231\u60C5",
            "\u9000\u51FA\u6E38\u620F"
        };
        pageIndex = 2;
        // The loop below uses the constructor parameter rather than the field, so the order of
        // this assignment and the loop does not matter.
        this.game = game;
        int i = 0;
        // Each of the 50 particles receives the same inputHandler object, so they share whatever
        // that object holds.
        for (; i < 50; ++i) {
            stars[i] = new Particle(game.inputHandler);
        }
    }

    /**
     * Key handler for the title list. With menuScreen 0 it moves the selection and confirms. With
     * menuScreen 1 it only reacts to confirm, and only after the menuCursor.x2 counter has
     * reached 31.
     */
    final void handleMenuKey(int key) {
        // menuScreen picks the key map. Case 0 needs no guard, but case 1 waits on the
        // menuCursor.x2 counter.
        switch (menuScreen) {
            case 0: {
                int code = key;
                switch (code) {
                    case GameCanvas.KEY_FIRE:
                        // Entry 1 is handled separately. It only starts the game when a temporary
                        // save store exists, and then it sets nextEvent to 999. Every other entry takes
                        // the first branch.
                        if (this.menuCursor.x1 != 1) {
                            // When settings.valueD is 1, confirming any entry except 1 jumps
                            // straight to scene 48, whatever entry is highlighted.
                            if (this.game.settings.valueD == 1) {
                                System.out.println("wang  xiao  er   2222222222222222222222222");
                                // The dialog takes priority over the new-game reset below, so with
                                // valueD at 1, entry 0 never reaches the reset.
                                this.game.showDialog(48);
                            } else if (this.menuCursor.x1 == 0) {
                                this.game.fadePhase = 1;
                                // A fade of 31 combined with fadePhase 1 makes updateFade
                                // switch on its next call. 31+2 = 33 is already above 30, so the
                                // fade-in phase is skipped and the screen goes directly to fading
                                // back out.
                                this.game.fadeLevel = 31;
                                // fadeTarget 1 with nextEvent 0 is the new-game request. The load
                                // path for entry 1 sets the same fade values but nextEvent 999 and
                                // does not reset any progress.
                                this.game.fadeTarget = 1;
                                // The local alias shadows the field but names the same canvas, so
                                // eventId and nextEvent are written on one object.
                                GameCanvas game = this.game;
                                this.game.activeScript.eventId = 0;
                                game.nextEvent = 0;
                                // Every one of the 250 cell rows has both of its entries set to
                                // -1. This assumes cells has at least 250 rows with at least two
                                // entries each.
                                for (int idx = 0; idx < 250; ++idx) {
                                    this.game.cells[idx][0].setAll(-1);
                                    this.game.cells[idx][1].setAll(-1);
                                }
                                // This fill writes -1 over all 750 entries, and the loop below
                                // then overwrites 250..749 with 0. The net result is -1 for 0..249
                                // and 0 for 250..749; swapping the two steps would leave
                                // everything at -1.
                                GameUtil.fillShortArray(this.game.eventVars, -1, 750);
                                // Talk and response flags are cleared to -1 over their first 250
                                // entries, the same value used to mark empty cells.
                                GameUtil.fillShortArray(this.game.talkFlags, -1, 250);
                                GameUtil.fillShortArray(this.game.responseFlags, -1, 250);
                                // Indexes 250 to 749 are written, which assumes eventVars holds at
                                // least 750 elements.
                                for (int idx = 0; idx < 500; ++idx) {
                                    this.game.eventVars[idx + 250] = 0;
                                }
                                // Story variables and the five counters start at 0, while the 100
                                // inventory slots start at -1.
                                GameUtil.fillShortArray(this.game.storyVars, 0, 30);
                                GameUtil.fillIntArray(this.game.inventory, -1, 100);
                                GameUtil.fillIntArray(this.game.counters, 0, 5);
                                // All nine prize stocks are set to 5 first, and index 3 is raised
                                // to 20 afterwards. The override must come after the loop or it
                                // would be reset to 5.
                                for (int idx = 0; idx < 9; ++idx) {
                                    this.game.prizeStock[idx] = 5;
                                }
                                this.game.prizeStock[3] = 20;
                                // Ammo under 99 is reset to 10 and ammo of 99 or more is kept. For
                                // example, 50 becomes 10 and 99 stays 99.
                                if (this.game.saveData.ammo < 99) {
                                    this.game.saveData.ammo = 10;
                                }
                                // frameLayout is returned to 0 as the last step of the new-game
                                // reset.
                                this.game.frameLayout = 0;
                            } else {
                                // Entries 2..6 open pages 3..7. The overlayCursor state is cleared
                                // so that the new page starts at row 0 with no animation running.
                                this.game.showOverlay(1 + this.menuCursor.x1);
                                this.overlayCursor.clear(0);
                            }
                        } else if (RecordStoreUtil.hasRecords("Secret2_temp.sav")) {
                            this.game.fadePhase = 1;
                            this.game.fadeLevel = 31;
                            this.game.fadeTarget = 1;
                            this.game.nextEvent = 999;
                        }
                        if (this.menuCursor.x1 > 6) {
                            this.overlayCursor.x1 = 1;
                            break;
                        }
                        break;
                    case GameCanvas.KEY_DOWN:
                        // Down and up wrap around the list. With seven labels, x1 runs 0..6, and
                        // y2 independently cycles 0..3.
                        if (++this.menuCursor.x1 > this.menuLabels.length - 1) {
                            this.menuCursor.x1 = 0;
                        }
                        if (++this.menuCursor.y2 > 3) {
                            this.menuCursor.y2 = 0;
                        }
                        // Setting x2 to 1 starts the highlight animation. updateStars then
                        // counts it 2, 3, 4 and finally back to 0.
                        this.menuCursor.x2 = 1;
                        break;
                    // Up mirrors down. x1 at 0 wraps to 6 (menuLabels.length - 1), y2 at 0 wraps
                    // to 3, and the highlight animation restarts at 1.
                    case GameCanvas.KEY_UP: {
                        if (--this.menuCursor.x1 < 0) {
                            this.menuCursor.x1 = this.menuLabels.length - 1;
                        }
                        if (--this.menuCursor.y2 < 0) {
                            this.menuCursor.y2 = 3;
                        }
                        this.menuCursor.x2 = 1;
                        break;
                    }
                }
                break;
            }
            case 1: {
                switch (key) {
                    case GameCanvas.KEY_FIRE: {
                        // Confirm is ignored until menuCursor.x2 has reached 31.
                        if (this.menuCursor.x2 < 31) break;
                        // Pausing stops updateStars from advancing menuCursor.x2. Starting at
                        // fadeLevel 2, updateFade needs 15 calls to pass 30 (2 + 15*2 = 32) and 16
                        // more to fall below 2, after which it clears paused.
                        this.game.paused = true;
                        this.game.fadePhase = 1;
                        this.game.fadeLevel = 2;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Key handler for the popup pages, dispatched on the static GameCanvas.overlayId. Key codes
     * used here: -1 up, -2 down, -3 left, -4 right, -5 confirm, -6 and -7 the soft keys.
     */
    final void handleScreenKey(int key) {
        switch (GameCanvas.overlayId) {
            // Pages 15, 19 and 20 accept no keys at all, so only a page change made elsewhere
            // leaves them.
            case 15: {
                break;
            }
            case 1: {
                // drawOverlay sets overlayCursor.x2 to 6 each time it draws page 1. Keys are
                // therefore ignored until the page has been painted at least once.
                if (this.overlayCursor.x2 < 6) break;
                switch (key) {
                    // The right soft key closes page 1 without any other change.
                    case GameCanvas.KEY_SOFT2: {
                        this.game.clearOverlay();
                        break;
                    }
                    case GameCanvas.KEY_FIRE: {
                        // Only entry 0 acts on confirm, and any other entry ignores it. The block
                        // below repeats the new-game reset of title entry 0 step for step, so the
                        // two copies must change together.
                        if (this.overlayCursor.x1 != 0) break;
                        {
                            this.game.fadePhase = 1;
                            this.game.fadeLevel = 31;
                            this.game.fadeTarget = 1;
                            GameCanvas game = this.game;
                            this.game.activeScript.eventId = 0;
                            game.nextEvent = 0;
                            // idx is declared once and reused by the three loops of this block.
                            int idx = 0;
                            for (; idx < 250; ++idx) {
                                this.game.cells[idx][0].setAll(-1);
                                this.game.cells[idx][1].setAll(-1);
                            }
                            GameUtil.fillShortArray(this.game.eventVars, -1, 750);
                            GameUtil.fillShortArray(this.game.talkFlags, -1, 250);
                            GameUtil.fillShortArray(this.game.responseFlags, -1, 250);
                            // As in the title handler, this overwrites eventVars 250..749 with 0
                            // after the -1 fill, leaving -1 only in 0..249.
                            for (idx = 0; idx < 500; ++idx) {
                                this.game.eventVars[idx + 250] = 0;
                            }
                            GameUtil.fillShortArray(this.game.storyVars, 0, 30);
                            GameUtil.fillIntArray(this.game.inventory, -1, 100);
                            GameUtil.fillIntArray(this.game.counters, 0, 5);
                            idx = 0;
                            for (; idx < 9; ++idx) {
                                this.game.prizeStock[idx] = 5;
                            }
                            // Index 3 is raised after the loop sets all nine stocks to 5, so it
                            // ends at 20.
                            this.game.prizeStock[3] = 20;
                            if (this.game.saveData.ammo < 99) {
                                this.game.saveData.ammo = 10;
                            }
                            this.game.frameLayout = 0;
                            break;
                        }
                    }
                }
                break;
            }
            case 19: {
                break;
            }
            case 20: {
                break;
            }
            case 8: {
                switch (key) {
                    // The right soft key closes page 8.
                    case GameCanvas.KEY_SOFT2: {
                        this.game.clearOverlay();
                        break;
                    }
                    case GameCanvas.KEY_FIRE: {
                        // Page 8 has two entries, so confirm opens page 12 for x1 0 or page 13 for
                        // x1 1. y1, x2 and y2 are zeroed so the new page starts on its first icon
                        // with its frame counter at 0.
                        this.game.showOverlay(12 + this.overlayCursor.x1);
                        this.overlayCursor.y1 = 0;
                        this.overlayCursor.x2 = 0;
                        this.overlayCursor.y2 = 0;
                        break;
                    }
                    // With only two entries, up and down both toggle x1 between 0 and 1.
                    case GameCanvas.KEY_UP: 
                    case GameCanvas.KEY_DOWN: {
                        if (this.overlayCursor.x1 == 0) {
                            this.overlayCursor.x1 = 1;
                            break;
                        }
                        this.overlayCursor.x1 = 0;
                        break;
                    }
                }
                break;
            }
            case 11: {
                System.out.println("333333333333333333333333333333333333333333");
                // min is the highest y1 the right key may reach. It is 9 for entry 0 and 2 for
                // entry 1, giving the 10 and 3 sub-pages that drawOverlay counts for those
                // entries. Entries 2, 3 and 4 stay on y1 0.
                int min = 0;
                if (this.overlayCursor.x1 == 0) {
                    min = 9;
                } else if (this.overlayCursor.x1 == 1) {
                    min = 2;
                } else if (this.overlayCursor.x1 == 2) {
                    min = 0;
                } else if (this.overlayCursor.x1 == 3) {
                    min = 0;
                } else if (this.overlayCursor.x1 == 4) {
                    min = 0;
                }
                switch (key) {
                    case GameCanvas.KEY_SOFT2: {
                        // Going back to page 5 resets y1 and x2 but keeps x1, so the same entry
                        // stays highlighted.
                        GameCanvas.overlayId = 5;
                        this.overlayCursor.y1 = 0;
                        this.overlayCursor.x2 = 0;
                        if (this.overlayCursor.x1 < 3) {
                            // This releases the slot that page 5's confirm loaded for this entry.
                            // For example, x1 1 clears slot 37 and x1 3 clears slot 46.
                            this.game.popupImages[36 + this.overlayCursor.x1] = null;
                        } else {
                            this.game.popupImages[43 + this.overlayCursor.x1] = null;
                        }
                        // Entry 2 also released etcImages[3], which page 5 loaded alongside its
                        // popup image.
                        if (this.overlayCursor.x1 != 2) break;
                        this.game.etcImages[3] = null;
                        break;
                    }
                    // Confirm does nothing on page 11, so paging is done only with left and right.
                    case GameCanvas.KEY_FIRE: {
                        break;
                    }
                    case GameCanvas.KEY_LEFT: {
                        // y1 is cast through byte, as the old byte field was. Stepping below 0 is
                        // clamped to 0 rather than wrapping around.
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 - 1);
                        if (this.overlayCursor.y1 < 0) {
                            this.overlayCursor.y1 = 0;
                            break;
                        }
                        // A negative x2 makes drawOverlay draw the left-arrow nudge. It counts
                        // down to -2 and then returns to 0.
                        this.overlayCursor.x2 = -1;
                        break;
                    }
                    case GameCanvas.KEY_RIGHT: {
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 + 1);
                        // Right is clamped at min instead of wrapping. For example, on entry 1
                        // with y1 already 2, the step to 3 is pulled back to 2 and no nudge is
                        // started.
                        if (this.overlayCursor.y1 > min) {
                            this.overlayCursor.y1 = min;
                            break;
                        }
                        // A positive x2 makes drawOverlay draw the right-arrow nudge, which
                        // counts up to 2.
                        this.overlayCursor.x2 = 1;
                        break;
                    }
                }
                break;
            }
            case 6: {
                switch (key) {
                    // The right soft key closes page 6.
                    case GameCanvas.KEY_SOFT2: {
                        this.game.clearOverlay();
                        break;
                    }
                    // Confirm is ignored on page 6.
                    case GameCanvas.KEY_FIRE: {
                        break;
                    }
                    case GameCanvas.KEY_LEFT: {
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 - 1);
                        // Both keys start the arrow nudge that drawOverlay draws.
                        this.overlayCursor.x2 = -1;
                        // Page 6 has three sub-pages, 0..2, and both directions wrap around. This
                        // matches the "n / 3" counter drawn by drawOverlay.
                        if (this.overlayCursor.y1 < 0) {
                            this.overlayCursor.y1 = 2;
                            break;
                        }
                        break;
                    }
                    case GameCanvas.KEY_RIGHT: {
                        // Right wraps from 2 back to 0. For example, y1 2 goes to 3, which becomes
                        // 0, and x2 becomes 1 for the right nudge.
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 + 1);
                        this.overlayCursor.x2 = 1;
                        if (this.overlayCursor.y1 > 2) {
                            this.overlayCursor.y1 = 0;
                            break;
                        }
                        break;
                    }
                }
                break;
            }
            case 12: {
                System.out.println("22222222222222222222222222222222222222");
                switch (key) {
                    // The back key returns to page 8, the page that opened page 12.
                    case GameCanvas.KEY_SOFT2: {
                        this.game.showOverlay(8);
                        break;
                    }
                    case GameCanvas.KEY_FIRE: {
                        // Row 2 goes directly to scene 12. Rows 0 and 1 fade into scenes 3 and 5
                        // (3 + y1*2).
                        if (this.overlayCursor.y1 == 2) {
                            this.game.showDialog(12);
                        } else {
                            this.game.fadePhase = 1;
                            // The shift doubles y1: y1 0 gives scene 3, y1 1 gives scene 5.
                            this.game.fadeTarget = 3 + (this.overlayCursor.y1 << 1);
                            this.game.fadeLevel = 31;
                        }
                        break;
                    }
                    // Left and right cycle y1 through the three icons that drawOverlay paints.
                    // Left from 0 goes to 2, and right from 2 goes to 0.
                    case GameCanvas.KEY_LEFT: {
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 - 1);
                        if (this.overlayCursor.y1 < 0) {
                            this.overlayCursor.y1 = 2;
                            break;
                        }
                        break;
                    }
                    // Up and down are consumed without effect because the icons sit in one row.
                    case GameCanvas.KEY_DOWN: 
                    case GameCanvas.KEY_UP: {
                        break;
                    }
                    case GameCanvas.KEY_RIGHT: {
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 + 1);
                        if (this.overlayCursor.y1 > 2) {
                            this.overlayCursor.y1 = 0;
                            break;
                        }
                        break;
                    }
                }
                break;
            }
            case 13: {
                System.out.println("111111111111111111111111111111111111111");
                switch (key) {
                    case GameCanvas.KEY_SOFT2: {
                        // The back key returns to page 8, as on page 12.
                        this.game.showOverlay(8);
                        break;
                    }
                    case GameCanvas.KEY_FIRE: {
                        // A negative keys entry for the row means it is locked, and then scene
                        // 14 is shown instead. Unlocked rows fade to scenes 11, 13 and 15 (11 +
                        // y1*2). keys must hold at least three entries.
                        if (this.game.saveData.keys[this.overlayCursor.y1] >= 0) {
                            this.game.fadePhase = 1;
                            // Unlocked rows fade to 11 + y1*2. For example, y1 2 gives fadeTarget
                            // 15.
                            this.game.fadeTarget = 11 + (this.overlayCursor.y1 << 1);
                            this.game.fadeLevel = 31;
                            break;
                        }
                        this.game.showDialog(14);
                        break;
                    }
                    // Left and right wrap y1 over 0..2 in the same way as on page 12.
                    case GameCanvas.KEY_LEFT: {
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 - 1);
                        if (this.overlayCursor.y1 < 0) {
                            this.overlayCursor.y1 = 2;
                            break;
                        }
                        break;
                    }
                    case GameCanvas.KEY_DOWN: 
                    case GameCanvas.KEY_UP: {
                        break;
                    }
                    case GameCanvas.KEY_RIGHT: {
                        this.overlayCursor.y1 = (byte)(this.overlayCursor.y1 + 1);
                        if (this.overlayCursor.y1 > 2) {
                            this.overlayCursor.y1 = 0;
                            break;
                        }
                        break;
                    }
                }
                break;
            }
            case 4: {
                System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
                switch (key) {
                    case GameCanvas.KEY_SOFT2: {
                        // saveConfig runs before mode is read, so the back key acts on the mode left
                        // after that call.
                        this.game.saveConfig();
                        // Mode 3 simply closes the popup. Mode 4 returns to page 21 and releases
                        // the images that row 3 of page 21 loaded. Any other mode stays on page 4
                        // after saving.
                        if (this.game.mode == 3) {
                            this.game.clearOverlay();
                            break;
                        }
                        if (this.game.mode != 4) break;
                        GameCanvas.overlayId = 21;
                        this.game.popupImages[20] = null;
                        GameUtil.releaseImages(this.game.configImages);
                        break;
                    }
                    // Confirm is ignored on page 4, so every change is made with left and right
                    // and is saved by the back key.
                    case GameCanvas.KEY_FIRE: {
                        break;
                    }
                    case GameCanvas.KEY_RIGHT: {
                        // x2 is set to 1 for every row, even rows that change no setting.
                        this.overlayCursor.x2 = 1;
                        if (this.overlayCursor.x1 == 1) {
                            // settings.textMode and sideIndex are toggled together between 0 and 1,
                            // so they always move in step. drawOverlay uses sideIndex to pick
                            // configImages 2 or 3.
                            this.game.settings.textMode = (byte)(this.game.settings.textMode + 1);
                            if (this.game.settings.textMode > 1) {
                                this.game.settings.textMode = 0;
                            }
                            this.game.sideIndex = (byte)(this.game.sideIndex + 1);
                            if (this.game.sideIndex <= 1) break;
                            this.game.sideIndex = 0;
                            break;
                        }
                        // Only rows 0 and 1 hold settings, and for any other x1 right only sets
                        // x2.
                        if (this.overlayCursor.x1 != 0) break;
                        // choice cycles 0..2. frameInterval is derived from it as choice*30+20, giving 20,
                        // 50 or 80.
                        this.game.choice = (byte)(this.game.choice + 1);
                        if (this.game.choice > 2) {
                            this.game.choice = 0;
                        }
                        // For example, choice 1 stepping right becomes 2 and gives 2*30+20 = 80.
                        // One more step wraps choice to 0 and gives 20.
                        this.game.settings.frameInterval = (short)(this.game.choice * 30 + 20);
                        break;
                    }
                    case GameCanvas.KEY_LEFT: {
                        // Left mirrors right. textMode and sideIndex wrap from 0 to 1, and choice
                        // wraps from 0 to 2, which gives frameInterval 80.
                        this.overlayCursor.x2 = -1;
                        if (this.overlayCursor.x1 == 1) {
                            this.game.settings.textMode = (byte)(this.game.settings.textMode - 1);
                            if (this.game.settings.textMode < 0) {
                                this.game.settings.textMode = 1;
                            }
                            this.game.sideIndex = (byte)(this.game.sideIndex - 1);
                            if (this.game.sideIndex >= 0) break;
                            this.game.sideIndex = 1;
                            break;
                        }
                        if (this.overlayCursor.x1 != 0) break;
                        this.game.choice = (byte)(this.game.choice - 1);
                        if (this.game.choice < 0) {
                            this.game.choice = 2;
                        }
                        // The same formula as the right key keeps frameInterval tied to choice in
                        // both directions.
                        this.game.settings.frameInterval = (short)(this.game.choice * 30 + 20);
                        break;
                    }
                }
                break;
            }
            case 21: {
                switch (key) {
                    case GameCanvas.KEY_DOWN: {
                        // Down and up wrap optionCursor.x1 within 0..4, the five rows drawn for
                        // page 21.
                        this.optionCursor.x1 = (byte)(this.optionCursor.x1 + 1);
                        if (this.optionCursor.x1 <= 4) break;
                        this.optionCursor.x1 = 0;
                        break;
                    }
                    case GameCanvas.KEY_UP: {
                        this.optionCursor.x1 = (byte)(this.optionCursor.x1 - 1);
                        if (this.optionCursor.x1 >= 0) break;
                        this.optionCursor.x1 = 4;
                        break;
                    }
                    // The back key clears pendingExit before closing page 21.
                    case GameCanvas.KEY_SOFT2: {
                        this.game.pendingExit = false;
                        this.game.clearOverlay();
                        break;
                    }
                    case GameCanvas.KEY_FIRE: {
                        // Row 0 saves to slot 99 and then shows dialog 13.
                        if (this.optionCursor.x1 == 0) {
                            this.game.saveGame(99);
                            this.game.showDialog(13);
                        } else if (this.optionCursor.x1 == 1) {
                            // Row 1 uses the same load request as title entry 1, fadeTarget 1 with
                            // nextEvent 999. It does nothing when the temporary store is empty.
                            if (RecordStoreUtil.hasRecords("Secret2_temp.sav")) {
                                this.game.fadePhase = 1;
                                this.game.fadeLevel = 31;
                                this.game.fadeTarget = 1;
                                this.game.nextEvent = 999;
                            }
                        } else if (this.optionCursor.x1 == 2) {
                            // Row 2 opens dialog 1 directly, without a fade.
                            this.game.showDialog(1);
                        } else if (this.optionCursor.x1 == 3) {
                            // Row 3 switches to page 4 after loading popupImages[20] and
                            // configImages, which drawOverlay page 4 paints and page 4's back key
                            // releases under mode 4.
                            GameCanvas.overlayId = 4;
                            this.game.popupImages[20] = GameUtil.loadImage("popup.res", 20);
                            GameUtil.loadImages("config.res", this.game.configImages);
                            this.overlayCursor.clear(0);
                        } else if (this.optionCursor.x1 == 4) {
                            // Images 24 and 48 and the arrowImages loaded here are released by the
                            // back key on page 5 under mode 4.
                            GameCanvas.overlayId = 5;
                            this.game.popupImages[24] = GameUtil.loadImage("popup.res", 24);
                            this.game.popupImages[48] = GameUtil.loadImage("popup.res", 48);
                            GameUtil.loadImages("info.res", this.game.arrowImages);
                            // Clearing the cursor makes page 5 open on its first row with no
                            // animation running.
                            this.overlayCursor.clear(0);
                        }
                        break;
                    }
                }
                break;
            }
            case 5: {
                System.out.println(new StringBuffer("g_nPopup===============================").append(GameCanvas.overlayId).toString());
                switch (key) {
                    case GameCanvas.KEY_SOFT2: {
                        // On page 5 the back key behaves like page 4's: mode 3 closes the popup,
                        // and mode 4 returns to page 21 and frees the images page 21 loaded for
                        // row 4.
                        if (this.game.mode == 3) {
                            this.game.clearOverlay();
                            break;
                        }
                        if (this.game.mode != 4) break;
                        GameCanvas.overlayId = 21;
                        this.game.popupImages[24] = null;
                        this.game.popupImages[48] = null;
                        GameUtil.releaseImages(this.game.arrowImages);
                        break;
                    }
                    case GameCanvas.KEY_FIRE: {
                        // Entering page 11 loads the image for the chosen entry into the slot that
                        // page 11's back key clears: 36+x1 for entries 0..2 and 43+x1 for
                        // entries 3..4.
                        GameCanvas.overlayId = 11;
                        if (this.overlayCursor.x1 < 3) {
                            // The same index selects the resource and the slot. For example, x1 1
                            // loads popup.res entry 37 into slot 37, and x1 3 loads entry 46 into
                            // slot 46.
                            this.game.popupImages[36 + this.overlayCursor.x1] = GameUtil.loadImage("popup.res", 36 + this.overlayCursor.x1);
                        } else {
                            this.game.popupImages[43 + this.overlayCursor.x1] = GameUtil.loadImage("popup.res", 43 + this.overlayCursor.x1);
                        }
                        // Entry 2 also loads etcImages[3], which drawOverlay page 11 draws as that
                        // entry's body.
                        if (this.overlayCursor.x1 != 2) break;
                        this.game.etcImages[3] = GameUtil.loadImage("etc.res", 3);
                        break;
                    }
                    case GameCanvas.KEY_UP: {
                        this.overlayCursor.x1 = (byte)(this.overlayCursor.x1 - 1);
                        // Page 5 lists only two rows, so x1 wraps within 0..1 here.
                        if (this.overlayCursor.x1 >= 0) break;
                        this.overlayCursor.x1 = 1;
                        break;
                    }
                    case GameCanvas.KEY_DOWN: {
                        // Down wraps x1 from 1 back to 0, and up wraps it from 0 to 1.
                        this.overlayCursor.x1 = (byte)(this.overlayCursor.x1 + 1);
                        if (this.overlayCursor.x1 <= 1) break;
                        this.overlayCursor.x1 = 0;
                        break;
                    }
                }
                break;
            }
            case 7: {
                // Pages 7 and 3 both work on the canvas's introScene object. Its exitStep selects
                // which stage of the exit prompt is shown and which action each soft key takes.
                GameResources exitScreen = this.game.introScene;
                switch (key) {
                    case GameCanvas.KEY_SOFT2: {
                        // The right soft key on page 7 moves from exitStep 0 to 1. At 1
                        // it ends the MIDlet.
                        switch (exitScreen.exitStep) {
                            case 0: {
                                exitScreen.exitShown = false;
                                exitScreen.exitStep = 1;
                                break;
                            }
                            case 1: {
                                GameCanvas.midlet.notifyDestroyed();
                                break;
                            }
                        }
                        break;
                    }
                    case GameCanvas.KEY_SOFT1: {
                        // The left soft key at exitStep 0 releases the buttons and goes back. At
                        // 1 it runs exitGame and clears exitShown.
                        switch (exitScreen.exitStep) {
                            case 0: {
                                exitScreen.releaseButtons();
                                exitScreen.game.clearOverlay();
                                break;
                            }
                            case 1: {
                                exitScreen.exitGame();
                                exitScreen.exitShown = false;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case 3: {
                // Page 3 has no stages; its two soft keys either end the MIDlet or close the page.
                GameResources intro = this.game.introScene;
                switch (key) {
                    // The left soft key on page 3 stops the intro, runs exitGame and then destroys
                    // the MIDlet, in that order.
                    case GameCanvas.KEY_SOFT1: {
                        intro.exitShown = false;
                        intro.exitGame();
                        GameCanvas.midlet.notifyDestroyed();
                        break;
                    }
                    case GameCanvas.KEY_SOFT2: {
                        // The right soft key closes page 3 without touching introScene's images.
                        intro.game.clearOverlay();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Per-frame step of the title animation. It advances the menuCursor.x2 counter and moves the
     * first 25 stars.
     */
    final void updateStars() {
        // The counter advances only while it is above 0 and the game is not paused. Started at 1
        // by a key, it goes 2, 3, 4, 5 and is then reset to 0, so the highlight animation lasts
        // four frames.
        if (this.menuCursor.x2 > 0 && !this.game.paused) {
            this.menuCursor.x2 = (byte)(this.menuCursor.x2 + 1);
            if (this.menuCursor.x2 > 4) {
                this.menuCursor.x2 = 0;
            }
        }
        // Only indexes 0..24 are stepped, and stars 25..49 are never moved here.
        int i = 0;
        while (i < 25) {
            // Each star drifts left by speedX, and its swinging x moves with it. It also falls
            // by fallSpeed.
            stars[i].originX -= stars[i].speedX;
            stars[i].x -= stars[i].speedX;
            stars[i].y += stars[i].fallSpeed;
            // A star respawns once originX has moved past -10 with x at or below 0, or once it
            // has fallen to y 100 or lower.
            if (this.stars[i].originX <= -10 && this.stars[i].x <= 0 || this.stars[i].y >= 100) {
                // Respawn values: x is 10..249, y is -30..-1 (starting above the visible area),
                // direction 0 or 1, swing step 0..2, fall speed 1..3. The swing amplitude swing
                // is swingStep times 2..8. For example swingStep 2 with a random 3 gives swing =
                // 2*(3+2) = 10.
                this.stars[i].originX = (short)(GameUtil.randomInt(240) + 10);
                this.stars[i].y = (short)(GameUtil.randomInt(30) - 30);
                this.stars[i].direction = (short)GameUtil.randomInt(2);
                this.stars[i].swingStep = (short)GameUtil.randomInt(3);
                this.stars[i].fallSpeed = (short)(GameUtil.randomInt(3) + 1);
                this.stars[i].swing = (short)(this.stars[i].swingStep * (GameUtil.randomInt(7) + 2));
                // x is reset to originX so the new swing starts centred on the new origin.
                this.stars[i].x = this.stars[i].originX;
            } else if (this.stars[i].direction == 0) {
                this.stars[i].x = (short)(this.stars[i].x + this.stars[i].swingStep);
                // With swingStep 0 the swing is also 0, so this test is true at once and the
                // direction flips every frame while x stays on originX.
                if (this.stars[i].originX + this.stars[i].swing <= this.stars[i].x) {
                    this.stars[i].direction = 1;
                }
            } else if (this.stars[i].direction == 1) {
                // Direction 1 moves x left until it reaches originX - swing, then turns back to 0,
                // so x oscillates between the two bounds as the origin drifts.
                this.stars[i].x = (short)(this.stars[i].x - this.stars[i].swingStep);
                if (this.stars[i].originX - this.stars[i].swing >= this.stars[i].x) {
                    this.stars[i].direction = 0;
                }
            }
            ++i;
        }
    }

    /**
     * Draws the fade overlay and steps it by 2 each frame. fadePhase 1 is fading in and 2 is
     * fading out.
     */
    final void updateFade() {
        // The overlay is drawn at the current level before stepping, so the first frame uses the
        // level set by the key handler.
        GameUtil.fillScreenFade(this.game.fadeLevel);
        if (this.game.fadePhase == 1) {
            // The level is stored as a byte, so stepping by 2 within 0..33 stays in range.
            // Starting from 31 the first step gives 33, which passes 30 at once.
            this.game.fadeLevel = (byte)(this.game.fadeLevel + 2);
            if (this.game.fadeLevel > 30) {
                this.game.fadePhase = 2;
                // At the peak the mode change is requested and the menu state is reset.
                // nextMenuScreen becomes 0, menuEntered is set, and the cursor is cleared with x2
                // at 1 so the highlight animation restarts.
                this.game.nextMode = 3;
                this.nextMenuScreen = 0;
                this.menuEntered = true;
                this.menuCursor.clear(0);
                this.menuCursor.x2 = 1;
                // menuCursor.y2 is held at 5 during the fade-out and set back to 0 once the fade
                // is done.
                this.menuCursor.y2 = 5;
            }
        } else if (this.game.fadePhase == 2) {
            // The fade-out falls by 2 per call. From 33 it takes 16 calls to reach 1, the first
            // value below 2, which ends the fade.
            this.game.fadeLevel = (byte)(this.game.fadeLevel - 2);
            if (this.game.fadeLevel < 2) {
                this.menuCursor.y2 = 0;
                // Phase 0 makes later calls only draw the overlay at the final level, and clearing
                // paused lets updateStars advance again.
                this.game.fadePhase = 0;
                this.game.paused = false;
            }
        }
    }

    /**
     * Paints the title list. It fills the screen, then draws each label with a vertical step of
     * the font height plus 10 pixels. For example, with a 16-pixel font, entry 6 is drawn at y =
     * 50 + 6*26 = 206.
     */
    final void drawMenu() {
        GameUtil.fillRectColor(0, 0, GameUtil.screenWidth, GameUtil.screenHeight, 65531);
        int i = 0;
        while (i < this.menuLabels.length) {
            // Entry 2 has its own colours: green when highlighted and red otherwise. Every other
            // entry is yellow when highlighted and black otherwise.
            if (i == 2) {
                if (i == this.menuCursor.x1) {
                    GameUtil.setColor(0, 255, 0);
                } else {
                    GameUtil.setColor(255, 0, 0);
                }
            } else if (i == this.menuCursor.x1) {
                GameUtil.setColor(255, 255, 0);
            } else {
                GameUtil.setColor(0, 0, 0);
            }
            GameUtil.drawScrollingText(this.menuLabels[i], GameUtil.sceneFlag + 37, 50 + i * (GameUtil.graphics.getFont().getHeight() + 10), 17);
            ++i;
        }
    }

    /**
     * Paints the popup page named by GameCanvas.overlayId over a dimmed background. Several pages also
     * advance their overlayCursor.x2 animation here, so painting changes state.
     */
    final void drawOverlay() {
        // The dimming covers a fixed 240 by 320 area rather than the GameUtil screen size, and
        // every page paints on top of it.
        GameUtil.fillRectAlpha(0, 0, 240, 320, 0, 17);
        GameUtil.fillRectColor(0, 0, 240, 320, 2047);
        switch (GameCanvas.overlayId) {
            case 1: {
                GameUtil.getImageWidth(this.game.popupImages[17]);
                GameUtil.drawImageAt(this.game.popupImages[17], 77, 67);
                // Writing 6 here unlocks the key handler for page 1, which ignores keys while x2
                // is below 6.
                this.overlayCursor.x2 = 6;
                // The entry image is 61 + x1, drawn 47 pixels lower for each entry. For example,
                // x1 1 draws image 62 at y 138.
                GameUtil.drawImageIfPresent(this.game.popupImages[61 + this.overlayCursor.x1], 43, 91 + 47 * this.overlayCursor.x1);
                break;
            }
            case 15: 
            case 19: 
            case 20: {
                break;
            }
            case 12: {
                GameUtil.getImageWidth(this.game.popupImages[19]);
                GameUtil.drawImageAt(this.game.popupImages[19], 64, 67);
                // Three icons are drawn 48 pixels apart. The selected one is drawn raised (y 98
                // and 104 against 108 and 112) with the highlight, frame and label images; the
                // others get only the plain background and icon.
                int j = 0;
                while (j < 3) {
                    if (this.overlayCursor.y1 == j) {
                        GameUtil.drawImageIfPresent(this.game.popupImages[9], 54 + j * 48, 98);
                        // x2 cycles 0..8, so x2/3 gives 0..2. The frame image therefore
                        // changes every third paint and steps through images 10..12.
                        GameUtil.drawImageIfPresent(this.game.popupImages[10 + this.overlayCursor.x2 / 3], 56 + j * 48, 121);
                        // Icon cells are 26 by 27 pixels taken from source x 78 + j*26. For
                        // example, j 2 reads from x 130. Page 13 reads the same cell layout
                        // starting at x 0.
                        GameUtil.drawImagePart(61 + j * 48, 104, this.game.popupImages[14], 78 + j * 26, 0, 26, 27);
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 62, 157);
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 62, 186);
                        // The label strip is 15 pixels per icon, so icon 1 shows rows 15..29 of
                        // image 39.
                        GameUtil.drawImagePart(79, 165, this.game.popupImages[39], 0, j * 15, 88, 15);
                        // x2 advances only inside the branch for the selected icon, so it moves
                        // exactly once per paint.
                        this.overlayCursor.x2 = (byte)(this.overlayCursor.x2 + 1);
                        if (this.overlayCursor.x2 > 8) {
                            this.overlayCursor.x2 = 0;
                        }
                    } else {
                        GameUtil.drawImageIfPresent(this.game.popupImages[8], 54 + j * 48, 108);
                        GameUtil.drawImagePart(60 + j * 48, 112, this.game.popupImages[13], 78 + j * 26, 0, 26, 27);
                    }
                    ++j;
                }
                break;
            }
            // Laid out like page 12, but the header is image 26, icon cells start at source x 0,
            // and labels come from image 16 placed relative to sceneFlag.
            case 13: {
                GameUtil.getImageWidth(this.game.popupImages[26]);
                GameUtil.drawImageAt(this.game.popupImages[26], 62, 67);
                int idx = 0;
                while (idx < 3) {
                    if (this.overlayCursor.y1 == idx) {
                        GameUtil.drawImageIfPresent(this.game.popupImages[9], 54 + idx * 48, 98);
                        GameUtil.drawImageIfPresent(this.game.popupImages[10 + this.overlayCursor.x2 / 3], 56 + idx * 48, 121);
                        GameUtil.drawImagePart(61 + idx * 48, 104, this.game.popupImages[14], idx * 26, 0, 26, 27);
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 62, 157);
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 62, 186);
                        GameUtil.drawImagePart(GameUtil.sceneFlag - 44, 165, this.game.popupImages[16], 0, idx * 15, 88, 15);
                        this.overlayCursor.x2 = (byte)(this.overlayCursor.x2 + 1);
                        if (this.overlayCursor.x2 > 8) {
                            this.overlayCursor.x2 = 0;
                        }
                    } else {
                        GameUtil.drawImageIfPresent(this.game.popupImages[8], 54 + idx * 48, 108);
                        GameUtil.drawImagePart(60 + idx * 48, 112, this.game.popupImages[13], idx * 26, 0, 26, 27);
                    }
                    ++idx;
                }
                break;
            }
            // Page 8 paints nothing beyond the dimmed background.
            case 8: {
                break;
            }
            case 6: {
                // A second dim is applied over the first before the counter and arrows are drawn.
                GameUtil.fillRectAlpha(0, 0, 240, 320, 0, 17);
                // The page counter reads "y1+1 / 3", for example "2 / 3" when y1 is 1.
                String text = new StringBuffer(String.valueOf(this.overlayCursor.y1 + 1)).append(" / ").append(3).toString();
                GameUtil.drawText(text, GameUtil.sceneFlag, 216, 2);
                // A negative x2 draws the left-arrow nudge. It counts -1, -2 and then back to
                // 0, as started by the left key.
                if (this.overlayCursor.x2 < 0) {
                    GameUtil.drawImageIfPresent(this.game.popupImages[48], 85, 218);
                    // The same arrow image, drawn through drawImageTransformed, serves as the
                    // right-hand arrow.
                    GameUtil.drawImageTransformed(148, 218, this.game.popupImages[48], 1, 0, 0, 0);
                    this.overlayCursor.x2 = (byte)(this.overlayCursor.x2 - 1);
                    if (this.overlayCursor.x2 < -2) {
                        this.overlayCursor.x2 = 0;
                    }
                } else if (this.overlayCursor.x2 > 0) {
                    GameUtil.drawImageIfPresent(this.game.popupImages[48], 87, 218);
                    GameUtil.drawImageTransformed(150, 218, this.game.popupImages[48], 1, 0, 0, 0);
                    this.overlayCursor.x2 = (byte)(this.overlayCursor.x2 + 1);
                    if (this.overlayCursor.x2 > 2) {
                        this.overlayCursor.x2 = 0;
                    }
                } else {
                    GameUtil.drawImageIfPresent(this.game.popupImages[48], 87, 218);
                    GameUtil.drawImageTransformed(148, 218, this.game.popupImages[48], 1, 0, 0, 0);
                }
                // Header image 31 is drawn only while x1 is below 2.
                if (this.overlayCursor.x1 < 2) {
                    GameUtil.drawImageAt(this.game.popupImages[31], 81, 67);
                }
                GameUtil.setColor(0, 0, 0);
                if (this.overlayCursor.y1 == 0) {
                    GameUtil.setColor(0, 0, 255);
                    GameUtil.drawText("\u5f00\u53d1\u5546\uff1a", 11, 74, 1);
                    GameUtil.setColor(0, 0, 0);
                    GameUtil.drawText("\u67d0\u67d0\u6e38\u620f", 11, 92, 1);
                    GameUtil.drawText("\u5de5\u4f5c\u5ba4", 11, 110, 1);
                    GameUtil.drawText("\u7f51\u5740:", 11, 128, 1);
                    GameUtil.drawText("www.studio.example ", 11, 146, 1);
                    GameUtil.drawText("\u5ba2\u670d\u90ae\u7bb1:", 11, 164, 1);
                    GameUtil.drawText("game@studio.example", 11, 182, 1);
                } else if (this.overlayCursor.y1 == 1) {
                    GameUtil.drawText("\u5ba2\u670d\u7535\u8bdd:", 11, 74, 1);
                    GameUtil.drawText("0000-00000000", 11, 92, 1);
                    GameUtil.drawText("\u67d0\u67d0\u6e38\u620f", 11, 110, 1);
                    GameUtil.drawText("\u5de5\u4f5c\u5ba4", 11, 128, 1);
                    GameUtil.setColor(0, 0, 255);
                    GameUtil.drawText("\u4e3a\u65f6\u5149\u6a31\u82b1\u518c", 11, 146, 1);
                    GameUtil.drawText("-\u9057\u5931\u4e4b\u5fc3\u7684", 11, 164, 1);
                    GameUtil.setColor(0, 0, 0);
                    GameUtil.drawText("\u8f6f\u4ef6\u8457\u4f5c\u6743\u4eba", 11, 182, 1);
                } else if (this.overlayCursor.y1 == 2) {
                    GameUtil.drawText("\u67d0\u67d0\u6e38\u620f", 11, 74, 1);
                    GameUtil.drawText("\u5de5\u4f5c\u5ba4", 11, 92, 1);
                    GameUtil.drawText(",\u65f6\u540c\u8d1f\u8d23\u5904", 11, 110, 1);
                    GameUtil.drawText("\u7406\u672c\u6e38\u620f\u8fd0\u8425", 11, 128, 1);
                    GameUtil.drawText("\u7684\u76f8\u5173\u5ba2\u6237\u670d", 11, 146, 1);
                    GameUtil.drawText("\u52a1\u53ca\u6280\u672f\u652f\u6301", 11, 164, 1);
                    GameUtil.drawText("", 11, 182, 1);
                }
                break;
            }
            case 21: {
                // Five rows are drawn 25 pixels apart. The selected row gets the two frame images
                // and its label from image 53; the others take their label from image 52, 2 pixels
                // lower.
                int row = 0;
                GameUtil.getImageWidth(this.game.popupImages[50]);
                GameUtil.drawImageAt(this.game.popupImages[50], 64, 67);
                while (row < 5) {
                    if (this.optionCursor.x1 == row) {
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 61, 95 + row * 25);
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 61, 123 + row * 25);
                        // Label strips are 18 pixels tall per row. For example, row 3 reads source
                        // y 54 and is drawn at y 175 when selected.
                        GameUtil.drawImagePart(89, 100 + row * 25, this.game.popupImages[53], 0, row * 18, 62, 18);
                    } else {
                        GameUtil.drawImagePart(89, 102 + row * 25, this.game.popupImages[52], 0, row * 18, 62, 18);
                    }
                    ++row;
                }
                break;
            }
            case 11: {
                // count is the number of sub-pages shown in the "y1+1 / count" counter. An entry
                // with count 0 gets no counter and no arrows.
                int count = 0;
                if (this.overlayCursor.x1 == 0) {
                    count = 10;
                } else if (this.overlayCursor.x1 == 1) {
                    count = 3;
                } else if (this.overlayCursor.x1 == 2) {
                    count = 0;
                } else if (this.overlayCursor.x1 == 3) {
                    count = 2;
                } else if (this.overlayCursor.x1 == 4) {
                    count = 0;
                }
                if (count > 0) {
                    String text;
                    GameUtil.fillRectAlpha(0, 0, 240, 320, 0, 17);
                    text = new StringBuffer(String.valueOf(this.overlayCursor.y1 + 1)).append(" / ").append(count).toString();
                    GameUtil.drawText(text, GameUtil.sceneFlag, 216, 2);
                    // The arrow nudge runs as on page 6: a negative x2 counts down to -2 and a
                    // positive x2 counts up to 2 before returning to 0.
                    if (this.overlayCursor.x2 < 0) {
                        GameUtil.drawImageIfPresent(this.game.popupImages[48], 85, 218);
                        GameUtil.drawImageTransformed(148, 218, this.game.popupImages[48], 1, 0, 0, 0);
                        this.overlayCursor.x2 = (byte)(this.overlayCursor.x2 - 1);
                        if (this.overlayCursor.x2 < -2) {
                            this.overlayCursor.x2 = 0;
                        }
                    } else if (this.overlayCursor.x2 > 0) {
                        GameUtil.drawImageIfPresent(this.game.popupImages[48], 87, 218);
                        GameUtil.drawImageTransformed(150, 218, this.game.popupImages[48], 1, 0, 0, 0);
                        this.overlayCursor.x2 = (byte)(this.overlayCursor.x2 + 1);
                        if (this.overlayCursor.x2 > 2) {
                            this.overlayCursor.x2 = 0;
                        }
                    } else {
                        GameUtil.drawImageIfPresent(this.game.popupImages[48], 87, 218);
                        GameUtil.drawImageTransformed(148, 218, this.game.popupImages[48], 1, 0, 0, 0);
                    }
                }
                // The header slot per entry is 36 or 37 for entries 0 and 1, then 38, 46 and 47.
                // These are the slots page 5's confirm loads (36 + x1 for entries below 3, 43 + x1
                // otherwise).
                if (this.overlayCursor.x1 < 2) {
                    GameUtil.drawImageAt(this.game.popupImages[36 + this.overlayCursor.x1], 81, 67);
                } else if (this.overlayCursor.x1 == 2) {
                    GameUtil.drawImageAt(this.game.popupImages[38], 79, 67);
                } else if (this.overlayCursor.x1 == 3) {
                    GameUtil.drawImageAt(this.game.popupImages[46], 79, 67);
                } else {
                    GameUtil.drawImageAt(this.game.popupImages[47], 70, 67);
                }
                GameUtil.setColor(0, 0, 0);
                // Entry 0 has text for y1 0..9, matching its count of 10. Lines are 18 pixels
                // apart, and the start y varies per sub-page.
                if (this.overlayCursor.x1 == 0) {
                    if (this.overlayCursor.y1 == 0) {
                        GameUtil.setColor(0, 0, 255);
                        GameUtil.drawText("1. \u6e38\u620f\u4ecb\u7ecd", 11, 79, 1);
                        GameUtil.setColor(0, 0, 0);
                        GameUtil.drawText("", 11, 97, 1);
                        GameUtil.drawText("-\u65f6\u5149\u6a31\u82b1\u518c\u662f\u4e00\u6b3e\u7f8e\u5c11", 11, 115, 1);
                        GameUtil.drawText("\u5973\u604b\u7231\u6e38\u620f\uff0c\u4ee5\u6821\u56ed\u604b\u7231", 11, 133, 1);
                        GameUtil.drawText("\u4e3a\u9898\u6750\u52a0\u5165\u4e86\u65f6\u95f4\u65c5\u884c\u8981", 11, 151, 1);
                        GameUtil.drawText("\u7d20\u7684\u795e\u5947\u7231\u60c5\u6545\u4e8b\u3002", 11, 169, 1);
                    } else if (this.overlayCursor.y1 == 1) {
                        GameUtil.setColor(0, 0, 255);
                        GameUtil.drawText("2. \u4e3b\u4eba\u516c", 11, 69, 1);
                        GameUtil.drawText("", 11, 87, 1);
                        GameUtil.setColor(0, 0, 0);
                        GameUtil.drawText("-\u695a\u5e0c\u57ce:", 11, 105, 1);
                        GameUtil.drawText("\u8be5\u6e38\u620f\u7684\u4e3b\u4eba\u516c\u559c\u6b22\u7167\u76f8", 11, 123, 1);
                        GameUtil.drawText("\u7684\u4e8c\u5341\u4e00\u5c81\u5927\u5b66\u751f\u3002\u62e5\u6709", 11, 141, 1);
                        GameUtil.drawText("\u8ba9\u65f6\u95f4\u9759\u6b62\u7684\u80fd\u529b\u3002\u53ef\u662f", 11, 159, 1);
                        GameUtil.drawText("\u4e00\u6b21\u5076\u7136\u95f4\u88ab\u5e26\u5230\u4e86\u4e09\u5e74", 11, 177, 1);
                        GameUtil.drawText("\u524d\u7684\u9ad8\u4e2d\u65f6\u4ee3\u3002", 11, 195, 1);
                    } else if (this.overlayCursor.y1 == 2) {
                        GameUtil.drawText("-\u8c22\u6653\u590f:", 11, 84, 1);
                        GameUtil.drawText("\u662f\u5e0c\u57ce\u7684\u59b9\u59b9\u5e0c\u4e91\u7684\u597d\u670b", 11, 102, 1);
                        GameUtil.drawText("\u53cb\uff0c\u4ece\u5c0f\u6697\u604b\u5e0c\u57ce\u3002\u4e0e\u5e0c", 11, 120, 1);
                        GameUtil.drawText("\u57ce\u5728\u540c\u4e00\u6240\u5927\u5b66\u3002\u603b\u662f\u628a", 11, 138, 1);
                        GameUtil.drawText("\u4e8b\u60c5\u641e\u7838\u7684\u53ef\u7231\u5973\u751f\u3002", 11, 156, 1);
                    } else if (this.overlayCursor.y1 == 3) {
                        GameUtil.drawText("-\u5f20\u91c7\u82af:", 11, 79, 1);
                        GameUtil.drawText("\u5e0c\u57ce\u5728\u65f6\u95f4\u65c5\u884c\u4e2d\u9047\u5230\u7684", 11, 97, 1);
                        GameUtil.drawText("\u5973\u5b69\u3002\u6709\u7740\u7f8e\u4e3d\u7684\u5916\u8868\u548c", 11, 115, 1);
                        GameUtil.drawText("\u77eb\u5065\u7684\u8eab\u624b\u3002\u51fa\u4e8e\u67d0\u4e9b\u539f", 11, 133, 1);
                        GameUtil.drawText("\u56e0\u5bf9\u5e0c\u57ce\u8868\u73b0\u51fa\u975e\u5e38\u5f3a\u70c8", 11, 151, 1);
                        GameUtil.drawText("\u7684\u654c\u610f\u3002", 11, 169, 1);
                    } else if (this.overlayCursor.y1 == 4) {
                        GameUtil.drawText("-\u5b63\u96ea\u7433:", 11, 79, 1);
                        GameUtil.drawText("\u5e0c\u57ce\u7684\u4e2d\u5b66\u540c\u5b66\uff0c\u540c\u65f6\u4e5f", 11, 97, 1);
                        GameUtil.drawText("\u662f\u4ed6\u7684\u521d\u604b\uff0c\u62d2\u7edd\u4e86\u5e0c\u57ce", 11, 115, 1);
                        GameUtil.drawText("\u7684\u544a\u767d\u800c\u88ab\u5e0c\u57ce\u6240\u6028\u6068\u3002", 11, 133, 1);
                        GameUtil.drawText("\u9ad8\u4e2d\u540e\u53c8\u83ab\u540d\u5947\u5999\u7684\u60f3\u63a5", 11, 151, 1);
                        GameUtil.drawText("\u8fd1\u5e0c\u57ce\u3002", 11, 169, 1);
                    } else if (this.overlayCursor.y1 == 5) {
                        GameUtil.setColor(0, 0, 255);
                        GameUtil.drawText("3. \u8bcd\u6c47\u8bf4\u660e", 11, 69, 1);
                        GameUtil.setColor(0, 0, 0);
                        GameUtil.drawText("", 11, 87, 1);
                        GameUtil.drawText("-\u65f6\u95f4\u9759\u6b62", 11, 105, 1);
                        GameUtil.drawText("\u4e00\u79cd\u8ba9\u65f6\u95f4\u9759\u6b62\u7684\u80fd\u529b\u4f7f", 11, 123, 1);
                        GameUtil.drawText("\u7528\u8005\u80fd\u518d\u9759\u6b62\u7684\u65f6\u95f4\u91cc\u968f", 11, 141, 1);
                        GameUtil.drawText("\u610f\u884c\u52a8\u3002", 11, 159, 1);
                        GameUtil.drawText("", 11, 177, 1);
                        GameUtil.drawText("-\u65f6\u95f4\u8df3\u8f6c", 11, 195, 1);
                    } else if (this.overlayCursor.y1 == 6) {
                        GameUtil.drawText("\u53ef\u4ee5\u5229\u7528\u65f6\u95f4\u8bb0\u5fc6\u70b9\u56de\u5230", 11, 69, 1);
                        GameUtil.drawText("\u81ea\u5df1\u8bb0\u5fc6\u4e2d\u7684\u67d0\u4e2a\u65f6\u95f4\u70b9", 11, 87, 1);
                        GameUtil.drawText("\u7684\u80fd\u529b\u3002", 11, 105, 1);
                        GameUtil.drawText("", 11, 123, 1);
                        GameUtil.drawText("-\u65f6\u95f4\u65c5\u884c", 11, 141, 1);
                        GameUtil.drawText("\u6700\u5f3a\u7684\u65f6\u95f4\u80fd\u529b\u53ef\u4ee5\u7269\u7406", 11, 159, 1);
                        GameUtil.drawText("\u6027\u7684\u79fb\u52a8\u5230\u672a\u66fe\u7ecf\u5386\u8fc7\u7684", 11, 177, 1);
                        GameUtil.drawText("\u65f6\u7a7a\u7684\u3002", 11, 195, 1);
                    } else if (this.overlayCursor.y1 == 7) {
                        GameUtil.drawText("-\u65f6\u95f4\u7a7f\u8d8a", 11, 69, 1);
                        GameUtil.drawText("\u56e0\u5916\u90e8\u539f\u56e0\u800c\u975e\u81ea\u8eab\u610f\u613f", 11, 87, 1);
                        GameUtil.drawText("\u8131\u79bb\u539f\u6765\u65f6\u95f4\u8fdb\u5165\u53e6\u4e00\u4e2a", 11, 105, 1);
                        GameUtil.drawText("\u65f6\u95f4\u6bb5\u3002", 11, 123, 1);
                        GameUtil.drawText("", 11, 141, 1);
                        GameUtil.drawText("-\u65f6\u95f4\u8bb0\u5fc6", 11, 159, 1);
                        GameUtil.drawText("\u4ee4\u4eba\u5370\u8c61\u6df1\u523b\u7684\u8bb0\u5fc6\u3002\u901a", 11, 177, 1);
                        GameUtil.drawText("\u8fc7\u56de\u5fc6\u8fd9\u4e9b\u8bb0\u5fc6\u80fd\u8ba9\u65f6\u95f4", 11, 195, 1);
                    } else if (this.overlayCursor.y1 == 8) {
                        GameUtil.drawText("\u80fd\u529b\u8005\u8df3\u8f6c\u5230\u8fc7\u53bb\u7684\u65f6\u95f4", 11, 69, 1);
                        GameUtil.drawText("\u6bb5\u3002", 11, 87, 1);
                        GameUtil.drawText("", 11, 105, 1);
                        GameUtil.drawText("-\u65f6\u95f4\u8bb0\u5fc6\u70b9", 11, 123, 1);
                        GameUtil.drawText("\u5e2e\u52a9\u65f6\u95f4\u80fd\u529b\u8005\u56de\u5fc6\u8d77\u8fc7", 11, 141, 1);
                        GameUtil.drawText("\u53bb\u8bb0\u5fc6\u7684\u7279\u6b8a\u7269\u54c1\u3002", 11, 159, 1);
                        GameUtil.drawText("", 11, 177, 1);
                        GameUtil.drawText("-\u65f6\u95f4\u9a73\u8bba", 11, 195, 1);
                    } else if (this.overlayCursor.y1 == 9) {
                        GameUtil.drawText("\u4f5c\u4e3a\u65f6\u95f4\u65c5\u884c\u77db\u76fe\u7684\u77e5\u8bc6", 11, 69, 1);
                        GameUtil.drawText("\u7406\u8bba\u3002", 11, 87, 1);
                        GameUtil.drawText("", 11, 105, 1);
                        GameUtil.drawText("", 11, 123, 1);
                        GameUtil.drawText("", 11, 141, 1);
                        GameUtil.drawText("", 11, 159, 1);
                        GameUtil.drawText("", 11, 177, 1);
                        GameUtil.drawText("", 11, 195, 1);
                    }
                    // The break leaves the page switch, so later entry checks are skipped once
                    // entry 0 is drawn.
                    break;
                }
                // Entry 1 has text for y1 0..2, matching its count of 3.
                if (this.overlayCursor.x1 == 1) {
                    if (this.overlayCursor.y1 == 0) {
                        GameUtil.setColor(0, 0, 255);
                        GameUtil.drawText("1.\u4f7f\u7528\u952e", 11, 69, 1);
                        GameUtil.setColor(0, 0, 0);
                        GameUtil.drawText("", 11, 87, 1);
                        GameUtil.drawText("- \u79fb\u52a8:\u65b9\u5411\u952e, 2(\u4e0a),", 11, 105, 1);
                        GameUtil.drawText("  4(\u5de6), 6(\u53f3), 8(\u4e0b)", 11, 123, 1);
                        GameUtil.drawText("- \u9009\u62e9,\u8fd0\u884c:5(\u786e\u5b9a\u952e) ", 11, 141, 1);
                        GameUtil.drawText("- \u53d6\u6d88,\u8fd4\u56de: \u53f3\u8f6f\u952e", 11, 159, 1);
                        GameUtil.drawText("- \u4e0b\u4e00\u5bf9\u8bdd: 6(\u53f3)", 11, 177, 1);
                        GameUtil.drawText("- \u4e0a\u4e00\u5bf9\u8bdd: 4(\u5de6)", 11, 195, 1);
                    } else if (this.overlayCursor.y1 == 1) {
                        GameUtil.drawText("- \u83dc\u5355: \u5de6\u8f6f\u952e", 11, 69, 1);
                        GameUtil.drawText("", 11, 87, 1);
                        GameUtil.drawText("- \u8df3\u8fc7: #", 11, 105, 1);
                        GameUtil.drawText("", 11, 123, 1);
                        GameUtil.setColor(0, 0, 255);
                        GameUtil.drawText("2.\u6e38\u620f\u7ed3\u6784", 11, 141, 1);
                        GameUtil.setColor(0, 0, 0);
                        GameUtil.drawText("", 11, 159, 1);
                        GameUtil.drawText("-\u60c5\u8282\u7ae0\u8282:", 11, 177, 1);
                        GameUtil.drawText("\u672c\u6e38\u620f\u4e3a\u300a\u65f6\u5149\u6a31\u82b1\u518c\u300b", 11, 195, 1);
                    } else if (this.overlayCursor.y1 == 2) {
                        GameUtil.drawText("\u7684\u7b2c\u4e00\u7ae0\u8282-\u9057\u5931\u4e4b\u5fc3\u3002", 11, 69, 1);
                        GameUtil.drawText("", 11, 87, 1);
                        GameUtil.setColor(0, 0, 255);
                        GameUtil.drawText("3.\u4fdd\u5b58", 11, 105, 1);
                        GameUtil.setColor(0, 0, 0);
                        GameUtil.drawText("-\u672c\u6e38\u620f\u5728\u6e38\u620f\u8fdb\u884c\u65f6\u53ef", 11, 123, 1);
                        GameUtil.drawText("\u4ee5\u901a\u8fc7\u83dc\u5355\u4e2d\u7684\u4fdd\u5b58\u9009\u9879", 11, 141, 1);
                        GameUtil.drawText("\u8fdb\u884c\u4fdd\u5b58\u3002", 11, 159, 1);
                        GameUtil.drawText("", 11, 177, 1);
                        GameUtil.drawText("", 11, 195, 1);
                    }
                    break;
                }
                // Entry 2 shows only etcImages[3], which page 5 loaded for that entry.
                if (this.overlayCursor.x1 == 2) {
                    GameUtil.drawImageIfPresent(this.game.etcImages[3], 41, 94);
                    break;
                }
                if (this.overlayCursor.x1 == 3) {
                    if (this.overlayCursor.y1 != 0) {
                        if (this.overlayCursor.y1 != 1) break;
                        GameUtil.setColor(0, 0, 255);
                        break;
                    }
                    GameUtil.setColor(0, 0, 255);
                    break;
                }
                break;
            }
            case 5: {
                int idx;
                // Image 24 is the page title that row 4 of page 21 loaded when opening this page.
                GameUtil.drawImageAt(this.game.popupImages[24], 76, 66);
                idx = 0;
                while (idx < 2) {
                    // Two rows 25 pixels apart. The selected row uses arrowImages[1] with 20-pixel
                    // cells; the other row uses arrowImages[0] with 18-pixel cells.
                    if (this.overlayCursor.x1 == idx) {
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 61, 95 + idx * 25);
                        GameUtil.drawImageIfPresent(this.game.popupImages[15], 61, 123 + idx * 25);
                        GameUtil.drawImagePart(72, 100 + idx * 25, this.game.arrowImages[1], 0, idx * 20, 90, 20);
                    } else {
                        GameUtil.drawImagePart(78, 102 + idx * 25, this.game.arrowImages[0], 0, idx * 18, 77, 18);
                    }
                    ++idx;
                }
                break;
            }
            case 7: {
                GameResources exitScreen = this.game.introScene;
                // Page 7 draws straight on the GameUtil Graphics, using the introScene's own
                // screen size for the fill and anchors.
                Graphics g = GameUtil.graphics;
                g.setColor(0);
                g.fillRect(0, 0, exitScreen.screenWidth, exitScreen.screenHeight);
                switch (exitScreen.exitStep) {
                    case 0: {
                        // The exitScreen's images are loaded lazily when first painted. The null
                        // check on exitImage stands in for all of them.
                        if (exitScreen.exitImage == null) {
                            exitScreen.loadButtons();
                        }
                        g.setColor(0xFFFFFF);
                        // Anchor 17 is HCENTER|TOP, so the prompt is centred 10 pixels above
                        // mid-screen.
                        g.drawString("\u786e\u5b9a\u9000\u51fa", exitScreen.screenWidth / 2, exitScreen.screenHeight / 2 - 10, 17);
                        // Anchors 36 (LEFT|BOTTOM) and 40 (RIGHT|BOTTOM) pin the two soft-key
                        // buttons to the bottom corners.
                        g.drawImage(exitScreen.buttonImages[0], 0, exitScreen.screenHeight, 36);
                        g.drawImage(exitScreen.buttonImages[1], exitScreen.screenWidth, exitScreen.screenHeight, 40);
                        break;
                    }
                    case 1: {
                        // Step 1 has no null check, so its images must already have been loaded by
                        // an earlier paint of step 0 or of page 3. Anchor 3 centres exitImage on
                        // the screen.
                        g.drawImage(exitScreen.exitImage, exitScreen.screenWidth / 2, exitScreen.screenHeight / 2, 3);
                        g.drawImage(exitScreen.buttonImages[3], 0, exitScreen.screenHeight, 36);
                        g.drawImage(exitScreen.buttonImages[2], exitScreen.screenWidth, exitScreen.screenHeight, 40);
                    }
                }
                break;
            }
            case 3: {
                GameResources intro = this.game.introScene;
                Graphics g = GameUtil.graphics;
                // Page 3 loads introScene's images on first paint, using the same exitImage check
                // as page 7.
                if (intro.exitImage == null) {
                    intro.loadButtons();
                }
                g.setColor(0);
                g.fillRect(0, 0, intro.screenWidth, intro.screenHeight);
                g.drawImage(intro.exitImage, intro.screenWidth / 2, intro.screenHeight / 2, 3);
                // The button images are swapped relative to page 7 step 0: button 1 sits at the
                // left corner and button 0 at the right.
                g.drawImage(intro.buttonImages[1], 0, intro.screenHeight, 36);
                g.drawImage(intro.buttonImages[0], intro.screenWidth, intro.screenHeight, 40);
                break;
            }
            case 4: {
                GameUtil.drawImageAt(this.game.popupImages[20], 80, 67);
                // Two frame images mark the selected row at 95 + x1*25 and 123 + x1*25, so row 1
                // is framed at y 120 and 148.
                GameUtil.drawImageIfPresent(this.game.popupImages[15], 61, 95 + this.overlayCursor.x1 * 25);
                GameUtil.drawImageIfPresent(this.game.popupImages[15], 61, 123 + this.overlayCursor.x1 * 25);
                // This dim is drawn after the frames and before the labels and values, so the
                // frames sit under it.
                GameUtil.fillRectAlpha(0, 0, 240, 320, 0, 17);
                GameUtil.drawImageTopLeft(this.game.configImages[1], 90, 100, 2);
                GameUtil.drawImageTopLeft(this.game.configImages[0], 90, 125, 2);
                // The row-1 value image is 2 + sideIndex, which is configImages 2 or 3.
                GameUtil.drawImageTopLeft(this.game.configImages[2 + this.game.sideIndex], 146, 125, 2);
                if (this.overlayCursor.x1 == 0) {
                    // The row-0 value image is 4 + choice, which is configImages 4, 5 or 6. It is
                    // drawn the same way whichever row is selected.
                    GameUtil.drawImageTopLeft(this.game.configImages[4 + this.game.choice], 146, 100, 2);
                    break;
                }
                GameUtil.drawImageTopLeft(this.game.configImages[4 + this.game.choice], 146, 100, 2);
            }
        }
    }

    /**
     * Scrolls a block of story text up a black screen, 3 pixels per call, driven by the canvas's
     * blinkTick. Once the tick reaches 190 it asks for mode 3 and the title menu.
     */
    final void drawCredits() {
        String[] credits = new String[]{"\u56de\u5230\u4eba\u751f\u4e2d\u6700\u4f24\u75db\u7684\u9ad8", "",
                "\u4e2d\u65f6\u4ee3\u7684\u695a\u5e0c\u57ce\u5f00\u59cb\u4e86", "",
                "\u5bfb\u627e\u5b88\u62a4\u5929\u4f7f\u7684\u5192\u9669\u3002", "",
                "\u5f20\u91c7\u82af\u4e3a\u4f55\u5bf9\u695a\u5e0c\u57ce\u62f3", "",
                "\u811a\u76f8\u52a0\u5462\uff1f\u800c\u4e00\u76f4\u966a\u4f34", "",
                "\u5728\u695a\u5e0c\u57ce\u8eab\u8fb9\u7684\u8c22\u6653\u590f", "",
                "\u662f\u4e0d\u662f\u90a3\u4e2a\u62ef\u6551\u5e0c\u57ce\u7684", "",
                "\u4eba\uff1f\u8fd8\u6709\u5e0c\u57ce\u7684\u521d\u604b\uff0c", "",
                "\u5b63\u96ea\u7433\u7684\u51fa\u73b0\u662f\u5426\u80fd\u6539", "",
                "\u53d8\u5e0c\u57ce\u7684\u9ad8\u4e2d\u751f\u6d3b\uff1f\u656c", "",
                "\u8bf7\u671f\u5f85\u65f6\u5149\u6a31\u82b1\u518c\u7b2c\u4e8c", "", "\u90e8\u3002", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", ""};
        // The full screen is cleared to black each call, so no earlier frame shows through the
        // scrolling text.
        GameUtil.fillRectColor(0, 0, GameUtil.screenWidth, GameUtil.screenHeight, 0);
        GameUtil.setColor(255, 255, 255);
        int i = 0;
        // The loop draws 56 entries, so the array must keep at least 56 strings. Empty strings
        // serve as blank lines that space out the text.
        while (i < 56) {
            // Line i is drawn at y = 320 - blinkTick*3 + i*12. At blinkTick 100, line 0 is at y 20 and
            // line 10 is at y 140.
            GameUtil.drawText(credits[i], GameUtil.sceneFlag, 320 - this.game.blinkTick * 3 + i * 12, 2);
            ++i;
        }
        this.game.blinkTick++;
        // At blinkTick 190 the offset is -570, so the last line (i = 55) is at y 90. After that point
        // the scene is left.
        if (this.game.blinkTick >= 190) {
            // Any positive wipeStep is cleared to 0. Zero or negative values are left as they are.
            if (this.game.wipeStep > 0) {
                this.game.wipeStep = 0;
            }
            // The exit request is written again on every call while blinkTick stays at 190 or
            // above, until the mode change takes effect.
            this.game.activeScript.eventId = 0;
            this.game.nextMode = 3;
            this.game.inputHandler.nextMenuScreen = 0;
        }
    }
}
