import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
public final class GameCanvas extends Canvas implements Runnable {
	public static Secrit_II midlet;
	private GameLogic cursorSprite;
	GameScene inputHandler;
	GameResources introScene;
	private long lastFrameTime = 0L;
	private int frameDelay = 100;
	private int elapsed = 0;
	private boolean useFontLibrary = true;
	Quad progress = new Quad();
	private Image backImage;
	private Image[] cardImages2;
	private Image cgImage;
	private short cameraX;
	private short cameraY;
	int chapter;
	private int pendingChapter;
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
	/**
	 * Index into charParams of the entry shown during review.
	 */
	private int popupCursor;
	/**
	 * Two slots per row, indexed by activeScript.eventId; a slot whose id is -1 is empty.
	 */
	Slot2[][] cells;
	/**
	 * Read at offsets 250 and 500 plus the scene id to lengthen the talk and scene popups. The
	 * entry at the scene id itself decides whose talk flags get marked.
	 */
	short[] cardX;
	short[] cardY;
	/**
	 * An entry of -1 is an unseen talk. advanceStep sets it to 1 when that talk ends and leaves
	 * any other value alone.
	 */
	short[] eventFlags;
	short[] lastStats;
	private Tile[] choices;
	private Frame[] actors;
	private FrameDef[] itemDefs;
	int[] counters;
	/**
	 * 100 entries packed from index 0; -1 marks a free entry.
	 */
	int[] equipSlots;
	private short savedTimer;
	private short[] choices2;
	private GameStateBackup[] bubbles;
	private short[] bonusIds;
	short[] eventTable;
	private int currentEvent;
	/** Script commands run while the chapter is 0. */
	private StatBlock[] charParams;
	AnimRecord activeScript;
	private AnimRecord alternateScript;
	/** Script commands run in every other chapter. */
	private StatBlock[] effects;
	int animState;
	int transition;
	int animTicks;
	private int battleTimer;
	int animCount;
	/**
	 * 0 when no date caption runs, otherwise the caption frame from 1 to 36.
	 */
	private int skipCounter;
	int dayIndex;
	private Timer eventDate;
	/**
	 * Holds the script's date (dateYear, dateMonth and dateDay), which is compared against eventDate.
	 */
	private Timer rightMenu;
	private short cursorMode;
	boolean paused;
	boolean confirmed;
	private int fadeAlpha;
	private int fadeStep;
	private boolean cutscene;
	private int cutsceneStep;
	/**
	 * Selects the layout drawFrames paints. Only values 1 to 12 draw anything.
	 */
	int animStep;
	/**
	 * Blink countdowns, one per slot, counted in calls to drawFrames. Index 0 is the centre slot,
	 * 1 the left slot and 2 the right slot, so the array needs at least three entries.
	 */
	private int[] frameTimers;
	private boolean dirty;
	int nextPhase;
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
	private Image[] enemyImages;
	Image[] menuImages;
	Image[] uiImages;
	Image[] configImages;
	Image[] arrowImages;
	Image[] letterImages;
	private Image[] searchImages;
	private Image[] gemImages;
	Image[] buttonImages;
	private Image[] cardImages;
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
	private StatBlock eventCursor;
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
		cardImages2 = new Image[31];
		mainMenu = new Quad();
		itemCursor = new Quad();
		animFrame2 = 0;
		eventFlag186 = 0;
		eventFlag69 = 0;
		mapY = 0;
		actionType = 0;
		actionArg = 0;
		actionTimer = 0;
		cells = new Slot2[250][2];
		cardX = new short[750];
		cardY = new short[30];
		eventFlags = new short[250];
		lastStats = new short[250];
		choices = new Tile[5];
		actors = new Frame[5];
		itemDefs = new FrameDef[100];
		counters = new int[5];
		equipSlots = new int[100];
		choices2 = new short[2];
		bubbles = new GameStateBackup[3];
		bonusIds = new short[20];
		eventTable = new short[9];
		charParams = new StatBlock[300];
		activeScript = new AnimRecord(this);
		alternateScript = new AnimRecord(this);
		effects = new StatBlock[256];
		eventDate = new Timer(this);
		rightMenu = new Timer(this);
		frameTimers = new int[3];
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
		enemyImages = new Image[40];
		menuImages = new Image[9];
		uiImages = new Image[6];
		configImages = new Image[35];
		arrowImages = new Image[2];
		letterImages = new Image[13];
		searchImages = new Image[3];
		gemImages = new Image[7];
		buttonImages = new Image[3];
		cardImages = new Image[4];
		panelImages = new Image[8];
		albumImages = new Image[41];
		etcImages = new Image[4];
		mapImages = new Image[2];
		dayImages = new Image[5];
		itemFlags = new byte[112];
		charParamEntries = new Popup[25];
		saveData = new GameState(this);
		bonusSlots = new Slot[7];
		eventCursor = new StatBlock(this);
		GameCanvas.midlet = midlet;
		introScene = new GameResources(this);
		GraphicsUtil.game = this;
		SoundPlayer.setOwner(this);
		new Stub(this);
		cursorSprite = new GameLogic(this);
		new Grid(this);
		inputHandler = new GameScene(this);
		// Full-screen mode is set before getWidth and getHeight so the stored size is the
		// full-screen size.
		setFullScreenMode(true);
		GraphicsUtil.screenWidth = getWidth();
		GraphicsUtil.screenHeight = getHeight();
		// Integer halves round down; a 241-pixel-wide screen gives offsetX 120.
		GraphicsUtil.offsetX = GraphicsUtil.screenWidth / 2;
		GraphicsUtil.offsetY = GraphicsUtil.screenHeight / 2;
		// The back and front images are both exactly screen-sized, so screen size must be known
		// before they are created.
		GraphicsUtil.bufferGraphics = (GraphicsUtil.backImage = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight)).getGraphics();
		GraphicsUtil.screen = (GraphicsUtil.frontImage = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight)).getGraphics();
		createObjects();
		animFrame = 0;
		blinkTick = 0;
		nextPhase = -1;
		nextPlayMode = -1;
		// A value of -1 in these fields means nothing is selected yet.
		chapter = -1;
		pendingChapter = -1;
		mode = -1;
		nextMode = -1;
		inputHandler.hitEffect = -1;
		inputHandler.overlay = -1;
		overlayId = 0;
		dialogId = 0;
		busy = false;
		gameOverShown = false;
		animStep = 0;
		currentEvent = 95;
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
		if (!confirmed) {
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
			bubbles[i] = new GameStateBackup(this);
		}
		for (int i = 0; i < 300; i++) {
			charParams[i] = new StatBlock(this);
		}
		for (int i = 0; i < 256; i++) {
			effects[i] = new StatBlock(this);
		}
		for (int i = 0; i < 25; i++) {
			charParamEntries[i] = new Popup(this);
		}
	}

	/**
	 * inputDelay blocks all keys, including the counter below; keyBlockTicks blocks only
	 * handleKey, so the counter can still advance while keys are blocked.
	 */
	protected final void keyPressed(int keyCode) {
		if (transition > 0) {
			return;
		}
		// the fire key advances the counter once it has reached 20
		if (skipCounter == 20 && keyCode == -5) {
			skipCounter++;
		}
		if (animCount > 0) {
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


    public final void paint(Graphics paramGraphics) {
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
                    GameResources localGameResources = introScene;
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
                            // happens in applySceneChange near the end of this same paint.
                            localD4.game.nextMode = 3;
                            localD4.game.inputHandler.hitEffect = 1;
                            localD4.stopMusic();
                        }
                    }
                    break;
                }
                case 3:
                    // Particle styles 0, 1, 4 and 5 each have their own screen. Any other style
                    // draws nothing in this mode.
                    if (inputHandler.hitEffect == 0) {
                        inputHandler.drawMenu();
                        inputHandler.updateParticles();
                        // While lock is set, the menu and intro advance their own fade here, and
                        // the shared transition at the end of paint is skipped.
                        if (paused) {
                            inputHandler.updateFade();
                        }
                        break;
                    }
                    if (inputHandler.hitEffect == 1) {
                        inputHandler.drawIntroScene();
                        if (paused) {
                            inputHandler.updateFade();
                        }
                        break;
                    }
                    if (inputHandler.hitEffect == 4) {
                        drawGalleryPage();
                        break;
                    }

                    if (inputHandler.hitEffect == 5) {
                        paintScreen();
                        break;
                    }
                    break;
                case 4:
                    if (nextPhase == 0) {
                        // The script only advances when no wait, fade or scroll is active and the
                        // current sub-screen is in one of the listed idle states. Any other
                        // sub-screen state freezes the script while its own UI is shown.
                        if ((busyTicks == 0) && (transition == 0) && (animCount == 0) && ((chapter == 0) || ((chapter == 2) && (itemCursor.y2 == 1)) || (chapter == 4) || (chapter == 5) || ((chapter == 6) && ((mainMenu.y2 == 0) || (mainMenu.y2 == 2) || (mainMenu.y2 == 3))) || ((chapter == 3) && (itemCursor.y2 == 2)) || ((chapter == 8) && (mainMenu.y2 == 1)) || ((chapter == 7) && (itemCursor.y2 == 3)))) {
                            runScript();
                        }
                        drawScene();
                        if (chapter == 1) {
                            drawItemBar();
                        } else if (chapter == 2) {
                            GameCanvas localC23 = this;
                            if (itemCursor.y2 == 0) {
                                GraphicsUtil.drawImageTopLeft(localC23.searchImages[0], 0, 30);
                                // The cursor sits on a 4-column grid with 60-pixel columns and
                                // 66-pixel rows. For example, x1 = 5 gives column 1, row 1, so the
                                // position is (58, 93). x2 / 2 picks frame 1 for x2 = 0 or 1 and
                                // frame 2 for x2 = 2 or 3.
                                GraphicsUtil.drawImageAt(localC23.searchImages[1 + localC23.itemCursor.x2 / 2], -2 + localC23.itemCursor.x1 % 4 * 60, 27 + localC23.itemCursor.x1 / 4 * 66);
                                GraphicsUtil.setColor(255, 0, 255);
                                GraphicsUtil.drawText("请指定要查看的位置。", 240 / 2, 12 + 250, 2);
                            }
                            // x2 cycles 0 to 3 on every frame of this sub-screen, even while the
                            // cursor frame is not drawn.
                            localC23.itemCursor.x2 += 1;
                            if (localC23.itemCursor.x2 > 3) {
                                localC23.itemCursor.x2 = 0;
                            }
                        } else if (chapter == 3) {
                            GameCanvas localC24 = this;
                            // x2 == 0x63 draws nothing here. Values 0x5a to 0x61 show the soul
                            // overlay with its status text. Any other value, including 0x62, shows
                            // the inventory view.
                            if (itemCursor.x2 != 0x63) {
                                if ((localC24.itemCursor.x2 >= 0x5a) && (localC24.itemCursor.x2 < 0x62)) {
                                    GraphicsUtil.drawImageAt(localC24.etcImages[0], 33, 57);
                                    if ((localC24.itemCursor.x2 == 0x60) || (localC24.itemCursor.x2 == 0x5e)) {
                                        GraphicsUtil.fillRectColor(0, 30, 240, 10 * 5, 0);
                                        GraphicsUtil.fillRectColor(0, 180, 240, 10 * 5, 0);
                                    } else if (localC24.itemCursor.x2 == 0x5f) {
                                        GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
                                    }
                                    if (localC24.itemCursor.x2 == 0x5d) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("已保存到相册。", 240 / 2, 12 + 250, 2);
                                        // ind cycles 0 to 7. ind % 4 < 2 alternates the arrow
                                        // between x 227 and 225 every two frames, a 2-pixel
                                        // wobble.
                                        if (localC24.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(localC24.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(localC24.uiImages[2], 225, 250 + 10);
                                        }
                                        localC24.blinkTick += 1;
                                        if (localC24.blinkTick > 7) {
                                            localC24.blinkTick = 0;
                                        }
                                    } else if (localC24.itemCursor.x2 == 0x5c) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("相册没有多余空间。", 240 / 2, 12 + 250, 2);
                                        if (localC24.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(localC24.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(localC24.uiImages[2], 225, 250 + 10);
                                        }
                                        localC24.blinkTick += 1;
                                        if (localC24.blinkTick > 7) {
                                            localC24.blinkTick = 0;
                                        }
                                    } else if (localC24.itemCursor.x2 == 0x5b) {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        GraphicsUtil.drawText("没有胶卷。", 240 / 2, 12 + 250, 2);
                                        if (localC24.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(localC24.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(localC24.uiImages[2], 225, 250 + 10);
                                        }
                                        localC24.blinkTick += 1;
                                        if (localC24.blinkTick > 7) {
                                            localC24.blinkTick = 0;
                                        }
                                    } else {
                                        GraphicsUtil.setColor(255, 0, 255);
                                        // The film count is always shown against a fixed total of
                                        // 10.
                                        GraphicsUtil.drawText(new StringBuffer("剩余胶卷： ").append(localC24.saveData.ammo).append(" / ").append(10).toString(), 240 / 2, 12 + 250, 2);
                                    }
                                } else {
                                    GraphicsUtil.drawImageTopLeft(localC24.menuImages[4], 5, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(localC24.menuImages[4], 24 + 20, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(localC24.menuImages[4], 38 + 120, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(localC24.menuImages[4], 24 + 173, 40 + 81);
                                    GraphicsUtil.drawImageTopLeft(localC24.menuImages[2], -19 + 158, 40 + 7);
                                    GraphicsUtil.drawImageTopLeft(localC24.menuImages[3], 157, 40 + -4);
                                    GraphicsUtil.drawImageTopLeft(localC24.menuImages[5], 83, 102);
                                    // A negative x2 offsets the left arrow and a positive one the
                                    // right arrow, each by 2 pixels. A negative value counts -1,
                                    // -2 and resets at -3. A positive value counts 1, 2 and resets
                                    // at 3. Zero leaves both arrows at rest.
                                    if (localC24.itemCursor.x2 < 0) {
                                        GraphicsUtil.drawImageTopLeft(localC24.menuImages[8], 50, 187);
                                    } else {
                                        GraphicsUtil.drawImageTopLeft(localC24.menuImages[8], 52, 187);
                                    }
                                    if (localC24.itemCursor.x2 > 0) {
                                        GraphicsUtil.drawImageFull(173, 187, localC24.menuImages[8], 1, 0, 0, 0);
                                    } else {
                                        GraphicsUtil.drawImageFull(171, 187, localC24.menuImages[8], 1, 0, 0, 0);
                                    }
                                    if (localC24.itemCursor.x2 < 0) {
                                        localC24.itemCursor.x2 -= 1;
                                        if (localC24.itemCursor.x2 < -2) {
                                            localC24.itemCursor.x2 = 0;
                                        }
                                    } else if ((localC24.itemCursor.x2 > 0) && (localC24.itemCursor.x2 != 0x63)) {
                                        localC24.itemCursor.x2 += 1;
                                        if (localC24.itemCursor.x2 > 2) {
                                            localC24.itemCursor.x2 = 0;
                                        }
                                    }
                                    GraphicsUtil.setColor(255, 0, 255);
                                    // itemIndex[0] == -1 marks an empty inventory. Entries past
                                    // the last item are negative, which is what the checks on x1 +
                                    // 1 and x1 + 2 rely on, so itemIndex must have at least x1 + 3
                                    // entries.
                                    if (localC24.equipSlots[0] == -1) {
                                        GraphicsUtil.drawImageTopLeft(localC24.menuImages[6], 48 + 24, 47 + 136);
                                        GraphicsUtil.drawText("没有获得的物品。", 240 / 2, 12 + 250, 2);
                                    } else {
                                        // Up to two neighbouring items are drawn on each side of
                                        // the selected one. The x1 guards keep the left-hand
                                        // indices from going below zero.
                                        if (localC24.itemCursor.x1 >= 2) {
                                            GraphicsUtil.drawImageTopLeft(localC24.enemyImages[localC24.itemDefs[localC24.equipSlots[localC24.itemCursor.x1 - 2]].iconIndex], 2 + 5, 40 + 83);
                                        }
                                        if (localC24.itemCursor.x1 > 0) {
                                            GraphicsUtil.drawImageTopLeft(localC24.enemyImages[localC24.itemDefs[localC24.equipSlots[localC24.itemCursor.x1 - 1]].iconIndex], 30 + 16, 40 + 83);
                                        }
                                        if (localC24.equipSlots[localC24.itemCursor.x1 + 1] >= 0) {
                                            GraphicsUtil.drawImageTopLeft(localC24.enemyImages[localC24.itemDefs[localC24.equipSlots[localC24.itemCursor.x1 + 1]].iconIndex], 160, 40 + 83);
                                        }
                                        if (localC24.equipSlots[localC24.itemCursor.x1 + 2] >= 0) {
                                            GraphicsUtil.drawImageTopLeft(localC24.enemyImages[localC24.itemDefs[localC24.equipSlots[localC24.itemCursor.x1 + 2]].iconIndex], 194 + 5, 40 + 83);
                                        }
                                        if (localC24.itemCursor.y2 == 0) {
                                            GraphicsUtil.setColor(0, 0, 0);
                                            GraphicsUtil.drawImageTopLeft(localC24.menuImages[6], 48 + 24, 47 + 136);
                                            GraphicsUtil.drawText(localC24.itemDefs[localC24.equipSlots[localC24.itemCursor.x1]].name, 240 / 2, 142 + 50, 2);
                                            GraphicsUtil.setColor(255, 0, 255);
                                            GraphicsUtil.drawText("请选择物品。", 240 / 2, 12 + 250, 2);
                                        } else if ((localC24.itemCursor.y2 == 1) || (localC24.itemCursor.y2 == 2)) {
                                            GraphicsUtil.drawImageWithAlpha(localC24.menuImages[1], 0, 98, 17);
                                            GraphicsUtil.setColor(0, 0, 0);
                                            GraphicsUtil.drawImageTopLeft(localC24.menuImages[7], 45 + 27, 47 + 136);
                                            GraphicsUtil.drawText("调查", 18 + 77, 192, 2);
                                            GraphicsUtil.drawImageTopLeft(localC24.menuImages[7], 45 + 75, 47 + 136);
                                            GraphicsUtil.drawText("使用", 143, 192, 2);
                                            GraphicsUtil.setColor(255, 0, 255);
                                            // In state 1 only the button chosen by y1 is tinted
                                            // (y1 0 tints the right one). In state 2 the block
                                            // below also tints the other button, so both end up
                                            // tinted.
                                            if (localC24.itemCursor.y1 == 0) {
                                                GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC24.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            } else if (localC24.itemCursor.y1 == 1) {
                                                GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC24.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            }
                                            if (localC24.itemCursor.y2 == 1) {
                                                GraphicsUtil.drawText(localC24.itemDefs[localC24.equipSlots[localC24.itemCursor.x1]].name, 240 / 2, 12 + 250, 2);
                                            } else if (localC24.itemCursor.y1 == 0) {
                                                GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC24.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            } else if (localC24.itemCursor.y1 == 1) {
                                                GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC24.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                            }
                                        }
                                        GraphicsUtil.drawImageTopLeft(localC24.menuImages[5], 38 + 45, 62 + 40);
                                        // The centre item is drawn from isItSecure, while the side
                                        // items come from theyDidIt. Both are indexed by the
                                        // item's iconIndex.
                                        GraphicsUtil.drawImageTopLeft(localC24.itemIcons[localC24.itemDefs[localC24.equipSlots[localC24.itemCursor.x1]].iconIndex], 40 + 45, 64 + 40);
                                    }
                                }
                            }
                        } else if ((chapter == 6) && (mainMenu.y2 == 1)) {
                            drawSkillBar();
                        } else if ((chapter == 7) && ((itemCursor.y2 < 3) || (itemCursor.y2 == 4))) {
                            GameCanvas localC2 = this;
                            // Index 0 is empty so that savedWeekday values 1 to 7 map directly to weekday
                            // names.
                            String[] arrayOfString1 = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
                            // Location names are indexed by bubbles[1].savedPlace, the same value that
                            // selects the thumbnail albumImages[3 + savedPlace]. The two must stay in step.
                            String[] arrayOfString2 = {"卧室", "书房", "居室", "住宅区", "住宅区", "繁华街", "繁华街", "樱花公园", "樱花公园", "游戏大厅", "公交车站", "公交车站", "正道大学", "摄影社", "工作室", "胜华女高", "名胜高校", "教室", "教务室", "走廊", "保健室", "名门学院", "教室", "图书馆", "图书馆", "阅览室", "海边", "郊外", "盛意综合医院", "病房", "画廊", "教会", "平民区", "警察局", "咖啡厅"};
                            GraphicsUtil.drawImageTopLeft(localC2.albumImages[0], 0, 30);
                            GraphicsUtil.drawImageWithAlpha(localC2.menuImages[1], 0, 98, 17);
                            GraphicsUtil.drawImageRegion(19, 107, localC2.albumImages[1], 0, 0, 54, 63);
                            GraphicsUtil.drawImageRegion(167, 107, localC2.albumImages[1], 0, 0, 54, 63);
                            GraphicsUtil.drawImageTopLeft(localC2.menuImages[2], 158 - 19, 47);
                            GraphicsUtil.drawImageTopLeft(localC2.albumImages[2], 167 + 1, 36);
                            GraphicsUtil.drawImageTopLeft(localC2.albumImages[1], 38 + 55, 62 + 40);
                            if (localC2.itemCursor.x2 < 0) {
                                GraphicsUtil.drawImageTopLeft(localC2.menuImages[8], 50, 187);
                            } else {
                                GraphicsUtil.drawImageTopLeft(localC2.menuImages[8], 52, 187);
                            }
                            if (localC2.itemCursor.x2 > 0) {
                                GraphicsUtil.drawImageFull(173, 187, localC2.menuImages[8], 1, 0, 0, 0);
                            } else {
                                GraphicsUtil.drawImageFull(171, 187, localC2.menuImages[8], 1, 0, 0, 0);
                            }
                            if (localC2.itemCursor.x2 < 0) {
                                localC2.itemCursor.x2 -= 1;
                                if (localC2.itemCursor.x2 < -2) {
                                    localC2.itemCursor.x2 = 0;
                                }
                            } else if (localC2.itemCursor.x2 > 0) {
                                localC2.itemCursor.x2 += 1;
                                if (localC2.itemCursor.x2 > 2) {
                                    localC2.itemCursor.x2 = 0;
                                }
                            }
                            // A negative savedEventId leaves that photo slot empty. posY 0 draws the
                            // thumbnail plainly, and posY 1 draws it through drawImageFull with
                            // argument 9. Other posY values draw nothing.
                            if (localC2.bubbles[0].savedEventId >= 0) {
                                if (localC2.bubbles[0].posY == 0) {
                                    GraphicsUtil.drawImageTopLeft(localC2.albumImages[3 + localC2.bubbles[0].savedPlace], 12 + 12, 40 + 72);
                                } else if (localC2.bubbles[0].posY == 1) {
                                    GraphicsUtil.drawImageFull(12 + 12, 40 + 72, localC2.albumImages[3 + localC2.bubbles[0].savedPlace], 0, 0, 0, 9);
                                }
                            }
                            if (localC2.bubbles[1].savedEventId >= 0) {
                                if (localC2.bubbles[1].posY == 0) {
                                    GraphicsUtil.drawImageTopLeft(localC2.albumImages[3 + localC2.bubbles[1].savedPlace], 86 + 12, 45 + 62);
                                } else if (localC2.bubbles[1].posY == 1) {
                                    GraphicsUtil.drawImageFull(86 + 12, 45 + 62, localC2.albumImages[3 + localC2.bubbles[1].savedPlace], 0, 0, 0, 9);
                                }
                            }
                            if (localC2.bubbles[2].savedEventId >= 0) {
                                if (localC2.bubbles[2].posY == 0) {
                                    GraphicsUtil.drawImageTopLeft(localC2.albumImages[3 + localC2.bubbles[2].savedPlace], 172, 40 + 72);
                                } else if (localC2.bubbles[2].posY == 1) {
                                    GraphicsUtil.drawImageFull(172, 40 + 72, localC2.albumImages[3 + localC2.bubbles[2].savedPlace], 0, 0, 0, 9);
                                }
                            }
                            if (localC2.itemCursor.y2 == 0) {
                                GraphicsUtil.setColor(0, 0, 0);
                                GraphicsUtil.drawImageTopLeft(localC2.menuImages[6], 48 + 24, 47 + 136);
                                int k2;
                                // The page total shown is 20 when saveData.state is 1 and 10 otherwise.
                                if (localC2.saveData.state == 1) {
                                    k2 = 10 * 2;
                                } else {
                                    k2 = 10;
                                }
                                GraphicsUtil.drawText(new StringBuffer(String.valueOf(localC2.itemCursor.x1 + 1)).append(" / ").append(k2).toString(), 240 / 2, 192, 2);
                                GraphicsUtil.setColor(255, 0, 255);
                                GraphicsUtil.drawText("请选择相片", 240 / 2, 12 + 250, 2);
                                GraphicsUtil.setColor(0, 0, 0);
                            } else if ((localC2.itemCursor.y2 == 1) || (localC2.itemCursor.y2 == 2) || (localC2.itemCursor.y2 == 4)) {
                                GraphicsUtil.drawImageWithAlpha(localC2.menuImages[1], 0, 98, 17);
                                GraphicsUtil.drawImageTopLeft(localC2.albumImages[1], 86 + 7, 45 + 57);
                                if (localC2.bubbles[1].posY == 0) {
                                    GraphicsUtil.drawImageTopLeft(localC2.albumImages[3 + localC2.bubbles[1].savedPlace], 86 + 12, 45 + 62);
                                } else if (localC2.bubbles[1].posY == 1) {
                                    GraphicsUtil.drawImageFull(86 + 12, 45 + 62, localC2.albumImages[3 + localC2.bubbles[1].savedPlace], 0, 0, 0, 9);
                                }
                                GraphicsUtil.setColor(0, 0, 0);
                                GraphicsUtil.drawImageTopLeft(localC2.menuImages[7], 45 + 27, 47 + 136);
                                GraphicsUtil.drawText("使用", 18 + 77, 192, 2);
                                GraphicsUtil.drawImageTopLeft(localC2.menuImages[7], 45 + 75, 47 + 136);
                                GraphicsUtil.drawText("删除", 143, 192, 2);
                                GraphicsUtil.setColor(255, 0, 255);
                                if (localC2.itemCursor.y1 == 0) {
                                    GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC2.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                } else if (localC2.itemCursor.y1 == 1) {
                                    GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC2.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                }
                                if (localC2.itemCursor.y2 == 1) {
                                    // The date line reads savedYear, savedMonth, savedDay, the
                                    // weekday name of savedWeekday and the place name of savedPlace.
                                    GraphicsUtil.drawText(new StringBuffer(String.valueOf(localC2.bubbles[1].savedYear)).append("年 ").append(localC2.bubbles[1].savedMonth).append("月 ").append(localC2.bubbles[1].savedDay).append("日 ").append(arrayOfString1[localC2.bubbles[1].savedWeekday]).append(" ").append(arrayOfString2[localC2.bubbles[1].savedPlace]).toString(), 240 / 2, 12 + 242, 2);
                                    int m = localC2.bubbles[1].savedHour;
                                    int n = localC2.bubbles[1].savedMinute;
                                    int i1 = localC2.bubbles[1].savedSecond;
                                    // savedHour, savedMinute and savedSecond are shown as three colon-separated
                                    // numbers.
                                    GraphicsUtil.drawText(new StringBuffer(String.valueOf(m)).append(" : ").append(n).append(" : ").append(i1).toString(), 240 / 2, 12 + 268, 2);
                                } else {
                                    if (localC2.itemCursor.y1 == 0) {
                                        GraphicsUtil.drawTintedRegion(45 + 27, 47 + 136, localC2.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                    } else if (localC2.itemCursor.y1 == 1) {
                                        GraphicsUtil.drawTintedRegion(45 + 75, 47 + 136, localC2.menuImages[1], 0, 0, 46, 29, 0, 0, 17, 0);
                                    }
                                    if (localC2.itemCursor.y2 == 4) {
                                        GraphicsUtil.drawText("没有保存的游戏。", 240 / 2, 12 + 250, 2);
                                        if (localC2.blinkTick % 4 < 2) {
                                            GraphicsUtil.drawImageTopLeft(localC2.uiImages[2], 227, 250 + 10);
                                        } else {
                                            GraphicsUtil.drawImageTopLeft(localC2.uiImages[2], 225, 250 + 10);
                                        }
                                        localC2.blinkTick += 1;
                                        if (localC2.blinkTick > 7) {
                                            localC2.blinkTick = 0;
                                        }
                                    }
                                }
                                GraphicsUtil.setColor(0, 0, 0);
                            }
                        } else if (chapter == 8) {
                            drawMenu();
                        }
                        if (actionTimer2 > 0) {
                            drawChoiceList();
                        }
                        if (gameOverShown) {
                            drawEffectList();
                        }
                        break;
                    }
                    // Only play mode 7 is drawn here. Modes 8 and 9, which the transition can
                    // select, draw nothing in this method.
                    if (nextPhase == 7) {
                        cursorSprite.update();
                        cursorSprite.render();
                    }
                    break;
                case 7:
                    inputHandler.drawCredits();
                    break;
                default:
                    break;
            }
            // crt and scroll are narrowed to short, so values outside the short range wrap before
            // drawScene(short, short) sees them.
            if (animCount > 0) {
                drawScene((short) battleTimer, (short) animCount);
            }
            if (overlayId > 0) {
                inputHandler.drawState();
            }
            if (dialogId > 0) {
                GameScene localGameScene = inputHandler;
                String[] arrayOfString3 = {"第二个秘密", "早晨上学路", "那天的记忆", "自己的时间", "停止的世界",
                        "希云的故事", "晓夏的故事", "采芯的故事", "雪琳的故事", "艾琳的故事", "诗妍的故事",
                        "家庭相片", "痛苦的回忆", "第一次约会", "最好的朋友", "千钧一发", "永远的离别", "喜剧表演",
                        "下雨天", "履行约定", "快乐的结局", "悲伤结局", "采芯的歌", "次回"};
                GraphicsUtil.drawImageTopLeft(localGameScene.canvas.popupImages[1], 32, 85);
                // Prompts 14, 16 and 25 omit the blinking icon. For the others, blinkFrame * 27
                // picks a 27-pixel-wide frame from mask[57].
                if (dialogId != 14 && dialogId != 16 && dialogId != 25) {
                    GraphicsUtil.drawImageRegion(107, 96, localGameScene.canvas.popupImages[57], 0 + localGameScene.fxStyle * 27, 0, 27, 27);
                }
                GraphicsUtil.setColor(0, 0, 0);
                switch (dialogId) {
                    case 1:
                        GraphicsUtil.drawText("返回主菜单", GraphicsUtil.offsetX, 130, 2);
                        GraphicsUtil.drawText("是否保存游", GraphicsUtil.offsetX, 146, 2);
                        GraphicsUtil.drawText("戏进度?", GraphicsUtil.offsetX, 162, 2);
                        break;
                    case 13:
                        GraphicsUtil.drawText("保存完毕", GraphicsUtil.offsetX, 162, 2);
                        break;
                    case 21:
                        GraphicsUtil.drawText("无法在现有状态下", GraphicsUtil.offsetX, 146, 2);
                        GraphicsUtil.drawText("进行保存", GraphicsUtil.offsetX, 162, 2);
                        break;
                    case 28:
                        GraphicsUtil.drawText("内容中有分支", GraphicsUtil.offsetX, 146, 2);
                        GraphicsUtil.drawText("无法直接跳过", GraphicsUtil.offsetX, 162, 2);
                        break;
                    case 29:
                        GraphicsUtil.drawText("是否要删除", GraphicsUtil.offsetX, 146, 2);
                        GraphicsUtil.drawText("已选择照片?", GraphicsUtil.offsetX, 162, 2);
                        break;
                    default:
                        break;
                }
                // Only prompts 1, 10, 14, 16, 25 and 29 get the yes/no line, with the current
                // choice in angle brackets.
                if (dialogId != 51 && (dialogId == 1 || dialogId == 10 || dialogId == 14 || dialogId == 16 || dialogId == 25 || dialogId == 29)) {
                    if (localGameScene.active) {
                        GraphicsUtil.drawText("<是> / 否", GraphicsUtil.offsetX, 194, 2);
                    } else {
                        GraphicsUtil.drawText("是 / <否>", GraphicsUtil.offsetX, 194, 2);
                    }
                }
                // blinkFrame toggles between 0 and 1 once per paint while a prompt is open. Any
                // other value is left unchanged.
                if (inputHandler.fxStyle == 0) {
                    inputHandler.fxStyle = 1;
                } else if (inputHandler.fxStyle == 1) {
                    inputHandler.fxStyle = 0;
                }
            }
            GameScene localGameScene2 = inputHandler;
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
                        // shout[0] is a strip of 65x12 labels spaced 13 pixels apart, so a source
                        // y of 13 * k selects label k. For example, 13 is the second label and 39
                        // the fourth.
                        GraphicsUtil.drawImageRegion(155, 215, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                        break;
                    default:
                        break;
                }
            } else if (overlayId > 0) {
                // Messages 3, 4, 8 and 15 show no soft-key label.
                if (overlayId != 15 && overlayId != 3 && overlayId != 8 && overlayId != 4) {
                    GraphicsUtil.drawImageRegion(155, 236, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                }
            } else if (localGameScene2.canvas.mode == 3) {
                switch (localGameScene2.hitEffect) {
                    case 4:
                        // Which left label is shown, and where, depends on whether trophies.y2 is
                        // non-negative.
                        if (localGameScene2.canvas.progress.y2 >= 0) {
                            GraphicsUtil.drawImageRegion(5, 300, localGameScene2.canvas.buttonImages[0], 0, 117, 65, 12);
                        } else {
                            GraphicsUtil.drawImageRegion(-16, 300, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                        }
                        GraphicsUtil.drawImageRegion(92, 300, localGameScene2.canvas.buttonImages[0], 0, 130, 65, 12);
                        GraphicsUtil.drawImageRegion(185, 300, localGameScene2.canvas.buttonImages[0], 0, 104, 65, 12);
                        break;
                    case 5:
                        if (localGameScene2.canvas.progress.y2 == 0) {
                            GraphicsUtil.drawImageRegion(-16, 300, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                            GraphicsUtil.drawImageRegion(185, 300, localGameScene2.canvas.buttonImages[0], 0, 26, 65, 12);
                            break;
                        }
                        if (localGameScene2.canvas.progress.y2 == 1) {
                            GraphicsUtil.drawImageRegion(87, 303, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                        }
                        break;
                    default:
                        break;
                }
            } else if (localGameScene2.canvas.mode == 4) {
                switch (localGameScene2.canvas.nextPhase) {
                    case 0:
                        if (localGameScene2.canvas.animCount <= 0) {
                            if (localGameScene2.canvas.chapter == 0) {
                                if (localGameScene2.canvas.busyTicks == 0) {
                                    GraphicsUtil.drawImageRegion(-18, 304, localGameScene2.canvas.buttonImages[0], 0, 39, 65, 12);
                                    GraphicsUtil.drawImageRegion(51, 304, localGameScene2.canvas.buttonImages[0], 0, 52, 65, 12);
                                    GraphicsUtil.drawImageRegion(128, 304, localGameScene2.canvas.buttonImages[0], 0, 65, 65, 12);
                                    GraphicsUtil.drawImageRegion(185, 304, localGameScene2.canvas.buttonImages[0], 0, 0, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(51, 304, localGameScene2.canvas.buttonImages[0], 0, 52, 65, 12);
                                GraphicsUtil.drawImageRegion(193, 304, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                                GraphicsUtil.drawImageRegion(128, 304, localGameScene2.canvas.buttonImages[0], 0, 65, 65, 12);
                                break;
                            }
                            if (localGameScene2.canvas.chapter == 1) {
                                if (localGameScene2.canvas.actionTimer2 > 0) {
                                    GraphicsUtil.drawImageRegion(193, 303, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(-18, 303, localGameScene2.canvas.buttonImages[0], 0, 39, 65, 12);
                                break;
                            }
                            if (localGameScene2.canvas.chapter == 2) {
                                if (localGameScene2.canvas.itemCursor.y2 == 0) {
                                    GraphicsUtil.drawImageRegion(193, 303, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                                    break;
                                }
                                GraphicsUtil.drawImageRegion(128, 303, localGameScene2.canvas.buttonImages[0], 0, 65, 65, 12);
                                break;
                            }
                            // Sub-screens 4 and 5 share the labels drawn after this block.
                            if (localGameScene2.canvas.chapter != 4 && localGameScene2.canvas.chapter != 5) {
                                if (localGameScene2.canvas.chapter == 3) {
                                    if (localGameScene2.canvas.itemCursor.y2 <= 1) {
                                        GraphicsUtil.drawImageRegion(193, 303, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                                        break;
                                    }
                                    // x2 == 97 hides the right-hand label.
                                    if (localGameScene2.canvas.itemCursor.x2 != 97) {
                                        GraphicsUtil.drawImageRegion(128, 303, localGameScene2.canvas.buttonImages[0], 0, 65, 65, 12);
                                    }
                                    break;
                                }
                                if (localGameScene2.canvas.chapter == 6) {
                                    if (localGameScene2.canvas.mainMenu.y2 == 1) {
                                        if (localGameScene2.canvas.actionTimer2 > 0) {
                                            GraphicsUtil.drawImageRegion(193, 303, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                                            break;
                                        }
                                        GraphicsUtil.drawImageRegion(-18, 303, localGameScene2.canvas.buttonImages[0], 0, 39, 65, 12);
                                        break;
                                    }
                                    GraphicsUtil.drawImageRegion(128, 303, localGameScene2.canvas.buttonImages[0], 0, 65, 65, 12);
                                    break;
                                }
                                if (localGameScene2.canvas.chapter == 7) {
                                    if (localGameScene2.canvas.itemCursor.y2 != 0 && localGameScene2.canvas.itemCursor.y2 != 1 && localGameScene2.canvas.itemCursor.y2 != 2) {
                                        GraphicsUtil.drawImageRegion(128, 303, localGameScene2.canvas.buttonImages[0], 0, 65, 65, 12);
                                        break;
                                    }
                                    GraphicsUtil.drawImageRegion(193, 303, localGameScene2.canvas.buttonImages[0], 0, 13, 65, 12);
                                    break;
                                }
                                if (localGameScene2.canvas.chapter == 8) {
                                    GraphicsUtil.drawImageRegion(184, 303, localGameScene2.canvas.buttonImages[0], 0, 91, 65, 12);
                                }
                                break;
                            }
                            GraphicsUtil.drawImageRegion(128, 303, localGameScene2.canvas.buttonImages[0], 0, 65, 65, 12);
                            // The left label is hidden while a popup is shown. Sub-screen 5 adds a
                            // confirm label only when confirmEnabled is set.
                            if (!localGameScene2.canvas.gameOverShown) {
                                GraphicsUtil.drawImageRegion(-18, 303, localGameScene2.canvas.buttonImages[0], 0, 39, 65, 12);
                            }
                            if (localGameScene2.canvas.chapter == 5 && localGameScene2.canvas.confirmed) {
                                GraphicsUtil.drawImageRegion(185, 303, localGameScene2.canvas.buttonImages[0], 0, 0, 65, 12);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // fade out, switch to the pending screen, then fade back in
            if (transition > 0 && !paused) {
                GameCanvas localC25 = this;
                GraphicsUtil.fillAlphaBar(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, localC25.animState);
                if (localC25.transition == 1) {
                    localC25.animState -= 2;
                    if (localC25.animState < 2) {
                        localC25.transition = 2;
                        // Only odd bg values start a transition. Any other value switches phase
                        // without changing the mode.
                        switch (localC25.animTicks) {
                            case 1:
                                localC25.nextMode = 4;
                                localC25.nextPlayMode = 0;
                                // The previous sub-screen is restored only when intro music was
                                // looping. Otherwise play resumes at sub-screen 0.
                                if (!localC25.busy) {
                                    localC25.pendingChapter = 0;
                                    break;
                                }
                                localC25.pendingChapter = localC25.chapter;
                                break;
                            case 3:
                                localC25.nextMode = 3;
                                localC25.inputHandler.overlay = 4;
                                if (localC25.inputHandler.hitEffect == 4) {
                                    localC25.settings.soundVolume = 3;
                                }
                                break;
                            case 5:
                                localC25.nextMode = 3;
                                localC25.inputHandler.overlay = 5;
                                break;
                            case 9:
                                if (localC25.animCount > 0) {
                                    localC25.animCount = 0;
                                }
                                localC25.nextMode = 3;
                                localC25.inputHandler.overlay = 0;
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
                } else if (localC25.transition == 2) {
                    localC25.animState += 2;
                    if (localC25.animState > 30) {
                        localC25.transition = 0;
                        // The music restart for bg 1 waits until the fade-in finishes, then clears
                        // the flag so it plays once per transition.
                        if (localC25.animTicks == 1 && localC25.busy) {
                            if (SoundPlayer.looping) {
                                SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                            }
                            localC25.busy = false;
                        }
                    }
                }
            }
            // applySceneChange runs after all drawing, so a mode requested during this frame first
            // draws on the next paint.
            if (nextMode >= 0) {
                applySceneChange();
            }
            // The short-circuit decrements delay only while state is 2 and delay is positive. The
            // track restarts on the frame the counter reaches exactly zero.
            if (SoundPlayer.mode == 2 && SoundPlayer.counter > 0 && --SoundPlayer.counter == 0) {
                SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
            }
            // Mode 1 draws straight onto the given Graphics rather than into GraphicsUtil.buffer,
            // so it returns here; blitting the buffer would paint over the title screen.
            if (mode == 1) {
                return;
            }
            paramGraphics.drawImage(GraphicsUtil.frontImage, 0, 0, 0);
        } catch (Exception localException) {
            localException.printStackTrace();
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
					System.out.println("g_itemSlot[" + i + "] ====================" + equipSlots[i]);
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
				if (inputHandler.flag) {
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
			GameScene scene = inputHandler;
			switch (dialogId) {
			default:
				break;

			// Three options in 0..2 that wrap at both ends. Options 0 and 2 both open overlay 20,
			// option 2 also clears valueE and writes the config, and option 1 only closes the
			// dialog.
			case 51:
				if (key == KEY_LEFT) {
					scene.configState.x1--;
					if (scene.configState.x1 < 0)
						scene.configState.x1 = 2;
				} else if (key == KEY_RIGHT) {
					scene.configState.x1++;
					if (scene.configState.x1 > 2)
						scene.configState.x1 = 0;
				} else if (key == KEY_FIRE) {
					scene.canvas.showDialog(0);
					if (scene.configState.x1 == 0) {
						overlayId = 20;
						scene.btnState.x2 = 1;
						SoundPlayer.playSound("E04.mmf", false);
					} else if (scene.configState.x1 == 2) {
						overlayId = 20;
						scene.btnState.x2 = 1;
						SoundPlayer.playSound("E04.mmf", false);
						scene.canvas.settings.valueE = 0;
						scene.canvas.saveConfig();
					}
				} else if (key == KEY_SOFT2) {
					scene.canvas.showDialog(0);
				}
				break;

			case 1:
				if (key == KEY_FIRE) {
					scene.canvas.transition = 1;
					scene.canvas.animState = 31;
					scene.canvas.animTicks = 9;
					if (scene.active) {
						scene.canvas.saveGame(99);
						return;
					}
				} else if (key == KEY_SOFT2) {
					scene.canvas.showDialog(0);
					return;
				} else if (key == KEY_LEFT || key == KEY_RIGHT) {
					// Left and right flip between the two answers of a yes/no prompt.
					scene.active = !scene.active;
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
					if ((dialogId == 13 && scene.canvas.actionTimer2 == 0 && overlayId == 0
							|| dialogId == 28 || dialogId == 37) && SoundPlayer.looping) {
						SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
					}
					// In mode 3 the scene handles the close as a right soft key press; otherwise
					// the overlay is shut.
					if (dialogId == 49 || dialogId == 50) {
						if (scene.canvas.mode == 3) {
							scene.handleKey(KEY_SOFT2);
						} else {
							scene.canvas.showOverlay(0);
						}
					}
					if (dialogId == 48) {
						SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
					}
					// Dialog 24 returns before the dialog is closed and asks for mode 3 instead.
					if (dialogId == 24) {
						scene.canvas.nextMode = 3;
						scene.hitEffect = 0;
						return;
					}
					scene.canvas.showDialog(0);
				}
				break;

			// Yes/no dialogs: fire acts only when "yes" (scene.active) is chosen.
			case 10:
			case 14:
			case 16:
			case 25:
			case 29:
				if (key == KEY_FIRE && scene.active) {
					if (dialogId == 14) {
						// costs 500 points
						if (scene.canvas.saveData.score >= 500) {
							scene.canvas.saveData.score -= 500;
							scene.canvas.saveData.keys[scene.btnState.y1] = 1;
							// The purchase is written to the progress record before the follow-up
							// dialog 26 is shown.
							scene.canvas.saveProgress();
							GraphicsUtil.releaseImages(scene.canvas.uiImages);
							dialogId = 26;
							SoundPlayer.playSound("E06.mmf", false);
						} else {
							scene.canvas.showDialog(15);
							GraphicsUtil.releaseImages(scene.canvas.uiImages);
						}
						return;
					}
					if (dialogId == 16) {
						if (scene.canvas.saveData.score < 200) {
							scene.canvas.showDialog(17);
							GraphicsUtil.releaseImages(scene.canvas.uiImages);
							return;
						}
						break;
					}
					if (dialogId == 25) {
						scene.canvas.saveProgress();
						scene.canvas.saveGame(98);
						scene.canvas.transition = 1;
						// Each menu row adds two ticks: row 2 gives 11 + 4 = 15.
						scene.canvas.animTicks = 11 + (scene.canvas.mainMenu.x1 << 1);
						scene.canvas.animState = 31;
						scene.canvas.busy = true;
						return;
					}
					if (dialogId == 29) {
						// delete the selected save slot and reload the three shown slots
						String s = (new StringBuffer("Secret2_")).append(scene.canvas.itemCursor.x1).append(".sav").toString();
						SaveStore.deleteStore(s);
						SoundPlayer.playSound("E10.mmf", false);
						// The three shown rows are the slots before, at and after the cursor.
						// Before slot 0 the list wraps to the last slot, 19 when state is 1 and 9
						// otherwise.
						if (scene.canvas.itemCursor.x1 == 0) {
							if (scene.canvas.saveData.state == 1) {
								scene.canvas.loadSave(19, 0);
							} else {
								scene.canvas.loadSave(9, 0);
							}
						} else {
							scene.canvas.loadSave(scene.canvas.itemCursor.x1 - 1, 0);
						}
						scene.canvas.loadSave(scene.canvas.itemCursor.x1, 1);
						scene.canvas.loadSave(scene.canvas.itemCursor.x1 + 1, 2);
						scene.canvas.itemCursor.y2 = 0;
						scene.canvas.showDialog(0);
						return;
					}
					break;
				}
				// && binds tighter than ||, so fire on "no", or the right soft key at any time,
				// closes the dialog.
				if (key == KEY_FIRE && !scene.active || key == KEY_SOFT2) {
					if (dialogId == 14 || dialogId == 16)
						GraphicsUtil.releaseImages(scene.canvas.uiImages);
					scene.canvas.showDialog(0);
					return;
				}
				if (key == KEY_LEFT || key == KEY_RIGHT) {
					scene.active = !scene.active;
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
			GameScene scene = inputHandler;
			switch (scene.hitEffect) {
			case 0:
				switch (key) {
				// The eight entries wrap in 0..7, while y2 moves with them but wraps in 0..3.
				case KEY_UP:
					scene.fxState.x1--;
					if (scene.fxState.x1 < 0)
						scene.fxState.x1 = 7;
					scene.fxState.y2--;
					if (scene.fxState.y2 < 0)
						scene.fxState.y2 = 3;
					scene.fxState.x2 = 1;
					break;

				case KEY_DOWN:
					scene.fxState.x1++;
					if (scene.fxState.x1 > 7)
						scene.fxState.x1 = 0;
					scene.fxState.y2++;
					if (scene.fxState.y2 > 3)
						scene.fxState.y2 = 0;
					scene.fxState.x2 = 1;
					break;

				case KEY_FIRE:
					// Entry 1 resumes from the temporary save and does nothing when that store has
					// no records. Entry 2 shows dialog 48 instead when valueD is 1.
					if (scene.fxState.x1 != 1) {
						System.out.println("1111111111111111111111111111111");
						if (scene.fxState.x1 == 2 && scene.canvas.settings.valueD == 1) {
							scene.canvas.showDialog(48);
						} else {
							scene.canvas.showOverlay(scene.fxState.x1 + 1);
							scene.btnState.clear(0);
						}
					} else {
						System.out.println("1111111111111111111111111222222222222222222222222");
						if (SaveStore.hasRecords("Secret2_temp.sav")) {
							SoundPlayer.looping = false;
							SoundPlayer.stopCurrent();
							scene.canvas.transition = 1;
							scene.canvas.animState = 31;
							scene.canvas.animTicks = 1;
							scene.canvas.dayIndex = 999;
						}
					}
					if (scene.fxState.x1 > 6)
						scene.btnState.x1 = 1;
					break;
				}
				break;

			case 1:
				System.out.println("22222222222222222222222222222");
				// Fire is ignored until the intro counter reaches 31.
				if (key == KEY_FIRE && scene.fxState.x2 >= 31) {
					scene.canvas.paused = true;
					scene.canvas.transition = 1;
					scene.canvas.animState = 2;
				}
				break;

			case 4: {
				System.out.println("888888888888888888888888888888888");
				GameCanvas canvas = scene.canvas;
				switch (key) {
				case KEY_UP:
					canvas.progress.x2 = 1;
					break;
				case KEY_DOWN:
					canvas.progress.x2 = 3;
					break;
				case KEY_LEFT:
					// The volume level wraps in 0..5. It changes only the setting in memory, and
					// the playing track, if any, is restarted at that level.
					canvas.settings.soundVolume--;
					if (canvas.settings.soundVolume < 0) {
						canvas.settings.soundVolume = 5;
					}
					SoundPlayer.setVolume(canvas.settings.soundVolume * 20);
					if (canvas.progress.y2 >= 0) {
						SoundPlayer.currentSound = 99;
						SoundPlayer.playSound(SoundPlayer.sounds[canvas.progress.y2][0], true);
					}
					break;
				case KEY_RIGHT:
					canvas.settings.soundVolume++;
					if (canvas.settings.soundVolume > 5) {
						canvas.settings.soundVolume = 0;
					}
					SoundPlayer.setVolume(canvas.settings.soundVolume * 20);
					if (canvas.progress.y2 >= 0) {
						SoundPlayer.currentSound = 99;
						SoundPlayer.playSound(SoundPlayer.sounds[canvas.progress.y2][0], true);
					}
					break;
				case KEY_FIRE:
					// A track is played only when it is unlocked (a -1 entry marks a locked one)
					// and is not already the one playing. progress.y2 holds the playing track, or
					// -1.
					if (canvas.saveData.trackUnlocked[canvas.progress.x1] < 0 || canvas.progress.y2 == canvas.progress.x1) {
						break;
					}
					canvas.progress.y2 = canvas.progress.x1;
					SoundPlayer.playSound(SoundPlayer.sounds[canvas.progress.y2][0], true);
					break;
				case KEY_SOFT2:
					// The first right soft key stops the music and a second one leaves. Leaving
					// reloads the stored config, which drops volume changes made here.
					if (canvas.progress.y2 == -1) {
						canvas.transition = 1;
						canvas.animState = 31;
						canvas.animTicks = 9;
						canvas.loadConfig();
					} else {
						canvas.progress.y2 = -1;
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
					}
					break;
				case KEY_POUND:
					canvas.showDialog(37);
					break;
				}
				break;
			}

			case 5:
				System.out.println("9999999999999999999999999999999");
				scene.canvas.handleKeyAction(key);
				break;
			}
			return;
		}

		case 4:
			switch (nextPhase) {
			case 0:
				if (actionTimer2 > 0) {
					handleCommand(key);
					break;
				}
				// A story choice. The cursor is clamped to 0..arg2-1 with no wrap, and fire moves
				// the script by choiceTargets[arg1 + cursor]. For example, arg1 4 and cursor 1 add
				// choiceTargets[5] to the script position.
				if (gameOverShown) {
					int i = effects[GraphicsUtil.state].arg2;
					switch(key) {
					case KEY_FIRE:
						gameOverShown = false;
						GraphicsUtil.state += StoryTables.choiceTargets[effects[GraphicsUtil.state].arg1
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
				switch (chapter) {
				case 0:
					handleKey2(key);
					return;

				case 1:
					onSoftKey(key);
					return;

				case 2:
					onCursorKey(key);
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
						if (!confirmed) {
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
							actionTimer2 = 1;
							mainMenu.y1 = 0;
						} else if (i == 1) {
							actionTimer2 = 2;
							mainMenu.y1 = 0;
						} else if (i == 2) {
							chapter = 2;
							GraphicsUtil.loadImages("search.res", searchImages);
							itemCursor.clear(0);
							// Both search results start empty (-1). Half the time the first is set
							// to a random value in 0..11 and the second to 21 (20%) or 22.
							GraphicsUtil.fillShorts(choices2, -1, 2);
							if (GraphicsUtil.nextRandom(100) < 50) {
								choices2[0] = (short) GraphicsUtil.nextRandom(12);
								if (GraphicsUtil.nextRandom(100) < 20)
									choices2[1] = 21;
								else
									choices2[1] = 22;
							}
						} else if (i == 3) {
							chapter = 3;
							itemCursor.clear(0);
							mapImages[0] = null;
							GraphicsUtil.loadImages("itemmenu.res", menuImages);
							// Flag the icons of the equipped slots from two before the cursor to
							// two after it, so only those images are loaded. equipSlots must reach
							// index x1 + 2.
							if (itemCursor.x1 >= 0) {
								if (equipSlots[itemCursor.x1] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1]].iconIndex] = 1;
								if (equipSlots[itemCursor.x1 + 1] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex] = 1;
								if (equipSlots[itemCursor.x1 + 2] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = 1;
							}
							if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex] = 1;
							if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = 1;
							GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
							if (itemCursor.x1 >= 0) {
								if (equipSlots[itemCursor.x1] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1]].iconIndex] = 1;
								if (equipSlots[itemCursor.x1 + 1] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex] = 1;
								if (equipSlots[itemCursor.x1 + 2] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = 1;
							}
							if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex] = 1;
							if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = 1;
							GraphicsUtil.loadFlaggedImages("items.res", enemyImages, itemFlags);
						} else if (i == 5) {
							chapter = 7;
							itemFlags[1] = 1;
							itemFlags[2] = 1;
							itemFlags[6] = 1;
							itemFlags[7] = 1;
							itemFlags[8] = 1;
							GraphicsUtil.loadFlaggedImages("itemmenu.res", menuImages, itemFlags);
							GraphicsUtil.loadImages("album.res", albumImages);
						} else if (i == 6) {
							actionTimer2 = 3;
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
					onMapKey(key);
					return;
				}
				return;
			case 7:
				cursorSprite.handleKey(key);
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
        System.arraycopy(this.cardY, 0, data.hand, 0, 30);
        System.arraycopy(this.cardX, 0, data.def, 0, 750);

        System.arraycopy(this.eventFlags, 0, data.topicsTalked, 0, 250);
        System.arraycopy(this.lastStats, 0, data.responsesChosen, 0, 250);

        data.scriptStep = GraphicsUtil.state;

        System.arraycopy(this.equipSlots, 0, data.heldItems, 0, 100);
        System.arraycopy(this.counters, 0, data.nodePool, 0, 5);

        data.savedChapter = this.chapter;
        data.savedSound = SoundPlayer.currentSound;
        data.soundLooping = SoundPlayer.looping;

        data.currentPlace = this.fadeAlpha;
        data.secondLayer = this.fadeStep;
        data.best = this.actionType;
        data.rank = this.actionArg;
        data.combo = this.eventFlag186;
        data.hintCount = this.eventFlag69;
        data.level = this.busyTicks;

        // The stored bonus is one less than frameTick when the current step's stepType is 3 or
        // lower. For example, frameTick 5 with stepType 3 is stored as 4. loadGame restores the value as
        // is, so it does not add the one back.
        if (this.charParams[GraphicsUtil.state].stepType <= 3) {
            data.bonus = this.frameTick - 1;
        } else {
            data.bonus = this.frameTick;
        }

        data.clockHour = hours[0];
        data.clockMinute = minutes[0];
        data.clockSecond = seconds[0];

        data.frameCount = this.animStep;
        System.arraycopy(this.eventTable, 0, data.tools, 0, 9);
        data.lastEvent = this.savedTimer;

        data.rect.copyFrom(this.mainMenu);
        data.tile = this.confirmed;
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
            this.activeScript.eventId = data.activeEventId;

            this.alternateScript.eventId = data.alternateEventId;
            System.arraycopy(data.hand, 0, this.cardY, 0, 30);
            System.arraycopy(data.def, 0, this.cardX, 0, 750);

            System.arraycopy(data.topicsTalked, 0, this.eventFlags, 0, 250);
            System.arraycopy(data.responsesChosen, 0, this.lastStats, 0, 250);

            GraphicsUtil.state = data.scriptStep;

            System.arraycopy(data.heldItems, 0, this.equipSlots, 0, 100);
            System.arraycopy(data.nodePool, 0, this.counters, 0, 5);

            this.chapter = data.savedChapter;
            SoundPlayer.currentSound = data.savedSound;
            SoundPlayer.looping = data.soundLooping;

            this.fadeAlpha = data.currentPlace;
            this.fadeStep = data.secondLayer;
            this.actionType = data.best;
            this.actionArg = data.rank;
            this.eventFlag186 = data.combo;
            this.eventFlag69 = data.hintCount;
            this.busyTicks = data.level;
            // frameTick is taken straight from the stored bonus; the stepType adjustment made in
            // saveGame is not reversed here.
            this.frameTick = data.bonus;
            this.animStep = data.frameCount;

            System.arraycopy(data.tools, 0, this.eventTable, 0, 9);
            this.savedTimer = data.lastEvent;
            this.mainMenu.copyFrom(data.rect);
            this.confirmed = data.tile;
            this.cameraX = data.cursor;
            this.cameraY = data.page;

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
        GraphicsUtil.fillInts(this.equipSlots, -1, 20);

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
                if (this.inputHandler.hitEffect == 0) {
                    GraphicsUtil.releaseImages(this.iconImages);
                    for (int index = 0; index < 25; index++) {
                        this.inputHandler.particles[index].setAll(0);
                    }
                    this.animFrame = 0;
                } else if (this.inputHandler.hitEffect == 1) {
                    GraphicsUtil.releaseImages(this.panelImages);
                } else if (this.inputHandler.hitEffect == 4) {
                    GraphicsUtil.releaseImages(this.popupImages);
                    GraphicsUtil.releaseImages(this.itemImages);
                    // Leaving these menu styles opens overlay 12 in place of the scene's own popup
                    // images.
                    this.showOverlay(12);
                } else if (this.inputHandler.hitEffect == 5) {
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
            inputHandler.hitEffect = inputHandler.overlay;
            inputHandler.overlay = -1;
        }
        if (this.nextPlayMode >= 0) {
            this.nextPhase = this.nextPlayMode;
            this.nextPlayMode = -1;
        }
        if (this.pendingChapter >= 0) {
            this.chapter = this.pendingChapter;
            this.pendingChapter = -1;
        }
        switch (mode) {
            case 3:
                if (this.inputHandler.hitEffect == 0) {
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
                } else if (this.inputHandler.hitEffect == 1) {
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
                    this.inputHandler.fxState.clear(0);
                    return;
                } else if (this.inputHandler.hitEffect == 4) {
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
                } else if (this.inputHandler.hitEffect == 5) {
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
                    // sees the restored activeScript.eventId.
                    if (this.dayIndex == 999) {
                        this.loadGame(99);
                    }
                    this.loadEvent(activeScript.eventId);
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
                    this.cursorSprite.state.clawPhase = 0;
                    this.cursorSprite.state.clawX = 14;
                    this.cursorSprite.state.clawY = 191;
                    this.cursorSprite.state.grabStep = 0;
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
                this.inputHandler.configState.clear(0);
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
                // grid. In the grid, it closes the overlay, or, in the extras gallery (mode 3, style
                // 5, no overlay), fades back to the title as the music room does.
                if (this.progress.y2 == 1) {
                    this.backImage = null;
                    this.popupImages[39] = null;
                    this.uiImages[0] = null;
                    GraphicsUtil.releaseImages(this.cardImages2);
                    this.progress.y2 = 0;
                    return;
                } else if (this.progress.y2 == 0) {
                    if (overlayId == 0) {
                        this.transition = 1;
                        this.animState = 31;
                        this.animTicks = 9;
                        return;
                    }
                    this.clearOverlay();
                    return;
                } else {
                    return;
                }
            case -5:
                // A picture opens only if its cgUnlocked entry is non-negative. Index 35 (y1 2, x1 11)
                // always opens and uses the cg_hidden set instead of a single cg image.
                if (this.progress.y2 == 0 && (this.saveData.cgUnlocked[(this.progress.y1 * 12) + this.progress.x1] >= 0 || (this.progress.y1 * 12) + this.progress.x1 == 35)) {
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
            case -3:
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
    final void paintScreen() {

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
            GraphicsUtil.drawText(new StringBuffer().append(progress.y1 + 1).append(" / 3").toString(), GraphicsUtil.offsetX, 285, 2);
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
                            GraphicsUtil.drawImageTopLeft(cardImages2[row * 6 + col], 0 + dx[row * 6 + col], 30 + dy[row * 6 + col]);
                        }
                    }
                }
            } else {
                GraphicsUtil.drawImageTopLeft(backImage, 0, 30);
            }

            // While slot 35 is locked, cardImages2[30] is drawn over the assembled pieces.
            if (saveData.cgUnlocked[35] == -1 && progress.x1 + progress.y1 * BUF_COL * 4 == 35)
                GraphicsUtil.drawImageTopLeft(cardImages2[30], 0, 30);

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
                        GraphicsUtil.drawText(new StringBuffer().append("隐藏CG块收集率 : ").append(coll).append(" / 30").toString(), GraphicsUtil.offsetX, 262, 2);
                    }
                default:
                    break;
            }


            return;
        }

    }

    // 按键处理：回看对话记录 Key handling while reviewing the dialogue log
    private void handleKey2(int keyCode) {
        // Raw key codes are compared directly. 35 is Canvas.KEY_POUND.
        int gameAction = keyCode;

        switch (gameAction) {

            // Leaves review at once. It releases the popup image loaded on entry, reloads the live
            // entry at scriptIndex, and restarts the looping sound that was stopped on entry.
            case -7:
                if (busyTicks > 0) {
                    popupImages[56] = null;
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    // loaded while still reviewing, so the live line (a caption too) is shown whole
                    GameCanvas.this.loadDialogueByKey("", (GameCanvas.this.charParams[GraphicsUtil.state].arg2), 200);
                    busyTicks = 0;
                    if (SoundPlayer.looping) {
                        SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                    }
                }
                break;

            // The overlay opens only outside review.
            case -6:
                if (busyTicks == 0) {
                    showOverlay(21);
                }
                break;

            case -3:
                // Backward steps are capped at frameTick - 1. A step starts only when the live
                // entry's stepType is 0 to 3.
                if (busyTicks < (frameTick - 1)) {
                    if (charParams[GraphicsUtil.state].stepType == 0 || charParams[GraphicsUtil.state].stepType == 1 || charParams[GraphicsUtil.state].stepType == 2 || charParams[GraphicsUtil.state].stepType == 3) {

                        // The first step back seeds the cursor from the live entry, loads the
                        // review popup image and stops the sound. All three are undone when
                        // busyTicks returns to 0.
                        if (busyTicks == 0) {
                            popupCursor = GraphicsUtil.state;
                            popupImages[56] = GraphicsUtil.loadImage("popup.res", 56);
                            SoundPlayer.stopCurrent();
                        }


                        // 向前找到上一条可回看的对话 Step back to the previous reviewable entry
                        do {
                            // Entries whose stepType is outside 0 to 3 are skipped. Each entry landed on
                            // adds one to busyTicks.
                            popupCursor--;

                            if (charParams[popupCursor].stepType == 0 || charParams[popupCursor].stepType == 1 || charParams[popupCursor].stepType == 2 || charParams[popupCursor].stepType == 3) {
                                busyTicks++;


                                GraphicsUtil.textIndex = 0;
                                GraphicsUtil.lineIndex = 0;
                                GraphicsUtil.lineCount = 0;


                                GameCanvas.this.loadDialogueByKey("", (GameCanvas.this.charParams[popupCursor].arg2), 200);
                                break;
                            }
                        }
                        while (true);
                    }
                }
                break;





            case -4:
                if (busyTicks > 0) {
                    // Text entries (stepType 0 or 1) are paged before moving on. A fully shown last line
                    // clears the 16 line slots and falls through to the next entry.
                    if (charParams[popupCursor].stepType == 0 || charParams[popupCursor].stepType == 1) {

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
                        popupCursor = ++popupCursor;

                        if (charParams[popupCursor].stepType == 0 || charParams[popupCursor].stepType == 1 ||
                                charParams[popupCursor].stepType == 2 || charParams[popupCursor].stepType == 3) {
                            // Each forward step undoes one backward step. When busyTicks reaches
                            // 0, the cursor is back on the live entry.
                            GraphicsUtil.textIndex = 0;
                            GraphicsUtil.lineIndex = 0;
                            GraphicsUtil.lineCount = 0;
                            GameCanvas.this.loadDialogueByKey("", (GameCanvas.this.charParams[popupCursor].arg2), 200);
                            busyTicks--;

                            // While still reviewing, the popup image stays and the sound stays
                            // stopped until the count reaches 0.
                            if (busyTicks != 0) break;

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

            case 35:
                // The pound key does nothing while reviewing.
                if (busyTicks > 0) {
                    return;
                }
                handlePoundKey();
                break;

        }
    }


	private void onSoftKey(int key) {
		if (activeScript.eventId == 99) {
			// While activeScript.eventId is 99, only select, -7 and the star key get past this filter. The
			// switch below has no case for -7 or the star key.
			if (key != -5 && key != -7 && key != KEY_STAR) return;
		}
		switch (key) {
		case -1:
		case -2:
			// The menu has up to six slots in two rows: 0..2 on top and 3..maxSlot below. Each
			// failed check drops one slot from the bottom row, so maxSlot is 5, 4 or 3.
			int maxSlot = 5;
			if (actors[0].talkSection <= 0) maxSlot--;
			if (activeScript.eventId < currentEvent) maxSlot--;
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
		case -3:
			int maxSlot2 = 5;
			if (actors[0].talkSection <= 0) maxSlot2--;
			if (activeScript.eventId < currentEvent) maxSlot2--;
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
		case -4:
			int maxSlot3 = 5;
			if (actors[0].talkSection <= 0) maxSlot3--;
			if (activeScript.eventId < currentEvent) maxSlot3--;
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
		case -5:
			int q = mainMenu.x1;
			// When diagIcons[0].dir is not positive, the second entry is hidden and every later
			// slot maps one entry up. With x1 = 1 this gives q = 2, the search.
			if (actors[0].talkSection <= 0 && q > 0) q++;
			if (q == 0) {
				actionTimer2 = 1;
				mainMenu.y1 = 0;
			} else if (q == 1) {
				actionTimer2 = 2;
				mainMenu.y1 = 0;
			} else if (q == 2) { //捜索
				chapter = 2;
				GraphicsUtil.loadImages("search.res", searchImages);
				itemCursor.clear(0);
				// Both search entries start at -1, which matches no grid cell, so a search finds
				// something only when the roll below fills them.
				GraphicsUtil.fillShorts(choices2, -1, 2);
				if ((GraphicsUtil.nextRandom(100)) < 50) {
					// This picks a cell 0..11 of the search grid, compared with itemCursor.x1 in
					// onCursorKey. The find loads section 21 when nextRandom(100) is under 20,
					// else 22.
					choices2[0] = (short) GraphicsUtil.nextRandom(12);
					if (GraphicsUtil.nextRandom(100) < 20)
						choices2[1] = 21;
					else
						choices2[1] = 22;
				}
			} else if (q == 3) { //アイテム
				chapter = 3;
				itemCursor.clear(0);
				mapImages[0] = null;
				GraphicsUtil.loadImages("itemmenu.res", menuImages);
				// Flag the image entries of the first three icons so that only those are read from
				// the sheet.
				if (equipSlots[0] >= 0) itemFlags[itemDefs[equipSlots[0]].iconIndex] = 1;
				if (equipSlots[1] >= 0) itemFlags[itemDefs[equipSlots[1]].iconIndex] = 1;
				if (equipSlots[2] >= 0) itemFlags[itemDefs[equipSlots[2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
				// The flags are set again so items.res gets the same entries as itemb.res,
				// whatever the first load did with them.
				if (equipSlots[0] >= 0) itemFlags[itemDefs[equipSlots[0]].iconIndex] = 1;
				if (equipSlots[1] >= 0) itemFlags[itemDefs[equipSlots[1]].iconIndex] = 1;
				if (equipSlots[2] >= 0) itemFlags[itemDefs[equipSlots[2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("items.res", enemyImages, itemFlags);
			} else if (q == 4){ //地図
				chapter = 6;
				mainMenu.clear(0);
				// Clear the text buffer and its counters before loadEventData so no strings or line
				// positions carry over from the previous script.
				for (int i = 0; i < 16; i++) {
					GraphicsUtil.stringTable[i] = null;
				}
				GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;
				loadEventData("map", StoryTables.eventIndex[activeScript.eventId]);
				loadScriptEvents("map", effects, alternateScript.firstStep, alternateScript.stepCount);
			} else if (q == 5) { //アルバム
				chapter = 7;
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
		case -6:
			showOverlay(21);
			break;
		}
	}

	/**
	 * The search grid has 12 cells, 4 per row, with x1 = row * 4 + column. y2 is 1 while a found
	 * text runs.
	 */
	private void onCursorKey(int key) {
		switch (key) {
		case -1: //上
			if (this.itemCursor.y2 == 1) return;
			// Up works only from the second and third rows, x1 4..11. Down works only from x1
			// 0..7.
			if (this.itemCursor.x1 > 3)
				this.itemCursor.x1 -= 4;
			break;
		case -2: //下
			if (this.itemCursor.y2 == 1) return;
			if (this.itemCursor.x1 < 8)
				this.itemCursor.x1 += 4;
			break;
		case -3: //左
			if (this.itemCursor.y2 == 1) return;
			// Left stops at column 0 (cells 0, 4, 8). Right stops at column 3 (cells 3, 7, 11).
			if (this.itemCursor.x1 > 0 && this.itemCursor.x1 < 4 || this.itemCursor.x1 > 4 && this.itemCursor.x1 < 8 || this.itemCursor.x1 > 8 && this.itemCursor.x1 < 12)
				this.itemCursor.x1--;
			break;
		case -4: //右
			if (this.itemCursor.y2 == 1) {
				advanceStep();
				return;
			} else if (this.itemCursor.y2 == 0 && (this.itemCursor.x1 < 3 || this.itemCursor.x1 > 3 && this.itemCursor.x1 < 7 || this.itemCursor.x1 > 7 && this.itemCursor.x1 < 11)) {
				this.itemCursor.x1++;
			}
			break;
		case -5: //選択
			if (this.itemCursor.y2 == 1) return;
			this.itemCursor.y2 = 1;

        	for (int i = 0; i < 16; i++) {
				GraphicsUtil.stringTable[i] = null;
			}
        	GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;
			
			// The find rolled on entering the search takes priority over the scene tables. The
			// tables are indexed by activeScript.eventId, then by cell.
			if (choices2[0] == itemCursor.x1) {
				loadEventData("map", choices2[1]);
			} else if (mainMenu.y2 == 1) {
				loadEventData("map", StoryTables.sceneTableB[activeScript.eventId][itemCursor.x1]);
			} else {
				loadEventData("map", StoryTables.sceneTableA[activeScript.eventId][itemCursor.x1]);
			}
			loadScriptEvents("map", effects, alternateScript.firstStep, alternateScript.stepCount);
			break;
		case -7: //右
			// Leaving is allowed only while no found text is showing.
			if (this.itemCursor.y2 == 0) {
				if (mainMenu.y2 == 0) {
					chapter = 1;
				} else if (mainMenu.y2 == 1) {
					chapter = 6;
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
			if (this.itemCursor.x2 == 97 && key == -5) { //セーブ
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
						// chapter is held at 1 only across the two saveGame calls, then set back
						// to 3.
						chapter = 1;
						// A count of 99 is never lowered.
						if (saveData.ammo < 99) saveData.ammo--;
						saveGame(cartNo);
						// Slot 99 is written on every save, besides the numbered file.
						saveGame(99);
						chapter = 3;
						SoundPlayer.playSound("E46.mmf", false);
					} else { //セーブ不能
						this.itemCursor.x2 = 92;
						SoundPlayer.playSound("E05.mmf", false);
					}
				} else if (saveData.ammo <= 0) {
					this.itemCursor.x2 = 91;
					SoundPlayer.playSound("E05.mmf", false);
				}
			} else if ((this.itemCursor.x2 == 97 && key == -7)
					|| (this.itemCursor.x2 <= 93 && this.itemCursor.x2 >= 91 && key == -4)) {
				etcImages[0] = null;
				mapImages[0] = null;
				GraphicsUtil.loadImages("itemmenu.res", this.menuImages);
				System.out.println("g_nPlayCursor2.cursor ==========================" + itemCursor.x1);
				// Reload the five-entry window x1-2..x1+2 around the cursor, which the scrolling
				// code below keeps in memory.
				if (itemCursor.x1 >= 0) {
					if (equipSlots[itemCursor.x1] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1]].iconIndex] = 1;
					if (equipSlots[itemCursor.x1 + 1] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex] = 1;
					if (equipSlots[itemCursor.x1 + 2] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = 1;
				}
				if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex] = 1;
				if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);

				if (itemCursor.x1 >= 0) {
					if (equipSlots[itemCursor.x1] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1]].iconIndex] = 1;
					if (equipSlots[itemCursor.x1 + 1] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex] = 1;
					if (equipSlots[itemCursor.x1 + 2] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = 1;
				}
				if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex] = 1;
				if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0) itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = 1;
				GraphicsUtil.loadFlaggedImages("items.res", enemyImages, itemFlags);

				itemCursor.x2 = 0;
				itemCursor.y2 = 1;
				++GraphicsUtil.state;
			}
			return;
		}
		switch (key) {
		// Moving left slides the window to x1-3..x1+1. The image of x1+2 is freed unless another
		// entry in the window shares its iconIndex, and the image of x1-3 is loaded if missing.
		case -3: //アイコン切替左
			if (this.itemCursor.y2 == 2) return;
			if (this.itemCursor.y2 == 0) {
				if (itemCursor.x1 <= 0) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					// At x1 = 1 there is no x1-2 entry to compare against.
					if (itemCursor.x1 < 2) {
						if (itemCursor.x1 > 0) {
							if (equipSlots[itemCursor.x1 + 2] >= 0
									&& equipSlots[itemCursor.x1 - 1] >= 0
									&& itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex
									&& itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex
									&& itemDefs[equipSlots[itemCursor.x1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex) {
									itemIcons [itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = null;
									enemyImages[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = null;
							}
						}
					} else {
						if (equipSlots[itemCursor.x1 - 2] >= 0
								&& equipSlots[itemCursor.x1 + 2] >= 0
								&& itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex
								&& itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex != itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex
								&& itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex
								&& itemDefs[equipSlots[itemCursor.x1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex) {
								itemIcons [itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = null;
								enemyImages[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = null;
						}
					}
					if (itemCursor.x1 >= 3) {
						if (itemIcons[itemDefs[equipSlots[itemCursor.x1 - 3]].iconIndex] == null) {
							itemIcons[itemDefs[equipSlots[itemCursor.x1 - 3]].iconIndex] = GraphicsUtil.loadImage("itemb.res", itemDefs[equipSlots[itemCursor.x1 - 3]].iconIndex);
							enemyImages[itemDefs[equipSlots[itemCursor.x1 - 3]].iconIndex] = GraphicsUtil.loadImage("items.res", itemDefs[equipSlots[itemCursor.x1 - 3]].iconIndex);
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
		case -4: //アイコン切替右
			if (this.itemCursor.y2 == 0) {
				// An icon value of -1 ends the list, so right stops at the last entry.
				if (equipSlots[itemCursor.x1 + 1] == -1) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					if (itemCursor.x1 >= 2) {
						// Moving right frees x1-2 under the same sharing rule and loads x1+3.
						if (equipSlots[itemCursor.x1 - 2] >= 0
								&& equipSlots[itemCursor.x1 + 2] >= 0
								&& itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex
								&& itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex != itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex
								&& itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex
								&& itemDefs[equipSlots[itemCursor.x1]].iconIndex != itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex) {
								itemIcons [itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = null;
								enemyImages[itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = null;
						}
					}
					if (itemCursor.x1 + 3 >= 0) {
						if (equipSlots[itemCursor.x1 + 3] >= 0) {
							if (itemIcons[itemDefs[equipSlots[itemCursor.x1 + 3]].iconIndex] == null) {
								itemIcons[itemDefs[equipSlots[itemCursor.x1 + 3]].iconIndex] = GraphicsUtil.loadImage("itemb.res", itemDefs[equipSlots[itemCursor.x1 + 3]].iconIndex);
								enemyImages[itemDefs[equipSlots[itemCursor.x1 + 3]].iconIndex] = GraphicsUtil.loadImage("items.res", itemDefs[equipSlots[itemCursor.x1 + 3]].iconIndex);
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
		case -5: //実行/確定
			if (this.itemCursor.y2 == 0) {
				if (equipSlots[itemCursor.x1] >= 0) {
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
						seqNo = itemDefs[equipSlots[itemCursor.x1]].examineSection;
					} else if (mainMenu.y2 == 1) {
						seqNo = itemDefs[equipSlots[itemCursor.x1]].mapExamineSection;
					}
				} else if (itemCursor.y1 == 1) {
					if (mainMenu.y2 == 0) {
						seqNo = itemDefs[equipSlots[itemCursor.x1]].useSection;
					} else if (mainMenu.y2 == 1) {
						seqNo = itemDefs[equipSlots[itemCursor.x1]].mapUseSection;
					}
				}

	        	for (int i = 0; i < 16; i++) {
					GraphicsUtil.stringTable[i] = null;
				}
	        	GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;

				loadEventData("item", seqNo);
				loadScriptEvents("item", effects, alternateScript.firstStep, alternateScript.stepCount);
				SoundPlayer.playSound("E03.mmf", false);
			}
			break;
		case -7: //終了
			if (this.itemCursor.y2 == 0) {
				if (mainMenu.y2 == 0) {
					chapter = 1;
				} else if (mainMenu.y2 == 1) {
					chapter = 6;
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
				GraphicsUtil.releaseImages(enemyImages);
				// On return to the map with a stage track (mapMusic > 0), that track starts and
				// eventFlag186 is set. Otherwise the looping track resumes if one was playing.
				if (activeScript.mapMusic > 0 && chapter == 6) {
					SoundPlayer.playSound(SoundPlayer.sounds[activeScript.mapMusic - 1][0], true);
					eventFlag186 = 1;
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
		case -3: //左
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
				bubbles[2].reset(-1);
				bubbles[2].copyFrom(bubbles[1]);
				bubbles[1].copyFrom(bubbles[0]);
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
		case -4: //右
			if (itemCursor.y2 == 0) {
				if (itemCursor.x1 >= maxAlbum) {
					itemCursor.x1 = 0;
				} else {
					itemCursor.x1++;
				}

				// Mirror of the left move: with maxAlbum 9, reaching x1 = 9 wraps the new next
				// slot to 0.
				bubbles[0].reset(-1);
				bubbles[0].copyFrom(bubbles[1]);
				bubbles[1].copyFrom(bubbles[2]);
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
		case -5: //中
			if (itemCursor.y2 == 0) {
				// A shown slot with negative dir holds nothing. y2 4 then waits for right to
				// return to browsing.
				if (bubbles[1].savedEventId >= 0) {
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
					GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;

					loadEventData("item", 65);
					loadScriptEvents("item", effects, alternateScript.firstStep, alternateScript.stepCount);
					itemCursor.y2 = 3;
				} else if (itemCursor.y1 == 1) {
					showDialog(29);
				}
			}
			break;
		case -6:
		// -6 and -7 both leave the album.
		case -7: //右
			if (itemCursor.y2 == 0) {
				if (mainMenu.y2 == 0) {
					chapter = 1;
				} else if (mainMenu.y2 == 1) {
					chapter = 6;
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
				if (activeScript.mapMusic > 0 && chapter == 6) {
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

	private void onMapKey(int key) {
		if (mainMenu.y2 == 0) {
			switch (key) {
			case -2: 
				if (++mainMenu.x1 > 1) mainMenu.x1 = 0;
				SoundPlayer.playSound("E02.mmf", false);
				break;
			case -1: 
				if (--mainMenu.x1 < 0) mainMenu.x1 = 1;
				SoundPlayer.playSound("E02.mmf", false);
				break;
			case -5: 
				// Before stage 60 the first choice opens the map with section 85 instead of
				// saving.
				if (mainMenu.x1 == 0 && activeScript.eventId < 60) {
					mainMenu.y2 = 1;
					for (int i = 0; i < 16; i++) {
						GraphicsUtil.stringTable[i] = null;
					}
					GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;

					loadEventData("map", 85);
					loadScriptEvents("map", effects, alternateScript.firstStep, alternateScript.stepCount);
				} else {
					if (mainMenu.x1 == 0) {
						saveProgress();
						saveGame(98);
						this.transition = 1;
						// x1 is 0 here, so the fade timer starts at 11.
						this.animTicks = 11 + (this.mainMenu.x1 << 1);
						this.animState = 31;
						busy = true;
					} else if (mainMenu.x1 == 1) {
						this.battleTimer = GraphicsUtil.nextRandom(4);
						this.animCount = 1;
						this.skipCounter = 0;

						// Only these stages set targetStage; any other stage leaves the previous
						// value.
						if (activeScript.eventId == 19) {
							this.dayIndex = 16;
						} else if (activeScript.eventId == 24) {
							this.dayIndex = 22;
						} else if (activeScript.eventId == 35) {
							this.dayIndex = 32;
						} else if (activeScript.eventId == 40) {
							this.dayIndex = 38;
						} else if (activeScript.eventId == 62) {
							this.dayIndex = 60;
						} else if (activeScript.eventId == 83) {
							this.dayIndex = 81;
						} else if (activeScript.eventId == 94) {
							this.dayIndex = 92;
						} else if (activeScript.eventId == 101) {
							this.dayIndex = 97;
						} else if (activeScript.eventId == 107) {
							this.dayIndex = 105;
						} else if (activeScript.eventId == 128) {
							this.dayIndex = 125;
						} else if (activeScript.eventId == 177) {
							this.dayIndex = 175;
						}
						SoundPlayer.playSound("E04.mmf", false);
					}
				}
				break;
			}
		} else if (mainMenu.y2 == 1) {
			if (key == -4) {
				advanceStep();
			}
		}
	}



    private void handleCommand(int paramInt) {
        int s1 = 0;
        int s = 0;
        // number of selectable entries in the current popup
        if (this.actionTimer2 == 1) {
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
        } else if (this.actionTimer2 == 2) {
            // Talk entries are the step's arg7 plus the extra count stored at HP2[250 + scene].
            s = this.charParams[GraphicsUtil.textMarker].arg7 + this.cardX[250 + this.activeScript.eventId];
        } else if (this.actionTimer2 == 3) {
            // Scene entries are the range length from sceneRanges plus the extra count at HP2[500
            // + scene]. For example, a length of 2 and a stored 1 give three rows.
            s = StoryTables.eventTableA[this.activeScript.eventId][1] + this.cardX[500 + this.activeScript.eventId];
        }
        switch (paramInt) {
            case -7: // right soft key
                // Closes the popup without a choice, restarting the current track if it is meant
                // to loop.
                this.actionTimer2 = 0;
                if (SoundPlayer.looping) {
                    SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                }
                break;
            case -5: // fire
                if (this.actionTimer2 == 1) {
                    if (this.chapter == 1) {
                        // In chapter 1 the row indexes choices directly. Elsewhere rows 0 to 4
                        // pick the arg1, arg2, arg3, arg4 or arg5 field of the current step as an
                        // index into the event tables. Any other row leaves the script at 0.
                        s1 = this.choices[this.mainMenu.y1].mapSection;
                        s = this.choices[this.mainMenu.y1].targetEvent;
                    } else {
                        int m1 = GraphicsUtil.textMarker;
                        if (this.mainMenu.y1 == 0) {
                            s1 = StoryTables.transitionIndexD[this.charParams[m1].arg1];
                            s = StoryTables.transitionIndexC[this.charParams[m1].arg1];
                        } else if (this.mainMenu.y1 == 1) {
                            s1 = StoryTables.transitionIndexD[this.charParams[m1].arg2];
                            s = StoryTables.transitionIndexC[this.charParams[m1].arg2];
                        } else if (this.mainMenu.y1 == 2) {
                            s1 = StoryTables.transitionIndexD[this.charParams[m1].arg3];
                            s = StoryTables.transitionIndexC[this.charParams[m1].arg3];
                        } else if (this.mainMenu.y1 == 3) {
                            s1 = StoryTables.transitionIndexD[this.charParams[m1].arg4];
                            s = StoryTables.transitionIndexC[this.charParams[m1].arg4];
                        } else if (this.mainMenu.y1 == 4) {
                            s1 = StoryTables.transitionIndexD[this.charParams[m1].arg5];
                            s = StoryTables.transitionIndexC[this.charParams[m1].arg5];
                        }
                    }
                    // A script number of 0 loads nothing. The popup stays open, and the
                    // battleTimer and animCount sequence starts with the day count taken from the
                    // same entry.
                    if (s1 == 0) {
                        this.battleTimer = GraphicsUtil.nextRandom(4);
                        this.animCount = 1;
                        this.skipCounter = 0;
                        this.dayIndex = s;
                        SoundPlayer.playSound("E04.mmf", false);
                        return;
                    }
                    // Text state is cleared before loading, so the new script begins at step 0
                    // with no lines left over.
                    this.actionTimer2 = 0;
                    this.chapter = 4;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GraphicsUtil.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    GraphicsUtil.state = 0;
                    this.loadEventData("map", s1);
                    this.loadScriptEvents("map", this.effects,
                            this.alternateScript.firstStep, this.alternateScript.stepCount);
                    SoundPlayer.playSound("E04.mmf", false);
                    return;
                }
                if (this.actionTimer2 == 2) {
                    // The talk script comes from the actor on the cursor row. When it ends,
                    // chapter 5 marks the talk as seen.
                    short stat1 = this.actors[this.mainMenu.y1].talkSection;
                    this.actionTimer2 = 0;
                    this.chapter = 5;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GraphicsUtil.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    GraphicsUtil.state = 0;
                    this.loadEventData("talk", stat1);
                    this.loadScriptEvents("talk", this.effects,
                            this.alternateScript.firstStep, this.alternateScript.stepCount);
                    SoundPlayer.playSound("E04.mmf", false);
                    return;
                }
                if (this.actionTimer2 == 3) {
                    this.actionTimer2 = 0;
                    // Records that this script came from the scene popup; unlike the other two
                    // choices, the chapter is left unchanged.
                    this.mainMenu.y2 = 3;
                    byte b1 = 0;
                    while (b1 < 16) {
                        GraphicsUtil.stringTable[b1] = null;
                        b1 += 1;
                    }
                    GraphicsUtil.textIndex = 0;
                    GraphicsUtil.lineIndex = 0;
                    GraphicsUtil.lineCount = 0;
                    GraphicsUtil.state = 0;
                    // Uses entry start + row, where sceneRanges[scene] holds the start and the
                    // length.
                    this.loadEventData("map",
                            StoryTables.responseIndex[StoryTables.eventTableA[this.activeScript.eventId][0] + this.mainMenu.y1]);
                    this.loadScriptEvents("map", this.effects,
                            this.alternateScript.firstStep, this.alternateScript.stepCount);
                    SoundPlayer.playSound("E04.mmf", false);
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
                SoundPlayer.playSound("E02.mmf", false);
                return;
            case -1: // up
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

        // Chapter 0 reads the main script's steps and count; every other chapter reads the
        // alternate script.
        this.eventCursor.reset(0);
        short s;
        if (this.chapter == 0) {
            this.eventCursor.copyFrom(this.charParams[GraphicsUtil.state]);
            s = this.activeScript.stepCount;
        } else {
            this.eventCursor.copyFrom(this.effects[GraphicsUtil.state]);
            s = this.alternateScript.stepCount;
        }
        if (GraphicsUtil.state < s) {
            if (this.eventCursor.stepType == 0 || this.eventCursor.stepType == 1) {
                // In text mode 1 a press does one of two things. It ends the step once all text is
                // shown, or, on line 2 or 5 with more lines left, jumps three lines ahead with
                // that line shown whole. A press anywhere else does nothing. For example, with
                // lineCount 5, line 2 jumps to 5, clamped to the last line 4.
                if (this.settings.textMode == 1) {
                    if (GraphicsUtil.lineIndex >= GraphicsUtil.lineCount - 1
                            && GraphicsUtil.textIndex >= GraphicsUtil.textLength(
                                    GraphicsUtil.stringTable[GraphicsUtil.lineIndex])) {
                        GraphicsUtil.state ++;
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
                    GraphicsUtil.state ++;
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
            } else if (this.eventCursor.stepType == 2 || this.eventCursor.stepType == 3) {
                // Caption steps end on a single press, with no typing to finish.
                GraphicsUtil.state ++;
                for (int l = 0; l < 16; l ++) {
                    GraphicsUtil.stringTable[l] = null;
                }
                GraphicsUtil.textIndex = 0;
                GraphicsUtil.lineIndex = 0;
                GraphicsUtil.lineCount = 0;
            }

            // Past the last step, chapter 0 holds on its final step, while chapters 2, 4 and 5 may
            // hand control back below.
            if (GraphicsUtil.state >= s) {
                this.confirmed = true;
                if (this.chapter == 0) {
                    GraphicsUtil.state = s - 1;
                    return;
                }
                if (this.chapter == 2) {
                    this.itemCursor.y2 = 0;
                    // Loads the follow-up item script only when choices2[0] equals itemCursor.x1.
                    // The table used depends on mainMenu.y2, and any other y2 loads nothing.
                    if (this.choices2[0] == this.itemCursor.x1) {
                        byte b1 = 0;
                        while (b1 < 16) {
                            GraphicsUtil.stringTable[b1] = null;
                            b1 += 1;
                        }
                        GraphicsUtil.textIndex = 0;
                        GraphicsUtil.lineIndex = 0;
                        GraphicsUtil.lineCount = 0;
                        GraphicsUtil.state = 0;
                        this.itemCursor.y2 = 1;
                        if (this.mainMenu.y2 == 0) {
                            this.loadEventData("map", StoryTables.sceneTableA[this.activeScript.eventId][this.itemCursor.x1]);
                        } else if (this.mainMenu.y2 == 1) {
                            this.loadEventData("map", StoryTables.sceneTableB[this.activeScript.eventId][this.itemCursor.x1]);
                        }
                        this.loadScriptEvents("map", this.effects,
                                this.alternateScript.firstStep, this.alternateScript.stepCount);
                        GraphicsUtil.fillShorts(this.choices2, -1, 2);
                        return;
                    }
                } else if (this.chapter == 4) {
                    if (this.mainMenu.y2 == 0) {
                        // i becomes the day count of the event that just ran. Only 0 returns to
                        // the menu; any other value leaves the chapter as it is.
                        i = this.choices[this.mainMenu.y1].targetEvent;
                    } else if (this.mainMenu.y1 == 0) {
                        i = StoryTables.transitionIndexC[this.charParams[GraphicsUtil.textMarker].arg1];
                    } else if (this.mainMenu.y1 == 1) {
                        i = StoryTables.transitionIndexC[this.charParams[GraphicsUtil.textMarker].arg2];
                    } else if (this.mainMenu.y1 == 2) {
                        i = StoryTables.transitionIndexC[this.charParams[GraphicsUtil.textMarker].arg3];
                    } else if (this.mainMenu.y1 == 3) {
                        i = StoryTables.transitionIndexC[this.charParams[GraphicsUtil.textMarker].arg4];
                    } else if (this.mainMenu.y1 == 4) {
                        i = StoryTables.transitionIndexC[this.charParams[GraphicsUtil.textMarker].arg5];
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
                        if (SoundPlayer.mode > 0) {
                            SoundPlayer.mode = 0;
                            SoundPlayer.looping = true;
                        }
                        SoundPlayer.stopCurrent();
                        SoundPlayer.counter = 3;
                        return;
                    }
                } else if (this.chapter == 5) {
                    // i stays 0 unless HP2 at the scene id is 1, in which case the current
                    // step's arg6 gives the talk-flag base.
                    if (this.cardX[this.activeScript.eventId] == 1) {
                        i = GraphicsUtil.textMarker;
                    }
                    // mark this talk as seen
                    if (this.eventFlags[this.charParams[i].arg6 + this.mainMenu.y1] == -1) {
                        this.eventFlags[this.charParams[i].arg6 + this.mainMenu.y1] = 1;
                    }
                    // Returns to the talk popup (actionTimer2 2) in chapter 1 or 6, chosen by
                    // mainMenu.y2.
                    if (this.mainMenu.y2 == 0) {
                        this.chapter = 1;
                    } else if (this.mainMenu.y2 == 1) {
                        this.chapter = 6;
                    }
                    this.actionTimer2 = 2;
                    if (SoundPlayer.mode > 0) {
                        SoundPlayer.mode = 0;
                        SoundPlayer.looping = true;
                    }
                    SoundPlayer.stopCurrent();
                    SoundPlayer.counter = 3;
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
            a_str_bock.copyFrom(this.charParams[GraphicsUtil.state]);
            s = this.activeScript.stepCount;
        } else {
            a_str_bock.copyFrom(this.effects[GraphicsUtil.state]);
            // For example, stepCount of 10 gives s 12: steps up to index 10 are visited, and state
            // ends at 11.
            s = this.alternateScript.stepCount + 2;
        }
        if (a_str_bock.stepType != 0 && a_str_bock.stepType != 1 && a_str_bock.stepType != 2
                && a_str_bock.stepType != 3) {
            return;
        }
        // paused stays true for the whole fast-forward. Music is stopped and the screen dimmed
        // once, before the loop.
        this.paused = true;
        SoundPlayer.looping = false;
        SoundPlayer.stopCurrent();
        GraphicsUtil.fillRectAlpha(0, 0, 240, 320, 0, 17);
        // run every remaining step that changes the game state
        while (GraphicsUtil.state < s - 1) {
            a_str_bock.reset(0);
            if (this.chapter == 0) {
                a_str_bock.copyFrom(this.charParams[GraphicsUtil.state]);
            } else {
                a_str_bock.copyFrom(this.effects[GraphicsUtil.state]);
            }
            if (a_str_bock.stepType == 8 || a_str_bock.stepType == 10
                    || a_str_bock.stepType == 17 || a_str_bock.stepType == 12
                    || a_str_bock.stepType == 11 || a_str_bock.stepType == 9
                    || a_str_bock.stepType == 25 || a_str_bock.stepType == 16
                    || a_str_bock.stepType == 24 || a_str_bock.stepType == 7
                    || a_str_bock.stepType == 15) {
                // These step types are run for their effect; every other type, text included, is
                // passed over.
                this.runScript();
            } else if (a_str_bock.stepType == 5 || a_str_bock.stepType == 6) {
                this.runScript();
                break;
            }
            // In chapter 5 the step at s - 2 is run, and the skip stops there.
            if (GraphicsUtil.state == s - 2 && this.chapter == 5) {
                this.runScript();
                break;
            }
            GraphicsUtil.state ++;
        }
        if (GraphicsUtil.state >= s - 1) {
            GraphicsUtil.state = s - 1;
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
            i = GraphicsUtil.state;
        } else if (this.busyTicks > 0) {
            i = this.popupCursor;
        }
        a_str_bock.reset(0);
        if (this.chapter == 0) {
            a_str_bock.copyFrom(this.charParams[i]);
            i = this.activeScript.stepCount;
        } else {
            a_str_bock.copyFrom(this.effects[i]);
            i = this.alternateScript.stepCount;
        }
        // Chapter 3 with itemCursor.x2 below 90 shows only menuImages[1] in place of the scene.
        // Chapter 7 draws the scene only when itemCursor.y2 is 3 or above 4.
        if (this.chapter == 3 && this.itemCursor.x2 < 90) {
            GraphicsUtil.drawImageWithAlpha(this.menuImages[1], 0, 98, 17);
        } else if (this.chapter != 7 || (this.itemCursor.y2 >= 3 && this.itemCursor.y2 != 4)) {
            // The map is drawn only while actionTimer is below 30. eventFlag186 1 draws it through
            // drawImageFull with flag 9.
            if (this.eventFlag186 == 0 && this.actionTimer < 30) {
                GraphicsUtil.drawImageTopLeft(this.mapImages[0], 0, 30);
                if (this.activeScript.eventId == 170) {
                    GraphicsUtil.drawImageTopLeft(this.etcImages[2], 167, 66);
                }
            } else if (this.eventFlag186 == 1 && this.actionTimer < 30) {
                GraphicsUtil.drawImageFull(0, 30, this.mapImages[0], 0, 0, 0, 9);
            }
            // For step type 9, actors are drawn here, under the blend, only when arg2 and arg3 are
            // both 1, or when arg2 is 0 and mapY is 1. The opposite cases draw them after the blend
            // further down.
            if (this.chapter != 2 && this.actionTimer < 30
                    && (a_str_bock.stepType != 9
                            || a_str_bock.stepType == 9 && (a_str_bock.arg2 == 1
                                    && a_str_bock.arg3 == 1
                                    || a_str_bock.arg2 == 0
                                            && this.mapY == 1))) {
                if (this.dirty) {
                    GraphicsUtil.drawImageAt(this.etcImages[2], 107, 110);
                }

                // The type of cell 0 sets the actor order: for types 2, 4 and 5 actor 0 is drawn
                // last and so on top; otherwise actor 1 is. The camera overlay sits between them,
                // so it covers only the lower actor.
                if (this.animStep == 0) {
                    if (this.cells[this.activeScript.eventId][0].stagePosition == 2
                            || this.cells[this.activeScript.eventId][0].stagePosition == 4
                            || this.cells[this.activeScript.eventId][0].stagePosition == 5) {
                        this.drawCharacter(1, this.eventFlag69);
                        if (this.cameraX == 1) {
                            // cameraY is the overlay alpha; from 32 on, the fill is solid.
                            if (this.cameraY < 32) {
                                GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, this.cameraY);
                            } else {
                                GraphicsUtil.fillRectColor(0, 30, 240, 200, 65535);
                            }
                        }
                        this.drawCharacter(0, this.eventFlag69);
                    } else {
                        this.drawCharacter(0, this.eventFlag69);
                        if (this.cameraX == 1) {
                            if (this.cameraY < 32) {
                                GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, this.cameraY);
                            } else {
                                GraphicsUtil.fillRectColor(0, 30, 240, 200, 65535);
                            }
                        }
                        this.drawCharacter(1, this.eventFlag69);
                    }
                } else {
                    this.drawFrames();
                }
            }

            if (this.eventFlag186 == 4) {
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

            if (this.cameraX == 10) {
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
                // Any eventFlag186 other than 0 adds flag 9, as for the map.
                if (this.eventFlag186 == 0 && (this.actionArg < 2 || 4 <= this.actionArg)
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
                this.drawCharacter(0, this.eventFlag69);
            }

            if (this.cells[this.activeScript.eventId][1].stagePosition == 2
                    || this.cells[this.activeScript.eventId][1].stagePosition == 4
                    || this.cells[this.activeScript.eventId][1].stagePosition == 5) {
                this.drawCharacter(1, this.eventFlag69);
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

            if (a_str_bock.stepType == 9) {
                // The blend level rises 10 per frame: animFrame2 100 gives 30, and 120 gives 230.
                GraphicsUtil.drawBlendedImage(0, 30, 0, 30, 240, 200, this.animFrame2, this.animFrame2, 1, 230 - (120 - this.animFrame2) * 10);
                if (a_str_bock.arg2 == 1 && a_str_bock.arg3 == 0
                        || a_str_bock.arg2 == 0 && this.mapY == 0) {
                    if (this.animStep == 0) {
                        if (this.cells[this.activeScript.eventId][0].stagePosition == 2
                                || this.cells[this.activeScript.eventId][0].stagePosition == 4
                                || this.cells[this.activeScript.eventId][0].stagePosition == 5) {
                            this.drawCharacter(1, this.eventFlag69);
                            this.drawCharacter(0, this.eventFlag69);
                        } else {
                            this.drawCharacter(0, this.eventFlag69);
                            this.drawCharacter(1, this.eventFlag69);
                        }
                    } else {
                        this.drawFrames();
                    }
                }

                if (this.dirty) {
                    GraphicsUtil.drawImageAt(this.etcImages[2], 107, 110);
                }
            } else if (a_str_bock.stepType == 22) {
                int j;
                if (a_str_bock.arg2 == 1) {
                    GraphicsUtil.drawBlendedImage(0, 30, 0, 30, 240, 200,
                            this.animFrame2, this.animFrame2, 0, 255);
                    // After frame 115 the overlay alpha grows 1.5 per frame: frame 125 gives 15,
                    // and from frame 135 (which gives 30) the fill is solid.
                    if (this.animFrame2 > 115) {
                        j = this.animFrame2 - 115;
                        j = j / 2 + j;
                        if (j < 30) {
                            GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, j);
                        } else {
                            GraphicsUtil.fillRectColor(0, 30, 240, 200, 65535);
                        }
                    }
                } else if (a_str_bock.arg2 == 2) {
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
                    GraphicsUtil.drawImageFull(GraphicsUtil.offsetX - 120, 10, this.mapImages[1], 0, j, 0, 0);
                    // Fades in over frames 0 to 4 (alpha 30 down to 6) and fades out after frame
                    // 24 (frame 29 gives 30).
                    if (this.animFrame2 < 5) {
                        GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, 30 - this.animFrame2 * 6);
                    } else if (this.animFrame2 > 24) {
                        GraphicsUtil.fillRectAlpha(0, 30, 240, 200, 65535, (this.animFrame2 - 24) * 6);
                    }
                }
            }

            // eventFlag186 2 and 3 cover the whole scene with a solid fill, drawn after everything
            // else.
            if (this.eventFlag186 == 2) {
                GraphicsUtil.fillRectColor(0, 30, 240, 200, 0);
            } else if (this.eventFlag186 == 3) {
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
        // and is shown only while busyTicks is below frameTick - 1.
        if (this.busyTicks > 0) {
            GraphicsUtil.fillAlphaBar(0, 30, 240, 200, 17);
            GraphicsUtil.drawImageAt(this.popupImages[56], 4, 37);
            if (this.busyTicks < this.frameTick - 1) {
                if (this.blinkTick % 4 < 2) {
                    GraphicsUtil.drawImageFull(-1, 260,
                            this.uiImages[2], 1, 0, 0, 0);
                } else {
                    GraphicsUtil.drawImageFull(1, 260,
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
                && i > GraphicsUtil.state && this.transition == 0
                && a_str_bock.stepType != 13 && a_str_bock.stepType != 14
                && !this.gameOverShown || this.chapter == 7
                        && this.itemCursor.y2 == 3 || this.cutscene) {
            // 绘制文字框
            if ((a_str_bock.stepType != 0 && a_str_bock.stepType != 1 && !this.cutscene)
                    || this.chapter == 1) {
                // Types 2 and 3 are centered captions in their own colour. They treat lineIndex as
                // the last line and draw one to three lines around y 262, 16 px apart. Other
                // non-dialogue types draw no text.
                if (a_str_bock.stepType == 2 || a_str_bock.stepType == 3) {
                    if (a_str_bock.stepType == 2) {
                        GraphicsUtil.setColor(0, 160, 0);
                    } else if (a_str_bock.stepType == 3) {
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
                if (a_str_bock.stepType == 0) {
                    GraphicsUtil.drawImageTopLeft(this.uiImages[1], 0, 218);
                    GraphicsUtil.setColor(0, 0, 0);
                    GraphicsUtil.drawText(StoryTables.nameStrings[a_str_bock.arg1], 34, 224, 2);
                } else if (a_str_bock.stepType == 1) {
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
        if (this.chapter != 1
                && (this.chapter != 3 || this.chapter == 3
                        && this.itemCursor.y2 > 1)
                && (this.chapter != 6 || this.chapter == 6
                        && (this.mainMenu.y2 == 0 || this.mainMenu.y2 == 2
                                || this.mainMenu.y2 == 3))
                && (this.chapter != 2 || this.chapter == 2
                        && this.itemCursor.y2 != 0)
                && i > GraphicsUtil.state && this.transition == 0
                && a_str_bock.stepType != 13 && a_str_bock.stepType != 14
                && (this.chapter != 3 || this.chapter == 3
                        && this.itemCursor.y2 == 2
                        && (this.itemCursor.x2 < 90 || this.itemCursor.x2 == 99))
                && (this.chapter != 8 || this.chapter == 8
                        && this.mainMenu.y2 == 1 || this.chapter == 7
                        && this.itemCursor.y2 == 3)
                && !this.gameOverShown) {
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


    private void drawItemBar()
    {
        GraphicsUtil.drawImageTopLeft(gemImages[0], 0, 266);
        GraphicsUtil.drawImageFull(0, 233, gemImages[0], 2, 0, 0, 0);
        // Stage 99 shows only label 5 with its highlight (rows 90 and 100) and ignores the cursor.
        if(activeScript.eventId == 99)
        {
            GraphicsUtil.drawImageRegion(7, 241, gemImages[2], 0, 90, 62, 18);
            GraphicsUtil.drawImageTopLeft(gemImages[1], 7, 235);
            GraphicsUtil.drawImageRegion(2, 239, gemImages[3], 0, 100, 72, 20);
            return;
        }
        // Strip rows in gemImages[2] are 18 pixels tall and slot k uses row k; slots sit in 3
        // columns 77 pixels apart.
        if(actors[0].talkSection > 0)
        {
            int i = activeScript.eventId < currentEvent ? 5 : 6;
            for(int k = 0; k < i; k++)
                GraphicsUtil.drawImageRegion(7 + k % 3 * 77, 241 + k / 3 * 33, gemImages[2], 0, 0 + k * 18, 62, 18);

        } else
        {
            // The short layout skips label 1: the top row shows labels 0, 2 and 3 and the bottom
            // row starts at label 4.
            int j = activeScript.eventId < currentEvent ? 1 : 2;
            GraphicsUtil.drawImageRegion(7, 241, gemImages[2], 0, 0, 62, 18);
            GraphicsUtil.drawImageRegion(84, 241, gemImages[2], 0, 36, 62, 18);
            GraphicsUtil.drawImageRegion(161, 241, gemImages[2], 0, 54, 62, 18);
            for(int l = 0; l < j; l++)
                GraphicsUtil.drawImageRegion(7 + l % 3 * 77, 274, gemImages[2], 0, 0 + (l + 4) * 18, 62, 18);

        }
        int i1 = mainMenu.x1;
        int j1 = i1;
        // Because label 1 is skipped, cursor positions after 0 select highlight row one higher;
        // cursor 1 uses gemImages[3] y 40.
        if(actors[0].talkSection <= 0 && j1 > 0)
            j1++;
        GraphicsUtil.drawImageTopLeft(gemImages[1], 7 + i1 % 3 * 77, 235 + i1 / 3 * 34);
        // Right-column slots get an extra 3-pixel edge from x 68 of the cursor image, drawn 69
        // pixels to the right.
        if(i1 == 2 || i1 == 5)
            GraphicsUtil.drawImageRegion(7 + i1 % 3 * 77 + 69, 235 + i1 / 3 * 34, gemImages[1], 68, 0, 3, 28);
        GraphicsUtil.drawImageRegion(2 + i1 % 3 * 77, 239 + i1 / 3 * 34, gemImages[3], 0, 0 + j1 * 20, 72, 20);
    }

    private void drawSkillBar()
    {
        GraphicsUtil.drawImageTopLeft(gemImages[0], 0, 266);
        GraphicsUtil.drawImageFull(0, 233, gemImages[0], 2, 0, 0, 0);
        if(actors[0].topicFlag > 0)
        {
            for(int i = 0; i < 5; i++)
                GraphicsUtil.drawImageRegion(7 + i % 3 * 77, 241 + i / 3 * 33, gemImages[2], 0, 0 + i * 18, 62, 18);

        } else
        {
            GraphicsUtil.drawImageRegion(7, 241, gemImages[2], 0, 0, 62, 18);
            GraphicsUtil.drawImageRegion(84, 241, gemImages[2], 0, 36, 62, 18);
            GraphicsUtil.drawImageRegion(161, 241, gemImages[2], 0, 54, 62, 18);
            for(int j = 0; j <= 0; j++)
                GraphicsUtil.drawImageRegion(7, 274, gemImages[2], 0, 108, 62, 18);

        }
        int k = mainMenu.x1;
        int l = k;
        if(actors[0].topicFlag <= 0 && l > 0)
            l++;
        GraphicsUtil.drawImageTopLeft(gemImages[1], 7 + k % 3 * 77, 235 + k / 3 * 34);
        if(k == 2 || k == 5)
            GraphicsUtil.drawImageRegion(7 + k % 3 * 77 + 69, 235 + k / 3 * 34, gemImages[1], 68, 0, 3, 28);
        // An adjusted index of 4 draws highlight row 120 (index 6) instead of 80.
        if(l == 4)
            GraphicsUtil.drawImageRegion(2 + k % 3 * 77, 239 + k / 3 * 34, gemImages[3], 0, 120, 72, 20);
        else
            GraphicsUtil.drawImageRegion(2 + k % 3 * 77, 239 + k / 3 * 34, gemImages[3], 0, 0 + l * 20, 72, 20);
    }

    private void drawMenu()
    {
        // Nothing is drawn unless mainMenu.y2 is 0; the cursor box follows x1 and each label sits
        // 10 pixels below its box.
        if(mainMenu.y2 == 0)
        {
            for(int i = 0; i < 2; i++)
                GraphicsUtil.drawImageTopLeft(gemImages[4], 35, 58 + i * 36);

            GraphicsUtil.drawImageTopLeft(gemImages[5], 35, 58 + mainMenu.x1 * 36);
            GraphicsUtil.setColor(0, 0, 0);
            GraphicsUtil.drawText("\u5a03\u5a03\u673a", GraphicsUtil.offsetX, 68, 2);
            GraphicsUtil.drawText("\u9000\u51fa", GraphicsUtil.offsetX, 104, 2);
            GraphicsUtil.setColor(255, 0, 255);
            GraphicsUtil.drawText("\u8bf7\u9009\u62e9\u8ff7\u4f60\u6e38\u620f\u3002", 120, 262, 2);
            return;
        }
    }

    /**
     * Draws the character in slot i of the current stage; j of 1 passes tint 9, any other j passes
     * 0.
     */
    private void drawCharacter(int i, int j)
    {
        int k = 0;
        int l = 0;
        int i1 = 0;
        int j1 = 0;
        // An id of -1 marks an empty slot.
        if(cells[activeScript.eventId][i].id == -1)
            return;
        if(j == 0)
            j1 = 0;
        else
        if(j == 1)
            j1 = 9;
        // charParamEntries has no rows for ids from 37, so they share the row 18 lower; id 40 uses
        // row 22.
        int k1 = cells[activeScript.eventId][i].id < 37 ? cells[activeScript.eventId][i].id : cells[activeScript.eventId][i].id - 18;
        // Horizontal anchor by stage position: types 0 and 5 use offsetX, 1 and 2 half of it, 3
        // and 4 one and a half times it (60 or 180 if offsetX is 120); any other type leaves k at
        // 0.
        if(cells[activeScript.eventId][i].stagePosition == 0 || cells[activeScript.eventId][i].stagePosition == 5)
            k = GraphicsUtil.offsetX;
        else
        if(cells[activeScript.eventId][i].stagePosition == 1 || cells[activeScript.eventId][i].stagePosition == 2)
            k = GraphicsUtil.offsetX - GraphicsUtil.offsetX / 2;
        else
        if(cells[activeScript.eventId][i].stagePosition == 3 || cells[activeScript.eventId][i].stagePosition == 4)
            k = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
        // l1 is the image index of the face-overlay strip for this id: id 9 gives 24, id 20 gives
        // 33, id 40 gives 46.
        int l1;
        if(cells[activeScript.eventId][i].id < 3)
            l1 = 19;
        else
        if(cells[activeScript.eventId][i].id == 4)
            l1 = 21;
        else
        if(cells[activeScript.eventId][i].id < 6)
            l1 = 20;
        else
        if(cells[activeScript.eventId][i].id < 8)
            l1 = 22;
        else
        if(cells[activeScript.eventId][i].id == 8)
            l1 = 23;
        else
        if(cells[activeScript.eventId][i].id < 11)
            l1 = cells[activeScript.eventId][i].id + 15;
        else
        if(cells[activeScript.eventId][i].id < 13)
            l1 = 26;
        else
        if(cells[activeScript.eventId][i].id < 15)
            l1 = 27;
        else
        if(cells[activeScript.eventId][i].id >= 37)
            l1 = cells[activeScript.eventId][i].id + 6;
        else
            l1 = cells[activeScript.eventId][i].id + 13;
        // Ids below 9 have two poses: the expressions listed below use the full body with offsetX and
        // overlayDx/Dy, any other expression uses the face pose with faceOffsetX and faceDx/Dy.
        if(cells[activeScript.eventId][i].id < 9)
        {
            if(cells[activeScript.eventId][i].id > 5 && cells[activeScript.eventId][i].id < 9)
            {
                System.out.println("aaaaaaaaaaaa~~~~~~~~~~~~~`++++++++++++++=aaaaaaaaaaaaaaaaaaaaaa");
                // Every body is drawn with its bottom at y 230, hence the 230 - srcHeight for the
                // top.
                GraphicsUtil.drawImageRegionSimple(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY, bgImages[cells[activeScript.eventId][i].id], charParamEntries[cells[activeScript.eventId][i].id].srcX, charParamEntries[cells[activeScript.eventId][i].id].anchorY, 0, 0);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][i].id].frameWidth * cells[activeScript.eventId][i].expression, 0, charParamEntries[cells[activeScript.eventId][i].id].frameWidth, charParamEntries[cells[activeScript.eventId][i].id].frameHeight, 0, 0, 0, j1);
                // Blink: count down the timer and draw the closed-eye frame when it runs out
                if(cells[activeScript.eventId][i].id < 3 && cells[activeScript.eventId][i].expression == 4 || cells[activeScript.eventId][i].id > 2 && cells[activeScript.eventId][i].expression == 6)
                {
                    // In chapter 3 with x2 from 90 up (except 99), in chapter 7 with y2 of 3, or
                    // with eventFlag69 set, this cancels the decrement below, so the blink timer
                    // holds and the eyes stay open.
                    if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                        cells[activeScript.eventId][i].blinkTimer++;
                    cells[activeScript.eventId][i].blinkTimer--;
                    if(cells[activeScript.eventId][i].blinkTimer <= 0)
                    {
                        // Chapter 6 still runs and restarts the timer but never shows the
                        // closed-eye frame.
                        if(chapter != 6)
                            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][i].id].frameWidth, 0, charParamEntries[cells[activeScript.eventId][i].id].frameWidth, charParamEntries[cells[activeScript.eventId][i].id].frameHeight, 0, 0, 0, j1);
                        // Blink frame is drawn for one pass only; the timer is then restarted from
                        // randomOffset(30, 60) before counting down again.
                        cells[activeScript.eventId][i].blinkTimer = GraphicsUtil.randomOffset(30, 60);
                    }
                }
                if(cells[activeScript.eventId][i].id == 0 && cells[activeScript.eventId][i].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX + 72, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY - 9, bgImages[32], 33, 0, 52, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.eventId][i].id == 0 && cells[activeScript.eventId][i].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + 87, bgImages[49], 0, 0, 122, 93, 0, 0, 0, j1);
            } else
            if(cells[activeScript.eventId][i].expression == 1 || cells[activeScript.eventId][i].expression == 7 || cells[activeScript.eventId][i].id < 3 && (cells[activeScript.eventId][i].expression == 3 || cells[activeScript.eventId][i].expression == 4 || cells[activeScript.eventId][i].expression == 10 || cells[activeScript.eventId][i].expression == 11) || cells[activeScript.eventId][i].id > 2 && cells[activeScript.eventId][i].id < 6 && (cells[activeScript.eventId][i].expression == 0 || cells[activeScript.eventId][i].expression == 5 || cells[activeScript.eventId][i].expression == 6 || cells[activeScript.eventId][i].expression == 11 || cells[activeScript.eventId][i].expression == 12))
            {
                System.out.println("tester~~~~~~~~~~~~~`++++++++++++++=testertestertestertester");
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY, bgImages[cells[activeScript.eventId][i].id], 0, 0, charParamEntries[cells[activeScript.eventId][i].id].srcX, charParamEntries[cells[activeScript.eventId][i].id].anchorY, 0, 0, 0, j1);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][i].id].frameWidth * cells[activeScript.eventId][i].expression, 0, charParamEntries[cells[activeScript.eventId][i].id].frameWidth, charParamEntries[cells[activeScript.eventId][i].id].frameHeight, 0, 0, 0, j1);
                if(cells[activeScript.eventId][i].id < 3 && cells[activeScript.eventId][i].expression == 4 || cells[activeScript.eventId][i].id > 2 && cells[activeScript.eventId][i].expression == 6)
                {
                    if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                        cells[activeScript.eventId][i].blinkTimer++;
                    cells[activeScript.eventId][i].blinkTimer--;
                    if(cells[activeScript.eventId][i].blinkTimer <= 0)
                    {
                        if(chapter != 6)
                            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + charParamEntries[cells[activeScript.eventId][i].id].frameOffsetY, bgImages[l1], charParamEntries[cells[activeScript.eventId][i].id].frameWidth, 0, charParamEntries[cells[activeScript.eventId][i].id].frameWidth, charParamEntries[cells[activeScript.eventId][i].id].frameHeight, 0, 0, 0, j1);
                        cells[activeScript.eventId][i].blinkTimer = GraphicsUtil.randomOffset(30, 60);
                    }
                }
                if(cells[activeScript.eventId][i].id == 0 && cells[activeScript.eventId][i].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX + 72, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY - 9, bgImages[32], 33, 0, 52, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.eventId][i].id == 0 && cells[activeScript.eventId][i].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + 87, bgImages[49], 0, 0, 122, 93, 0, 0, 0, j1);
            } else
            {
                System.out.println((new StringBuffer()).append("g_Character_Info[g_event.eventNo][num].face~~~~~~~~~~~~~`++++++++++++++=bbbbbbbbbbbbbbbbb").append(cells[activeScript.eventId][i].expression).toString());
                // The face pose has no blink timer, so blinkTimer is not touched while it shows.
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].faceOffsetX, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY, bgImages[cells[activeScript.eventId][i].id], charParamEntries[cells[activeScript.eventId][i].id].srcX, 0, charParamEntries[cells[activeScript.eventId][i].id].srcWidth, charParamEntries[cells[activeScript.eventId][i].id].anchorY, 0, 0, 0, j1);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].faceOffsetX + charParamEntries[cells[activeScript.eventId][i].id].faceDx, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + charParamEntries[cells[activeScript.eventId][i].id].faceDy, bgImages[l1], charParamEntries[cells[activeScript.eventId][i].id].frameWidth * cells[activeScript.eventId][i].expression, 0, charParamEntries[cells[activeScript.eventId][i].id].frameWidth, charParamEntries[cells[activeScript.eventId][i].id].frameHeight, 0, 0, 0, j1);
                // Uses the left 33 pixels of image 32 and the right part of image 49, where the
                // body pose uses the rest.
                if(cells[activeScript.eventId][i].id == 0 && cells[activeScript.eventId][i].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].faceOffsetX + 71, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY - 9, bgImages[32], 0, 0, 33, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.eventId][i].id == 0 && cells[activeScript.eventId][i].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX - 8, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + 87, bgImages[49], 122, 0, 99, 93, 0, 0, 0, j1);
            }
        } else
        if(cells[activeScript.eventId][i].id == 33)
        {
            GraphicsUtil.drawImageOrigin(k - 50, 50, bgImages[cells[activeScript.eventId][i].id], 0, 0, 0, j1);
            return;
        } else
        if(cells[activeScript.eventId][i].id >= 40)
        {
            GraphicsUtil.drawImageOrigin(k - charParamEntries[k1].anchorX, 230 - charParamEntries[k1].anchorY, bgImages[cells[activeScript.eventId][i].id], 0, 0, 0, j1);
            // Ids from 40 shift the frame index down by two, with expression 1 mapped to frame 0;
            // expression 4 gives frame 2.
            int i2 = cells[activeScript.eventId][i].expression != 1 ? cells[activeScript.eventId][i].expression - 2 : 0;
            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], charParamEntries[k1].frameWidth * i2, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
            if(cells[activeScript.eventId][i].id == 42 && cells[activeScript.eventId][i].expression == 4 || cells[activeScript.eventId][i].id != 42 && cells[activeScript.eventId][i].expression == 6)
            {
                if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                    cells[activeScript.eventId][i].blinkTimer++;
                cells[activeScript.eventId][i].blinkTimer--;
                if(cells[activeScript.eventId][i].blinkTimer <= 0)
                {
                    if(chapter != 6)
                        GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], 0, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
                    cells[activeScript.eventId][i].blinkTimer = GraphicsUtil.randomOffset(30, 60);
                }
            }
        } else
        {
            GraphicsUtil.drawImageOrigin(k - charParamEntries[k1].anchorX, 230 - charParamEntries[k1].anchorY, bgImages[cells[activeScript.eventId][i].id], 0, 0, 0, j1);
            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], charParamEntries[k1].frameWidth * cells[activeScript.eventId][i].expression, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
            if((cells[activeScript.eventId][i].id == 15 || cells[activeScript.eventId][i].id == 16 || cells[activeScript.eventId][i].id == 38) && cells[activeScript.eventId][i].expression == 4 || (cells[activeScript.eventId][i].id != 15 && cells[activeScript.eventId][i].id != 16 && cells[activeScript.eventId][i].id != 38) && cells[activeScript.eventId][i].expression == 6)
            {
                if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                    cells[activeScript.eventId][i].blinkTimer++;
                cells[activeScript.eventId][i].blinkTimer--;
                if(cells[activeScript.eventId][i].blinkTimer <= 0)
                {
                    if(chapter != 6)
                        GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].anchorX + charParamEntries[k1].frameOffsetX, 230 - charParamEntries[k1].anchorY + charParamEntries[k1].frameOffsetY, bgImages[l1], charParamEntries[k1].frameWidth, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
                    cells[activeScript.eventId][i].blinkTimer = GraphicsUtil.randomOffset(30, 60);
                }
            }
            if(cells[activeScript.eventId][i].id == 9 && cells[activeScript.eventId][i].state == 1)
                GraphicsUtil.drawImageOrigin(k - charParamEntries[cells[activeScript.eventId][i].id].anchorX + 14, 230 - charParamEntries[cells[activeScript.eventId][i].id].anchorY + 73, bgImages[34], 0, 0, 0, j1);
        }
        // Status mark above the character (1: falling icon, 2: two-frame animated icon)
        if(cells[activeScript.eventId][i].markKind <= 0)
            return;
        // Picks the mark anchor to match the pose drawn above: body-pose expressions, ids 6 to 8 (always
        // drawn in the body pose) and all ids above 8 use markA/markB, the rest use the face mark
        // points.
        if(cells[activeScript.eventId][i].expression == 1 || cells[activeScript.eventId][i].expression == 7 || cells[activeScript.eventId][i].id > 8 || cells[activeScript.eventId][i].id < 3 && (cells[activeScript.eventId][i].expression == 3 || cells[activeScript.eventId][i].expression == 4 || cells[activeScript.eventId][i].expression == 10 || cells[activeScript.eventId][i].expression == 11) || cells[activeScript.eventId][i].id > 2 && cells[activeScript.eventId][i].id < 6 && (cells[activeScript.eventId][i].expression == 0 || cells[activeScript.eventId][i].expression == 5 || cells[activeScript.eventId][i].expression == 6 || cells[activeScript.eventId][i].expression == 11 || cells[activeScript.eventId][i].expression == 12) || cells[activeScript.eventId][i].id > 5 && cells[activeScript.eventId][i].id < 9)
        {
            if(cells[activeScript.eventId][i].markKind == 1)
            {
                l = charParamEntries[k1].markAX - charParamEntries[k1].anchorX;
                i1 = charParamEntries[k1].markAY;
            } else
            if(cells[activeScript.eventId][i].markKind == 2)
            {
                l = charParamEntries[k1].markBX - charParamEntries[k1].anchorX;
                i1 = charParamEntries[k1].markBY;
            }
        } else
        if(cells[activeScript.eventId][i].markKind == 1)
        {
            l = charParamEntries[k1].faceMarkAX - charParamEntries[k1].faceOffsetX;
            i1 = charParamEntries[k1].faceMarkAY;
        } else
        if(cells[activeScript.eventId][i].markKind == 2)
        {
            l = charParamEntries[k1].faceMarkBX - charParamEntries[k1].faceOffsetX;
            i1 = charParamEntries[k1].faceMarkBY;
        }
        // Marks other than 1 and 2 leave the anchor at 0 and draw nothing.
        if(cells[activeScript.eventId][i].markKind == 1)
        {
            // Drawn 10 - markFrame pixels below the anchor, so as markFrame counts down the icon
            // moves down one pixel per draw and stops at 0.
            GraphicsUtil.drawImageOrigin(k + l, 230 - charParamEntries[k1].anchorY + i1 + (10 - cells[activeScript.eventId][i].markFrame), bgImages[35], 0, 0, 0, j1);
            if(cells[activeScript.eventId][i].markFrame > 0)
                cells[activeScript.eventId][i].markFrame--;
        } else
        if(cells[activeScript.eventId][i].markKind == 2)
        {
            // markFrame cycles 1, 2, 3, 0; values 0 and 1 show the left 18x17 half of image 36, 2
            // and 3 the right half, so each half stays for two draws.
            cells[activeScript.eventId][i].markFrame++;
            if(cells[activeScript.eventId][i].markFrame > 3)
                cells[activeScript.eventId][i].markFrame = 0;
            if(cells[activeScript.eventId][i].markFrame < 2)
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
        // actionTimer2 picks the list source: 1 fixed choices, 2 actor names, 3 story responses;
        // any other value leaves count at 0 and only the cursor is drawn.
        if(actionTimer2 == 1)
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
        if(actionTimer2 == 2)
        {
            // The label arrays hold 5 entries, so a count above 5 here or in mode 3 throws
            // ArrayIndexOutOfBoundsException.
            count = charParams[GraphicsUtil.textMarker].arg7 + cardX[250 + activeScript.eventId];
            for(int j = 0; j < count; j++)
            {
                labels[j] = actors[j].name;
                secondValues[j] = actors[j].talkSection;
            }

        } else
        if(actionTimer2 == 3)
        {
            count = StoryTables.eventTableA[activeScript.eventId][1] + cardX[500 + activeScript.eventId];
            for(int k = 0; k < count; k++)
            {
                labels[k] = StoryTables.responseStrings[StoryTables.eventTableA[activeScript.eventId][0] + k];
                secondValues[k] = StoryTables.responseIndex[StoryTables.eventTableA[activeScript.eventId][0] + k];
            }

        }
        // Centers count rows of 36 pixels on y 130: count 3 puts rows at 76, 112 and 148.
        int l = 130 - count * 18;
        for(int l1 = 0; l1 < count; l1++)
            GraphicsUtil.drawImageTopLeft(gemImages[4], 35, l + l1 * 36);

        GraphicsUtil.drawImageTopLeft(gemImages[5], 35, l + mainMenu.y1 * 36);
        GraphicsUtil.setColor(0, 0, 0);
        for(int i1 = 0; i1 < count; i1++)
            GraphicsUtil.drawText(labels[i1], GraphicsUtil.offsetX, l + 10 + i1 * 36, 2);

        if(actionTimer2 == 2)
        {
            // A check mark at x 184 is drawn for each entry whose flag equals 1.
            for(int j1 = 0; j1 < count; j1++)
                if(eventFlags[charParams[GraphicsUtil.textMarker].arg6 + j1] == 1)
                    GraphicsUtil.drawImageTopLeft(gemImages[6], 184, l + j1 * 36 + 5);

        } else
        if(actionTimer2 == 3)
        {
            for(int k1 = 0; k1 < count; k1++)
                if(lastStats[StoryTables.eventTableA[activeScript.eventId][0] + k1] == 1)
                    GraphicsUtil.drawImageTopLeft(gemImages[6], 184, l + k1 * 36 + 5);

        }
    }

    private void drawEffectList()
    {
        // Same centering as drawChoiceList, with the cursor taken from mainMenu.y2.
        int i = 130 - effects[GraphicsUtil.state].arg2 * 18;
        for(int j = 0; j < effects[GraphicsUtil.state].arg2; j++)
            GraphicsUtil.drawImageTopLeft(gemImages[4], 35, i + j * 36);

        GraphicsUtil.drawImageTopLeft(gemImages[5], 35, i + mainMenu.y2 * 36);
        GraphicsUtil.setColor(0, 0, 0);
        for(int k = 0; k < effects[GraphicsUtil.state].arg2; k++)
            GraphicsUtil.drawText(StoryTables.choiceStrings[effects[GraphicsUtil.state].arg1 + k], GraphicsUtil.offsetX, i + 10 + k * 36, 2);

    }

    /**
     * Fills alternateScript from record i of the list file chosen by name s and by which range i
     * falls in.
     */
    private void loadEventData(String s, int i)
    {
        System.out.println((new StringBuffer()).append("Name ===============================").append(s).toString());
        System.out.println((new StringBuffer()).append("evNum ===============================").append(i).toString());
        int j = 1;
        int k = 0;
        int l = 0;
        if(s.compareTo("talk") == 0)
        {
            k = 100;
            l = 200;
        } else
        if(s.compareTo("item") == 0)
        {
            k = 100;
            l = 200;
        } else
        if(s.compareTo("map") == 0)
        {
            k = 201;
            l = 401;
        }
        // A name other than talk, item or map leaves both bounds at 0, so a non-negative number
        // keeps file 1 and is used unchanged as the record index.
        if(i < k)
            j = 1;
        else
        if(i < l)
        {
            j = 2;
            // File 2 starts at the lower bound: map event 250 becomes record 49 of mapevent2.lst,
            // at byte offset 49 * 24 = 1176, and talk event 150 record 50 of talkevent2.lst.
            i -= k;
        }
        byte data[] = GraphicsUtil.loadResource((new StringBuffer()).append(s).append("event").append(j).append(".lst").toString());
        // Each record is 24 bytes of shorts read at offsets 0, 4 to 12 and 16 to 22, so bytes 2-3
        // and 14-15 are never loaded.
        alternateScript.eventId = GraphicsUtil.readShort(data, i * 24);
        alternateScript.dateYear = GraphicsUtil.readShort(data, i * 24 + 4);
        alternateScript.dateMonth = GraphicsUtil.readShort(data, i * 24 + 6);
        alternateScript.dateDay = GraphicsUtil.readShort(data, i * 24 + 8);
        alternateScript.dateWeekday = GraphicsUtil.readShort(data, i * 24 + 10);
        alternateScript.placeIndex = GraphicsUtil.readShort(data, i * 24 + 12);
        alternateScript.eventMusic = GraphicsUtil.readShort(data, i * 24 + 16);
        alternateScript.mapMusic = GraphicsUtil.readShort(data, i * 24 + 18);
        alternateScript.firstStep = GraphicsUtil.readShort(data, i * 24 + 20);
        alternateScript.stepCount = GraphicsUtil.readShort(data, i * 24 + 22);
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
				blocks[j].reset(0);//charParams都要置0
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
				blocks[k].reset(0);//effects都要置0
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
				full = ScriptLines.lines2[index];//读取第index条脚本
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
			full = ScriptLines.lines[index];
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
		if (settings.textMode == 1 || busyTicks>0) {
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

		if (settings.textMode == 1 || busyTicks > 0) {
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
		animFrame2 = 0;
		actionTimer = 0;
		actionTimer2 = 0;
		popupCursor = 0;
		paused = false;

		GraphicsUtil.fillStrings(GraphicsUtil.stringTable, "", 16);
		GraphicsUtil.fillShorts(choices2, -1, 2);
		itemCursor.clear(0);

		dirty = false;
		cutscene = false;
		cutsceneStep = 0;
		// busy decides between a fresh entry, which resets state and takes the map from placeIndex, and
		// a resume, which rebuilds images from fadeAlpha and fadeStep.
		if (!busy) {
			GraphicsUtil.state = 0;
			eventFlag69 = 0;
			eventFlag186 = 0;
			actionArg = 0;
			actionType = 0;
			frameTick = 0;
			busyTicks = 0;
			chapter = 0;
			// Map numbers 4, 6, 8, 11 and 24 load the image one below. The same remap is applied
			// to fadeAlpha and to fadeStep - 100 on resume.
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
			// fadeStep -1 means no second layer. 0 to 89 is a cg.res index, and 100 or more is a
			// map.res index plus 100. Values 90 to 99 load nothing.
			fadeStep = -1;

			fadeAlpha = activeScript.placeIndex;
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
				effects[i].reset(0);

			mainMenu.clear(0);
			animStep = 0;
			confirmed = true;
			cameraX=0;
			cameraY=0;
		} else {
			if (chapter == 1 ||chapter == 6)                   //第一章或第六章重新载入脸
				loadPortraits(false);

				if (fadeAlpha == 4)
					fadeAlpha = 3;
				if (fadeAlpha == 6)
					fadeAlpha = 5;
				if (fadeAlpha == 8)
					fadeAlpha = 7;
			if (fadeAlpha == 11)
				fadeAlpha = 10;
			if (fadeAlpha == 24)
				fadeAlpha = 23;
			mapImages[0] = (GraphicsUtil.loadImage("map.res", fadeAlpha));
			if (fadeStep < 0) {

			} else if (fadeStep < 90) {
				mapImages[1] = GraphicsUtil.loadImage("cg.res", fadeStep);
				if (fadeStep == 0) {
					cgImage=null;
					cgImage=GraphicsUtil.loadImage("cg.res", 36);
				}
			} else if (fadeStep >= 100) {
				// For example, fadeStep 106 becomes 105 and loads map 5 into mapImages[1].
				if (fadeStep - 100 == 4)
					fadeStep = 103;
				if (fadeStep - 100 == 6)
					fadeStep = 105;
				if (fadeStep - 100 == 8)
					fadeStep = 107;
				if (fadeStep - 100 == 11)
					fadeStep = 110;
				if (fadeStep - 100 == 24)
					fadeStep = 123;
				mapImages[1] = (GraphicsUtil.loadImage("map.res",fadeStep - 100));
			}
		}
		// stepCount is the entry count, so stepCount - 1 is the last entry. It must be at least 1, and at
		// least 2 when that entry has stepType 16.
		if (charParams[activeScript.stepCount - 1].stepType == 6)
			GraphicsUtil.textMarker = activeScript.stepCount - 1;
		else if (charParams[activeScript.stepCount - 1].stepType == 16)
			GraphicsUtil.textMarker = activeScript.stepCount - 2;
		else if (charParams[activeScript.stepCount - 1].stepType == 19) {
			GraphicsUtil.textMarker = activeScript.stepCount - 1;
		}
		if (cardX[activeScript.eventId] == 1)
		{
			if (charParams[0].stepType == 7)
				runScript();
			if (chapter != 4 && chapter != 5 && chapter != 6)
				GraphicsUtil.state = (GraphicsUtil.textMarker);
			if (charParams[activeScript.stepCount - 1].stepType == 19) {
				GraphicsUtil.loadImages("playmenu.res", gemImages);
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
				itemFlags[35] = (byte) 1;
				itemFlags[36] = (byte) 1;
			}
			for (int i = 0; i < 2; i++) {
			if (cells[activeScript.eventId][i].id >= 0 )
			{
				if (cells[activeScript.eventId][i].markKind == 1)
					cells[activeScript.eventId][i].markFrame = (10);
				cells[activeScript.eventId][i].blinkTimer = (30);
				itemFlags[cells[activeScript.eventId][i].id] = ((byte) 1);
				// Each cell id raises its own flag plus a group flag. For example, id 9 sets 9, 24
				// and 34, id 20 sets 20 and 33, id 40 sets 40 and 46, and id 33 sets only 33.
				if (cells[activeScript.eventId][i].id < 3) {
					itemFlags[19] = 1;
					itemFlags[32] = ((byte) 1);
				} else if (cells[activeScript.eventId][i].id == 4) {
					itemFlags[21] = ((byte) 1);
				} else if (cells[activeScript.eventId][i].id < 6) {
					itemFlags[20] = ((byte) 1);
				} else if (cells[activeScript.eventId][i].id < 8) {
					itemFlags[22] = 1;
				} else if (cells[activeScript.eventId][i].id == 8) {
					itemFlags[23] = ((byte) 1);
				} else if ((cells[activeScript.eventId][i].id) < 11) {
					itemFlags[cells[activeScript.eventId][i].id + 15] = 1;
					itemFlags[34] = ((byte) 1);
				} else if (cells[activeScript.eventId][i].id < 13) {
					itemFlags[26] = ((byte) 1);
				} else if (cells[activeScript.eventId][i].id < 15) {
					itemFlags[27] = 1;
				} else if (cells[activeScript.eventId][i].id == 33) {

				} else if (cells[activeScript.eventId][i].id >= 37) {
					itemFlags[(cells[activeScript.eventId][i].id + 6)] = ((byte) 1);
				} else {
					itemFlags[(cells[activeScript.eventId][i].id + 13)] = ((byte) 1);
				}

			}
			}
			GraphicsUtil.loadImageSet("character.res");
		}
		popupImages[42] = (GraphicsUtil.loadImage("popup.res", 42));
		// The condition is checked again after the first runScript, so a second call happens only
		// if it still holds.
		if (charParams[GraphicsUtil.state].stepType == 7 || charParams[GraphicsUtil.state].stepType == 8)
			runScript();
		if (charParams[GraphicsUtil.state].stepType == 7 || charParams[GraphicsUtil.state].stepType == 8)
			runScript();

		// Event-specific equipment changes. Branches ending in break change only the first
		// matching slot, the others change every match, and event 44 clears all 100 slots to -1.
		for (int i = 0; i < 100; i++) {
			if (activeScript.eventId == 14) {
				if (equipSlots[i] == 1) {
					equipSlots[i] = 3;
					break;
				}
			} else if (activeScript.eventId == 20) {
				if (equipSlots[i] == 2) {
					equipSlots[i] = 4;
				} else if (equipSlots[i] == 3) {
					equipSlots[i] = 5;
				}
			} else if (activeScript.eventId == 25) {
				if (equipSlots[i] == 5) {
					equipSlots[i] = 8;
				} else if (equipSlots[i] == 6) {
					equipSlots[i] = 9;
				}
			} else if (activeScript.eventId == 26) {
				if (equipSlots[i] == 10) {
					equipSlots[i] = 12;
				} else if (equipSlots[i] == 9) {
					equipSlots[i] = 50;
				} else if (equipSlots[i] == 8) {
					equipSlots[i] = 51;
				}
			} else if (activeScript.eventId == 30) {
				if (equipSlots[i] == 12) {
					equipSlots[i] = 14;
					break;
				}
			} else if (activeScript.eventId == 31) {
				if (equipSlots[i] == 13) {
					equipSlots[i] = 15;
					break;
				}
			} else if (activeScript.eventId == 34) {
				if (equipSlots[i] == 16) {
					equipSlots[i] = 20;
					break;
				}
			} else if (activeScript.eventId == 37) {
				if (equipSlots[i] == 19) {
					equipSlots[i] = 21;
					break;
				}
			} else if (activeScript.eventId == 44) {
			    equipSlots[i]=-1;
			} else if (activeScript.eventId == 79) {
				if (equipSlots[i] == 26) {
					equipSlots[i] = 37;
				} else if (equipSlots[i] == 38) {
					equipSlots[i] = 37;
				}
			} else if (activeScript.eventId == 80) {
				if (equipSlots[i] == 34) {
					equipSlots[i] = 40;
					break;
				}
			} else if (activeScript.eventId == 81) {
				if (equipSlots[i] == 26) {
					equipSlots[i] = 38;
				} else if (equipSlots[i] == 37) {
					equipSlots[i] = 38;
				}
			} else if (activeScript.eventId == 91) {
				if (equipSlots[i] == 37) {
					equipSlots[i] = 41;
				} else if (equipSlots[i] == 43) {
					equipSlots[i] = 41;
				}
				if (equipSlots[i] == 42) {
					equipSlots[i] = 40;
				}
				if (equipSlots[i] == 44) {
					equipSlots[i] = 35;
				}
			           } else if (activeScript.eventId == 92) {
			         if (equipSlots[i] == 26) {
				          equipSlots[i] = 41;
			           } else if (equipSlots[i] == 43) {
					equipSlots[i] = 41;
				}
				if (equipSlots[i] == 42) {
					equipSlots[i] = 40;
				}
				if (equipSlots[i] == 44) {
					equipSlots[i] = 35;
				}
			}  else if (activeScript.eventId == 93) {
				if (equipSlots[i] == 41) {
					equipSlots[i] = 43;
				}
				if (equipSlots[i] == 40) {
					equipSlots[i] = 42;
				}
				if (equipSlots[i] == 35) {
					equipSlots[i] = 44;
				}
			}else if (activeScript.eventId == 95) {
				if (equipSlots[i] == 43) {
					equipSlots[i] = 45;
				}
			} else if (activeScript.eventId == 102) {
				if (equipSlots[i] == 46) {
					equipSlots[i] = 47;
					break;
				}
			}  else if (activeScript.eventId == 130) {
				if (equipSlots[i] == 48) {
					equipSlots[i] = 49;
					break;
				}
			} else if (activeScript.eventId == 138 || activeScript.eventId == 146) {
				if (equipSlots[i] == 49) {
					equipSlots[i] = 52;
					break;
				}
			} else if (activeScript.eventId == 143) {
				if (equipSlots[i] == 53) {
					equipSlots[i] = 56;
					break;
				}
			} else if (activeScript.eventId == 147) {
				if (equipSlots[i] == 55) {
					equipSlots[i] = 62;
					break;
				}
			} else if (activeScript.eventId == 154 || activeScript.eventId == 158) {
				if (equipSlots[i] == 55) {
					equipSlots[i] = 62;
				}
				if (equipSlots[i] == 56) {
					equipSlots[i] = -1;
				}
				if (equipSlots[i] == 57) {
					equipSlots[i] = -1;
				}
				if (equipSlots[i] == 58) {
					equipSlots[i] = -1;
				}
				if (equipSlots[i] == 59) {
					equipSlots[i] = -1;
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
			eventFlag69 = 1;
		else if (activeScript.eventId == 153 || activeScript.eventId == 157 || activeScript.eventId == 170 || activeScript.eventId == 181 || activeScript.eventId == 184 || activeScript.eventId == 204) {
			etcImages[1] = GraphicsUtil.loadImage("etc.res", 1);
		} else if (activeScript.eventId == 186)
			eventFlag186 = 1;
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
		GraphicsUtil.releaseImages(gemImages);
		GraphicsUtil.releaseImages(itemIcons);
		GraphicsUtil.releaseImages(enemyImages);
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
		loadScriptEvents("", charParams, activeScript.firstStep, activeScript.stepCount);
		// Chapters 5, 4 and 6 on resume also reload the sub-event and its entries into effects.
		if (chapter == 5 && busy) {
			loadPortraits(false);
			loadEventData("talk", alternateScript.eventId);
			loadScriptEvents("talk", effects, alternateScript.firstStep, alternateScript.stepCount);
		} else if ((chapter == 4 || chapter==6) && busy) {
			loadPortraits(false);
			loadEventData("map", alternateScript.eventId);
			loadScriptEvents("map", effects, alternateScript.firstStep, alternateScript.stepCount);
		}
		enterMap();
	}
	private void loadPortraits(boolean flag) {
		int index = 0;
		if (flag)
			index = GraphicsUtil.state;
		else if (!flag)
			if (charParams[activeScript.stepCount - 1].stepType == 6)
				index = activeScript.stepCount - 1;
			else if (charParams[activeScript.stepCount - 2].stepType == 6)
				index = activeScript.stepCount - 2;
		// The five choices take room strings indexed by the entry's arg1, arg2, arg3, arg4 and arg5.
		choices[0].text = StoryTables.roomStrings[charParams[index].arg1];choices[0].targetEvent=StoryTables.transitionIndexA[charParams[index].arg1];choices[0].mapSection=StoryTables.transitionIndexB[charParams[index].arg1];
		choices[1].text = StoryTables.roomStrings[charParams[index].arg2];choices[1].targetEvent=StoryTables.transitionIndexA[charParams[index].arg2];choices[1].mapSection=StoryTables.transitionIndexB[charParams[index].arg2];
		choices[2].text = StoryTables.roomStrings[charParams[index].arg3];choices[2].targetEvent=StoryTables.transitionIndexA[charParams[index].arg3];choices[2].mapSection=StoryTables.transitionIndexB[charParams[index].arg3];
		choices[3].text = StoryTables.roomStrings[charParams[index].arg4];choices[3].targetEvent=StoryTables.transitionIndexA[charParams[index].arg4];choices[3].mapSection=StoryTables.transitionIndexB[charParams[index].arg4];
		choices[4].text = StoryTables.roomStrings[charParams[index].arg5];choices[4].targetEvent=StoryTables.transitionIndexA[charParams[index].arg5];choices[4].mapSection=StoryTables.transitionIndexB[charParams[index].arg5];
		for (int j = 0; j < 5; j++) {
			Frame frame = actors[j];
			short zero = 0;
			frame.name = null;
		    actors[j].talkSection=zero;
			actors[j].topicFlag=zero;
		}
		// arg6 0 means no topics. Otherwise arg7 + cardX[250 + eventId] topics starting at arg6 are
		// filled, and that count must not exceed actors.
		if(charParams[index].arg6 != 0)
		{
		for (int k = 0; k < (charParams[index].arg7 )+cardX[250+activeScript.eventId]; k++)
			{
				actors[k].name = StoryTables.topicStrings[k +charParams[index].arg6 ];
			    actors[k].talkSection=StoryTables.topicIndex[k +charParams[index].arg6 ];
			    actors[k].topicFlag=StoryTables.topicFlags[k +charParams[index].arg6 ];
			}
		}
		if(gemImages[0]==null)
		GraphicsUtil.loadImages("playmenu.res", gemImages);
	}
	//读档
	final void loadSave(int i, int j) {
		SaveData save = new SaveData();
		if (j < 99) {
			// The bubble is reset before reading, so a missing save file leaves it reset.
			bubbles[j].reset(-1);
			byte res[];

			if ((res = SaveStore.readStore((new StringBuffer("Secret2_")).append(i).append(".sav").toString())) != null) {

				save.load(res, 0);
				bubbles[j].savedEventId = (save.activeEventId);
				bubbles[j].savedPlace = (save.currentPlace);
				bubbles[j].posY = (save.combo);
				bubbles[j].slots[0].copyFrom(save.slots[save.activeEventId][0]);
				bubbles[j].slots[1].copyFrom(save.slots[save.activeEventId][1]);
				short stage = save.activeEventId;
				int target = j;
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
				self.bubbles[target].savedYear = (GraphicsUtil.readShort(eventBytes, stage * 24 + 4));
				self.bubbles[target].savedMonth = (GraphicsUtil.readShort(eventBytes, stage * 24 + 6));
				self.bubbles[target].savedDay = (GraphicsUtil.readShort(eventBytes, stage * 24 + 8));
				self.bubbles[target].savedWeekday = (GraphicsUtil.readShort(eventBytes, stage * 24 + 10));

				bubbles[j].savedHour = (save.clockHour);
				bubbles[j].savedMinute = (save.clockMinute);
				bubbles[j].savedSecond = (save.clockSecond);
			}
		                    } else if (j == 99) {

						// j == 99 scans save files 0 to 19 and sets bonusIds to 1 if a file exists
						// and -1 if not. Any other j of 99 or more does nothing.
						for (int k = 0; k < 20; k++) {

							byte[] aabyte0;

							if ((aabyte0 = SaveStore.readStore
									((new StringBuffer("Secret2_")).append
											(k).append(".sav").toString()
									)) == null)
								bonusIds[k] = (-1); else {
								save.load(aabyte0, 0);
								bonusIds[k] = 1;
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
			// Chapter 0 reads charParams, bounded by activeScript.stepCount. Every other chapter reads
			// effects, bounded by alternateScript.stepCount.
			if (chapter == 0)
			{
				sb.copyFrom(charParams[GraphicsUtil.state]);
				maxScript = activeScript.stepCount;
			}
			else
			{
				sb.copyFrom(effects[GraphicsUtil.state]);
				maxScript = alternateScript.stepCount;
			}

			System.out.println("g_NowScript  0000000000000000000000000000 " + GraphicsUtil.state);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].stepType);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].arg1);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].arg2);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].arg3);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].arg4);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].arg5);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].arg6);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].arg7);

			// A negative type ends the run. State moves on by 4 and the method returns without the
			// end-of-script handling.
			if (sb.stepType < 0)
			{
				GraphicsUtil.state = GraphicsUtil.state + 4;		
				return;
			}

			// Commands run only while state is below the script length; past it, the handling
			// below decides what follows.
			if (GraphicsUtil.state < maxScript)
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
					// When paused, state stays on this command. Otherwise the next command is read
					// here, and chaining goes on when the new state is 3 or more or when that
					// command is also type 8.
					if (!paused)
					{
						GraphicsUtil.state = GraphicsUtil.state + 1;
						if (chapter == 0)
						{
							sb.copyFrom(charParams[GraphicsUtil.state]);
						}
						else
						{
							sb.copyFrom(effects[GraphicsUtil.state]);
						}
						if (GraphicsUtil.state > 2 || sb.stepType == 8)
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
								fadeStep = -1;
								eventFlag186 = 0;
							}
							else
							{
								if (sb.arg1 == 0)
								{
									// fadeStep keeps the unfolded number, but the image index is
									// folded below. For example, arg2 6 gives fadeStep 106 and
									// loads map image 5.
									fadeStep = sb.arg2 + 100;
									mapImages[1] = null;
									// Map images 4, 6, 8, 11 and 24 are drawn with 3, 5, 7, 10 and
									// 23. The same folding is repeated for activeScript.placeIndex and
									// bubbles[1].savedPlace further down and must be kept in step.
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
									fadeStep = sb.arg2;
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
									fadeStep = 99;
								}
								else if (sb.arg1 == 3)
								{
									fadeStep = 98;
								}
								eventFlag186	= sb.arg3;
								actionType	= sb.arg4;
								actionArg		= sb.arg5;
								actionTimer	= 0;
								// Types 1, 9 and 11 fade in. The timer starts at 1 and the block
								// below adds 2 in the same call, so it passes 30 after 15 calls
								// (3, 5, ..., 31).
								if (actionType == 1 || actionType == 9 || actionType == 11)
								{
									actionTimer = 1;
									if (chapter == 7)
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
									eventFlag186 = 2;
									actionType = 0;
								}
								else if (actionType == 7)
								{
									eventFlag186 = 0;
									actionType = 0;
								}
								else if (actionType == 12)
								{
									eventFlag186 = 3;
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
									eventFlag186	= 0;
									actionType	= 0;
									if (chapter == 7)
									{
										GraphicsUtil.releaseImages(dayImages);
										// Any hitCount other than these three leaves dayImages[0]
										// without a new image.
										if (bubbles[1].savedYear == 1996)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 0);
										}
										else if (bubbles[1].savedYear == 2007)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 1);
										}
										else if (bubbles[1].savedYear == 2010)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 2);
										}
										dayImages[1] = GraphicsUtil.loadImage("day.res", bubbles[1].savedMonth);
										dayImages[2] = GraphicsUtil.loadImage("day.res", bubbles[1].savedDay + 5);
										dayImages[3] = GraphicsUtil.loadImage("day.res", bubbles[1].savedWeekday + 36);
										// dayImages[4] follows savedPlace in ranges. 0-2 give 44-46; 3-8
										// give 47-49, two values per image; 9 gives 50; 10-11 give
										// 51; 12-22 give 52-62; 23-24 give 63. From 25 up the
										// result is savedPlace+39, so 25 gives 64.
										if (bubbles[1].savedPlace <= 2)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", bubbles[1].savedPlace + 44);
										}
										else if (bubbles[1].savedPlace <= 8)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", ((bubbles[1].savedPlace - 3) / 2) + 47);
										}
										else if (bubbles[1].savedPlace == 9)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 50);
										}
										else if (bubbles[1].savedPlace == 10 || bubbles[1].savedPlace == 11)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 51);
										}
										else if (bubbles[1].savedPlace <= 22)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", bubbles[1].savedPlace + 40);
										}
										else if (bubbles[1].savedPlace == 23 || bubbles[1].savedPlace == 24)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 63);
										}
										else
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", bubbles[1].savedPlace + 39);
										}
									}
								}
								actionTimer = 0;
								// A fadeStep of 5 is cleared when a fade-in ends but kept when a
								// fade-out ends.
								if (fadeStep == 5)
								{
									fadeStep = -1;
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
										eventFlag186 = 4;
									}
									else if (actionType == 8)
									{
										eventFlag186 = 2;
									}
									else if (actionType == 10)
									{
										eventFlag186 = 3;
									}
								}
								actionTimer = 0;
								actionType = 0;
								if (actionArg != 2 && actionArg != 3 && actionArg != 6)
								{
									actionArg		= 0;
									mapImages[1] = null;
								}
								if (fadeStep != 5)
								{
									fadeStep = -1;
								}
							}
						}
						// A timer of 0 means the transition is over. A command at index 0 advances
						// without chaining.
						if (actionTimer == 0)
						{
							if (GraphicsUtil.state > 0)
							{
								rebuildSlots = true;
							}
							GraphicsUtil.state = GraphicsUtil.state + 1;
						}
						// While paused, a running transition is forced to its end state in one
						// call.
						if (paused)
						{
							actionTimer = 0;
							if (actionType == 9 || actionType == 11)
							{
								eventFlag186	= 0;
								actionType	= 0;
							}
							else if (actionType == 2 || actionType == 8 || actionType == 10)
							{
								if (actionType == 8 || actionType == 10)
								{
									if (actionArg == 2 || actionArg == 3 || actionArg == 6)
									{
										eventFlag186 = 4;
									}
									else if (actionType == 8)
									{
										eventFlag186 = 2;
									}
									else if (actionType == 10)
									{
										eventFlag186 = 3;
									}
								}
								actionTimer = 0;
								actionType = 0;
								if (actionArg != 2 && actionArg != 3 && actionArg != 6)
								{
									actionArg = 0;
								}
								mapImages[1] = null;
								fadeStep = -1;
							}
						}
					}
					else if (sb.stepType == 9)
					{
						// Type 9 is a countdown. The first call sets frameTick to 120, and the
						// command advances after 20 more calls, when it reaches 100.
						if (animFrame2 == 0)
						{
							animFrame2 = 120;
						}
						else
						{
							animFrame2 = animFrame2 - 1;
							if (animFrame2 == 100)
							{
								GraphicsUtil.state = GraphicsUtil.state + 1;
								animFrame2 = 0;
								rebuildSlots = true;
							}
						}
						// The arg2 1 effect fires on the first decrement (119). The arg2 0 effect
						// fires on the setup call (120) and on every call while mainMenu.y2 is 3.
						if (animFrame2 == 119 && sb.arg2 == 1)
						{							
							eventFlag186 = sb.arg2;
							mapY = 0;
							if (sb.arg3 == 1)
							{
								eventFlag69 = sb.arg2;
							}
							if (!paused)
							{
								SoundPlayer.playSound("E42.mmf", false);
							}
							if (chapter == 6)
							{
								busy = true;
							}
						}
						else if ((animFrame2 == 120 && sb.arg2 == 0) || mainMenu.y2 == 3)
						{
							// mapY takes eventFlag69's old value before it is overwritten, so
							// these two lines must stay in this order.
							mapY = eventFlag69;
							eventFlag69 = sb.arg2;
							eventFlag186 = sb.arg2;
							if (chapter == 6)
							{
								mainMenu.y2 = 2;
							}
							if (!paused)
							{
								SoundPlayer.playSound("E43.mmf", false);
							}
						}
						// While paused, the effect is applied at once and frameTick is reset, but
						// state is not advanced here.
						if (paused)
						{
							if (sb.arg2 == 1)
							{								
								eventFlag186	= sb.arg2;
								mapY		= 0;
								if (sb.arg3 == 1)
								{
									eventFlag69 = sb.arg2;
								}
							}
							else if (sb.arg2 == 0 || mainMenu.y2 == 3)
							{
								mapY = eventFlag69;
								eventFlag69 = sb.arg2;
								eventFlag186 = sb.arg2;
								if (chapter == 6)
								{
									mainMenu.y2 = 2;
								}
							}
							animFrame2 = 0;
						}
					}
					else if (sb.stepType == 5)
					{
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
						// An event's cardX entry of -1 becomes 1; types 6 and 19 do the same.
						if (cardX[activeScript.eventId] == -1)
						{
							cardX[activeScript.eventId] = 1;
						}
						battleTimer		= GraphicsUtil.nextRandom(4);
						animCount	= 1;
						skipCounter	= 0;
						dayIndex		= sb.arg1;
					}
					else if (sb.stepType == 6)
					{
						if (cardX[activeScript.eventId] == -1)
						{
							cardX[activeScript.eventId] = 1;
						}
						loadPortraits(true);
						// On the last command the chapter switches to 1 instead of advancing.
						if (GraphicsUtil.state >= (maxScript - 1))
						{
							chapter = 1;
						}
						else
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
						// The event music (eventMusic - 1) starts only if it is not already looping, so
						// a playing track is not restarted.
						if (activeScript.eventMusic >= 0 && ((SoundPlayer.currentSound != activeScript.eventMusic - 1) || SoundPlayer.looping != true)
								&& chapter == 1)
						{
							if (activeScript.eventMusic - 1 >= 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[activeScript.eventMusic - 1][0], true);
							}
							else if (activeScript.eventMusic >= 0
									&& ((SoundPlayer.currentSound != activeScript.mapMusic - 1) || SoundPlayer.looping != true)
									&& chapter == 6 && activeScript.mapMusic > 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[activeScript.mapMusic - 1][0], true);
							}
						}
					}
					else if (sb.stepType == 10)
					{
						cardY[sb.arg1] = sb.arg2;
						GraphicsUtil.state = GraphicsUtil.state + 1;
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
							// When paused, state is stepped back one before the jump, so the jump
							// lands one command earlier. From state 10 with arg1 0 and arg2 3 the
							// result is 12 instead of 13.
							GraphicsUtil.state = GraphicsUtil.state - 1;
						}
						// arg1 0 jumps by arg2 unconditionally. arg1 1 tests a value and jumps by arg5
						// when the test holds; otherwise it steps one.
						if (sb.arg1 == 0)
						{
							GraphicsUtil.state = GraphicsUtil.state + sb.arg2;
						}
						else if (sb.arg1 == 1)
						{
							if (sb.arg2 == 1)
							{
								if (cardY[sb.arg3] == sb.arg4)
								{
									GraphicsUtil.state = GraphicsUtil.state + sb.arg5;
								}
								else
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
								}
							}
							else if (sb.arg2 == 3)
							{
								if (saveData.hiddenCgPieces[sb.arg3] == sb.arg4)
								{
									GraphicsUtil.state = GraphicsUtil.state + sb.arg5;
								}
								else
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
								}
							}
							else if (sb.arg2 == 4)
							{
								// An empty ammo count is refilled to 10 and the next command
								// follows; otherwise the next four commands are skipped.
								if (saveData.ammo == 0)
								{
									saveData.ammo = 10;
									GraphicsUtil.state = GraphicsUtil.state + 1;
								}
								else
								{
									GraphicsUtil.state = GraphicsUtil.state + 5;
								}
							}
							else if (sb.arg2 == 5)
							{
								if (counters[sb.arg3] >= sb.arg4)
								{
									GraphicsUtil.state = GraphicsUtil.state + sb.arg5;
								}
								else
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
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
									if (equipSlots[index] == -1 || equipSlots[index] == sb.arg2)
									{
										equipSlots[index] = sb.arg2;
										break;
									}
								}
							}
							// Icons are loaded only for entries within two places of the cursor,
							// the same five-entry window reloaded elsewhere.
							if (chapter == 3 && (index >= itemCursor.x1 - 2) && index <= itemCursor.x1 + 2
									&& itemIcons[itemDefs[equipSlots[index]].iconIndex] == null)
							{
								itemIcons[itemDefs[equipSlots[index]].iconIndex] = GraphicsUtil.loadImage("itemb.res",
										itemDefs[equipSlots[index]].iconIndex);
								enemyImages[itemDefs[equipSlots[index]].iconIndex] = GraphicsUtil.loadImage("items.res",
										itemDefs[equipSlots[index]].iconIndex);
							}
						}
						else if (sb.arg1 == 2)
						{
							for (index = 0; index < 100; index++)
							{
								// In chapter 3, unless x2 is 99, only the entry under the cursor
								// is compared.
								if (chapter == 3 && itemCursor.x2 != 99)
								{
									index = itemCursor.x1;
								}
								if (equipSlots[index] == sb.arg2)
								{
									equipSlots[index] = -1;
									// Later entries move up one place to keep the list packed from
									// index 0.
									for (int j = index; j < 99; j++)
									{
										equipSlots[j] = equipSlots[j + 1];
									}
									if (chapter == 3)
									{
										// If the cursor now points at an empty entry, it moves
										// back to the last filled entry before it.
										if (equipSlots[itemCursor.x1] == -1)
										{
											for (int j = itemCursor.x1; j >= 0; j--)
											{
												if (equipSlots[j] >= 0)
												{
													itemCursor.x1 = j;
													break;
												}
											}
										}
										if (GraphicsUtil.state >= maxScript)
										{
											itemCursor.y2 = 0;
										}
									}
									GraphicsUtil.releaseImages(itemIcons);
									GraphicsUtil.releaseImages(enemyImages);
									// Flags are rebuilt for the five entries around the removed
									// position, once before each of the two loads.
									for (int j = index - 2; j <= index + 2; j++)
									{
										if (j < 100 && j >= 0 && equipSlots[j] >= 0 && itemDefs[equipSlots[j]].iconIndex >= 0)
										{
											itemFlags[itemDefs[equipSlots[j]].iconIndex] = 1;
										}
									}
									GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
									for (int j = index - 2; j <= index + 2; j++)
									{
										if (j < 100 && j >= 0 && equipSlots[j] >= 0 && itemDefs[equipSlots[j]].iconIndex >= 0)
										{
											itemFlags[itemDefs[equipSlots[j]].iconIndex] = 1;
										}
									}
									GraphicsUtil.loadFlaggedImages("items.res", enemyImages, itemFlags);
									break;
								}
							}
						}
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 13)
					{
						// Type 13 plays its sound on the first call and advances on the third;
						// cursorMode is left at 3.
						if (cursorMode == 0)
						{
							cursorMode = 1;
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
							cursorMode = (short) (cursorMode + 1);
							if (cursorMode == 3)
							{
								GraphicsUtil.state = GraphicsUtil.state + 1;
							}
						}
					}
					else if (sb.stepType == 14)
					{
						// Type 14 waits seven calls, then resets cursorMode to 0 before chaining.
						cursorMode = (short) (cursorMode + 1);
						if (cursorMode == 7)
						{
							cursorMode = 0;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 15)
					{
						if (sb.arg1 == 0)
						{
							// cardX holds three per-event banks indexed by activeScript.eventId at
							// offsets 0, 250 and 500, so eventId must stay below 250.
							cardX[250 + activeScript.eventId] = sb.arg2;
						}
						else if (sb.arg1 == 1)
						{
							cardX[500 + activeScript.eventId] = sb.arg2;
						}
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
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
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 16)
					{
						chapter = 6;
						busy = true;
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 17)
					{
						cardX[250 + activeScript.eventId] = sb.arg2;
						loadPortraits(false);
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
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
								GraphicsUtil.releaseImages(enemyImages);
							}
							else if (itemCursor.x2 == 100)
							{
								// Same map folding as the type 7 map load, applied to the saved
								// position.
								if (bubbles[1].savedPlace == 4)
								{
									bubbles[1].savedPlace = 3;
								}
								if (bubbles[1].savedPlace == 6)
								{
									bubbles[1].savedPlace = 5;
								}
								if (bubbles[1].savedPlace == 8)
								{
									bubbles[1].savedPlace = 7;
								}
								if (bubbles[1].savedPlace == 11)
								{
									bubbles[1].savedPlace = 10;
								}
								if (bubbles[1].savedPlace == 24)
								{
									bubbles[1].savedPlace = 23;
								}
								mapImages[0] = GraphicsUtil.loadImage("map.res", bubbles[1].savedPlace);
								cells[activeScript.eventId][0].setAll(-1);
								cells[activeScript.eventId][1].setAll(-1);
								// Slots are refilled from bubbles[1], and each image they need is
								// flagged as when a slot is added.
								cells[activeScript.eventId][0].copyFrom(bubbles[1].slots[0]);
								cells[activeScript.eventId][1].copyFrom(bubbles[1].slots[1]);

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
									if (equipSlots[itemCursor.x1] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1]].iconIndex] = 1;
									}
									if (equipSlots[itemCursor.x1 + 1] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex] = 1;
									}
									if (equipSlots[itemCursor.x1 + 2] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = 1;
									}
								}
								if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex] = 1;
								}
								if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = 1;
								}
								GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
								if (itemCursor.x1 >= 0)
								{
									if (equipSlots[itemCursor.x1] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1]].iconIndex] = 1;
									}
									if (equipSlots[itemCursor.x1 + 1] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].iconIndex] = 1;
									}
									if (equipSlots[itemCursor.x1 + 2] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].iconIndex] = 1;
									}
								}
								if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].iconIndex] = 1;
								}
								if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].iconIndex] = 1;
								}
								GraphicsUtil.loadFlaggedImages("items.res", enemyImages, itemFlags);
								if (fadeStep >= 0)
								{
									fadeStep = -1;
									mapImages[1] = null;
								}
							}
							if (itemCursor.x2 != 97)
							{
								GraphicsUtil.state = GraphicsUtil.state + 1;
								rebuildSlots = true;
							}
						}
					}
					else if (sb.stepType == 19)
					{
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
						// playmenu images are loaded only while the first one is still missing.
						if (gemImages[0] == null)
						{
							GraphicsUtil.loadImages("playmenu.res", gemImages);
						}
						if (cardX[activeScript.eventId] == -1)
						{
							cardX[activeScript.eventId] = 1;
						}
						chapter = 8;
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 20)
					{
						SoundPlayer.vibrate(sb.arg2);
						GraphicsUtil.state = GraphicsUtil.state + 1;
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
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 22)
					{
						// arg2 1 counts frameTick from 100 to 135, 35 more calls. arg2 2 counts from
						// 1 to 30, 29 more calls, with map image 36 shown meanwhile.
						if (sb.arg2 == 1)
						{
							if (animFrame2 == 0)
							{
								animFrame2 = 100;
								SoundPlayer.playSound("E39.mmf", false);
							}
							else
							{
								animFrame2 = animFrame2 + 1;
								if (animFrame2 >= 135)
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
									animFrame2 = 0;
									eventFlag186 = 3;
									rebuildSlots = true;
								}
							}
						}
						else if (sb.arg2 == 2)
						{
							if (animFrame2 == 0)
							{
								animFrame2 = 1;
								eventFlag186 = 0;
								SoundPlayer.playSound("E40.mmf", false);
								mapImages[1] = null;
								mapImages[1] = GraphicsUtil.loadImage("map.res", 36);
							}
							else
							{
								animFrame2 = animFrame2 + 1;
								if (animFrame2 >= 30)
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
									animFrame2 = 0;
									mapImages[1] = null;
									rebuildSlots = true;
								}
							}
						}
					}
					else if (sb.stepType == 23)
					{
						// In chapter 5 a set event flag jumps to the end of the script. Otherwise
						// the game-over sound plays once, and the command does not advance.
						if (chapter == 5
								&& eventFlags[charParams[GraphicsUtil.textMarker].arg6 + mainMenu.y1] == 1)
						{
							GraphicsUtil.state = alternateScript.stepCount;
						}
						else if (!gameOverShown)
						{
							mainMenu.y2 = 0;
							gameOverShown = true;
							SoundPlayer.playSound("E11.mmf", false);
						}
					}
					else if (sb.stepType == 24)
					{
						counters[sb.arg1] += sb.arg2;
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 25)
					{
						animStep = sb.arg1;
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 26)
					{
						confirmed = false;
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 27)
					{
						if (sb.arg1 == 1)
						{
							cameraX = 1;
							// arg1 1 scrolls cameraY by 2 per call and advances once past 30; from 0
							// this takes 16 calls and stops at 32.
							if (cameraY < 32)
							{
								cameraY += 2;
							}
							if (cameraY > 30)
							{
								GraphicsUtil.state = GraphicsUtil.state + 1;
								rebuildSlots = true;
							}
						}
						else if (sb.arg1 == 2)
						{
							cameraX = 0;
							cameraY = 0;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
						else if (sb.arg1 == 3)
						{
							cameraX = 1;
							cameraY = 32;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
						else if (sb.arg1 == 4)
						{
							cameraX = 10;
							cameraY = 32;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
						else if (sb.arg1 == 5)
						{
							cameraX = 0;
							cameraY = 0;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.stepType == 28)
					{
						// Neither this nor type 5 advances state.
						transition	= 1;
						animState	= 31;
						animTicks	= 17;
					}
					else if (sb.stepType == 29)
					{
						dirty = true;
						etcImages[2] = GraphicsUtil.loadImage("etc.res", 2);
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.stepType == 30)
					{
						// The save is loaded before the chapter is set to 1 and the event is
						// loaded.
						loadGame(itemCursor.x1);
						chapter = 1;
						loadEvent(activeScript.eventId);
						busy = false;
						for (int i = 0; i < 256; i++)
						{
							effects[i].reset(0);
						}
					}
				}
				else if (GraphicsUtil.lineCount == 0)
				{
					// Types 0-3 show a message only when no lines are on screen; this method never
					// advances state for them.
					if (chapter == 0)
					{
						loadDialogueByKey("", sb.arg2, 200);
					}
					else if (chapter == 2 || chapter == 4 || chapter == 6 || chapter == 8)
					{
						loadDialogueByKey("map", sb.arg2, 200);
					}
					else if (chapter == 3 || chapter == 7)
					{
						loadDialogueByKey("item", sb.arg2, 200);
					}
					else if (chapter == 5)
					{
						loadDialogueByKey("talk", sb.arg2, 200);
					}
					frameTick++;
					// For type 2, an arg1 below 99 picks a sound; 90 to 92 also set the event frame.
					if (sb.stepType == 2 && sb.arg1 < 99)
					{
						if (sb.arg1 == 90)
						{
							eventFlag186 = 1;
							eventFlag69 = 1;
							SoundPlayer.playSound("E41.mmf", false);
						}
						else if (sb.arg1 == 91)
						{
							eventFlag186 = 0;
							eventFlag69 = 0;
							SoundPlayer.playSound("E33.mmf", false);
						}
						else if (sb.arg1 == 92)
						{
							eventFlag186 = 0;
							eventFlag69 = 0;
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

			if (GraphicsUtil.state >= maxScript)
			{ 
				// Reaching the end always sets confirmed before the chapter-specific handling.
				confirmed = true;
				if (chapter == 0)
				{
					// Chapter 0 holds state on its last command.
					GraphicsUtil.state = maxScript - 1;
					return;
				}
				else if (chapter == 2)
				{
					itemCursor.y2 = 0;
					// When choices2[0] matches the cursor, text is cleared and state restarts at
					// 0. The next scene's messages come from table A or B by mainMenu.y2, and its
					// script is reloaded.
					if (choices2[0] == itemCursor.x1)
					{
						for (int j = 0; j < 16; j++)
						{
							GraphicsUtil.stringTable[j] = null;
						}
						GraphicsUtil.textIndex	= 0;
						GraphicsUtil.lineIndex	= 0;
						GraphicsUtil.lineCount	= 0;
						GraphicsUtil.state			= 0;
						itemCursor.y2 = 1;
						if (mainMenu.y2 == 0)
						{
							loadEventData("map", StoryTables.sceneTableA[activeScript.eventId][itemCursor.x1]);
						}
						else if (mainMenu.y2 == 1)
						{
							loadEventData("map", StoryTables.sceneTableB[activeScript.eventId][itemCursor.x1]);
						}
						loadScriptEvents("map", effects, alternateScript.firstStep, alternateScript.stepCount);
						GraphicsUtil.fillShorts(choices2, -1, 2);
						return;
					}
				}
				else if (chapter == 4)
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
							if (charParams[activeScript.stepCount - 1].arg1 >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stepCount - 1].arg1];
							}
						}
						else if (mainMenu.y1 == 1)
						{
							if (charParams[activeScript.stepCount - 1].arg2 >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stepCount - 1].arg2];
							}
						}
						else if (mainMenu.y1 == 2)
						{
							if (charParams[activeScript.stepCount - 1].arg3 >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stepCount - 1].arg3];
							}
						}
						else if (mainMenu.y1 == 3)
						{
							if (charParams[activeScript.stepCount - 1].arg4 >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stepCount - 1].arg4];
							}
						}
						else if (mainMenu.y1 == 4)
						{
							if (charParams[activeScript.stepCount - 1].arg5 >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stepCount - 1].arg5];
							}
						}
					}
					// An index of 0 means no battle follows, and control returns to chapter 1 or 6
					// by mainMenu.y2. Any other value starts the battle transition.
					if (index == 0)
					{											
						if (mainMenu.y2 == 0)
						{
							chapter	= 1;
							actionTimer2 = 1;
						}
						else if (mainMenu.y2 == 1)
						{
							chapter	= 6;
							actionTimer2 = 1;
						}
						if (SoundPlayer.mode > 0)
						{
							SoundPlayer.mode = 0;
							SoundPlayer.looping = true;
						}
						SoundPlayer.stopCurrent();
						SoundPlayer.counter = 3;
						return;
					}
					else
					{
						battleTimer	= GraphicsUtil.nextRandom(4);
						animCount	= 1;
						skipCounter	= 0;
						dayIndex		= index;
						return;
					}
				}
				else if (chapter == 5)
				{
					if (cardX[activeScript.eventId] == 1)
					{
						index = GraphicsUtil.textMarker;
					}
					// A flag still at -1 is set to 1; any other value is left alone.
					if (eventFlags[charParams[index].arg6 + mainMenu.y1] == -1)
					{
						eventFlags[charParams[index].arg6 + mainMenu.y1] = 1;
					}
					if (mainMenu.y2 == 0)
					{
						chapter	= 1;
					}
					else if (mainMenu.y2 == 1)
					{
						chapter	= 6;
					}
					actionTimer2 = 2;
					if (SoundPlayer.mode > 0)
					{
						SoundPlayer.mode = 0;
						SoundPlayer.looping = true;
					}
					SoundPlayer.stopCurrent();
					return;
				}
				else if (chapter == 3)
				{
					if (itemCursor.y2 == 2)
					{
						itemCursor.y2 = 1;
					}
					if (equipSlots[0] == -1)
					{
						itemCursor.y2 = 0;
					}
					SoundPlayer.looping = false;
					SoundPlayer.stopCurrent();
					return;
				}
				else if (chapter == 6)
				{
					if (mainMenu.y2 == 0 || mainMenu.y2 == 3)
					{
						if (mainMenu.y2 == 3)
						{
							// Responses whose text equals this fixed string are never marked in
							// lastStats.
							if (StoryTables.responseStrings[StoryTables.eventTableA[activeScript.eventId][0]
									+ mainMenu.y1]
									.compareTo("恢复时间") != 0)
							{
								lastStats[StoryTables.eventTableA[activeScript.eventId][0] + mainMenu.y1] = 1;
							}
							actionTimer2 = 3;
							SoundPlayer.stopCurrent();
							SoundPlayer.counter = 3;
							mainMenu.y2 = 1;
						}
						else
						{
							// busy keeps the chapter at 6 with the event music; otherwise play
							// returns to chapter 1.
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
								chapter = 1;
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
						if (StoryTables.responseStrings[StoryTables.eventTableA[activeScript.eventId][0]
								+ mainMenu.y1]
								.compareTo("恢复时间") != 0)
						{
							lastStats[StoryTables.eventTableA[activeScript.eventId][0] + mainMenu.y1] = 1;
						}
						chapter = 1;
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
				else if (chapter == 8)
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
				if (chapter == 0)
				{
					sb.copyFrom(charParams[GraphicsUtil.state]);
				}
				else
				{
					sb.copyFrom(effects[GraphicsUtil.state]);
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
  private void drawScene(short paramShort1, short paramShort2)
  {
    int i = 0;
    int j = 0;
    int[] arrayOfInt1 = new int[3];
    int[] arrayOfInt2 = new int[3];
    int[] arrayOfInt3 = new int[3];
    int[] arrayOfInt4 = new int[3];
    int[] arrayOfInt5 = new int[3];
    int[] arrayOfInt6 = new int[3];
    int[] arrayOfInt7 = new int[3];
    int[] arrayOfInt8 = new int[3];

    // Steps 0 and 1 stop the current sound and reset its looping and timing.
    if (paramShort2 < 2)
    {
      SoundPlayer.looping = false;
      SoundPlayer.mode = 1;
      SoundPlayer.counter = 0;
      SoundPlayer.stopCurrent();
    }

    // Only step 1 refreshes both dates, and later steps compare the values captured here.
    if (paramShort2 == 1)
    {
      byte[] arrayOfByte = null;
      String str = null;
      int k = this.dayIndex;
      GameCanvas localGameCanvas = this;
      int m = 1;

      // dayIndex 0-43 reads event1.lst, 44-169 reads event2.lst and 170-249 reads event3.lst, each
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

      arrayOfByte = GraphicsUtil.loadResource(str = new StringBuffer("event").append(m).append(".lst").toString());

      // Records are 24 bytes, and the three date shorts sit at offsets 4, 6 and 8.
      localGameCanvas.eventDate.calendarYear = GraphicsUtil.readShort(arrayOfByte, k * 24 + 4);
      localGameCanvas.eventDate.calendarMonth = GraphicsUtil.readShort(arrayOfByte, k * 24 + 6);
      localGameCanvas.eventDate.calendarDay = GraphicsUtil.readShort(arrayOfByte, k * 24 + 8);

      this.rightMenu.calendarYear = this.activeScript.dateYear;
      this.rightMenu.calendarMonth = this.activeScript.dateMonth;
      this.rightMenu.calendarDay = this.activeScript.dateDay;
    }
    // These eventId values skip the date comparison, so they keep the requested style even when the
    // dates differ.
    if ((this.activeScript.eventId != 0) && (this.activeScript.eventId != 1) && (this.activeScript.eventId != 43) && (this.activeScript.eventId != 44) && (this.activeScript.eventId != 151) && (this.activeScript.eventId != 152) && (this.activeScript.eventId != 156) && (this.activeScript.eventId != 157) && (this.activeScript.eventId != 168) && (this.activeScript.eventId != 169) && (this.activeScript.eventId != 179) && (this.activeScript.eventId != 180) && (this.activeScript.eventId != 202) && (this.activeScript.eventId != 203))
    {
      if ((this.eventDate.calendarYear != this.rightMenu.calendarYear) || (this.eventDate.calendarMonth != this.rightMenu.calendarMonth) || (this.eventDate.calendarDay != this.rightMenu.calendarDay))
        paramShort1 = 4;
    }
    // This case forces style 4 although 180 is in the list above.
    if ((this.activeScript.eventId == 180) && (this.dayIndex == 182))
      paramShort1 = 4;

    if (paramShort1 == 0)
    {
      // Nothing is painted while a caption runs (animFrame not 0). Below step 15, 40 px tiles
      // stack up from the bottom row, and at step 14 seven tiles per row span the width.
      if ((paramShort2 < 15) && (this.skipCounter == 0))
      {
        for (int k = 0; (k < paramShort2) && (k < 8); k++)
          for (int m = 0; m < paramShort2 - k; m++)
            GraphicsUtil.fillRectColor(0 + m * 40, 0 + (7 - k) * 40, 40, 40, 0);
      }
      else if (this.skipCounter == 0)
      {
        for (int k = 0; (k < 30 - paramShort2) && (k < 8); k++)
          for (int m = 0; m < 30 - paramShort2 - k; m++)
            GraphicsUtil.fillRectColor(0 + m * 40, 0 + k * 40, 40, 40, 0);
      }

      j = 29;
      i = 15;
    }
    else if (paramShort1 == 1)
    {
      // Below 10 there are 16 bars, 2*step high, every 20 px. Steps 10-15 are full black. From
      // step 16, the 12 columns shrink from width 20 down to 2 at step 25.
      if ((paramShort2 < 10) && (this.skipCounter == 0))
      {
        for (int k = 0; k < 16; k++)
          GraphicsUtil.fillRectColor(0, 0 + k * 20, 240, paramShort2 << 1, 0);
      }
      else if ((paramShort2 > 15) && (this.skipCounter == 0))
      {
        for (int k = 0; k < 12; k++)
          GraphicsUtil.fillRectColor(0 + k * 20, 0, 20 - (paramShort2 - 16 << 1), 320, 0);
      }
      else if (this.skipCounter == 0)
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 29;
      i = 13;
    }
    else if (paramShort1 == 2)
    {
      // Below 12 the borders close in by 12 px a side and 16 px top and bottom per step. From 12,
      // four triangles that cover the screen pull back 24 px in x and 32 px in y per step.
      if ((paramShort2 < 12) && (this.skipCounter == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, 0 + paramShort2 * 12, 320, 0);
        GraphicsUtil.fillRectColor(240 - paramShort2 * 12, 0, 0 + paramShort2 * 12, 320, 0);
        GraphicsUtil.fillRectColor(0, 0, 240, 0 + (paramShort2 << 4), 0);
        GraphicsUtil.fillRectColor(0, 320 - (paramShort2 << 4), 240, 0 + (paramShort2 << 4), 0);
      }
      else if (this.skipCounter == 0)
      {
        arrayOfInt1[0] = 0; arrayOfInt1[1] = 240; arrayOfInt1[2] = 0;
        arrayOfInt2[0] = 0; arrayOfInt2[1] = 0; arrayOfInt2[2] = 320;

        arrayOfInt3[0] = 240; arrayOfInt3[1] = 0; arrayOfInt3[2] = 240;
        arrayOfInt4[0] = 0; arrayOfInt4[1] = 0; arrayOfInt4[2] = 320;

        arrayOfInt5[0] = 0; arrayOfInt5[1] = 0; arrayOfInt5[2] = 240;
        arrayOfInt6[0] = 320; arrayOfInt6[1] = 0; arrayOfInt6[2] = 320;

        arrayOfInt7[0] = 240; arrayOfInt7[1] = 0; arrayOfInt7[2] = 240;
        arrayOfInt8[0] = 320; arrayOfInt8[1] = 320; arrayOfInt8[2] = 0;

        arrayOfInt1[1] -= (paramShort2 - 12) * 24;
        arrayOfInt2[2] -= (paramShort2 - 12 << 5);

        arrayOfInt3[1] += (paramShort2 - 12) * 24;
        arrayOfInt4[2] -= (paramShort2 - 12 << 5);

        arrayOfInt5[2] -= (paramShort2 - 12) * 24;
        arrayOfInt6[1] += (paramShort2 - 12 << 5);

        arrayOfInt7[1] += (paramShort2 - 12) * 24;
        arrayOfInt8[2] += (paramShort2 - 12 << 5);

        GraphicsUtil.drawTriangle(arrayOfInt1, arrayOfInt2, 3, 0, 0, 0);
        GraphicsUtil.drawTriangle(arrayOfInt3, arrayOfInt4, 3, 0, 0, 0);

        GraphicsUtil.drawTriangle(arrayOfInt5, arrayOfInt6, 3, 0, 0, 0);
        GraphicsUtil.drawTriangle(arrayOfInt7, arrayOfInt8, 3, 0, 0, 0);
      }
      j = 23;
      i = 12;
    }
    else if (paramShort1 == 3)
    {
      // Below 10, 20 px rows slide in alternately from the left and right. From 14, columns
      // anchored alternately at top and bottom lose 20 px per step.
      if ((paramShort2 < 10) && (this.skipCounter == 0))
      {
        for (int k = 0; k < 8; k++)
        {
          GraphicsUtil.fillRectColor(0, 0 + k * 40, paramShort2 * 24, 20, 0);
          GraphicsUtil.fillRectColor(240 - paramShort2 * 24, 20 + k * 40, paramShort2 * 24, 20, 0);
        }
      }
      else if ((paramShort2 > 13) && (this.skipCounter == 0))
      {
        for (int k = 0; k < 12; k++)
        {
          GraphicsUtil.fillRectColor(0 + k * 40, 0, 20, 320 - (paramShort2 - 14) * 20, 0);
          GraphicsUtil.fillRectColor(20 + k * 40, 0 + (paramShort2 - 14) * 20, 20, 320 - (paramShort2 - 14) * 20, 0);
        }
      }
      else if (this.skipCounter == 0)
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 29;
      i = 13;
    }
    else if (paramShort1 == 4)
    {
      // Bars grow over steps 1-4 and shrink over 5-8, with 4 and 5 full black.
      if (((paramShort2 == 1) || (paramShort2 == 8)) && (this.skipCounter == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 20, 0);
        GraphicsUtil.fillRectColor(0, 300, GraphicsUtil.screenWidth, 20, 0);
      }
      else if (((paramShort2 == 2) || (paramShort2 == 7)) && (this.skipCounter == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
        GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
      }
      else if (((paramShort2 == 3) || (paramShort2 == 6)) && (this.skipCounter == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 140, 0);
        GraphicsUtil.fillRectColor(0, 180, GraphicsUtil.screenWidth, 140, 0);
      }
      else if (((paramShort2 == 4) || (paramShort2 == 5)) && (this.skipCounter == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 8;
      i = 5;
    }
    // Each style's i is a step at which it paints the whole 240x320 screen black, so the next
    // event is loaded out of sight. Style 4 holds the counter at i instead. Its first call loads
    // the event and daychange.res. Calls with animFrame 1 to 36 draw the date caption, and the one
    // that reaches 37 releases the images and moves on.
    if (this.animCount == i)
    {
      // With settings.valueD 1, eventId 43 and no overlay, nothing here runs, so animCount stays at
      // i.
      if ((this.settings.valueD != 1) || (this.activeScript.eventId != 43) || (overlayId != 0))
      {
        if (paramShort1 != 4)
        {
          loadEvent(this.dayIndex);
          this.animCount += 1;
        }
        else if (this.skipCounter == 0)
        {
          loadEvent(this.dayIndex);
          GraphicsUtil.loadImages("daychange.res", this.cardImages);
          this.skipCounter = 1;
        }
        else
        {
          drawDateCaption();

          if (this.skipCounter > 0)
            this.skipCounter += 1;
          if (this.skipCounter == 37)
          {
            this.skipCounter = 0;
            GraphicsUtil.releaseImages(this.cardImages);
            this.animCount += 1;
            return;
          }
        }

      }

    }
    else if ((this.animCount < j + 1) && (this.skipCounter == 0) && (overlayId == 0))
    {
      this.animCount += 1;

      if (this.animCount > j)
        this.animCount = 0;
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
        GraphicsUtil.drawImageTopLeft(this.cardImages[0], 0 + j * 73, 0 + i * 44);
    GraphicsUtil.drawImageWithAlpha(this.cardImages[1], 0, 53, 17);

    // Slides in from x -80 at 10 px per frame and reaches 0 at frame 8.
    if (this.skipCounter < 8)
      i = -80 + this.skipCounter * 10;
    else
      i = 0;
    GraphicsUtil.drawImageTopLeft(this.cardImages[3], i, 61);

    GraphicsUtil.drawImageTopLeft(this.cardImages[2], 97, 273);

    // Bars open over frames 1-3 and close over 34-36.
    if (this.skipCounter == 1)
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
    else if (this.skipCounter == 2)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 150, 0);
      GraphicsUtil.fillRectColor(0, 170, GraphicsUtil.screenWidth, 150, 0);
    }
    else if (this.skipCounter == 3)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
      GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
    }

    if (this.skipCounter == 8)
    {
      SoundPlayer.playSound("E44.mmf", false);
    }
    // From frame 10 one more character shows per frame, starting with 1 at frame 10. The values of
    // i and j only move the frame after which the whole string is kept, since every branch up to j
    // cuts it the same way. The ten trailing spaces keep the string at least 18 characters long,
    // so even the largest cut of 12 at frame 21 stays in range.
    if (this.skipCounter > 9)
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
      if (this.skipCounter < 14)
        str = str.substring(0, this.skipCounter - 9);
      else if (this.skipCounter == 14)
        str = str.substring(0, this.skipCounter - 9);
      else if (this.skipCounter < i)
        str = str.substring(0, this.skipCounter - 9);
      else if (this.skipCounter == i)
        str = str.substring(0, this.skipCounter - 9);
      else if (this.skipCounter < j)
        str = str.substring(0, this.skipCounter - 9);
      else if (this.skipCounter == j)
        str = str.substring(0, this.skipCounter - 9);
      else if (this.skipCounter > j)
        str = str;
    }

    if (this.skipCounter == 34)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
      GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
    }
    else if (this.skipCounter == 35)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 150, 0);
      GraphicsUtil.fillRectColor(0, 170, GraphicsUtil.screenWidth, 150, 0);
    }
    else if (this.skipCounter == 36)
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
        // Any other animStep draws nothing and leaves all three timers untouched, so their
        // countdowns pause rather than reset.
        if (animStep < 1 || animStep > 12) {
            return;
        }
        // Entry 18 supplies the geometry all three slots share. anchorX/anchorY place the base
        // image, frameOffsetX/frameOffsetY place the frame cell inside it, and
        // frameWidth/frameHeight size one cell.
        Popup p = charParamEntries[18];
        // The three slot centres sit centerX/2 apart. With centerX 120, monsterZone is 60,
        // charZone 120 and the right slot 180. An odd centerX drops the remainder: 121 gives 61,
        // 121 and 181.
        int charZone = GraphicsUtil.offsetX;
        int monsterZone = GraphicsUtil.offsetX - (GraphicsUtil.offsetX / 2);

        // Every slot is drawn as base first, then frame cell. Swapping the two calls would hide
        // the frame under the base. The cell's source x is frameWidth times its column: with
        // frameWidth 16, column 3 starts at x 48. All slots share baseline y 230 whatever the
        // screen height.
        if (animStep == 1) {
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
        } else if (animStep == 2) {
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
            int dec = frameTimers[1] - 1;
            frameTimers[1] = dec;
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
                // next flash varies with whatever randomOffset(30, 60) returns.
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
        } else if (animStep == 3) {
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
            int dec = frameTimers[0] - 1;
            frameTimers[0] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    charZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[0] = randOff;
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
            int dec1 = frameTimers[1] - 1;
            frameTimers[1] = dec1;
            if (dec1 <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
        } else if (animStep == 4) {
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
            int dec = frameTimers[0] - 1;
            frameTimers[0] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    charZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[0] = randOff;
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
            int dec1 = frameTimers[1] - 1;
            frameTimers[1] = dec1;
            if (dec1 <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
            // The right slot first appears in this step, showing column 0, which never blinks.
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
        } else if (animStep == 5) {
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
            int dec = frameTimers[1] - 1;
            frameTimers[1] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
        } else if (animStep == 6) {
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
            int dec = frameTimers[1] - 1;
            frameTimers[1] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
        } else if (animStep == 7) {
            // From here the blinking moves to the right slot on timer 2, and the left slot
            // switches to column 7, which never blinks. Timer 1 keeps the value it last held.
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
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
        } else if (animStep == 8) {
            // This step shows the same cells as step 7 (right column 6, left 7, centre 3) in a
            // different draw order. If the sprite is wider than centerX/2 the slots overlap and
            // the later one lies on top. Reordering the calls therefore changes the picture.
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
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
        } else if (animStep == 9) {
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
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
            }
        } else if (animStep == 10) {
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
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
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
        } else if (animStep == 11) {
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
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
        } else if (animStep == 12) {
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
            int bgZone = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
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
