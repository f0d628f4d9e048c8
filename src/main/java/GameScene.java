/*
 * Runs the title, main-menu and popup screens. It animates falling particles, steps the screen
 * fade, draws the menu buttons and the intro screen, draws each popup overlay, and scrolls the
 * closing text. GameCanvas.overlayId is static and picks which popup both handleKey and
 * drawOverlay serve. The two methods work in turns: handleKey changes cursor and canvas state on a
 * key press, and the draw methods step short animation counters once per frame. All game state
 * (fade, settings, saveData, image arrays) lives on the owning canvas. The three Quad cursors are
 * shared between overlays, and each overlay gives their fields its own meaning.
 */
import javax.microedition.lcdui.Graphics;

// 游戏场景

final class GameScene {

    /**
     * Owning canvas; every method reads and writes shared game state through it, including fade
     * fields, settings, saveData, dialog ids and the image arrays that overlays load and release.
     */
    GameCanvas canvas;

    // 主菜单按钮坐标
    private int[][] btnXs = {{46, 65, 99, 125, 123}, {0, 15, 51, 81, 110}, {0, 26, 69, 103, 119}, {11, 29, 39, 79, 111}, {95, 99, 201, 82, 101}};
    /**
     * Each row of btnXs and btnYs is one menu button and each column one animation frame: column 0
     * is the idle position and columns 1 to 4 are the press-animation positions. drawMenu indexes
     * the rows with i from 0 to 3 and the columns with menuCursor.x2.
     */
    private int[][] btnYs = {{102, 91, 63, 61, 77}, {126, 117, 100, 79, 67}, {161, 138, 121, 96, 76}, {215, 187, 173, 136, 121}, {234, 224, 219, 174, 117}};
    int menuScreen;
    /**
     * updateFade sets this to 0 at the moment the fade-in ends and the menu is entered.
     */
    int nextMenuScreen;
    /**
     * Cursor for the title screens. Its x2 is a frame counter: on the menu it runs the button
     * press frames 1 to 4 (0 when idle), and in drawIntroScene it counts up and then loops 31 to
     * 34. y2 is the pressed button, with 5 set during the fade so that no button matches. x1 picks
     * the row of image 29 that drawMenu shows.
     */
    Quad menuCursor;
    /**
     * Cursor shared by every popup overlay. x1 is the selected row or topic, y1 the page or
     * visible column, y2 a scroll offset and x2 a short animation counter. That counter is the
     * arrow nudge (±1, ±2, then 0), the entry animation in overlay 1, the card pulse 0 to 8 in
     * overlays 12 and 13, and the buy/back choice in overlay 20. Overlays pass it on without
     * clearing it, so overlay 11 reads the topic that overlay 6 left in x1.
     */
    Quad overlayCursor;
    /**
     * Highlighted entry (x1, 0 to 4) of the options list in overlay 21. Options 3 and 4 reset
     * overlayCursor when they open their overlays, but they leave this cursor alone, so the same
     * option is still highlighted on return.
     */
    Quad optionCursor;
    boolean yesSelected;
    short blinkFrame;
    /**
     * Fifty particles share this array. The menu path moves and draws only the first 25, while
     * drawIntroScene moves and draws all 50, so particle positions carry over from one screen to
     * the other.
     */
    Particle[] particles;
    boolean menuEntered;

    /**
     * Builds the three cursors and all 50 particles before any key or draw method runs. Those
     * methods use the cursors and particles without null checks. Each particle gets a reference to
     * this scene.
     */
    public GameScene(GameCanvas cv) {
        menuCursor = new Quad();
        overlayCursor = new Quad();
        optionCursor = new Quad();
        particles = new Particle[50];
        menuEntered = false;
        canvas = cv;
        for (int i = 0; i < 50; i++) {
            particles[i] = new Particle(this);
        }
    }

