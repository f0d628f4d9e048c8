import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
public final class GameCanvas extends Canvas implements Runnable {
	public static Secrit_II midlet;
	private GameLogic clawGame;
	GameScene inputHandler;
	GameResources introScene;
	private long lastFrameTime = 0L;
	private int frameDelay = 100;
	private int elapsed = 0;
	private boolean useFontLibrary = true;
	Quad progress = new Quad();
	private Image galleryCgImage;
	private Image[] hiddenCgImages;
	private Image cgImage;
	private short tintMode;
	private short tintAlpha;
	int subScreen;
	private int pendingChapter;
	int choiceListKind;
	boolean storyChoiceShown;
	Quad mainMenu;
	Quad itemCursor;
	private int effectFrame;
	private int backdropMode;
	private int characterGrey;
	private int lastCharacterGrey;
	private int actionType;
	private int actionArg;
	private int actionTimer;
	private int linesShown;
	int reviewDepth;
	/**
	 * Index into eventSteps of the entry shown during review.
	 */
	private int reviewStep;
	/**
	 * Two slots per row, indexed by activeScript.eventId; a slot whose id is -1 is empty.
	 */
	Slot2[][] cells;
	/**
	 * Read at offsets 250 and 500 plus the scene id to lengthen the talk and scene popups. The
	 * entry at the scene id itself decides whose talk flags get marked.
	 */
	short[] eventVars;
	short[] storyVars;
	/**
	 * An entry of -1 is an unseen talk. advanceStep sets it to 1 when that talk ends and leaves
	 * any other value alone.
	 */
	short[] talkFlags;
	short[] responseFlags;
	private Tile[] choices;
	private Frame[] actors;
	private FrameDef[] itemDefs;
	int[] counters;
	/**
	 * 100 entries packed from index 0; -1 marks a free entry.
	 */
	int[] inventory;
	private short savedTimer;
	private short[] searchSpot;
	private GameStateBackup[] albumPhotos;
	private short[] saveFileFlags;
	short[] prizeStock;
	private int albumFirstEvent;
	/** Script commands run while the sub-screen is 0. */
	private StatBlock[] eventSteps;
	AnimRecord activeScript;
	private AnimRecord alternateScript;
	/** Script commands run in every other sub-screen. */
	private StatBlock[] subSteps;
	int fadeLevel;
	int fadePhase;
	int fadeTarget;
	private int wipeStyle;
	int wipeStep;
	/**
	 * 0 when no date caption runs, otherwise the caption frame from 1 to 36.
	 */
	private int dateCaptionFrame;
	int nextEvent;
	private Timer eventDate;
	/**
	 * Holds the script's date (dateYear, dateMonth and dateDay), which is compared against eventDate.
	 */
	private Timer scriptDate;
	private short stepWait;
	boolean paused;
	boolean skippable;
	private int currentPlace;
	private int secondLayer;
	private boolean cutscene;
	private int cutsceneStep;
	/**
	 * Selects the layout drawFrames paints. Only values 1 to 12 draw anything.
	 */
	int frameLayout;
	/**
	 * Blink countdowns, one per slot, counted in calls to drawFrames. Index 0 is the centre slot,
	 * 1 the left slot and 2 the right slot, so the array needs at least three entries.
	 */
	private int[] blinkTimers;
	private boolean propShown;
	int playMode;
	private int nextPlayMode;
	int mode;
	int nextMode;
	/** Non-zero while a full-screen overlay is active. */
	public static int overlayId;
	/** Non-zero while a popup dialog is shown. */
	public static int dialogId;
	SaveStore settings;
	Image[] iconImages;
	/**
	 * Index 18 is the base drawn under every slot. Index 31 is a horizontal strip of frame cells,
	 * each frameWidth wide, read from source y 0.
	 */
	Image[] bgImages;
	private Image[] cardTiles;
	Image[] miniImages;
	Image[] popupImages;
	private Image[] flagImages;
	Image[] itemImages;
	Image[] itemIcons;
	private Image[] smallItemImages;
	Image[] menuImages;
	Image[] uiImages;
	Image[] configImages;
	Image[] arrowImages;
	Image[] letterImages;
	private Image[] searchImages;
	private Image[] playMenuImages;
	Image[] buttonImages;
	private Image[] dayChangeImages;
	Image[] panelImages;
	private Image[] albumImages;
	Image[] etcImages;
	Image[] mapImages;
	private Image[] dayImages;
	byte[] itemFlags;
	boolean busy;
	/**
	 * Only entry 18 is read by drawFrames, so at least 19 entries are needed, and bgImages needs
	 * at least 32.
	 */
	private Popup[] charParamEntries;
	int animFrame;
	/**
	 * Cycles 0 to 7, once per drawScene call. Values 0 and 1 modulo 4 pick one arrow position; 2
	 * and 3 pick the other.
	 */
	int blinkTick;
	GameState saveData;
	Slot[] bonusSlots;
	private StatBlock currentStep;
	/** Used only by GameMenu (its settings page 4 and page 21); nothing in this class reads them. */
	int choice;
	int sideIndex;
	boolean pendingExit;

