import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	public static Secrit_II midlet;
	private GameLogic cursorSprite;
	MenuState menuState;
	SceneLoader loader;
	private long lastFrameTime = 0L;
	private int frameDelay = 100;
	private int elapsed = 0;
	private boolean useFontLibrary = true;
	Quad mainMenu = new Quad();
	private Image backgroundImage;
	private Image[] iconImages;
	private Image loadingImage;
	private short cameraX;
	private short cameraY;
	int chapter;
	private int pendingChapter;
	int autoScrollDelay;
	boolean isGameOver;
	Quad itemCursor;
	Quad secondaryCursor;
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
	short[] cardX;
	short[] cardY;
	short[] eventCharId;
	short[] eventStatus;
	private Tile[] choices;
	private Frame[] actors;
	private FrameDef[] itemDefs;
	int[] counters;
	int[] equipSlots;
	private short cursorMode2;
	private short[] choices2;
	private GameStateBackup[] bubbles;
	private short[] bonusIds;
	short[] eventTable;
	private int chapterId;
	private StatBlock[] charParams;
	AnimRecord activeScript;
	private AnimRecord alternateScript;
	private StatBlock[] effects;
	int currentDay;
	int inputDelay;
	int date;
	private int currentTime;
	int keyBlockTicks;
	private int skipCounter;
	int animState;
	private Timer eventDate;
	private Timer rightMenu;
	private short savedTimer;
	boolean phaseTransition;
	boolean stageClear;
	private int fadeAlpha;
	private int fadeStep;
	private boolean mapScrolling;
	private int mapScrollProgress;
	int tickCounter;
	private int[] battleTimers;
	private boolean battleInitDone;
	int playerPhase;
	private int inputPhase;
	int mode;
	int nextMode;
	public static int currentGameMode;
	public static int previousGameMode;
	SaveStore settings;
	Image[] headImages;
	Image[] bgImages;
	private Image[] cardTiles;
	Image[] miniImages;
	Image[] popupImages;
	private Image[] flagImages;
	private Image[] itemImages;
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
	private Popup[] cards;
	int gridX;
	int gridY;
	GameState saveData;
	Slot[] bonusSlots;
	private StatBlock eventCursor;

	/**
	 * Construction order matters: arrays are allocated first, createObjects fills them, and the
	 * render thread starts last so run never repaints a half-built canvas.
	 */
	public GameCanvas(Secrit_II midlet) {
		new CanvasHelper(this);
		iconImages = new Image[31];
		itemCursor = new Quad();
		secondaryCursor = new Quad();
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
		eventCharId = new short[250];
		eventStatus = new short[250];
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
		battleTimers = new int[3];
		new Quad();
		new Quad();
		settings = new SaveStore(this);
		headImages = new Image[31];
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
		cards = new Popup[25];
		saveData = new GameState(this);
		bonusSlots = new Slot[7];
		eventCursor = new StatBlock(this);
		GameCanvas.midlet = midlet;
		loader = new SceneLoader(this);
		GraphicsUtil.canvas = this;
		SoundPlayer.init(this);
		new InputHelper(this);
		cursorSprite = new GameLogic(this);
		new EffectHelper(this);
		menuState = new MenuState(this);
		// Full-screen mode is set before getWidth and getHeight so the stored size is the
		// full-screen size.
		setFullScreenMode(true);
		GraphicsUtil.screenWidth = getWidth();
		GraphicsUtil.screenHeight = getHeight();
		// Integer halves round down; a 241-pixel-wide screen gives halfWidth 120.
		GraphicsUtil.halfWidth = GraphicsUtil.screenWidth / 2;
		GraphicsUtil.halfHeight = GraphicsUtil.screenHeight / 2;
		// The back and front images are both exactly screen-sized, so screen size must be known
		// before they are created.
		GraphicsUtil.bufferGraphics = (GraphicsUtil.backImage = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight)).getGraphics();
		GraphicsUtil.frontGraphics = (GraphicsUtil.frontImage = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight)).getGraphics();
		createObjects();
		gridX = 0;
		gridY = 0;
		playerPhase = -1;
		inputPhase = -1;
		// A value of -1 in these fields means nothing is selected yet.
		chapter = -1;
		pendingChapter = -1;
		mode = -1;
		nextMode = -1;
		menuState.selectedItem = -1;
		menuState.hoveredItem = -1;
		currentGameMode = 0;
		previousGameMode = 0;
		busy = false;
		isGameOver = false;
		tickCounter = 0;
		chapterId = 95;
		resetState();
		initResources();
		GraphicsUtil.reset();
		initImages();
		initMenu();
		GraphicsUtil.loadImages("button.res", buttonImages);
		mode = 1;
		loader.start();
		Font.getFont(0, 0, 8);
		if (useFontLibrary) {
			// bitmap font used for text rendering
			FontLibrary.getInstance().load("res/ziku");
		}
		new Thread(this).start();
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
			cards[i] = new Popup(this);
		}
	}

	/**
	 * inputDelay blocks all keys, including the counter below; keyBlockTicks blocks only
	 * handleKey, so the counter can still advance while keys are blocked.
	 */
	protected final void keyPressed(int keyCode) {
		if (inputDelay > 0) {
			return;
		}
		// the fire key advances the counter once it has reached 20
		if (skipCounter == 20 && keyCode == -5) {
			skipCounter++;
		}
		if (keyBlockTicks > 0) {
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
		if (SoundPlayer.soundEnabled) {
			SoundPlayer.play(SoundPlayer.tracks[SoundPlayer.currentTrack][0], SoundPlayer.soundEnabled);
		}
	}

	public final void hideNotify() {
		SoundPlayer.stop();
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
}