    // 处理按键
    final void handleKey(int keyCode) {
        // Each overlay id has its own key handling, so the same key does different things from one
        // overlay to the next, and an overlay id with no case ignores every key. Moves mostly wrap
        // around and play E02, confirms play E04, and the help pages clamp at their ends instead
        // of wrapping.
        switch (GameCanvas.overlayId) {
            case 1:
                // Keys are ignored until overlayCursor.x2 reaches 6. drawOverlay increments x2 once
                // per frame while it shows the entry animation, so input opens only after that
                // animation ends.
                if (overlayCursor.x2 >= 6) {
                    switch (keyCode) {
                        // Right soft closes this popup and restarts B01 as looping music.
                        case GameCanvas.KEY_SOFT2: // 右软键
                            canvas.clearOverlay();
                            SoundPlayer.playSound("B01.mmf", true);
                            return;
                        case GameCanvas.KEY_UP:
                            return;
                        case GameCanvas.KEY_DOWN: {
                            return;
                        }
                        case GameCanvas.KEY_FIRE: // 确定
                            // Up and down do nothing in this overlay, so x1 keeps whatever value
                            // it had when the overlay opened. Fire starts a new game only when
                            // that value is 0. drawOverlay shows the choice by drawing image 61 +
                            // x1.
                            if (overlayCursor.x1 != 0)
                                return;

                            // Starting fadeLevel at 31 skips the fade-in. The next updateFade adds
                            // 2, goes past 30 and switches straight to the fade-out phase. That
                            // phase counts down by 2 until fadeLevel drops below 2, about 16
                            // frames.
                            canvas.fadePhase = 1;
                            canvas.fadeLevel = 31;
                            canvas.fadeTarget = 1;
                            // Clearing eventId and nextEvent makes the new game's script start at
                            // event 0.
                            canvas.activeScript.eventId = 0;
                            canvas.nextEvent = 0;
                            // Each of the 250 cell rows holds two cells, and both are reset to -1.
                            for (int k = 0; k < 250; k++) {
                                canvas.cells[k][0].setAll(-1);
                                canvas.cells[k][1].setAll(-1);
                            }

                            // The loop below overwrites entries 250 to 749 with 0, so -1 remains
                            // only in entries 0 to 249 of eventVars.
                            GraphicsUtil.fillShorts(canvas.eventVars, -1, 750);
                            GraphicsUtil.fillShorts(canvas.talkFlags, -1, 250);
                            GraphicsUtil.fillShorts(canvas.responseFlags, -1, 250);
                            for (int l = 0; l < 500; l++)
                                canvas.eventVars[l + 250] = 0;
                            GraphicsUtil.fillShorts(canvas.storyVars, 0, 30);
                            GraphicsUtil.fillInts(canvas.inventory, -1, 100);
                            GraphicsUtil.fillInts(canvas.counters, 0, 5);
                            // All nine prize stocks restart at 5, and the next line raises stock 3
                            // alone to 20.
                            for (int i1 = 0; i1 < 9; i1++)
                                canvas.prizeStock[i1] = 5;

                            canvas.prizeStock[3] = 20;
                            // Ammo of 99 or more survives a new game; anything lower becomes 10.
                            // For example, 40 becomes 10 and 99 stays 99.
                            if (canvas.saveData.ammo < 99)
                                canvas.saveData.ammo = 10;
                            canvas.frameLayout = 0;
                            SoundPlayer.playSound("E04.mmf", false);
                            return;

                        default:
                            return;
                    }
                }

                break;

            case 8: // '\b'
                // The exit dialog keeps its state (exitStep, exitShown, images) on the canvas's
                // introScene rather than on this scene.
                GameResources exitScreen = canvas.introScene;
                switch (keyCode) {
                    default:
                        return;

                    case GameCanvas.KEY_SOFT1: // 左软键
                        // In the exit dialog, exitStep 0 is the first prompt. There, left
                        // closes the prompt and right moves on to step 1. At step 1, left runs
                        // exitGame and right destroys the MIDlet.
                        switch (exitScreen.exitStep) {
                            default:
                                break;

                            case 1:
                                // At step 1, left runs exitGame and then clears exitShown. Unlike
                                // right, it does not destroy the MIDlet.
                                exitScreen.exitGame();
                                exitScreen.exitShown = false;
                                break;

                            case 0:
                                // At step 0, the button images are released first, and then the
                                // popup is closed through the intro scene's game reference.
                                exitScreen.releaseButtons();
                                exitScreen.game.clearOverlay();
                                break;
                        }

                        break;

                    case GameCanvas.KEY_SOFT2: // 右软键
                        switch (exitScreen.exitStep) {
                            default:
                                break;

                            case 1:
                                GameCanvas.midlet.notifyDestroyed();
                                break;

                            case 0:
                                // Right at step 0 moves on to step 1, where drawOverlay switches
                                // to exitImage and button images 2 and 3.
                                exitScreen.exitShown = false;
                                exitScreen.exitStep = 1;
                                break;
                        }

                        break;
                }

                break;

            case 3: // '\003'
                // Overlay 3 is a one-step exit prompt. Left clears exitShown, runs exitGame and
                // destroys the MIDlet in the same press, and right only closes the popup.
                GameResources intro = canvas.introScene;
                if (keyCode == GameCanvas.KEY_SOFT1) {
                    intro.exitShown = false;
                    intro.exitGame();
                    GameCanvas.midlet.notifyDestroyed();
                    return;
                }
                if (keyCode == GameCanvas.KEY_SOFT2)
                    intro.game.clearOverlay();
                return;

            case 4: // '\004'
                // The CG gallery handles all of its own keys on the canvas.
                canvas.onCgGalleryKey(keyCode);
                return;

            case 5: // '\005', 设置页面
                switch (keyCode) {
                    case GameCanvas.KEY_SOFT2: // 右软键
                        // Settings are saved on every right-soft press, before the mode check. In
                        // a mode other than 3 or 4 the values are saved but the overlay stays
                        // open.
                        canvas.saveConfig();
                        if (canvas.mode == 3) {
                            canvas.clearOverlay();
                            SoundPlayer.playSound("B01.mmf", true);
                            return;
                        }
                        if (canvas.mode == 4) {
                            // In mode 4, closing settings returns to the options list (overlay 21)
                            // and frees the title image and config images that option 3 loaded
                            // there.
                            GameCanvas.overlayId = 21;
                            canvas.popupImages[20] = null;
                            GraphicsUtil.releaseImages(canvas.configImages);
                        }
                        return;

                    case GameCanvas.KEY_FIRE:
                        return;

                    // Right steps volume up and speed down, wrapping at each end. Speed moves
                    // through 110, 90 and 70. x2 = 1 starts the right arrow nudge that drawOverlay
                    // plays out.
                    case GameCanvas.KEY_RIGHT: // Right
                        overlayCursor.x2 = 1;
                        if (overlayCursor.x1 == 0) {
                            // Volume runs 0 to 5 and wraps, and the player gets it in steps of 20.
                            // For example, volume 5 plus 1 gives 6, which wraps to 0, so
                            // setVolume(0) is called.
                            if (++canvas.settings.soundVolume > 5)
                                canvas.settings.soundVolume = 0;
                            SoundPlayer.setVolume(canvas.settings.soundVolume * 20);
                        } else if (overlayCursor.x1 == 1) {
                            // Speed only ever holds 70, 90 or 110. drawOverlay turns it into an
                            // image index with (speed - 70) / 20, so other values would index
                            // outside the three speed images.
                            canvas.settings.frameInterval -= 20;
                            if (canvas.settings.frameInterval < 70)
                                canvas.settings.frameInterval = 110;
                        } else if (overlayCursor.x1 == 2) {
                            // (v + 1) % 2 flips vibration between 0 and 1. Only switching it on
                            // gives a 200 vibration as feedback.
                            canvas.settings.vibrateOn = (short) ((canvas.settings.vibrateOn + 1) % 2);
                            if (canvas.settings.vibrateOn == 1)
                                SoundPlayer.vibrate(200);
                        } else if (overlayCursor.x1 == 3 && ++canvas.settings.textMode > 1)
                            canvas.settings.textMode = 0;
                        // All four rows play the move sound, including on a wrap.
                        SoundPlayer.playSound("E02.mmf", false);
                        return;

                    case GameCanvas.KEY_LEFT: // Left
                        // Left mirrors right: volume goes down and wraps 0 to 5, and the frame
                        // interval goes up and wraps past 110 back to 70. For example, 110 plus 20
                        // gives 130, so it becomes 70.
                        overlayCursor.x2 = -1;
                        if (overlayCursor.x1 == 0) {
                            if (--canvas.settings.soundVolume < 0)
                                canvas.settings.soundVolume = 5;
                            SoundPlayer.setVolume(canvas.settings.soundVolume * 20);
                        } else if (overlayCursor.x1 == 1) {
                            canvas.settings.frameInterval += 20;
                            if (canvas.settings.frameInterval > 110)
                                canvas.settings.frameInterval = 70;
                        } else if (overlayCursor.x1 == 2) {
                            canvas.settings.vibrateOn = (short) ((canvas.settings.vibrateOn + 1) % 2);
                            if (canvas.settings.vibrateOn == 1)
                                SoundPlayer.vibrate(200);
                        } else if (overlayCursor.x1 == 3 && --canvas.settings.textMode < 0)
                            canvas.settings.textMode = 1;
                        SoundPlayer.playSound("E02.mmf", false);
                        return;

                    case GameCanvas.KEY_DOWN: // Down
                        // The four settings rows 0 to 3 wrap, matching the four labels drawOverlay
                        // draws.
                        if (++overlayCursor.x1 > 3)
                            overlayCursor.x1 = 0;
                        SoundPlayer.playSound("E02.mmf", false);
                        return;

                    case GameCanvas.KEY_UP: // Up
                        if (--overlayCursor.x1 < 0)
                            overlayCursor.x1 = 3;
                        SoundPlayer.playSound("E02.mmf", false);
                        return;
                }

                break;

            case 21: // '\025'
                switch (keyCode) {
                    // 右软键
                    case GameCanvas.KEY_SOFT2:
                        // Closing the options list restarts music only when SoundPlayer.looping is
                        // set. It replays, as a loop, the first name listed for currentSound.
                        canvas.clearOverlay();
                        if (SoundPlayer.looping)
                            SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                        break;

                    case GameCanvas.KEY_FIRE: // 确定
                        // Five entries, 0 to 4. Option 0 saves to slot 99, option 1 continues only
                        // when the temporary save store has records, and options 3 and 4 load
                        // their overlay images and reset overlayCursor before switching.
                        if (optionCursor.x1 == 0) {
                            // Option 0 saves into slot 99 and then shows dialog 13. It plays no
                            // confirm sound.
                            canvas.saveGame(99);
                            canvas.showDialog(13);
                        } else if (optionCursor.x1 == 1) {
                            if (SaveStore.hasRecords("Secret2_temp.sav")) {
                                canvas.fadePhase = 1;
                                canvas.fadeLevel = 31;
                                canvas.fadeTarget = 1;
                                // nextEvent 999 marks this load path apart from the new game path,
                                // which sets nextEvent to 0 before the same fade.
                                canvas.nextEvent = 999;
                            }
                        } else if (optionCursor.x1 == 2) {
                            canvas.showDialog(1);
                        } else if (optionCursor.x1 == 3) {
                            GameCanvas.overlayId = 5;
                            // The images loaded here are the ones settings frees when it closes in
                            // mode 4.
                            canvas.popupImages[20] = GraphicsUtil.loadImage("popup.res", 20);
                            GraphicsUtil.loadImages("config.res", canvas.configImages);
                            overlayCursor.clear(0);
                        } else if (optionCursor.x1 == 4) {
                            // Option 4 opens the info menu (overlay 6). The three image sets
                            // loaded here are freed again by that overlay's right-soft handler in
                            // mode 4.
                            GameCanvas.overlayId = 6;
                            canvas.popupImages[24] = GraphicsUtil.loadImage("popup.res", 24);
                            canvas.popupImages[48] = GraphicsUtil.loadImage("popup.res", 48);
                            GraphicsUtil.loadImages("info.res", canvas.arrowImages);
                            overlayCursor.clear(0);
                        }

                        // Options 0 and 2 open dialogs and so skip the confirm sound; options 1, 3
                        // and 4 play it even when option 1 finds no temporary save.
                        if (optionCursor.x1 != 0 && optionCursor.x1 != 2)
                            SoundPlayer.playSound("E04.mmf", false);
                        return;

                    // 下
                    case GameCanvas.KEY_DOWN:
                        // The five options 0 to 4 wrap in both directions.
                        if (++optionCursor.x1 > 4)
                            optionCursor.x1 = 0;
                        SoundPlayer.playSound("E02.mmf", false);
                        break;

                    // 上
                    case GameCanvas.KEY_UP:
                        if (--optionCursor.x1 < 0)
                            optionCursor.x1 = 4;
                        SoundPlayer.playSound("E02.mmf", false);
                        break;
                }

                break;

            case 11: // '\013'
                // limit is the last page index for the current help topic: topic 0 has pages 0 to
                // 9, topic 1 pages 0 to 2, and topics 2 to 4 only page 0.
                int limit = 0;
                if (overlayCursor.x1 == 0)
                    limit = 9;
                else if (overlayCursor.x1 == 1)
                    limit = 2;
                else if (overlayCursor.x1 == 2)
                    limit = 0;
                else if (overlayCursor.x1 == 3)
                    limit = 0;
                else if (overlayCursor.x1 == 4)
                    limit = 0;

                switch (keyCode) {
                    case GameCanvas.KEY_LEFT: // Left
                        // Left stops at page 0 and plays the move sound only when the page really
                        // changed. For example, y1 0 becomes -1, is clamped back to 0 and plays no
                        // sound.
                        if (--overlayCursor.y1 < 0)
                            overlayCursor.y1 = 0;
                        else
                            SoundPlayer.playSound("E02.mmf", false);
                        overlayCursor.x2 = -1;
                        return;

                    case GameCanvas.KEY_RIGHT: // Right
                        // Right stops at limit. For example, topic 1 on page 2 becomes 3, is
                        // clamped to 2 and stays silent. x2 is set either way, so the arrow still
                        // nudges at the last page.
                        if (++overlayCursor.y1 > limit)
                            overlayCursor.y1 = limit;
                        else
                            SoundPlayer.playSound("E02.mmf", false);
                        overlayCursor.x2 = 1;
                        return;

                    case GameCanvas.KEY_FIRE: // 确定
                        return;

                    case GameCanvas.KEY_SOFT2: // 右软键
                        // Right soft goes back to the info menu. It resets the page and nudge but
                        // keeps x1, so the topic stays highlighted there. The title image is freed
                        // with the same index rule that overlay 6 used to load it.
                        GameCanvas.overlayId = 6;
                        overlayCursor.y1 = 0;
                        overlayCursor.x2 = 0;
                        if (overlayCursor.x1 < 3)
                            canvas.popupImages[36 + overlayCursor.x1] = null;
                        else
                            canvas.popupImages[43 + overlayCursor.x1] = null;
                        // Only topic 2 loaded etcImages[3], so only topic 2 clears it.
                        if (overlayCursor.x1 != 2)
                            return;
                        canvas.etcImages[3] = null;
                        break;
                }

                break;

            case 12: // '\f'
                switch (keyCode) {
                    case GameCanvas.KEY_LEFT: // Left
                    {
                        // The three choices 0 to 2 wrap.
                        if (--overlayCursor.y1 < 0)
                            overlayCursor.y1 = 2;
                        SoundPlayer.playSound("E02.mmf", false);
                        break;
                    }
                    case GameCanvas.KEY_RIGHT: // Right
                        if (++overlayCursor.y1 > 2)
                            overlayCursor.y1 = 0;
                        SoundPlayer.playSound("E02.mmf", false);
                        break;

                    case GameCanvas.KEY_FIRE: // 确定
                        // Choice 2 requires at least 22 leading bullet entries and all 36 tile
                        // entries to be filled. Each count stops at the first -1, so trackUnlocked[21]
                        // == -1 gives a count of 21 and shows dialog 12.
                        if (overlayCursor.y1 == 2) {
                            int bulletCount;
                            for (bulletCount = 0; bulletCount < 24; bulletCount++) {
                                if (canvas.saveData.trackUnlocked[bulletCount] == -1)
                                    break;
                            }

                            int tileCount;
                            for (tileCount = 0; tileCount < 36; tileCount++) {
                                if (canvas.saveData.cgUnlocked[tileCount] == -1)
                                    break;
                            }

                            if (bulletCount < 22 || tileCount < 36) {
                                canvas.showDialog(12);
                                return;
                            }
                        }

                        canvas.fadePhase = 1;
                        // Each choice gives its own fadeTarget: 3, 5 or 7 here, 11, 13 or 15 in
                        // overlay 13, and 1 for a new game.
                        canvas.fadeTarget = 3 + (overlayCursor.y1 << 1);
                        canvas.fadeLevel = 31;
                        SoundPlayer.playSound("E04.mmf", false);
                        return;
                }

                break;

            case 13: // '\r'
                switch (keyCode) {
                    case GameCanvas.KEY_LEFT: // Left
                        if (--overlayCursor.y1 < 0)
                            overlayCursor.y1 = 2;
                        SoundPlayer.playSound("E02.mmf", false);
                        return;

                    case GameCanvas.KEY_RIGHT: // Right
                        if (++overlayCursor.y1 > 2)
                            overlayCursor.y1 = 0;
                        SoundPlayer.playSound("E02.mmf", false);
                        return;

                    case GameCanvas.KEY_FIRE: // 确定
                        // Each choice is open only when saveData.keys for it is 0 or more;
                        // otherwise dialog 14 shows and no fade starts. For example, y1 1 with
                        // keys[1] at 0 starts a fade with fadeTarget 13.
                        if (canvas.saveData.keys[overlayCursor.y1] >= 0) {
                            canvas.fadePhase = 1;
                            canvas.fadeTarget = 11 + (overlayCursor.y1 << 1);
                            canvas.fadeLevel = 31;
                            SoundPlayer.playSound("E04.mmf", false);
                        } else {
                            canvas.showDialog(14);
                        }
                        break;
                }

                break;

            case 6: // '\006'
                switch (keyCode) {
                    case GameCanvas.KEY_UP: // Up
                        // The info menu has two rows, 0 and 1, that wrap.
                        if (--overlayCursor.x1 < 0)
                            overlayCursor.x1 = 1;
                        SoundPlayer.playSound("E02.mmf", false);
                        break;

                    case GameCanvas.KEY_DOWN: // Down
                        if (++overlayCursor.x1 > 1)
                            overlayCursor.x1 = 0;
                        SoundPlayer.playSound("E02.mmf", false);
                        break;

                    case GameCanvas.KEY_FIRE: // 确定
                        // Fire opens help (overlay 11) on topic x1 and loads that topic's title
                        // image; topics 0 and 1 give popup images 36 and 37. x1 is not reset,
                        // because overlay 11 reads the topic from it.
                        GameCanvas.overlayId = 11;
                        if (overlayCursor.x1 < 3)
                            canvas.popupImages[36 + overlayCursor.x1] = GraphicsUtil.loadImage("popup.res", 36 + overlayCursor.x1);
                        else
                            canvas.popupImages[43 + overlayCursor.x1] = GraphicsUtil.loadImage("popup.res", 43 + overlayCursor.x1);
                        // etcImages[3] is the picture that help topic 2 draws in place of text.
                        if (overlayCursor.x1 == 2)
                            canvas.etcImages[3] = GraphicsUtil.loadImage("etc.res", 3);
                        SoundPlayer.playSound("E04.mmf", false);
                        return;

                    case GameCanvas.KEY_SOFT2: // 右软键
                        // Right soft follows the same rule as settings: in mode 3 it closes the
                        // popup and restarts B01, in mode 4 it returns to the options list and
                        // frees the images option 4 loaded, and in any other mode it does nothing.
                        if (canvas.mode == 3) {
                            canvas.clearOverlay();
                            SoundPlayer.playSound("B01.mmf", true);
                            return;
                        }
                        if (canvas.mode == 4) {
                            GameCanvas.overlayId = 21;
                            canvas.popupImages[24] = null;
                            canvas.popupImages[48] = null;
                            GraphicsUtil.releaseImages(canvas.arrowImages);
                        }
                        break;
                }

                break;

            case 7: // '\007'
                switch (keyCode) {
                    case GameCanvas.KEY_LEFT: // Left
                        // Pages 0 to 2 wrap, matching the "n / 3" indicator drawn for this
                        // overlay. Both keys start the arrow nudge that drawOverlay draws.
                        --overlayCursor.y1;
                        overlayCursor.x2 = -1;
                        if (overlayCursor.y1 < 0) {
                            overlayCursor.y1 = 2;
                            return;
                        }
                        return;

                    case GameCanvas.KEY_RIGHT: // Right
                        ++overlayCursor.y1;
                        overlayCursor.x2 = 1;
                        if (overlayCursor.y1 > 2) {
                            overlayCursor.y1 = 0;
                            return;
                        }
                        return;

                    case GameCanvas.KEY_FIRE: // 确定
                        return;

                    case GameCanvas.KEY_SOFT2: // 右软键
                        // Closing the developer pages restarts B01 as looping music.
                        canvas.clearOverlay();
                        SoundPlayer.playSound("B01.mmf", true);
                        break;
                }

                break;

            case 15: // '\017'
                switch (keyCode) {
                    case GameCanvas.KEY_UP: // Up
                        // E05 marks an up press that cannot move, made on the first row with no
                        // scroll (y1 0, y2 0); any other up press plays E02.
                        if (overlayCursor.y1 == 0 && overlayCursor.y2 == 0)
                            SoundPlayer.playSound("E05.mmf", false);
                        else
                            SoundPlayer.playSound("E02.mmf", false);
                        // y1 is the visible row 0 to 5 and y2 the scroll offset. Pressing up on
                        // row 0 scrolls by lowering y2, down to 0.
                        if (--overlayCursor.y1 < 0) {
                            overlayCursor.y1 = 0;
                            if (overlayCursor.y2 > 0)
                                --overlayCursor.y2;
                        }
                        break;

                    case GameCanvas.KEY_DOWN: // Down
                        // E05 marks a down press at the very end of the list, which is row 5 with
                        // scroll 1.
                        if (overlayCursor.y1 == 5 && overlayCursor.y2 == 1)
                            SoundPlayer.playSound("E05.mmf", false);
                        else
                            SoundPlayer.playSound("E02.mmf", false);
                        // Pressing down on row 5 scrolls y2 from 0 to 1 and no further, so the
                        // item index y1 + y2 runs from 0 to 6. For example, y1 5 with y2 0 becomes
                        // y1 5, y2 1, which is item 6.
                        if (++overlayCursor.y1 > 5) {
                            overlayCursor.y1 = 5;
                            if (overlayCursor.y2 <= 0)
                                overlayCursor.y2++;
                        }
                        break;

                    case GameCanvas.KEY_RIGHT: // Right
                    case GameCanvas.KEY_LEFT: // Left
                        return;

                    case GameCanvas.KEY_FIRE: // 确定
                        // Fire opens the buy confirmation for item y1 + y2 with x2 set to 1, the
                        // back choice. Pressing fire again there without moving returns to the
                        // list without buying.
                        GameCanvas.overlayId = 20;
                        overlayCursor.x2 = 1;
                        SoundPlayer.playSound("E04.mmf", false);
                        return;

                    case GameCanvas.KEY_SOFT2: // 右软键
                        // The shop title image freed here is chosen by x1 in the same way
                        // drawOverlay chooses it (32 or 34), and the row, scroll and nudge are all
                        // reset.
                        if (overlayCursor.x1 == 0)
                            canvas.popupImages[32] = null;
                        else
                            canvas.popupImages[34] = null;
                        overlayCursor.y1 = 0;
                        overlayCursor.y2 = 0;
                        overlayCursor.x2 = 0;
                        break;
                }

                break;

            case 20: // '\024'
                // Working values for a purchase: itemId and slot both become y1 + y2, checkSlot is
                // the inventory entry that must be empty, and freeSlot is where the item is
                // written.
                int itemId = 0;
                int checkSlot = 0;
                int freeSlot = 0;
                int slot = 0;
                switch (keyCode) {
                    case GameCanvas.KEY_SOFT2: // 右软键
                        // Right soft returns to the shop list without charging anything.
                        GameCanvas.overlayId = 15;
                        break;

                    case GameCanvas.KEY_LEFT: // Left
                    case GameCanvas.KEY_RIGHT: // Right
                        // Left and right flip x2 between 0 (buy) and 1 (back).
                        overlayCursor.x2 = overlayCursor.x2 == 0 ? 1 : 0;
                        SoundPlayer.playSound("E02.mmf", false);
                        return;

                    case GameCanvas.KEY_FIRE: // 确定
                        // Only x2 0 in shop x1 0 runs a purchase. Every other combination just
                        // goes back to the list.
                        if (overlayCursor.x2 == 0) {
                            if (overlayCursor.x1 == 0) {
                                // The ownership check covers four items: item 0 checks
                                // powerups[0], item 4 powerups[1], item 5 powerups[2] and item 6
                                // powerups[3]. When one is already owned, dialog 46 shows and the
                                // method returns without playing the confirm sound. Items 1 to 3
                                // have no ownership check.
                                if ((overlayCursor.y1 + overlayCursor.y2 == 0 && canvas.saveData.powerups[0] == 1) || (overlayCursor.y1 + overlayCursor.y2 == 4 && canvas.saveData.powerups[1] == 1) || (overlayCursor.y1 + overlayCursor.y2 == 5 && canvas.saveData.powerups[2] == 1) || (overlayCursor.y1 + overlayCursor.y2 == 6 && canvas.saveData.powerups[3] == 1)) {
                                    canvas.showDialog(46);
                                    return;
                                } else {
                                    // Item 0 writes three inventory entries, so it needs items[17]
                                    // empty; every other item writes one and needs items[19]
                                    // empty. If there is no room, dialog 22 shows.
                                    if ((overlayCursor.y1 + overlayCursor.y2 == 0 && canvas.saveData.items[17] == -1) || (overlayCursor.y1 + overlayCursor.y2 > 0 && canvas.saveData.items[19] == -1)) {
                                        slot = overlayCursor.y1 + overlayCursor.y2;
                                        // The price is bonusSlots[slot].index, the same number the
                                        // shop list prints in brackets. When score is lower,
                                        // dialog 17 shows and the confirmation stays open.
                                        if (canvas.saveData.score >= canvas.bonusSlots[slot].index) {
                                            itemId = overlayCursor.y1 + overlayCursor.y2;
                                            checkSlot = itemId != 0 ? 19 : 17;
                                            if (canvas.saveData.items[checkSlot] < 0) {
                                                // freeSlot is the first -1 among the 20 entries. The
                                                // room check above guarantees one exists: items[17]
                                                // being -1 keeps freeSlot at 17 or lower, so
                                                // freeSlot + 2 stays within 19.
                                                for (freeSlot = 0; freeSlot < 20; freeSlot++) {
                                                    if (canvas.saveData.items[freeSlot] == -1)
                                                        break;
                                                }

                                                // Item 0 is a bundle: it writes ids 4, 5 and 2 into
                                                // three consecutive entries and marks powerups 0, 1
                                                // and 2.
                                                if (itemId == 0) {
                                                    canvas.saveData.items[freeSlot] = 4;
                                                    canvas.saveData.items[freeSlot + 1] = 5;
                                                    canvas.saveData.items[freeSlot + 2] = 2;
                                                    canvas.saveData.powerups[0] = 1;
                                                    canvas.saveData.powerups[1] = 1;
                                                    canvas.saveData.powerups[2] = 1;
                                                } else {
                                                    canvas.saveData.items[freeSlot] = (short) itemId;
                                                    // Ids 4 to 6 set powerups[id - 3], and ids 4 and 5
                                                    // also set powerups[0]. For example, id 5 sets
                                                    // powerups[2] and powerups[0], while id 6 sets only
                                                    // powerups[3]. Ids 1 to 3 set no powerup.
                                                    if (itemId >= 4) {
                                                        canvas.saveData.powerups[itemId - 3] = 1;
                                                        if (itemId - 3 < 3)
                                                            canvas.saveData.powerups[0] = 1;
                                                    }
                                                }

                                                // The new inventory is saved, and dialog 23 reports
                                                // the purchase.
                                                canvas.saveProgress();
                                                canvas.showDialog(23);
                                            } else {
                                                canvas.showDialog(22);
                                            }

                                            // Control returns to the shop list and the slot's
                                            // price is taken from score.
                                            GameCanvas.overlayId = 15;
                                            canvas.saveData.score -= canvas.bonusSlots[slot].index;
                                        } else {
                                            canvas.showDialog(17);
                                        }
                                    } else {
                                        canvas.showDialog(22);
                                    }
                                }
                            } else {
                                GameCanvas.overlayId = 15;
                            }
                        } else if (overlayCursor.x2 == 1)
                            GameCanvas.overlayId = 15;
                        // Every fire path that reaches this line plays the confirm sound.
                        SoundPlayer.playSound("E04.mmf", false);
                        return;
                }

                break;

            case 19: // '\023'
                switch (keyCode) {
                    default:
                        break;

                    case GameCanvas.KEY_SOFT2: // 右软键
                        // Right soft frees item images 3 to 5 and popup 35 and resets the column,
                        // scroll and nudge.
                        canvas.itemImages[3] = null;
                        canvas.itemImages[4] = null;
                        canvas.itemImages[5] = null;
                        canvas.popupImages[35] = null;
                        overlayCursor.y1 = 0;
                        overlayCursor.y2 = 0;
                        overlayCursor.x2 = 0;
                        break;

                    case GameCanvas.KEY_FIRE: // 确定
                        // The selected item is items[y1 + y2], and only an occupied entry (0 or
                        // more) reacts to fire.
                        if (canvas.saveData.items[overlayCursor.y1 + overlayCursor.y2] >= 0) {
                            int itemSlot = overlayCursor.y1 + overlayCursor.y2;
                            // itemFlags entries 1 and 57 are set, and the flagged popup images are
                            // loaded, before any dialog is chosen. Both flags stay set afterwards.
                            canvas.itemFlags[1] = 1;
                            canvas.itemFlags[57] = 1;
                            GraphicsUtil.loadFlaggedImages("popup.res", canvas.popupImages, canvas.itemFlags);
                            // saveData.health holds the index of the equipped slot, with -1
                            // meaning none. Choosing the equipped slot again unequips it and shows
                            // dialog 9, returning before saveProgress and the sound.
                            if (canvas.saveData.health == itemSlot) {
                                canvas.saveData.health = -1;
                                GameCanvas.dialogId = 9;
                                return;
                            }
                            // Ids 1 to 5 are consumed on use: three add score (1000, 4000, 10000),
                            // 4 sets ammo to 99 and 5 sets state. Any other id is never
                            // consumed and becomes the equipped slot instead.
                            if (canvas.saveData.items[itemSlot] > 0 && canvas.saveData.items[itemSlot] <= 5) {
                                if (canvas.saveData.items[itemSlot] == 1) {
                                    canvas.saveData.score += 1000;
                                    GameCanvas.dialogId = 2;
                                } else if (canvas.saveData.items[itemSlot] == 2) {
                                    canvas.saveData.score += 4000;
                                    GameCanvas.dialogId = 3;
                                } else if (canvas.saveData.items[itemSlot] == 3) {
                                    canvas.saveData.score += 10000;
                                    GameCanvas.dialogId = 4;
                                } else if (canvas.saveData.items[itemSlot] == 4) {
                                    canvas.saveData.ammo = 99;
                                    GameCanvas.dialogId = 5;
                                } else if (canvas.saveData.items[itemSlot] == 5) {
                                    canvas.saveData.state = 1;
                                    GameCanvas.dialogId = 6;
                                }
                                // Clearing the used entry leaves one gap, and the loop that
                                // follows pulls each later positive id down by one entry. For
                                // example, [7, 3, 8, -1] with slot 1 used becomes [7, -1, 8, -1],
                                // then [7, 8, -1, -1].
                                canvas.saveData.items[itemSlot] = -1;
                                // 用后面的物品补上空位
                                for (int j = itemSlot; j < 19; j++) {
                                    if (canvas.saveData.items[j] == -1 && canvas.saveData.items[j + 1] > 0) {
                                        canvas.saveData.items[j] = canvas.saveData.items[j + 1];
                                        canvas.saveData.items[j + 1] = -1;
                                    }
                                }

                                // An equipped slot after the removed one moves down with its item.
                                // For example, equipped slot 4 with slot 1 used becomes 3.
                                if (canvas.saveData.health > itemSlot) {
                                    canvas.saveData.health--;
                                }
                            } else {
                                // Any id that is not consumed becomes the equipped slot and shows
                                // dialog 8.
                                canvas.saveData.health = (short) itemSlot;
                                GameCanvas.dialogId = 8;
                            }

                            canvas.saveProgress();
                            SoundPlayer.playSound("E07.mmf", false);
                            return;
                        }

                        break;

                    case GameCanvas.KEY_LEFT: // Left
                        overlayCursor.x2 = -1;
                        // y1 is the visible column 0 to 2 and y2 the scroll offset. Pressing left
                        // on column 0 scrolls y2 down to 0.
                        if (--overlayCursor.y1 < 0) {
                            overlayCursor.y1 = 0;
                            if (overlayCursor.y2 > 0) {
                                --overlayCursor.y2;
                            }
                        }
                        SoundPlayer.playSound("E02.mmf", false);
                        return;

                    case GameCanvas.KEY_RIGHT: // Right
                        overlayCursor.x2 = 1;
                        // Pressing right on column 2 scrolls only while y2 is below 17 and the
                        // next entry holds an item, so the highest entry ever checked is
                        // items[19]. For example, y2 16 checks items[19] before it becomes 17.
                        if (++overlayCursor.y1 > 2) {
                            overlayCursor.y1 = 2;
                            if (overlayCursor.y2 < 17 && canvas.saveData.items[overlayCursor.y1 + overlayCursor.y2 + 1] >= 0) {
                                overlayCursor.y2++;
                            }
                        }
                        SoundPlayer.playSound("E02.mmf", false);
                        break;
                }

                break;

            default:
                break;
        }
    }