	/**
	 * Construction order matters: arrays are allocated first, createObjects fills them, and the
	 * render thread starts last so run never repaints a half-built canvas.
	 */
	public GameCanvas(Secrit_II midlet) {
		new Dummy(this);
		hiddenCgImages = new Image[31];
		mainMenu = new Quad();
		itemCursor = new Quad();
		effectFrame = 0;
		backdropMode = 0;
		characterGrey = 0;
		lastCharacterGrey = 0;
		actionType = 0;
		actionArg = 0;
		actionTimer = 0;
		cells = new Slot2[250][2];
		eventVars = new short[750];
		storyVars = new short[30];
		talkFlags = new short[250];
		responseFlags = new short[250];
		choices = new Tile[5];
		actors = new Frame[5];
		itemDefs = new FrameDef[100];
		counters = new int[5];
		inventory = new int[100];
		searchSpot = new short[2];
		albumPhotos = new GameStateBackup[3];
		saveFileFlags = new short[20];
		prizeStock = new short[9];
		eventSteps = new StatBlock[300];
		activeScript = new AnimRecord(this);
		alternateScript = new AnimRecord(this);
		subSteps = new StatBlock[256];
		eventDate = new Timer(this);
		scriptDate = new Timer(this);
		blinkTimers = new int[3];
		new Quad();
		new Quad();
		settings = new SaveStore(this);
		iconImages = new Image[31];
		bgImages = new Image[50];
		cardTiles = new Image[36];
		miniImages = new Image[33];
		popupImages = new Image[64];
		flagImages = new Image[4];
		itemImages = new Image[58];
		itemIcons = new Image[40];
		smallItemImages = new Image[40];
		menuImages = new Image[9];
		uiImages = new Image[6];
		configImages = new Image[35];
		arrowImages = new Image[2];
		letterImages = new Image[13];
		searchImages = new Image[3];
		playMenuImages = new Image[7];
		buttonImages = new Image[3];
		dayChangeImages = new Image[4];
		panelImages = new Image[8];
		albumImages = new Image[41];
		etcImages = new Image[4];
		mapImages = new Image[2];
		dayImages = new Image[5];
		itemFlags = new byte[112];
		charParamEntries = new Popup[25];
		saveData = new GameState(this);
		bonusSlots = new Slot[7];
		currentStep = new StatBlock(this);
		GameCanvas.midlet = midlet;
		introScene = new GameResources(this);
		GraphicsUtil.game = this;
		SoundPlayer.setOwner(this);
		new Stub(this);
		clawGame = new GameLogic(this);
		new Grid(this);
		inputHandler = new GameScene(this);
		// Full-screen mode is set before getWidth and getHeight so the stored size is the
		// full-screen size.
		setFullScreenMode(true);
		GraphicsUtil.screenWidth = getWidth();
		GraphicsUtil.screenHeight = getHeight();
		// Integer halves round down; a 241-pixel-wide screen gives screenCenterX 120.
		GraphicsUtil.screenCenterX = GraphicsUtil.screenWidth / 2;
		GraphicsUtil.screenCenterY = GraphicsUtil.screenHeight / 2;
		// The back and front images are both exactly screen-sized, so screen size must be known
		// before they are created.
		GraphicsUtil.bufferGraphics = (GraphicsUtil.backImage = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight)).getGraphics();
		GraphicsUtil.screen = (GraphicsUtil.frontImage = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight)).getGraphics();
		createObjects();
		animFrame = 0;
		blinkTick = 0;
		playMode = -1;
		nextPlayMode = -1;
		// A value of -1 in these fields means nothing is selected yet.
		subScreen = -1;
		pendingChapter = -1;
		mode = -1;
		nextMode = -1;
		inputHandler.menuScreen = -1;
		inputHandler.nextMenuScreen = -1;
		overlayId = 0;
		dialogId = 0;
		busy = false;
		storyChoiceShown = false;
		frameLayout = 0;
		albumFirstEvent = 95;
		resetState();
		initResources();
		GraphicsUtil.reset();
		initImages();
		initMenu();
		GraphicsUtil.loadImages("button.res", buttonImages);
		mode = 1;
		introScene.start();
		Font.getFont(0, 0, 8);
		if (useFontLibrary) {
			// bitmap font used for text rendering
			BitmapFont.getInstance().load("res/ziku");
		}
		new Thread(this).start();
	}

	/** Loads the saved settings and the progress that outlives single games. */
	private void resetState() {
		loadConfig();
		loadProgress();
	}

	/** Reads the item table and the character drawing parameters. */
	private void initResources() {
		loadItemTable();
		loadCharParams();
	}

	/** Loads the splash logos and the intro frames that mode 1 draws. */
	private void initImages() {
		introScene.loadLogos();
		introScene.loadScene();
	}

	/** GameScene sets up its own menu state, and the menu images load when mode 3 is entered. */
	private void initMenu() {
	}

	/**
	 * The pound key skips the rest of a script that was seen before; a first reading has branches
	 * and cannot be skipped (dialog 28).
	 */
	private void handlePoundKey() {
		if (!skippable) {
			showDialog(28);
			return;
		}
		skipToEnd();
	}

	/**
	 * Fills every array slot so later code can index without null checks; each loop bound must
	 * equal the size allocated in the constructor.
	 */
	private void createObjects() {
		bonusSlots[0] = new Slot(this, 2280, 3000, 0, 13, "\u5185\u5b58\u5361", "PAYMENT_CODE_1");
		bonusSlots[1] = new Slot(this, 2281, 1000, 1, 10, "\u94dc\u94b1\u5305(1000G)", "PAYMENT_CODE_2");
		bonusSlots[2] = new Slot(this, 2282, 2000, 2, 11, "\u94dc\u94b1\u5305(4000G)", "PAYMENT_CODE_3");
		bonusSlots[3] = new Slot(this, 2283, 4000, 3, 12, "\u94dc\u94b1\u5305(10000G)", "PAYMENT_CODE_4");
		bonusSlots[4] = new Slot(this, 2284, 1000, 4, 8, "\u65e0\u9650\u80f6\u5377", "PAYMENT_CODE_2");
		bonusSlots[5] = new Slot(this, 2285, 1000, 5, 9, "\u4e24\u4e2a\u76f8\u518c", "PAYMENT_CODE_2");
		bonusSlots[6] = new Slot(this, 2286, 1000, 6, 0, "\u9690\u85cfCG \u63a2\u7d22\u5668", "PAYMENT_CODE_2");
		for (int i = 0; i < 250; i++) {
			cells[i][0] = new Slot2();
			cells[i][1] = new Slot2();
		}
		for (int i = 0; i < 5; i++) {
			choices[i] = new Tile(this);
			actors[i] = new Frame(this);
		}
		for (int i = 0; i < 100; i++) {
			itemDefs[i] = new FrameDef(this);
		}
		for (int i = 0; i < 3; i++) {
			albumPhotos[i] = new GameStateBackup(this);
		}
		for (int i = 0; i < 300; i++) {
			eventSteps[i] = new StatBlock(this);
		}
		for (int i = 0; i < 256; i++) {
			subSteps[i] = new StatBlock(this);
		}
		for (int i = 0; i < 25; i++) {
			charParamEntries[i] = new Popup(this);
		}
	}

	/**
	 * A running fade (fadePhase) blocks all keys, including the counter below; a wipe (wipeStep)
	 * blocks only handleKey, so the counter can still advance while keys are blocked.
	 */
	protected final void keyPressed(int keyCode) {
		if (fadePhase > 0) {
			return;
		}
		// the fire key advances the counter once it has reached 20
		if (dateCaptionFrame == 20 && keyCode == KEY_FIRE) {
			dateCaptionFrame++;
		}
		if (wipeStep > 0) {
			return;
		}
		handleKey(keyCode);
	}

	protected final void keyReleased(int keyCode) {}

	/**
	 * Resumes the current track when the canvas becomes visible again, and only if sound is
	 * enabled.
	 */
	public final void showNotify() {
		if (SoundPlayer.looping) {
			SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], SoundPlayer.looping);
		}
	}

	public final void hideNotify() {
		SoundPlayer.stopCurrent();
	}

	/**
	 * The loop never exits and paces frames to settings.frameInterval, which is re-read each frame
	 * so a changed interval applies on the next one.
	 */
	public final void run() {
		while (true) {
			repaint();
			frameDelay = settings.frameInterval;
			elapsed = (int) (System.currentTimeMillis() - lastFrameTime);
			try {
				// With an interval of 100 and 30 ms elapsed, it sleeps 70. A negative value (clock
				// moved back) or an overrun still sleeps 1 ms so other threads get time.
				if (elapsed >= 0 && elapsed < frameDelay) {
					Thread.sleep(frameDelay - elapsed);
				} else {
					Thread.sleep(1L);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The time is taken after the sleep, so the next elapsed value covers only the repaint
			// request and the settings read.
			lastFrameTime = System.currentTimeMillis();
		}
	}


    public final void paint(Graphics graphics) {
        saveData.score = 990000;

        System.out.println("g_nMode========-----------===--===" + mode);
        try {
            // This check runs before the switch, so eventId == 110 forces the credits screen (mode
            // 7) on every frame, whatever mode was set.
            if (activeScript.eventId == 110) {
                mode = 7;
            }
            switch (mode) {
                case 1: {
                    // This branch never increments stage, so the title and logos stay up until
                    // stage is raised to 40 elsewhere.
                    if (introScene.stage < 40) {
                        graphics.setColor(0);
                        graphics.fillRect(0, 0, introScene.screenWidth, introScene.screenHeight);
                        graphics.drawImage(introScene.titleImage, introScene.screenWidth / 2, introScene.screenHeight / 8 + 30, 17);
                        graphics.drawImage(introScene.logoImages[0], introScene.centerX - introScene.logoImages[0].getWidth() / 2, introScene.screenHeight - 55, 20);
                        graphics.drawImage(introScene.logoImages[1], introScene.centerX - introScene.logoImages[1].getWidth() / 2, introScene.screenHeight - 100, 20);
                    } else {
                        // The intro animation assumes a fixed 240x320 screen for its clip and
                        // black fill.
                        graphics.setClip(0, 0, 240, 320);
                        graphics.setColor(0);
                        graphics.fillRect(0, 0, 240, 320);
                        introScene.soundOn = false;
                        // The intro timeline advances one step per paint once stage reaches 40.
                        // Frames 40 to 54 show static frames, music starts at exactly 55 if
                        // loaded, 55 to 114 cycle animated frames, 115 to 144 show a second static
                        // set, and from 145 the intro is torn down.
                        introScene.stage += 1;
                        graphics.drawImage(introScene.bgImage, introScene.centerX, introScene.centerY, 3);
                        if ((introScene.stage == 55) && (introScene.introMusicOn)) {
                            introScene.playMusic();
                        }
                        if (introScene.stage < 55) {
                            graphics.drawImage(introScene.bgFrames[0], introScene.centerX - introScene.bgFrames[0].getWidth() - 2, introScene.centerY + 12, 3);
                            graphics.drawImage(introScene.bgFrames[1], introScene.centerX + 2, introScene.centerY + 12, 3);
                            graphics.drawImage(introScene.bgFrames[2], introScene.centerX + introScene.bgFrames[2].getWidth() + 6, introScene.centerY + 12, 3);
                        } else if (introScene.stage < 115) {
                            graphics.drawImage(introScene.sceneFrames[introScene.leftFrame], introScene.centerX - introScene.sceneFrames[0].getWidth() - 2, introScene.centerY + 12, 3);
                            graphics.drawImage(introScene.sceneFrames[introScene.middleFrame], introScene.centerX + 2, introScene.centerY + 12, 3);
                            graphics.drawImage(introScene.sceneFrames[introScene.rightFrame], introScene.centerX + introScene.sceneFrames[0].getWidth() + 6, introScene.centerY + 12, 3);
                            // Each of the three frame indices steps through 0, 1, 2 and wraps with
                            // % 3. For example, 2 + 1 = 3 becomes 0. They advance together, so
                            // they keep their starting offsets from each other.
                            introScene.leftFrame += 1;
                            introScene.leftFrame %= 3;
                            if (introScene.leftFrame == 0) {
                                introScene.leftFrame = 0;
                            }
                            introScene.middleFrame += 1;
                            introScene.middleFrame %= 3;
                            if (introScene.middleFrame == 0) {
                                introScene.middleFrame = 0;
                            }
                            introScene.rightFrame += 1;
                            introScene.rightFrame %= 3;
                            if (introScene.rightFrame == 0) {
                                introScene.rightFrame = 0;
                            }
                        } else if (introScene.stage < 145) {
                            graphics.drawImage(introScene.bgFrames[3], introScene.centerX - introScene.bgFrames[3].getWidth() - 5, introScene.centerY + 12, 3);
                            graphics.drawImage(introScene.bgFrames[0], introScene.centerX + 2, introScene.centerY + 12, 3);
                            graphics.drawImage(introScene.bgFrames[4], introScene.centerX + introScene.bgFrames[4].getWidth() + 7, introScene.centerY + 12, 3);
                        } else {
                            // Dropping the intro images leaves them unreferenced so their memory
                            // can be reclaimed. After this the fields are null, so the drawing
                            // branches above must not run again unless the images are reloaded.
                            introScene.titleImage = null;
                            introScene.logoImages = null;
                            introScene.releaseButtons();
                            introScene.bgImage = null;
                            introScene.bgFrames = null;
                            introScene.sceneFrames = null;
                            // Requests the menu mode with the intro scene style. The switch itself
                            // happens in applySceneChange near the end of this same paint.
                            introScene.game.nextMode = 3;
                            introScene.game.inputHandler.menuScreen = 1;
                            introScene.stopMusic();
                        }
                    }
                    break;
                }
                case 3:
                    // Menu screens 0, 1, 4 and 5 are drawn here. Any other menu screen draws
                    // nothing in this mode.
                    if (inputHandler.menuScreen == 0) {
                        inputHandler.drawMenu();
                        inputHandler.updateParticles();
                        // While paused is set, the menu and intro advance their own fade here, and
                        // the shared transition at the end of paint is skipped.
                        if (paused) {
                            inputHandler.updateFade();
                        }
                        break;
                    }
                    if (inputHandler.menuScreen == 1) {
                        inputHandler.drawIntroScene();
                        if (paused) {
                            inputHandler.updateFade();
                        }
                        break;
                    }
                    if (inputHandler.menuScreen == 4) {
                        drawMusicRoom();
                        break;
                    }

                    if (inputHandler.menuScreen == 5) {
                        drawCgGallery();
                        break;
                    }
                    break;
                case 4:
                    if (playMode == 0) {
                        // The script only advances when no wait, fade or scroll is active and the
                        // current sub-screen is in one of the listed idle states. Any other
                        // sub-screen state freezes the script while its own UI is shown.
                        if ((reviewDepth == 0) && (fadePhase == 0) && (wipeStep == 0) && ((subScreen == 0) || ((subScreen == 2) && (itemCursor.y2 == 1)) || (subScreen == 4) || (subScreen == 5) || ((subScreen == 6) && ((mainMenu.y2 == 0) || (mainMenu.y2 == 2) || (mainMenu.y2 == 3))) || ((subScreen == 3) && (itemCursor.y2 == 2)) || ((subScreen == 8) && (mainMenu.y2 == 1)) || ((subScreen == 7) && (itemCursor.y2 == 3)))) {
                            runScript();
                        }
                        drawScene();
                        if (subScreen == 1) {
                            drawCommandBar();
                        } else if (subScreen == 2) {
                            if (itemCursor.y2 == 0) {
                                GraphicsUtil.drawImageTopLeft(this.searchImages[0], 0, 30);
                                // The cursor sits on a 4-column grid with 60-pixel columns and
                                // 66-pixel rows. For example, x1 = 5 gives column 1, row 1, so the
                                // position is (58, 93). x2 / 2 picks frame 1 for x2 = 0 or 1 and
                                // frame 2 for x2 = 2 or 3.
                                GraphicsUtil.drawImageAt(this.searchImages[1 + this.itemCursor.x2 / 2], -2 + this.itemCursor.x1 % 4 * 60, 27 + this.itemCursor.x1 / 4 * 66);
                                GraphicsUtil.setColor(255, 0, 255);
                                GraphicsUtil.drawText("请指定要查看的位置。", 240 / 2, 12 + 250, 2);
                            }
                            // x2 cycles 0 to 3 on every frame of this sub-screen, even while the
                            // cursor frame is not drawn.
                            this.itemCursor.x2 += 1;
                            if (this.itemCursor.x2 > 3) {
                                this.itemCursor.x2 = 0;
                            }
                        } else if (subScreen == 3) {
                            // x2 == 0x63 draws nothing here. Values 0x5a to 0x61 show the soul
                            // overlay with its status text. Any other value, including 0x62, shows
                            // the inventory view.
                            if (itemCursor.x2 != 0x63) {
                                if ((this.itemCursor.x2 >= 0x5a) && (this.itemCursor.x2 < 0x62)) {
                                    GraphicsUtil.drawImageAt(this.etcImages[0], 33, 57);
                                    if ((this.itemCursor.x2 == 0x60) || (this.itemCursor.x2 == 0x5e)) {
                                        GraphicsUtil.fillRectColor(0, 30, 240, 10 * 5, 0);
                                        GraphicsUtil.fillRectColor(0, 180, 240, 10 * 5, 0);
                                    } else if (this.itemCursor.x2 == 0x5f) {
                                        GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
                                    }
                                    if (this.itemCursor.x2 == 0x5d) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("已保存到相册。", 240 / 2, 12 + 250, 2);
                                        // blinkTick cycles 0 to 7. blinkTick % 4 < 2 alternates the arrow
                                        // between x 227 and 225 every two frames, a 2-pixel
                                        // wobble.
                                        if (this.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 225, 250 + 10);
                                        }
                                        this.blinkTick += 1;
                                        if (this.blinkTick > 7) {
                                            this.blinkTick = 0;
                                        }
                                    } else if (this.itemCursor.x2 == 0x5c) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("相册没有多余空间。", 240 / 2, 12 + 250, 2);
                                        if (this.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 225, 250 + 10);
                                        }
                                        this.blinkTick += 1;
                                        if (this.blinkTick > 7) {
                                            this.blinkTick = 0;
                                        }
                                    } else if (this.itemCursor.x2 == 0x5b) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("没有胶卷。", 240 / 2, 12 + 250, 2);
                                        if (this.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 225, 250 + 10);
                                        }
                                        this.blinkTick += 1;
                                        if (this.blinkTick > 7) {
                                            this.blinkTick = 0;
                                        }
                                    } else {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        // The film count is always shown against a fixed total of
                                        // 10.
                                        GraphicsUtil.drawText(new StringBuffer("剩余胶卷： ").append(this.saveData.ammo).append(" / ").append(10).toString(), 240 / 2, 12 + 250, 2);
                                    }
                                } else {
                                    GraphicsUtil.drawImageTopLeft(this.menuImages[4], 5, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(this.menuImages[4], 24 + 20, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(this.menuImages[4], 38 + 120, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(this.menuImages[4], 24 + 173, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(this.menuImages[2], -19 + 158, 40 + 7);
                                    GraphicsUtil.drawImageTopLeft(this.menuImages[3], 157, 40 + -4);
                                    GraphicsUtil.drawImageTopLeft(this.menuImages[5], 83, 102);
                                    // A negative x2 offsets the left arrow and a positive one the
                                    // right arrow, each by 2 pixels. A negative value counts -1,
                                    // -2 and resets at -3. A positive value counts 1, 2 and resets
                                    // at 3. Zero leaves both arrows at rest.
                                    if (this.itemCursor.x2 < 0) {
                                        GraphicsUtil.drawImageTopLeft(this.menuImages[8], 50, 187);
                                    } else {
                                        GraphicsUtil.drawImageTopLeft(this.menuImages[8], 52, 187);
                                    }
                                    if (this.itemCursor.x2 > 0) {
                                        GraphicsUtil.drawImageFull(173, 187, this.menuImages[8], 1, 0, 0, 0);
                                    } else {
                                        GraphicsUtil.drawImageFull(171, 187, this.menuImages[8], 1, 0, 0, 0);
                                    }
                                    if (this.itemCursor.x2 < 0) {
                                        this.itemCursor.x2 -= 1;
                                        if (this.itemCursor.x2 < -2) {
                                            this.itemCursor.x2 = 0;
                                        }
                                    } else if ((this.itemCursor.x2 > 0) && (this.itemCursor.x2 != 0x63)) {
                                        this.itemCursor.x2 += 1;
                                        if (this.itemCursor.x2 > 2) {
                                            this.itemCursor.x2 = 0;
                                        }
                                    }
                                    GraphicsUtil.setColor(255, 0, 255);
                                    // inventory[0] == -1 marks an empty inventory. Entries past
                                    // the last item are negative, which is what the checks on x1 +
                                    // 1 and x1 + 2 rely on, so inventory must have at least x1 + 3
                                    // entries.
                                    if (this.inventory[0] == -1) {
                                        GraphicsUtil.drawImageTopLeft(this.menuImages[6], 48 + 24, 47 + 136);
                                        GraphicsUtil.drawText("没有获得的物品。", 240 / 2, 12 + 250, 2);
                                    } else {
                                        // Up to two neighbouring items are drawn on each side of
                                        // the selected one. The x1 guards keep the left-hand
                                        // indices from going below zero.
                                        if (this.itemCursor.x1 >= 2) {
                                            GraphicsUtil.drawImageTopLeft(this.smallItemImages[this.itemDefs[this.inventory[this.itemCursor.x1 - 2]].iconIndex], 2 + 5, 40 + 83);
                                        }
                                        if (this.itemCursor.x1 > 0) {
                                            GraphicsUtil.drawImageTopLeft(this.smallItemImages[this.itemDefs[this.inventory[this.itemCursor.x1 - 1]].iconIndex], 30 + 16, 40 + 83);
                                        }
                                        if (this.inventory[this.itemCursor.x1 + 1] >= 0) {
                                            GraphicsUtil.drawImageTopLeft(this.smallItemImages[this.itemDefs[this.inventory[this.itemCursor.x1 + 1]].iconIndex], 160, 40 + 83);
                                        }
                                        if (this.inventory[this.itemCursor.x1 + 2] >= 0) {
                                            GraphicsUtil.drawImageTopLeft(this.smallItemImages[this.itemDefs[this.inventory[this.itemCursor.x1 + 2]].iconIndex], 194 + 5, 40 + 83);
                                        }
                                        if (this.itemCursor.y2 == 0) {
                                            GraphicsUtil.setColor(0, 0, 0);
                                            GraphicsUtil.drawImageTopLeft(this.menuImages[6], 48 + 24, 47 + 136);
                                            GraphicsUtil.drawText(this.itemDefs[this.inventory[this.itemCursor.x1]].name, 240 / 2, 142 + 50, 2);
                                            GraphicsUtil.setColor(255, 0, 255);
                                            GraphicsUtil.drawText("请选择物品。", 240 / 2, 12 + 250, 2);
                                        } else if ((this.itemCursor.y2 == 1) || (this.itemCursor.y2 == 2)) {
                                            GraphicsUtil.drawImageWithAlpha(this.menuImages[1], 0, 98, 17);
                                            GraphicsUtil.setColor(0, 0, 0);
                                            GraphicsUtil.drawImageTopLeft(this.menuImages[7], 45 + 27, 47 + 136);
                                            GraphicsUtil.drawText("调查", 18 + 77, 192, 2);
                                            GraphicsUtil.drawImageTopLeft(this.menuImages[7], 45 + 75, 47 + 136);
                                            GraphicsUtil.drawText("使用", 143, 192, 2);
                                            GraphicsUtil.setColor(255, 0, 255);
                                            // In state 1 only the button chosen by y1 is tinted
                                            // (y1 0 tints the right one). In state 2 the block
                                            // below also tints the other button, so both end up
                                            // tinted.
                                            if (this.itemCursor.y1 == 0) {
                                                GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            } else if (this.itemCursor.y1 == 1) {
                                                GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            }
                                            if (this.itemCursor.y2 == 1) {
                                                GraphicsUtil.drawText(this.itemDefs[this.inventory[this.itemCursor.x1]].name, 240 / 2, 12 + 250, 2);
                                            } else if (this.itemCursor.y1 == 0) {
                                                GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            } else if (this.itemCursor.y1 == 1) {
                                                GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            }
                                        }
                                        GraphicsUtil.drawImageTopLeft(this.menuImages[5], 38 + 45, 62 + 40);
                                        // The centre item is drawn from itemIcons, while the side
                                        // items come from smallItemImages. Both are indexed by the
                                        // item's iconIndex.
                                        GraphicsUtil.drawImageTopLeft(this.itemIcons[this.itemDefs[this.inventory[this.itemCursor.x1]].iconIndex], 40 + 45, 64 + 40);
                                    }
                                }
                            }
                        } else if ((subScreen == 6) && (mainMenu.y2 == 1)) {
                            drawSkillBar();
                        } else if ((subScreen == 7) && ((itemCursor.y2 < 3) || (itemCursor.y2 == 4))) {
                            // Index 0 is empty so that savedWeekday values 1 to 7 map directly to weekday
                            // names.
                            String[] weekdayNames = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
                            // Location names are indexed by albumPhotos[1].savedPlace, the same value that
                            // selects the thumbnail albumImages[3 + savedPlace]. The two must stay in step.
                            String[] placeNames = {"卧室", "书房", "居室", "住宅区", "住宅区", "繁华街", "繁华街", "樱花公园", "樱花公园", "游戏大厅", "公交车站", "公交车站", "正道大学", "摄影社", "工作室", "胜华女高", "名胜高校", "教室", "教务室", "走廊", "保健室", "名门学院", "教室", "图书馆", "图书馆", "阅览室", "海边", "郊外", "盛意综合医院", "病房", "画廊", "教会", "平民区", "警察局", "咖啡厅"};
                            GraphicsUtil.drawImageTopLeft(this.albumImages[0], 0, 30);
                            GraphicsUtil.drawImageWithAlpha(this.menuImages[1], 0, 98, 17);
                            GraphicsUtil.drawImageRegion(19, 107, this.albumImages[1], 0, 0, 54, 63);
                            GraphicsUtil.drawImageRegion(167, 107, this.albumImages[1], 0, 0, 54, 63);
                            GraphicsUtil.drawImageTopLeft(this.menuImages[2], 158 - 19, 47);
                            GraphicsUtil.drawImageTopLeft(this.albumImages[2], 167 + 1, 36);
                            GraphicsUtil.drawImageTopLeft(this.albumImages[1], 38 + 55, 62 + 40);
                            if (this.itemCursor.x2 < 0) {
                                GraphicsUtil.drawImageTopLeft(this.menuImages[8], 50, 187);
                            } else {
                                GraphicsUtil.drawImageTopLeft(this.menuImages[8], 52, 187);
                            }
                            if (this.itemCursor.x2 > 0) {
                                GraphicsUtil.drawImageFull(173, 187, this.menuImages[8], 1, 0, 0, 0);
                            } else {
                                GraphicsUtil.drawImageFull(171, 187, this.menuImages[8], 1, 0, 0, 0);
                            }
                            if (this.itemCursor.x2 < 0) {
                                this.itemCursor.x2 -= 1;
                                if (this.itemCursor.x2 < -2) {
                                    this.itemCursor.x2 = 0;
                                }
                            } else if (this.itemCursor.x2 > 0) {
                                this.itemCursor.x2 += 1;
                                if (this.itemCursor.x2 > 2) {
                                    this.itemCursor.x2 = 0;
                                }
                            }
                            // A negative savedEventId leaves that photo slot empty. posY 0 draws the
                            // thumbnail plainly, and posY 1 draws it through drawImageFull with
                            // argument 9. Other posY values draw nothing.
                            if (this.albumPhotos[0].savedEventId >= 0) {
                                if (this.albumPhotos[0].savedBackdropMode == 0) {
                                    GraphicsUtil.drawImageTopLeft(this.albumImages[3 + this.albumPhotos[0].savedPlace], 12 + 12, 40 + 72);
                                } else if (this.albumPhotos[0].savedBackdropMode == 1) {
                                    GraphicsUtil.drawImageFull(12 + 12, 40 + 72, this.albumImages[3 + this.albumPhotos[0].savedPlace], 0, 0, 0, 9);
                                }
                            }
                            if (this.albumPhotos[1].savedEventId >= 0) {
                                if (this.albumPhotos[1].savedBackdropMode == 0) {
                                    GraphicsUtil.drawImageTopLeft(this.albumImages[3 + this.albumPhotos[1].savedPlace], 86 + 12, 45 + 62);
                                } else if (this.albumPhotos[1].savedBackdropMode == 1) {
                                    GraphicsUtil.drawImageFull(86 + 12, 45 + 62, this.albumImages[3 + this.albumPhotos[1].savedPlace], 0, 0, 0, 9);
                                }
                            }
                            if (this.albumPhotos[2].savedEventId >= 0) {
                                if (this.albumPhotos[2].savedBackdropMode == 0) {
                                    GraphicsUtil.drawImageTopLeft(this.albumImages[3 + this.albumPhotos[2].savedPlace], 172, 40 + 72);
                                } else if (this.albumPhotos[2].savedBackdropMode == 1) {
                                    GraphicsUtil.drawImageFull(172, 40 + 72, this.albumImages[3 + this.albumPhotos[2].savedPlace], 0, 0, 0, 9);
                                }
                            }
                            if (this.itemCursor.y2 == 0) {
                                GraphicsUtil.setColor(0, 0, 0);
                                GraphicsUtil.drawImageTopLeft(this.menuImages[6], 48 + 24, 47 + 136);
                                int k2;
                                // The page total shown is 20 when saveData.state is 1 and 10 otherwise.
                                if (this.saveData.state == 1) {
                                    k2 = 10 * 2;
                                } else {
                                    k2 = 10;
                                }
                                GraphicsUtil.drawText(new StringBuffer(String.valueOf(this.itemCursor.x1 + 1)).append(" / ").append(k2).toString(), 240 / 2, 192, 2);
                                GraphicsUtil.setColor(255, 0, 255);
                                GraphicsUtil.drawText("请选择相片", 240 / 2, 12 + 250, 2);
                                GraphicsUtil.setColor(0, 0, 0);
                            } else if ((this.itemCursor.y2 == 1) || (this.itemCursor.y2 == 2) || (this.itemCursor.y2 == 4)) {
                                GraphicsUtil.drawImageWithAlpha(this.menuImages[1], 0, 98, 17);
                                GraphicsUtil.drawImageTopLeft(this.albumImages[1], 86 + 7, 45 + 57);
                                if (this.albumPhotos[1].savedBackdropMode == 0) {
                                    GraphicsUtil.drawImageTopLeft(this.albumImages[3 + this.albumPhotos[1].savedPlace], 86 + 12, 45 + 62);
                                } else if (this.albumPhotos[1].savedBackdropMode == 1) {
                                    GraphicsUtil.drawImageFull(86 + 12, 45 + 62, this.albumImages[3 + this.albumPhotos[1].savedPlace], 0, 0, 0, 9);
                                }
                                GraphicsUtil.setColor(0, 0, 0);
                                GraphicsUtil.drawImageTopLeft(this.menuImages[7], 45 + 27, 47 + 136);
                                GraphicsUtil.drawText("使用", 18 + 77, 192, 2);
                                GraphicsUtil.drawImageTopLeft(this.menuImages[7], 45 + 75, 47 + 136);
                                GraphicsUtil.drawText("删除", 143, 192, 2);
                                GraphicsUtil.setColor(255, 0, 255);
                                if (this.itemCursor.y1 == 0) {
                                    GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                } else if (this.itemCursor.y1 == 1) {
                                    GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                }
                                if (this.itemCursor.y2 == 1) {
                                    // The date line reads savedYear, savedMonth, savedDay, the
                                    // weekday name of savedWeekday and the place name of savedPlace.
                                    GraphicsUtil.drawText(new StringBuffer(String.valueOf(this.albumPhotos[1].savedYear)).append("年 ").append(this.albumPhotos[1].savedMonth).append("月 ").append(this.albumPhotos[1].savedDay).append("日 ").append(weekdayNames[this.albumPhotos[1].savedWeekday]).append(" ").append(placeNames[this.albumPhotos[1].savedPlace]).toString(), 240 / 2, 12 + 242, 2);
                                    int m = this.albumPhotos[1].savedHour;
                                    int n = this.albumPhotos[1].savedMinute;
                                    int i1 = this.albumPhotos[1].savedSecond;
                                    // savedHour, savedMinute and savedSecond are shown as three colon-separated
                                    // numbers.
                                    GraphicsUtil.drawText(new StringBuffer(String.valueOf(m)).append(" : ").append(n).append(" : ").append(i1).toString(), 240 / 2, 12 + 268, 2);
                                } else {
                                    if (this.itemCursor.y1 == 0) {
                                        GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                    } else if (this.itemCursor.y1 == 1) {
                                        GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, this.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                    }
                                    if (this.itemCursor.y2 == 4) {
                                        GraphicsUtil.drawText("没有保存的游戏。", 240 / 2, 12 + 250, 2);
                                        if (this.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(this.uiImages[2], 225, 250 + 10);
                                        }
                                        this.blinkTick += 1;
                                        if (this.blinkTick > 7) {
                                            this.blinkTick = 0;
                                        }
                                    }
                                }
                                GraphicsUtil.setColor(0, 0, 0);
                            }
                        } else if (subScreen == 8) {
                            drawGameHallMenu();
                        }
                        if (choiceListKind > 0) {
                            drawChoiceList();
                        }
                        if (storyChoiceShown) {
                            drawStoryChoices();
                        }
                        break;
                    }
                    // Only play mode 7 is drawn here. Modes 8 and 9, which the transition can
                    // select, draw nothing in this method.
                    if (playMode == 7) {
                        clawGame.update();
                        clawGame.render();
                    }
                    break;
                case 7:
                    inputHandler.drawCredits();
                    break;
                default:
                    break;
            }
            // wipeStyle and wipeStep are narrowed to short, so values outside the short range wrap before
            // drawWipe sees them.
            if (wipeStep > 0) {
                drawWipe((short) wipeStyle, (short) wipeStep);
            }
            if (overlayId > 0) {
                inputHandler.drawOverlay();
            }
            if (dialogId > 0) {
                String[] episodeTitles = {"第二个秘密", "早晨上学路", "那天的记忆", "自己的时间", "停止的世界",
                        "希云的故事", "晓夏的故事", "采芯的故事", "雪琳的故事", "艾琳的故事", "诗妍的故事",
                        "家庭相片", "痛苦的回忆", "第一次约会", "最好的朋友", "千钧一发", "永远的离别", "喜剧表演",
                        "下雨天", "履行约定", "快乐的结局", "悲伤结局", "采芯的歌", "次回"};
                GraphicsUtil.drawImageTopLeft(this.popupImages[1], 32, 85);
                // Prompts 14, 16 and 25 omit the blinking icon. For the others, blinkFrame * 27
                // picks a 27-pixel-wide frame from popupImages[57].
                if (dialogId != 14 && dialogId != 16 && dialogId != 25) {
                    GraphicsUtil.drawImageRegion(107, 96, this.popupImages[57], 0 + inputHandler.blinkFrame * 27, 0, 27, 27);
                }
                GraphicsUtil.setColor(0, 0, 0);
                switch (dialogId) {
                    case 1:
                        GraphicsUtil.drawText("返回主菜单", GraphicsUtil.screenCenterX, 130, 2);
                        GraphicsUtil.drawText("是否保存游", GraphicsUtil.screenCenterX, 146, 2);
                        GraphicsUtil.drawText("戏进度?", GraphicsUtil.screenCenterX, 162, 2);
                        break;
                    case 13:
                        GraphicsUtil.drawText("保存完毕", GraphicsUtil.screenCenterX, 162, 2);
                        break;
                    case 21:
                        GraphicsUtil.drawText("无法在现有状态下", GraphicsUtil.screenCenterX, 146, 2);
                        GraphicsUtil.drawText("进行保存", GraphicsUtil.screenCenterX, 162, 2);
                        break;
                    case 28:
                        GraphicsUtil.drawText("内容中有分支", GraphicsUtil.screenCenterX, 146, 2);
                        GraphicsUtil.drawText("无法直接跳过", GraphicsUtil.screenCenterX, 162, 2);
                        break;
                    case 29:
                        GraphicsUtil.drawText("是否要删除", GraphicsUtil.screenCenterX, 146, 2);
                        GraphicsUtil.drawText("已选择照片?", GraphicsUtil.screenCenterX, 162, 2);
                        break;
                    default:
                        break;
                }
                // Only prompts 1, 10, 14, 16, 25 and 29 get the yes/no line, with the current
                // choice in angle brackets.
                if (dialogId != 51 && (dialogId == 1 || dialogId == 10 || dialogId == 14 || dialogId == 16 || dialogId == 25 || dialogId == 29)) {
                    if (inputHandler.yesSelected) {
                        GraphicsUtil.drawText("<是> / 否", GraphicsUtil.screenCenterX, 194, 2);
                    } else {
                        GraphicsUtil.drawText("是 / <否>", GraphicsUtil.screenCenterX, 194, 2);
                    }
                }
                // blinkFrame toggles between 0 and 1 once per paint while a prompt is open. Any
                // other value is left unchanged.
                if (inputHandler.blinkFrame == 0) {
                    inputHandler.blinkFrame = 1;
                } else if (inputHandler.blinkFrame == 1) {
                    inputHandler.blinkFrame = 0;
                }
            }
            // soft-key labels for the current screen
            if (dialogId > 0) {
                // Prompts 1 to 29 and 34 to 51 show the label at (155, 215). Prompts 30 to 33 and
                // anything above 51 show none.
                switch (dialogId) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
                    case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20:
                    case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
                    case 34: case 35: case 36: case 37: case 38: case 39: case 40: case 41: case 42:
                    case 43: case 44: case 45: case 46: case 47: case 48: case 49: case 50: case 51:
                        // buttonImages[0] is a strip of 65x12 labels spaced 13 pixels apart, so a source
                        // y of 13 * k selects label k. For example, 13 is the second label and 39
                        // the fourth.
                        GraphicsUtil.drawImageRegion(155, 215, this.buttonImages[0], 0, 13, 65, 12);
                        break;
                    default:
                        break;
                }
            } else if (overlayId > 0) {
                // Messages 3, 4, 8 and 15 show no soft-key label.
                if (overlayId != 15 && overlayId != 3 && overlayId != 8 && overlayId != 4) {
                    GraphicsUtil.drawImageRegion(155, 236, this.buttonImages[0], 0, 13, 65, 12);
                }
            } else if (this.mode == 3) {
                switch (inputHandler.menuScreen) {
                    case 4:
                        // Which left label is shown, and where, depends on whether progress.y2 is
                        // non-negative.
                        if (this.progress.y2 >= 0) {
                            GraphicsUtil.drawImageRegion(5, 300, this.buttonImages[0], 0, 117, 65, 12);
                        } else {
                            GraphicsUtil.drawImageRegion(-16, 300, this.buttonImages[0], 0, 13, 65, 12);
                        }
                        GraphicsUtil.drawImageRegion(92, 300, this.buttonImages[0], 0, 130, 65, 12);
                        GraphicsUtil.drawImageRegion(185, 300, this.buttonImages[0], 0, 104, 65, 12);
                        break;
                    case 5:
                        if (this.progress.y2 == 0) {
                            GraphicsUtil.drawImageRegion(-16, 300, this.buttonImages[0], 0, 13, 65, 12);
                            GraphicsUtil.drawImageRegion(185, 300, this.buttonImages[0], 0, 26, 65, 12);
                            break;
                        }
                        if (this.progress.y2 == 1) {
                            GraphicsUtil.drawImageRegion(87, 303, this.buttonImages[0], 0, 13, 65, 12);
                        }
                        break;
                    default:
                        break;
                }
            } else if (this.mode == 4) {
                switch (this.playMode) {
                    case 0:
                        if (this.wipeStep <= 0) {
                            if (this.subScreen == 0) {
                                if (this.reviewDepth == 0) {
                                    GraphicsUtil.drawImageRegion(-18, 304, this.buttonImages[0], 0, 39, 65, 12);
                                    GraphicsUtil.drawImageRegion(51, 304, this.buttonImages[0], 0, 52, 65, 12);
                                    GraphicsUtil.drawImageRegion(128, 304, this.buttonImages[0], 0, 65, 65, 12);
                                    GraphicsUtil.drawImageRegion(185, 304, this.buttonImages[0], 0, 0, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(51, 304, this.buttonImages[0], 0, 52, 65, 12);
                                GraphicsUtil.drawImageRegion(193, 304, this.buttonImages[0], 0, 13, 65, 12);
                                GraphicsUtil.drawImageRegion(128, 304, this.buttonImages[0], 0, 65, 65, 12);
                                break;
                            }
                            if (this.subScreen == 1) {
                                if (this.choiceListKind > 0) {
                                    GraphicsUtil.drawImageRegion(193, 303, this.buttonImages[0], 0, 13, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(-18, 303, this.buttonImages[0], 0, 39, 65, 12);
                                break;
                            }
                            if (this.subScreen == 2) {
                                if (this.itemCursor.y2 == 0) {
                                    GraphicsUtil.drawImageRegion(193, 303, this.buttonImages[0], 0, 13, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(128, 303, this.buttonImages[0], 0, 65, 65, 12);
                                break;
                            }
                            // Sub-screens 4 and 5 share the labels drawn after this block.
                            if (this.subScreen != 4 && this.subScreen != 5) {
                                if (this.subScreen == 3) {
                                    if (this.itemCursor.y2 <= 1) {
                                        GraphicsUtil.drawImageRegion(193, 303, this.buttonImages[0], 0, 13, 65, 12);
                                        break;
                                    }
                                    // x2 == 97 hides the right-hand label.
                                    if (this.itemCursor.x2 != 97) {
                                        GraphicsUtil.drawImageRegion(128, 303, this.buttonImages[0], 0, 65, 65, 12);
                                    }
                                    break;
                                }
                                if (this.subScreen == 6) {
                                    if (this.mainMenu.y2 == 1) {
                                        if (this.choiceListKind > 0) {
                                            GraphicsUtil.drawImageRegion(193, 303, this.buttonImages[0], 0, 13, 65, 12);
                                            break;
                                        }
                                        GraphicsUtil.drawImageRegion(-18, 303, this.buttonImages[0], 0, 39, 65, 12);
                                        break;
                                    }
                                    GraphicsUtil.drawImageRegion(128, 303, this.buttonImages[0], 0, 65, 65, 12);
                                    break;
                                }
                                if (this.subScreen == 7) {
                                    if (this.itemCursor.y2 != 0 && this.itemCursor.y2 != 1 && this.itemCursor.y2 != 2) {
                                        GraphicsUtil.drawImageRegion(128, 303, this.buttonImages[0], 0, 65, 65, 12);
                                        break;
                                    }
                                    GraphicsUtil.drawImageRegion(193, 303, this.buttonImages[0], 0, 13, 65, 12);
                                    break;
                                }
                                if (this.subScreen == 8) {
                                    GraphicsUtil.drawImageRegion(184, 303, this.buttonImages[0], 0, 91, 65, 12);
                                }
                                break;
                            }
                            GraphicsUtil.drawImageRegion(128, 303, this.buttonImages[0], 0, 65, 65, 12);
                            // The left label is hidden while a popup is shown. Sub-screen 5 adds a
                            // confirm label only when skippable is set.
                            if (!this.storyChoiceShown) {
                                GraphicsUtil.drawImageRegion(-18, 303, this.buttonImages[0], 0, 39, 65, 12);
                            }
                            if (this.subScreen == 5 && this.skippable) {
                                GraphicsUtil.drawImageRegion(185, 303, this.buttonImages[0], 0, 0, 65, 12);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // fade out, switch to the pending screen, then fade back in
            if (fadePhase > 0 && !paused) {
                GraphicsUtil.fillAlphaBar(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, this.fadeLevel);
                if (this.fadePhase == 1) {
                    this.fadeLevel -= 2;
                    if (this.fadeLevel < 2) {
                        this.fadePhase = 2;
                        // Only odd fadeTarget values start a transition. Any other value switches phase
                        // without changing the mode.
                        switch (this.fadeTarget) {
                            case 1:
                                this.nextMode = 4;
                                this.nextPlayMode = 0;
                                // The previous sub-screen is restored only when intro music was
                                // looping. Otherwise play resumes at sub-screen 0.
                                if (!this.busy) {
                                    this.pendingChapter = 0;
                                    break;
                                }
                                this.pendingChapter = this.subScreen;
                                break;
                            case 3:
                                this.nextMode = 3;
                                this.inputHandler.nextMenuScreen = 4;
                                if (this.inputHandler.menuScreen == 4) {
                                    this.settings.soundVolume = 3;
                                }
                                break;
                            case 5:
                                this.nextMode = 3;
                                this.inputHandler.nextMenuScreen = 5;
                                break;
                            case 9:
                                if (this.wipeStep > 0) {
                                    this.wipeStep = 0;
                                }
                                this.nextMode = 3;
                                this.inputHandler.nextMenuScreen = 0;
                                break;
                            case 11:
                                this.nextMode = 4;
                                this.nextPlayMode = 7;
                                break;
                            case 13:
                                this.nextMode = 4;
                                this.nextPlayMode = 8;
                                break;
                            case 15:
                                this.nextMode = 4;
                                this.nextPlayMode = 9;
                                break;
                            case 17:
                                this.nextMode = 7;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (this.fadePhase == 2) {
                    this.fadeLevel += 2;
                    if (this.fadeLevel > 30) {
                        this.fadePhase = 0;
                        // The music restart for fadeTarget 1 waits until the fade-in finishes, then clears
                        // the flag so it plays once per transition.
                        if (this.fadeTarget == 1 && this.busy) {
                            if (SoundPlayer.looping) {
                                SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                            }
                            this.busy = false;
                        }
                    }
                }
            }
            // applySceneChange runs after all drawing, so a mode requested during this frame first
            // draws on the next paint.
            if (nextMode >= 0) {
                applySceneChange();
            }
            // The short-circuit decrements restartDelay only while mode is 2 and restartDelay is
            // positive. The track restarts on the frame restartDelay reaches exactly zero.
            if (SoundPlayer.mode == 2 && SoundPlayer.restartDelay > 0 && --SoundPlayer.restartDelay == 0) {
                SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
            }
            // Mode 1 draws straight onto the given Graphics rather than into
            // GraphicsUtil.frontImage, so it returns here; blitting that image would paint over
            // the title screen.
            if (mode == 1) {
                return;
            }
            graphics.drawImage(GraphicsUtil.frontImage, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public static final int KEY_SOFT1 = -6;
	public static final int KEY_SOFT2 = -7;

	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_LEFT = -3;
	public static final int KEY_RIGHT = -4;
	public static final int KEY_FIRE = -5;


	/**
	 * Routes one key press. Number keys are first mapped to direction keys, then an open dialog
	 * takes the key, then an open overlay, and only then the handler for the current mode.
	 */
	private void handleKey(int key)
	{
		// the number keys act as the direction keys; the remapped key is checked again
		while (true) {
			if (key == KEY_FIRE) {
				for (int i = 0; i < 100; i++) {
					System.out.println("g_itemSlot[" + i + "] ====================" + inventory[i]);
				}
			}
			if (mode == 4 && mode != 4) {
				break;
			}
			// Each remapped key goes round the loop again, so it is treated exactly like the
			// direction key. Key 5 acts as fire only once the scene has started; before that, and
			// for key 0, the press is dropped.
			switch (key) {
			case KEY_NUM2:
				key = KEY_UP;
				continue;

			case KEY_NUM4:
				key = KEY_LEFT;
				continue;

			case KEY_NUM5:
				if (inputHandler.menuEntered) {
					key = KEY_FIRE;
					continue;
				}
				return;

			case KEY_NUM6:
				key = KEY_RIGHT;
				continue;

			case KEY_NUM8:
				key = KEY_DOWN;
				continue;

			case KEY_NUM0:
				return;
			}
			// Leave the loop once the key needs no further mapping.
			break;
		}
		// While a dialog is open it takes every key, and neither the overlay nor the mode handlers
		// see it.
		if (dialogId != 0)
		{
			switch (dialogId) {
			default:
				break;

			// Three options in 0..2 that wrap at both ends. Options 0 and 2 both open overlay 20,
			// option 2 also clears valueE and writes the config, and option 1 only closes the
			// dialog.
			case 51:
				if (key == KEY_LEFT) {
					inputHandler.optionCursor.x1--;
					if (inputHandler.optionCursor.x1 < 0)
						inputHandler.optionCursor.x1 = 2;
				} else if (key == KEY_RIGHT) {
					inputHandler.optionCursor.x1++;
					if (inputHandler.optionCursor.x1 > 2)
						inputHandler.optionCursor.x1 = 0;
				} else if (key == KEY_FIRE) {
					this.showDialog(0);
					if (inputHandler.optionCursor.x1 == 0) {
						overlayId = 20;
						inputHandler.overlayCursor.x2 = 1;
						SoundPlayer.playSound("E04.mmf", false);
					} else if (inputHandler.optionCursor.x1 == 2) {
						overlayId = 20;
						inputHandler.overlayCursor.x2 = 1;
						SoundPlayer.playSound("E04.mmf", false);
						this.settings.valueE = 0;
						this.saveConfig();
					}
				} else if (key == KEY_SOFT2) {
					this.showDialog(0);
				}
				break;

			case 1:
				if (key == KEY_FIRE) {
					this.fadePhase = 1;
					this.fadeLevel = 31;
					this.fadeTarget = 9;
					if (inputHandler.yesSelected) {
						this.saveGame(99);
						return;
					}
				} else if (key == KEY_SOFT2) {
					this.showDialog(0);
					return;
				} else if (key == KEY_LEFT || key == KEY_RIGHT) {
					// Left and right flip between the two answers of a yes/no prompt.
					inputHandler.yesSelected = !inputHandler.yesSelected;
				}
				break;

			// These dialogs only wait to be dismissed by fire or the right soft key.
			case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
			case 11: case 12: case 13: case 15:
			case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
			case 26: case 27: case 28:
			case 34: case 35: case 36: case 37: case 38: case 39: case 40: case 41:
			case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49: case 50:
				if (key == KEY_FIRE || key == KEY_SOFT2) {
					// resume the music of the current track
					if ((dialogId == 13 && this.choiceListKind == 0 && overlayId == 0
							|| dialogId == 28 || dialogId == 37) && SoundPlayer.looping) {
						SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
					}
					// In mode 3 the scene handles the close as a right soft key press; otherwise
					// the overlay is shut.
					if (dialogId == 49 || dialogId == 50) {
						if (this.mode == 3) {
							inputHandler.handleKey(KEY_SOFT2);
						} else {
							this.showOverlay(0);
						}
					}
					if (dialogId == 48) {
						SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
					}
					// Dialog 24 returns before the dialog is closed and asks for mode 3 instead.
					if (dialogId == 24) {
						this.nextMode = 3;
						inputHandler.menuScreen = 0;
						return;
					}
					this.showDialog(0);
				}
				break;

			// Yes/no dialogs: fire acts only when "yes" (inputHandler.yesSelected) is chosen.
			case 10:
			case 14:
			case 16:
			case 25:
			case 29:
				if (key == KEY_FIRE && inputHandler.yesSelected) {
					if (dialogId == 14) {
						// costs 500 points
						if (this.saveData.score >= 500) {
							this.saveData.score -= 500;
							this.saveData.keys[inputHandler.overlayCursor.y1] = 1;
							// The purchase is written to the progress record before the follow-up
							// dialog 26 is shown.
							this.saveProgress();
							GraphicsUtil.releaseImages(this.uiImages);
							dialogId = 26;
							SoundPlayer.playSound("E06.mmf", false);
						} else {
							this.showDialog(15);
							GraphicsUtil.releaseImages(this.uiImages);
						}
						return;
					}
					if (dialogId == 16) {
						if (this.saveData.score < 200) {
							this.showDialog(17);
							GraphicsUtil.releaseImages(this.uiImages);
							return;
						}
						break;
					}
					if (dialogId == 25) {
						this.saveProgress();
						this.saveGame(98);
						this.fadePhase = 1;
						// Each menu row adds two ticks: row 2 gives 11 + 4 = 15.
						this.fadeTarget = 11 + (this.mainMenu.x1 << 1);
						this.fadeLevel = 31;
						this.busy = true;
						return;
					}
					if (dialogId == 29) {
						// delete the selected save slot and reload the three shown slots
						String s = (new StringBuffer("Secret2_")).append(this.itemCursor.x1).append(".sav").toString();
						SaveStore.deleteStore(s);
						SoundPlayer.playSound("E10.mmf", false);
						// The three shown rows are the slots before, at and after the cursor.
						// Before slot 0 the list wraps to the last slot, 19 when state is 1 and 9
						// otherwise.
						if (this.itemCursor.x1 == 0) {
							if (this.saveData.state == 1) {
								this.loadSave(19, 0);
							} else {
								this.loadSave(9, 0);
							}
						} else {
							this.loadSave(this.itemCursor.x1 - 1, 0);
						}
						this.loadSave(this.itemCursor.x1, 1);
						this.loadSave(this.itemCursor.x1 + 1, 2);
						this.itemCursor.y2 = 0;
						this.showDialog(0);
						return;
					}
					break;
				}
				// && binds tighter than ||, so fire on "no", or the right soft key at any time,
				// closes the dialog.
				if (key == KEY_FIRE && !inputHandler.yesSelected || key == KEY_SOFT2) {
					if (dialogId == 14 || dialogId == 16)
						GraphicsUtil.releaseImages(this.uiImages);
					this.showDialog(0);
					return;
				}
				if (key == KEY_LEFT || key == KEY_RIGHT) {
					inputHandler.yesSelected = !inputHandler.yesSelected;
				}
				break;
			}
			return;
		}
		// An open overlay gets every key that no dialog took.
		if (overlayId > 0) {
			inputHandler.handleKey(key);
			return;
		}
		switch (mode) {
		default:
			break;

		case 1: {
			// sound on/off prompt
			GameResources intro = introScene;
			if (intro.askingSound) {
				if (key == KEY_SOFT1) {
					intro.prompt = null;
					intro.soundOn = true;
					intro.closePrompt();
					intro.game.settings.soundVolume = 3;
					// Volume is the level times 20, so level 3 gives 60.
					SoundPlayer.setVolume(intro.game.settings.soundVolume * 20);
					intro.stage = 40;
				} else if (key == KEY_SOFT2) {
					intro.cancel();
					intro.prompt = null;
					intro.soundOn = false;
					intro.closePrompt();
					SoundPlayer.setVolume(0);
					intro.game.settings.soundVolume = 0;
					intro.stage = 40;
				}
			}
			return;
		}

		case 3: {
			switch (inputHandler.menuScreen) {
			case 0:
				switch (key) {
				// The eight entries wrap in 0..7, while y2 moves with them but wraps in 0..3.
				case KEY_UP:
					inputHandler.menuCursor.x1--;
					if (inputHandler.menuCursor.x1 < 0)
						inputHandler.menuCursor.x1 = 7;
					inputHandler.menuCursor.y2--;
					if (inputHandler.menuCursor.y2 < 0)
						inputHandler.menuCursor.y2 = 3;
					inputHandler.menuCursor.x2 = 1;
					break;

				case KEY_DOWN:
					inputHandler.menuCursor.x1++;
					if (inputHandler.menuCursor.x1 > 7)
						inputHandler.menuCursor.x1 = 0;
					inputHandler.menuCursor.y2++;
					if (inputHandler.menuCursor.y2 > 3)
						inputHandler.menuCursor.y2 = 0;
					inputHandler.menuCursor.x2 = 1;
					break;

				case KEY_FIRE:
					// Entry 1 resumes from the temporary save and does nothing when that store has
					// no records. Entry 2 shows dialog 48 instead when valueD is 1.
					if (inputHandler.menuCursor.x1 != 1) {
						System.out.println("1111111111111111111111111111111");
						if (inputHandler.menuCursor.x1 == 2 && this.settings.valueD == 1) {
							this.showDialog(48);
						} else {
							this.showOverlay(inputHandler.menuCursor.x1 + 1);
							inputHandler.overlayCursor.clear(0);
						}
					} else {
						System.out.println("1111111111111111111111111222222222222222222222222");
						if (SaveStore.hasRecords("Secret2_temp.sav")) {
							SoundPlayer.looping = false;
							SoundPlayer.stopCurrent();
							this.fadePhase = 1;
							this.fadeLevel = 31;
							this.fadeTarget = 1;
							this.nextEvent = 999;
						}
					}
					if (inputHandler.menuCursor.x1 > 6)
						inputHandler.overlayCursor.x1 = 1;
					break;
				}
				break;

			case 1:
				System.out.println("22222222222222222222222222222");
				// Fire is ignored until the intro counter reaches 31.
				if (key == KEY_FIRE && inputHandler.menuCursor.x2 >= 31) {
					this.paused = true;
					this.fadePhase = 1;
					this.fadeLevel = 2;
				}
				break;

			case 4: {
				System.out.println("888888888888888888888888888888888");
				switch (key) {
				case KEY_UP:
					this.progress.x2 = 1;
					break;
				case KEY_DOWN:
					this.progress.x2 = 3;
					break;
				case KEY_LEFT:
					// The volume level wraps in 0..5. It changes only the setting in memory, and
					// the playing track, if any, is restarted at that level.
					this.settings.soundVolume--;
					if (this.settings.soundVolume < 0) {
						this.settings.soundVolume = 5;
					}
					SoundPlayer.setVolume(this.settings.soundVolume * 20);
					if (this.progress.y2 >= 0) {
						SoundPlayer.currentSound = 99;
						SoundPlayer.playSound(SoundPlayer.sounds[this.progress.y2][0], true);
					}
					break;
				case KEY_RIGHT:
					this.settings.soundVolume++;
					if (this.settings.soundVolume > 5) {
						this.settings.soundVolume = 0;
					}
					SoundPlayer.setVolume(this.settings.soundVolume * 20);
					if (this.progress.y2 >= 0) {
						SoundPlayer.currentSound = 99;
						SoundPlayer.playSound(SoundPlayer.sounds[this.progress.y2][0], true);
					}
					break;
				case KEY_FIRE:
					// A track is played only when it is unlocked (a -1 entry marks a locked one)
					// and is not already the one playing. progress.y2 holds the playing track, or
					// -1.
					if (this.saveData.trackUnlocked[this.progress.x1] < 0 || this.progress.y2 == this.progress.x1) {
						break;
					}
					this.progress.y2 = this.progress.x1;
					SoundPlayer.playSound(SoundPlayer.sounds[this.progress.y2][0], true);
					break;
				case KEY_SOFT2:
					// The first right soft key stops the music and a second one leaves. Leaving
					// reloads the stored config, which drops volume changes made here.
					if (this.progress.y2 == -1) {
						this.fadePhase = 1;
						this.fadeLevel = 31;
						this.fadeTarget = 9;
						this.loadConfig();
					} else {
						this.progress.y2 = -1;
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
					}
					break;
				case KEY_POUND:
					this.showDialog(37);
					break;
				}
				break;
			}

			case 5:
				System.out.println("9999999999999999999999999999999");
				this.onCgGalleryKey(key);
				break;
			}
			return;
		}

		case 4:
			switch (playMode) {
			case 0:
				if (choiceListKind > 0) {
					handleCommand(key);
					break;
				}
				// A story choice. The cursor is clamped to 0..arg2-1 with no wrap, and fire moves
				// the script by choiceTargets[arg1 + cursor]. For example, arg1 4 and cursor 1 add
				// choiceTargets[5] to the script position.
				if (storyChoiceShown) {
					int i = subSteps[GraphicsUtil.scriptStep].arg2;
					switch(key) {
					case KEY_FIRE:
						storyChoiceShown = false;
						GraphicsUtil.scriptStep += StoryTables.choiceTargets[subSteps[GraphicsUtil.scriptStep].arg1
								+ mainMenu.y2];
						mainMenu.y2 = 0;
						SoundPlayer.playSound("E04.mmf", false);
						break;

					case KEY_LEFT:
					case KEY_RIGHT:
						break;

					case KEY_DOWN:
						mainMenu.y2++;
						if (mainMenu.y2 > i - 1)
							mainMenu.y2 = i - 1;
						SoundPlayer.playSound("E02.mmf", false);
						break;

					case KEY_UP:
						mainMenu.y2--;
						if (mainMenu.y2 < 0)
							mainMenu.y2 = 0;
						SoundPlayer.playSound("E02.mmf", false);
						break;
					}
					return;
				}
				switch (subScreen) {
				case 0:
					onDialogueKey(key);
					return;

				case 1:
					onCommandBarKey(key);
					return;

				case 2:
					onSearchKey(key);
					return;

				case 3:
					onItemKey(key);
					return;

				case 4:
					if (key == KEY_RIGHT) {
						advanceStep();
						return;
					}
					if (key == KEY_SOFT1) {
						showOverlay(21);
					}
					return;

				case 5:
					if (key == KEY_RIGHT) {
						advanceStep();
						return;
					}
					if (key == KEY_POUND || key == KEY_SOFT2) {
						if (!skippable) {
							showDialog(28);
							return;
						}
						skipToEnd();
						return;
					}
					if (key == KEY_SOFT1) {
						showOverlay(21);
					}
					return;

				case 6:
					switch(key) {
					case KEY_SOFT1:
						// Only menu state 1 takes commands, and in states 0, 2 and 3 the right key
						// only advances the step.
						if (mainMenu.y2 == 1) {
							showOverlay(21);
						}
						return;

					case KEY_FIRE:
						if (mainMenu.y2 == 0 || mainMenu.y2 == 2 || mainMenu.y2 == 3)
							return;

						// When the first actor is gone every index past 0 moves up by one, and
						// index 4 then becomes 6. So x1 3 gives 3 normally, but 4 and then 6
						// without the actor.
						int i = mainMenu.x1;
						mainMenu.y1 = 0;
						// the second entry is skipped when the first actor is gone
						if (actors[0].topicFlag <= 0 && i > 0)
							i++;
						if (i == 4)
							i = 6;
						if (i == 0) {
							choiceListKind = 1;
							mainMenu.y1 = 0;
						} else if (i == 1) {
							choiceListKind = 2;
							mainMenu.y1 = 0;
						} else if (i == 2) {
							subScreen = 2;
							GraphicsUtil.loadImages("search.res", searchImages);
							itemCursor.clear(0);
							// Both search results start empty (-1). Half the time the first is set
							// to a random value in 0..11 and the second to 21 (20%) or 22.
							GraphicsUtil.fillShorts(searchSpot, -1, 2);
							if (GraphicsUtil.nextRandom(100) < 50) {
								searchSpot[0] = (short) GraphicsUtil.nextRandom(12);
								if (GraphicsUtil.nextRandom(100) < 20)
									searchSpot[1] = 21;
								else
									searchSpot[1] = 22;
							}
						} else if (i == 3) {
							subScreen = 3;
							itemCursor.clear(0);
							mapImages[0] = null;
							GraphicsUtil.loadImages("itemmenu.res", menuImages);
							// Flag the icons of the equipped slots from two before the cursor to
							// two after it, so only those images are loaded. inventory must reach
							// index x1 + 2.
							if (itemCursor.x1 >= 0) {
								if (inventory[itemCursor.x1] >= 0)
									itemFlags[itemDefs[inventory[itemCursor.x1]].iconIndex] = 1;
								if (inventory[itemCursor.x1 + 1] >= 0)
									itemFlags[itemDefs[inventory[itemCursor.x1 + 1]].iconIndex] = 1;
								if (inventory[itemCursor.x1 + 2] >= 0)
									itemFlags[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = 1;
							}
							if (itemCursor.x1 > 0 && inventory[itemCursor.x1 - 1] >= 0)
								itemFlags[itemDefs[inventory[itemCursor.x1 - 1]].iconIndex] = 1;
							if (itemCursor.x1 >= 2 && inventory[itemCursor.x1 - 2] >= 0)
								itemFlags[itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = 1;
							GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
							if (itemCursor.x1 >= 0) {
								if (inventory[itemCursor.x1] >= 0)
									itemFlags[itemDefs[inventory[itemCursor.x1]].iconIndex] = 1;
								if (inventory[itemCursor.x1 + 1] >= 0)
									itemFlags[itemDefs[inventory[itemCursor.x1 + 1]].iconIndex] = 1;
								if (inventory[itemCursor.x1 + 2] >= 0)
									itemFlags[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = 1;
							}
							if (itemCursor.x1 > 0 && inventory[itemCursor.x1 - 1] >= 0)
								itemFlags[itemDefs[inventory[itemCursor.x1 - 1]].iconIndex] = 1;
							if (itemCursor.x1 >= 2 && inventory[itemCursor.x1 - 2] >= 0)
								itemFlags[itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = 1;
							GraphicsUtil.loadFlaggedImages("items.res", smallItemImages, itemFlags);
						} else if (i == 5) {
							subScreen = 7;
							itemFlags[1] = 1;
							itemFlags[2] = 1;
							itemFlags[6] = 1;
							itemFlags[7] = 1;
							itemFlags[8] = 1;
							GraphicsUtil.loadFlaggedImages("itemmenu.res", menuImages, itemFlags);
							GraphicsUtil.loadImages("album.res", albumImages);
						} else if (i == 6) {
							choiceListKind = 3;
							mainMenu.y1 = 0;
						}
						if (SoundPlayer.mode > 0) {
							SoundPlayer.mode = 0;
							SoundPlayer.looping = true;
						}
						if (i == 3) {
							SoundPlayer.playSound("E08.mmf", false);
						} else if (i == 5) {
							SoundPlayer.playSound("E09.mmf", false);
						} else if (i == 2 || i == 4) {
							SoundPlayer.playSound("E03.mmf", false);
						} else {
							SoundPlayer.playSound("E03.mmf", false);
						}
						return;

					case KEY_RIGHT:
						if (mainMenu.y2 == 0 || mainMenu.y2 == 2 || mainMenu.y2 == 3)
							advanceStep();
						else {
							// j is the last index of the lower row: 4, or 3 without the first
							// actor. The upper row wraps in 0..2 and the lower row in 3..j.
							int j = 5;
							if (actors[0].topicFlag <= 0)
								j--;
							j--;
							if (mainMenu.x1 < 3) {
								mainMenu.x1++;
								if (mainMenu.x1 > 2)
									mainMenu.x1 = 0;
							} else if (mainMenu.x1 < j + 1) {
								mainMenu.x1++;
								if (mainMenu.x1 > j)
									mainMenu.x1 = 3;
							}
							SoundPlayer.playSound("E01.mmf", false);
						}
						return;

					case KEY_LEFT:
						if (mainMenu.y2 == 0 || mainMenu.y2 == 2 || mainMenu.y2 == 3) {
							return;
						} else {
							int j = 5;
							if (actors[0].topicFlag <= 0)
								j--;
							j--;
							if (mainMenu.x1 < 3) {
								mainMenu.x1--;
								if (mainMenu.x1 < 0)
									mainMenu.x1 = 2;
							} else if (mainMenu.x1 < 6) {
								mainMenu.x1--;
								if (mainMenu.x1 < 3)
									mainMenu.x1 = j;
							}
							SoundPlayer.playSound("E01.mmf", false);
						}
						return;

					case KEY_UP:
					case KEY_DOWN:
						if (mainMenu.y2 == 0 || mainMenu.y2 == 2 || mainMenu.y2 == 3) {
							return;
						} else {
							int j = 5;
							if (actors[0].topicFlag <= 0)
								j--;
							j--;
							// Up and down switch rows by 3 and stay put when the row below has no
							// entry there.
							if (mainMenu.x1 < 3) {
								mainMenu.x1 += 3;
								if (mainMenu.x1 > j)
									mainMenu.x1 -= 3;
							} else if (mainMenu.x1 < 6)
								mainMenu.x1 -= 3;
							SoundPlayer.playSound("E01.mmf", false);
						}
						return;
					}
					return;

				case 7:
					onAlbumKey(key);
					return;

				case 8:
					onGameHallKey(key);
					return;
				}
				return;
			case 7:
				clawGame.handleKey(key);
				break;
			}
			break;
		}
	}

	final void loadConfig()
	{
		byte data[];
		// With no config store, the defaults are written at once, and the volume is applied in
		// both cases.
		if ((data = SaveStore.readStore("Secret2.cfg")) == null) {
			settings.soundVolume = 3;
			settings.vibrateOn = 1;
			settings.frameInterval = 90;
			settings.textMode = 0;
			settings.valueC = 0;
			settings.valueD = 0;
			settings.valueE = 0;
			saveConfig();
		} else {
			// Seven shorts at even offsets in the order A, B, F, G, C, D, E, which must match
			// saveConfig.
			settings.soundVolume = GraphicsUtil.readShort(data, 0);
			settings.vibrateOn = GraphicsUtil.readShort(data, 2);
			settings.frameInterval = GraphicsUtil.readShort(data, 4);
			settings.textMode = GraphicsUtil.readShort(data, 6);
			settings.valueC = GraphicsUtil.readShort(data, 8);
			settings.valueD = GraphicsUtil.readShort(data, 10);
			settings.valueE = GraphicsUtil.readShort(data, 12);
		}
		SoundPlayer.setVolume(settings.soundVolume * 20);
	}

	final void saveConfig()
	{
		byte data[] = new byte[14];
		GraphicsUtil.writeShort(data, 0, settings.soundVolume);
		GraphicsUtil.writeShort(data, 2, settings.vibrateOn);
		GraphicsUtil.writeShort(data, 4, settings.frameInterval);
		GraphicsUtil.writeShort(data, 6, settings.textMode);
		GraphicsUtil.writeShort(data, 8, settings.valueC);
		GraphicsUtil.writeShort(data, 10, settings.valueD);
		GraphicsUtil.writeShort(data, 12, settings.valueE);
		SaveStore.writeStore("Secret2.cfg", data);
	}

	private void loadProgress()
	{
		byte data[];
		// With no progress store, the defaults are written at once. A -1 marks an empty or locked
		// entry.
		if ((data = SaveStore.readStore("Secret2_c.sav")) == null) {
			saveData.score = 0;
			GraphicsUtil.fillShorts(saveData.items, -1, 20);
			saveData.health = 0;
			saveData.ammo = 0;
			saveData.state = 0;
			GraphicsUtil.fillShorts(saveData.cgUnlocked, -1, 36);
			GraphicsUtil.fillShorts(saveData.hiddenCgPieces, -1, 30);
			GraphicsUtil.fillShorts(saveData.trackUnlocked, -1, 24);
			GraphicsUtil.fillShorts(saveData.keys, -1, 3);
			saveData.time = 0;
			GraphicsUtil.fillShorts(saveData.powerups, -1, 4);
			saveData.score = 0;
			saveData.ammo = 0;
			saveData.state = 0;
			saveData.time = 0;
			saveProgress();
		} else {
			// The 245-byte layout is: score int at 0, health 4, ammo 6, state byte 8, time 9,
			// items 11, cgUnlocked 51, hiddenCgPieces 123, trackUnlocked 183, keys 231 and powerups 237, all of them
			// shorts. It must match saveProgress.
			saveData.score = GraphicsUtil.readInt(data, 0);
			saveData.health = GraphicsUtil.readShort(data, 4);
			saveData.ammo = GraphicsUtil.readShort(data, 6);
			saveData.state = data[8];
			saveData.time = GraphicsUtil.readShort(data, 9);
			for (int i = 0; i < 20; i++)
				saveData.items[i] = GraphicsUtil.readShort(data, (i << 1) + 11);

			for (int i = 0; i < 36; i++) {
				saveData.cgUnlocked[i] = GraphicsUtil.readShort(data, (i << 1) + 51);
			}
			for (int i = 0; i < 30; i++) {
				saveData.hiddenCgPieces[i] = GraphicsUtil.readShort(data, (i << 1) + 123);
			}
			for (int i = 0; i < 24; i++) {
				saveData.trackUnlocked[i] = GraphicsUtil.readShort(data, (i << 1) + 183);
			}
			for (int i = 0; i < 3; i++) {
				saveData.keys[i] = GraphicsUtil.readShort(data, (i << 1) + 231);
			}
			for (int i = 0; i < 4; i++) {
				saveData.powerups[i] = GraphicsUtil.readShort(data, (i << 1) + 237);
			}
		}
	}

	final void saveProgress()
	{
		// 237 + 4 shorts ends at 245.
		byte data[] = new byte[245];
		GraphicsUtil.writeInt(data, 0, saveData.score);
		GraphicsUtil.writeShort(data, 4, saveData.health);
		GraphicsUtil.writeShort(data, 6, saveData.ammo);
		data[8] = saveData.state;
		GraphicsUtil.writeShort(data, 9, saveData.time);
		for (int i = 0; i < 20; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 11, saveData.items[i]);

		for (int i = 0; i < 36; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 51, saveData.cgUnlocked[i]);

		for (int i = 0; i < 30; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 123, saveData.hiddenCgPieces[i]);

		for (int i = 0; i < 24; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 183, saveData.trackUnlocked[i]);

		for (int i = 0; i < 3; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 231, saveData.keys[i]);

		for (int i = 0; i < 4; i++) {
			GraphicsUtil.writeShort(data, (i << 1) + 237, saveData.powerups[i]);
		}
		SaveStore.writeStore("Secret2_c.sav", data);
	}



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

        // The save holds the wall-clock time of saving, split into clockHour, clockMinute and
        // clockSecond. loadGame never reads these three back into the canvas.
        GraphicsUtil.getCurrentTime(hours, minutes, seconds);

        for (int i = 0; i < 250; i++) {
            data.slots[i][0].copyFrom(this.cells[i][0]);
            data.slots[i][1].copyFrom(this.cells[i][1]);
        }

        data.activeEventId = this.activeScript.eventId;
        data.alternateEventId = this.alternateScript.eventId;
        System.arraycopy(this.storyVars, 0, data.storyVars, 0, 30);
        System.arraycopy(this.eventVars, 0, data.eventVars, 0, 750);

        System.arraycopy(this.talkFlags, 0, data.topicsTalked, 0, 250);
        System.arraycopy(this.responseFlags, 0, data.responsesChosen, 0, 250);

        data.scriptStep = GraphicsUtil.scriptStep;

        System.arraycopy(this.inventory, 0, data.heldItems, 0, 100);
        System.arraycopy(this.counters, 0, data.counters, 0, 5);

        data.savedSubScreen = this.subScreen;
        data.savedSound = SoundPlayer.currentSound;
        data.soundLooping = SoundPlayer.looping;

        data.currentPlace = this.currentPlace;
        data.secondLayer = this.secondLayer;
        data.actionType = this.actionType;
        data.actionArg = this.actionArg;
        data.backdropMode = this.backdropMode;
        data.characterGrey = this.characterGrey;
        data.reviewDepth = this.reviewDepth;

        // The stored bonus is one less than linesShown when the current step's stepType is 3 or
        // lower. For example, linesShown 5 with stepType 3 is stored as 4. loadGame restores the value as
        // is, so it does not add the one back.
        if (this.eventSteps[GraphicsUtil.scriptStep].stepType <= 3) {
            data.linesShown = this.linesShown - 1;
        } else {
            data.linesShown = this.linesShown;
        }

        data.clockHour = hours[0];
        data.clockMinute = minutes[0];
        data.clockSecond = seconds[0];

        data.frameLayout = this.frameLayout;
        System.arraycopy(this.prizeStock, 0, data.prizeStock, 0, 9);
        data.lastEvent = this.savedTimer;

        data.rect.copyFrom(this.mainMenu);
        data.skippable = this.skippable;
        data.tintMode = this.tintMode;
        data.tintAlpha = this.tintAlpha;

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
        // then enables only the slots whose prizeStock entry is positive.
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

            // Scene setup for mode 4, play mode 0, passes this value to loadEvent, so it must be
            // restored before that call.
            this.activeScript.eventId = data.activeEventId;

            this.alternateScript.eventId = data.alternateEventId;
            System.arraycopy(data.storyVars, 0, this.storyVars, 0, 30);
            System.arraycopy(data.eventVars, 0, this.eventVars, 0, 750);

            System.arraycopy(data.topicsTalked, 0, this.talkFlags, 0, 250);
            System.arraycopy(data.responsesChosen, 0, this.responseFlags, 0, 250);

            GraphicsUtil.scriptStep = data.scriptStep;

            System.arraycopy(data.heldItems, 0, this.inventory, 0, 100);
            System.arraycopy(data.counters, 0, this.counters, 0, 5);

            this.subScreen = data.savedSubScreen;
            SoundPlayer.currentSound = data.savedSound;
            SoundPlayer.looping = data.soundLooping;

            this.currentPlace = data.currentPlace;
            this.secondLayer = data.secondLayer;
            this.actionType = data.actionType;
            this.actionArg = data.actionArg;
            this.backdropMode = data.backdropMode;
            this.characterGrey = data.characterGrey;
            this.reviewDepth = data.reviewDepth;
            // linesShown is taken straight from the stored bonus; the stepType adjustment made in
            // saveGame is not reversed here.
            this.linesShown = data.linesShown;
            this.frameLayout = data.frameLayout;

            System.arraycopy(data.prizeStock, 0, this.prizeStock, 0, 9);
            this.savedTimer = data.lastEvent;
            this.mainMenu.copyFrom(data.rect);
            this.skippable = data.skippable;
            this.tintMode = data.tintMode;
            this.tintAlpha = data.tintAlpha;

        }

        this.saveData.score = 10000;
    }

    /** Reads 19 shorts per character from the character parameter table. */
    private void loadCharParams() {
        byte[] data = GraphicsUtil.loadResource("img_240/char_param.dat");
        for (int index = 0; index < 25; index++) {
            this.charParamEntries[index].anchorX = GraphicsUtil.readShort(data, index * 19 << 1);
            this.charParamEntries[index].anchorY = GraphicsUtil.readShort(data, (index * 19 << 1) + 2);
            this.charParamEntries[index].srcX = GraphicsUtil.readShort(data, (index * 19 << 1) + 4);
            this.charParamEntries[index].srcWidth = GraphicsUtil.readShort(data, (index * 19 << 1) + 6);
            this.charParamEntries[index].frameOffsetX = GraphicsUtil.readShort(data, (index * 19 << 1) + 8);
            this.charParamEntries[index].frameOffsetY = GraphicsUtil.readShort(data, (index * 19 << 1) + 10);
            this.charParamEntries[index].frameWidth = GraphicsUtil.readShort(data, (index * 19 << 1) + 12);
            this.charParamEntries[index].frameHeight = GraphicsUtil.readShort(data, (index * 19 << 1) + 14);
            this.charParamEntries[index].faceOffsetX = GraphicsUtil.readShort(data, (index * 19 << 1) + 16);
            this.charParamEntries[index].faceDx = GraphicsUtil.readShort(data, (index * 19 << 1) + 18);
            this.charParamEntries[index].faceDy = GraphicsUtil.readShort(data, (index * 19 << 1) + 20);
            this.charParamEntries[index].markAX = GraphicsUtil.readShort(data, (index * 19 << 1) + 22);
            this.charParamEntries[index].markAY = GraphicsUtil.readShort(data, (index * 19 << 1) + 24);
            this.charParamEntries[index].markBX = GraphicsUtil.readShort(data, (index * 19 << 1) + 26);
            this.charParamEntries[index].markBY = GraphicsUtil.readShort(data, (index * 19 << 1) + 28);
            this.charParamEntries[index].faceMarkAX = GraphicsUtil.readShort(data, (index * 19 << 1) + 30);
            this.charParamEntries[index].faceMarkAY = GraphicsUtil.readShort(data, (index * 19 << 1) + 32);
            this.charParamEntries[index].faceMarkBX = GraphicsUtil.readShort(data, (index * 19 << 1) + 34);
            this.charParamEntries[index].faceMarkBY = GraphicsUtil.readShort(data, (index * 19 << 1) + 36);
        }
    }

    private void loadItemTable() {
        GraphicsUtil.fillInts(this.inventory, -1, 20);

        // Every row must have numeric text in columns 0 to 5, or Integer.parseInt throws
        // NumberFormatException. The casts to short drop the high bits of values outside
        // -32768..32767.
        for (int i = 0; i < 100; i++) {
            // Column 0 is parsed but not stored, so non-numeric text there still throws.
            Integer.parseInt(ItemTable.rows[i][0]);
            this.itemDefs[i].iconIndex = (short) Integer.parseInt(ItemTable.rows[i][1]);
            this.itemDefs[i].examineSection = (short) Integer.parseInt(ItemTable.rows[i][2]);
            this.itemDefs[i].useSection = (short) Integer.parseInt(ItemTable.rows[i][3]);
            this.itemDefs[i].mapExamineSection = (short) Integer.parseInt(ItemTable.rows[i][4]);
            this.itemDefs[i].mapUseSection = (short) Integer.parseInt(ItemTable.rows[i][5]);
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
        // The teardown switch reads mode and menuScreen before they are replaced below. Moving
        // the commit above it would release the new scene's images instead of the old ones.
        switch (mode) {
            // Mode 1 resets blinkTick and then runs the mode 3 teardown as well.
            case 1:
                this.blinkTick = 0;
                // falls through
            case 3:
                if (this.inputHandler.menuScreen == 0) {
                    GraphicsUtil.releaseImages(this.iconImages);
                    for (int index = 0; index < 25; index++) {
                        this.inputHandler.particles[index].setAll(0);
                    }
                    this.animFrame = 0;
                } else if (this.inputHandler.menuScreen == 1) {
                    GraphicsUtil.releaseImages(this.panelImages);
                } else if (this.inputHandler.menuScreen == 4) {
                    GraphicsUtil.releaseImages(this.popupImages);
                    GraphicsUtil.releaseImages(this.itemImages);
                    // Leaving these menu styles opens overlay 12 in place of the scene's own popup
                    // images.
                    this.showOverlay(12);
                } else if (this.inputHandler.menuScreen == 5) {
                    GraphicsUtil.releaseImages(this.popupImages);
                    GraphicsUtil.releaseImages(this.cardTiles);
                    GraphicsUtil.releaseImages(this.flagImages);
                    this.showOverlay(12);
                }
                break;
            case 4:
                if (this.playMode == 0) {
                    this.releaseImages();
                } else if (this.playMode == 7) {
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
        // A value of -1 in nextMode, nextMenuScreen, pendingPhase or pendingChapter means nothing
        // is pending. Each is consumed once and reset to -1.
        mode = nextMode;
        nextMode = -1;
        if (inputHandler.nextMenuScreen >= 0) {
            inputHandler.menuScreen = inputHandler.nextMenuScreen;
            inputHandler.nextMenuScreen = -1;
        }
        if (this.nextPlayMode >= 0) {
            this.playMode = this.nextPlayMode;
            this.nextPlayMode = -1;
        }
        if (this.pendingChapter >= 0) {
            this.subScreen = this.pendingChapter;
            this.pendingChapter = -1;
        }
        switch (mode) {
            case 3:
                if (this.inputHandler.menuScreen == 0) {
                    this.animFrame = 0;
                    for (int index = 0; index < 25; index++) {
                        this.inputHandler.particles[index].setAll(0);
                    }
                    GraphicsUtil.loadImages("mainmenu.res", this.iconImages);
                    for (int index = 0; index < 25; index++) {
                        // The particles are seeded from random values. x keeps the starting
                        // value of originX, and swing is zero whenever swingStep is zero.
                        this.inputHandler.particles[index].imageIndex = (short) (index % 5 + 4);
                        this.inputHandler.particles[index].originX = (short) (GraphicsUtil.nextRandom(240) + 10);
                        this.inputHandler.particles[index].y = (short) (GraphicsUtil.nextRandom(30) - 30);
                        this.inputHandler.particles[index].direction = (short) GraphicsUtil.nextRandom(2);
                        this.inputHandler.particles[index].swingStep = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].fallSpeed = (short) (GraphicsUtil.nextRandom(3) + 1);
                        this.inputHandler.particles[index].speedX = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].swing = (short) (this.inputHandler.particles[index].swingStep * (GraphicsUtil.nextRandom(7) + 2));
                        this.inputHandler.particles[index].x = this.inputHandler.particles[index].originX;
                    }
                    // Music starts only when no overlay is up and the game is not paused. Both
                    // branches return.
                    if (overlayId == 0 && !this.paused) {
                        SoundPlayer.playSound("B01.mmf", true);
                        return;
                    }
                    return;
                } else if (this.inputHandler.menuScreen == 1) {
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
                        this.inputHandler.particles[index].imageIndex = (short) (index % 2 + 1);
                        this.inputHandler.particles[index].originX = (short) (GraphicsUtil.nextRandom(240) - 30);
                        this.inputHandler.particles[index].y = (short) (GraphicsUtil.nextRandom(300) - 30);
                        this.inputHandler.particles[index].direction = (short) GraphicsUtil.nextRandom(2);
                        this.inputHandler.particles[index].swingStep = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].fallSpeed = (short) (GraphicsUtil.nextRandom(3) + 1);
                        this.inputHandler.particles[index].speedX = (short) GraphicsUtil.nextRandom(3);
                        this.inputHandler.particles[index].swing = (short) (this.inputHandler.particles[index].swingStep * (GraphicsUtil.nextRandom(7) + 2));
                        this.inputHandler.particles[index].x = this.inputHandler.particles[index].originX;
                    }
                    this.inputHandler.menuCursor.clear(0);
                    return;
                } else if (this.inputHandler.menuScreen == 4) {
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
                    // by drawMusicRoom.
                    this.progress.y2 = -1;
                    return;
                } else if (this.inputHandler.menuScreen == 5) {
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
                if (this.playMode == 0) {
                    // A nextEvent of 999 restores the temporary slot 99 first, so loadEvent below
                    // sees the restored activeScript.eventId.
                    if (this.nextEvent == 999) {
                        this.loadGame(99);
                    }
                    this.loadEvent(activeScript.eventId);
                    return;
                } else if (this.playMode == 7) {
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
                    this.clawGame.state.clawPhase = 0;
                    this.clawGame.state.clawX = 14;
                    this.clawGame.state.clawY = 191;
                    this.clawGame.state.grabStep = 0;
                    this.animFrame = 0;
                    for (int index = 0; index < 9; index++) {
                        // When not busy, all nine slots are enabled. When busy, only slots whose
                        // prizeStock count is positive get their id; the rest are set to -1.
                        if (!this.busy || this.prizeStock[index] > 0) {
                            this.clawGame.slotStates[index] = slotIds[index];
                        } else {
                            this.clawGame.slotStates[index] = -1;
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
                this.inputHandler.optionCursor.clear(0);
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
        this.inputHandler.yesSelected = true;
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
    final void onCgGalleryKey(int key) {
        switch (key) {
            case KEY_SOFT2:
                // In the full picture, the back key releases the picture images and returns to the
                // grid. In the grid, it closes the overlay, or, in the extras gallery (mode 3, style
                // 5, no overlay), fades back to the title as the music room does.
                if (this.progress.y2 == 1) {
                    this.galleryCgImage = null;
                    this.popupImages[39] = null;
                    this.uiImages[0] = null;
                    GraphicsUtil.releaseImages(this.hiddenCgImages);
                    this.progress.y2 = 0;
                    return;
                } else if (this.progress.y2 == 0) {
                    if (overlayId == 0) {
                        this.fadePhase = 1;
                        this.fadeLevel = 31;
                        this.fadeTarget = 9;
                        return;
                    }
                    this.clearOverlay();
                    return;
                } else {
                    return;
                }
            case KEY_FIRE:
                // A picture opens only if its cgUnlocked entry is non-negative. Index 35 (y1 2, x1 11)
                // always opens and uses the cg_hidden set instead of a single cg image.
                if (this.progress.y2 == 0 && (this.saveData.cgUnlocked[(this.progress.y1 * 12) + this.progress.x1] >= 0 || (this.progress.y1 * 12) + this.progress.x1 == 35)) {
                    this.progress.y2 = 1;
                    this.uiImages[0] = GraphicsUtil.loadImage("ui.res", 0);
                    this.popupImages[39] = GraphicsUtil.loadImage("popup.res", 39);
                    if ((this.progress.y1 * 12) + this.progress.x1 == 35) {
                        GraphicsUtil.loadImages("cg_hidden.res", this.hiddenCgImages);
                        return;
                    } else {
                        this.galleryCgImage = GraphicsUtil.loadImage("cg.res", this.progress.x1 + (this.progress.y1 * 12));
                        return;
                    }
                } else {
                    return;
                }
            case KEY_RIGHT:
                if (this.progress.y2 == 0) {
                    // The grid is three cells wide. For example, x1 4 moves right to 5, and 5
                    // turns the page because 5 % 3 is 2.
                    if (this.progress.x1 % 3 < 2) {
                        this.progress.x1++;
                        return;
                    }
                    // From the right column the next page opens, as its arrow shows.
                    if (this.progress.y1 < 2) {
                        this.progress.y1++;
                        this.progress.x1 -= 2;
                    }
                    return;
                } else if (this.progress.y2 == 1 && this.progress.x1 == 11 && this.progress.y1 == 2) {
                    return;
                } else {
                    return;
                }
            case KEY_LEFT:
                if (this.progress.y2 == 0) {
                    if (this.progress.x1 % 3 > 0) {
                        this.progress.x1--;
                        return;
                    }
                    if (this.progress.y1 > 0) {
                        this.progress.y1--;
                        this.progress.x1 += 2;
                    }
                    return;
                } else if (this.progress.y2 == 1 && this.progress.x1 == 0 && this.progress.y1 == 0) {
                    return;
                } else {
                    return;
                }
            case KEY_DOWN:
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
            case KEY_UP:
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

    private void drawMusicRoom() {

        GraphicsUtil.drawImageTopLeft(this.popupImages[40], 0, 0);
        GraphicsUtil.imageWidth(this.popupImages[28]);
        GraphicsUtil.drawImageTopLeft(this.popupImages[28], 98, 11);
        for (int index = 0; index < 21; index++) {
            GraphicsUtil.drawImageTopLeft(this.popupImages[41], 15 + (index * 10), 47);
        }
        GraphicsUtil.drawImageTopLeft(this.popupImages[42], 15, 47);
        GraphicsUtil.drawImageFull(203, 47, this.popupImages[42], 1, 0, 0, 0);
        GraphicsUtil.drawImageFull(15, 262, this.popupImages[42], 2, 0, 0, 0);
        GraphicsUtil.drawImageFull(203, 262, this.popupImages[42], 3, 0, 0, 0);
        GraphicsUtil.drawImageTopLeft(this.popupImages[45], 125, 71);
        GraphicsUtil.drawImageTopLeft(this.popupImages[45], 37, 244);
        GraphicsUtil.drawImageTopLeft(this.popupImages[45], 140, 256);
        GraphicsUtil.drawImageTopLeft(this.popupImages[44], 200, 57);
        GraphicsUtil.drawImageTopLeft(this.popupImages[44], 79, 112);
        GraphicsUtil.drawImageTopLeft(this.popupImages[44], 163, 152);
        GraphicsUtil.drawImageTopLeft(this.popupImages[43], 56, 55);
        GraphicsUtil.drawImageTopLeft(this.popupImages[43], 203, 262);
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
            // A trackUnlocked entry of -1 draws the locked image instead of that track's own image.
            if (this.saveData.trackUnlocked[prev] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 96, 55);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[prev + 6], 96, 55);
            }
            if (this.saveData.trackUnlocked[this.progress.x1] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[55], 84, 88);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[31 + this.progress.x1], 84, 88);
            }
            // The play marker is drawn only on the track whose index equals y2.
            if (this.progress.y2 == this.progress.x1) {
                GraphicsUtil.drawImageAt(this.itemImages[56], 205, 92);
            }
            if (this.saveData.trackUnlocked[next] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 49, 125);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[next + 6], 49, 125);
            }
        } else if (this.progress.x2 <= 2) {
            GraphicsUtil.drawImageRegion(15, 47, this.itemImages[0], 82, 0, 82, 97);
            GraphicsUtil.drawImageRegion(0, 36, this.popupImages[40], 0, 36, 240, 11);
            if (this.saveData.trackUnlocked[this.progress.x1] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 89, 67);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[6 + this.progress.x1], 89, 67);
            }
            if (this.saveData.trackUnlocked[next] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 65, 107);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[next + 6], 65, 107);
            }
        } else if (this.progress.x2 <= 4) {
            GraphicsUtil.drawImageRegion(15, 47, this.itemImages[0], 164, 0, 82, 97);
            if (this.saveData.trackUnlocked[prev] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 89, 69);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[prev + 6], 89, 69);
            }
            if (this.saveData.trackUnlocked[this.progress.x1] == -1) {
                GraphicsUtil.drawImageAt(this.itemImages[30], 65, 105);
            } else {
                GraphicsUtil.drawImageAt(this.itemImages[6 + this.progress.x1], 65, 105);
            }
        }
        // animFrame cycles from 0 to 5 and is halved, so itemImages 1 to 3 each show for two
        // frames. When y2 is negative, the animation holds and image 57 is drawn over it.
        GraphicsUtil.drawImageTopLeft(this.itemImages[1 + (this.animFrame / 2)], 35, 162);
        if (this.progress.y2 >= 0) {
            this.animFrame++;
            if (this.animFrame > 5) {
                this.animFrame = 0;
            }
        } else {
            GraphicsUtil.drawImageTopLeft(this.itemImages[57], 35, 162);
        }
        GraphicsUtil.drawImageTopLeft(this.itemImages[4], 45, 234);
        // The bar width is soundVolume * 4 pixels. For example, soundVolume 5 draws 20 pixels.
        GraphicsUtil.drawImageRegion(169, 235, this.itemImages[5], 0, 0, this.settings.soundVolume << 2, 17);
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





    // CG 画廊界面：分页缩略图与单张 CG 详情 Renders the CG gallery: thumbnail pages and the detail view
    final void drawCgGallery() {

        // Grid width in cards. A page holds BUF_COL * 4 = 12 cards.
        byte BUF_COL = 3;

        // 隐藏 CG 碎片的偏移 Offsets of the hidden CG pieces
        short[] dx = new short[30];

        // Unset entries stay 0, so the first piece of every row has an x offset of 0.
        dx[1] = 33;
        dx[2] = 81;
        dx[3] = 121;
        dx[4] = 161;
        dx[5] = 201;

        dx[7] = 33;
        dx[8] = 81;
        dx[9] = 121;
        dx[10] = 153;
        dx[11] = 201;

        dx[13] = 33;
        dx[14] = 73;
        dx[15] = 121;
        dx[16] = 153;
        dx[17] = 201;

        dx[19] = 41;
        dx[20] = 81;
        dx[21] = 113;
        dx[22] = 161;
        dx[23] = 193;

        dx[25] = 33;
        dx[26] = 81;
        dx[27] = 113;
        dx[28] = 161;
        dx[29] = 201;



        // Filled the same way as dx, so every piece in the first row has a y offset of 0.
        short[] dy = new short[30];

        dy[6] = 41;
        dy[7] = 41;
        dy[8] = 33;
        dy[9] = 41;
        dy[10] = 41;
        dy[11] = 33;

        dy[12] = 81;
        dy[13] = 73;
        dy[14] = 81;
        dy[15] = 81;
        dy[16] = 81;
        dy[17] = 81;

        dy[18] = 121;
        dy[19] = 121;
        dy[20] = 121;
        dy[21] = 113;
        dy[22] = 121;
        dy[23] = 121;

        dy[24] = 161;
        dy[25] = 161;
        dy[26] = 161;
        dy[27] = 161;
        dy[28] = 161;
        dy[29] = 161;




        // viewMode 0 is the thumbnail page and 1 is the single-CG view. Any other value draws
        // nothing.
        if (progress.y2 == 0) {
            GraphicsUtil.drawImageTopLeft(popupImages[40], 0, 0);
            GraphicsUtil.imageWidth(popupImages[22]);
            GraphicsUtil.drawImageTopLeft(popupImages[22], 74, 11);


            // The grid is 4 rows by 3 columns on a 73 by 61 pixel pitch. Each cell background is
            // 64 pixels wide, built from six 10-pixel strips plus one 4-pixel strip.
            for (int r = 0; r < 4; r++) {
                for (int c = 0; c < 3; c++) {
                    GraphicsUtil.drawImageRegion(15 + c * 73, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawImageRegion(15 + c * 73 + 10, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawImageRegion(15 + c * 73 + 10 * 2, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawImageRegion(15 + c * 73 + 10 * 3, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawImageRegion(15 + c * 73 + 10 * 4, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawImageRegion(15 + c * 73 + 10 * 5, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawImageRegion(15 + c * 73 + 10 * 6, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 4, 53);
                }

            }

            GraphicsUtil.drawImageTopLeft(popupImages[42], 15, 47);
            GraphicsUtil.drawImageFull(203, 47, popupImages[42], 1, 0, 0, 0);
            GraphicsUtil.drawImageFull(15, 262, popupImages[42], 2, 0, 0, 0);
            GraphicsUtil.drawImageFull(203, 262, popupImages[42], 3, 0, 0, 0);

            GraphicsUtil.drawImageTopLeft(popupImages[45], 122, 73);
            GraphicsUtil.drawImageTopLeft(popupImages[45], 35, 242);
            GraphicsUtil.drawImageTopLeft(popupImages[45], 138, 254);

            GraphicsUtil.drawImageTopLeft(popupImages[44], 200, 59);
            GraphicsUtil.drawImageTopLeft(popupImages[44], 77, 106);
            GraphicsUtil.drawImageTopLeft(popupImages[44], 161, 150);

            GraphicsUtil.drawImageTopLeft(popupImages[43], 53, 57);
            GraphicsUtil.drawImageTopLeft(popupImages[43], 102, 209);


            for (int r = 0; r < 4; r++) {
                for (int c = 0; c < 3; c++) {
                    // Card index is page * 12 + row * 3 + column, so page 2, row 3, column 2 is
                    // index 35, the last slot. A tile value of -1 means the card is still locked.
                    if (saveData.cgUnlocked[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c] != -1)
                        GraphicsUtil.drawImageTopLeft(cardTiles[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c], 25 + c * 73, 55 + r * 61);
                    else if (progress.y1 == 2 && r == 3 && c == 2) {
                        if (saveData.cgUnlocked[35] == 1) {
                            GraphicsUtil.drawImageTopLeft(cardTiles[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c], 25 + c * 73, 55 + r * 61);

                        } else
                            GraphicsUtil.drawImageTopLeft(flagImages[3], 179, 237);
                    }
                }
            }



            // x1 is the cursor slot within the page, 0 to 11. Slot 7 is column 1, row 2, so the
            // frame is drawn at (88, 169).
            GraphicsUtil.drawImageTopLeft(flagImages[2], 15 + progress.x1 % 3 * 73, 47 + progress.x1 / 3 * 61);


            for (int r = 0; r < 4; r++) {
                for (int c = 0; c < 3; c++) {
                    // Locked cards other than index 35 show their 1-based number. Index 35 gets a
                    // placeholder sprite instead.
                    if (saveData.cgUnlocked[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c] == -1 && progress.y1 * (BUF_COL * 4) + r * BUF_COL + c != 35) {
                        if (progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1 < 10) {
                            // flagImages[1] is a strip of 6-pixel-wide digits, with digit d at
                            // source x = 6 * d.
                            GraphicsUtil.drawImageRegion(39 + c * 73 + 24, 82 + r * 61, flagImages[1], 6 * (progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1), 0, 6, 9);

                        } else {
                            // Two-digit numbers draw the tens digit, then the units digit 9 pixels
                            // to the right. Index 14 shows "15" from source x 6 and 30.
                            GraphicsUtil.drawImageRegion(39 + c * 73 + 24, 82 + r * 61, flagImages[1], 6 * ((progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1) / 10), 0, 6, 9);
                            GraphicsUtil.drawImageRegion(39 + c * 73 + 33, 82 + r * 61, flagImages[1], 6 * ((progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1) % 10), 0, 6, 9);

                        }
                    }
                }
            }
            GraphicsUtil.setColor(0, 0, 0);
            GraphicsUtil.drawText(new StringBuffer().append(progress.y1 + 1).append(" / 3").toString(), GraphicsUtil.screenCenterX, 285, 2);
            // Page arrows appear only when there is a page in that direction. Pages run from 0 to
            // 2.
            if (progress.y1 > 0) {
                GraphicsUtil.drawImageFull(91, 288, popupImages[48], 0, 768, 0, 0);

            }
            if (progress.y1 < 2) {
                GraphicsUtil.drawImageFull(143, 288, popupImages[48], 0, 256, 0, 0);
            }

            return;
        } else if (progress.y2 == 1) {
            GraphicsUtil.drawImageTopLeft(uiImages[0], 0, 0);
            GraphicsUtil.drawImageRegion(0, 9, popupImages[39], 0, 15, 88, 15);
            // Slot 35 is assembled from up to 30 hidden pieces over a tiled background instead of
            // a single CG.
            if (progress.x1 + progress.y1 * BUF_COL * 4 == 35) {
                // 24 strips of 10 pixels cover a 240-pixel-wide area.
                for (int tw = 0; tw < 24; tw++) {
                    GraphicsUtil.drawImageRegion(0 + tw * 10, 30, popupImages[41], 0, 16, 10, 200);
                }
                for (int row = 0; row < 5; row++) {
                    for (int col = 0; col < 6; col++) {
                        // A piece is drawn for any value of 0 or more, but the collection count
                        // below counts only values of exactly 1.
                        if (saveData.hiddenCgPieces[row * 6 + col] >= 0) {
                            // Piece i sits at row i / 6, column i % 6, placed at dx[i], dy[i].
                            // Piece 14 lands at (73, 111).
                            GraphicsUtil.drawImageTopLeft(hiddenCgImages[row * 6 + col], 0 + dx[row * 6 + col], 30 + dy[row * 6 + col]);
                        }
                    }
                }
            } else {
                GraphicsUtil.drawImageTopLeft(galleryCgImage, 0, 30);
            }

            // While slot 35 is locked, hiddenCgImages[30] is drawn over the assembled pieces.
            if (saveData.cgUnlocked[35] == -1 && progress.x1 + progress.y1 * BUF_COL * 4 == 35)
                GraphicsUtil.drawImageTopLeft(hiddenCgImages[30], 0, 30);

            GraphicsUtil.drawImageTopLeft(popupImages[42], 0, 30);
            GraphicsUtil.drawImageFull(219, 30, popupImages[42], 1, 0, 0, 0);
            GraphicsUtil.drawImageFull(0, 209, popupImages[42], 2, 0, 0, 0);
            GraphicsUtil.drawImageFull(219, 209, popupImages[42], 3, 0, 0, 0);

            GraphicsUtil.setColor(0, 0, 0);
            // Captions are two lines at y 246 and 262, keyed by the global card index rather than
            // the page slot.
            switch (progress.x1 + progress.y1 * BUF_COL * 4) {
                case 0:
                    GraphicsUtil.drawText("希城第一次省悟到自己有超时间能力", 18, 246, 1);
                    GraphicsUtil.drawText("的小时候的记忆", 18, 262, 1);
                    break;
                case 1:
                    GraphicsUtil.drawText("中学时的初恋", 18, 246, 1);
                    GraphicsUtil.drawText("季雪琳的瞬间", 18, 262, 1);
                    break;

                case 2:
                    GraphicsUtil.drawText("想要努力接住掉落花瓣的少女", 18, 246, 1);
                    GraphicsUtil.drawText("可爱的样子", 18, 262, 1);
                    break;

                case 3:
                    GraphicsUtil.drawText("与希城擦肩而过时留下了柠檬香的", 18, 246, 1);
                    GraphicsUtil.drawText("神秘女人", 18, 262, 1);
                    break;

                case 4:
                    GraphicsUtil.drawText("看着姐姐照片睡着的欣彩的 ", 18, 246, 1);
                    GraphicsUtil.drawText("疲惫的表情", 18, 262, 1);
                    break;

                case 5:
                    GraphicsUtil.drawText("中学时期充满幸福的雪琳和希城", 18, 246, 1);
                    GraphicsUtil.drawText("回忆的的相片", 18, 262, 1);
                    break;

                case 6:
                    GraphicsUtil.drawText("散发着痛苦眼神的采芯", 18, 246, 1);
                    GraphicsUtil.drawText("疲惫不堪地坐在路旁的", 18, 262, 1);
                    break;

                case 7:
                    GraphicsUtil.drawText("晚霞中的相遇", 18, 246, 1);
                    GraphicsUtil.drawText("采芯的样子", 18, 262, 1);
                    break;

                case 8:
                    GraphicsUtil.drawText("回到与希城曾留有美好回忆的地方的", 18, 246, 1);
                    GraphicsUtil.drawText("美丽的雪琳的样子", 18, 262, 1);
                    break;

                case 9:
                    GraphicsUtil.drawText("被周围人的误会和偏见深受打击的 ", 18, 246, 1);
                    GraphicsUtil.drawText("流泪的采芯", 18, 262, 1);
                    break;

                case 10:
                    GraphicsUtil.drawText("在希城的前面被打耳光倒下的 ", 18, 246, 1);
                    GraphicsUtil.drawText("雪琳的样子", 18, 262, 1);
                    break;

                case 11:
                    GraphicsUtil.drawText("在红灯区边做事边要面对醉鬼的", 18, 246, 1);
                    GraphicsUtil.drawText("采芯的样子", 18, 262, 1);
                    break;

                case 12:
                    GraphicsUtil.drawText("祝福心爱的男人结婚的", 18, 246, 1);
                    GraphicsUtil.drawText("艾琳的歌声", 18, 262, 1);
                    break;

                case 13:
                    GraphicsUtil.drawText("深夜在公园里只为了一个人而", 18, 246, 1);
                    GraphicsUtil.drawText("歌唱的采芯", 18, 262, 1);
                    break;

                case 14:
                    GraphicsUtil.drawText("关于欣彩过去痛苦的回忆", 18, 246, 1);
                    GraphicsUtil.drawText("", 18, 262, 1);
                    break;

                case 15:
                    GraphicsUtil.drawText("一起照相，交流心事的", 18, 246, 1);
                    GraphicsUtil.drawText("希城和欣彩的样子", 18, 262, 1);
                    break;
                case 16:
                    GraphicsUtil.drawText("相互信任和依靠的", 18, 246, 1);
                    GraphicsUtil.drawText("幸福的三口之家的相片", 18, 262, 1);
                    break;

                case 17:
                    GraphicsUtil.drawText("为给为自身而战而受伤的希城", 18, 246, 1);
                    GraphicsUtil.drawText("唱歌的采芯", 18, 262, 1);
                    break;

                case 18:
                    GraphicsUtil.drawText("月色撩人的夜晚在美丽海边 ", 18, 246, 1);
                    GraphicsUtil.drawText("散步的恋人们", 18, 262, 1);
                    break;

                case 19:
                    GraphicsUtil.drawText("等待希城一直到深夜疲惫而倒下的", 18, 246, 1);
                    GraphicsUtil.drawText("雪琳可怜的表情", 18, 262, 1);
                    break;

                case 20:
                    GraphicsUtil.drawText("在海边分享约定之吻的 ", 18, 246, 1);
                    GraphicsUtil.drawText("希城和采芯", 18, 262, 1);
                    break;

                case 21:
                    GraphicsUtil.drawText("望着来探病的希城而 ", 18, 246, 1);
                    GraphicsUtil.drawText("落泪的雪琳的样子", 18, 262, 1);
                    break;

                case 22:
                    GraphicsUtil.drawText("给病痛中的幼小雪琳读童话书的", 18, 246, 1);
                    GraphicsUtil.drawText("艾琳的记忆", 18, 262, 1);
                    break;
                case 23:
                    GraphicsUtil.drawText("守护雪琳因白血病而快要死去时的", 18, 246, 1);
                    GraphicsUtil.drawText("希城的记忆", 18, 262, 1);
                    break;

                case 24:
                    GraphicsUtil.drawText("即使受伤也要保护希城而", 18, 246, 1);
                    GraphicsUtil.drawText("献身的晓夏", 18, 262, 1);
                    break;

                case 25:
                    GraphicsUtil.drawText("将自己手上的花叶交给希城，希望能", 18, 246, 1);
                    GraphicsUtil.drawText("带给她幸运的晓夏", 18, 262, 1);
                    break;

                case 26:
                    GraphicsUtil.drawText("被晓夏为自己献身而感动", 18, 246, 1);
                    GraphicsUtil.drawText("轻轻抱起她的希城", 18, 262, 1);
                    break;

                case 27:
                    GraphicsUtil.drawText("将为了自己受伤的晓夏", 18, 246, 1);
                    GraphicsUtil.drawText("背送回家的希城", 18, 262, 1);
                    break;
                case 28:
                    GraphicsUtil.drawText("看到雪琳留下的遗作诗后", 18, 246, 1);
                    GraphicsUtil.drawText("痛哭的希城", 18, 262, 1);
                    break;
                case 29:
                    GraphicsUtil.drawText("送走雪琳后悲情地望着天空的", 18, 246, 1);
                    GraphicsUtil.drawText("希城", 18, 262, 1);
                    break;

                case 30:
                    GraphicsUtil.drawText("背着希城偷偷哭泣的晓夏", 18, 246, 1);
                    GraphicsUtil.drawText("", 18, 262, 1);
                    break;
                case 31:
                    GraphicsUtil.drawText("在希城把自己当做模特的照相作品前", 18, 246, 1);
                    GraphicsUtil.drawText("笑着的晓夏", 18, 262, 1);
                    break;
                case 32:
                    GraphicsUtil.drawText("实现歌手梦想的采芯为希城 ", 18, 246, 1);
                    GraphicsUtil.drawText("唱歌的样子", 18, 262, 1);
                    break;
                case 33:
                    GraphicsUtil.drawText("临死前为了履行跟希城的约定 ", 18, 246, 1);
                    GraphicsUtil.drawText("来时间旅行的雪琳", 18, 262, 1);
                    break;
                case 34:
                    GraphicsUtil.drawText("雪琳和希城发誓将永远爱着对方的", 18, 246, 1);
                    GraphicsUtil.drawText("两个人的结婚仪式", 18, 262, 1);
                    break;
                case 35:
                    if (saveData.cgUnlocked[35] == 1) {
                        GraphicsUtil.drawText("看着宇浩的结婚仪式因高兴而留下 ", 18, 246, 1);
                        GraphicsUtil.drawText("泪水的诗妍", 18, 262, 1);
                    } else {
                        // Until slot 35 is unlocked, its caption is the hidden piece count out of
                        // 30.
                        int coll = 0;
                        for (int i = 0; i < 30; i++) {
                            if (saveData.hiddenCgPieces[i] == 1)
                                coll++;
                        }
                        GraphicsUtil.drawText(new StringBuffer().append("隐藏CG块收集率 : ").append(coll).append(" / 30").toString(), GraphicsUtil.screenCenterX, 262, 2);
                    }
                default:
                    break;
            }


            return;
        }

    }

    // 按键处理：回看对话记录 Key handling while reviewing the dialogue log
    private void onDialogueKey(int keyCode) {

        switch (keyCode) {

            // Leaves review at once. It releases the popup image loaded on entry, reloads the live
            // entry at scriptIndex, and restarts the looping sound that was stopped on entry.
            case KEY_SOFT2:
                if (reviewDepth > 0) {
                    popupImages[56] = null;
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    // loaded while still reviewing, so the live line (a caption too) is shown whole
                    this.loadDialogueByKey("", (this.eventSteps[GraphicsUtil.scriptStep].arg2), 200);
                    reviewDepth = 0;
                    if (SoundPlayer.looping) {
                        SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                    }
                }
                break;

            // The overlay opens only outside review.
            case KEY_SOFT1:
                if (reviewDepth == 0) {
                    showOverlay(21);
                }
                break;

            case KEY_LEFT:
                // Backward steps are capped at linesShown - 1. A step starts only when the live
                // entry's stepType is 0 to 3.
                if (reviewDepth < (linesShown - 1)) {
                    if (eventSteps[GraphicsUtil.scriptStep].stepType == 0 || eventSteps[GraphicsUtil.scriptStep].stepType == 1 || eventSteps[GraphicsUtil.scriptStep].stepType == 2 || eventSteps[GraphicsUtil.scriptStep].stepType == 3) {

                        // The first step back seeds the cursor from the live entry, loads the
                        // review popup image and stops the sound. All three are undone when
                        // reviewDepth returns to 0.
                        if (reviewDepth == 0) {
                            reviewStep = GraphicsUtil.scriptStep;
                            popupImages[56] = GraphicsUtil.loadImage("popup.res", 56);
                            SoundPlayer.stopCurrent();
                        }


                        // 向前找到上一条可回看的对话 Step back to the previous reviewable entry
                        do {
                            // Entries whose stepType is outside 0 to 3 are skipped. Each entry landed on
                            // adds one to reviewDepth.
                            reviewStep--;

                            if (eventSteps[reviewStep].stepType == 0 || eventSteps[reviewStep].stepType == 1 || eventSteps[reviewStep].stepType == 2 || eventSteps[reviewStep].stepType == 3) {
                                reviewDepth++;


                                GraphicsUtil.textIndex = 0;
                                GraphicsUtil.lineIndex = 0;
                                GraphicsUtil.lineCount = 0;


                                this.loadDialogueByKey("", (this.eventSteps[reviewStep].arg2), 200);
                                break;
                            }
                        }
                        while (true);
                    }
                }
                break;





            case KEY_RIGHT:
                if (reviewDepth > 0) {
                    // Text entries (stepType 0 or 1) are paged before moving on. A fully shown last line
                    // clears the 16 line slots and falls through to the next entry.
                    if (eventSteps[reviewStep].stepType == 0 || eventSteps[reviewStep].stepType == 1) {

                        if ((GraphicsUtil.lineIndex >= GraphicsUtil.lineCount - 1 && GraphicsUtil.textIndex >= GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]))) {
                            for (int i = 0; i < 16; i++) {
                                GraphicsUtil.stringTable[i] = null;
                            }
                            GraphicsUtil.textIndex = 0;
                            GraphicsUtil.lineIndex = 0;
                            GraphicsUtil.lineCount = 0;

                        } else if ((GraphicsUtil.lineIndex == 2 || GraphicsUtil.lineIndex == 5) && GraphicsUtil.lineIndex < GraphicsUtil.lineCount - 1) {
                            // 翻到下一页文字 Jump to the next page of text
                            GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1 > GraphicsUtil.lineIndex + 3 ? GraphicsUtil.lineIndex + 3 : GraphicsUtil.lineCount - 1;
                            // The jump moves ahead up to three lines but stops on the last line.
                            // With lineCount 8, line 2 goes to 5 and line 5 goes to 7. The new
                            // line is shown whole, and the break keeps the cursor on the same
                            // entry.
                            GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
                            break;
                        }
                    }

                    // 向后找到下一条可回看的对话 Step forward to the next reviewable entry
                    do {
                        // Pre-increment followed by assignment gives a net single step forward.
                        reviewStep = ++reviewStep;

                        if (eventSteps[reviewStep].stepType == 0 || eventSteps[reviewStep].stepType == 1 ||
                                eventSteps[reviewStep].stepType == 2 || eventSteps[reviewStep].stepType == 3) {
                            // Each forward step undoes one backward step. When reviewDepth reaches
                            // 0, the cursor is back on the live entry.
                            GraphicsUtil.textIndex = 0;
                            GraphicsUtil.lineIndex = 0;
                            GraphicsUtil.lineCount = 0;
                            this.loadDialogueByKey("", (this.eventSteps[reviewStep].arg2), 200);
                            reviewDepth--;

                            // While still reviewing, the popup image stays and the sound stays
                            // stopped until the count reaches 0.
                            if (reviewDepth != 0) break;

                            popupImages[56] = null;
                            if (SoundPlayer.looping) {
                                SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                            }
                            break;
                        }
                    } while (true);
                } else {
                    // Outside review this key advances the story.
                    advanceStep();
                }
                break;

            case KEY_POUND:
                // The pound key does nothing while reviewing.
                if (reviewDepth > 0) {
                    return;
                }
                handlePoundKey();
                break;

        }
    }


	private void onCommandBarKey(int key) {
		if (activeScript.eventId == 99) {
			// While activeScript.eventId is 99, only select, -7 and the star key get past this filter. The
			// switch below has no case for -7 or the star key.
			if (key != KEY_FIRE && key != KEY_SOFT2 && key != KEY_STAR) return;
		}
		switch (key) {
		case KEY_UP:
		case KEY_DOWN:
			// The menu has up to six slots in two rows: 0..2 on top and 3..maxSlot below. Each
			// failed check drops one slot from the bottom row, so maxSlot is 5, 4 or 3.
			int maxSlot = 5;
			if (actors[0].talkSection <= 0) maxSlot--;
			if (activeScript.eventId < albumFirstEvent) maxSlot--;
			// Up and down both swap rows by adding or taking 3. A move into a missing slot is
			// undone; for example x1 = 2 with maxSlot 4 gives 5, which goes back to 2.
			if (mainMenu.x1 <3) {
				mainMenu.x1 += 3;
				if (mainMenu.x1 > maxSlot) mainMenu.x1 -= 3;
			} else if (mainMenu.x1 < 6) {
				mainMenu.x1 -= 3;
			}
			SoundPlayer.playSound("E01.mmf", false);
			break;
		case KEY_LEFT:
			int maxSlot2 = 5;
			if (actors[0].talkSection <= 0) maxSlot2--;
			if (activeScript.eventId < albumFirstEvent) maxSlot2--;
			if (mainMenu.x1 <3) {
				mainMenu.x1--;
				// Left wraps within its row: 0 goes to 2, and 3 goes to the last slot present.
				if (mainMenu.x1 < 0) mainMenu.x1 = 2;
			} else if (mainMenu.x1 < 6) {
				mainMenu.x1--;
				if (mainMenu.x1 < 3) mainMenu.x1 = maxSlot2;
			}
			SoundPlayer.playSound("E01.mmf", false);
			break;
		case KEY_RIGHT:
			int maxSlot3 = 5;
			if (actors[0].talkSection <= 0) maxSlot3--;
			if (activeScript.eventId < albumFirstEvent) maxSlot3--;
			if (mainMenu.x1 <3) {
				mainMenu.x1++;
				if (mainMenu.x1 > 2) mainMenu.x1 = 0;
			} else if (mainMenu.x1 < maxSlot3 + 1) {
				mainMenu.x1++;
				// Right wraps the bottom row back to 3 after maxSlot3.
				if (mainMenu.x1 > maxSlot3) mainMenu.x1 = 3;
			}
			SoundPlayer.playSound("E01.mmf", false);
			break;
		case KEY_FIRE:
			int q = mainMenu.x1;
			// When actors[0].talkSection is not positive, the second entry is hidden and every later
			// slot maps one entry up. With x1 = 1 this gives q = 2, the search.
			if (actors[0].talkSection <= 0 && q > 0) q++;
			if (q == 0) {
				choiceListKind = 1;
				mainMenu.y1 = 0;
			} else if (q == 1) {
				choiceListKind = 2;
				mainMenu.y1 = 0;
			} else if (q == 2) { //捜索
				subScreen = 2;
				GraphicsUtil.loadImages("search.res", searchImages);
				itemCursor.clear(0);
				// Both search entries start at -1, which matches no grid cell, so a search finds
				// something only when the roll below fills them.
				GraphicsUtil.fillShorts(searchSpot, -1, 2);
				if ((GraphicsUtil.nextRandom(100)) < 50) {
					// This picks a cell 0..11 of the search grid, compared with itemCursor.x1 in
					// onSearchKey. The find loads section 21 when nextRandom(100) is under 20,
					// else 22.
					searchSpot[0] = (short) GraphicsUtil.nextRandom(12);
					if (GraphicsUtil.nextRandom(100) < 20)
						searchSpot[1] = 21;
					else
						searchSpot[1] = 22;
				}
			} else if (q == 3) { //アイテム
				subScreen = 3;
				itemCursor.clear(0);
				mapImages[0] = null;
				GraphicsUtil.loadImages("itemmenu.res", menuImages);
				// Flag the image entries of the first three icons so that only those are read from
				// the sheet.
				if (inventory[0] >= 0) itemFlags[itemDefs[inventory[0]].iconIndex] = 1;
				if (inventory[1] >= 0) itemFlags[itemDefs[inventory[1]].iconIndex] = 1;
				if (inventory[2] >= 0) itemFlags[itemDefs[inventory[2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
				// The flags are set again so items.res gets the same entries as itemb.res,
				// whatever the first load did with them.
				if (inventory[0] >= 0) itemFlags[itemDefs[inventory[0]].iconIndex] = 1;
				if (inventory[1] >= 0) itemFlags[itemDefs[inventory[1]].iconIndex] = 1;
				if (inventory[2] >= 0) itemFlags[itemDefs[inventory[2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("items.res", smallItemImages, itemFlags);
			} else if (q == 4){ //地図
				subScreen = 6;
				mainMenu.clear(0);
				// Clear the text buffer and its counters before loadEventData so no strings or line
				// positions carry over from the previous script.
				for (int i = 0; i < 16; i++) {
					GraphicsUtil.stringTable[i] = null;
				}
				GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.scriptStep = 0;
				loadEventData("map", StoryTables.timeStopSections[activeScript.eventId]);
				loadScriptEvents("map", subSteps, alternateScript.firstStep, alternateScript.stepCount);
			} else if (q == 5) { //アルバム
				subScreen = 7;
				itemCursor.clear(0);
				mapImages[0] = null;
				itemFlags[1] = 1; itemFlags[2] = 1; itemFlags[6] = 1; itemFlags[7] = 1; itemFlags[8] = 1;
				GraphicsUtil.loadFlaggedImages("itemmenu.res", menuImages, itemFlags);
				GraphicsUtil.loadImages("album.res", albumImages);
				// The album keeps a three-slot window: previous in backup 0, shown in 1, next in
				// 2. At x1 = 0 the previous entry is the last one, 19 or 9.
				if (saveData.state == 1) loadSave(19,0); else loadSave(9,0); loadSave(0,1); loadSave(1,2); loadSave(0,99);
			}
			if (SoundPlayer.mode > 0) {
				SoundPlayer.mode = 0;
				SoundPlayer.looping = true;
			}
			if (q == 3) SoundPlayer.playSound("E08.mmf", false);
			else if (q == 5) SoundPlayer.playSound("E09.mmf", false);
			else if (q == 2 || q == 4) SoundPlayer.playSound("E03.mmf", false);
			else SoundPlayer.playSound("E03.mmf", false);
			break;
		case KEY_SOFT1:
			showOverlay(21);
			break;
		}
	}

	/**
	 * The search grid has 12 cells, 4 per row, with x1 = row * 4 + column. y2 is 1 while a found
	 * text runs.
	 */
	private void onSearchKey(int key) {
		switch (key) {
		case KEY_UP: //上
			if (this.itemCursor.y2 == 1) return;
			// Up works only from the second and third rows, x1 4..11. Down works only from x1
			// 0..7.
			if (this.itemCursor.x1 > 3)
				this.itemCursor.x1 -= 4;
			break;
		case KEY_DOWN: //下
			if (this.itemCursor.y2 == 1) return;
			if (this.itemCursor.x1 < 8)
				this.itemCursor.x1 += 4;
			break;
		case KEY_LEFT: //左
			if (this.itemCursor.y2 == 1) return;
			// Left stops at column 0 (cells 0, 4, 8). Right stops at column 3 (cells 3, 7, 11).
			if (this.itemCursor.x1 > 0 && this.itemCursor.x1 < 4 || this.itemCursor.x1 > 4 && this.itemCursor.x1 < 8 || this.itemCursor.x1 > 8 && this.itemCursor.x1 < 12)
				this.itemCursor.x1--;
			break;
		case KEY_RIGHT: //右
			if (this.itemCursor.y2 == 1) {
				advanceStep();
				return;
			} else if (this.itemCursor.y2 == 0 && (this.itemCursor.x1 < 3 || this.itemCursor.x1 > 3 && this.itemCursor.x1 < 7 || this.itemCursor.x1 > 7 && this.itemCursor.x1 < 11)) {
				this.itemCursor.x1++;
			}
			break;
		case KEY_FIRE: //選択
			if (this.itemCursor.y2 == 1) return;
			this.itemCursor.y2 = 1;

        	for (int i = 0; i < 16; i++) {
				GraphicsUtil.stringTable[i] = null;
			}
        	GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.scriptStep = 0;
			
			// The find rolled on entering the search takes priority over the scene tables. The
			// tables are indexed by activeScript.eventId, then by cell.
			if (searchSpot[0] == itemCursor.x1) {
				loadEventData("map", searchSpot[1]);
			} else if (mainMenu.y2 == 1) {
				loadEventData("map", StoryTables.sceneTableB[activeScript.eventId][itemCursor.x1]);
			} else {
				loadEventData("map", StoryTables.sceneTableA[activeScript.eventId][itemCursor.x1]);
			}
			loadScriptEvents("map", subSteps, alternateScript.firstStep, alternateScript.stepCount);
			break;
		case KEY_SOFT2: //右
			// Leaving is allowed only while no found text is showing.
			if (this.itemCursor.y2 == 0) {
				if (mainMenu.y2 == 0) {
					subScreen = 1;
				} else if (mainMenu.y2 == 1) {
					subScreen = 6;
				}
				GraphicsUtil.releaseImages(searchImages);
				this.itemCursor.clear(0);
			}
			break;
		}
	}

	/**
	 * x2 values 90..97 mean a save message is up, and that message takes every key. 97 asks to
	 * save, 96 is saved, 91 is no uses left, 92 is no free file.
	 */
	private void onItemKey(int key) {
		System.out.println("g_nPlayCursor2.frame ==========================" + itemCursor.x2);
		if (this.itemCursor.x2 >= 90 && this.itemCursor.x2 < 98) {
			if (this.itemCursor.x2 == 97 && key == KEY_FIRE) { //セーブ
				int maxCart = 10;
				if (saveData.state == 1) maxCart = 20;
				if (saveData.ammo > 0) {
					String fname;
					int cartNo = 0;
					// Use the first file name that has no records: 10 files, or 20 when
					// saveData.state is 1.
					for (; cartNo < maxCart; cartNo++) {
						fname = new StringBuffer().append("Secret2_").append(cartNo).append(".sav").toString();
						if (SaveStore.hasRecords(fname)) continue;
						break;
					}
					if (cartNo < maxCart) {
						this.itemCursor.x2 = 96;
						// subScreen is held at 1 only across the two saveGame calls, then set back
						// to 3.
						subScreen = 1;
						// A count of 99 is never lowered.
						if (saveData.ammo < 99) saveData.ammo--;
						saveGame(cartNo);
						// Slot 99 is written on every save, besides the numbered file.
						saveGame(99);
						subScreen = 3;
						SoundPlayer.playSound("E46.mmf", false);
					} else { //セーブ不能
						this.itemCursor.x2 = 92;
						SoundPlayer.playSound("E05.mmf", false);
					}
				} else if (saveData.ammo <= 0) {
					this.itemCursor.x2 = 91;
					SoundPlayer.playSound("E05.mmf", false);
				}
			} else if ((this.itemCursor.x2 == 97 && key == KEY_SOFT2)
					|| (this.itemCursor.x2 <= 93 && this.itemCursor.x2 >= 91 && key == KEY_RIGHT)) {
				etcImages[0] = null;
				mapImages[0] = null;
				GraphicsUtil.loadImages("itemmenu.res", this.menuImages);
				System.out.println("g_nPlayCursor2.cursor ==========================" + itemCursor.x1);
				// Reload the five-entry window x1-2..x1+2 around the cursor, which the scrolling
				// code below keeps in memory.
				if (itemCursor.x1 >= 0) {
					if (inventory[itemCursor.x1] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1]].iconIndex] = 1;
					if (inventory[itemCursor.x1 + 1] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 + 1]].iconIndex] = 1;
					if (inventory[itemCursor.x1 + 2] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = 1;
				}
				if (itemCursor.x1 > 0 && inventory[itemCursor.x1 - 1] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 - 1]].iconIndex] = 1;
				if (itemCursor.x1 >= 2 && inventory[itemCursor.x1 - 2] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);

				if (itemCursor.x1 >= 0) {
					if (inventory[itemCursor.x1] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1]].iconIndex] = 1;
					if (inventory[itemCursor.x1 + 1] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 + 1]].iconIndex] = 1;
					if (inventory[itemCursor.x1 + 2] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = 1;
				}
				if (itemCursor.x1 > 0 && inventory[itemCursor.x1 - 1] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 - 1]].iconIndex] = 1;
				if (itemCursor.x1 >= 2 && inventory[itemCursor.x1 - 2] >= 0) itemFlags[itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("items.res", smallItemImages, itemFlags);

				itemCursor.x2 = 0;
				itemCursor.y2 = 1;
				++GraphicsUtil.scriptStep;
			}
			return;
		}
		switch (key) {
		// Moving left slides the window to x1-3..x1+1. The image of x1+2 is freed unless another
		// entry in the window shares its iconIndex, and the image of x1-3 is loaded if missing.
		case KEY_LEFT: //アイコン切替左
			if (this.itemCursor.y2 == 2) return;
			if (this.itemCursor.y2 == 0) {
				if (itemCursor.x1 <= 0) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					// At x1 = 1 there is no x1-2 entry to compare against.
					if (itemCursor.x1 < 2) {
						if (itemCursor.x1 > 0) {
							if (inventory[itemCursor.x1 + 2] >= 0
									&& inventory[itemCursor.x1 - 1] >= 0
									&& itemDefs[inventory[itemCursor.x1 - 1]].iconIndex != itemDefs[inventory[itemCursor.x1 + 2]].iconIndex
									&& itemDefs[inventory[itemCursor.x1 + 1]].iconIndex != itemDefs[inventory[itemCursor.x1 + 2]].iconIndex
									&& itemDefs[inventory[itemCursor.x1]].iconIndex != itemDefs[inventory[itemCursor.x1 + 2]].iconIndex) {
									itemIcons [itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = null;
									smallItemImages[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = null;
							}
						}
					} else {
						if (inventory[itemCursor.x1 - 2] >= 0
								&& inventory[itemCursor.x1 + 2] >= 0
								&& itemDefs[inventory[itemCursor.x1 - 1]].iconIndex != itemDefs[inventory[itemCursor.x1 + 2]].iconIndex
								&& itemDefs[inventory[itemCursor.x1 - 2]].iconIndex != itemDefs[inventory[itemCursor.x1 + 2]].iconIndex
								&& itemDefs[inventory[itemCursor.x1 + 1]].iconIndex != itemDefs[inventory[itemCursor.x1 + 2]].iconIndex
								&& itemDefs[inventory[itemCursor.x1]].iconIndex != itemDefs[inventory[itemCursor.x1 + 2]].iconIndex) {
								itemIcons [itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = null;
								smallItemImages[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = null;
						}
					}
					if (itemCursor.x1 >= 3) {
						if (itemIcons[itemDefs[inventory[itemCursor.x1 - 3]].iconIndex] == null) {
							itemIcons[itemDefs[inventory[itemCursor.x1 - 3]].iconIndex] = GraphicsUtil.loadImage("itemb.res", itemDefs[inventory[itemCursor.x1 - 3]].iconIndex);
							smallItemImages[itemDefs[inventory[itemCursor.x1 - 3]].iconIndex] = GraphicsUtil.loadImage("items.res", itemDefs[inventory[itemCursor.x1 - 3]].iconIndex);
						}
					}
					SoundPlayer.playSound("E02.mmf", false);
					itemCursor.x1--;
				}
			} else if (this.itemCursor.y2 == 1) {
				if (this.itemCursor.y1 <= 0)
					SoundPlayer.playSound("E05.mmf", false);
				else {
					this.itemCursor.y1 = 0;
					SoundPlayer.playSound("E01.mmf", false);
				}
			}
			// x2 holds the last move: -1 for left, 1 for right.
			this.itemCursor.x2 = -1;
			break;
		case KEY_RIGHT: //アイコン切替右
			if (this.itemCursor.y2 == 0) {
				// An icon value of -1 ends the list, so right stops at the last entry.
				if (inventory[itemCursor.x1 + 1] == -1) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					if (itemCursor.x1 >= 2) {
						// Moving right frees x1-2 under the same sharing rule and loads x1+3.
						if (inventory[itemCursor.x1 - 2] >= 0
								&& inventory[itemCursor.x1 + 2] >= 0
								&& itemDefs[inventory[itemCursor.x1 - 1]].iconIndex != itemDefs[inventory[itemCursor.x1 - 2]].iconIndex
								&& itemDefs[inventory[itemCursor.x1 + 2]].iconIndex != itemDefs[inventory[itemCursor.x1 - 2]].iconIndex
								&& itemDefs[inventory[itemCursor.x1 + 1]].iconIndex != itemDefs[inventory[itemCursor.x1 - 2]].iconIndex
								&& itemDefs[inventory[itemCursor.x1]].iconIndex != itemDefs[inventory[itemCursor.x1 - 2]].iconIndex) {
								itemIcons [itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = null;
								smallItemImages[itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = null;
						}
					}
					if (itemCursor.x1 + 3 >= 0) {
						if (inventory[itemCursor.x1 + 3] >= 0) {
							if (itemIcons[itemDefs[inventory[itemCursor.x1 + 3]].iconIndex] == null) {
								itemIcons[itemDefs[inventory[itemCursor.x1 + 3]].iconIndex] = GraphicsUtil.loadImage("itemb.res", itemDefs[inventory[itemCursor.x1 + 3]].iconIndex);
								smallItemImages[itemDefs[inventory[itemCursor.x1 + 3]].iconIndex] = GraphicsUtil.loadImage("items.res", itemDefs[inventory[itemCursor.x1 + 3]].iconIndex);
							}
						}
					}
					SoundPlayer.playSound("E02.mmf", false);
					itemCursor.x1++;
				}
			} else if (this.itemCursor.y2 == 1) {
				if (this.itemCursor.y1 > 0)
					SoundPlayer.playSound("E05.mmf", false);
				else {
					this.itemCursor.y1 = 1;
					SoundPlayer.playSound("E01.mmf", false);
				}
			} else if (this.itemCursor.y2 == 2) {
				advanceStep();
			}
			if (this.itemCursor.y2 != 2)
				this.itemCursor.x2 = 1;
			break;
		case KEY_FIRE: //実行/確定
			if (this.itemCursor.y2 == 0) {
				if (inventory[itemCursor.x1] >= 0) {
					this.itemCursor.y2 = 1;
					itemCursor.y1 = 0;
					SoundPlayer.playSound("E04.mmf", false);
				}
			} else if (this.itemCursor.y2 == 1) {
				// y1 picks one of two actions. From the main menu (mainMenu.y2 0) the section is
				// examineSection or useSection; from the map (1) it is mapExamineSection or
				// mapUseSection. Any other mode leaves seqNo at 0.
				this.itemCursor.y2 = 2;
				short seqNo = 0;
				if (itemCursor.y1 == 0) {
					if (mainMenu.y2 == 0) {
						seqNo = itemDefs[inventory[itemCursor.x1]].examineSection;
					} else if (mainMenu.y2 == 1) {
						seqNo = itemDefs[inventory[itemCursor.x1]].mapExamineSection;
					}
				} else if (itemCursor.y1 == 1) {
					if (mainMenu.y2 == 0) {
						seqNo = itemDefs[inventory[itemCursor.x1]].useSection;
					} else if (mainMenu.y2 == 1) {
						seqNo = itemDefs[inventory[itemCursor.x1]].mapUseSection;
					}
				}

	        	for (int i = 0; i < 16; i++) {
					GraphicsUtil.stringTable[i] = null;
				}
	        	GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.scriptStep = 0;

				loadEventData("item", seqNo);
				loadScriptEvents("item", subSteps, alternateScript.firstStep, alternateScript.stepCount);
				SoundPlayer.playSound("E03.mmf", false);
			}
			break;
		case KEY_SOFT2: //終了
			if (this.itemCursor.y2 == 0) {
				if (mainMenu.y2 == 0) {
					subScreen = 1;
				} else if (mainMenu.y2 == 1) {
					subScreen = 6;
				}
				// Image indices 4, 6, 8, 11 and 24 are replaced by the one below before the map
				// image is reloaded. The change to activeScript.placeIndex is kept.
				if (activeScript.placeIndex == 4) {
					activeScript.placeIndex = 3;
				}
				if (activeScript.placeIndex == 6) {
					activeScript.placeIndex = 5;
				}
				if (activeScript.placeIndex == 8) {
					activeScript.placeIndex = 7;
				}
				if (activeScript.placeIndex == 11) {
					activeScript.placeIndex = 10;
				}
				if (activeScript.placeIndex == 24) {
					activeScript.placeIndex = 23;
				}
				this.mapImages[0] = GraphicsUtil.loadImage("map.res", activeScript.placeIndex);
				GraphicsUtil.releaseImages(menuImages);
				GraphicsUtil.releaseImages(itemIcons);
				GraphicsUtil.releaseImages(smallItemImages);
				// On return to the map with a stage track (mapMusic > 0), that track starts and
				// backdropMode is set. Otherwise the looping track resumes if one was playing.
				if (activeScript.mapMusic > 0 && subScreen == 6) {
					SoundPlayer.playSound(SoundPlayer.sounds[activeScript.mapMusic - 1][0], true);
					backdropMode = 1;
				} else {
					if (SoundPlayer.looping) SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
				}
			} else if (this.itemCursor.y2 == 1) {
				this.itemCursor.y2 = 0;
			}
			break;
		}
	}

	/**
	 * x1 runs 0..maxAlbum and wraps. y2 is 0 while browsing, 1 while choosing an action with y1, 3
	 * while a section runs, and 4 after an empty slot is picked.
	 */
	private void onAlbumKey(int key) {
		int maxAlbum = 9;
		if (saveData.state == 1) maxAlbum = 19;
		switch (key) {
		case KEY_LEFT: //左
			if (itemCursor.y2 == 0) {
				if (itemCursor.x1 <= 0) {
					if (saveData.state == 1) {
						itemCursor.x1 = 19;
					} else {
						itemCursor.x1 = 9;
					}
				} else {
					itemCursor.x1--;
				}

				// Shift the window so the old previous becomes the shown slot, then load the new
				// previous. With maxAlbum 9, moving left to x1 = 9 loads slot 8, and moving to x1
				// = 0 loads slot 9.
				albumPhotos[2].reset(-1);
				albumPhotos[2].copyFrom(albumPhotos[1]);
				albumPhotos[1].copyFrom(albumPhotos[0]);
				if (itemCursor.x1 == 0) {
					loadSave(maxAlbum,0);
				} else {
					loadSave(itemCursor.x1 - 1,0);
				}
				SoundPlayer.playSound("E02.mmf", false);
			} else if (itemCursor.y2 == 1) {
				if (itemCursor.y1 <= 0) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					itemCursor.y1 = 0;
					SoundPlayer.playSound("E01.mmf", false);
				}
			}
			if (itemCursor.y2 != 3 && itemCursor.y2 != 4) {
				itemCursor.x2 = -1;
			}
			break;
		case KEY_RIGHT: //右
			if (itemCursor.y2 == 0) {
				if (itemCursor.x1 >= maxAlbum) {
					itemCursor.x1 = 0;
				} else {
					itemCursor.x1++;
				}

				// Mirror of the left move: with maxAlbum 9, reaching x1 = 9 wraps the new next
				// slot to 0.
				albumPhotos[0].reset(-1);
				albumPhotos[0].copyFrom(albumPhotos[1]);
				albumPhotos[1].copyFrom(albumPhotos[2]);
				if (itemCursor.x1 == maxAlbum) {
					loadSave(0,2);
				} else {
					loadSave(itemCursor.x1 + 1,2);
				}
				SoundPlayer.playSound("E02.mmf", false);
			} else if (itemCursor.y2 == 1) {
				if (itemCursor.y1 > 0) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					itemCursor.y1 = 1;
					SoundPlayer.playSound("E01.mmf", false);
				}
			}
			if (itemCursor.y2 == 3) {
				advanceStep();
				return;
			}
			if (itemCursor.y2 == 4) {
				itemCursor.y2 = 0;
				return;
			}
			itemCursor.x2 = 1;
			break;
		case KEY_FIRE: //中
			if (itemCursor.y2 == 0) {
				// A shown slot with negative dir holds nothing. y2 4 then waits for right to
				// return to browsing.
				if (albumPhotos[1].savedEventId >= 0) {
					itemCursor.y2 = 1;
					itemCursor.y1 = 0;
					SoundPlayer.playSound("E04.mmf", false);
					return;
				}
				itemCursor.y2 = 4;
				return;
			}
			if (itemCursor.y2 == 1) {
				if (itemCursor.y1 == 0) {
					for (int i = 0; i < 16; i++) {
						GraphicsUtil.stringTable[i] = null;
					}
					GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.scriptStep = 0;

					loadEventData("item", 65);
					loadScriptEvents("item", subSteps, alternateScript.firstStep, alternateScript.stepCount);
					itemCursor.y2 = 3;
				} else if (itemCursor.y1 == 1) {
					showDialog(29);
				}
			}
			break;
		case KEY_SOFT1:
		// -6 and -7 both leave the album.
		case KEY_SOFT2: //右
			if (itemCursor.y2 == 0) {
				if (mainMenu.y2 == 0) {
					subScreen = 1;
				} else if (mainMenu.y2 == 1) {
					subScreen = 6;
				}
				GraphicsUtil.releaseImages(menuImages);
				GraphicsUtil.releaseImages(albumImages);
				if (activeScript.placeIndex == 4) {
					activeScript.placeIndex = 3;
				}
				if (activeScript.placeIndex == 6) {
					activeScript.placeIndex = 5;
				}
				if (activeScript.placeIndex == 8) {
					activeScript.placeIndex = 7;
				}
				if (activeScript.placeIndex == 11) {
					activeScript.placeIndex = 10;
				}
				if (activeScript.placeIndex == 24) {
					activeScript.placeIndex = 23;
				}
				mapImages[0] = GraphicsUtil.loadImage("map.res", activeScript.placeIndex);
				if (activeScript.mapMusic > 0 && subScreen == 6) {
					SoundPlayer.playSound(SoundPlayer.sounds[activeScript.mapMusic - 1][0], true);
				} else {
					if (SoundPlayer.looping) SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
				}
			}
			if (itemCursor.y2 == 1) {
				itemCursor.y2 = 0;
			}
			break;
		}
	}

	private void onGameHallKey(int key) {
		if (mainMenu.y2 == 0) {
			switch (key) {
			case KEY_DOWN: 
				if (++mainMenu.x1 > 1) mainMenu.x1 = 0;
				SoundPlayer.playSound("E02.mmf", false);
				break;
			case KEY_UP: 
				if (--mainMenu.x1 < 0) mainMenu.x1 = 1;
				SoundPlayer.playSound("E02.mmf", false);
				break;
			case KEY_FIRE: 
				// Before stage 60 the first choice opens the map with section 85 instead of
				// saving.
				if (mainMenu.x1 == 0 && activeScript.eventId < 60) {
					mainMenu.y2 = 1;
					for (int i = 0; i < 16; i++) {
						GraphicsUtil.stringTable[i] = null;
					}
					GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.scriptStep = 0;

					loadEventData("map", 85);
					loadScriptEvents("map", subSteps, alternateScript.firstStep, alternateScript.stepCount);
				} else {
					if (mainMenu.x1 == 0) {
						saveProgress();
						saveGame(98);
						this.fadePhase = 1;
						// x1 is 0 here, so the fade timer starts at 11.
						this.fadeTarget = 11 + (this.mainMenu.x1 << 1);
						this.fadeLevel = 31;
						busy = true;
					} else if (mainMenu.x1 == 1) {
						this.wipeStyle = GraphicsUtil.nextRandom(4);
						this.wipeStep = 1;
						this.dateCaptionFrame = 0;

						// Only these stages set nextEvent; any other stage leaves the previous
						// value.
						if (activeScript.eventId == 19) {
							this.nextEvent = 16;
						} else if (activeScript.eventId == 24) {
							this.nextEvent = 22;
						} else if (activeScript.eventId == 35) {
							this.nextEvent = 32;
						} else if (activeScript.eventId == 40) {
							this.nextEvent = 38;
						} else if (activeScript.eventId == 62) {
							this.nextEvent = 60;
						} else if (activeScript.eventId == 83) {
							this.nextEvent = 81;
						} else if (activeScript.eventId == 94) {
							this.nextEvent = 92;
						} else if (activeScript.eventId == 101) {
							this.nextEvent = 97;
						} else if (activeScript.eventId == 107) {
							this.nextEvent = 105;
						} else if (activeScript.eventId == 128) {
							this.nextEvent = 125;
						} else if (activeScript.eventId == 177) {
							this.nextEvent = 175;
						}
						SoundPlayer.playSound("E04.mmf", false);
					}
				}
				break;
			}
		} else if (mainMenu.y2 == 1) {
			if (key == KEY_RIGHT) {
				advanceStep();
			}
		}
	}



    private void handleCommand(int keyCode) {
        int s1 = 0;
        int s = 0;
        // number of selectable entries in the current popup
        if (this.choiceListKind == 1) {
            // Five slots, less each slot whose targetEvent is -1. The cursor only reaches indices 0 to
            // s-1, so an empty slot placed before a filled one would hide the last filled one.
            s1 = 0;
            s = 5;
            while (s1 < 5) {
                if (this.choices[s1].targetEvent == -1) {
                    s--;
                }
                s1 += 1;
            }
        } else if (this.choiceListKind == 2) {
            // Talk entries are the step's arg7 plus the extra count stored at eventVars[250 + scene].
            s = this.eventSteps[GraphicsUtil.textMarker].arg7 + this.eventVars[250 + this.activeScript.eventId];
        } else if (this.choiceListKind == 3) {
            // Scene entries are the range length from responseRanges plus the extra count at eventVars[500
            // + scene]. For example, a length of 2 and a stored 1 give three rows.
            s = StoryTables.responseRanges[this.activeScript.eventId][1] + this.eventVars[500 + this.activeScript.eventId];
        }
        switch (keyCode) {
            case KEY_SOFT2: // right soft key
                // Closes the popup without a choice, restarting the current track if it is meant
                // to loop.
                this.choiceListKind = 0;
                if (SoundPlayer.looping) {
                    SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                }
                break;
            case KEY_FIRE: // fire
                if (this.choiceListKind == 1) {
                    if (this.subScreen == 1) {
                        // In sub-screen 1 the row indexes choices directly. Elsewhere rows 0 to 4
                        // pick the arg1, arg2, arg3, arg4 or arg5 field of the current step as an
                        // index into the event tables. Any other row leaves the script at 0.
                        s1 = this.choices[this.mainMenu.y1].mapSection;
                        s = this.choices[this.mainMenu.y1].targetEvent;
                    } else {
                        int m1 = GraphicsUtil.textMarker;
                        if (this.mainMenu.y1 == 0) {
                            s1 = StoryTables.timeStopMoveSections[this.eventSteps[m1].arg1];
                            s = StoryTables.timeStopMoveEvents[this.eventSteps[m1].arg1];
                        } else if (this.mainMenu.y1 == 1) {
                            s1 = StoryTables.timeStopMoveSections[this.eventSteps[m1].arg2];
                            s = StoryTables.timeStopMoveEvents[this.eventSteps[m1].arg2];
                        } else if (this.mainMenu.y1 == 2) {
                            s1 = StoryTables.timeStopMoveSections[this.eventSteps[m1].arg3];
                            s = StoryTables.timeStopMoveEvents[this.eventSteps[m1].arg3];
                        } else if (this.mainMenu.y1 == 3) {
                            s1 = StoryTables.timeStopMoveSections[this.eventSteps[m1].arg4];
                            s = StoryTables.timeStopMoveEvents[this.eventSteps[m1].arg4];
                        } else if (this.mainMenu.y1 == 4) {
                            s1 = StoryTables.timeStopMoveSections[this.eventSteps[m1].arg5];
                            s = StoryTables.timeStopMoveEvents[this.eventSteps[m1].arg5];
                        }
                    }
                    // A script number of 0 loads nothing. The popup stays open, and the
                    // wipeStyle and wipeStep sequence starts with the day count taken from the
                    // same entry.
                    if (s1 == 0) {
                        this.wipeStyle = GraphicsUtil.nextRandom(4);
                        this.wipeStep = 1;
                        this.dateCaptionFrame = 0;
                        this.nextEvent = s;
                        SoundPlayer.playSound("E04.mmf", false);
                        return;
                    }
                    // Text state is cleared before loading, so the new script begins at step 0
                    // with no lines left over.
                    this.choiceListKind = 0;
                    this.subScreen = 4;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GraphicsUtil.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    GraphicsUtil.scriptStep = 0;
                    this.loadEventData("map", s1);
                    this.loadScriptEvents("map", this.subSteps,
                            this.alternateScript.firstStep, this.alternateScript.stepCount);
                    SoundPlayer.playSound("E04.mmf", false);
                    return;
                }
                if (this.choiceListKind == 2) {
                    // The talk script comes from the actor on the cursor row. When it ends,
                    // sub-screen 5 marks the talk as seen.
                    short stat1 = this.actors[this.mainMenu.y1].talkSection;
                    this.choiceListKind = 0;
                    this.subScreen = 5;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GraphicsUtil.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    GraphicsUtil.scriptStep = 0;
                    this.loadEventData("talk", stat1);
                    this.loadScriptEvents("talk", this.subSteps,
                            this.alternateScript.firstStep, this.alternateScript.stepCount);
                    SoundPlayer.playSound("E04.mmf", false);
                    return;
                }
                if (this.choiceListKind == 3) {
                    this.choiceListKind = 0;
                    // Records that this script came from the scene popup; unlike the other two
                    // choices, the sub-screen is left unchanged.
                    this.mainMenu.y2 = 3;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GraphicsUtil.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    GraphicsUtil.scriptStep = 0;
                    // Uses entry start + row, where responseRanges[scene] holds the start and the
                    // length.
                    this.loadEventData("map",
                            StoryTables.responseSections[StoryTables.responseRanges[this.activeScript.eventId][0] + this.mainMenu.y1]);
                    this.loadScriptEvents("map", this.subSteps,
                            this.alternateScript.firstStep, this.alternateScript.stepCount);
                    SoundPlayer.playSound("E04.mmf", false);
                    return;
                }
                break;
            case KEY_RIGHT: // right
                return;
            case KEY_LEFT: // left
                return;
            case KEY_DOWN: // down
                // Clamps at the last entry instead of wrapping.
                if (++this.mainMenu.y1 > s - 1) {
                    this.mainMenu.y1 = s - 1;
                }
                SoundPlayer.playSound("E02.mmf", false);
                return;
            case KEY_UP: // up
                if (--this.mainMenu.y1 < 0) {
                    this.mainMenu.y1 = 0;
                }
                SoundPlayer.playSound("E02.mmf", false);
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
        if (GraphicsUtil.lineCount == 0) {
            return;
        }

        // Sub-screen 0 reads the main script's steps and count; every other sub-screen reads the
        // alternate script.
        this.currentStep.reset(0);
        short s;
        if (this.subScreen == 0) {
            this.currentStep.copyFrom(this.eventSteps[GraphicsUtil.scriptStep]);
            s = this.activeScript.stepCount;
        } else {
            this.currentStep.copyFrom(this.subSteps[GraphicsUtil.scriptStep]);
            s = this.alternateScript.stepCount;
        }
        if (GraphicsUtil.scriptStep < s) {
            if (this.currentStep.stepType == 0 || this.currentStep.stepType == 1) {
                // In text mode 1 a press does one of two things. It ends the step once all text is
                // shown, or, on line 2 or 5 with more lines left, jumps three lines ahead with
                // that line shown whole. A press anywhere else does nothing. For example, with
                // lineCount 5, line 2 jumps to 5, clamped to the last line 4.
                if (this.settings.textMode == 1) {
                    if (GraphicsUtil.lineIndex >= GraphicsUtil.lineCount - 1
                            && GraphicsUtil.textIndex >= GraphicsUtil.textLength(
                                    GraphicsUtil.stringTable[GraphicsUtil.lineIndex])) {
                        GraphicsUtil.scriptStep ++;
                        for (int l = 0; l < 16; l ++) {
                            GraphicsUtil.stringTable[l] = null;
                        }
                        GraphicsUtil.textIndex = 0;
                        GraphicsUtil.lineIndex = 0;
                        GraphicsUtil.lineCount = 0;
                    } else if ((GraphicsUtil.lineIndex == 2 || GraphicsUtil.lineIndex == 5)
                            && GraphicsUtil.lineIndex < GraphicsUtil.lineCount - 1) {
                        GraphicsUtil.lineIndex += 3;
                        if (GraphicsUtil.lineIndex >= GraphicsUtil.lineCount - 1) {
                            GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1;
                        }
                        GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
                    }
                } else if (GraphicsUtil.lineIndex >= GraphicsUtil.lineCount - 1
                        && GraphicsUtil.textIndex >= GraphicsUtil.textLength(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex])) {
                    GraphicsUtil.scriptStep ++;
                    for (int l = 0; l < 16; l ++) {
                        GraphicsUtil.stringTable[l] = null;
                    }
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                }
                // a short text whose last line is still being typed: show it all at once
                else if (GraphicsUtil.lineCount - 1 <= 2
                        && GraphicsUtil.lineIndex <= GraphicsUtil.lineCount - 1
                        && GraphicsUtil.textIndex < GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex])) {
                    GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1;
                    GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
                }
                // a finished page of three lines: go on to the next page
                else if (GraphicsUtil.lineCount - 1 > 2
                        && GraphicsUtil.textIndex >= GraphicsUtil.textLength(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex])
                        && (GraphicsUtil.lineIndex == 2 || GraphicsUtil.lineIndex == 5)) {
                    GraphicsUtil.lineIndex ++;
                    GraphicsUtil.textIndex = 0;
                } else if (GraphicsUtil.lineCount - 1 >= GraphicsUtil.lineIndex
                        && GraphicsUtil.lineIndex < 2
                        && GraphicsUtil.textIndex < GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex])) {
                    // A press while typing fills the rest of the page. For example, with lineCount
                    // 7 (last line 6): a press during line 1 shows lines 0-2 whole, the next press
                    // turns to line 3, and a press during 3 or 4 shows through line 5. The next
                    // press starts line 6, a press while it types shows it whole, and a final
                    // press ends the step.
                    GraphicsUtil.lineIndex = 2;
                    if (2 >= GraphicsUtil.lineCount - 1) {
                        GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1;
                    }
                    GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
                } else if (GraphicsUtil.lineCount - 1 >= GraphicsUtil.lineIndex
                        && GraphicsUtil.lineIndex < 5
                        && GraphicsUtil.textIndex < GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex])) {
                    GraphicsUtil.lineIndex = 5;
                    if (5 >= GraphicsUtil.lineCount - 1) {
                        GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1;
                    }
                    GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
                } else if (GraphicsUtil.lineCount - 1 >= GraphicsUtil.lineIndex
                        && GraphicsUtil.lineIndex < 8
                        && GraphicsUtil.textIndex < GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex])) {
                    GraphicsUtil.lineIndex = 8;
                    if (8 >= GraphicsUtil.lineCount - 1) {
                        GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1;
                    }
                    GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
                }
            } else if (this.currentStep.stepType == 2 || this.currentStep.stepType == 3) {
                // Caption steps end on a single press, with no typing to finish.
                GraphicsUtil.scriptStep ++;
                for (int l = 0; l < 16; l ++) {
                    GraphicsUtil.stringTable[l] = null;
                }
                GraphicsUtil.textIndex = 0;
                GraphicsUtil.lineIndex = 0;
                GraphicsUtil.lineCount = 0;
            }

            // Past the last step, sub-screen 0 holds on its final step, while sub-screens 2, 4 and 5 may
            // hand control back below.
            if (GraphicsUtil.scriptStep >= s) {
                this.skippable = true;
                if (this.subScreen == 0) {
                    GraphicsUtil.scriptStep = s - 1;
                    return;
                }
                if (this.subScreen == 2) {
                    this.itemCursor.y2 = 0;
                    // Loads the follow-up item script only when searchSpot[0] equals itemCursor.x1.
                    // The table used depends on mainMenu.y2, and any other y2 loads nothing.
                    if (this.searchSpot[0] == this.itemCursor.x1) {
                        byte b1 = 0;
                        while (b1 < 16) {
                            GraphicsUtil.stringTable[b1] = null;
                            b1 += 1;
                        }
                        GraphicsUtil.textIndex = 0;
                        GraphicsUtil.lineIndex = 0;
                        GraphicsUtil.lineCount = 0;
                        GraphicsUtil.scriptStep = 0;
                        this.itemCursor.y2 = 1;
                        if (this.mainMenu.y2 == 0) {
                            this.loadEventData("map", StoryTables.sceneTableA[this.activeScript.eventId][this.itemCursor.x1]);
                        } else if (this.mainMenu.y2 == 1) {
                            this.loadEventData("map", StoryTables.sceneTableB[this.activeScript.eventId][this.itemCursor.x1]);
                        }
                        this.loadScriptEvents("map", this.subSteps,
                                this.alternateScript.firstStep, this.alternateScript.stepCount);
                        GraphicsUtil.fillShorts(this.searchSpot, -1, 2);
                        return;
                    }
                } else if (this.subScreen == 4) {
                    if (this.mainMenu.y2 == 0) {
                        // i becomes the day count of the event that just ran. Only 0 returns to
                        // the menu; any other value leaves the sub-screen as it is.
                        i = this.choices[this.mainMenu.y1].targetEvent;
                    } else if (this.mainMenu.y1 == 0) {
                        i = StoryTables.timeStopMoveEvents[this.eventSteps[GraphicsUtil.textMarker].arg1];
                    } else if (this.mainMenu.y1 == 1) {
                        i = StoryTables.timeStopMoveEvents[this.eventSteps[GraphicsUtil.textMarker].arg2];
                    } else if (this.mainMenu.y1 == 2) {
                        i = StoryTables.timeStopMoveEvents[this.eventSteps[GraphicsUtil.textMarker].arg3];
                    } else if (this.mainMenu.y1 == 3) {
                        i = StoryTables.timeStopMoveEvents[this.eventSteps[GraphicsUtil.textMarker].arg4];
                    } else if (this.mainMenu.y1 == 4) {
                        i = StoryTables.timeStopMoveEvents[this.eventSteps[GraphicsUtil.textMarker].arg5];
                    }
                    if (i == 0) {
                        if (this.mainMenu.y2 == 0) {
                            // Reopens popup 1 in sub-screen 1 or 6, chosen by mainMenu.y2.
                            this.subScreen = 1;
                            this.choiceListKind = 1;
                        } else if (this.mainMenu.y2 == 1) {
                            this.subScreen = 6;
                            this.choiceListKind = 1;
                        }
                        if (SoundPlayer.mode > 0) {
                            SoundPlayer.mode = 0;
                            SoundPlayer.looping = true;
                        }
                        SoundPlayer.stopCurrent();
                        SoundPlayer.restartDelay = 3;
                        return;
                    }
                } else if (this.subScreen == 5) {
                    // i stays 0 unless eventVars at the scene id is 1, in which case the current
                    // step's arg6 gives the talk-flag base.
                    if (this.eventVars[this.activeScript.eventId] == 1) {
                        i = GraphicsUtil.textMarker;
                    }
                    // mark this talk as seen
                    if (this.talkFlags[this.eventSteps[i].arg6 + this.mainMenu.y1] == -1) {
                        this.talkFlags[this.eventSteps[i].arg6 + this.mainMenu.y1] = 1;
                    }
                    // Returns to the talk popup (choiceListKind 2) in sub-screen 1 or 6, chosen by
                    // mainMenu.y2.
                    if (this.mainMenu.y2 == 0) {
                        this.subScreen = 1;
                    } else if (this.mainMenu.y2 == 1) {
                        this.subScreen = 6;
                    }
                    this.choiceListKind = 2;
                    if (SoundPlayer.mode > 0) {
                        SoundPlayer.mode = 0;
                        SoundPlayer.looping = true;
                    }
                    SoundPlayer.stopCurrent();
                    SoundPlayer.restartDelay = 3;
                }
            }
        }
    }

    /**
     * Skips the rest of the running script. It runs only steps whose type changes game state,
     * stops early at a type 5 or 6 step, and otherwise leaves scriptStep on the final step. Nothing
     * happens unless the current step is of type 0 to 3.
     */
    private void skipToEnd() {
        int s = 0;
        StatBlock step = new StatBlock(this);
        if (this.subScreen == 0) {
            step.copyFrom(this.eventSteps[GraphicsUtil.scriptStep]);
            s = this.activeScript.stepCount;
        } else {
            step.copyFrom(this.subSteps[GraphicsUtil.scriptStep]);
            // For example, stepCount of 10 gives s 12: steps up to index 10 are visited, and
            // scriptStep ends at 11.
            s = this.alternateScript.stepCount + 2;
        }
        if (step.stepType != 0 && step.stepType != 1 && step.stepType != 2
                && step.stepType != 3) {
            return;
        }
        // paused stays true for the whole fast-forward. Music is stopped and the screen dimmed
        // once, before the loop.
        this.paused = true;
        SoundPlayer.looping = false;
        SoundPlayer.stopCurrent();
        GraphicsUtil.fillRectAlpha(0, 0, 240, 320, 0, 17);
        // run every remaining step that changes the game state
        while (GraphicsUtil.scriptStep < s - 1) {
            step.reset(0);
            if (this.subScreen == 0) {
                step.copyFrom(this.eventSteps[GraphicsUtil.scriptStep]);
            } else {
                step.copyFrom(this.subSteps[GraphicsUtil.scriptStep]);
            }
            if (step.stepType == 8 || step.stepType == 10
                    || step.stepType == 17 || step.stepType == 12
                    || step.stepType == 11 || step.stepType == 9
                    || step.stepType == 25 || step.stepType == 16
                    || step.stepType == 24 || step.stepType == 7
                    || step.stepType == 15) {
                // These step types are run for their effect; every other type, text included, is
                // passed over.
                this.runScript();
            } else if (step.stepType == 5 || step.stepType == 6) {
                this.runScript();
                break;
            }
            // In sub-screen 5 the step at s - 2 is run, and the skip stops there.
            if (GraphicsUtil.scriptStep == s - 2 && this.subScreen == 5) {
                this.runScript();
                break;
            }
            GraphicsUtil.scriptStep ++;
        }
        if (GraphicsUtil.scriptStep >= s - 1) {
            GraphicsUtil.scriptStep = s - 1;
        }
        this.paused = false;
    }

    /**
     * Draws one frame. blinkTick advances at the end of every call.
     */
    private void drawScene() {
        int i = 0;
        StatBlock step = new StatBlock(this);
        // i first picks the step to draw: the popup's step while reviewDepth is positive, otherwise
        // the current step. It is then reused as the script's step count, which the text box and
        // arrow tests compare with scriptStep.
        if (this.reviewDepth == 0) {
            i = GraphicsUtil.scriptStep;
        } else if (this.reviewDepth > 0) {
            i = this.reviewStep;
        }
        step.reset(0);
        if (this.subScreen == 0) {
            step.copyFrom(this.eventSteps[i]);
            i = this.activeScript.stepCount;
        } else {
            step.copyFrom(this.subSteps[i]);
            i = this.alternateScript.stepCount;
        }
        // Sub-screen 3 with itemCursor.x2 below 90 shows only menuImages[1] in place of the scene.
        // Sub-screen 7 draws the scene only when itemCursor.y2 is 3 or above 4.
        if (this.subScreen == 3 && this.itemCursor.x2 < 90) {
            GraphicsUtil.drawImageWithAlpha(this.menuImages[1], 0, 98, 17);
        } else if (this.subScreen != 7 || (this.itemCursor.y2 >= 3 && this.itemCursor.y2 != 4)) {
            // The map is drawn only while actionTimer is below 30. backdropMode 1 draws it through
            // drawImageFull with flag 9.
            if (this.backdropMode == 0 && this.actionTimer < 30) {
                GraphicsUtil.drawImageTopLeft(this.mapImages[0], 0, 30);
                if (this.activeScript.eventId == 170) {
                    GraphicsUtil.drawImageTopLeft(this.etcImages[2], 167, 66);
                }
            } else if (this.backdropMode == 1 && this.actionTimer < 30) {
                GraphicsUtil.drawImageFull(0, 30, this.mapImages[0], 0, 0, 0, 9);
            }
            // For step type 9, actors are drawn here, under the blend, only when arg2 and arg3 are
            // both 1, or when arg2 is 0 and lastCharacterGrey is 1. The opposite cases draw them after the blend
            // further down.
            if (this.subScreen != 2 && this.actionTimer < 30
                    && (step.stepType != 9
                            || step.stepType == 9 && (step.arg2 == 1
                                    && step.arg3 == 1
                                    || step.arg2 == 0
                                            && this.lastCharacterGrey == 1))) {
                if (this.propShown) {
                    GraphicsUtil.drawImageAt(this.etcImages[2], 107, 110);
                }

                // The type of cell 0 sets the actor order: for types 2, 4 and 5 actor 0 is drawn
                // last and so on top; otherwise actor 1 is. The camera overlay sits between them,
                // so it covers only the lower actor.
                if (this.frameLayout == 0) {
                    if (this.cells[this.activeScript.eventId][0].stagePosition == 2
                            || this.cells[this.activeScript.eventId][0].stagePosition == 4
                            || this.cells[this.activeScript.eventId][0].stagePosition == 5) {
                        this.drawCharacter(1, this.characterGrey);
                        if (this.tintMode == 1) {
                            // tintAlpha is the overlay alpha; from 32 on, the fill is solid.
                            if (this.tintAlpha < 32) {
                                GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, this.tintAlpha);
                            } else {
                                GraphicsUtil.fillRectColor(0, 30, 240, 200, 65535);
                            }
                        }
                        this.drawCharacter(0, this.characterGrey);
                    } else {
                        this.drawCharacter(0, this.characterGrey);
                        if (this.tintMode == 1) {
                            if (this.tintAlpha < 32) {
                                GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, this.tintAlpha);
                            } else {
                                GraphicsUtil.fillRectColor(0, 30, 240, 200, 65535);
                            }
                        }
                        this.drawCharacter(1, this.characterGrey);
                    }
                } else {
                    this.drawFrames();
                }
            }

            if (this.backdropMode == 4) {
                // actionArg picks a half of mapImages[1] over black: 2 the left half, 3 or 6 the
                // right half. Each half is 120 wide and drawn at x 60.
                if (this.actionArg == 3 || this.actionArg == 6) {
                    GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
                    GraphicsUtil.drawImageRegion(60, 30, this.mapImages[1], 120, 0, 120, 200);
                } else if (this.actionArg == 2) {
                    GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
                    GraphicsUtil.drawImageRegion(60, 30, this.mapImages[1], 0, 0, 120, 200);
                }
            }

            if (this.tintMode == 10) {
                GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
            }

            if (this.actionType > 0) {
                if (this.actionType == 8 || this.actionType == 9) {
                    // The overlay follows actionTimer, while the image uses 30 - actionTimer, so
                    // the two change in opposite directions.
                    GraphicsUtil.fillAlphaBar(0, 30, 240, 200, this.actionTimer);
                    if (this.actionArg == 3 || this.actionArg == 6) {
                        GraphicsUtil.drawImageAtCenter(60, 30, this.mapImages[1], 120, 0, 120, 200, 30 - this.actionTimer);
                    } else if (this.actionArg == 2) {
                        GraphicsUtil.drawImageAtCenter(60, 30, this.mapImages[1], 0, 0, 120, 200, 30 - this.actionTimer);
                    }
                } else if (this.actionType == 10 || this.actionType == 11) {
                    GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, 29 - this.actionTimer);
                    if (this.actionArg == 3 || this.actionArg == 6) {
                        GraphicsUtil.drawImageAtCenter(60, 30, this.mapImages[1], 120, 0, 120, 200, 30 - this.actionTimer);
                    } else if (this.actionArg == 2) {
                        GraphicsUtil.drawImageAtCenter(60, 30, this.mapImages[1], 0, 0, 120, 200, 30 - this.actionTimer);
                    }
                }

                // Other actionArg values draw the full image, skipped when mapImages[1] is null.
                // Any backdropMode other than 0 adds flag 9, as for the map.
                if (this.backdropMode == 0 && (this.actionArg < 2 || 4 <= this.actionArg)
                        && 6 != this.actionArg && this.mapImages[1] != null) {
                    GraphicsUtil.drawImageFull(0, 30, this.mapImages[1], 0, 0, this.actionTimer, 0);
                } else if ((this.actionArg < 2 || 4 <= this.actionArg)
                        && 6 != this.actionArg && this.mapImages[1] != null) {
                    GraphicsUtil.drawImageFull(0, 30, this.mapImages[1], 0, 0, this.actionTimer, 9);
                }
            }

            // Actors whose cell is type 2, 4 or 5 are drawn again here, above the transition and
            // overlay effects.
            if (this.cells[this.activeScript.eventId][0].stagePosition == 2
                    || this.cells[this.activeScript.eventId][0].stagePosition == 4
                    || this.cells[this.activeScript.eventId][0].stagePosition == 5) {
                this.drawCharacter(0, this.characterGrey);
            }

            if (this.cells[this.activeScript.eventId][1].stagePosition == 2
                    || this.cells[this.activeScript.eventId][1].stagePosition == 4
                    || this.cells[this.activeScript.eventId][1].stagePosition == 5) {
                this.drawCharacter(1, this.characterGrey);
            }

            if (this.actionArg > 0) {
                if (this.actionArg == 1 || this.actionArg == 4) {
                    if (this.cgImage != null) {
                        GraphicsUtil.drawImageAt(this.cgImage, 93, 105);
                    }
                }

                if (this.actionArg == 5 || this.actionArg == 4
                        || this.actionArg == 6) {
                    // One corner piece is placed at all four corners of the scene area, with
                    // transforms 0 to 3.
                    if (this.popupImages[42] != null) {
                        GraphicsUtil.drawImageTopLeft(this.popupImages[42], 0, 30);
                        GraphicsUtil.drawImageFull(219, 30, this.popupImages[42], 1, 0, 0, 0);
                        GraphicsUtil.drawImageFull(0, 209, this.popupImages[42], 2, 0, 0, 0);
                        GraphicsUtil.drawImageFull(219, 209, this.popupImages[42], 3, 0, 0, 0);
                    }

                }

            }

            if (step.stepType == 9) {
                // The blend level rises 10 per frame: effectFrame 100 gives 30, and 120 gives 230.
                GraphicsUtil.drawBlendedImage(0, 30, 0, 30, 240, 200, this.effectFrame, this.effectFrame, 1, 230 - (120 - this.effectFrame) * 10);
                if (step.arg2 == 1 && step.arg3 == 0
                        || step.arg2 == 0 && this.lastCharacterGrey == 0) {
                    if (this.frameLayout == 0) {
                        if (this.cells[this.activeScript.eventId][0].stagePosition == 2
                                || this.cells[this.activeScript.eventId][0].stagePosition == 4
                                || this.cells[this.activeScript.eventId][0].stagePosition == 5) {
                            this.drawCharacter(1, this.characterGrey);
                            this.drawCharacter(0, this.characterGrey);
                        } else {
                            this.drawCharacter(0, this.characterGrey);
                            this.drawCharacter(1, this.characterGrey);
                        }
                    } else {
                        this.drawFrames();
                    }
                }

                if (this.propShown) {
                    GraphicsUtil.drawImageAt(this.etcImages[2], 107, 110);
                }
            } else if (step.stepType == 22) {
                int j;
                if (step.arg2 == 1) {
                    GraphicsUtil.drawBlendedImage(0, 30, 0, 30, 240, 200,
                            this.effectFrame, this.effectFrame, 0, 255);
                    // After frame 115 the overlay alpha grows 1.5 per frame: frame 125 gives 15,
                    // and from frame 135 (which gives 30) the fill is solid.
                    if (this.effectFrame > 115) {
                        j = this.effectFrame - 115;
                        j = j / 2 + j;
                        if (j < 30) {
                            GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, j);
                        } else {
                            GraphicsUtil.fillRectColor(0, 30, 240, 200, 65535);
                        }
                    }
                } else if (step.arg2 == 2) {
                    // The source offset steps through 0, 256, 512 and 768, two frames each, in an
                    // eight-frame cycle.
                    if (this.effectFrame % 8 < 2) {
                        j = 0;
                    } else if (this.effectFrame % 8 < 4) {
                        j = 256;
                    } else if (this.effectFrame % 8 < 6) {
                        j = 512;
                    } else {
                        j = 768;
                    }
                    GraphicsUtil.drawImageFull(GraphicsUtil.screenCenterX - 120, 10, this.mapImages[1], 0, j, 0, 0);
                    // Fades in over frames 0 to 4 (alpha 30 down to 6) and fades out after frame
                    // 24 (frame 29 gives 30).
                    if (this.effectFrame < 5) {
                        GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, 30 - this.effectFrame * 6);
                    } else if (this.effectFrame > 24) {
                        GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, (this.effectFrame - 24) * 6);
                    }
                }
            }

            // backdropMode 2 and 3 cover the whole scene with a solid fill, drawn after everything
            // else.
            if (this.backdropMode == 2) {
                GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
            } else if (this.backdropMode == 3) {
                GraphicsUtil.fillRectColor(0, 30, 240, 200, 65535);
            }

        }

        GraphicsUtil.drawImageTopLeft(this.uiImages[0], 0, 0);

        GraphicsUtil.drawImageTopLeft(this.dayImages[0], 2, 7);

        GraphicsUtil.drawImageTopLeft(this.dayImages[1], 55, 7);

        GraphicsUtil.drawImageTopLeft(this.dayImages[2], 82, 7);

        GraphicsUtil.drawImageTopLeft(this.dayImages[3], 116, 7);

        // The fifth top-bar image is right-aligned to x 236 using its own width.
        int axisX = GraphicsUtil.imageWidth(this.dayImages[4]);
        GraphicsUtil.drawImageTopLeft(this.dayImages[4], 236 - axisX, 7);

        // These scene ids add etcImages[1] over the top bar.
        if (this.activeScript.eventId == 153 || this.activeScript.eventId == 157
                || this.activeScript.eventId == 170
                || this.activeScript.eventId == 181
                || this.activeScript.eventId == 184
                || this.activeScript.eventId == 204) {
            GraphicsUtil.drawImageTopLeft(this.etcImages[1], 0, 0);
        }

        // While a popup is up, the scene is dimmed. The popup's arrow shifts 1 px left and right,
        // and is shown only while reviewDepth is below linesShown - 1.
        if (this.reviewDepth > 0) {
            GraphicsUtil.fillAlphaBar(0, 30, 240, 200, 17);
            GraphicsUtil.drawImageAt(this.popupImages[56], 4, 37);
            if (this.reviewDepth < this.linesShown - 1) {
                if (this.blinkTick % 4 < 2) {
                    GraphicsUtil.drawImageFull(-1, 260,
                            this.uiImages[2], 1, 0, 0, 0);
                } else {
                    GraphicsUtil.drawImageFull(1, 260,
                            this.uiImages[2], 1, 0, 0, 0);
                }
            }
        }

        if ((this.subScreen == 0
                || this.subScreen == 2 && this.itemCursor.y2 == 1
                || this.subScreen == 4
                || this.subScreen == 5
                || this.subScreen == 6
                        && (this.mainMenu.y2 == 0 || this.mainMenu.y2 == 2
                                || this.mainMenu.y2 == 3)
                || this.subScreen == 3 && this.itemCursor.y2 == 2
                || this.subScreen == 8 && this.mainMenu.y2 == 1)
                && i > GraphicsUtil.scriptStep && this.fadePhase == 0
                && step.stepType != 13 && step.stepType != 14
                && !this.storyChoiceShown || this.subScreen == 7
                        && this.itemCursor.y2 == 3 || this.cutscene) {
            // 绘制文字框
            if ((step.stepType != 0 && step.stepType != 1 && !this.cutscene)
                    || this.subScreen == 1) {
                // Types 2 and 3 are centered captions in their own colour. They treat lineIndex as
                // the last line and draw one to three lines around y 262, 16 px apart. Other
                // non-dialogue types draw no text.
                if (step.stepType == 2 || step.stepType == 3) {
                    if (step.stepType == 2) {
                        GraphicsUtil.setColor(0, 160, 0);
                    } else if (step.stepType == 3) {
                        GraphicsUtil.setColor(255, 0, 255);
                    }
                    if (GraphicsUtil.lineCount == 1) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex], 120, 262, 2);
                    } else if (GraphicsUtil.lineCount == 2) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 1], 120, 254, 2);
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex], 120, 270, 2);
                    } else if (GraphicsUtil.lineCount == 3) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 2], 120, 246, 2);
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 1], 120, 262, 2);
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex], 120, 278, 2);
                    }
                }
            }

            // 绘制对话框
            else {
                // The cutscene counts drawn frames: at 40 its text is replaced by a fixed line,
                // and at 65 it ends and the text is cleared.
                if (this.cutscene) {
                    GraphicsUtil.drawImageTopLeft(this.uiImages[1], 0, 218);
                    GraphicsUtil.setColor(0, 0, 0);
                    GraphicsUtil.drawText("楚希城", 34, 224, 2);
                    this.cutsceneStep ++;
                    if (this.cutsceneStep == 40) {
                        byte b2 = 0;
                        while (b2 < 16) {
                            GraphicsUtil.stringTable[b2] = null;
                            b2 ++;
                        }
                        GraphicsUtil.textIndex = 0;
                        GraphicsUtil.lineIndex = 0;
                        GraphicsUtil.lineCount = 0;
                        this.layoutDialogue("啊，不行~快停下来~！！", 200);
                    } else if (this.cutsceneStep == 65) {
                        this.cutscene = false;
                        this.cutsceneStep = 0;
                        byte b2 = 0;
                        while (b2 < 16) {
                            GraphicsUtil.stringTable[b2] = null;
                            b2 ++;
                        }
                        GraphicsUtil.textIndex = 0;
                        GraphicsUtil.lineIndex = 0;
                        GraphicsUtil.lineCount = 0;
                    }
                }
                // Type 0 draws the name box, with the speaker from nameStrings[arg1]. Type 1 has no
                // name box and uses blue text.
                if (step.stepType == 0) {
                    GraphicsUtil.drawImageTopLeft(this.uiImages[1], 0, 218);
                    GraphicsUtil.setColor(0, 0, 0);
                    GraphicsUtil.drawText(StoryTables.nameStrings[step.arg1], 34, 224, 2);
                } else if (step.stepType == 1) {
                    GraphicsUtil.setColor(0, 0, 255);
                }
                // up to three lines per page; the current line is still being typed
                if (GraphicsUtil.lineIndex < 3) {
                    if (GraphicsUtil.lineIndex >= 2) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 2], 18,
                                246 + (GraphicsUtil.lineIndex - 2 << 4), 1);
                    }
                    if (GraphicsUtil.lineIndex > 0) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 1], 18,
                                246 + (GraphicsUtil.lineIndex - 1 << 4), 1);
                    }
                    GraphicsUtil.drawTypewriterText(GraphicsUtil.stringTable[GraphicsUtil.lineIndex], 18,
                            246 + (GraphicsUtil.lineIndex << 4), 1);
                } else if (GraphicsUtil.lineIndex < 6) {
                    // Each line sits at y 246 + 16 times its row in the page. For example, at
                    // lineIndex 4, line 3 is at 246 and line 4 types at 262.
                    if (GraphicsUtil.lineIndex >= 5) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 2], 18,
                                246 + (GraphicsUtil.lineIndex - 5 << 4), 1);
                    }
                    if (GraphicsUtil.lineIndex >= 4) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 1], 18,
                                246 + (GraphicsUtil.lineIndex - 4 << 4), 1);
                    }
                    GraphicsUtil.drawTypewriterText(GraphicsUtil.stringTable[GraphicsUtil.lineIndex], 18,
                            246 + (GraphicsUtil.lineIndex - 3 << 4), 1);
                } else if (GraphicsUtil.lineIndex < 9) {

                    if (GraphicsUtil.lineIndex >= 8) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 2], 18,
                                246 + (GraphicsUtil.lineIndex - 8 << 4), 1);
                    }
                    if (GraphicsUtil.lineIndex >= 7) {
                        GraphicsUtil.drawText(
                                GraphicsUtil.stringTable[GraphicsUtil.lineIndex - 1], 18,
                                246 + (GraphicsUtil.lineIndex - 7 << 4), 1);
                    }
                    GraphicsUtil.drawTypewriterText(GraphicsUtil.stringTable[GraphicsUtil.lineIndex], 18,
                            246 + (GraphicsUtil.lineIndex - 6 << 4), 1);

                }
            }
        }

        // 绘制游标
        if (this.subScreen != 1
                && (this.subScreen != 3 || this.subScreen == 3
                        && this.itemCursor.y2 > 1)
                && (this.subScreen != 6 || this.subScreen == 6
                        && (this.mainMenu.y2 == 0 || this.mainMenu.y2 == 2
                                || this.mainMenu.y2 == 3))
                && (this.subScreen != 2 || this.subScreen == 2
                        && this.itemCursor.y2 != 0)
                && i > GraphicsUtil.scriptStep && this.fadePhase == 0
                && step.stepType != 13 && step.stepType != 14
                && (this.subScreen != 3 || this.subScreen == 3
                        && this.itemCursor.y2 == 2
                        && (this.itemCursor.x2 < 90 || this.itemCursor.x2 == 99))
                && (this.subScreen != 8 || this.subScreen == 8
                        && this.mainMenu.y2 == 1 || this.subScreen == 7
                        && this.itemCursor.y2 == 3)
                && !this.storyChoiceShown) {
            // The arrow shifts between x 227 and 225 every two ticks of blinkTick.
            if (this.blinkTick % 4 < 2) {
                GraphicsUtil.drawImageTopLeft(this.uiImages[2], 227, 260);
            } else {
                GraphicsUtil.drawImageTopLeft(this.uiImages[2], 225, 260);
            }
        }

        this.blinkTick ++;
        if (this.blinkTick > 7) {
            this.blinkTick = 0;
        }

    }


    private void drawCommandBar()
    {
        GraphicsUtil.drawImageTopLeft(playMenuImages[0], 0, 266);
        GraphicsUtil.drawImageFull(0, 233, playMenuImages[0], 2, 0, 0, 0);
        // Stage 99 shows only label 5 with its highlight (rows 90 and 100) and ignores the cursor.
        if(activeScript.eventId == 99)
        {
            GraphicsUtil.drawImageRegion(7, 241, playMenuImages[2], 0, 90, 62, 18);
            GraphicsUtil.drawImageTopLeft(playMenuImages[1], 7, 235);
            GraphicsUtil.drawImageRegion(2, 239, playMenuImages[3], 0, 100, 72, 20);
            return;
        }
        // Strip rows in playMenuImages[2] are 18 pixels tall and slot k uses row k; slots sit in 3
        // columns 77 pixels apart.
        if(actors[0].talkSection > 0)
        {
            int i = activeScript.eventId < albumFirstEvent ? 5 : 6;
            for(int k = 0; k < i; k++)
                GraphicsUtil.drawImageRegion(7 + k % 3 * 77, 241 + k / 3 * 33, playMenuImages[2], 0, 0 + k * 18, 62, 18);

        } else
        {
            // The short layout skips label 1: the top row shows labels 0, 2 and 3 and the bottom
            // row starts at label 4.
            int j = activeScript.eventId < albumFirstEvent ? 1 : 2;
            GraphicsUtil.drawImageRegion(7, 241, playMenuImages[2], 0, 0, 62, 18);
            GraphicsUtil.drawImageRegion(84, 241, playMenuImages[2], 0, 36, 62, 18);
            GraphicsUtil.drawImageRegion(161, 241, playMenuImages[2], 0, 54, 62, 18);
            for(int l = 0; l < j; l++)
                GraphicsUtil.drawImageRegion(7 + l % 3 * 77, 274, playMenuImages[2], 0, 0 + (l + 4) * 18, 62, 18);

        }
        int i1 = mainMenu.x1;
        int j1 = i1;
        // Because label 1 is skipped, cursor positions after 0 select highlight row one higher;
        // cursor 1 uses playMenuImages[3] y 40.
        if(actors[0].talkSection <= 0 && j1 > 0)
            j1++;
        GraphicsUtil.drawImageTopLeft(playMenuImages[1], 7 + i1 % 3 * 77, 235 + i1 / 3 * 34);
        // Right-column slots get an extra 3-pixel edge from x 68 of the cursor image, drawn 69
        // pixels to the right.
        if(i1 == 2 || i1 == 5)
            GraphicsUtil.drawImageRegion(7 + i1 % 3 * 77 + 69, 235 + i1 / 3 * 34, playMenuImages[1], 68, 0, 3, 28);
        GraphicsUtil.drawImageRegion(2 + i1 % 3 * 77, 239 + i1 / 3 * 34, playMenuImages[3], 0, 0 + j1 * 20, 72, 20);
    }

    private void drawSkillBar()
    {
        GraphicsUtil.drawImageTopLeft(playMenuImages[0], 0, 266);
        GraphicsUtil.drawImageFull(0, 233, playMenuImages[0], 2, 0, 0, 0);
        if(actors[0].topicFlag > 0)
        {
            for(int i = 0; i < 5; i++)
                GraphicsUtil.drawImageRegion(7 + i % 3 * 77, 241 + i / 3 * 33, playMenuImages[2], 0, 0 + i * 18, 62, 18);

        } else
        {
            GraphicsUtil.drawImageRegion(7, 241, playMenuImages[2], 0, 0, 62, 18);
            GraphicsUtil.drawImageRegion(84, 241, playMenuImages[2], 0, 36, 62, 18);
            GraphicsUtil.drawImageRegion(161, 241, playMenuImages[2], 0, 54, 62, 18);
            for(int j = 0; j <= 0; j++)
                GraphicsUtil.drawImageRegion(7, 274, playMenuImages[2], 0, 108, 62, 18);

        }
        int k = mainMenu.x1;
        int l = k;
        if(actors[0].topicFlag <= 0 && l > 0)
            l++;
        GraphicsUtil.drawImageTopLeft(playMenuImages[1], 7 + k % 3 * 77, 235 + k / 3 * 34);
        if(k == 2 || k == 5)
            GraphicsUtil.drawImageRegion(7 + k % 3 * 77 + 69, 235 + k / 3 * 34, playMenuImages[1], 68, 0, 3, 28);
        // An adjusted index of 4 draws highlight row 120 (index 6) instead of 80.
        if(l == 4)
            GraphicsUtil.drawImageRegion(2 + k % 3 * 77, 239 + k / 3 * 34, playMenuImages[3], 0, 120, 72, 20);
        else
            GraphicsUtil.drawImageRegion(2 + k % 3 * 77, 239 + k / 3 * 34, playMenuImages[3], 0, 0 + l * 20, 72, 20);
    }

    private void drawGameHallMenu()
    {
        // Nothing is drawn unless mainMenu.y2 is 0; the cursor box follows x1 and each label sits
        // 10 pixels below its box.
        if(mainMenu.y2 == 0)
        {
            for(int i = 0; i < 2; i++)
                GraphicsUtil.drawImageTopLeft(playMenuImages[4], 35, 58 + i * 36);

            GraphicsUtil.drawImageTopLeft(playMenuImages[5], 35, 58 + mainMenu.x1 * 36);
            GraphicsUtil.setColor(0, 0, 0);
            GraphicsUtil.drawText("\u5a03\u5a03\u673a", GraphicsUtil.screenCenterX, 68, 2);
            GraphicsUtil.drawText("\u9000\u51fa", GraphicsUtil.screenCenterX, 104, 2);
            GraphicsUtil.setColor(255, 0, 255);
            GraphicsUtil.drawText("\u8bf7\u9009\u62e9\u8ff7\u4f60\u6e38\u620f\u3002", 120, 262, 2);
            return;
        }
    }

    /**
     * Draws the character in slot i of the current stage; j of 1 passes tint 9, any other j passes
     * 0.
     */
    private void drawCharacter(int cell, int grey)
    {
        int k = 0;
        int l = 0;
        int i1 = 0;
        int j1 = 0;
        // An id of -1 marks an empty slot.
        if(cells[activeScript.eventId][cell].id == -1)
            return;
        if(grey == 0)
            j1 = 0;
        else
        if(grey == 1)
            j1 = 9;
        // charParamEntries has no rows for ids from 37, so they share the row 18 lower; id 40 uses
        // row 22.
        int k1 = cells[activeScript.eventId][cell].id < 37 ? cells[activeScript.eventId][cell].id : cells[activeScript.eventId][cell].id - 18;
        // Horizontal anchor by stage position: types 0 and 5 use screenCenterX, 1 and 2 half of it, 3
        // and 4 one and a half times it (60 or 180 if screenCenterX is 120); any other type leaves k at
        // 0.
        if(cells[activeScript.eventId][cell].stagePosition == 0 || cells[activeScript.eventId][cell].stagePosition == 5)
            k = GraphicsUtil.screenCenterX;
        else
        if(cells[activeScript.eventId][cell].stagePosition == 1 || cells[activeScript.eventId][cell].stagePosition == 2)
            k = GraphicsUtil.screenCenterX - GraphicsUtil.screenCenterX / 2;
        else
        if(cells[activeScript.eventId][cell].stagePosition == 3 || cells[activeScript.eventId][cell].stagePosition == 4)
            k = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
        // l1 is the image index of the face-overlay strip for this id: id 9 gives 24, id 20 gives
        // 33, id 40 gives 46.
        int l1;
        if(cells[activeScript.eventId][cell].id < 3)
            l1 = 19;
        else
        if(cells[activeScript.eventId][cell].id == 4)
            l1 = 21;
        else
        if(cells[activeScript.eventId][cell].id < 6)
            l1 = 20;
        else
        if(cells[activeScript.eventId][cell].id < 8)
            l1 = 22;
        else
        if(cells[activeScript.eventId][cell].id == 8)
            l1 = 23;
        else
        if(cells[activeScript.eventId][cell].id < 11)
            l1 = cells[activeScript.eventId][cell].id + 15;
        else
        if(cells[activeScript.eventId][cell].id < 13)
            l1 = 26;
        else
        if(cells[activeScript.eventId][cell].id < 15)
            l1 = 27;
        else
        if(cells[activeScript.eventId][cell].id >= 37)
            l1 = cells[activeScript.eventId][cell].id + 6;
        else
            l1 = cells[activeScript.eventId][cell].id + 13;
        // Ids below 9 have two poses: the expressions listed below use the full body with screenCenterX and
        // overlayDx/Dy, any other expression uses the face pose with faceOffsetX and faceDx/Dy.
        if(cells[activeScript.eventId][cell].id < 9)
        {
            if(cells[activeScript.eventId][cell].id > 5 && cells[activeScript.eventId][cell].id < 9)
            {
                System.out.println("aaaaaaaaaaaa~~~~~~~~~~~~~`++++++++++++++=aaaaaaaaaaaaaaaaaaaaaa");
                // Every body is drawn with its bottom at y 230, hence the 230 - srcHeight for the
                // top.
                GraphicsUtil.drawImageRegionSimple(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY, bgImages[cells[activeScript.eventId][cell].id], charParamEntries[cells[activeScript.eventId][cell].id].srcX, charParamEntries[cells[activeScript.eventId][cell].id].anchorY, 0, 0);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][cell].id].frameWidth * cells[activeScript.eventId][cell].expression, 0, charParamEntries[cells[activeScript.eventId][cell].id].frameWidth, charParamEntries[cells[activeScript.eventId][cell].id].frameHeight, 0, 0, 0, j1);
                // Blink: count down the timer and draw the closed-eye frame when it runs out
                if(cells[activeScript.eventId][cell].id < 3 && cells[activeScript.eventId][cell].expression == 4 || cells[activeScript.eventId][cell].id > 2 && cells[activeScript.eventId][cell].expression == 6)
                {
                    // In sub-screen 3 with x2 from 90 up (except 99), in sub-screen 7 with y2 of 3, or
                    // with characterGrey set, this cancels the decrement below, so the blink timer
                    // holds and the eyes stay open.
                    if(subScreen == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || subScreen == 7 && itemCursor.y2 == 3 || characterGrey == 1)
                        cells[activeScript.eventId][cell].blinkTimer++;
                    cells[activeScript.eventId][cell].blinkTimer--;
                    if(cells[activeScript.eventId][cell].blinkTimer <= 0)
                    {
                        // Sub-screen 6 still runs and restarts the timer but never shows the
                        // closed-eye frame.
                        if(subScreen != 6)
                            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][cell].id].frameWidth, 0, charParamEntries[cells[activeScript.eventId][cell].id].frameWidth, charParamEntries[cells[activeScript.eventId][cell].id].frameHeight, 0, 0, 0, j1);
                        // Blink frame is drawn for one pass only; the timer is then restarted from
                        // randomBetween(30, 60) before counting down again.
                        cells[activeScript.eventId][cell].blinkTimer = GraphicsUtil.randomBetween(30, 60);
                    }
                }
                if(cells[activeScript.eventId][cell].id == 0 && cells[activeScript.eventId][cell].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX + 72, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY - 9, bgImages[32], 33, 0, 52, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.eventId][cell].id == 0 && cells[activeScript.eventId][cell].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + 87, bgImages[49], 0, 0, 122, 93, 0, 0, 0, j1);
            } else
            if(cells[activeScript.eventId][cell].expression == 1 || cells[activeScript.eventId][cell].expression == 7 || cells[activeScript.eventId][cell].id < 3 && (cells[activeScript.eventId][cell].expression == 3 || cells[activeScript.eventId][cell].expression == 4 || cells[activeScript.eventId][cell].expression == 10 || cells[activeScript.eventId][cell].expression == 11) || cells[activeScript.eventId][cell].id > 2 && cells[activeScript.eventId][cell].id < 6 && (cells[activeScript.eventId][cell].expression == 0 || cells[activeScript.eventId][cell].expression == 5 || cells[activeScript.eventId][cell].expression == 6 || cells[activeScript.eventId][cell].expression == 11 || cells[activeScript.eventId][cell].expression == 12))
            {
                System.out.println("tester~~~~~~~~~~~~~`++++++++++++++=testertestertestertester");
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY, bgImages[cells[activeScript.eventId][cell].id], 0, 0, charParamEntries[cells[activeScript.eventId][cell].id].srcX, charParamEntries[cells[activeScript.eventId][cell].id].anchorY, 0, 0, 0, j1);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][cell].id].frameWidth * cells[activeScript.eventId][cell].expression, 0, charParamEntries[cells[activeScript.eventId][cell].id].frameWidth, charParamEntries[cells[activeScript.eventId][cell].id].frameHeight, 0, 0, 0, j1);
                if(cells[activeScript.eventId][cell].id < 3 && cells[activeScript.eventId][cell].expression == 4 || cells[activeScript.eventId][cell].id > 2 && cells[activeScript.eventId][cell].expression == 6)
                {
                    if(subScreen == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || subScreen == 7 && itemCursor.y2 == 3 || characterGrey == 1)
                        cells[activeScript.eventId][cell].blinkTimer++;
                    cells[activeScript.eventId][cell].blinkTimer--;
                    if(cells[activeScript.eventId][cell].blinkTimer <= 0)
                    {
                        if(subScreen != 6)
                            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + charParamEntries[cells[activeScript.eventId][cell].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][cell].id].frameWidth, 0, charParamEntries[cells[activeScript.eventId][cell].id].frameWidth, charParamEntries[cells[activeScript.eventId][cell].id].frameHeight, 0, 0, 0, j1);
                        cells[activeScript.eventId][cell].blinkTimer = GraphicsUtil.randomBetween(30, 60);
                    }
                }
                if(cells[activeScript.eventId][cell].id == 0 && cells[activeScript.eventId][cell].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX + 72, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY - 9, bgImages[32], 33, 0, 52, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.eventId][cell].id == 0 && cells[activeScript.eventId][cell].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + 87, bgImages[49], 0, 0, 122, 93, 0, 0, 0, j1);
            } else
            {
                System.out.println((new StringBuffer()).append("g_Character_Info[g_event.eventNo][num].face~~~~~~~~~~~~~`++++++++++++++=bbbbbbbbbbbbbbbbb").append(cells[activeScript.eventId][cell].expression).toString());
                // The face pose has no blink timer, so blinkTimer is not touched while it shows.
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].faceOffsetX, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY, bgImages[cells[activeScript.eventId][cell].id], charParamEntries[cells[activeScript.eventId][cell].id].srcX, 0, charParamEntries[cells[activeScript.eventId][cell].id].srcWidth, charParamEntries[cells[activeScript.eventId][cell].id].anchorY, 0, 0, 0, j1);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].faceOffsetX + charParamEntries[cells[activeScript.eventId][cell].id].faceDx, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + charParamEntries[cells[activeScript.eventId][cell].id].faceDy, bgImages[l1], charParamEntries[cells[activeScript.eventId][cell].id].frameWidth * cells[activeScript.eventId][cell].expression, 0, charParamEntries[cells[activeScript.eventId][cell].id].frameWidth, charParamEntries[cells[activeScript.eventId][cell].id].frameHeight, 0, 0, 0, j1);
                // Uses the left 33 pixels of image 32 and the right part of image 49, where the
                // body pose uses the rest.
                if(cells[activeScript.eventId][cell].id == 0 && cells[activeScript.eventId][cell].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].faceOffsetX + 71, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY - 9, bgImages[32], 0, 0, 33, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.eventId][cell].id == 0 && cells[activeScript.eventId][cell].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX - 8, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + 87, bgImages[49], 122, 0, 99, 93, 0, 0, 0, j1);
            }
        } else
        if(cells[activeScript.eventId][cell].id == 33)
        {
            GraphicsUtil.drawImageOrigin(k - 50, 50, bgImages[cells[activeScript.eventId][cell].id], 0, 0, 0, j1);
            return;
        } else
        if(cells[activeScript.eventId][cell].id >= 40)
        {
            GraphicsUtil.drawImageOrigin(k - charParamEntries[k1].anchorX, 230 - charParamEntries[k1].anchorY, bgImages[cells[activeScript.eventId][cell].id], 0, 0, 0, j1);
            // Ids from 40 shift the frame index down by two, with expression 1 mapped to frame 0;
            // expression 4 gives frame 2.
            int i2 = cells[activeScript.eventId][cell].expression != 1 ? cells[activeScript.eventId][cell].expression - 2 : 0;
            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], charParamEntries[k1].frameWidth * i2, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
            if(cells[activeScript.eventId][cell].id == 42 && cells[activeScript.eventId][cell].expression == 4 || cells[activeScript.eventId][cell].id != 42 && cells[activeScript.eventId][cell].expression == 6)
            {
                if(subScreen == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || subScreen == 7 && itemCursor.y2 == 3 || characterGrey == 1)
                    cells[activeScript.eventId][cell].blinkTimer++;
                cells[activeScript.eventId][cell].blinkTimer--;
                if(cells[activeScript.eventId][cell].blinkTimer <= 0)
                {
                    if(subScreen != 6)
                        GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], 0, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
                    cells[activeScript.eventId][cell].blinkTimer = GraphicsUtil.randomBetween(30, 60);
                }
            }
        } else
        {
            GraphicsUtil.drawImageOrigin(k - charParamEntries[k1].anchorX, 230 - charParamEntries[k1].anchorY, bgImages[cells[activeScript.eventId][cell].id], 0, 0, 0, j1);
            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], charParamEntries[k1].frameWidth * cells[activeScript.eventId][cell].expression, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
            if((cells[activeScript.eventId][cell].id == 15 || cells[activeScript.eventId][cell].id == 16 || cells[activeScript.eventId][cell].id == 38) && cells[activeScript.eventId][cell].expression == 4 || (cells[activeScript.eventId][cell].id != 15 && cells[activeScript.eventId][cell].id != 16 && cells[activeScript.eventId][cell].id != 38) && cells[activeScript.eventId][cell].expression == 6)
            {
                if(subScreen == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || subScreen == 7 && itemCursor.y2 == 3 || characterGrey == 1)
                    cells[activeScript.eventId][cell].blinkTimer++;
                cells[activeScript.eventId][cell].blinkTimer--;
                if(cells[activeScript.eventId][cell].blinkTimer <= 0)
                {
                    if(subScreen != 6)
                        GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], charParamEntries[k1].frameWidth, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
                    cells[activeScript.eventId][cell].blinkTimer = GraphicsUtil.randomBetween(30, 60);
                }
            }
            if(cells[activeScript.eventId][cell].id == 9 && cells[activeScript.eventId][cell].state == 1)
                GraphicsUtil.drawImageOrigin(k - charParamEntries[cells[activeScript.eventId][cell].id].anchorX + 14, 230 - charParamEntries[cells[activeScript.eventId][cell].id].anchorY + 73, bgImages[34], 0, 0, 0, j1);
        }
        // Status mark above the character (1: falling icon, 2: two-frame animated icon)
        if(cells[activeScript.eventId][cell].markKind <= 0)
            return;
        // Picks the mark anchor to match the pose drawn above: body-pose expressions, ids 6 to 8 (always
        // drawn in the body pose) and all ids above 8 use markA/markB, the rest use the face mark
        // points.
        if(cells[activeScript.eventId][cell].expression == 1 || cells[activeScript.eventId][cell].expression == 7 || cells[activeScript.eventId][cell].id > 8 || cells[activeScript.eventId][cell].id < 3 && (cells[activeScript.eventId][cell].expression == 3 || cells[activeScript.eventId][cell].expression == 4 || cells[activeScript.eventId][cell].expression == 10 || cells[activeScript.eventId][cell].expression == 11) || cells[activeScript.eventId][cell].id > 2 && cells[activeScript.eventId][cell].id < 6 && (cells[activeScript.eventId][cell].expression == 0 || cells[activeScript.eventId][cell].expression == 5 || cells[activeScript.eventId][cell].expression == 6 || cells[activeScript.eventId][cell].expression == 11 || cells[activeScript.eventId][cell].expression == 12) || cells[activeScript.eventId][cell].id > 5 && cells[activeScript.eventId][cell].id < 9)
        {
            if(cells[activeScript.eventId][cell].markKind == 1)
            {
                l = charParamEntries[k1].markAX - charParamEntries[k1].anchorX;
                i1 = charParamEntries[k1].markAY;
            } else
            if(cells[activeScript.eventId][cell].markKind == 2)
            {
                l = charParamEntries[k1].markBX - charParamEntries[k1].anchorX;
                i1 = charParamEntries[k1].markBY;
            }
        } else
        if(cells[activeScript.eventId][cell].markKind == 1)
        {
            l = charParamEntries[k1].faceMarkAX - charParamEntries[k1].faceOffsetX;
            i1 = charParamEntries[k1].faceMarkAY;
        } else
        if(cells[activeScript.eventId][cell].markKind == 2)
        {
            l = charParamEntries[k1].faceMarkBX - charParamEntries[k1].faceOffsetX;
            i1 = charParamEntries[k1].faceMarkBY;
        }
        // Marks other than 1 and 2 leave the anchor at 0 and draw nothing.
        if(cells[activeScript.eventId][cell].markKind == 1)
        {
            // Drawn 10 - markFrame pixels below the anchor, so as markFrame counts down the icon
            // moves down one pixel per draw and stops at 0.
            GraphicsUtil.drawImageOrigin(k + l, 230 - charParamEntries[k1].anchorY + i1 + (10 - cells[activeScript.eventId][cell].markFrame), bgImages[35], 0, 0, 0, j1);
            if(cells[activeScript.eventId][cell].markFrame > 0)
                cells[activeScript.eventId][cell].markFrame--;
        } else
        if(cells[activeScript.eventId][cell].markKind == 2)
        {
            // markFrame cycles 1, 2, 3, 0; values 0 and 1 show the left 18x17 half of image 36, 2
            // and 3 the right half, so each half stays for two draws.
            cells[activeScript.eventId][cell].markFrame++;
            if(cells[activeScript.eventId][cell].markFrame > 3)
                cells[activeScript.eventId][cell].markFrame = 0;
            if(cells[activeScript.eventId][cell].markFrame < 2)
                GraphicsUtil.drawTintedRegionY0(k + l, 230 - charParamEntries[k1].anchorY + i1, bgImages[36], 0, 0, 18, 17, 0, 0, 0, j1);
            else
                GraphicsUtil.drawTintedRegionY0(k + l, 230 - charParamEntries[k1].anchorY + i1, bgImages[36], 18, 0, 18, 17, 0, 0, 0, j1);
        }
    }

    private void drawChoiceList()
    {
        String labels[] = new String[5];
        int count = 0;
        short firstValues[] = new short[5];
        short secondValues[] = new short[5];
        GraphicsUtil.fillShorts(firstValues, 0, 5);
        GraphicsUtil.fillShorts(secondValues, 0, 5);
        // choiceListKind picks the list source: 1 fixed choices, 2 actor names, 3 story responses;
        // any other value leaves count at 0 and only the cursor is drawn.
        if(choiceListKind == 1)
        {
            count = 5;
            for(int i = 0; i < 5; i++)
            {
                labels[i] = choices[i].text;
                firstValues[i] = choices[i].targetEvent;
                secondValues[i] = choices[i].mapSection;
                // Entries with width -1 only lower the count; the first count labels are still
                // drawn, so a -1 entry hides the last label rather than itself.
                if(choices[i].targetEvent == -1)
                    count--;
            }

        } else
        if(choiceListKind == 2)
        {
            // The label arrays hold 5 entries, so a count above 5 here or in mode 3 throws
            // ArrayIndexOutOfBoundsException.
            count = eventSteps[GraphicsUtil.textMarker].arg7 + eventVars[250 + activeScript.eventId];
            for(int j = 0; j < count; j++)
            {
                labels[j] = actors[j].name;
                secondValues[j] = actors[j].talkSection;
            }

        } else
        if(choiceListKind == 3)
        {
            count = StoryTables.responseRanges[activeScript.eventId][1] + eventVars[500 + activeScript.eventId];
            for(int k = 0; k < count; k++)
            {
                labels[k] = StoryTables.responseStrings[StoryTables.responseRanges[activeScript.eventId][0] + k];
                secondValues[k] = StoryTables.responseSections[StoryTables.responseRanges[activeScript.eventId][0] + k];
            }

        }
        // Centers count rows of 36 pixels on y 130: count 3 puts rows at 76, 112 and 148.
        int l = 130 - count * 18;
        for(int l1 = 0; l1 < count; l1++)
            GraphicsUtil.drawImageTopLeft(playMenuImages[4], 35, l + l1 * 36);

        GraphicsUtil.drawImageTopLeft(playMenuImages[5], 35, l + mainMenu.y1 * 36);
        GraphicsUtil.setColor(0, 0, 0);
        for(int i1 = 0; i1 < count; i1++)
            GraphicsUtil.drawText(labels[i1], GraphicsUtil.screenCenterX, l + 10 + i1 * 36, 2);

        if(choiceListKind == 2)
        {
            // A check mark at x 184 is drawn for each entry whose flag equals 1.
            for(int j1 = 0; j1 < count; j1++)
                if(talkFlags[eventSteps[GraphicsUtil.textMarker].arg6 + j1] == 1)
                    GraphicsUtil.drawImageTopLeft(playMenuImages[6], 184, l + j1 * 36 + 5);

        } else
        if(choiceListKind == 3)
        {
            for(int k1 = 0; k1 < count; k1++)
                if(responseFlags[StoryTables.responseRanges[activeScript.eventId][0] + k1] == 1)
                    GraphicsUtil.drawImageTopLeft(playMenuImages[6], 184, l + k1 * 36 + 5);

        }
    }

    private void drawStoryChoices()
    {
        // Same centering as drawChoiceList, with the cursor taken from mainMenu.y2.
        int i = 130 - subSteps[GraphicsUtil.scriptStep].arg2 * 18;
        for(int j = 0; j < subSteps[GraphicsUtil.scriptStep].arg2; j++)
            GraphicsUtil.drawImageTopLeft(playMenuImages[4], 35, i + j * 36);

        GraphicsUtil.drawImageTopLeft(playMenuImages[5], 35, i + mainMenu.y2 * 36);
        GraphicsUtil.setColor(0, 0, 0);
        for(int k = 0; k < subSteps[GraphicsUtil.scriptStep].arg2; k++)
            GraphicsUtil.drawText(StoryTables.choiceStrings[subSteps[GraphicsUtil.scriptStep].arg1 + k], GraphicsUtil.screenCenterX, i + 10 + k * 36, 2);

    }

    /**
     * Fills alternateScript from record i of the list file chosen by name s and by which range i
     * falls in.
     */
    private void loadEventData(String kind, int eventNo)
    {
        System.out.println((new StringBuffer()).append("Name ===============================").append(kind).toString());
        System.out.println((new StringBuffer()).append("evNum ===============================").append(eventNo).toString());
        int j = 1;
        int k = 0;
        int l = 0;
        if(kind.compareTo("talk") == 0)
        {
            k = 100;
            l = 200;
        } else
        if(kind.compareTo("item") == 0)
        {
            k = 100;
            l = 200;
        } else
        if(kind.compareTo("map") == 0)
        {
            k = 201;
            l = 401;
        }
        // A name other than talk, item or map leaves both bounds at 0, so a non-negative number
        // keeps file 1 and is used unchanged as the record index.
        if(eventNo < k)
            j = 1;
        else
        if(eventNo < l)
        {
            j = 2;
            // File 2 starts at the lower bound: map event 250 becomes record 49 of mapevent2.lst,
            // at byte offset 49 * 24 = 1176, and talk event 150 record 50 of talkevent2.lst.
            eventNo -= k;
        }
        byte data[] = GraphicsUtil.loadResource((new StringBuffer()).append(kind).append("event").append(j).append(".lst").toString());
        // Each record is 24 bytes of shorts read at offsets 0, 4 to 12 and 16 to 22, so bytes 2-3
        // and 14-15 are never loaded.
        alternateScript.eventId = GraphicsUtil.readShort(data, eventNo * 24);
        alternateScript.dateYear = GraphicsUtil.readShort(data, eventNo * 24 + 4);
        alternateScript.dateMonth = GraphicsUtil.readShort(data, eventNo * 24 + 6);
        alternateScript.dateDay = GraphicsUtil.readShort(data, eventNo * 24 + 8);
        alternateScript.dateWeekday = GraphicsUtil.readShort(data, eventNo * 24 + 10);
        alternateScript.placeIndex = GraphicsUtil.readShort(data, eventNo * 24 + 12);
        alternateScript.eventMusic = GraphicsUtil.readShort(data, eventNo * 24 + 16);
        alternateScript.mapMusic = GraphicsUtil.readShort(data, eventNo * 24 + 18);
        alternateScript.firstStep = GraphicsUtil.readShort(data, eventNo * 24 + 20);
        alternateScript.stepCount = GraphicsUtil.readShort(data, eventNo * 24 + 22);
    }


	private void loadScriptEvents(String key, StatBlock blocks[], int base, int count) {
		int suffix = 1;//哪个配置文件
		if(key.compareTo("") == 0)//如果是事件脚本
		{
			// Event numbers of 250 or more keep suffix 1.
			if(activeScript.eventId < 44)//如果事件号小于44,script1.lst
			{
				suffix = 1;
			} else
			if(activeScript.eventId < 170)//如果事件号小于170,script2.lst
			{
				suffix = 2;
			} else
			if(activeScript.eventId < 250)//如果事件号小于250,script3.lst
			{
				suffix = 3;
			}
			// Event scripts reset 300 entries, so blocks must have at least that many.
			for(int j = 0; j < 300; j++)
			{
				blocks[j].reset(0);//eventSteps都要置0
			}
		} else
		{
			//如果不是事件脚本
			if(key.compareTo("map") == 0)//如果脚本是map
			{
				// For "map", suffix 1 is used when the alternate event is below 201. Otherwise the
				// active event decides, and 401 or more keeps suffix 1.
				if(alternateScript.eventId < 201)
				{
					suffix = 1;//哪个配置文件
				} else
				if(activeScript.eventId < 401)
				{
					suffix = 2;
				}
			}
			// Non-event keys reset 256 entries, so blocks must have at least that many. Keys other
			// than "" and "map" use file suffix 1.
			for(int k = 0; k < 256; k++)
			{
				blocks[k].reset(0);//subSteps都要置0
			}
		}
		byte[] res = GraphicsUtil.loadResource((new StringBuffer(key)).append("script").append(suffix).append(".lst").toString());
		for(int i = 0; i < count; i++)
		{

			// Each record is 16 bytes at (base + i) * 16. For example, base 3 and i 2 read from
			// byte 80, with the eight shorts at +0 to +14.
			blocks[i].stepType = GraphicsUtil.readShort(res, (base << 4) + (i << 4));
			blocks[i].arg1 = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 2);
			blocks[i].arg2 = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 4);
			// A record with stepType 13 and arg1 9, 10 or at least 100 marks itself and the next three
			// entries with stepType -1, and they are skipped unread. blocks must therefore hold i + 4
			// entries, even near count.
			if (blocks[i].stepType == 13 && (blocks[i].arg1 == 9 || blocks[i].arg1 == 10 || blocks[i].arg1 >= 100))
			{
				// 标记本条及后三条并跳过
				blocks[i].stepType = -1;
				blocks[i+1].stepType = -1;
				blocks[i+2].stepType = -1;
				blocks[i+3].stepType = -1;
				i=i+3;
				continue;
			}
			blocks[i].arg3 = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 6);
			blocks[i].arg4 = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 8);
			blocks[i].arg5 = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 10);

			blocks[i].arg6 = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 12);
			blocks[i].arg7 = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 14);

		}
	}
	private void loadDialogueByKey(String key, int index, int spare) {
		String full = null;//初值

		if (key.compareTo("") == 0) {
			// speech script text
			if (activeScript.eventId < 44)              //如果当前事件小于44
				full = ScriptLines.stageEarly[index];//读取第index条脚本
			else if (activeScript.eventId < 170)
				full = DialogueStrings.stageMid[index];
			else if (activeScript.eventId < 250)
				full = DialogueStrings.stageLate[index];
		} else if (key.compareTo("map") == 0) {
			// map box script text
			if (alternateScript.eventId < 201)
				full = DialogueStrings.mapLow[index];
			else if (activeScript.eventId < 401)
				full = DialogueStrings.mapHigh[index];
		} else if (key.compareTo("item") == 0) {
			// item script text
			full = ScriptLines.itemLines[index];
		} else if (key.compareTo("talk") == 0) {
			// talk script text
			full = DialogueStrings.talkLines[index];
		}
		// An unknown key or an event number of 250 or more returns here, before the line cache is
		// cleared, so the previous lines stay on screen.
		if (full == null)
			return;

				//清除缓存
		GraphicsUtil.lineCount = 0;
		GraphicsUtil.textIndex = 0;
		for (int i = 0; i < 16; i++) {
			GraphicsUtil.stringTable[i] = null;
		}

		try {

				String remain = full;      //截取文本
				int w = 0;
				// Wrapping cuts at the first prefix whose width reaches 200 and keeps it one char
				// shorter. If the first 12 chars measure 204, the line gets 11 chars and the rest
				// starts at char 12.
				while ((w = GraphicsUtil.textWidth(remain)) > 200)//当当前行的字符宽度大于200
				{
					int len = remain.length();
					for (int j = 1; j <= len; j++)  //将字符串尽可能大的length分割
					{
						int s = 0;
						if ((s = GraphicsUtil.textWidth(remain.substring(0, j))) >= 200) {

							GraphicsUtil.stringTable[GraphicsUtil.lineCount]
									= remain.substring(0, j - 1);
							GraphicsUtil.lineCount++;
							remain = remain.substring(j - 1, len);
							break;
						}
					}
				}
				//若当前行的字符宽度不大于200,直接放入缓存行
				GraphicsUtil.stringTable[GraphicsUtil.lineCount]
						= remain;
				GraphicsUtil.lineCount++;

		} catch (Exception e) {
			e.printStackTrace();
		}

		//显示全部
		if (settings.textMode == 1 || reviewDepth>0) {
			if (GraphicsUtil.lineCount < 4) {
				GraphicsUtil.lineIndex=GraphicsUtil.lineCount-1;
			}
			else{
				GraphicsUtil.lineIndex=2;
			}
			    GraphicsUtil.textIndex=GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
		}
	}

	private void layoutDialogue(String text, int spare) {
		GraphicsUtil.lineCount = 0;
		GraphicsUtil.textIndex = 0;
		int i = 0;
		for (i = 0; i < 16; i++) {
			GraphicsUtil.stringTable[i] = null;
		}
		String full = text;
		// Unlike loadDialogueByKey, the cache is cleared before the null check, so null text
		// empties the box.
		if (text == null)
			return;

		try {

				String remain = full;      //截取文本
				int w = 0;
				while ((w = GraphicsUtil.textWidth(remain)) > 200)//当当前行的字符宽度大于200
				{
					int len = remain.length();
					for (int j = 1; j <= len; j++)  //将字符串尽可能大的length分割
					{
						int s = 0;
						if ((s = GraphicsUtil.textWidth(remain.substring(0, j))) >= 200) {

							GraphicsUtil.stringTable[GraphicsUtil.lineCount]
									= remain.substring(0, j - 1);
							GraphicsUtil.lineCount++;
							remain = remain.substring(j - 1, len);
							break;
						}
					}
				}
				//若当前行的字符宽度不大于200,直接放入缓存行
				GraphicsUtil.stringTable[GraphicsUtil.lineCount]
						= remain;
				GraphicsUtil.lineCount++;

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (settings.textMode == 1 || reviewDepth > 0) {
			if (GraphicsUtil.lineCount < 4) {
				GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1;
			}
			else{
				GraphicsUtil.lineIndex = 2;
			}
			GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
		}
	}
	private void enterMap() {
		GraphicsUtil.loadImages("ui.res", uiImages);
		GraphicsUtil.textIndex = 0;
		GraphicsUtil.lineIndex = 0;
		GraphicsUtil.lineCount = 0;
		GraphicsUtil.textMarker = 0;
		effectFrame = 0;
		actionTimer = 0;
		choiceListKind = 0;
		reviewStep = 0;
		paused = false;

		GraphicsUtil.fillStrings(GraphicsUtil.stringTable, "", 16);
		GraphicsUtil.fillShorts(searchSpot, -1, 2);
		itemCursor.clear(0);

		propShown = false;
		cutscene = false;
		cutsceneStep = 0;
		// busy decides between a fresh entry, which resets state and takes the map from placeIndex, and
		// a resume, which rebuilds images from currentPlace and secondLayer.
		if (!busy) {
			GraphicsUtil.scriptStep = 0;
			characterGrey = 0;
			backdropMode = 0;
			actionArg = 0;
			actionType = 0;
			linesShown = 0;
			reviewDepth = 0;
			subScreen = 0;
			// Map numbers 4, 6, 8, 11 and 24 load the image one below. The same remap is applied
			// to currentPlace and to secondLayer - 100 on resume.
			if (activeScript.placeIndex == 4)
				activeScript.placeIndex = 3;
		if (activeScript.placeIndex == 6)
			activeScript.placeIndex = 5;
		if (activeScript.placeIndex == 8)
			activeScript.placeIndex = 7;
		if (activeScript.placeIndex == 11)
			activeScript.placeIndex = 10;
		if (activeScript.placeIndex == 24)
			activeScript.placeIndex = 23;
			mapImages[0] = (GraphicsUtil.loadImage("map.res", activeScript.placeIndex));
			// secondLayer -1 means no second layer. 0 to 89 is a cg.res index, and 100 or more is a
			// map.res index plus 100. Values 90 to 99 load nothing.
			secondLayer = -1;

			currentPlace = activeScript.placeIndex;
			alternateScript.eventId = 0;
			alternateScript.dateYear = 0;
			alternateScript.dateMonth = 0;
			alternateScript.dateDay = 0;
			alternateScript.dateWeekday = 0;
			alternateScript.placeIndex = 0;
			alternateScript.eventMusic = 0;
			alternateScript.mapMusic = 0;
			alternateScript.firstStep = 0;
			alternateScript.stepCount = 0;

			for (int i = 0; i < 256; i++)
				subSteps[i].reset(0);

			mainMenu.clear(0);
			frameLayout = 0;
			skippable = true;
			tintMode=0;
			tintAlpha=0;
		} else {
			if (subScreen == 1 ||subScreen == 6)                   //第一章或第六章重新载入脸
				loadPortraits(false);

				if (currentPlace == 4)
					currentPlace = 3;
				if (currentPlace == 6)
					currentPlace = 5;
				if (currentPlace == 8)
					currentPlace = 7;
			if (currentPlace == 11)
				currentPlace = 10;
			if (currentPlace == 24)
				currentPlace = 23;
			mapImages[0] = (GraphicsUtil.loadImage("map.res", currentPlace));
			if (secondLayer < 0) {

			} else if (secondLayer < 90) {
				mapImages[1] = GraphicsUtil.loadImage("cg.res", secondLayer);
				if (secondLayer == 0) {
					cgImage=null;
					cgImage=GraphicsUtil.loadImage("cg.res", 36);
				}
			} else if (secondLayer >= 100) {
				// For example, secondLayer 106 becomes 105 and loads map 5 into mapImages[1].
				if (secondLayer - 100 == 4)
					secondLayer = 103;
				if (secondLayer - 100 == 6)
					secondLayer = 105;
				if (secondLayer - 100 == 8)
					secondLayer = 107;
				if (secondLayer - 100 == 11)
					secondLayer = 110;
				if (secondLayer - 100 == 24)
					secondLayer = 123;
				mapImages[1] = (GraphicsUtil.loadImage("map.res",secondLayer - 100));
			}
		}
		// stepCount is the entry count, so stepCount - 1 is the last entry. It must be at least 1, and at
		// least 2 when that entry has stepType 16.
		if (eventSteps[activeScript.stepCount - 1].stepType == 6)
			GraphicsUtil.textMarker = activeScript.stepCount - 1;
		else if (eventSteps[activeScript.stepCount - 1].stepType == 16)
			GraphicsUtil.textMarker = activeScript.stepCount - 2;
		else if (eventSteps[activeScript.stepCount - 1].stepType == 19) {
			GraphicsUtil.textMarker = activeScript.stepCount - 1;
		}
		if (eventVars[activeScript.eventId] == 1)
		{
			if (eventSteps[0].stepType == 7)
				runScript();
			if (subScreen != 4 && subScreen != 5 && subScreen != 6)
				GraphicsUtil.scriptStep = (GraphicsUtil.textMarker);
			if (eventSteps[activeScript.stepCount - 1].stepType == 19) {
				GraphicsUtil.loadImages("playmenu.res", playMenuImages);
			}
		}
		if (activeScript.dateYear == 1996) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 0));
		} else if (activeScript.dateYear == 2005) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 75));
		} else if (activeScript.dateYear == 2007) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 1));
		} else if (activeScript.dateYear == 2010) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 2));
		}
		dayImages[1] = (GraphicsUtil.loadImage("day.res", activeScript.dateMonth));
		dayImages[2] = (GraphicsUtil.loadImage("day.res",
				activeScript.dateDay + 5));
		dayImages[3] = (GraphicsUtil.loadImage("day.res",
				activeScript.dateWeekday + 36));
		// Day image for placeIndex. For example, 5 gives (5 - 3) / 2 + 47 = 48, 15 gives 55 and 30
		// gives 69.
		if (activeScript.placeIndex <= 2) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					activeScript.placeIndex + 44));
		} else if (activeScript.placeIndex <= 8) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					((activeScript.placeIndex - 3) / 2) + 47));
		} else if (activeScript.placeIndex == 9) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 50));
		} else if (activeScript.placeIndex == 10 || activeScript.placeIndex == 11) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 51));
		} else if (activeScript.placeIndex <= 22) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					activeScript.placeIndex + 40));
		} else if (activeScript.placeIndex == 23 || activeScript.placeIndex == 24) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 63));
		} else if (activeScript.placeIndex == 37) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 74));
		} else {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					activeScript.placeIndex + 39));
		}
		if (cells[activeScript.eventId][0].id >= 0|| cells[activeScript.eventId][1].id >= 0)
		{

			// Flags 35 and 36 are set only when neither image is loaded yet.
			if (bgImages[35] == null&&bgImages[36]==null) {
				itemFlags[35] = 1;
				itemFlags[36] = 1;
			}
			for (int i = 0; i < 2; i++) {
			if (cells[activeScript.eventId][i].id >= 0 )
			{
				if (cells[activeScript.eventId][i].markKind == 1)
					cells[activeScript.eventId][i].markFrame = (10);
				cells[activeScript.eventId][i].blinkTimer = (30);
				itemFlags[cells[activeScript.eventId][i].id] = 1;
				// Each cell id raises its own flag plus a group flag. For example, id 9 sets 9, 24
				// and 34, id 20 sets 20 and 33, id 40 sets 40 and 46, and id 33 sets only 33.
				if (cells[activeScript.eventId][i].id < 3) {
					itemFlags[19] = 1;
					itemFlags[32] = 1;
				} else if (cells[activeScript.eventId][i].id == 4) {
					itemFlags[21] = 1;
				} else if (cells[activeScript.eventId][i].id < 6) {
					itemFlags[20] = 1;
				} else if (cells[activeScript.eventId][i].id < 8) {
					itemFlags[22] = 1;
				} else if (cells[activeScript.eventId][i].id == 8) {
					itemFlags[23] = 1;
				} else if ((cells[activeScript.eventId][i].id) < 11) {
					itemFlags[cells[activeScript.eventId][i].id + 15] = 1;
					itemFlags[34] = 1;
				} else if (cells[activeScript.eventId][i].id < 13) {
					itemFlags[26] = 1;
				} else if (cells[activeScript.eventId][i].id < 15) {
					itemFlags[27] = 1;
				} else if (cells[activeScript.eventId][i].id == 33) {

				} else if (cells[activeScript.eventId][i].id >= 37) {
					itemFlags[(cells[activeScript.eventId][i].id + 6)] = 1;
				} else {
					itemFlags[(cells[activeScript.eventId][i].id + 13)] = 1;
				}

			}
			}
			GraphicsUtil.loadImageSet("character.res");
		}
		popupImages[42] = (GraphicsUtil.loadImage("popup.res", 42));
		// The condition is checked again after the first runScript, so a second call happens only
		// if it still holds.
		if (eventSteps[GraphicsUtil.scriptStep].stepType == 7 || eventSteps[GraphicsUtil.scriptStep].stepType == 8)
			runScript();
		if (eventSteps[GraphicsUtil.scriptStep].stepType == 7 || eventSteps[GraphicsUtil.scriptStep].stepType == 8)
			runScript();

		// Event-specific equipment changes. Branches ending in break change only the first
		// matching slot, the others change every match, and event 44 clears all 100 slots to -1.
		for (int i = 0; i < 100; i++) {
			if (activeScript.eventId == 14) {
				if (inventory[i] == 1) {
					inventory[i] = 3;
					break;
				}
			} else if (activeScript.eventId == 20) {
				if (inventory[i] == 2) {
					inventory[i] = 4;
				} else if (inventory[i] == 3) {
					inventory[i] = 5;
				}
			} else if (activeScript.eventId == 25) {
				if (inventory[i] == 5) {
					inventory[i] = 8;
				} else if (inventory[i] == 6) {
					inventory[i] = 9;
				}
			} else if (activeScript.eventId == 26) {
				if (inventory[i] == 10) {
					inventory[i] = 12;
				} else if (inventory[i] == 9) {
					inventory[i] = 50;
				} else if (inventory[i] == 8) {
					inventory[i] = 51;
				}
			} else if (activeScript.eventId == 30) {
				if (inventory[i] == 12) {
					inventory[i] = 14;
					break;
				}
			} else if (activeScript.eventId == 31) {
				if (inventory[i] == 13) {
					inventory[i] = 15;
					break;
				}
			} else if (activeScript.eventId == 34) {
				if (inventory[i] == 16) {
					inventory[i] = 20;
					break;
				}
			} else if (activeScript.eventId == 37) {
				if (inventory[i] == 19) {
					inventory[i] = 21;
					break;
				}
			} else if (activeScript.eventId == 44) {
			    inventory[i]=-1;
			} else if (activeScript.eventId == 79) {
				if (inventory[i] == 26) {
					inventory[i] = 37;
				} else if (inventory[i] == 38) {
					inventory[i] = 37;
				}
			} else if (activeScript.eventId == 80) {
				if (inventory[i] == 34) {
					inventory[i] = 40;
					break;
				}
			} else if (activeScript.eventId == 81) {
				if (inventory[i] == 26) {
					inventory[i] = 38;
				} else if (inventory[i] == 37) {
					inventory[i] = 38;
				}
			} else if (activeScript.eventId == 91) {
				if (inventory[i] == 37) {
					inventory[i] = 41;
				} else if (inventory[i] == 43) {
					inventory[i] = 41;
				}
				if (inventory[i] == 42) {
					inventory[i] = 40;
				}
				if (inventory[i] == 44) {
					inventory[i] = 35;
				}
			           } else if (activeScript.eventId == 92) {
			         if (inventory[i] == 26) {
				          inventory[i] = 41;
			           } else if (inventory[i] == 43) {
					inventory[i] = 41;
				}
				if (inventory[i] == 42) {
					inventory[i] = 40;
				}
				if (inventory[i] == 44) {
					inventory[i] = 35;
				}
			}  else if (activeScript.eventId == 93) {
				if (inventory[i] == 41) {
					inventory[i] = 43;
				}
				if (inventory[i] == 40) {
					inventory[i] = 42;
				}
				if (inventory[i] == 35) {
					inventory[i] = 44;
				}
			}else if (activeScript.eventId == 95) {
				if (inventory[i] == 43) {
					inventory[i] = 45;
				}
			} else if (activeScript.eventId == 102) {
				if (inventory[i] == 46) {
					inventory[i] = 47;
					break;
				}
			}  else if (activeScript.eventId == 130) {
				if (inventory[i] == 48) {
					inventory[i] = 49;
					break;
				}
			} else if (activeScript.eventId == 138 || activeScript.eventId == 146) {
				if (inventory[i] == 49) {
					inventory[i] = 52;
					break;
				}
			} else if (activeScript.eventId == 143) {
				if (inventory[i] == 53) {
					inventory[i] = 56;
					break;
				}
			} else if (activeScript.eventId == 147) {
				if (inventory[i] == 55) {
					inventory[i] = 62;
					break;
				}
			} else if (activeScript.eventId == 154 || activeScript.eventId == 158) {
				if (inventory[i] == 55) {
					inventory[i] = 62;
				}
				if (inventory[i] == 56) {
					inventory[i] = -1;
				}
				if (inventory[i] == 57) {
					inventory[i] = -1;
				}
				if (inventory[i] == 58) {
					inventory[i] = -1;
				}
				if (inventory[i] == 59) {
					inventory[i] = -1;
				}
			}
		}
		if (activeScript.eventId == 44) {
			System.out.println("进入高中世界@!进入高中世界@!进入高中世界@!");
			// saveData.time is only ever raised: to 1 at event 44 when it is 0 or less and
			// settings.valueD is 0, and to 2 at event 185.
			if (saveData.time <= 0&&settings.valueD==0)
			{
				saveData.time = 1;
				saveProgress();
			}
		}
		else if (activeScript.eventId == 185) {
			if (saveData.time < 2) {
				saveData.time = 2;
				saveProgress();
			}
		} else if (activeScript.eventId == 69)
			characterGrey = 1;
		else if (activeScript.eventId == 153 || activeScript.eventId == 157 || activeScript.eventId == 170 || activeScript.eventId == 181 || activeScript.eventId == 184 || activeScript.eventId == 204) {
			etcImages[1] = GraphicsUtil.loadImage("etc.res", 1);
		} else if (activeScript.eventId == 186)
			backdropMode = 1;
		if (activeScript.eventId == 170) {
			etcImages[2] = GraphicsUtil.loadImage("map.res", 35);
		}
		if (activeScript.eventId == 99)
			mainMenu.x1 = 4;
	}
	private void releaseImages() {
		GraphicsUtil.releaseImages(uiImages);
		GraphicsUtil.releaseImages(mapImages);
		GraphicsUtil.releaseImages(bgImages);
		GraphicsUtil.releaseImages(dayImages);
		GraphicsUtil.releaseImages(playMenuImages);
		GraphicsUtil.releaseImages(itemIcons);
		GraphicsUtil.releaseImages(smallItemImages);
		cgImage=null;
		// Only popupImages[42] is dropped, since it is the only popup image enterMap reloads.
		popupImages[42] = null;
		GraphicsUtil.releaseImages(etcImages);
	}
	private void loadEvent(int eventNo) {
		// Images are released before the new event's images are loaded.
		releaseImages();
		int index = eventNo;
		GameCanvas self = this;
		int file = 1;
		// Event numbers are split across three files. For example, event 50 is record 6 of
		// event2.lst, at byte 144. Numbers of 250 or more read event1.lst with the index
		// unchanged.
		if (index < 44) {
			file = 1;
		} else if (index < 170) {
			file = 2;
			index -= 44;
		} else if (index < 250) {
			file = 3;
			index -= 170;
		}
		byte[] bytes = GraphicsUtil.loadResource((new StringBuffer("event")).append(file).append(".lst").toString());
		// Records are 24 bytes. Bytes 2-3 and 14-15 are not read.
		self.activeScript.eventId = (GraphicsUtil.readShort(bytes, (index * 24)));
		self.activeScript.dateYear = (GraphicsUtil.readShort(bytes, index * 24 + 4));
		self.activeScript.dateMonth = (GraphicsUtil.readShort(bytes, index * 24 + 6));
		self.activeScript.dateDay = (GraphicsUtil.readShort(bytes, index * 24 + 8));
		self.activeScript.dateWeekday = (GraphicsUtil.readShort(bytes, index * 24 + 10));
		self.activeScript.placeIndex = (GraphicsUtil.readShort(bytes, index * 24 + 12));
		self.activeScript.eventMusic = GraphicsUtil.readShort(bytes, index * 24 + 16);
		self.activeScript.mapMusic = GraphicsUtil.readShort(bytes, index * 24 + 18);
		self.activeScript.firstStep = (GraphicsUtil.readShort(bytes, index * 24 + 20));
		self.activeScript.stepCount = (GraphicsUtil.readShort(bytes, index * 24 + 22));
		loadScriptEvents("", eventSteps, activeScript.firstStep, activeScript.stepCount);
		// Sub-screens 5, 4 and 6 on resume also reload the sub-event and its entries into subSteps.
		if (subScreen == 5 && busy) {
			loadPortraits(false);
			loadEventData("talk", alternateScript.eventId);
			loadScriptEvents("talk", subSteps, alternateScript.firstStep, alternateScript.stepCount);
		} else if ((subScreen == 4 || subScreen==6) && busy) {
			loadPortraits(false);
			loadEventData("map", alternateScript.eventId);
			loadScriptEvents("map", subSteps, alternateScript.firstStep, alternateScript.stepCount);
		}
		enterMap();
	}
	private void loadPortraits(boolean atCurrentStep) {
		int index = 0;
		if (atCurrentStep)
			index = GraphicsUtil.scriptStep;
		else if (!atCurrentStep)
			if (eventSteps[activeScript.stepCount - 1].stepType == 6)
				index = activeScript.stepCount - 1;
			else if (eventSteps[activeScript.stepCount - 2].stepType == 6)
				index = activeScript.stepCount - 2;
		// The five choices take room strings indexed by the entry's arg1, arg2, arg3, arg4 and arg5.
		choices[0].text = StoryTables.roomStrings[eventSteps[index].arg1];choices[0].targetEvent=StoryTables.moveEvents[eventSteps[index].arg1];choices[0].mapSection=StoryTables.moveSections[eventSteps[index].arg1];
		choices[1].text = StoryTables.roomStrings[eventSteps[index].arg2];choices[1].targetEvent=StoryTables.moveEvents[eventSteps[index].arg2];choices[1].mapSection=StoryTables.moveSections[eventSteps[index].arg2];
		choices[2].text = StoryTables.roomStrings[eventSteps[index].arg3];choices[2].targetEvent=StoryTables.moveEvents[eventSteps[index].arg3];choices[2].mapSection=StoryTables.moveSections[eventSteps[index].arg3];
		choices[3].text = StoryTables.roomStrings[eventSteps[index].arg4];choices[3].targetEvent=StoryTables.moveEvents[eventSteps[index].arg4];choices[3].mapSection=StoryTables.moveSections[eventSteps[index].arg4];
		choices[4].text = StoryTables.roomStrings[eventSteps[index].arg5];choices[4].targetEvent=StoryTables.moveEvents[eventSteps[index].arg5];choices[4].mapSection=StoryTables.moveSections[eventSteps[index].arg5];
		for (int j = 0; j < 5; j++) {
			actors[j].name = null;
		    actors[j].talkSection=0;
			actors[j].topicFlag=0;
		}
		// arg6 0 means no topics. Otherwise arg7 + eventVars[250 + eventId] topics starting at arg6 are
		// filled, and that count must not exceed actors.
		if(eventSteps[index].arg6 != 0)
		{
		for (int k = 0; k < (eventSteps[index].arg7 )+eventVars[250+activeScript.eventId]; k++)
			{
				actors[k].name = StoryTables.topicStrings[k +eventSteps[index].arg6 ];
			    actors[k].talkSection=StoryTables.topicIndex[k +eventSteps[index].arg6 ];
			    actors[k].topicFlag=StoryTables.topicFlags[k +eventSteps[index].arg6 ];
			}
		}
		if(playMenuImages[0]==null)
		GraphicsUtil.loadImages("playmenu.res", playMenuImages);
	}
	//读档
	final void loadSave(int saveNo, int photo) {
		SaveData save = new SaveData();
		if (photo < 99) {
			// The bubble is reset before reading, so a missing save file leaves it reset.
			albumPhotos[photo].reset(-1);
			byte res[];

			if ((res = SaveStore.readStore((new StringBuffer("Secret2_")).append(saveNo).append(".sav").toString())) != null) {

				save.load(res, 0);
				albumPhotos[photo].savedEventId = (save.activeEventId);
				albumPhotos[photo].savedPlace = (save.currentPlace);
				albumPhotos[photo].savedBackdropMode = (save.backdropMode);
				albumPhotos[photo].slots[0].copyFrom(save.slots[save.activeEventId][0]);
				albumPhotos[photo].slots[1].copyFrom(save.slots[save.activeEventId][1]);
				short stage = save.activeEventId;
				int target = photo;
				GameCanvas self = this;
				int part = 1;
				if (stage < 44) {
					part = 1;
				} else if (stage < 170) {
					part = 2;
					stage -= 44;
				} else if (stage < 250) {
					part = 3;
					stage -= 170;
				}
				// The same file split and 24-byte records as loadEvent, reading bytes 4 to 11 of
				// the saved event.
				byte[] eventBytes = GraphicsUtil.loadResource((new StringBuffer("event")).append(part).append(".lst").toString());
				self.albumPhotos[target].savedYear = (GraphicsUtil.readShort(eventBytes, stage * 24 + 4));
				self.albumPhotos[target].savedMonth = (GraphicsUtil.readShort(eventBytes, stage * 24 + 6));
				self.albumPhotos[target].savedDay = (GraphicsUtil.readShort(eventBytes, stage * 24 + 8));
				self.albumPhotos[target].savedWeekday = (GraphicsUtil.readShort(eventBytes, stage * 24 + 10));

				albumPhotos[photo].savedHour = (save.clockHour);
				albumPhotos[photo].savedMinute = (save.clockMinute);
				albumPhotos[photo].savedSecond = (save.clockSecond);
			}
		                    } else if (photo == 99) {

						// photo == 99 scans save files 0 to 19 and sets saveFileFlags to 1 if a file exists
						// and -1 if not. Any other photo of 99 or more does nothing.
						for (int k = 0; k < 20; k++) {

							byte[] saveBytes;

							if ((saveBytes = SaveStore.readStore
									((new StringBuffer("Secret2_")).append
											(k).append(".sav").toString()
									)) == null)
								saveFileFlags[k] = (-1); else {
								save.load(saveBytes, 0);
								saveFileFlags[k] = 1;
							}
						}

					}

	}


	
	

	





	
	

	

	
	



	
	/** Runs script commands until one of them has to wait for a later frame. */
	private void runScript()
	{
		// index is shared by several commands and keeps its value between passes. A branch that
		// does not assign it reads what the last command left there.
		int index = 0;
		StatBlock sb = new StatBlock(this);
		boolean rebuildSlots;

		// Each pass runs one command. The loop repeats only when that command set rebuildSlots, so
		// a command that finishes at once lets the next one run in the same call. A command that
		// leaves it false is run again on a later call.
		do
		{
			rebuildSlots = false;
			sb.reset(0);
			short maxScript;
			// Sub-screen 0 reads eventSteps, bounded by activeScript.stepCount. Every other sub-screen reads
			// subSteps, bounded by alternateScript.stepCount.
			if (subScreen == 0)
			{
				sb.copyFrom(eventSteps[GraphicsUtil.scriptStep]);
				maxScript = activeScript.stepCount;
			}
			else
			{
				sb.copyFrom(subSteps[GraphicsUtil.scriptStep]);
				maxScript = alternateScript.stepCount;
			}

			System.out.println("g_NowScript  0000000000000000000000000000 " + GraphicsUtil.scriptStep);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].stepType);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].arg1);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].arg2);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].arg3);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].arg4);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].arg5);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].arg6);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + subSteps[GraphicsUtil.scriptStep].arg7);

			// A negative type ends the run. State moves on by 4 and the method returns without the
			// end-of-script handling.
			if (sb.stepType < 0)
			{
				GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 4;		
				return;
			}

			// Commands run only while scriptStep is below the script length; past it, the handling
			// below decides what follows.
			if (GraphicsUtil.scriptStep < maxScript)
			{
				if (sb.stepType == 8)
				{
					if (sb.arg4 == 4)
					{
						// Updates in place the slot whose id equals sb.arg1; only expression, markKind,
						// stagePosition and state change.
						if (cells[activeScript.eventId][0].id == sb.arg1)
						{
							index = 0;
						}
						else if (cells[activeScript.eventId][1].id == sb.arg1)
						{
							index = 1;
						}
						cells[activeScript.eventId][index].expression		= sb.arg2;
						cells[activeScript.eventId][index].markKind = sb.arg3;
						cells[activeScript.eventId][index].stagePosition = sb.arg5;
						cells[activeScript.eventId][index].state		= sb.arg6;
						// markKind 1 sets markFrame to 10. Every added or updated slot gets blinkTimer 30.
						if (cells[activeScript.eventId][index].markKind == 1)
						{
							cells[activeScript.eventId][index].markFrame = 10;
						}
						cells[activeScript.eventId][index].blinkTimer	= 30;
						
					}
					else if (sb.arg4 > 1)
					{
						if (cells[activeScript.eventId][0].stagePosition == sb.arg5)
						{
							index = 0;
						}
						else if (cells[activeScript.eventId][1].stagePosition == sb.arg5)
						{
							index = 1;
						}
						else
						{
							// 3 marks that no slot has this stagePosition; nothing is freed and no slot is
							// cleared.
							index = 3;
						}
						if (index != 3)
						{
							// Besides the slot's own image, freeing follows a shared layout. Ids
							// 0-2 share 19 (id 0 also uses 32 and 49), id 4 uses 21, ids 3 and 5
							// share 20, ids 6 and 7 share 22, and id 8 uses 23. Ids 9-10 use id+15
							// plus 34, ids 11-12 use 26, ids 13-14 use 27, ids 15-36 except 33 use
							// id+13, and ids from 37 use id+6. For example, id 16 frees 29 and id
							// 40 frees 46.
							bgImages[cells[activeScript.eventId][index].id] = null;
							if (cells[activeScript.eventId][index].id < 3)
							{
								bgImages[19] = null;
								if (cells[activeScript.eventId][index].id == 0)
								{
									bgImages[32] = null;
									bgImages[49] = null;
								}
							}
							else if (cells[activeScript.eventId][index].id == 4)
							{
								bgImages[21] = null;
							}
							else if (cells[activeScript.eventId][index].id < 6)
							{
								// Images 20 and 22 are each shared by two ids, so they are freed
								// only when the other slot holds neither id of the pair.
								if (index == 0)
								{
									if (cells[activeScript.eventId][1].id != 3 && cells[activeScript.eventId][1].id != 5)
									{
										bgImages[20] = null;
									}
								}
								else if (index == 1)
								{
									if (cells[activeScript.eventId][0].id != 3 && cells[activeScript.eventId][0].id != 5)
									{
										bgImages[20] = null;
									}
								}
							}
							else if (cells[activeScript.eventId][index].id < 8)
							{
								if (index == 0)
								{
									if (cells[activeScript.eventId][1].id != 6 && cells[activeScript.eventId][1].id != 7)
									{
										bgImages[22] = null;
									}
								}
								else if (index == 1)
								{
									if (cells[activeScript.eventId][0].id != 6 && cells[activeScript.eventId][0].id != 7)
									{
										bgImages[22] = null;
									}
								}
							}
							else if (cells[activeScript.eventId][index].id == 8)
							{
								bgImages[23] = null;
							}
							else if (cells[activeScript.eventId][index].id < 11)
							{
								bgImages[cells[activeScript.eventId][index].id + 15] = null;
								bgImages[34] = null;
							}
							else if (cells[activeScript.eventId][index].id < 13)
							{
								bgImages[26] = null;
							}
							else if (cells[activeScript.eventId][index].id < 15)
							{
								bgImages[27] = null;
							}
							else if (cells[activeScript.eventId][index].id != 33)
							{
								if (cells[activeScript.eventId][index].id >= 37)
								{
									bgImages[cells[activeScript.eventId][index].id + 6] = null;
								}
								else
								{
									bgImages[cells[activeScript.eventId][index].id + 13] = null;
								}
							}
							// For a pure removal, images 35 and 36 are also dropped once no
							// remaining slot has its own image loaded.
							if (sb.arg4 == 3)
							{
								if (cells[activeScript.eventId][1].id < 0)
								{
									if (cells[activeScript.eventId][0].id >= 0 && bgImages[cells[activeScript.eventId][0].id] == null)
									{
										bgImages[35] = null;
										bgImages[36] = null;
									}
								}
								else if (cells[activeScript.eventId][0].id >= 0 && cells[activeScript.eventId][1].id >= 0
										&& bgImages[cells[activeScript.eventId][0].id] == null
										&& bgImages[cells[activeScript.eventId][1].id] == null)
								{
									bgImages[35] = null;
									bgImages[36] = null;
								}
							}
							// setAll(-1) leaves id -1, which the add branch looks for as a free
							// slot.
							cells[activeScript.eventId][index].setAll(-1);
						}
					}
					// arg4 0 and 1 only add and arg4 3 only removes. arg4 2 removes the slot matching
					// sb.arg5 and then adds a new one, so it acts as a replacement.
					if (sb.arg4 < 3)
					{
						if (bgImages[35] == null && bgImages[36] == null)
						{
							itemFlags[35] = 1;
							itemFlags[36] = 1;
						}
						if (cells[activeScript.eventId][0].id == -1)
						{
							index = 0;
						}
						else if (cells[activeScript.eventId][1].id == -1)
						{
							index = 1;
						}
						cells[activeScript.eventId][index].id			= sb.arg1;
						cells[activeScript.eventId][index].expression		= sb.arg2;
						cells[activeScript.eventId][index].markKind = sb.arg3;
						cells[activeScript.eventId][index].stagePosition = sb.arg5;
						cells[activeScript.eventId][index].state		= sb.arg6;
						if (cells[activeScript.eventId][index].markKind == 1)
						{
							cells[activeScript.eventId][index].markFrame = 10;
						}
						cells[activeScript.eventId][index].blinkTimer	= 30;
						// Flags the same image indices the removal branch frees, except that 20
						// and 22 are flagged only while not loaded.
						itemFlags[cells[activeScript.eventId][index].id] = 1;
						if (cells[activeScript.eventId][index].id < 3)
						{
							itemFlags[19] = 1;
							if (cells[activeScript.eventId][index].id == 0)
							{
								itemFlags[32] = 1;
								itemFlags[49] = 1;
							}
						}
						else if (cells[activeScript.eventId][index].id == 4)
						{
							itemFlags[21] = 1;
						}
						else if (cells[activeScript.eventId][index].id < 6)
						{
							if (bgImages[20] == null)
							{
								itemFlags[20] = 1;
							}
						}
						else if (cells[activeScript.eventId][index].id < 8)
						{
							if (bgImages[22] == null)
							{
								itemFlags[22] = 1;
							}
						}
						else if (cells[activeScript.eventId][index].id == 8)
						{
							itemFlags[23] = 1;
						}
						else if (cells[activeScript.eventId][index].id < 11)
						{
							itemFlags[cells[activeScript.eventId][index].id + 15] = 1;
							itemFlags[34] = 1;
						}
						else if (cells[activeScript.eventId][index].id < 13)
						{
							itemFlags[26] = 1;
						}
						else if (cells[activeScript.eventId][index].id < 15)
						{
							itemFlags[27] = 1;
						}
						else if (cells[activeScript.eventId][index].id != 33)
						{
							if (cells[activeScript.eventId][index].id >= 37)
							{
								itemFlags[cells[activeScript.eventId][index].id + 6] = 1;
							}
							else
							{
								itemFlags[cells[activeScript.eventId][index].id + 13] = 1;
							}
						}
					}
					GraphicsUtil.loadImageSet("character.res");
					// When paused, scriptStep stays on this command. Otherwise the next command is
					// read here, and chaining goes on when the new scriptStep is 3 or more or when
					// that command is also type 8.
					if (!paused)
					{
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						if (subScreen == 0)
						{
							sb.copyFrom(eventSteps[GraphicsUtil.scriptStep]);
						}
						else
						{
							sb.copyFrom(subSteps[GraphicsUtil.scriptStep]);
						}
						if (GraphicsUtil.scriptStep > 2 || sb.stepType == 8)
						{
							rebuildSlots = true;
						}
					}
				}
				else if (sb.stepType != 0 && sb.stepType != 1 && sb.stepType != 2 && sb.stepType != 3)
				{
					if (sb.stepType == 7)
					{
						if (actionTimer == 0)
						{
							if (sb.arg4 == 13)
							{
								actionTimer	= 0;
								actionType	= 0;
								actionArg		= 0;
								mapImages[1] = null;
								secondLayer = -1;
								backdropMode = 0;
							}
							else
							{
								if (sb.arg1 == 0)
								{
									// secondLayer keeps the unfolded number, but the image index is
									// folded below. For example, arg2 6 gives secondLayer 106 and
									// loads map image 5.
									secondLayer = sb.arg2 + 100;
									mapImages[1] = null;
									// Map images 4, 6, 8, 11 and 24 are drawn with 3, 5, 7, 10 and
									// 23. The same folding is repeated for activeScript.placeIndex and
									// albumPhotos[1].savedPlace further down and must be kept in step.
									if (sb.arg2 == 4)
									{
										sb.arg2 = 3;
									}
									if (sb.arg2 == 6)
									{
										sb.arg2 = 5;
									}
									if (sb.arg2 == 8)
									{
										sb.arg2 = 7;
									}
									if (sb.arg2 == 11)
									{
										sb.arg2 = 10;
									}
									if (sb.arg2 == 24)
									{
										sb.arg2 = 23;
									}
									mapImages[1] = GraphicsUtil.loadImage("map.res", sb.arg2);
								}
								else if (sb.arg1 == 1)
								{
									secondLayer = sb.arg2;
									mapImages[1] = null;
									mapImages[1] = GraphicsUtil.loadImage("cg.res", sb.arg2);
									if (sb.arg2 == 0)
									{
										cgImage = null;
										cgImage = GraphicsUtil.loadImage("cg.res", 36);
									}
									// cg entry 5 is stored as -1 when sb.arg5 is set and it is not
									// already 1. Every other index is recorded as 1, and the save
									// is written each time.
									if (sb.arg2 == 5 && sb.arg5 != 0 && saveData.cgUnlocked[5] != 1)
									{
										saveData.cgUnlocked[5] = -1;
									}
									else
									{
										saveData.cgUnlocked[sb.arg2] = 1;
									}
									saveProgress();
								}
								else if (sb.arg1 == 2)
								{
									secondLayer = 99;
								}
								else if (sb.arg1 == 3)
								{
									secondLayer = 98;
								}
								backdropMode	= sb.arg3;
								actionType	= sb.arg4;
								actionArg		= sb.arg5;
								actionTimer	= 0;
								// Types 1, 9 and 11 fade in. The timer starts at 1 and the block
								// below adds 2 in the same call, so it passes 30 after 15 calls
								// (3, 5, ..., 31).
								if (actionType == 1 || actionType == 9 || actionType == 11)
								{
									actionTimer = 1;
									if (subScreen == 7)
									{
										SoundPlayer.playSound("E41.mmf", false);
									}
								}
								else if (actionType == 2 || actionType == 8 || actionType == 10)
								{
									// Types 2, 8 and 10 fade out from 30 in steps of 2 and end at
									// 0, also after 15 calls (28, 26, ..., 0).
									actionTimer = 30;
								}
								else if (actionType == 6)
								{
									backdropMode = 2;
									actionType = 0;
								}
								else if (actionType == 7)
								{
									backdropMode = 0;
									actionType = 0;
								}
								else if (actionType == 12)
								{
									backdropMode = 3;
									actionType = 0;
								}
							}
						}
						if (actionType == 1 || actionType == 9 || actionType == 11)
						{
							actionTimer = actionTimer + 2;
							if (actionTimer > 30)
							{
								if (actionType == 9 || actionType == 11)
								{
									backdropMode	= 0;
									actionType	= 0;
									if (subScreen == 7)
									{
										GraphicsUtil.releaseImages(dayImages);
										// Any hitCount other than these three leaves dayImages[0]
										// without a new image.
										if (albumPhotos[1].savedYear == 1996)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 0);
										}
										else if (albumPhotos[1].savedYear == 2007)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 1);
										}
										else if (albumPhotos[1].savedYear == 2010)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 2);
										}
										dayImages[1] = GraphicsUtil.loadImage("day.res", albumPhotos[1].savedMonth);
										dayImages[2] = GraphicsUtil.loadImage("day.res", albumPhotos[1].savedDay + 5);
										dayImages[3] = GraphicsUtil.loadImage("day.res", albumPhotos[1].savedWeekday + 36);
										// dayImages[4] follows savedPlace in ranges. 0-2 give 44-46; 3-8
										// give 47-49, two values per image; 9 gives 50; 10-11 give
										// 51; 12-22 give 52-62; 23-24 give 63. From 25 up the
										// result is savedPlace+39, so 25 gives 64.
										if (albumPhotos[1].savedPlace <= 2)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", albumPhotos[1].savedPlace + 44);
										}
										else if (albumPhotos[1].savedPlace <= 8)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", ((albumPhotos[1].savedPlace - 3) / 2) + 47);
										}
										else if (albumPhotos[1].savedPlace == 9)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 50);
										}
										else if (albumPhotos[1].savedPlace == 10 || albumPhotos[1].savedPlace == 11)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 51);
										}
										else if (albumPhotos[1].savedPlace <= 22)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", albumPhotos[1].savedPlace + 40);
										}
										else if (albumPhotos[1].savedPlace == 23 || albumPhotos[1].savedPlace == 24)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 63);
										}
										else
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", albumPhotos[1].savedPlace + 39);
										}
									}
								}
								actionTimer = 0;
								// A secondLayer of 5 is cleared when a fade-in ends but kept when a
								// fade-out ends.
								if (secondLayer == 5)
								{
									secondLayer = -1;
								}
							}
						}
						else if (actionType == 2 || actionType == 8 || actionType == 10)
						{
							actionTimer = actionTimer - 2;
							if (actionTimer < 2)
							{
								if (actionType == 8 || actionType == 10)
								{
									if (actionArg == 2 || actionArg == 3 || actionArg == 6)
									{
										backdropMode = 4;
									}
									else if (actionType == 8)
									{
										backdropMode = 2;
									}
									else if (actionType == 10)
									{
										backdropMode = 3;
									}
								}
								actionTimer = 0;
								actionType = 0;
								if (actionArg != 2 && actionArg != 3 && actionArg != 6)
								{
									actionArg		= 0;
									mapImages[1] = null;
								}
								if (secondLayer != 5)
								{
									secondLayer = -1;
								}
							}
						}
						// A timer of 0 means the transition is over. A command at index 0 advances
						// without chaining.
						if (actionTimer == 0)
						{
							if (GraphicsUtil.scriptStep > 0)
							{
								rebuildSlots = true;
							}
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						}
						// While paused, a running transition is forced to its end state in one
						// call.
						if (paused)
						{
							actionTimer = 0;
							if (actionType == 9 || actionType == 11)
							{
								backdropMode	= 0;
								actionType	= 0;
							}
							else if (actionType == 2 || actionType == 8 || actionType == 10)
							{
								if (actionType == 8 || actionType == 10)
								{
									if (actionArg == 2 || actionArg == 3 || actionArg == 6)
									{
										backdropMode = 4;
									}
									else if (actionType == 8)
									{
										backdropMode = 2;
									}
									else if (actionType == 10)
									{
										backdropMode = 3;
									}
								}
								actionTimer = 0;
								actionType = 0;
								if (actionArg != 2 && actionArg != 3 && actionArg != 6)
								{
									actionArg = 0;
								}
								mapImages[1] = null;
								secondLayer = -1;
							}
						}
					}
					else if (sb.stepType == 9)
					{
						// Type 9 is a countdown. The first call sets effectFrame to 120, and the
						// command advances after 20 more calls, when it reaches 100.
						if (effectFrame == 0)
						{
							effectFrame = 120;
						}
						else
						{
							effectFrame = effectFrame - 1;
							if (effectFrame == 100)
							{
								GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
								effectFrame = 0;
								rebuildSlots = true;
							}
						}
						// The arg2 1 effect fires on the first decrement (119). The arg2 0 effect
						// fires on the setup call (120) and on every call while mainMenu.y2 is 3.
						if (effectFrame == 119 && sb.arg2 == 1)
						{							
							backdropMode = sb.arg2;
							lastCharacterGrey = 0;
							if (sb.arg3 == 1)
							{
								characterGrey = sb.arg2;
							}
							if (!paused)
							{
								SoundPlayer.playSound("E42.mmf", false);
							}
							if (subScreen == 6)
							{
								busy = true;
							}
						}
						else if ((effectFrame == 120 && sb.arg2 == 0) || mainMenu.y2 == 3)
						{
							// lastCharacterGrey takes characterGrey's old value before it is overwritten, so
							// these two lines must stay in this order.
							lastCharacterGrey = characterGrey;
							characterGrey = sb.arg2;
							backdropMode = sb.arg2;
							if (subScreen == 6)
							{
								mainMenu.y2 = 2;
							}
							if (!paused)
							{
								SoundPlayer.playSound("E43.mmf", false);
							}
						}
						// While paused, the effect is applied at once and effectFrame is reset, but
						// scriptStep is not advanced here.
						if (paused)
						{
							if (sb.arg2 == 1)
							{								
								backdropMode	= sb.arg2;
								lastCharacterGrey		= 0;
								if (sb.arg3 == 1)
								{
									characterGrey = sb.arg2;
								}
							}
							else if (sb.arg2 == 0 || mainMenu.y2 == 3)
							{
								lastCharacterGrey = characterGrey;
								characterGrey = sb.arg2;
								backdropMode = sb.arg2;
								if (subScreen == 6)
								{
									mainMenu.y2 = 2;
								}
							}
							effectFrame = 0;
						}
					}
					else if (sb.stepType == 5)
					{
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
						// An event's eventVars entry of -1 becomes 1; types 6 and 19 do the same.
						if (eventVars[activeScript.eventId] == -1)
						{
							eventVars[activeScript.eventId] = 1;
						}
						wipeStyle		= GraphicsUtil.nextRandom(4);
						wipeStep	= 1;
						dateCaptionFrame	= 0;
						nextEvent		= sb.arg1;
					}
					else if (sb.stepType == 6)
					{
						if (eventVars[activeScript.eventId] == -1)
						{
							eventVars[activeScript.eventId] = 1;
						}
						loadPortraits(true);
						// On the last command the sub-screen switches to 1 instead of advancing.
						if (GraphicsUtil.scriptStep >= (maxScript - 1))
						{
							subScreen = 1;
						}
						else
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
						// The event music (eventMusic - 1) starts only if it is not already looping, so
						// a playing track is not restarted.
						if (activeScript.eventMusic >= 0 && ((SoundPlayer.currentSound != activeScript.eventMusic - 1) || SoundPlayer.looping != true)
								&& subScreen == 1)
						{
							if (activeScript.eventMusic - 1 >= 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[activeScript.eventMusic - 1][0], true);
							}
							else if (activeScript.eventMusic >= 0
									&& ((SoundPlayer.currentSound != activeScript.mapMusic - 1) || SoundPlayer.looping != true)
									&& subScreen == 6 && activeScript.mapMusic > 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[activeScript.mapMusic - 1][0], true);
							}
						}
					}
					else if (sb.stepType == 10)
					{
						storyVars[sb.arg1] = sb.arg2;
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						if (!paused)
						{
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 11)
					{
						if (!paused)
						{
							rebuildSlots = true;
						}
						else
						{
							// When paused, scriptStep is stepped back one before the jump, so the jump
							// lands one command earlier. From scriptStep 10 with arg1 0 and arg2 3 the
							// result is 12 instead of 13.
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep - 1;
						}
						// arg1 0 jumps by arg2 unconditionally. arg1 1 tests a value and jumps by arg5
						// when the test holds; otherwise it steps one.
						if (sb.arg1 == 0)
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + sb.arg2;
						}
						else if (sb.arg1 == 1)
						{
							if (sb.arg2 == 1)
							{
								if (storyVars[sb.arg3] == sb.arg4)
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + sb.arg5;
								}
								else
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
								}
							}
							else if (sb.arg2 == 3)
							{
								if (saveData.hiddenCgPieces[sb.arg3] == sb.arg4)
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + sb.arg5;
								}
								else
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
								}
							}
							else if (sb.arg2 == 4)
							{
								// An empty ammo count is refilled to 10 and the next command
								// follows; otherwise the next four commands are skipped.
								if (saveData.ammo == 0)
								{
									saveData.ammo = 10;
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
								}
								else
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 5;
								}
							}
							else if (sb.arg2 == 5)
							{
								if (counters[sb.arg3] >= sb.arg4)
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + sb.arg5;
								}
								else
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
								}
							}
						}
					}
					else if (sb.stepType == 12)
					{
						if (sb.arg1 == 1)
						{
							if (sb.arg2 == 99)
							{
								saveData.score = saveData.score + sb.arg3;
								saveProgress();
							}
							else if (sb.arg2 == 98)
							{
								saveData.hiddenCgPieces[sb.arg3] = 1;
								// stops at the first entry that is still unset
								for (index = 0; index < 30 && saveData.hiddenCgPieces[index] != -1; index++)
								{
								}
								if (index == 30)
								{
									saveData.cgUnlocked[35] = 1;
								}
								saveProgress();
							}
							else
							{
								// Adds item arg2 to the first free entry. An item already listed
								// before that entry is not added twice.
								for (index = 0; index < 100; index++)
								{
									if (inventory[index] == -1 || inventory[index] == sb.arg2)
									{
										inventory[index] = sb.arg2;
										break;
									}
								}
							}
							// Icons are loaded only for entries within two places of the cursor,
							// the same five-entry window reloaded elsewhere.
							if (subScreen == 3 && (index >= itemCursor.x1 - 2) && index <= itemCursor.x1 + 2
									&& itemIcons[itemDefs[inventory[index]].iconIndex] == null)
							{
								itemIcons[itemDefs[inventory[index]].iconIndex] = GraphicsUtil.loadImage("itemb.res",
										itemDefs[inventory[index]].iconIndex);
								smallItemImages[itemDefs[inventory[index]].iconIndex] = GraphicsUtil.loadImage("items.res",
										itemDefs[inventory[index]].iconIndex);
							}
						}
						else if (sb.arg1 == 2)
						{
							for (index = 0; index < 100; index++)
							{
								// In sub-screen 3, unless x2 is 99, only the entry under the cursor
								// is compared.
								if (subScreen == 3 && itemCursor.x2 != 99)
								{
									index = itemCursor.x1;
								}
								if (inventory[index] == sb.arg2)
								{
									inventory[index] = -1;
									// Later entries move up one place to keep the list packed from
									// index 0.
									for (int j = index; j < 99; j++)
									{
										inventory[j] = inventory[j + 1];
									}
									if (subScreen == 3)
									{
										// If the cursor now points at an empty entry, it moves
										// back to the last filled entry before it.
										if (inventory[itemCursor.x1] == -1)
										{
											for (int j = itemCursor.x1; j >= 0; j--)
											{
												if (inventory[j] >= 0)
												{
													itemCursor.x1 = j;
													break;
												}
											}
										}
										if (GraphicsUtil.scriptStep >= maxScript)
										{
											itemCursor.y2 = 0;
										}
									}
									GraphicsUtil.releaseImages(itemIcons);
									GraphicsUtil.releaseImages(smallItemImages);
									// Flags are rebuilt for the five entries around the removed
									// position, once before each of the two loads.
									for (int j = index - 2; j <= index + 2; j++)
									{
										if (j < 100 && j >= 0 && inventory[j] >= 0 && itemDefs[inventory[j]].iconIndex >= 0)
										{
											itemFlags[itemDefs[inventory[j]].iconIndex] = 1;
										}
									}
									GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
									for (int j = index - 2; j <= index + 2; j++)
									{
										if (j < 100 && j >= 0 && inventory[j] >= 0 && itemDefs[inventory[j]].iconIndex >= 0)
										{
											itemFlags[itemDefs[inventory[j]].iconIndex] = 1;
										}
									}
									GraphicsUtil.loadFlaggedImages("items.res", smallItemImages, itemFlags);
									break;
								}
							}
						}
						if (!paused)
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 13)
					{
						// Type 13 plays its sound on the first call and advances on the third;
						// stepWait is left at 3.
						if (stepWait == 0)
						{
							stepWait = 1;
							if (sb.arg1 == 9 || sb.arg1 == 10)
							{
								SoundPlayer.playSound("E14.mmf", false);
							}
							else if (sb.arg1 >= 100)
							{
								SoundPlayer.playSound("E13.mmf", false);
							}
							else
							{
								SoundPlayer.playSound("E13.mmf", false);
							}
						}
						else
						{
							stepWait = (short) (stepWait + 1);
							if (stepWait == 3)
							{
								GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							}
						}
					}
					else if (sb.stepType == 14)
					{
						// Type 14 waits seven calls, then resets stepWait to 0 before chaining.
						stepWait = (short) (stepWait + 1);
						if (stepWait == 7)
						{
							stepWait = 0;
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 15)
					{
						if (sb.arg1 == 0)
						{
							// eventVars holds three per-event banks indexed by activeScript.eventId at
							// offsets 0, 250 and 500, so eventId must stay below 250.
							eventVars[250 + activeScript.eventId] = sb.arg2;
						}
						else if (sb.arg1 == 1)
						{
							eventVars[500 + activeScript.eventId] = sb.arg2;
						}
						if (!paused)
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 4)
					{
						if (sb.arg1 == 2)
						{
							SoundPlayer.looping = false;
							SoundPlayer.stopCurrent();
						}
						else
						{
							if (sb.arg1 == 0)
							{
								index = sb.arg2 - 1;
							}
							else if (sb.arg1 == 1)
							{
								index = sb.arg2 - 1 + 24;
							}
							if (sb.arg3 == 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[index][0], true);
							}
							else if (sb.arg3 == 1)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[index][0], false);
							}
						}
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 16)
					{
						subScreen = 6;
						busy = true;
						if (!paused)
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 17)
					{
						eventVars[250 + activeScript.eventId] = sb.arg2;
						loadPortraits(false);
						if (!paused)
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 18)
					{
						// While x2 is between 90 and 97 this command never advances. Values 94 to
						// 96 step down by one per call, to 93.
						if (itemCursor.x2 >= 90 && itemCursor.x2 < 98)
						{
							if (itemCursor.x2 >= 94 && itemCursor.x2 < 97)
							{
								itemCursor.x2 = itemCursor.x2 - 1;
							}
						}
						else
						{
							itemCursor.x2 = sb.arg1;
							if (itemCursor.x2 == 99 || itemCursor.x2 == 98)
							{
								if (itemCursor.x2 == 99)
								{
									SoundPlayer.playSound("", false);
								}
								else if (itemCursor.x2 == 98)
								{
									// 98 becomes 97, which keeps this command waiting on later
									// calls.
									itemCursor.x2 = 97;
									etcImages[0] = GraphicsUtil.loadImage("etc.res", 0);
								}
								if (activeScript.placeIndex == 4)
								{
									activeScript.placeIndex = 3;
								}
								if (activeScript.placeIndex == 6)
								{
									activeScript.placeIndex = 5;
								}
								if (activeScript.placeIndex == 8)
								{
									activeScript.placeIndex = 7;
								}
								if (activeScript.placeIndex == 11)
								{
									activeScript.placeIndex = 10;
								}
								if (activeScript.placeIndex == 24)
								{
									activeScript.placeIndex = 23;
								}
								mapImages[0] = GraphicsUtil.loadImage("map.res", activeScript.placeIndex);
								GraphicsUtil.releaseImages(menuImages);
								GraphicsUtil.releaseImages(itemIcons);
								GraphicsUtil.releaseImages(smallItemImages);
							}
							else if (itemCursor.x2 == 100)
							{
								// Same map folding as the type 7 map load, applied to the saved
								// position.
								if (albumPhotos[1].savedPlace == 4)
								{
									albumPhotos[1].savedPlace = 3;
								}
								if (albumPhotos[1].savedPlace == 6)
								{
									albumPhotos[1].savedPlace = 5;
								}
								if (albumPhotos[1].savedPlace == 8)
								{
									albumPhotos[1].savedPlace = 7;
								}
								if (albumPhotos[1].savedPlace == 11)
								{
									albumPhotos[1].savedPlace = 10;
								}
								if (albumPhotos[1].savedPlace == 24)
								{
									albumPhotos[1].savedPlace = 23;
								}
								mapImages[0] = GraphicsUtil.loadImage("map.res", albumPhotos[1].savedPlace);
								cells[activeScript.eventId][0].setAll(-1);
								cells[activeScript.eventId][1].setAll(-1);
								// Slots are refilled from albumPhotos[1], and each image they need is
								// flagged as when a slot is added.
								cells[activeScript.eventId][0].copyFrom(albumPhotos[1].slots[0]);
								cells[activeScript.eventId][1].copyFrom(albumPhotos[1].slots[1]);

								GraphicsUtil.releaseImages(bgImages);
								for (index = 0; index < 2; index++)
								{
									if ((cells[activeScript.eventId][index].id >= 0))
									{
										if (bgImages[35] == null && bgImages[36] == null)
										{
											itemFlags[35] = 1;
											itemFlags[36] = 1;
										}
										if (cells[activeScript.eventId][index].markKind == 1)
										{
											cells[activeScript.eventId][index].markFrame = 10;
										}
										cells[activeScript.eventId][index].blinkTimer = 30;
										itemFlags[cells[activeScript.eventId][index].id] = 1;
										if (cells[activeScript.eventId][index].id < 3)
										{
											itemFlags[19] = 1;
											if (cells[activeScript.eventId][index].id == 0)
											{
												itemFlags[32] = 1;
												itemFlags[49] = 1;
											}
										}
										else if (cells[activeScript.eventId][index].id == 4)
										{
											itemFlags[21] = 1;
										}
										else if (cells[activeScript.eventId][index].id < 6)
										{
											itemFlags[20] = 1;
										}
										else if (cells[activeScript.eventId][index].id < 8)
										{
											itemFlags[22] = 1;
										}
										else if (cells[activeScript.eventId][index].id == 8)
										{
											itemFlags[23] = 1;
										}
										else if (cells[activeScript.eventId][index].id < 11)
										{
											itemFlags[cells[activeScript.eventId][index].id + 15] = 1;
											itemFlags[34] = 1;
										}
										else if (cells[activeScript.eventId][index].id < 13)
										{
											itemFlags[26] = 1;
										}
										else if (cells[activeScript.eventId][index].id < 15)
										{
											itemFlags[27] = 1;
										}
										else if (cells[activeScript.eventId][index].id != 33)
										{
											if (cells[activeScript.eventId][index].id >= 37)
											{
												itemFlags[cells[activeScript.eventId][index].id + 6] = 1;
											}
											else
											{
												itemFlags[cells[activeScript.eventId][index].id + 13] = 1;
											}
										}
									}
								}
								if (cells[activeScript.eventId][0].id >= 0 || cells[activeScript.eventId][1].id >= 0)
								{
									GraphicsUtil.loadImageSet("character.res");
								}
								GraphicsUtil.releaseImages(albumImages);
								GraphicsUtil.releaseImages(menuImages);
							}
							else if (itemCursor.x2 == 0)
							{
								SoundPlayer.looping = false;
								SoundPlayer.stopCurrent();
								SoundPlayer.mode = 0;
								mapImages[0] = null;
								GraphicsUtil.loadImages("itemmenu.res", menuImages);
								// Flags the icon window from two entries before the cursor to two
								// after, skipping negative positions.
								if (itemCursor.x1 >= 0)
								{
									if (inventory[itemCursor.x1] >= 0)
									{
										itemFlags[itemDefs[inventory[itemCursor.x1]].iconIndex] = 1;
									}
									if (inventory[itemCursor.x1 + 1] >= 0)
									{
										itemFlags[itemDefs[inventory[itemCursor.x1 + 1]].iconIndex] = 1;
									}
									if (inventory[itemCursor.x1 + 2] >= 0)
									{
										itemFlags[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = 1;
									}
								}
								if (itemCursor.x1 > 0 && inventory[itemCursor.x1 - 1] >= 0)
								{
									itemFlags[itemDefs[inventory[itemCursor.x1 - 1]].iconIndex] = 1;
								}
								if (itemCursor.x1 >= 2 && inventory[itemCursor.x1 - 2] >= 0)
								{
									itemFlags[itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = 1;
								}
								GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
								if (itemCursor.x1 >= 0)
								{
									if (inventory[itemCursor.x1] >= 0)
									{
										itemFlags[itemDefs[inventory[itemCursor.x1]].iconIndex] = 1;
									}
									if (inventory[itemCursor.x1 + 1] >= 0)
									{
										itemFlags[itemDefs[inventory[itemCursor.x1 + 1]].iconIndex] = 1;
									}
									if (inventory[itemCursor.x1 + 2] >= 0)
									{
										itemFlags[itemDefs[inventory[itemCursor.x1 + 2]].iconIndex] = 1;
									}
								}
								if (itemCursor.x1 > 0 && inventory[itemCursor.x1 - 1] >= 0)
								{
									itemFlags[itemDefs[inventory[itemCursor.x1 - 1]].iconIndex] = 1;
								}
								if (itemCursor.x1 >= 2 && inventory[itemCursor.x1 - 2] >= 0)
								{
									itemFlags[itemDefs[inventory[itemCursor.x1 - 2]].iconIndex] = 1;
								}
								GraphicsUtil.loadFlaggedImages("items.res", smallItemImages, itemFlags);
								if (secondLayer >= 0)
								{
									secondLayer = -1;
									mapImages[1] = null;
								}
							}
							if (itemCursor.x2 != 97)
							{
								GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
								rebuildSlots = true;
							}
						}
					}
					else if (sb.stepType == 19)
					{
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
						// playmenu images are loaded only while the first one is still missing.
						if (playMenuImages[0] == null)
						{
							GraphicsUtil.loadImages("playmenu.res", playMenuImages);
						}
						if (eventVars[activeScript.eventId] == -1)
						{
							eventVars[activeScript.eventId] = 1;
						}
						subScreen = 8;
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 20)
					{
						SoundPlayer.vibrate(sb.arg2);
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 21)
					{
						cutscene	= true;
						cutsceneStep	= 1;
						for (int i = 0; i < 16; i++)
						{
							GraphicsUtil.stringTable[i] = null;
						}
						GraphicsUtil.textIndex	= 0;
						GraphicsUtil.lineIndex	= 0;
						GraphicsUtil.lineCount	= 0;
						layoutDialogue("哇, 哇~! 被、被吸进去了!", 200);
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 22)
					{
						// arg2 1 counts effectFrame from 100 to 135, 35 more calls. arg2 2 counts from
						// 1 to 30, 29 more calls, with map image 36 shown meanwhile.
						if (sb.arg2 == 1)
						{
							if (effectFrame == 0)
							{
								effectFrame = 100;
								SoundPlayer.playSound("E39.mmf", false);
							}
							else
							{
								effectFrame = effectFrame + 1;
								if (effectFrame >= 135)
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
									effectFrame = 0;
									backdropMode = 3;
									rebuildSlots = true;
								}
							}
						}
						else if (sb.arg2 == 2)
						{
							if (effectFrame == 0)
							{
								effectFrame = 1;
								backdropMode = 0;
								SoundPlayer.playSound("E40.mmf", false);
								mapImages[1] = null;
								mapImages[1] = GraphicsUtil.loadImage("map.res", 36);
							}
							else
							{
								effectFrame = effectFrame + 1;
								if (effectFrame >= 30)
								{
									GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
									effectFrame = 0;
									mapImages[1] = null;
									rebuildSlots = true;
								}
							}
						}
					}
					else if (sb.stepType == 23)
					{
						// In sub-screen 5 a set event flag jumps to the end of the script. Otherwise
						// the choice sound plays once, and the command does not advance.
						if (subScreen == 5
								&& talkFlags[eventSteps[GraphicsUtil.textMarker].arg6 + mainMenu.y1] == 1)
						{
							GraphicsUtil.scriptStep = alternateScript.stepCount;
						}
						else if (!storyChoiceShown)
						{
							mainMenu.y2 = 0;
							storyChoiceShown = true;
							SoundPlayer.playSound("E11.mmf", false);
						}
					}
					else if (sb.stepType == 24)
					{
						counters[sb.arg1] += sb.arg2;
						if (!paused)
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 25)
					{
						frameLayout = sb.arg1;
						if (!paused)
						{
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 26)
					{
						skippable = false;
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 27)
					{
						if (sb.arg1 == 1)
						{
							tintMode = 1;
							// arg1 1 scrolls tintAlpha by 2 per call and advances once past 30; from 0
							// this takes 16 calls and stops at 32.
							if (tintAlpha < 32)
							{
								tintAlpha += 2;
							}
							if (tintAlpha > 30)
							{
								GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
								rebuildSlots = true;
							}
						}
						else if (sb.arg1 == 2)
						{
							tintMode = 0;
							tintAlpha = 0;
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
						else if (sb.arg1 == 3)
						{
							tintMode = 1;
							tintAlpha = 32;
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
						else if (sb.arg1 == 4)
						{
							tintMode = 10;
							tintAlpha = 32;
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
						else if (sb.arg1 == 5)
						{
							tintMode = 0;
							tintAlpha = 0;
							GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 28)
					{
						// Neither this nor type 5 advances scriptStep.
						fadePhase	= 1;
						fadeLevel	= 31;
						fadeTarget	= 17;
					}
					else if (sb.stepType == 29)
					{
						propShown = true;
						etcImages[2] = GraphicsUtil.loadImage("etc.res", 2);
						GraphicsUtil.scriptStep = GraphicsUtil.scriptStep + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 30)
					{
						// The save is loaded before the sub-screen is set to 1 and the event is
						// loaded.
						loadGame(itemCursor.x1);
						subScreen = 1;
						loadEvent(activeScript.eventId);
						busy = false;
						for (int i = 0; i < 256; i++)
						{
							subSteps[i].reset(0);
						}
					}
				}
				else if (GraphicsUtil.lineCount == 0)
				{
					// Types 0-3 show a message only when no lines are on screen; this method never
					// advances scriptStep for them.
					if (subScreen == 0)
					{
						loadDialogueByKey("", sb.arg2, 200);
					}
					else if (subScreen == 2 || subScreen == 4 || subScreen == 6 || subScreen == 8)
					{
						loadDialogueByKey("map", sb.arg2, 200);
					}
					else if (subScreen == 3 || subScreen == 7)
					{
						loadDialogueByKey("item", sb.arg2, 200);
					}
					else if (subScreen == 5)
					{
						loadDialogueByKey("talk", sb.arg2, 200);
					}
					linesShown++;
					// For type 2, an arg1 below 99 picks a sound; 90 to 92 also set the event frame.
					if (sb.stepType == 2 && sb.arg1 < 99)
					{
						if (sb.arg1 == 90)
						{
							backdropMode = 1;
							characterGrey = 1;
							SoundPlayer.playSound("E41.mmf", false);
						}
						else if (sb.arg1 == 91)
						{
							backdropMode = 0;
							characterGrey = 0;
							SoundPlayer.playSound("E33.mmf", false);
						}
						else if (sb.arg1 == 92)
						{
							backdropMode = 0;
							characterGrey = 0;
						}
						else
						{
							SoundPlayer.playSound(SoundPlayer.sounds[sb.arg1][0], false);
						}
					}
					if (sb.stepType == 2 || sb.stepType == 3)
					{
						// Types 2 and 3 show the whole message at once by moving to the end of the
						// last line.
						GraphicsUtil.lineIndex = GraphicsUtil.lineCount - 1;
						GraphicsUtil.textIndex = GraphicsUtil.textLength(GraphicsUtil.stringTable[GraphicsUtil.lineIndex]);
					}
				}
			}

			if (GraphicsUtil.scriptStep >= maxScript)
			{ 
				// Reaching the end always sets skippable before the sub-screen-specific handling.
				skippable = true;
				if (subScreen == 0)
				{
					// Sub-screen 0 holds scriptStep on its last command.
					GraphicsUtil.scriptStep = maxScript - 1;
					return;
				}
				else if (subScreen == 2)
				{
					itemCursor.y2 = 0;
					// When searchSpot[0] matches the cursor, text is cleared and scriptStep restarts at
					// 0. The next scene's messages come from table A or B by mainMenu.y2, and its
					// script is reloaded.
					if (searchSpot[0] == itemCursor.x1)
					{
						for (int j = 0; j < 16; j++)
						{
							GraphicsUtil.stringTable[j] = null;
						}
						GraphicsUtil.textIndex	= 0;
						GraphicsUtil.lineIndex	= 0;
						GraphicsUtil.lineCount	= 0;
						GraphicsUtil.scriptStep			= 0;
						itemCursor.y2 = 1;
						if (mainMenu.y2 == 0)
						{
							loadEventData("map", StoryTables.sceneTableA[activeScript.eventId][itemCursor.x1]);
						}
						else if (mainMenu.y2 == 1)
						{
							loadEventData("map", StoryTables.sceneTableB[activeScript.eventId][itemCursor.x1]);
						}
						loadScriptEvents("map", subSteps, alternateScript.firstStep, alternateScript.stepCount);
						GraphicsUtil.fillShorts(searchSpot, -1, 2);
						return;
					}
				}
				else if (subScreen == 4)
				{
					if (mainMenu.y2 == 0)
					{
						if (mainMenu.y1 >= 0)
						{
							index = choices[mainMenu.y1].targetEvent;
						}
					}
					else if (activeScript.stepCount > 0)
					{
						if (mainMenu.y1 == 0)
						{
							if (eventSteps[activeScript.stepCount - 1].arg1 >= 0)
							{
								index = StoryTables.timeStopMoveEvents[eventSteps[activeScript.stepCount - 1].arg1];
							}
						}
						else if (mainMenu.y1 == 1)
						{
							if (eventSteps[activeScript.stepCount - 1].arg2 >= 0)
							{
								index = StoryTables.timeStopMoveEvents[eventSteps[activeScript.stepCount - 1].arg2];
							}
						}
						else if (mainMenu.y1 == 2)
						{
							if (eventSteps[activeScript.stepCount - 1].arg3 >= 0)
							{
								index = StoryTables.timeStopMoveEvents[eventSteps[activeScript.stepCount - 1].arg3];
							}
						}
						else if (mainMenu.y1 == 3)
						{
							if (eventSteps[activeScript.stepCount - 1].arg4 >= 0)
							{
								index = StoryTables.timeStopMoveEvents[eventSteps[activeScript.stepCount - 1].arg4];
							}
						}
						else if (mainMenu.y1 == 4)
						{
							if (eventSteps[activeScript.stepCount - 1].arg5 >= 0)
							{
								index = StoryTables.timeStopMoveEvents[eventSteps[activeScript.stepCount - 1].arg5];
							}
						}
					}
					// An index of 0 means no battle follows, and control returns to sub-screen 1 or 6
					// by mainMenu.y2. Any other value starts the battle transition.
					if (index == 0)
					{											
						if (mainMenu.y2 == 0)
						{
							subScreen	= 1;
							choiceListKind = 1;
						}
						else if (mainMenu.y2 == 1)
						{
							subScreen	= 6;
							choiceListKind = 1;
						}
						if (SoundPlayer.mode > 0)
						{
							SoundPlayer.mode = 0;
							SoundPlayer.looping = true;
						}
						SoundPlayer.stopCurrent();
						SoundPlayer.restartDelay = 3;
						return;
					}
					else
					{
						wipeStyle	= GraphicsUtil.nextRandom(4);
						wipeStep	= 1;
						dateCaptionFrame	= 0;
						nextEvent		= index;
						return;
					}
				}
				else if (subScreen == 5)
				{
					if (eventVars[activeScript.eventId] == 1)
					{
						index = GraphicsUtil.textMarker;
					}
					// A flag still at -1 is set to 1; any other value is left alone.
					if (talkFlags[eventSteps[index].arg6 + mainMenu.y1] == -1)
					{
						talkFlags[eventSteps[index].arg6 + mainMenu.y1] = 1;
					}
					if (mainMenu.y2 == 0)
					{
						subScreen	= 1;
					}
					else if (mainMenu.y2 == 1)
					{
						subScreen	= 6;
					}
					choiceListKind = 2;
					if (SoundPlayer.mode > 0)
					{
						SoundPlayer.mode = 0;
						SoundPlayer.looping = true;
					}
					SoundPlayer.stopCurrent();
					return;
				}
				else if (subScreen == 3)
				{
					if (itemCursor.y2 == 2)
					{
						itemCursor.y2 = 1;
					}
					if (inventory[0] == -1)
					{
						itemCursor.y2 = 0;
					}
					SoundPlayer.looping = false;
					SoundPlayer.stopCurrent();
					return;
				}
				else if (subScreen == 6)
				{
					if (mainMenu.y2 == 0 || mainMenu.y2 == 3)
					{
						if (mainMenu.y2 == 3)
						{
							// Responses whose text equals this fixed string are never marked in
							// responseFlags.
							if (StoryTables.responseStrings[StoryTables.responseRanges[activeScript.eventId][0]
									+ mainMenu.y1]
									.compareTo("恢复时间") != 0)
							{
								responseFlags[StoryTables.responseRanges[activeScript.eventId][0] + mainMenu.y1] = 1;
							}
							choiceListKind = 3;
							SoundPlayer.stopCurrent();
							SoundPlayer.restartDelay = 3;
							mainMenu.y2 = 1;
						}
						else
						{
							// busy keeps the sub-screen at 6 with the event music; otherwise play
							// returns to sub-screen 1.
							if (busy)
							{
								mainMenu.y2 = 1;
								if (activeScript.mapMusic > 0)
								{
									SoundPlayer.playSound(SoundPlayer.sounds[activeScript.mapMusic - 1][0], true);
								}
							}
							else if (!busy)
							{
								subScreen = 1;
								// mainMenu.x1 starts at 4, or at 3 when actors[0].talkSection is 0 or
								// less.
								mainMenu.x1 = 4;
								if (actors[0].talkSection <= 0)
								{
									mainMenu.x1--;
								}
								if (SoundPlayer.looping)
								{
									SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
								}
							}
							busy = false;
							return;
						}
					}
					else if (mainMenu.y2 == 2)
					{
						if (StoryTables.responseStrings[StoryTables.responseRanges[activeScript.eventId][0]
								+ mainMenu.y1]
								.compareTo("恢复时间") != 0)
						{
							responseFlags[StoryTables.responseRanges[activeScript.eventId][0] + mainMenu.y1] = 1;
						}
						subScreen = 1;
						if (activeScript.eventMusic > 0)
						{
							SoundPlayer.playSound(SoundPlayer.sounds[activeScript.eventMusic - 1][0], true);
						}
						mainMenu.clear(0);
						mainMenu.x1 = 4;
						if (actors[0].talkSection <= 0)
						{
							mainMenu.x1--;
						}
						return;
					}
				}
				else if (subScreen == 8)
				{
					mainMenu.y2 = 0;
					return;
				}
				return;
			}

			// While paused, the next command is read now and the loop goes on only when it is type
			// 8, 10, 5 or 6. Any other next command waits for a later call, even if the current
			// one asked to chain.
			if (paused)
			{
				if (subScreen == 0)
				{
					sb.copyFrom(eventSteps[GraphicsUtil.scriptStep]);
				}
				else
				{
					sb.copyFrom(subSteps[GraphicsUtil.scriptStep]);
				}
				if (sb.stepType != 8 && sb.stepType != 10 && sb.stepType != 5 && sb.stepType != 6 )
				{
					rebuildSlots = false;
				}
			}
		}
		while (rebuildSlots);

	}













  // Screen transition; a date change forces the day-change style (4)
  private void drawWipe(short style, short step)
  {
    int i = 0;
    int j = 0;
    int[] triangle1X = new int[3];
    int[] triangle1Y = new int[3];
    int[] triangle2X = new int[3];
    int[] triangle2Y = new int[3];
    int[] triangle3X = new int[3];
    int[] triangle3Y = new int[3];
    int[] triangle4X = new int[3];
    int[] triangle4Y = new int[3];

    // Steps 0 and 1 stop the current sound and reset its looping and timing.
    if (step < 2)
    {
      SoundPlayer.looping = false;
      SoundPlayer.mode = 1;
      SoundPlayer.restartDelay = 0;
      SoundPlayer.stopCurrent();
    }

    // Only step 1 refreshes both dates, and later steps compare the values captured here.
    if (step == 1)
    {
      byte[] eventData = null;
      String str = null;
      int k = this.nextEvent;
      int m = 1;

      // nextEvent 0-43 reads event1.lst, 44-169 reads event2.lst and 170-249 reads event3.lst, each
      // rebased to the start of its file. For example, day 100 reads record 56 of event2.lst,
      // bytes 1348 to 1353. From 250 up, m stays 1 and the raw index is used.
      if (k < 44)
        m = 1;
      else if (k < 170)
      {
        m = 2;
        k -= 44;
      }
      else if (k < 250)
      {
        m = 3;
        k -= 170;
      }

      eventData = GraphicsUtil.loadResource(str = new StringBuffer("event").append(m).append(".lst").toString());

      // Records are 24 bytes, and the three date shorts sit at offsets 4, 6 and 8.
      this.eventDate.calendarYear = GraphicsUtil.readShort(eventData, k * 24 + 4);
      this.eventDate.calendarMonth = GraphicsUtil.readShort(eventData, k * 24 + 6);
      this.eventDate.calendarDay = GraphicsUtil.readShort(eventData, k * 24 + 8);

      this.scriptDate.calendarYear = this.activeScript.dateYear;
      this.scriptDate.calendarMonth = this.activeScript.dateMonth;
      this.scriptDate.calendarDay = this.activeScript.dateDay;
    }
    // These eventId values skip the date comparison, so they keep the requested style even when the
    // dates differ.
    if ((this.activeScript.eventId != 0) && (this.activeScript.eventId != 1) && (this.activeScript.eventId != 43) && (this.activeScript.eventId != 44) && (this.activeScript.eventId != 151) && (this.activeScript.eventId != 152) && (this.activeScript.eventId != 156) && (this.activeScript.eventId != 157) && (this.activeScript.eventId != 168) && (this.activeScript.eventId != 169) && (this.activeScript.eventId != 179) && (this.activeScript.eventId != 180) && (this.activeScript.eventId != 202) && (this.activeScript.eventId != 203))
    {
      if ((this.eventDate.calendarYear != this.scriptDate.calendarYear) || (this.eventDate.calendarMonth != this.scriptDate.calendarMonth) || (this.eventDate.calendarDay != this.scriptDate.calendarDay))
        style = 4;
    }
    // This case forces style 4 although 180 is in the list above.
    if ((this.activeScript.eventId == 180) && (this.nextEvent == 182))
      style = 4;

    if (style == 0)
    {
      // Nothing is painted while a caption runs (dateCaptionFrame not 0). Below step 15, 40 px tiles
      // stack up from the bottom row, and at step 14 seven tiles per row span the width.
      if ((step < 15) && (this.dateCaptionFrame == 0))
      {
        for (int k = 0; (k < step) && (k < 8); k++)
          for (int m = 0; m < step - k; m++)
            GraphicsUtil.fillRectColor(0 + m * 40, 0 + (7 - k) * 40, 40, 40, 0);
      }
      else if (this.dateCaptionFrame == 0)
      {
        for (int k = 0; (k < 30 - step) && (k < 8); k++)
          for (int m = 0; m < 30 - step - k; m++)
            GraphicsUtil.fillRectColor(0 + m * 40, 0 + k * 40, 40, 40, 0);
      }

      j = 29;
      i = 15;
    }
    else if (style == 1)
    {
      // Below 10 there are 16 bars, 2*step high, every 20 px. Steps 10-15 are full black. From
      // step 16, the 12 columns shrink from width 20 down to 2 at step 25.
      if ((step < 10) && (this.dateCaptionFrame == 0))
      {
        for (int k = 0; k < 16; k++)
          GraphicsUtil.fillRectColor(0, 0 + k * 20, 240, step << 1, 0);
      }
      else if ((step > 15) && (this.dateCaptionFrame == 0))
      {
        for (int k = 0; k < 12; k++)
          GraphicsUtil.fillRectColor(0 + k * 20, 0, 20 - (step - 16 << 1), 320, 0);
      }
      else if (this.dateCaptionFrame == 0)
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 29;
      i = 13;
    }
    else if (style == 2)
    {
      // Below 12 the borders close in by 12 px a side and 16 px top and bottom per step. From 12,
      // four triangles that cover the screen pull back 24 px in x and 32 px in y per step.
      if ((step < 12) && (this.dateCaptionFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, 0 + step * 12, 320, 0);
        GraphicsUtil.fillRectColor(240 - step * 12, 0, 0 + step * 12, 320, 0);
        GraphicsUtil.fillRectColor(0, 0, 240, 0 + (step << 4), 0);
        GraphicsUtil.fillRectColor(0, 320 - (step << 4), 240, 0 + (step << 4), 0);
      }
      else if (this.dateCaptionFrame == 0)
      {
        triangle1X[0] = 0; triangle1X[1] = 240; triangle1X[2] = 0;
        triangle1Y[0] = 0; triangle1Y[1] = 0; triangle1Y[2] = 320;

        triangle2X[0] = 240; triangle2X[1] = 0; triangle2X[2] = 240;
        triangle2Y[0] = 0; triangle2Y[1] = 0; triangle2Y[2] = 320;

        triangle3X[0] = 0; triangle3X[1] = 0; triangle3X[2] = 240;
        triangle3Y[0] = 320; triangle3Y[1] = 0; triangle3Y[2] = 320;

        triangle4X[0] = 240; triangle4X[1] = 0; triangle4X[2] = 240;
        triangle4Y[0] = 320; triangle4Y[1] = 320; triangle4Y[2] = 0;

        triangle1X[1] -= (step - 12) * 24;
        triangle1Y[2] -= (step - 12 << 5);

        triangle2X[1] += (step - 12) * 24;
        triangle2Y[2] -= (step - 12 << 5);

        triangle3X[2] -= (step - 12) * 24;
        triangle3Y[1] += (step - 12 << 5);

        triangle4X[1] += (step - 12) * 24;
        triangle4Y[2] += (step - 12 << 5);

        GraphicsUtil.drawTriangle(triangle1X, triangle1Y, 3, 0, 0, 0);
        GraphicsUtil.drawTriangle(triangle2X, triangle2Y, 3, 0, 0, 0);

        GraphicsUtil.drawTriangle(triangle3X, triangle3Y, 3, 0, 0, 0);
        GraphicsUtil.drawTriangle(triangle4X, triangle4Y, 3, 0, 0, 0);
      }
      j = 23;
      i = 12;
    }
    else if (style == 3)
    {
      // Below 10, 20 px rows slide in alternately from the left and right. From 14, columns
      // anchored alternately at top and bottom lose 20 px per step.
      if ((step < 10) && (this.dateCaptionFrame == 0))
      {
        for (int k = 0; k < 8; k++)
        {
          GraphicsUtil.fillRectColor(0, 0 + k * 40, step * 24, 20, 0);
          GraphicsUtil.fillRectColor(240 - step * 24, 20 + k * 40, step * 24, 20, 0);
        }
      }
      else if ((step > 13) && (this.dateCaptionFrame == 0))
      {
        for (int k = 0; k < 12; k++)
        {
          GraphicsUtil.fillRectColor(0 + k * 40, 0, 20, 320 - (step - 14) * 20, 0);
          GraphicsUtil.fillRectColor(20 + k * 40, 0 + (step - 14) * 20, 20, 320 - (step - 14) * 20, 0);
        }
      }
      else if (this.dateCaptionFrame == 0)
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 29;
      i = 13;
    }
    else if (style == 4)
    {
      // Bars grow over steps 1-4 and shrink over 5-8, with 4 and 5 full black.
      if (((step == 1) || (step == 8)) && (this.dateCaptionFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 20, 0);
        GraphicsUtil.fillRectColor(0, 300, GraphicsUtil.screenWidth, 20, 0);
      }
      else if (((step == 2) || (step == 7)) && (this.dateCaptionFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
        GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
      }
      else if (((step == 3) || (step == 6)) && (this.dateCaptionFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 140, 0);
        GraphicsUtil.fillRectColor(0, 180, GraphicsUtil.screenWidth, 140, 0);
      }
      else if (((step == 4) || (step == 5)) && (this.dateCaptionFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 8;
      i = 5;
    }
    // Each style's i is a step at which it paints the whole 240x320 screen black, so the next
    // event is loaded out of sight. Style 4 holds the counter at i instead. Its first call loads
    // the event and daychange.res. Calls with dateCaptionFrame 1 to 36 draw the date caption, and the one
    // that reaches 37 releases the images and moves on.
    if (this.wipeStep == i)
    {
      // With settings.valueD 1, eventId 43 and no overlay, nothing here runs, so wipeStep stays at
      // i.
      if ((this.settings.valueD != 1) || (this.activeScript.eventId != 43) || (overlayId != 0))
      {
        if (style != 4)
        {
          loadEvent(this.nextEvent);
          this.wipeStep += 1;
        }
        else if (this.dateCaptionFrame == 0)
        {
          loadEvent(this.nextEvent);
          GraphicsUtil.loadImages("daychange.res", this.dayChangeImages);
          this.dateCaptionFrame = 1;
        }
        else
        {
          drawDateCaption();

          if (this.dateCaptionFrame > 0)
            this.dateCaptionFrame += 1;
          if (this.dateCaptionFrame == 37)
          {
            this.dateCaptionFrame = 0;
            GraphicsUtil.releaseImages(this.dayChangeImages);
            this.wipeStep += 1;
            return;
          }
        }

      }

    }
    else if ((this.wipeStep < j + 1) && (this.dateCaptionFrame == 0) && (overlayId == 0))
    {
      this.wipeStep += 1;

      if (this.wipeStep > j)
        this.wipeStep = 0;
    }
  }

  // Day-change screen: the date is typed out one character per frame
  private void drawDateCaption()
  {
    int i = 0;
    int j = 0;
    String str = "";

    for (i = 0; i < 10; i++)
      for (j = 0; j < 5; j++)
        GraphicsUtil.drawImageTopLeft(this.dayChangeImages[0], 0 + j * 73, 0 + i * 44);
    GraphicsUtil.drawImageWithAlpha(this.dayChangeImages[1], 0, 53, 17);

    // Slides in from x -80 at 10 px per frame and reaches 0 at frame 8.
    if (this.dateCaptionFrame < 8)
      i = -80 + this.dateCaptionFrame * 10;
    else
      i = 0;
    GraphicsUtil.drawImageTopLeft(this.dayChangeImages[3], i, 61);

    GraphicsUtil.drawImageTopLeft(this.dayChangeImages[2], 97, 273);

    // Bars open over frames 1-3 and close over 34-36.
    if (this.dateCaptionFrame == 1)
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
    else if (this.dateCaptionFrame == 2)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 150, 0);
      GraphicsUtil.fillRectColor(0, 170, GraphicsUtil.screenWidth, 150, 0);
    }
    else if (this.dateCaptionFrame == 3)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
      GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
    }

    if (this.dateCaptionFrame == 8)
    {
      SoundPlayer.playSound("E44.mmf", false);
    }
    // From frame 10 one more character shows per frame, starting with 1 at frame 10. The values of
    // i and j only move the frame after which the whole string is kept, since every branch up to j
    // cuts it the same way. The ten trailing spaces keep the string at least 18 characters long,
    // so even the largest cut of 12 at frame 21 stays in range.
    if (this.dateCaptionFrame > 9)
    {
      str = new StringBuffer(String.valueOf(this.activeScript.dateYear)).append("\u5e74 ").append(this.activeScript.dateMonth).append("\u6708 ").append(this.activeScript.dateDay).append("\u65e5          ").toString();

      if ((this.activeScript.placeIndex < 10) && (this.activeScript.dateDay < 10))
      {
        i = 16;
        j = 19;
      }
      else if ((this.activeScript.placeIndex < 10) && (this.activeScript.dateDay >= 10))
      {
        i = 16;
        j = 20;
      }
      else if ((this.activeScript.placeIndex >= 10) && (this.activeScript.dateDay < 10))
      {
        i = 17;
        j = 20;
      }
      else if ((this.activeScript.placeIndex >= 10) && (this.activeScript.dateDay >= 10))
      {
        i = 17;
        j = 21;
      }
      if (this.dateCaptionFrame < 14)
        str = str.substring(0, this.dateCaptionFrame - 9);
      else if (this.dateCaptionFrame == 14)
        str = str.substring(0, this.dateCaptionFrame - 9);
      else if (this.dateCaptionFrame < i)
        str = str.substring(0, this.dateCaptionFrame - 9);
      else if (this.dateCaptionFrame == i)
        str = str.substring(0, this.dateCaptionFrame - 9);
      else if (this.dateCaptionFrame < j)
        str = str.substring(0, this.dateCaptionFrame - 9);
      else if (this.dateCaptionFrame == j)
        str = str.substring(0, this.dateCaptionFrame - 9);
      else if (this.dateCaptionFrame > j)
        str = str;
    }

    if (this.dateCaptionFrame == 34)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
      GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
    }
    else if (this.dateCaptionFrame == 35)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 150, 0);
      GraphicsUtil.fillRectColor(0, 170, GraphicsUtil.screenWidth, 150, 0);
    }
    else if (this.dateCaptionFrame == 36)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
    }
    // Text is drawn last, so it stays over the closing bars. Before frame 10 str is empty.
    GraphicsUtil.setColor(0, 0, 0);
    GraphicsUtil.drawText(str, 97, 236, 1);
  }



    // Draws the frame sprite at up to three horizontal slots around the screen centre;
    // some slots blink by briefly showing another frame when their timer runs out.
    private final void drawFrames() {
        // Any other frameLayout draws nothing and leaves all three timers untouched, so their
        // countdowns pause rather than reset.
        if (frameLayout < 1 || frameLayout > 12) {
            return;
        }
        // Entry 18 supplies the geometry all three slots share. anchorX/anchorY place the base
        // image, frameOffsetX/frameOffsetY place the frame cell inside it, and
        // frameWidth/frameHeight size one cell.
        Popup p = charParamEntries[18];
        // The three slot centres sit centerX/2 apart. With centerX 120, monsterZone is 60,
        // charZone 120 and the right slot 180. An odd centerX drops the remainder: 121 gives 61,
        // 121 and 181.
        int charZone = GraphicsUtil.screenCenterX;
        int monsterZone = GraphicsUtil.screenCenterX - (GraphicsUtil.screenCenterX / 2);

        // Every slot is drawn as base first, then frame cell. Swapping the two calls would hide
        // the frame under the base. The cell's source x is frameWidth times its column: with
        // frameWidth 16, column 3 starts at x 48. All slots share baseline y 230 whatever the
        // screen height.
        if (frameLayout == 1) {
            // This puts the base's anchor point at (zone, 230), so its top-left moves left by
            // anchorX and up by anchorY.
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // The frame lands frameOffsetX/frameOffsetY inside the base's top-left, not relative
            // to the anchor.
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // Here the left slot shows column 1 steadily. Other steps flash that same cell for
            // only one call. No timer runs in this step.
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 2) {
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            // A slot's countdown ticks only in steps where that slot shows column 6. Elsewhere it
            // keeps its value and resumes later. A timer that is already 0 or below blinks on the
            // very first call.
            int dec = blinkTimers[1] - 1;
            blinkTimers[1] = dec;
            if (dec <= 0) {
                // Column 1 is painted over column 6 without redrawing the base. Whatever column 1
                // leaves uncovered still shows column 6.
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                // Reseeding in the same call makes the flash last exactly one call. The gap to the
                // next flash varies with whatever randomBetween(30, 60) returns.
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[1] = randOff;
            }
        } else if (frameLayout == 3) {
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            // From this step on the centre slot blinks too, on its own timer 0. The two slots
            // therefore flash independently, not together.
            int dec = blinkTimers[0] - 1;
            blinkTimers[0] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    charZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[0] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec1 = blinkTimers[1] - 1;
            blinkTimers[1] = dec1;
            if (dec1 <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[1] = randOff;
            }
        } else if (frameLayout == 4) {
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = blinkTimers[0] - 1;
            blinkTimers[0] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    charZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[0] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec1 = blinkTimers[1] - 1;
            blinkTimers[1] = dec1;
            if (dec1 <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[1] = randOff;
            }
            // The right slot first appears in this step, showing column 0, which never blinks.
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                0, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 5) {
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = blinkTimers[1] - 1;
            blinkTimers[1] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[1] = randOff;
            }
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                0, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // frameWidth << 2 is frameWidth * 4, so with 16 this reads from x 64.
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 6) {
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = blinkTimers[1] - 1;
            blinkTimers[1] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[1] = randOff;
            }
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                0, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 7) {
            // From here the blinking moves to the right slot on timer 2, and the left slot
            // switches to column 7, which never blinks. Timer 1 keeps the value it last held.
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = blinkTimers[2] - 1;
            blinkTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[2] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 8) {
            // This step shows the same cells as step 7 (right column 6, left 7, centre 3) in a
            // different draw order. If the sprite is wider than centerX/2 the slots overlap and
            // the later one lies on top. Reordering the calls therefore changes the picture.
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = blinkTimers[2] - 1;
            blinkTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[2] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 9) {
            // Same cells as steps 7 and 8 again. The right slot is drawn last here, so its flash
            // lands on top of both neighbours.
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = blinkTimers[2] - 1;
            blinkTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[2] = randOff;
            }
        } else if (frameLayout == 10) {
            // The centre slot returns to column 4 as in step 5, while the right slot keeps
            // blinking on timer 2.
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = blinkTimers[2] - 1;
            blinkTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomBetween(30, 60);
                blinkTimers[2] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 11) {
            // Steps 11 and 12 run no timers, so nothing blinks and all three countdowns hold their
            // values.
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (frameLayout == 12) {
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.screenCenterX + GraphicsUtil.screenCenterX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // frameWidth << 3 is frameWidth * 8, so with 16 this reads from x 128. The strip must
            // be at least nine cells wide for this region.
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        }
    }
}
