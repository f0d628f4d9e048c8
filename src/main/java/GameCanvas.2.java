import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {

    public static Secrit_II c2dGameAxis;
    private SceneAnimator cutPlay;
    GameScene sb;
    GameResources t;
    Quad trophies = new Quad();
    int subScreen;
    private int lastSubScreen;
    int hintState;
    boolean popupShown;
    Quad sceneCursor;
    Quad relax;
    int frameWait;
    short[] state;
    short[] thereIsNoSpoon;
    short[] purge;
    private FrameDef[] itemCursor;
    int[] anim;
    int[] itemIndex;
    private GameStateBackup[] popup;
    short[] popupTimer;
    AnimRecord activeScript;
    int shake;
    int segmentEnd;
    int bg;
    private int crt;
    int scroll;
    boolean lock;
    boolean confirmEnabled;
    int playMode;
    private int nextPlayMode;
    int mode;
    int nextMode;
    public static int messageId;
    public static int promptId;
    SaveStore gameOptions;
    Image[] mask;
    Image[] isItSecure;
    private Image[] theyDidIt;
    Image[] quiet;
    Image[] no;
    private Image[] scream2;
    Image[] shout;
    private Image[] scream;
    Image[] soul;
    boolean introMusicLooping;
    int ind;
    GameState sm;

    public final void paint(Graphics paramGraphics) {
        sm.score = 990000;

        System.out.println("g_nMode========-----------===--===" + mode);
        try {
            // This check runs before the switch, so stat0 == 110 forces the credits screen (mode
            // 7) on every frame, whatever mode was set.
            if (activeScript.stat0 == 110) {
                mode = 7;
            }
            switch (mode) {
                case 1: {
                    GameResources localGameResources = t;
                    Graphics localGraphics = paramGraphics;
                    GameResources localD4 = localGameResources;
                    // This branch never increments stage, so the title and logos stay up until
                    // stage is raised to 40 elsewhere.
                    if (localGameResources.stage < 40) {
                        Graphics localGraphics2 = localGraphics;
                        GameResources localD42 = localD4;
                        localGraphics2.setColor(0);
                        localGraphics2.fillRect(0, 0, localD42.screenWidth, localD42.screenHeight);
                        localGraphics2.drawImage(localD42.titleImage, localD42.screenWidth / 2, localD42.screenHeight / 8 + 30, 17);
                        Graphics localGraphics3 = localGraphics;
                        GameResources localD43 = localD4;
                        localGraphics3.drawImage(localD43.logoImages[0], localD43.centerX - localD43.logoImages[0].getWidth() / 2, localD43.screenHeight - 55, 20);
                        localGraphics3.drawImage(localD43.logoImages[1], localD43.centerX - localD43.logoImages[1].getWidth() / 2, localD43.screenHeight - 100, 20);
                    } else {
                        // The intro animation assumes a fixed 240x320 screen for its clip and
                        // black fill.
                        localGraphics.setClip(0, 0, 240, 320);
                        localGraphics.setColor(0);
                        localGraphics.fillRect(0, 0, 240, 320);
                        localD4.soundOn = false;
                        // The intro timeline advances one step per paint once stage reaches 40.
                        // Frames 40 to 54 show static frames, music starts at exactly 55 if
                        // loaded, 55 to 114 cycle animated frames, 115 to 144 show a second static
                        // set, and from 145 the intro is torn down.
                        localD4.stage += 1;
                        localGraphics.drawImage(localD4.bgImage, localD4.centerX, localD4.centerY, 3);
                        if ((localD4.stage == 55) && (localD4.loaded)) {
                            localD4.playMusic();
                        }
                        if (localD4.stage < 55) {
                            localGraphics.drawImage(localD4.bgFrames[0], localD4.centerX - localD4.bgFrames[0].getWidth() - 2, localD4.centerY + 12, 3);
                            localGraphics.drawImage(localD4.bgFrames[1], localD4.centerX + 2, localD4.centerY + 12, 3);
                            localGraphics.drawImage(localD4.bgFrames[2], localD4.centerX + localD4.bgFrames[2].getWidth() + 6, localD4.centerY + 12, 3);
                        } else if (localD4.stage < 115) {
                            localGraphics.drawImage(localD4.sceneFrames[localD4.modeNormal], localD4.centerX - localD4.sceneFrames[0].getWidth() - 2, localD4.centerY + 12, 3);
                            localGraphics.drawImage(localD4.sceneFrames[localD4.modeSelect], localD4.centerX + 2, localD4.centerY + 12, 3);
                            localGraphics.drawImage(localD4.sceneFrames[localD4.modeEnd], localD4.centerX + localD4.sceneFrames[0].getWidth() + 6, localD4.centerY + 12, 3);
                            // Each of the three frame indices steps through 0, 1, 2 and wraps with
                            // % 3. For example, 2 + 1 = 3 becomes 0. They advance together, so
                            // they keep their starting offsets from each other.
                            localD4.modeNormal += 1;
                            localD4.modeNormal %= 3;
                            if (localD4.modeNormal == 0) {
                                localD4.modeNormal = 0;
                            }
                            localD4.modeSelect += 1;
                            localD4.modeSelect %= 3;
                            if (localD4.modeSelect == 0) {
                                localD4.modeSelect = 0;
                            }
                            localD4.modeEnd += 1;
                            localD4.modeEnd %= 3;
                            if (localD4.modeEnd == 0) {
                                localD4.modeEnd = 0;
                            }
                        } else if (localD4.stage < 145) {
                            localGraphics.drawImage(localD4.bgFrames[3], localD4.centerX - localD4.bgFrames[3].getWidth() - 5, localD4.centerY + 12, 3);
                            localGraphics.drawImage(localD4.bgFrames[0], localD4.centerX + 2, localD4.centerY + 12, 3);
                            localGraphics.drawImage(localD4.bgFrames[4], localD4.centerX + localD4.bgFrames[4].getWidth() + 7, localD4.centerY + 12, 3);
                        } else {
                            // Dropping the intro images leaves them unreferenced so their memory
                            // can be reclaimed. After this the fields are null, so the drawing
                            // branches above must not run again unless the images are reloaded.
                            localD4.titleImage = null;
                            GameResources localD44 = localD4;
                            localD4.logoImages = null;
                            localD4.releaseButtons();
                            GameResources localD45 = localD4;
                            localD4.bgImage = null;
                            localD45.bgFrames = null;
                            localD45.sceneFrames = null;
                            // Requests the menu mode with the intro scene style. The switch itself
                            // happens in changeMode near the end of this same paint.
                            localD4.game.nextMode = 3;
                            localD4.game.sb.particleStyle = 1;
                            localD4.stopMusic();
                        }
                    }
                    break;
                }
                case 3:
                    // Particle styles 0, 1, 4 and 5 each have their own screen. Any other style
                    // draws nothing in this mode.
                    if (sb.particleStyle == 0) {
                        sb.drawMenu();
                        sb.updateParticles();
                        // While lock is set, the menu and intro advance their own fade here, and
                        // the shared transition at the end of paint is skipped.
                        if (lock) {
                            sb.updateFade();
                        }
                        break;
                    }
                    if (sb.particleStyle == 1) {
                        sb.drawIntroScene();
                        if (lock) {
                            sb.updateFade();
                        }
                        break;
                    }
                    if (sb.particleStyle == 4) {
                        drawGalleryPage();
                        break;
                    }

                    if (sb.particleStyle == 5) {
                        paintScreen();
                        break;
                    }
                    break;
                case 4:
                    if (playMode == 0) {
                        // The script only advances when no wait, fade or scroll is active and the
                        // current sub-screen is in one of the listed idle states. Any other
                        // sub-screen state freezes the script while its own UI is shown.
                        if ((frameWait == 0) && (segmentEnd == 0) && (scroll == 0) && ((subScreen == 0) || ((subScreen == 2) && (relax.y2 == 1)) || (subScreen == 4) || (subScreen == 5) || ((subScreen == 6) && ((sceneCursor.y2 == 0) || (sceneCursor.y2 == 2) || (sceneCursor.y2 == 3))) || ((subScreen == 3) && (relax.y2 == 2)) || ((subScreen == 8) && (sceneCursor.y2 == 1)) || ((subScreen == 7) && (relax.y2 == 3)))) {
                            runScript();
                        }
                        drawScene();
                        if (subScreen == 1) {
                            drawHomeScene();
                        } else if (subScreen == 2) {
                            GameCanvas localC23 = this;
                            if (relax.y2 == 0) {
                                GraphicsUtil.drawImageDirect(localC23.scream2[0], 0, 30);
                                // The cursor sits on a 4-column grid with 60-pixel columns and
                                // 66-pixel rows. For example, x1 = 5 gives column 1, row 1, so the
                                // position is (58, 93). x2 / 2 picks frame 1 for x2 = 0 or 1 and
                                // frame 2 for x2 = 2 or 3.
                                GraphicsUtil.drawImageAt(localC23.scream2[1 + localC23.relax.x2 / 2], -2 + localC23.relax.x1 % 4 * 60, 27 + localC23.relax.x1 / 4 * 66);
                                GraphicsUtil.setColor(255, 0, 255);
                                GraphicsUtil.drawText("请指定要查看的位置。", 240 / 2, 12 + 250, 2);
                            }
                            // x2 cycles 0 to 3 on every frame of this sub-screen, even while the
                            // cursor frame is not drawn.
                            localC23.relax.x2 += 1;
                            if (localC23.relax.x2 > 3) {
                                localC23.relax.x2 = 0;
                            }
                        } else if (subScreen == 3) {
                            GameCanvas localC24 = this;
                            // x2 == 0x63 draws nothing here. Values 0x5a to 0x61 show the soul
                            // overlay with its status text. Any other value, including 0x62, shows
                            // the inventory view.
                            if (relax.x2 != 0x63) {
                                if ((localC24.relax.x2 >= 0x5a) && (localC24.relax.x2 < 0x62)) {
                                    GraphicsUtil.drawImageAt(localC24.soul[0], 33, 57);
                                    if ((localC24.relax.x2 == 0x60) || (localC24.relax.x2 == 0x5e)) {
                                        GraphicsUtil.fillRectColor(0, 30, 240, 10 * 5, 0);
                                        GraphicsUtil.fillRectColor(0, 180, 240, 10 * 5, 0);
                                    } else if (localC24.relax.x2 == 0x5f) {
                                        GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
                                    }
                                    if (localC24.relax.x2 == 0x5d) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("已保存到相册。", 240 / 2, 12 + 250, 2);
                                        // ind cycles 0 to 7. ind % 4 < 2 alternates the arrow
                                        // between x 227 and 225 every two frames, a 2-pixel
                                        // wobble.
                                        if (localC24.ind % 4 < 2) {
                                            GraphicsUtil.drawImageDirect(localC24.no[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageDirect(localC24.no[2], 225, 250 + 10);
                                        }
                                        localC24.ind += 1;
                                        if (localC24.ind > 7) {
                                            localC24.ind = 0;
                                        }
                                    } else if (localC24.relax.x2 == 0x5c) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("相册没有多余空间。", 240 / 2, 12 + 250, 2);
                                        if (localC24.ind % 4 < 2) {
                                            GraphicsUtil.drawImageDirect(localC24.no[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageDirect(localC24.no[2], 225, 250 + 10);
                                        }
                                        localC24.ind += 1;
                                        if (localC24.ind > 7) {
                                            localC24.ind = 0;
                                        }
                                    } else if (localC24.relax.x2 == 0x5b) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("没有胶卷。", 240 / 2, 12 + 250, 2);
                                        if (localC24.ind % 4 < 2) {
                                            GraphicsUtil.drawImageDirect(localC24.no[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageDirect(localC24.no[2], 225, 250 + 10);
                                        }
                                        localC24.ind += 1;
                                        if (localC24.ind > 7) {
                                            localC24.ind = 0;
                                        }
                                    } else {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        // The film count is always shown against a fixed total of
                                        // 10.
                                        GraphicsUtil.drawText(new StringBuffer("剩余胶卷： ").append(localC24.sm.ammo).append(" / ").append(10).toString(), 240 / 2, 12 + 250, 2);
                                    }
                                } else {
                                    GraphicsUtil.drawImageDirect(localC24.quiet[4], 5, 40 + 81);
                                    GraphicsUtil.drawImageDirect(localC24.quiet[4], 24 + 20, 40 + 81);
                                    GraphicsUtil.drawImageDirect(localC24.quiet[4], 38 + 120, 40 + 81);
                                    GraphicsUtil.drawImageDirect(localC24.quiet[4], 24 + 173, 40 + 81);
                                    GraphicsUtil.drawImageDirect(localC24.quiet[2], -19 + 158, 40 + 7);
                                    GraphicsUtil.drawImageDirect(localC24.quiet[3], 157, 40 + -4);
                                    GraphicsUtil.drawImageDirect(localC24.quiet[5], 83, 102);
                                    // A negative x2 offsets the left arrow and a positive one the
                                    // right arrow, each by 2 pixels. A negative value counts -1,
                                    // -2 and resets at -3. A positive value counts 1, 2 and resets
                                    // at 3. Zero leaves both arrows at rest.
                                    if (localC24.relax.x2 < 0) {
                                        GraphicsUtil.drawImageDirect(localC24.quiet[8], 50, 187);
                                    } else {
                                        GraphicsUtil.drawImageDirect(localC24.quiet[8], 52, 187);
                                    }
                                    if (localC24.relax.x2 > 0) {
                                        GraphicsUtil.drawImageFull(173, 187, localC24.quiet[8], 1, 0, 0, 0);
                                    } else {
                                        GraphicsUtil.drawImageFull(171, 187, localC24.quiet[8], 1, 0, 0, 0);
                                    }
                                    if (localC24.relax.x2 < 0) {
                                        localC24.relax.x2 -= 1;
                                        if (localC24.relax.x2 < -2) {
                                            localC24.relax.x2 = 0;
                                        }
                                    } else if ((localC24.relax.x2 > 0) && (localC24.relax.x2 != 0x63)) {
                                        localC24.relax.x2 += 1;
                                        if (localC24.relax.x2 > 2) {
                                            localC24.relax.x2 = 0;
                                        }
                                    }
                                    GraphicsUtil.setColor(255, 0, 255);
                                    // itemIndex[0] == -1 marks an empty inventory. Entries past
                                    // the last item are negative, which is what the checks on x1 +
                                    // 1 and x1 + 2 rely on, so itemIndex must have at least x1 + 3
                                    // entries.
                                    if (localC24.itemIndex[0] == -1) {
                                        GraphicsUtil.drawImageDirect(localC24.quiet[6], 48 + 24, 47 + 136);
                                        GraphicsUtil.drawText("没有获得的物品。", 240 / 2, 12 + 250, 2);
                                    } else {
                                        // Up to two neighbouring items are drawn on each side of
                                        // the selected one. The x1 guards keep the left-hand
                                        // indices from going below zero.
                                        if (localC24.relax.x1 >= 2) {
                                            GraphicsUtil.drawImageDirect(localC24.theyDidIt[localC24.itemCursor[localC24.itemIndex[localC24.relax.x1 - 2]].startX], 2 + 5, 40 + 83);
                                        }
                                        if (localC24.relax.x1 > 0) {
                                            GraphicsUtil.drawImageDirect(localC24.theyDidIt[localC24.itemCursor[localC24.itemIndex[localC24.relax.x1 - 1]].startX], 30 + 16, 40 + 83);
                                        }
                                        if (localC24.itemIndex[localC24.relax.x1 + 1] >= 0) {
                                            GraphicsUtil.drawImageDirect(localC24.theyDidIt[localC24.itemCursor[localC24.itemIndex[localC24.relax.x1 + 1]].startX], 160, 40 + 83);
                                        }
                                        if (localC24.itemIndex[localC24.relax.x1 + 2] >= 0) {
                                            GraphicsUtil.drawImageDirect(localC24.theyDidIt[localC24.itemCursor[localC24.itemIndex[localC24.relax.x1 + 2]].startX], 194 + 5, 40 + 83);
                                        }
                                        if (localC24.relax.y2 == 0) {
                                            GraphicsUtil.setColor(0, 0, 0);
                                            GraphicsUtil.drawImageDirect(localC24.quiet[6], 48 + 24, 47 + 136);
                                            GraphicsUtil.drawText(localC24.itemCursor[localC24.itemIndex[localC24.relax.x1]].name, 240 / 2, 142 + 50, 2);
                                            GraphicsUtil.setColor(255, 0, 255);
                                            GraphicsUtil.drawText("请选择物品。", 240 / 2, 12 + 250, 2);
                                        } else if ((localC24.relax.y2 == 1) || (localC24.relax.y2 == 2)) {
                                            GraphicsUtil.drawImageWithAlpha(localC24.quiet[1], 0, 98, 17);
                                            GraphicsUtil.setColor(0, 0, 0);
                                            GraphicsUtil.drawImageDirect(localC24.quiet[7], 45 + 27, 47 + 136);
                                            GraphicsUtil.drawText("调查", 18 + 77, 192, 2);
                                            GraphicsUtil.drawImageDirect(localC24.quiet[7], 45 + 75, 47 + 136);
                                            GraphicsUtil.drawText("使用", 143, 192, 2);
                                            GraphicsUtil.setColor(255, 0, 255);
                                            // In state 1 only the button chosen by y1 is tinted
                                            // (y1 0 tints the right one). In state 2 the block
                                            // below also tints the other button, so both end up
                                            // tinted.
                                            if (localC24.relax.y1 == 0) {
                                                GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC24.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            } else if (localC24.relax.y1 == 1) {
                                                GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC24.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            }
                                            if (localC24.relax.y2 == 1) {
                                                GraphicsUtil.drawText(localC24.itemCursor[localC24.itemIndex[localC24.relax.x1]].name, 240 / 2, 12 + 250, 2);
                                            } else if (localC24.relax.y1 == 0) {
                                                GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC24.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            } else if (localC24.relax.y1 == 1) {
                                                GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC24.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            }
                                        }
                                        GraphicsUtil.drawImageDirect(localC24.quiet[5], 38 + 45, 62 + 40);
                                        // The centre item is drawn from isItSecure, while the side
                                        // items come from theyDidIt. Both are indexed by the
                                        // item's startX.
                                        GraphicsUtil.drawImageDirect(localC24.isItSecure[localC24.itemCursor[localC24.itemIndex[localC24.relax.x1]].startX], 40 + 45, 64 + 40);
                                    }
                                }
                            }
                        } else if ((subScreen == 6) && (sceneCursor.y2 == 1)) {
                            drawAlbumScene();
                        } else if ((subScreen == 7) && ((relax.y2 < 3) || (relax.y2 == 4))) {
                            GameCanvas localC2 = this;
                            // Index 0 is empty so that level values 1 to 7 map directly to weekday
                            // names.
                            String[] arrayOfString1 = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
                            // Location names are indexed by popup[1].posX, the same value that
                            // selects the thumbnail scream[3 + posX]. The two must stay in step.
                            String[] arrayOfString2 = {"卧室", "书房", "居室", "住宅区", "住宅区", "繁华街", "繁华街", "樱花公园", "樱花公园", "游戏大厅", "公交车站", "公交车站", "正道大学", "摄影社", "工作室", "胜华女高", "名胜高校", "教室", "教务室", "走廊", "保健室", "名门学院", "教室", "图书馆", "图书馆", "阅览室", "海边", "郊外", "盛意综合医院", "病房", "画廊", "教会", "平民区", "警察局", "咖啡厅"};
                            GraphicsUtil.drawImageDirect(localC2.scream[0], 0, 30);
                            GraphicsUtil.drawImageWithAlpha(localC2.quiet[1], 0, 98, 17);
                            GraphicsUtil.drawImageRegion(19, 107, localC2.scream[1], 0, 0, 54, 63);
                            GraphicsUtil.drawImageRegion(167, 107, localC2.scream[1], 0, 0, 54, 63);
                            GraphicsUtil.drawImageDirect(localC2.quiet[2], 158 - 19, 47);
                            GraphicsUtil.drawImageDirect(localC2.scream[2], 167 + 1, 36);
                            GraphicsUtil.drawImageDirect(localC2.scream[1], 38 + 55, 62 + 40);
                            if (localC2.relax.x2 < 0) {
                                GraphicsUtil.drawImageDirect(localC2.quiet[8], 50, 187);
                            } else {
                                GraphicsUtil.drawImageDirect(localC2.quiet[8], 52, 187);
                            }
                            if (localC2.relax.x2 > 0) {
                                GraphicsUtil.drawImageFull(173, 187, localC2.quiet[8], 1, 0, 0, 0);
                            } else {
                                GraphicsUtil.drawImageFull(171, 187, localC2.quiet[8], 1, 0, 0, 0);
                            }
                            if (localC2.relax.x2 < 0) {
                                localC2.relax.x2 -= 1;
                                if (localC2.relax.x2 < -2) {
                                    localC2.relax.x2 = 0;
                                }
                            } else if (localC2.relax.x2 > 0) {
                                localC2.relax.x2 += 1;
                                if (localC2.relax.x2 > 2) {
                                    localC2.relax.x2 = 0;
                                }
                            }
                            // A negative dir leaves that photo slot empty. posY 0 draws the
                            // thumbnail plainly, and posY 1 draws it through drawImageFull with
                            // argument 9. Other posY values draw nothing.
                            if (localC2.popup[0].dir >= 0) {
                                if (localC2.popup[0].posY == 0) {
                                    GraphicsUtil.drawImageDirect(localC2.scream[3 + localC2.popup[0].posX], 12 + 12, 40 + 72);
                                } else if (localC2.popup[0].posY == 1) {
                                    GraphicsUtil.drawImageFull(12 + 12, 40 + 72, localC2.scream[3 + localC2.popup[0].posX], 0, 0, 0, 9);
                                }
                            }
                            if (localC2.popup[1].dir >= 0) {
                                if (localC2.popup[1].posY == 0) {
                                    GraphicsUtil.drawImageDirect(localC2.scream[3 + localC2.popup[1].posX], 86 + 12, 45 + 62);
                                } else if (localC2.popup[1].posY == 1) {
                                    GraphicsUtil.drawImageFull(86 + 12, 45 + 62, localC2.scream[3 + localC2.popup[1].posX], 0, 0, 0, 9);
                                }
                            }
                            if (localC2.popup[2].dir >= 0) {
                                if (localC2.popup[2].posY == 0) {
                                    GraphicsUtil.drawImageDirect(localC2.scream[3 + localC2.popup[2].posX], 172, 40 + 72);
                                } else if (localC2.popup[2].posY == 1) {
                                    GraphicsUtil.drawImageFull(172, 40 + 72, localC2.scream[3 + localC2.popup[2].posX], 0, 0, 0, 9);
                                }
                            }
                            if (localC2.relax.y2 == 0) {
                                GraphicsUtil.setColor(0, 0, 0);
                                GraphicsUtil.drawImageDirect(localC2.quiet[6], 48 + 24, 47 + 136);
                                int k2;
                                // The page total shown is 20 when sm.state is 1 and 10 otherwise.
                                if (localC2.sm.state == 1) {
                                    k2 = 10 * 2;
                                } else {
                                    k2 = 10;
                                }
                                GraphicsUtil.drawText(new StringBuffer(String.valueOf(localC2.relax.x1 + 1)).append(" / ").append(k2).toString(), 240 / 2, 192, 2);
                                GraphicsUtil.setColor(255, 0, 255);
                                GraphicsUtil.drawText("请选择相片", 240 / 2, 12 + 250, 2);
                                GraphicsUtil.setColor(0, 0, 0);
                            } else if ((localC2.relax.y2 == 1) || (localC2.relax.y2 == 2) || (localC2.relax.y2 == 4)) {
                                GraphicsUtil.drawImageWithAlpha(localC2.quiet[1], 0, 98, 17);
                                GraphicsUtil.drawImageDirect(localC2.scream[1], 86 + 7, 45 + 57);
                                if (localC2.popup[1].posY == 0) {
                                    GraphicsUtil.drawImageDirect(localC2.scream[3 + localC2.popup[1].posX], 86 + 12, 45 + 62);
                                } else if (localC2.popup[1].posY == 1) {
                                    GraphicsUtil.drawImageFull(86 + 12, 45 + 62, localC2.scream[3 + localC2.popup[1].posX], 0, 0, 0, 9);
                                }
                                GraphicsUtil.setColor(0, 0, 0);
                                GraphicsUtil.drawImageDirect(localC2.quiet[7], 45 + 27, 47 + 136);
                                GraphicsUtil.drawText("使用", 18 + 77, 192, 2);
                                GraphicsUtil.drawImageDirect(localC2.quiet[7], 45 + 75, 47 + 136);
                                GraphicsUtil.drawText("删除", 143, 192, 2);
                                GraphicsUtil.setColor(255, 0, 255);
                                if (localC2.relax.y1 == 0) {
                                    GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC2.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                } else if (localC2.relax.y1 == 1) {
                                    GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC2.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                }
                                if (localC2.relax.y2 == 1) {
                                    // The date line reads year, then score as the month, lives as
                                    // the day, level as the weekday and posX as the location.
                                    GraphicsUtil.drawText(new StringBuffer(String.valueOf(localC2.popup[1].year)).append("年 ").append(localC2.popup[1].score).append("月 ").append(localC2.popup[1].lives).append("日 ").append(arrayOfString1[localC2.popup[1].level]).append(" ").append(arrayOfString2[localC2.popup[1].posX]).toString(), 240 / 2, 12 + 242, 2);
                                    int m = localC2.popup[1].bonus;
                                    int n = localC2.popup[1].timeLeft;
                                    int i1 = localC2.popup[1].combo;
                                    // bonus, timeLeft and combo are shown as three colon-separated
                                    // numbers.
                                    GraphicsUtil.drawText(new StringBuffer(String.valueOf(m)).append(" : ").append(n).append(" : ").append(i1).toString(), 240 / 2, 12 + 268, 2);
                                } else {
                                    if (localC2.relax.y1 == 0) {
                                        GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC2.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                    } else if (localC2.relax.y1 == 1) {
                                        GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC2.quiet[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                    }
                                    if (localC2.relax.y2 == 4) {
                                        GraphicsUtil.drawText("没有保存的游戏。", 240 / 2, 12 + 250, 2);
                                        if (localC2.ind % 4 < 2) {
                                            GraphicsUtil.drawImageDirect(localC2.no[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageDirect(localC2.no[2], 225, 250 + 10);
                                        }
                                        localC2.ind += 1;
                                        if (localC2.ind > 7) {
                                            localC2.ind = 0;
                                        }
                                    }
                                }
                                GraphicsUtil.setColor(0, 0, 0);
                            }
                        } else if (subScreen == 8) {
                            drawNotebookScene();
                        }
                        if (hintState > 0) {
                            drawHintLayer();
                        }
                        if (popupShown) {
                            drawPopupLayer();
                        }
                        break;
                    }
                    // Only play mode 7 is drawn here. Modes 8 and 9, which the transition can
                    // select, draw nothing in this method.
                    if (playMode == 7) {
                        cutPlay.update();
                        cutPlay.render();
                    }
                    break;
                case 7:
                    sb.drawCredits();
                    break;
                default:
                    break;
            }
            // crt and scroll are narrowed to short, so values outside the short range wrap before
            // drawOverlay sees them.
            if (scroll > 0) {
                drawOverlay((short) crt, (short) scroll);
            }
            if (messageId > 0) {
                sb.drawMessage();
            }
            if (promptId > 0) {
                GameScene localGameScene = sb;
                String[] arrayOfString3 = {"第二个秘密", "早晨上学路", "那天的记忆", "自己的时间", "停止的世界",
                        "希云的故事", "晓夏的故事", "采芯的故事", "雪琳的故事", "艾琳的故事", "诗妍的故事",
                        "家庭相片", "痛苦的回忆", "第一次约会", "最好的朋友", "千钧一发", "永远的离别", "喜剧表演",
                        "下雨天", "履行约定", "快乐的结局", "悲伤结局", "采芯的歌", "次回"};
                GraphicsUtil.drawImageDirect(localGameScene.game.mask[1], 32, 85);
                // Prompts 14, 16 and 25 omit the blinking icon. For the others, blinkFrame * 27
                // picks a 27-pixel-wide frame from mask[57].
                if (promptId != 14 && promptId != 16 && promptId != 25) {
                    GraphicsUtil.drawImageRegion(107, 96, localGameScene.game.mask[57], 0 + localGameScene.blinkFrame * 27, 0, 27, 27);
                }
                GraphicsUtil.setColor(0, 0, 0);
                switch (promptId) {
                    case 1:
                        GraphicsUtil.drawText("返回主菜单", GraphicsUtil.centerX, 130, 2);
                        GraphicsUtil.drawText("是否保存游", GraphicsUtil.centerX, 146, 2);
                        GraphicsUtil.drawText("戏进度?", GraphicsUtil.centerX, 162, 2);
                        break;
                    case 13:
                        GraphicsUtil.drawText("保存完毕", GraphicsUtil.centerX, 162, 2);
                        break;
                    case 21:
                        GraphicsUtil.drawText("无法在现有状态下", GraphicsUtil.centerX, 146, 2);
                        GraphicsUtil.drawText("进行保存", GraphicsUtil.centerX, 162, 2);
                        break;
                    case 28:
                        GraphicsUtil.drawText("内容中有分支", GraphicsUtil.centerX, 146, 2);
                        GraphicsUtil.drawText("无法直接跳过", GraphicsUtil.centerX, 162, 2);
                        break;
                    case 29:
                        GraphicsUtil.drawText("是否要删除", GraphicsUtil.centerX, 146, 2);
                        GraphicsUtil.drawText("已选择照片?", GraphicsUtil.centerX, 162, 2);
                        break;
                    default:
                        break;
                }
                // Only prompts 1, 10, 14, 16, 25 and 29 get the yes/no line, with the current
                // choice in angle brackets.
                if (promptId != 51 && (promptId == 1 || promptId == 10 || promptId == 14 || promptId == 16 || promptId == 25 || promptId == 29)) {
                    if (localGameScene.yesSelected) {
                        GraphicsUtil.drawText("<是> / 否", GraphicsUtil.centerX, 194, 2);
                    } else {
                        GraphicsUtil.drawText("是 / <否>", GraphicsUtil.centerX, 194, 2);
                    }
                }
                // blinkFrame toggles between 0 and 1 once per paint while a prompt is open. Any
                // other value is left unchanged.
                if (sb.blinkFrame == 0) {
                    sb.blinkFrame = 1;
                } else if (sb.blinkFrame == 1) {
                    sb.blinkFrame = 0;
                }
            }
            GameScene localGameScene2 = sb;
            // soft-key labels for the current screen
            if (promptId > 0) {
                // Prompts 1 to 29 and 34 to 51 show the label at (155, 215). Prompts 30 to 33 and
                // anything above 51 show none.
                switch (promptId) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
                    case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20:
                    case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
                    case 34: case 35: case 36: case 37: case 38: case 39: case 40: case 41: case 42:
                    case 43: case 44: case 45: case 46: case 47: case 48: case 49: case 50: case 51:
                        // shout[0] is a strip of 65x12 labels spaced 13 pixels apart, so a source
                        // y of 13 * k selects label k. For example, 13 is the second label and 39
                        // the fourth.
                        GraphicsUtil.drawImageRegion(155, 215, localGameScene2.game.shout[0], 0, 13, 65, 12);
                        break;
                    default:
                        break;
                }
            } else if (messageId > 0) {
                // Messages 3, 4, 8 and 15 show no soft-key label.
                if (messageId != 15 && messageId != 3 && messageId != 8 && messageId != 4) {
                    GraphicsUtil.drawImageRegion(155, 236, localGameScene2.game.shout[0], 0, 13, 65, 12);
                }
            } else if (localGameScene2.game.mode == 3) {
                switch (localGameScene2.particleStyle) {
                    case 4:
                        // Which left label is shown, and where, depends on whether trophies.y2 is
                        // non-negative.
                        if (localGameScene2.game.trophies.y2 >= 0) {
                            GraphicsUtil.drawImageRegion(5, 300, localGameScene2.game.shout[0], 0, 117, 65, 12);
                        } else {
                            GraphicsUtil.drawImageRegion(-16, 300, localGameScene2.game.shout[0], 0, 13, 65, 12);
                        }
                        GraphicsUtil.drawImageRegion(92, 300, localGameScene2.game.shout[0], 0, 130, 65, 12);
                        GraphicsUtil.drawImageRegion(185, 300, localGameScene2.game.shout[0], 0, 104, 65, 12);
                        break;
                    case 5:
                        if (localGameScene2.game.trophies.y2 == 0) {
                            GraphicsUtil.drawImageRegion(-16, 300, localGameScene2.game.shout[0], 0, 13, 65, 12);
                            GraphicsUtil.drawImageRegion(185, 300, localGameScene2.game.shout[0], 0, 26, 65, 12);
                            break;
                        }
                        if (localGameScene2.game.trophies.y2 == 1) {
                            GraphicsUtil.drawImageRegion(87, 303, localGameScene2.game.shout[0], 0, 13, 65, 12);
                        }
                        break;
                    default:
                        break;
                }
            } else if (localGameScene2.game.mode == 4) {
                switch (localGameScene2.game.playMode) {
                    case 0:
                        if (localGameScene2.game.scroll <= 0) {
                            if (localGameScene2.game.subScreen == 0) {
                                if (localGameScene2.game.frameWait == 0) {
                                    GraphicsUtil.drawImageRegion(-18, 304, localGameScene2.game.shout[0], 0, 39, 65, 12);
                                    GraphicsUtil.drawImageRegion(51, 304, localGameScene2.game.shout[0], 0, 52, 65, 12);
                                    GraphicsUtil.drawImageRegion(128, 304, localGameScene2.game.shout[0], 0, 65, 65, 12);
                                    GraphicsUtil.drawImageRegion(185, 304, localGameScene2.game.shout[0], 0, 0, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(51, 304, localGameScene2.game.shout[0], 0, 52, 65, 12);
                                GraphicsUtil.drawImageRegion(193, 304, localGameScene2.game.shout[0], 0, 13, 65, 12);
                                GraphicsUtil.drawImageRegion(128, 304, localGameScene2.game.shout[0], 0, 65, 65, 12);
                                break;
                            }
                            if (localGameScene2.game.subScreen == 1) {
                                if (localGameScene2.game.hintState > 0) {
                                    GraphicsUtil.drawImageRegion(193, 303, localGameScene2.game.shout[0], 0, 13, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(-18, 303, localGameScene2.game.shout[0], 0, 39, 65, 12);
                                break;
                            }
                            if (localGameScene2.game.subScreen == 2) {
                                if (localGameScene2.game.relax.y2 == 0) {
                                    GraphicsUtil.drawImageRegion(193, 303, localGameScene2.game.shout[0], 0, 13, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(128, 303, localGameScene2.game.shout[0], 0, 65, 65, 12);
                                break;
                            }
                            // Sub-screens 4 and 5 share the labels drawn after this block.
                            if (localGameScene2.game.subScreen != 4 && localGameScene2.game.subScreen != 5) {
                                if (localGameScene2.game.subScreen == 3) {
                                    if (localGameScene2.game.relax.y2 <= 1) {
                                        GraphicsUtil.drawImageRegion(193, 303, localGameScene2.game.shout[0], 0, 13, 65, 12);
                                        break;
                                    }
                                    // x2 == 97 hides the right-hand label.
                                    if (localGameScene2.game.relax.x2 != 97) {
                                        GraphicsUtil.drawImageRegion(128, 303, localGameScene2.game.shout[0], 0, 65, 65, 12);
                                    }
                                    break;
                                }
                                if (localGameScene2.game.subScreen == 6) {
                                    if (localGameScene2.game.sceneCursor.y2 == 1) {
                                        if (localGameScene2.game.hintState > 0) {
                                            GraphicsUtil.drawImageRegion(193, 303, localGameScene2.game.shout[0], 0, 13, 65, 12);
                                            break;
                                        }
                                        GraphicsUtil.drawImageRegion(-18, 303, localGameScene2.game.shout[0], 0, 39, 65, 12);
                                        break;
                                    }
                                    GraphicsUtil.drawImageRegion(128, 303, localGameScene2.game.shout[0], 0, 65, 65, 12);
                                    break;
                                }
                                if (localGameScene2.game.subScreen == 7) {
                                    if (localGameScene2.game.relax.y2 != 0 && localGameScene2.game.relax.y2 != 1 && localGameScene2.game.relax.y2 != 2) {
                                        GraphicsUtil.drawImageRegion(128, 303, localGameScene2.game.shout[0], 0, 65, 65, 12);
                                        break;
                                    }
                                    GraphicsUtil.drawImageRegion(193, 303, localGameScene2.game.shout[0], 0, 13, 65, 12);
                                    break;
                                }
                                if (localGameScene2.game.subScreen == 8) {
                                    GraphicsUtil.drawImageRegion(184, 303, localGameScene2.game.shout[0], 0, 91, 65, 12);
                                }
                                break;
                            }
                            GraphicsUtil.drawImageRegion(128, 303, localGameScene2.game.shout[0], 0, 65, 65, 12);
                            // The left label is hidden while a popup is shown. Sub-screen 5 adds a
                            // confirm label only when confirmEnabled is set.
                            if (!localGameScene2.game.popupShown) {
                                GraphicsUtil.drawImageRegion(-18, 303, localGameScene2.game.shout[0], 0, 39, 65, 12);
                            }
                            if (localGameScene2.game.subScreen == 5 && localGameScene2.game.confirmEnabled) {
                                GraphicsUtil.drawImageRegion(185, 303, localGameScene2.game.shout[0], 0, 0, 65, 12);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // fade out, switch to the pending screen, then fade back in
            if (segmentEnd > 0 && !lock) {
                GameCanvas localC25 = this;
                GraphicsUtil.fillFade(0, 0, GraphicsUtil.width, GraphicsUtil.height, localC25.shake);
                if (localC25.segmentEnd == 1) {
                    localC25.shake -= 2;
                    if (localC25.shake < 2) {
                        localC25.segmentEnd = 2;
                        // Only odd bg values start a transition. Any other value switches phase
                        // without changing the mode.
                        switch (localC25.bg) {
                            case 1:
                                localC25.nextMode = 4;
                                localC25.nextPlayMode = 0;
                                // The previous sub-screen is restored only when intro music was
                                // looping. Otherwise play resumes at sub-screen 0.
                                if (!localC25.introMusicLooping) {
                                    localC25.lastSubScreen = 0;
                                    break;
                                }
                                localC25.lastSubScreen = localC25.subScreen;
                                break;
                            case 3:
                                localC25.nextMode = 3;
                                localC25.sb.nextState = 4;
                                if (localC25.sb.particleStyle == 4) {
                                    localC25.gameOptions.step = 3;
                                }
                                break;
                            case 5:
                                localC25.nextMode = 3;
                                localC25.sb.nextState = 5;
                                break;
                            case 9:
                                if (localC25.scroll > 0) {
                                    localC25.scroll = 0;
                                }
                                localC25.nextMode = 3;
                                localC25.sb.nextState = 0;
                                break;
                            case 11:
                                localC25.nextMode = 4;
                                localC25.nextPlayMode = 7;
                                break;
                            case 13:
                                localC25.nextMode = 4;
                                localC25.nextPlayMode = 8;
                                break;
                            case 15:
                                localC25.nextMode = 4;
                                localC25.nextPlayMode = 9;
                                break;
                            case 17:
                                localC25.nextMode = 7;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (localC25.segmentEnd == 2) {
                    localC25.shake += 2;
                    if (localC25.shake > 30) {
                        localC25.segmentEnd = 0;
                        // The music restart for bg 1 waits until the fade-in finishes, then clears
                        // the flag so it plays once per transition.
                        if (localC25.bg == 1 && localC25.introMusicLooping) {
                            if (SoundPlayer.enabled) {
                                SoundPlayer.play(SoundPlayer.tracks[SoundPlayer.current][0], true);
                            }
                            localC25.introMusicLooping = false;
                        }
                    }
                }
            }
            // changeMode runs after all drawing, so a mode requested during this frame first draws
            // on the next paint.
            if (nextMode >= 0) {
                changeMode();
            }
            // The short-circuit decrements delay only while state is 2 and delay is positive. The
            // track restarts on the frame the counter reaches exactly zero.
            if (SoundPlayer.state == 2 && SoundPlayer.delay > 0 && --SoundPlayer.delay == 0) {
                SoundPlayer.play(SoundPlayer.tracks[SoundPlayer.current][0], true);
            }
            // Mode 1 draws straight onto the given Graphics rather than into GraphicsUtil.buffer,
            // so it returns here; blitting the buffer would paint over the title screen.
            if (mode == 1) {
                return;
            }
            paramGraphics.drawImage(GraphicsUtil.buffer, 0, 0, 0);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
