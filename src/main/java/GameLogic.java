final class GameLogic
{
    private GameCanvas game;
    Bounds state;
    short[] slotStates;

    public GameLogic(final GameCanvas game) {
        this.state = new Bounds(this);
        this.slotStates = new short[9];
        this.game = game;
    }

    /**
     * -7 cancels and -5 advances the phase in state.clawPhase, both only while it is below 3; the other
     * keys do nothing.
     */
    final void handleKey(final int n) {
        switch (n) {
            case GameCanvas.KEY_SOFT2:
                if (this.state.clawPhase < 3) {
                    SoundPlayer.looping = false;
                    SoundPlayer.stopCurrent();
                    this.game.fadePhase = 1;
                    this.game.fadeLevel = 31;
                    // In busy mode cancelling loads state 98 at once; otherwise fadeTarget is set
                    // to 9.
                    if (this.game.busy) {
                        this.game.fadeTarget = 1;
                        this.game.loadGame(98);
                    } else {
                        this.game.fadeTarget = 9;
                    }
                    return;
                }
                break;
            case GameCanvas.KEY_FIRE:
                if (this.state.clawPhase < 3) {
                    ++this.state.clawPhase;
                    boolean hitFound = false;
                    // Reaching phase 3 by key runs the same hit test as update, playing E16 on a
                    // hit and E05 on a miss; earlier phases play E15 looping.
                    if (this.state.clawPhase == 3) {
                        for (int i = 0; i < 9; ++i) {
                            // Cell i is column i % 3 and row i / 3. A hit needs clawX in 28 + 78c to
                            // 46 + 78c and clawY in 55 + 60r to 59 + 60r, so cell 4 hits for clawX
                            // 106–124 and clawY 115–119.
                            if (this.slotStates[i] >= 0 && this.state.clawX >= 28 + i % 3 * 78 && this.state.clawX + 12 <= 58 + i % 3 * 78 && this.state.clawY >= 55 + i / 3 * 60 && this.state.clawY + 12 <= 71 + i / 3 * 60) {
                                // Gives 2i + 15 + grabStep / 6, so cell 4 becomes 23 at grabStep 3 and
                                // 24 at grabStep 6. Values reach 32, which must exist in miniImages.
                                this.slotStates[i] = (short)((i << 1) + 15 + this.state.grabStep / 6);
                                hitFound = true;
                                break;
                            }
                        }
                        if (hitFound) {
                            SoundPlayer.playSound("E16.mmf", false);
                        } else {
                            SoundPlayer.playSound("E05.mmf", false);
                        }
                    } else {
                        SoundPlayer.playSound("E15.mmf", true);
                    }
                    return;
                }
                break;
            case GameCanvas.KEY_DOWN:
                return;
            case GameCanvas.KEY_UP:
                return;
            case GameCanvas.KEY_NUM0:
                return;
        }
    }

    /**
     * One tick of the phase machine in state.clawPhase. Phase 1 raises clawX to 212, 2 lowers clawY to
     * 38, 3 runs the grab counter, 5 raises clawY to 191, 4 lowers clawX to 14, 6 pauses, and 0
     * idles.
     */
    final void update() {
        // animFrame cycles 0–11; the blink tests in render use periods 4 and 6, which both divide
        // 12.
        if (++this.game.animFrame > 11) {
            this.game.animFrame = 0;
        }
        if (this.state.clawPhase == 1) {
            // The targets 14/212 and 38/191 differ by 198 and 153, both multiples of 3, so 3-step
            // moves land on them exactly. A start value off that grid would never match these
            // equality tests.
            if (this.state.clawX == 212) {
                this.state.clawPhase = 2;
            }
            if (this.state.clawX < 212) {
                this.state.clawX += 3;
                return;
            }
        }
        else if (this.state.clawPhase == 2) {
            if (this.state.clawY == 38) {
                this.state.clawPhase = 3;
                SoundPlayer.playSound("E16.mmf", false);
            }
            if (this.state.clawY > 38) {
                this.state.clawY -= 3;
                return;
            }
        }
        else if (this.state.clawPhase == 3) {
            // grabStep counts from 1 to 13 in phase 3, then resets and the retreat begins.
            if (++this.state.grabStep > 13) {
                this.state.grabStep = 0;
                this.state.clawPhase = 5;
                SoundPlayer.playSound("E15.mmf", true);
            }
            boolean hitFound = false;
            for (int i = 0; i < 9; ++i) {
                if (this.slotStates[i] >= 0) {
                    // Hits are tested at grabStep 3 and 6, and the catch itself only at grabStep 9.
                    if (this.state.grabStep == 3 || this.state.grabStep == 6) {
                        if (this.state.clawX >= 28 + i % 3 * 78 && this.state.clawX + 12 <= 58 + i % 3 * 78 && this.state.clawY >= 55 + i / 3 * 60 && this.state.clawY + 12 <= 71 + i / 3 * 60) {
                            this.slotStates[i] = (short)((i << 1) + 15 + this.state.grabStep / 6);
                            hitFound = true;
                            break;
                        }
                    }
                    else if (this.state.grabStep == 9 && this.state.clawX >= 28 + i % 3 * 78 && this.state.clawX + 12 <= 58 + i % 3 * 78 && this.state.clawY >= 55 + i / 3 * 60 && this.state.clawY + 12 <= 71 + i / 3 * 60) {
                        // A caught cell goes to -1, which hit tests and render skip from then on.
                        this.slotStates[i] = -1;
                        this.state.clawPhase = 6;
                        --this.game.prizeStock[i];
                        // put the caught item into the first free slot
                        int j = 0;
                        // If all 100 slots are taken nothing is added, but the cell is still
                        // emptied and its prizeStock entry lowered.
                        while (j < 100) {
                            if (this.game.inventory[j] != -1) {
                                ++j;
                            }
                            else {
                                this.game.inventory[j] = i + 23;
                                // Cell 3 yields 26, which is swapped for 45 when
                                // activeScript.eventId is above 94.
                                if (this.game.inventory[j] == 26 && this.game.activeScript.eventId > 94) {
                                    this.game.inventory[j] = 45;
                                    break;
                                }
                                break;
                            }
                        }
                        SoundPlayer.playSound("E17.mmf", false);
                    }
                }
            }
            // A miss at grabStep 6 jumps to 12, skipping the catch test; two more ticks then end the
            // grab.
            if (this.state.grabStep == 6 && !hitFound) {
                this.state.grabStep = 12;
            }
        }
        else if (this.state.clawPhase == 5) {
            if (this.state.clawY == 191) {
                this.state.clawPhase = 4;
                SoundPlayer.playSound("E15.mmf", true);
            }
            if (this.state.clawY < 191) {
                this.state.clawY += 3;
                return;
            }
        }
        else if (this.state.clawPhase == 4) {
            if (this.state.clawX == 14) {
                SoundPlayer.looping = false;
                SoundPlayer.stopCurrent();
                if (this.game.busy) {
                    final SaveData saveData = new SaveData();
                    final String storeName = "Secret2_temp2.sav";
                    // The temp store must already hold a record, since readStore returns null
                    // otherwise. Loading first keeps every field except counters and tools as
                    // stored.
                    final byte[] store = SaveStore.readStore(storeName);
                    saveData.load(store, 0);
                    System.arraycopy(this.game.inventory, 0, saveData.heldItems, 0, 100);
                    System.arraycopy(this.game.prizeStock, 0, saveData.prizeStock, 0, 9);
                    saveData.save(store, 0);
                    SaveStore.writeStore(storeName, store);
                    this.game.fadePhase = 1;
                    this.game.fadeLevel = 31;
                    this.game.fadeTarget = 1;
                    this.game.loadGame(98);
                }
                // Back to idle, so key -5 can start a new run.
                this.state.clawPhase = 0;
            }
            if (this.state.clawX > 14) {
                this.state.clawX -= 3;
                return;
            }
        }
        else if (this.state.clawPhase == 6 && ++this.state.pauseTicks > 20) {
            this.state.pauseTicks = 0;
            this.state.clawPhase = 3;
        }
    }

    final void render() {
        // array[i] equals i, so a cell still holding its own index draws itemIcons[i], while
        // other values pick a miniImages frame.
        final short[] array = new short[9];
        array[1] = 1;
        array[2] = 2;
        array[3] = 3;
        array[4] = 4;
        array[5] = 5;
        array[6] = 6;
        array[7] = 7;
        array[8] = 8;
        GraphicsUtil.drawImageTopLeft(this.game.miniImages[0], 0, 0);
        if (this.game.busy) {
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[10], 198, 251);
        }
        else {
            GraphicsUtil.drawImageRegion(215, 251, this.game.miniImages[10], 17, 0, 13, 9);
        }
        if (this.game.animFrame % 4 < 2) {
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[8], 60, 2);
        }
        for (int i = 0; i < 9; ++i) {
            if (this.slotStates[i] >= 0 && array[i] == this.slotStates[i]) {
                GraphicsUtil.drawImageTopLeft(this.game.itemIcons[this.slotStates[i]], 9 + i % 3 * 78, 24 + i / 3 * 60);
            }
            else if (this.slotStates[i] >= 0) {
                GraphicsUtil.drawImageTopLeft(this.game.miniImages[this.slotStates[i]], 9 + i % 3 * 78, 24 + i / 3 * 60);
            }
        }
        GraphicsUtil.drawImageWithAlpha(this.game.miniImages[9], 0, 32, 10);
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                GraphicsUtil.drawImageTopLeft(this.game.miniImages[1], 26 + j * 78, 55 + i * 60);
            }
        }
        GraphicsUtil.drawImageTopLeft(this.game.miniImages[4], this.state.clawX - 219, this.state.clawY + 16);
        // Frame by grabStep value: 0–2 and 12–13 draw image 5, 6–8 draw image 7, and 3–5 and 9–11
        // draw image 6.
        if (this.state.grabStep < 3 || (this.state.grabStep > 11 && this.state.grabStep < 14)) {
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[5], this.state.clawX - 13, this.state.clawY);
        }
        else if (this.state.grabStep >= 6 && (this.state.grabStep <= 8 || this.state.grabStep >= 12)) {
            if (this.state.grabStep < 9) {
                GraphicsUtil.drawImageTopLeft(this.game.miniImages[7], this.state.clawX - 13, this.state.clawY - 5);
            }
        }
        else {
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[6], this.state.clawX - 13, this.state.clawY - 3);
        }
        if (this.state.clawPhase == 6) {
            int j;
            // Phase 6 starts only on a hit and nothing moves during it, so j stops on the caught
            // cell and stays below 9.
            for (j = 0; j < 9 && (this.state.clawX < 28 + j % 3 * 78 || this.state.clawX + 12 > 58 + j % 3 * 78 || this.state.clawY < 55 + j / 3 * 60 || this.state.clawY + 12 > 71 + j / 3 * 60); ++j) {}
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[12], 92, 63);
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[13], 78, 61);
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[13], 50, 79);
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[13], 168, 78);
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[14], 69, 78);
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[14], 146, 72);
            GraphicsUtil.drawImageTopLeft(this.game.miniImages[11], 52, 98);
            GraphicsUtil.drawImageTopLeft(this.game.menuImages[5], 84, 128);
            GraphicsUtil.drawImageTopLeft(this.game.itemIcons[array[j]], 86, 130);
        }
        for (int i = 0; i < 3; ++i) {
            // Only while state.clawPhase is 0–2 does one of the three marks blink; later phases show
            // all three steady.
            if (i == this.state.clawPhase && this.game.animFrame % 6 < 3) {
                GraphicsUtil.drawImageTopLeft(this.game.miniImages[2], 31 + i * 62, 265);
            }
            else {
                GraphicsUtil.drawImageTopLeft(this.game.miniImages[3], 31 + i * 62, 265);
            }
        }
    }
}