    // 更新场景
    final void updateParticles() {
        // menuCursor.x2 from 1 to 4 is the menu button press animation frame, and 0 means idle. It
        // advances only while unpaused and returns to 0 after frame 4.
        if (menuCursor.x2 > 0 && !canvas.paused) {
            if (++menuCursor.x2 > 4)
                menuCursor.x2 = 0;
        }
        // Menu particles use only the first 25. Each drifts left by speedX, moving originX and x
        // together so the sway stays centred, and falls by fallSpeed.
        for (int i = 0; i < 25; i++) {
            particles[i].originX -= particles[i].speedX;
            particles[i].x -= particles[i].speedX;
            particles[i].y += particles[i].fallSpeed;
            // A particle is reset once it has both drifted past the left edge and reached x 0 or
            // less, or has fallen to y 100. The menu's particles therefore stay in the top 100
            // pixels.
            if ((particles[i].originX <= -10 && particles[i].x <= 0) || particles[i].y >= 100) {
                particles[i].originX = (short) (GraphicsUtil.nextRandom(240) + 10);
                particles[i].y = (short) (GraphicsUtil.nextRandom(30) - 30);
                particles[i].direction = (short) GraphicsUtil.nextRandom(2);
                particles[i].swingStep = (short) GraphicsUtil.nextRandom(3);
                particles[i].fallSpeed = (short) (GraphicsUtil.nextRandom(3) + 1);
                // The sway half-width is swingStep times (nextRandom(7) + 2), so it is a whole
                // multiple of the step, and x restarts at the new originX. A swingStep of 0 leaves
                // x on originX.
                particles[i].swing = (short) (particles[i].swingStep * (GraphicsUtil.nextRandom(7) + 2));
                particles[i].x = particles[i].originX;
            } else if (particles[i].direction == 0) {
                particles[i].x += particles[i].swingStep;
                if ((particles[i].originX + particles[i].swing) <= particles[i].x) {
                    particles[i].direction = 1;
                }
            } else if (particles[i].direction == 1) {
                particles[i].x -= particles[i].swingStep;
                if ((particles[i].originX - particles[i].swing) >= particles[i].x) {
                    particles[i].direction = 0;
                }
            }
        }
    }

    /**
     * Draws particles 0 to count - 1 at their current x and y without moving them; the caller
     * updates positions first.
     */
    private void drawParticles(int count) {
        // menuScreen chooses the image set: 0 draws icon images, 1 draws panel images, and any
        // other value draws nothing.
        for (int l = 0; l < count; l++)
            if (menuScreen == 0)
                GraphicsUtil.drawImageTopLeft(canvas.iconImages[particles[l].imageIndex], particles[l].x, particles[l].y);
            else if (menuScreen == 1)
                GraphicsUtil.drawImageAt(canvas.panelImages[particles[l].imageIndex], particles[l].x, particles[l].y);

    }

    // 逐帧亮度变化
    final void updateFade() {
        // The screen is faded at the current level before the level steps, so the frame that ends
        // a phase still draws the previous level.
        GraphicsUtil.fadeScreen(canvas.fadeLevel);
        if (canvas.fadePhase == 1) {
            canvas.fadeLevel += 2;
            // Phase 1 ends when fadeLevel passes 30. Entering the menu here sets menuCursor.x2 to 1,
            // which hides the logo block in drawMenu until updateParticles cycles x2 back to 0. It
            // also sets y2 to 5, which matches no button, so all four buttons draw in their idle
            // frame.
            if (canvas.fadeLevel > 30) {
                canvas.fadePhase = 2;
                canvas.nextMode = 3;
                nextMenuScreen = 0;
                menuEntered = true;
                // Clearing menuCursor drops any leftover selection before x2 and y2 are set for
                // the fade-out.
                menuCursor.clear(0);
                menuCursor.x2 = 1;
                menuCursor.y2 = 5;
            }
        } else if (canvas.fadePhase == 2) {
            canvas.fadeLevel -= 2;
            // Phase 2 ends when fadeLevel falls below 2. Unpausing here lets updateParticles
            // advance menuCursor.x2 again.
            if (canvas.fadeLevel < 2) {
                // Restoring y2 to 0 ends the no-match value 5 once the menu is fully visible.
                menuCursor.y2 = 0;
                canvas.fadePhase = 0;
                canvas.paused = false;
            }
        }
    }

    // 绘制主菜单
    final void drawMenu() {
        // Each frame clears the whole screen, draws the first 25 particles and then the logo image
        // 1 at the left edge.
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0xfffb);
        drawParticles(25);
        GraphicsUtil.drawImageTopLeft(canvas.iconImages[1], 0, 53);

        for (int i = 0; i < 4; i++) {
            // The pressed button (menuCursor.y2) is drawn only during frames 1 to 4, from image 9 +
            // i*5 + frame at that frame's position. For example, button 2 in frame 3 uses image 22
            // at btnXs[2][3], btnYs[2][3]. Other buttons draw their idle image.
            if (menuCursor.y2 == i) {
                if (menuCursor.x2 > 0)
                    GraphicsUtil.drawImageTopLeft(canvas.iconImages[(9 + i * 5) + menuCursor.x2], btnXs[i][menuCursor.x2], btnYs[i][menuCursor.x2]);
            } else {
                GraphicsUtil.drawImageTopLeft(canvas.iconImages[9 + i * 5], btnXs[i][0], btnYs[i][0]);
            }
        }

        // The idle block runs only while no press animation is playing. animFrame cycles 0 to 3
        // and l is 2 on frames 2 and 3, so the two copies of image 30 move 2 pixels in opposite
        // directions. For example, on frame 2 they are drawn at y 102 and 203.
        if (menuCursor.x2 == 0) {
            if (++canvas.animFrame > 3)
                canvas.animFrame = 0;
            int l = 0;
            if (canvas.animFrame >= 2)
                l = 2;
            else
                l = 0;
            GraphicsUtil.drawImageWithAlpha(canvas.iconImages[3], 112, 186, 17);
            GraphicsUtil.drawImageTopLeft(canvas.iconImages[2], 110, 85);
            // Image 29 is a strip of 21-pixel rows, and x1 picks the row. For example, x1 2 copies
            // the 94 by 21 area at source y 42.
            GraphicsUtil.drawImagePart(canvas.iconImages[29], 138, 152, 0, 0 + menuCursor.x1 * 21, 94, 21);
            GraphicsUtil.drawImageFull(212, 104 - l, canvas.iconImages[30], 2, 0, 0, 0);
            GraphicsUtil.drawImageTopLeft(canvas.iconImages[30], 151, 201 + l);
        }
        GraphicsUtil.setColor(0, 0, 0);
    }

    // 绘制首页场景
    final void drawIntroScene() {
        // animFrame is shared with drawMenu but cycles 0 to 11 here, against 0 to 3 there.
        GraphicsUtil.drawImageTopLeft(canvas.panelImages[0], 0, 0);
        if (++canvas.animFrame > 11)
            canvas.animFrame = 0;
        // Intro particles move right by speedX, where the menu moves them left, and all 50 are
        // used.
        for (int l = 0; l < 50; l++) {
            particles[l].originX += particles[l].speedX;
            particles[l].x += particles[l].speedX;
            particles[l].y += particles[l].fallSpeed;
            // They are reset once they fall to y 320 or pass the left test. The new start column
            // is nextRandom(240) - 30, which is 40 pixels further left than the menu's + 10.
            if ((particles[l].originX <= -10 && particles[l].x <= 0) || particles[l].y >= 320) {
                particles[l].originX = (short) (GraphicsUtil.nextRandom(240) - 30);
                particles[l].y = (short) (GraphicsUtil.nextRandom(30) - 30);
                particles[l].direction = (short) GraphicsUtil.nextRandom(2);
                particles[l].swingStep = (short) GraphicsUtil.nextRandom(3);
                particles[l].fallSpeed = (short) (GraphicsUtil.nextRandom(3) + 1);
                particles[l].swing = (short) (particles[l].swingStep * (GraphicsUtil.nextRandom(7) + 2));
                particles[l].x = particles[l].originX;
            } else if (particles[l].direction == 0) {
                particles[l].x += particles[l].swingStep;
                if ((particles[l].originX + particles[l].swing) <= particles[l].x)
                    particles[l].direction = 1;
            } else if (particles[l].direction == 1) {
                particles[l].x -= particles[l].swingStep;
                if ((particles[l].originX - particles[l].swing) >= particles[l].x)
                    particles[l].direction = 0;
            }
        }

        drawParticles(50);
        // menuCursor.x2 counts up every frame. Panel 6 appears once it passes 29. After that the
        // counter loops 31 to 34, so panel 7 shows on 2 of every 4 frames.
        if (menuCursor.x2 > 29)
            GraphicsUtil.drawImageAt(canvas.panelImages[6], 15, 210);
        if (menuCursor.x2 == 31 || menuCursor.x2 == 32)
            GraphicsUtil.drawImageAt(canvas.panelImages[7], 67, 295);
        if (++menuCursor.x2 > 34)
            menuCursor.x2 = 31;
    }

    // 绘制弹出窗口
    final void drawOverlay() {
        int pageCount = 0;
        // The screen is dimmed over 240 by 320 first. Every overlay except 3 and 8 then gets the
        // popup frame image 0; those two paint their own black screen instead.
        GraphicsUtil.fillRectAlpha(0, 0, 240, 320, 0, 17);
        if (GameCanvas.overlayId != 3 && GameCanvas.overlayId != 8)
            GraphicsUtil.drawImageTopLeft(canvas.popupImages[0], 35, 55);
        switch (GameCanvas.overlayId) {
            case 1:
                GraphicsUtil.imageWidth(canvas.popupImages[17]);
                GraphicsUtil.drawImageAt(canvas.popupImages[17], 77, 67);
                if (overlayCursor.x2 < 6) {
                    // Entry frames 3 to 5 fade image 61 in with an alpha argument of 11, 21 and
                    // 31. Frames 0 to 2 show the title alone.
                    if (overlayCursor.x2 >= 3)
                        GraphicsUtil.drawImageWithAlpha(canvas.popupImages[61], 43, 91, 1 + (overlayCursor.x2 - 2) * 10);
                    overlayCursor.x2++;
                } else {
                    // After the entry animation, the choice image 61 + x1 is drawn 47 pixels lower
                    // per step. For example, x1 1 draws image 62 at y 138.
                    GraphicsUtil.drawImageTopLeft(canvas.popupImages[61 + overlayCursor.x1], 43, 91 + 47 * overlayCursor.x1);
                }
                break;

            case 3:
                // Overlay 3 fills the screen black and centres exitImage (anchor 3 is
                // HCENTER|VCENTER). It puts button 1 at the bottom-left (anchor 36) and button 0
                // at the bottom-right (anchor 40), loading the buttons first if exitImage is still
                // null.
                GameResources intro = canvas.introScene;
                Graphics g = GraphicsUtil.screen;
                if (intro.exitImage == null)
                    intro.loadButtons();
                g.setColor(0);
                g.fillRect(0, 0, intro.screenWidth, intro.screenHeight);
                g.drawImage(intro.exitImage, intro.screenWidth / 2, intro.screenHeight / 2, 3);
                g.drawImage(intro.buttonImages[1], 0, intro.screenHeight, 36);
                g.drawImage(intro.buttonImages[0], intro.screenWidth, intro.screenHeight, 40);
                break;

            case 4:
                canvas.drawCgGallery();
                break;

            // 菜单--设置
            case 5:
                GraphicsUtil.imageWidth(canvas.popupImages[20]);
                GraphicsUtil.drawImageAt(canvas.popupImages[20], 80, 67);
                // The selection bar is two copies of image 15, 28 pixels apart, placed on the
                // selected row; rows are 25 pixels apart.
                GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 61, 95 + overlayCursor.x1 * 25);
                GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 61, 123 + overlayCursor.x1 * 25);
                // The arrows are image 34 on the left and a copy through drawImageFull on the
                // right. A left press (x2 -1) draws the left arrow 2 pixels further left for
                // frames -1 and -2, after which x2 passes -2 and resets to 0. A right press moves
                // the right arrow 2 pixels right for frames 1 and 2 in the same way.
                if (overlayCursor.x2 == 0 && overlayCursor.x1 < 4) {
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[34], 131, 103 + overlayCursor.x1 * 25);
                    GraphicsUtil.drawImageFull(180, 103 + overlayCursor.x1 * 25, canvas.configImages[34], 1, 0, 0, 0);
                } else if (overlayCursor.x2 < 0 && overlayCursor.x1 < 4) {
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[34], 129, 103 + overlayCursor.x1 * 25);
                    GraphicsUtil.drawImageFull(180, 103 + overlayCursor.x1 * 25, canvas.configImages[34], 1, 0, 0, 0);
                    if (--overlayCursor.x2 < -2)
                        overlayCursor.x2 = 0;
                } else if (overlayCursor.x2 > 0 && overlayCursor.x1 < 4) {
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[34], 131, 103 + overlayCursor.x1 * 25);
                    GraphicsUtil.drawImageFull(182, 103 + overlayCursor.x1 * 25, canvas.configImages[34], 1, 0, 0, 0);
                    if (++overlayCursor.x2 > 2)
                        overlayCursor.x2 = 0;
                }
                // The selected row's label comes from images 17 to 20 and the other labels from
                // images 0 to 3, each shifted a few pixels so the selected label stands out.
                for (int i = 0; i < 4; i++)
                    if (overlayCursor.x1 == i)
                        GraphicsUtil.drawImageTopLeft(canvas.configImages[i + 17], 54, 100 + i * 25);
                    else
                        GraphicsUtil.drawImageTopLeft(canvas.configImages[i + 0], 60, 100 + i * 25);
                // Volume 0 uses image 31 when selected or 14 otherwise. Volumes 1 to 5 use 21 + v
                // when selected or 4 + v otherwise, drawn 7 pixels further right.
                if (canvas.settings.soundVolume == 0) {
                    if (overlayCursor.x1 == 0)
                        GraphicsUtil.drawImageTopLeft(canvas.configImages[31], 146, 100);
                    else
                        GraphicsUtil.drawImageTopLeft(canvas.configImages[14], 146, 102);
                } else if (overlayCursor.x1 == 0)
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[21 + canvas.settings.soundVolume], 153, 100);
                else
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[4 + canvas.settings.soundVolume], 153, 102);
                // The frame interval maps to an image offset by (interval - 70) / 20. For example,
                // 90 gives offset 1, so image 28 when selected or 11 otherwise.
                if (overlayCursor.x1 == 1)
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[27 + (canvas.settings.frameInterval - 70) / 20], 141, 125);
                else
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[10 + (canvas.settings.frameInterval - 70) / 20], 144, 127);
                // Vibration uses 31 - v or 14 - v, so the off state shares its image with volume
                // 0, and on uses 30 or 13.
                if (overlayCursor.x1 == 2)
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[31 - canvas.settings.vibrateOn], 146, 152);
                else
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[14 - canvas.settings.vibrateOn], 146, 152);
                // Text mode 0 or 1 picks image 32 or 33 when selected, or 15 or 16 otherwise.
                if (overlayCursor.x1 == 3)
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[32 + canvas.settings.textMode], 141, 175);
                else
                    GraphicsUtil.drawImageTopLeft(canvas.configImages[15 + canvas.settings.textMode], 144, 177);
                break;

            // 菜单--信息
            case 6:
                GraphicsUtil.imageWidth(canvas.popupImages[24]);
                GraphicsUtil.drawImageAt(canvas.popupImages[24], 76, 66);
                // Each info row takes its own band of a strip: the selected row is a 20-pixel band
                // of arrowImages[1] drawn over the selection bar, and the other row an 18-pixel
                // band of arrowImages[0].
                for (int j = 0; j < 2; j++)
                    if (overlayCursor.x1 == j) {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 61, 95 + j * 25);
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 61, 123 + j * 25);
                        GraphicsUtil.drawImageRegion(72, 100 + j * 25, canvas.arrowImages[1], 0, j * 20, 90, 20);
                    } else {
                        GraphicsUtil.drawImageRegion(78, 102 + j * 25, canvas.arrowImages[0], 0, j * 18, 77, 18);
                    }

                break;

            // 开发商信息
            case 7:
                String s = new StringBuffer(String.valueOf(overlayCursor.y1 + 1)).append(" / ").append(3).toString();
                GraphicsUtil.drawText(s, GraphicsUtil.screenCenterX, 216, 2);
                // The page arrows use image 48 with the same two-frame nudge as settings, reading
                // and resetting x2 in the same way.
                if (overlayCursor.x2 < 0) {
                    GraphicsUtil.drawImageTopLeft(canvas.popupImages[48], 90, 218);
                    GraphicsUtil.drawImageFull(143, 218, canvas.popupImages[48], 1, 0, 0, 0);
                    if (--overlayCursor.x2 < -2)
                        overlayCursor.x2 = 0;
                } else if (overlayCursor.x2 > 0) {
                    GraphicsUtil.drawImageTopLeft(canvas.popupImages[48], 92, 218);
                    GraphicsUtil.drawImageFull(145, 218, canvas.popupImages[48], 1, 0, 0, 0);
                    if (++overlayCursor.x2 > 2)
                        overlayCursor.x2 = 0;
                } else {
                    GraphicsUtil.drawImageTopLeft(canvas.popupImages[48], 92, 218);
                    GraphicsUtil.drawImageFull(143, 218, canvas.popupImages[48], 1, 0, 0, 0);
                }
                // A fixed text box is filled at 45,94 and is 149 by 117. The page in y1 picks a
                // block of up to eight text lines spaced 13 pixels apart from y 104, with headings
                // switched to blue and then back to black.
                GraphicsUtil.fillRectColor(45, 94, 149, 117, 65535);
                if (overlayCursor.x1 < 2)
                    GraphicsUtil.drawImageAt(canvas.popupImages[31], 81, 67);
                GraphicsUtil.setColor(0, 0, 0);
                if (overlayCursor.y1 == 0) {
                    GraphicsUtil.setColor(0, 0, 255);
                    GraphicsUtil.drawText("\u5f00\u53d1\u5546\uff1a", 56, 104, 1);
                    GraphicsUtil.setColor(0, 0, 0);
                    GraphicsUtil.drawText("\u793a\u4f8b\u6e38\u620f\u5f00", 56, 117, 1);
                    GraphicsUtil.drawText("\u53d1\u5de5\u4f5c\u5ba4", 56, 130, 1);
                    GraphicsUtil.drawText("\u7f51\u5740:", 56, 143, 1);
                    GraphicsUtil.drawText("www.studio.example ", 56, 156, 1);
                    GraphicsUtil.drawText("\u5ba2\u670d\u90ae\u7bb1:", 56, 169, 1);
                    GraphicsUtil.drawText("game@studio.example", 56, 182, 1);
                    GraphicsUtil.drawText("", 56, 195, 1);
                } else if (overlayCursor.y1 == 1) {
                    GraphicsUtil.drawText("\u5ba2\u670d\u7535\u8bdd:", 56, 104, 1);
                    GraphicsUtil.drawText("000-00000000", 56, 117, 1);
                    GraphicsUtil.drawText("\u793a\u4f8b\u6e38\u620f\u5f00", 56, 130, 1);
                    GraphicsUtil.drawText("\u53d1\u5de5\u4f5c\u5ba4", 56, 143, 1);
                    GraphicsUtil.setColor(0, 0, 255);
                    GraphicsUtil.drawText("\u4e3a\u65f6\u5149\u6a31\u82b1\u518c", 56, 156, 1);
                    GraphicsUtil.drawText("-\u9057\u5931\u4e4b\u5fc3\u7684", 56, 169, 1);
                    GraphicsUtil.setColor(0, 0, 0);
                    GraphicsUtil.drawText("\u8f6f\u4ef6\u8457\u4f5c\u6743\u4eba", 56, 182, 1);
                    GraphicsUtil.drawText("", 56, 195, 1);
                } else if (overlayCursor.y1 == 2) {
                    GraphicsUtil.drawText("\u793a\u4f8b\u6e38\u620f\u5f00", 56, 104, 1);
                    GraphicsUtil.drawText("\u53d1\u5de5\u4f5c\u5ba4", 56, 117, 1);
                    GraphicsUtil.drawText(",\u65f6\u540c\u8d1f\u8d23\u5904", 56, 130, 1);
                    GraphicsUtil.drawText("\u7406\u672c\u6e38\u620f\u8fd0\u8425", 56, 143, 1);
                    GraphicsUtil.drawText("\u7684\u76f8\u5173\u5ba2\u6237\u670d", 56, 156, 1);
                    GraphicsUtil.drawText("\u52a1\u53ca\u6280\u672f\u652f\u6301", 56, 169, 1);
                    GraphicsUtil.drawText("", 56, 182, 1);
                    GraphicsUtil.drawText("", 56, 195, 1);
                }
                break;

            // 退出确认
            case 8:
                GameResources exitScreen = canvas.introScene;
                Graphics gfx = GraphicsUtil.screen;
                gfx.setColor(0);
                gfx.fillRect(0, 0, exitScreen.screenWidth, exitScreen.screenHeight);
                // Step 0 draws the prompt text centred 10 pixels above the middle (anchor 17 is
                // TOP|HCENTER) with button 0 bottom-left and button 1 bottom-right, loading the
                // buttons first if needed. Step 1 shows exitImage with buttons 3 and 2.
                switch (exitScreen.exitStep) {
                    case 0:
                        if (exitScreen.exitImage == null)
                            exitScreen.loadButtons();
                        gfx.setColor(16777215);
                        gfx.drawString("\u786e\u5b9a\u9000\u51fa", exitScreen.screenWidth / 2, exitScreen.screenHeight / 2 - 10, 17);
                        gfx.drawImage(exitScreen.buttonImages[0], 0, exitScreen.screenHeight, 36);
                        gfx.drawImage(exitScreen.buttonImages[1], exitScreen.screenWidth, exitScreen.screenHeight, 40);
                        break;
                    case 1:
                        gfx.drawImage(exitScreen.exitImage, exitScreen.screenWidth / 2, exitScreen.screenHeight / 2, 3);
                        gfx.drawImage(exitScreen.buttonImages[3], 0, exitScreen.screenHeight, 36);
                        gfx.drawImage(exitScreen.buttonImages[2], exitScreen.screenWidth, exitScreen.screenHeight, 40);
                        break;
                    default:
                        break;
                }
                break;

            // 帮助
            case 11:
                // Pages per help topic are 10, 3, 0, 2 and 0. A topic with 0 pages gets no page
                // indicator and no arrows.
                if (overlayCursor.x1 == 0)
                    pageCount = 10;
                else if (overlayCursor.x1 == 1)
                    pageCount = 3;
                else if (overlayCursor.x1 == 2)
                    pageCount = 0;
                else if (overlayCursor.x1 == 3)
                    pageCount = 2;
                else if (overlayCursor.x1 == 4)
                    pageCount = 0;
                // The indicator reads y1 + 1 over the page count, for example "2 / 10", and the
                // arrows use the same two-frame nudge as settings.
                if (pageCount > 0) {
                    String s1 = new StringBuffer(String.valueOf(overlayCursor.y1 + 1)).append(" / ").append(pageCount).toString();
                    GraphicsUtil.drawText(s1, GraphicsUtil.screenCenterX, 216, 2);
                    if (overlayCursor.x2 < 0) {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[48], 90, 218);
                        GraphicsUtil.drawImageFull(143, 218, canvas.popupImages[48], 1, 0, 0, 0);
                        if (--overlayCursor.x2 < -2)
                            overlayCursor.x2 = 0;
                    } else if (overlayCursor.x2 > 0) {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[48], 92, 218);
                        GraphicsUtil.drawImageFull(145, 218, canvas.popupImages[48], 1, 0, 0, 0);
                        if (++overlayCursor.x2 > 2)
                            overlayCursor.x2 = 0;
                    } else {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[48], 92, 218);
                        GraphicsUtil.drawImageFull(143, 218, canvas.popupImages[48], 1, 0, 0, 0);
                    }
                }
                GraphicsUtil.fillRectColor(45, 94, 149, 117, 65535);
                // The title images 36, 37, 38, 46 and 47 are the ones overlay 6 loads on fire and
                // this overlay frees on right soft, following the same index rule.
                if (overlayCursor.x1 < 2)
                    GraphicsUtil.drawImageAt(canvas.popupImages[36 + overlayCursor.x1], 81, 67);
                else if (overlayCursor.x1 == 2)
                    GraphicsUtil.drawImageAt(canvas.popupImages[38], 79, 67);
                else if (overlayCursor.x1 == 3)
                    GraphicsUtil.drawImageAt(canvas.popupImages[46], 79, 67);
                else
                    GraphicsUtil.drawImageAt(canvas.popupImages[47], 70, 67);
                GraphicsUtil.setColor(0, 0, 0);
                if (overlayCursor.x1 == 0) {
                    if (overlayCursor.y1 == 0) {
                        GraphicsUtil.setColor(0, 0, 255);
                        GraphicsUtil.drawText("1. \u6e38\u620f\u4ecb\u7ecd", 56, 104, 1);
                        GraphicsUtil.setColor(0, 0, 0);
                        GraphicsUtil.drawText("", 56, 117, 1);
                        GraphicsUtil.drawText("-\u65f6\u5149\u6a31\u82b1\u518c\u662f\u4e00\u6b3e\u7f8e\u5c11", 56, 130, 1);
                        GraphicsUtil.drawText("\u5973\u604b\u7231\u6e38\u620f\uff0c\u4ee5\u6821\u56ed\u604b\u7231", 56, 143, 1);
                        GraphicsUtil.drawText("\u4e3a\u9898\u6750\u52a0\u5165\u4e86\u65f6\u95f4\u65c5\u884c\u8981", 56, 156, 1);
                        GraphicsUtil.drawText("\u7d20\u7684\u795e\u5947\u7231\u60c5\u6545\u4e8b\u3002", 56, 169, 1);
                    } else if (overlayCursor.y1 == 1) {
                        GraphicsUtil.setColor(0, 0, 255);
                        GraphicsUtil.drawText("2. \u4e3b\u4eba\u516c", 56, 104, 1);
                        GraphicsUtil.drawText("", 56, 117, 1);
                        GraphicsUtil.setColor(0, 0, 0);
                        GraphicsUtil.drawText("-\u695a\u5e0c\u57ce:", 56, 130, 1);
                        GraphicsUtil.drawText("\u8be5\u6e38\u620f\u7684\u4e3b\u4eba\u516c\u559c\u6b22\u7167\u76f8", 56, 143, 1);
                        GraphicsUtil.drawText("\u7684\u4e8c\u5341\u4e00\u5c81\u5927\u5b66\u751f\u3002\u62e5\u6709", 56, 156, 1);
                        GraphicsUtil.drawText("\u8ba9\u65f6\u95f4\u9759\u6b62\u7684\u80fd\u529b\u3002\u53ef\u662f", 56, 169, 1);
                        GraphicsUtil.drawText("\u4e00\u6b21\u5076\u7136\u95f4\u88ab\u5e26\u5230\u4e86\u4e09\u5e74", 56, 182, 1);
                        GraphicsUtil.drawText("\u524d\u7684\u9ad8\u4e2d\u65f6\u4ee3\u3002", 56, 195, 1);
                    } else if (overlayCursor.y1 == 2) {
                        GraphicsUtil.drawText("-\u8c22\u6653\u590f:", 56, 104, 1);
                        GraphicsUtil.drawText("\u662f\u5e0c\u57ce\u7684\u59b9\u59b9\u5e0c\u4e91\u7684\u597d\u670b", 56, 117, 1);
                        GraphicsUtil.drawText("\u53cb\uff0c\u4ece\u5c0f\u6697\u604b\u5e0c\u57ce\u3002\u4e0e\u5e0c", 56, 130, 1);
                        GraphicsUtil.drawText("\u57ce\u5728\u540c\u4e00\u6240\u5927\u5b66\u3002\u603b\u662f\u628a", 56, 143, 1);
                        GraphicsUtil.drawText("\u4e8b\u60c5\u641e\u7838\u7684\u53ef\u7231\u5973\u751f\u3002", 56, 156, 1);
                    } else if (overlayCursor.y1 == 3) {
                        GraphicsUtil.drawText("-\u5f20\u91c7\u82af:", 56, 104, 1);
                        GraphicsUtil.drawText("\u5e0c\u57ce\u5728\u65f6\u95f4\u65c5\u884c\u4e2d\u9047\u5230\u7684", 56, 117, 1);
                        GraphicsUtil.drawText("\u5973\u5b69\u3002\u6709\u7740\u7f8e\u4e3d\u7684\u5916\u8868\u548c", 56, 130, 1);
                        GraphicsUtil.drawText("\u77eb\u5065\u7684\u8eab\u624b\u3002\u51fa\u4e8e\u67d0\u4e9b\u539f", 56, 143, 1);
                        GraphicsUtil.drawText("\u56e0\u5bf9\u5e0c\u57ce\u8868\u73b0\u51fa\u975e\u5e38\u5f3a\u70c8", 56, 156, 1);
                        GraphicsUtil.drawText("\u7684\u654c\u610f\u3002", 56, 169, 1);
                    } else if (overlayCursor.y1 == 4) {
                        GraphicsUtil.drawText("-\u5b63\u96ea\u7433:", 56, 104, 1);
                        GraphicsUtil.drawText("\u5e0c\u57ce\u7684\u4e2d\u5b66\u540c\u5b66\uff0c\u540c\u65f6\u4e5f", 56, 117, 1);
                        GraphicsUtil.drawText("\u662f\u4ed6\u7684\u521d\u604b\uff0c\u62d2\u7edd\u4e86\u5e0c\u57ce", 56, 130, 1);
                        GraphicsUtil.drawText("\u7684\u544a\u767d\u800c\u88ab\u5e0c\u57ce\u6240\u6028\u6068\u3002", 56, 143, 1);
                        GraphicsUtil.drawText("\u9ad8\u4e2d\u540e\u53c8\u83ab\u540d\u5947\u5999\u7684\u60f3\u63a5", 56, 156, 1);
                        GraphicsUtil.drawText("\u8fd1\u5e0c\u57ce\u3002", 56, 169, 1);
                    } else if (overlayCursor.y1 == 5) {
                        GraphicsUtil.setColor(0, 0, 255);
                        GraphicsUtil.drawText("3. \u8bcd\u6c47\u8bf4\u660e", 56, 104, 1);
                        GraphicsUtil.setColor(0, 0, 0);
                        GraphicsUtil.drawText("", 56, 117, 1);
                        GraphicsUtil.drawText("-\u65f6\u95f4\u9759\u6b62", 56, 130, 1);
                        GraphicsUtil.drawText("\u4e00\u79cd\u8ba9\u65f6\u95f4\u9759\u6b62\u7684\u80fd\u529b\u4f7f", 56, 143, 1);
                        GraphicsUtil.drawText("\u7528\u8005\u80fd\u518d\u9759\u6b62\u7684\u65f6\u95f4\u91cc\u968f", 56, 156, 1);
                        GraphicsUtil.drawText("\u610f\u884c\u52a8\u3002", 56, 169, 1);
                        GraphicsUtil.drawText("", 56, 182, 1);
                        GraphicsUtil.drawText("-\u65f6\u95f4\u8df3\u8f6c", 56, 195, 1);
                    } else if (overlayCursor.y1 == 6) {
                        GraphicsUtil.drawText("\u53ef\u4ee5\u5229\u7528\u65f6\u95f4\u8bb0\u5fc6\u70b9\u56de\u5230", 56, 104, 1);
                        GraphicsUtil.drawText("\u81ea\u5df1\u8bb0\u5fc6\u4e2d\u7684\u67d0\u4e2a\u65f6\u95f4\u70b9", 56, 117, 1);
                        GraphicsUtil.drawText("\u7684\u80fd\u529b\u3002", 56, 130, 1);
                        GraphicsUtil.drawText("", 56, 143, 1);
                        GraphicsUtil.drawText("-\u65f6\u95f4\u65c5\u884c", 56, 156, 1);
                        GraphicsUtil.drawText("\u6700\u5f3a\u7684\u65f6\u95f4\u80fd\u529b\u53ef\u4ee5\u7269\u7406", 56, 169, 1);
                        GraphicsUtil.drawText("\u6027\u7684\u79fb\u52a8\u5230\u672a\u66fe\u7ecf\u5386\u8fc7\u7684", 56, 182, 1);
                        GraphicsUtil.drawText("\u65f6\u7a7a\u7684\u3002", 56, 195, 1);
                    } else if (overlayCursor.y1 == 7) {
                        GraphicsUtil.drawText("-\u65f6\u95f4\u7a7f\u8d8a", 56, 104, 1);
                        GraphicsUtil.drawText("\u56e0\u5916\u90e8\u539f\u56e0\u800c\u975e\u81ea\u8eab\u610f\u613f", 56, 117, 1);
                        GraphicsUtil.drawText("\u8131\u79bb\u539f\u6765\u65f6\u95f4\u8fdb\u5165\u53e6\u4e00\u4e2a", 56, 130, 1);
                        GraphicsUtil.drawText("\u65f6\u95f4\u6bb5\u3002", 56, 143, 1);
                        GraphicsUtil.drawText("", 56, 156, 1);
                        GraphicsUtil.drawText("-\u65f6\u95f4\u8bb0\u5fc6", 56, 169, 1);
                        GraphicsUtil.drawText("\u4ee4\u4eba\u5370\u8c61\u6df1\u523b\u7684\u8bb0\u5fc6\u3002\u901a", 56, 182, 1);
                        GraphicsUtil.drawText("\u8fc7\u56de\u5fc6\u8fd9\u4e9b\u8bb0\u5fc6\u80fd\u8ba9\u65f6\u95f4", 56, 195, 1);
                    } else if (overlayCursor.y1 == 8) {
                        GraphicsUtil.drawText("\u80fd\u529b\u8005\u8df3\u8f6c\u5230\u8fc7\u53bb\u7684\u65f6\u95f4", 56, 104, 1);
                        GraphicsUtil.drawText("\u6bb5\u3002", 56, 117, 1);
                        GraphicsUtil.drawText("", 56, 130, 1);
                        GraphicsUtil.drawText("-\u65f6\u95f4\u8bb0\u5fc6\u70b9", 56, 143, 1);
                        GraphicsUtil.drawText("\u5e2e\u52a9\u65f6\u95f4\u80fd\u529b\u8005\u56de\u5fc6\u8d77\u8fc7", 56, 156, 1);
                        GraphicsUtil.drawText("\u53bb\u8bb0\u5fc6\u7684\u7279\u6b8a\u7269\u54c1\u3002", 56, 169, 1);
                        GraphicsUtil.drawText("", 56, 182, 1);
                        GraphicsUtil.drawText("-\u65f6\u95f4\u9a73\u8bba", 56, 195, 1);
                    } else if (overlayCursor.y1 == 9) {
                        GraphicsUtil.drawText("\u4f5c\u4e3a\u65f6\u95f4\u65c5\u884c\u77db\u76fe\u7684\u77e5\u8bc6", 56, 104, 1);
                        GraphicsUtil.drawText("\u7406\u8bba\u3002", 56, 117, 1);
                        GraphicsUtil.drawText("", 56, 130, 1);
                        GraphicsUtil.drawText("", 56, 143, 1);
                        GraphicsUtil.drawText("", 56, 156, 1);
                        GraphicsUtil.drawText("", 56, 169, 1);
                        GraphicsUtil.drawText("", 56, 182, 1);
                        GraphicsUtil.drawText("", 56, 195, 1);
                    }
                } else if (overlayCursor.x1 == 1) {
                    // Topic 1 has three text pages, 0 to 2, which matches both the help key limit
                    // of 2 and the page count of 3.
                    if (overlayCursor.y1 == 0) {
                        GraphicsUtil.setColor(0, 0, 255);
                        GraphicsUtil.drawText("1.\u4f7f\u7528\u952e", 56, 104, 1);
                        GraphicsUtil.setColor(0, 0, 0);
                        GraphicsUtil.drawText("", 56, 117, 1);
                        GraphicsUtil.drawText("- \u79fb\u52a8:\u65b9\u5411\u952e, 2(\u4e0a),", 56, 130, 1);
                        GraphicsUtil.drawText("  4(\u5de6), 6(\u53f3), 8(\u4e0b)", 56, 143, 1);
                        GraphicsUtil.drawText("- \u9009\u62e9,\u8fd0\u884c:5(\u786e\u5b9a\u952e) ", 56, 156, 1);
                        GraphicsUtil.drawText("- \u53d6\u6d88,\u8fd4\u56de: \u53f3\u8f6f\u952e", 56, 169, 1);
                        GraphicsUtil.drawText("- \u4e0b\u4e00\u5bf9\u8bdd: 6(\u53f3)", 56, 182, 1);
                        GraphicsUtil.drawText("- \u4e0a\u4e00\u5bf9\u8bdd: 4(\u5de6)", 56, 195, 1);
                    } else if (overlayCursor.y1 == 1) {
                        GraphicsUtil.drawText("- \u83dc\u5355: \u5de6\u8f6f\u952e", 56, 104, 1);
                        GraphicsUtil.drawText("", 56, 117, 1);
                        GraphicsUtil.drawText("- \u8df3\u8fc7: #", 56, 130, 1);
                        GraphicsUtil.drawText("", 56, 143, 1);
                        GraphicsUtil.setColor(0, 0, 255);
                        GraphicsUtil.drawText("2.\u6e38\u620f\u7ed3\u6784", 56, 156, 1);
                        GraphicsUtil.setColor(0, 0, 0);
                        GraphicsUtil.drawText("", 56, 169, 1);
                        GraphicsUtil.drawText("-\u60c5\u8282\u7ae0\u8282:", 56, 182, 1);
                        GraphicsUtil.drawText("\u672c\u6e38\u620f\u4e3a\u300a\u65f6\u5149\u6a31\u82b1\u518c\u300b", 56, 195, 1);
                    } else if (overlayCursor.y1 == 2) {
                        GraphicsUtil.drawText("\u7684\u7b2c\u4e00\u7ae0\u8282-\u9057\u5931\u4e4b\u5fc3\u3002", 56, 104, 1);
                        GraphicsUtil.drawText("", 56, 117, 1);
                        GraphicsUtil.setColor(0, 0, 255);
                        GraphicsUtil.drawText("3.\u4fdd\u5b58", 56, 130, 1);
                        GraphicsUtil.setColor(0, 0, 0);
                        GraphicsUtil.drawText("-\u672c\u6e38\u620f\u5728\u6e38\u620f\u8fdb\u884c\u65f6\u53ef", 56, 143, 1);
                        GraphicsUtil.drawText("\u4ee5\u901a\u8fc7\u83dc\u5355\u4e2d\u7684\u4fdd\u5b58\u9009\u9879", 56, 156, 1);
                        GraphicsUtil.drawText("\u8fdb\u884c\u4fdd\u5b58\u3002", 56, 169, 1);
                        GraphicsUtil.drawText("", 56, 182, 1);
                        GraphicsUtil.drawText("", 56, 195, 1);
                    }
                } else if (overlayCursor.x1 == 2) {
                    // Topic 2 shows the picture loaded by overlay 6 instead of text.
                    GraphicsUtil.drawImageTopLeft(canvas.etcImages[3], 41, 94);
                } else if (overlayCursor.x1 == 3) {
                    if (overlayCursor.y1 == 0) {
                        GraphicsUtil.setColor(0, 0, 255);
                    } else if (overlayCursor.y1 == 1)
                        GraphicsUtil.setColor(0, 0, 255);
                }
                break;

            case 12:
                GraphicsUtil.imageWidth(canvas.popupImages[19]);
                GraphicsUtil.drawImageAt(canvas.popupImages[19], 64, 67);
                // Three cards sit 48 pixels apart. The selected card uses frame image 9 raised 10
                // pixels above the others' frame 8, with its icon and a caption band below.
                for (int i = 0; i < 3; i++)
                    if (overlayCursor.y1 == i) {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[9], 54 + i * 48, 98);
                        // x2 cycles 0 to 8 while a card is selected, and x2 / 3 picks images 10,
                        // 11 and 12 for three frames each.
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[10 + overlayCursor.x2 / 3], 56 + i * 48, 121);
                        GraphicsUtil.drawImageRegion(61 + i * 48, 104, canvas.popupImages[14], 78 + i * 26, 0, 26, 27);
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 62, 157);
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 62, 186);
                        // Each caption is a 15-pixel band of image 39 picked by i. The icons come
                        // from strip columns 3 to 5, since 78 is 3 × 26.
                        GraphicsUtil.drawImageRegion(79, 165, canvas.popupImages[39], 0, i * 15, 88, 15);
                        if (++overlayCursor.x2 > 8)
                            overlayCursor.x2 = 0;
                    } else {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[8], 54 + i * 48, 108);
                        GraphicsUtil.drawImageRegion(60 + i * 48, 112, canvas.popupImages[13], 78 + i * 26, 0, 26, 27);
                    }
                break;

            case 13:
                GraphicsUtil.imageWidth(canvas.popupImages[26]);
                GraphicsUtil.drawImageAt(canvas.popupImages[26], 62, 67);
                // Overlay 13 uses the same card layout as 12 but takes icons from strip columns 0
                // to 2 and captions from image 16.
                for (int i = 0; i < 3; i++)
                    if (overlayCursor.y1 == i) {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[9], 54 + i * 48, 98);
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[10 + overlayCursor.x2 / 3], 56 + i * 48, 121);
                        GraphicsUtil.drawImageRegion(61 + i * 48, 104, canvas.popupImages[14], i * 26, 0, 26, 27);
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 62, 157);
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 62, 186);
                        // The 88-pixel caption is centred by starting 44 pixels left of
                        // screenCenterX.
                        GraphicsUtil.drawImageRegion(GraphicsUtil.screenCenterX - 44, 165, canvas.popupImages[16], 0, i * 15, 88, 15);
                        if (++overlayCursor.x2 > 8)
                            overlayCursor.x2 = 0;
                    } else {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[8], 54 + i * 48, 108);
                        GraphicsUtil.drawImageRegion(60 + i * 48, 112, canvas.popupImages[13], i * 26, 0, 26, 27);
                    }
                break;

            // 商店
            case 15:
                // The title image follows x1, the same choice the shop's right-soft handler uses
                // to free it.
                if (overlayCursor.x1 == 0) {
                    GraphicsUtil.imageWidth(canvas.popupImages[32]);
                    GraphicsUtil.drawImageAt(canvas.popupImages[32], 81, 67);
                } else {
                    GraphicsUtil.imageWidth(canvas.popupImages[34]);
                    GraphicsUtil.drawImageAt(canvas.popupImages[34], 81, 67);
                }
                GraphicsUtil.fillRectColor(45, 94, 139, 116, 65535);
                GraphicsUtil.drawImageTopLeft(canvas.uiImages[2], 185, 94);
                // The cursor image sits on the visible row y1, with rows 18 pixels apart.
                GraphicsUtil.drawImageTopLeft(canvas.uiImages[4], 47, 100 + overlayCursor.y1 * 18);
                // Six rows are drawn starting at the scroll offset y2: the label in black and the
                // bracketed price (bonusSlots[].index, the amount a purchase charges) in red.
                for (int i = 0; i < 6; i++) {
                    GraphicsUtil.setColor(0, 0, 0);
                    GraphicsUtil.drawText(canvas.bonusSlots[i + overlayCursor.y2].label, 50, 103 + i * 18, 1);
                    GraphicsUtil.setColor(255, 0, 0);
                    String s5 = new StringBuffer("[").append(canvas.bonusSlots[i + overlayCursor.y2].index).append("\uc6d0]").toString();
                    GraphicsUtil.drawText(s5, 140, 103 + i * 18, 1);
                }
                break;

            // 物品
            case 19:
                GraphicsUtil.imageWidth(canvas.popupImages[35]);
                GraphicsUtil.drawImageAt(canvas.popupImages[35], 81, 67);
                // The two arrows are checked separately: the left arrow sits at 45 during a left
                // nudge and at 47 otherwise, and the right arrow at 182 during a right nudge and
                // at 180 otherwise. Each nudge lasts two frames.
                if (overlayCursor.x2 < 0) {
                    GraphicsUtil.drawImageTopLeft(canvas.uiImages[6], 45, 124);
                    if (--overlayCursor.x2 < -2)
                        overlayCursor.x2 = 0;
                } else {
                    GraphicsUtil.drawImageTopLeft(canvas.uiImages[6], 47, 124);
                }
                if (overlayCursor.x2 > 0) {
                    GraphicsUtil.drawImageFull(182, 124, canvas.uiImages[6], 1, 0, 0, 0);
                    if (++overlayCursor.x2 > 2)
                        overlayCursor.x2 = 0;
                } else {
                    GraphicsUtil.drawImageFull(180, 124, canvas.uiImages[6], 1, 0, 0, 0);
                }
                GraphicsUtil.fillRectColor(44, 157, 150, 50, 65535);
                int col;
                // Three visible slots start at entry y2 and are 38 pixels apart. The selected slot
                // gets frame image 8, placed 1 pixel up and left of frame 7.
                for (col = 0; col < 3; col++) {
                    if (overlayCursor.y1 == col)
                        GraphicsUtil.drawImageTopLeft(canvas.uiImages[8], 66 + col * 38, 114);
                    else
                        GraphicsUtil.drawImageTopLeft(canvas.uiImages[7], 67 + col * 38, 115);
                    if (canvas.saveData.items[col + overlayCursor.y2] >= 0) {
                        // The icon is a 24-pixel cell of uiImages[5] at column
                        // bonusSlots[id].flags; an empty entry uses the cell at x 336.
                        GraphicsUtil.drawImageRegion(70 + col * 38, 118, canvas.uiImages[5], 24 * canvas.bonusSlots[canvas.saveData.items[col + overlayCursor.y2]].flags, 0, 24, 24);
                        if (overlayCursor.y1 == col) {
                            GraphicsUtil.setColor(0, 0, 255);
                            GraphicsUtil.drawText(canvas.bonusSlots[canvas.saveData.items[overlayCursor.y1 + overlayCursor.y2]].label, 51, 165, 1);
                            GraphicsUtil.setColor(0, 0, 0);
                            // The hint band depends on the selected item: ids up to 5 use source
                            // row 156, the equipped slot row 169, and other items row 182. It is
                            // drawn only while dialogId is 0.
                            if (canvas.saveData.items[overlayCursor.y1 + overlayCursor.y2] <= 5) {
                                if (GameCanvas.dialogId == 0)
                                    GraphicsUtil.drawImageRegion(149, 236, canvas.buttonImages[0], 0, 13 + 143, 65, 12);
                            } else if (canvas.saveData.health == overlayCursor.y2 + overlayCursor.y1) {
                                if (GameCanvas.dialogId == 0)
                                    GraphicsUtil.drawImageRegion(145, 236, canvas.buttonImages[0], 0, 13 + 156, 65, 12);
                            } else if (GameCanvas.dialogId == 0)
                                GraphicsUtil.drawImageRegion(149, 236, canvas.buttonImages[0], 0, 195 - 13, 65, 12);
                        }
                        // The slot whose entry index equals saveData.health gets the equipped
                        // marker image 9.
                        for (int k = 0; k < 8; k++)
                            if (canvas.saveData.health == col + overlayCursor.y2)
                                GraphicsUtil.drawImageTopLeft(canvas.uiImages[9], 87 + col * 38, 135);

                    } else {
                        GraphicsUtil.drawImageRegion(70 + col * 38, 118, canvas.uiImages[5], 336, 0, 24, 24);
                    }
                }

                // The bottom hint is drawn at x 87 when items[0] is empty and at x 37 otherwise,
                // again only while no dialog is open.
                if (canvas.saveData.items[0] == -1) {
                    if (GameCanvas.dialogId == 0)
                        GraphicsUtil.drawImageRegion(87, 236, canvas.buttonImages[0], 0, 13, 65, 12);
                } else if (GameCanvas.dialogId == 0)
                    GraphicsUtil.drawImageRegion(37, 236, canvas.buttonImages[0], 0, 13, 65, 12);
                break;

            case 20: // '\024'
                // The confirmation shows the icon and label of item y1 + y2, the same item a fire
                // press there would buy.
                GraphicsUtil.fillRectColor(45, 94, 149, 117, 65535);
                if (overlayCursor.x1 == 0) {
                    GraphicsUtil.imageWidth(canvas.popupImages[32]);
                    GraphicsUtil.drawImageAt(canvas.popupImages[32], 81, 67);
                    GraphicsUtil.setColor(0, 0, 0);
                }
                GraphicsUtil.drawImageRegion(57, 100, canvas.uiImages[5], 24 * canvas.bonusSlots[overlayCursor.y1 + overlayCursor.y2].flags, 0, 24, 24);
                GraphicsUtil.setColor(0, 0, 255);
                GraphicsUtil.drawText(canvas.bonusSlots[overlayCursor.y1 + overlayCursor.y2].label, 87, 101, 1);
                GraphicsUtil.setColor(0, 0, 0);
                GraphicsUtil.setColor(255, 0, 0);
                break;

            case 21:
                GraphicsUtil.imageWidth(canvas.popupImages[50]);
                GraphicsUtil.drawImageAt(canvas.popupImages[50], 64, 67);
                // The five options are 25 pixels apart. The selected one is an 18-pixel band of
                // image 53 on the selection bar, and the others are bands of image 52.
                for (int i = 0; i < 5; i++)
                    if (optionCursor.x1 == i) {
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 61, 95 + i * 25);
                        GraphicsUtil.drawImageTopLeft(canvas.popupImages[15], 61, 123 + i * 25);
                        GraphicsUtil.drawImageRegion(89, 100 + i * 25, canvas.popupImages[53], 0, i * 18, 62, 18);
                    } else {
                        GraphicsUtil.drawImageRegion(89, 102 + i * 25, canvas.popupImages[52], 0, i * 18, 62, 18);
                    }
                break;
        }
    }

    // 绘制结尾滚动文字
    final void drawCredits() {
        // All 56 entries are drawn every frame, 12 pixels apart, so the block reaches far below
        // the screen.
        String credits[] = {"\u56de\u5230\u4eba\u751f\u4e2d\u6700\u4f24\u75db\u7684\u9ad8\u4e2d\u65f6\u4ee3\u7684\u695a", "\u5e0c\u57ce\u5f00\u59cb\u4e86\u5bfb\u627e\u5b88\u62a4\u5929\u4f7f\u7684\u5192\u9669\u3002", "\u5f20\u91c7\u82af\u4e3a\u4f55\u5bf9\u695a\u5e0c\u57ce\u62f3\u811a\u76f8\u52a0\u5462\uff1f", "\u800c\u4e00\u76f4\u966a\u4f34\u5728\u695a\u5e0c\u57ce\u8eab\u8fb9\u7684\u8c22\u6653\u590f", "\u662f\u4e0d\u662f\u90a3\u4e2a\u62ef\u6551\u5e0c\u57ce\u7684\u4eba\u5462\uff1f\u8fd8\u6709", "\u5e0c\u57ce\u7684\u521d\u604b\uff0c\u5b63\u96ea\u7433\u7684\u51fa\u73b0\u662f\u5426\u80fd", "\u6539\u53d8\u5e0c\u57ce\u7684\u9ad8\u4e2d\u751f\u6d3b\uff1f", "\u656c\u8bf7\u671f\u5f85\u65f6\u5149\u6a31\u82b1\u518c\u7b2c\u4e8c\u90e8\u3002",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""
        };
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
        GraphicsUtil.setColor(255, 255, 255);
        // Music starts only on the first frame, when blinkTick is 0, and loops the current sound's
        // first name.
        if (canvas.blinkTick == 0)
            SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
        // Each line sits 12 pixels below the previous one and the block rises 3 pixels per frame.
        // At blinkTick 10 the first line is at y 290.
        for (int i = 0; i < 56; i++)
            GraphicsUtil.drawText(credits[i], GraphicsUtil.screenCenterX, 320 - canvas.blinkTick * 3 + i * 12, 2);

        // After the 90th frame, control returns to mode 3: a positive wipeStep is reset, the
        // script event goes back to 0, and nextMenuScreen on canvas.inputHandler is set to 0. At
        // that point the first line has risen from y 320 to y 53.
        canvas.blinkTick++;
        if (canvas.blinkTick >= 90) {
            if (canvas.wipeStep > 0)
                canvas.wipeStep = 0;
            canvas.activeScript.eventId = 0;
            canvas.nextMode = 3;
            canvas.inputHandler.nextMenuScreen = 0;
        }
    }
}
