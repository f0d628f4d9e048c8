import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable
{
	/**
	 * Two slots per row, indexed by activeScript.stat0; a slot whose id is -1 is empty.
	 */
	Slot cells[][];
	short cardX[];
	short cardY[];

	AnimRecord activeScript;
	int dayIndex;
	boolean busy;		 
	
	GameState saveData;
    public static Secrit_II display;
	
	int animState;
	int animMode;

	private GameStateBackup[] bubbles;
	
	/** Script commands run while the chapter is 0. */
	private StatBlock[] charParams;

	/** Script commands run in every other chapter. */
	private StatBlock[] effects;

	private AnimRecord alternateScript;	

	int animCount;	
	private int battleTimer;	
	private int battleFrame;	
	private int animFrame2;
	private short cursorMode;	

	private short cameraX;
	private short cameraY;

	short eventFlags[];
	short lastStats[];
	private short choices2[];
	Quad progress = new Quad();
	
	int transition;	
	int animStep;
	
	private int mapY;
	private int textCount;
	private int fadeStep;
	private int actionType;
	private int actionArg;
	private int actionTimer;	
	private boolean cutscene;
	private int cutsceneStep;	
	private int frameTick;
	private int eventFlag69;
	private Image cgImage;	

	Image characterImages[];
	Image itemIcons[];
	byte itemFlags[];
	int counters[];	
	
	int animTicks;
	int chapter;
	int actionTimer2;	

	Quad mainMenu;
	
	boolean paused;	
	private boolean dirty;
	
	boolean confirmed;
	boolean gameOverShown;
	Quad itemCursor;

	Image[] mapImages;
	Image menuImages[];

	private Tile choices[];
	private Frame actors[];
	private FrameDef itemDefs[];
	/**
	 * 100 entries packed from index 0; -1 marks a free entry.
	 */
	int equipSlots[];
	private Image enemyImages[];
	Image etcImages[];
	private Image gemImages[];

	private Image albumImages[];
	private Image dayImages[];
	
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
			// Chapter 0 reads charParams, bounded by activeScript.stat9. Every other chapter reads
			// effects, bounded by alternateScript.stat9.
			if (chapter == 0)
			{
				sb.copyFrom(charParams[GraphicsUtil.state]);
				maxScript = activeScript.stat9;
			}
			else
			{
				sb.copyFrom(effects[GraphicsUtil.state]);
				maxScript = alternateScript.stat9;
			}

			System.out.println("g_NowScript  0000000000000000000000000000 " + GraphicsUtil.state);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].hp);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].mp);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].atk);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].def);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].spd);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].luck);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].exp);
			System.out.println("g_menuscript[Util.g_NowScript]++++++++" + effects[GraphicsUtil.state].lv);

			// A negative type ends the run. State moves on by 4 and the method returns without the
			// end-of-script handling.
			if (sb.hp < 0)
			{
				GraphicsUtil.state = GraphicsUtil.state + 4;		
				return;
			}

			// Commands run only while state is below the script length; past it, the handling
			// below decides what follows.
			if (GraphicsUtil.state < maxScript)
			{
				if (sb.hp == 8)
				{
					if (sb.spd == 4)
					{
						// Updates in place the slot whose id equals sb.mp; only count, posX, type
						// and state change.
						if (cells[activeScript.stat0][0].id == sb.mp)
						{
							index = 0;
						}
						else if (cells[activeScript.stat0][1].id == sb.mp)
						{
							index = 1;
						}
						cells[activeScript.stat0][index].count		= sb.atk;
						cells[activeScript.stat0][index].posX = sb.def;
						cells[activeScript.stat0][index].type = sb.luck;
						cells[activeScript.stat0][index].state		= sb.exp;
						// posX 1 sets posY to 10. Every added or updated slot gets health 30.
						if (cells[activeScript.stat0][index].posX == 1)
						{
							cells[activeScript.stat0][index].posY = 10;
						}
						cells[activeScript.stat0][index].health	= 30;
						
					}
					else if (sb.spd > 1)
					{
						if (cells[activeScript.stat0][0].type == sb.luck)
						{
							index = 0;
						}
						else if (cells[activeScript.stat0][1].type == sb.luck)
						{
							index = 1;
						}
						else
						{
							// 3 marks that no slot has this type; nothing is freed and no slot is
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
							characterImages[cells[activeScript.stat0][index].id] = null;
							if (cells[activeScript.stat0][index].id < 3)
							{
								characterImages[19] = null;
								if (cells[activeScript.stat0][index].id == 0)
								{
									characterImages[32] = null;
									characterImages[49] = null;
								}
							}
							else if (cells[activeScript.stat0][index].id == 4)
							{
								characterImages[21] = null;
							}
							else if (cells[activeScript.stat0][index].id < 6)
							{
								// Images 20 and 22 are each shared by two ids, so they are freed
								// only when the other slot holds neither id of the pair.
								if (index == 0)
								{
									if (cells[activeScript.stat0][1].id != 3 && cells[activeScript.stat0][1].id != 5)
									{
										characterImages[20] = null;
									}
								}
								else if (index == 1)
								{
									if (cells[activeScript.stat0][0].id != 3 && cells[activeScript.stat0][0].id != 5)
									{
										characterImages[20] = null;
									}
								}
							}
							else if (cells[activeScript.stat0][index].id < 8)
							{
								if (index == 0)
								{
									if (cells[activeScript.stat0][1].id != 6 && cells[activeScript.stat0][1].id != 7)
									{
										characterImages[22] = null;
									}
								}
								else if (index == 1)
								{
									if (cells[activeScript.stat0][0].id != 6 && cells[activeScript.stat0][0].id != 7)
									{
										characterImages[22] = null;
									}
								}
							}
							else if (cells[activeScript.stat0][index].id == 8)
							{
								characterImages[23] = null;
							}
							else if (cells[activeScript.stat0][index].id < 11)
							{
								characterImages[cells[activeScript.stat0][index].id + 15] = null;
								characterImages[34] = null;
							}
							else if (cells[activeScript.stat0][index].id < 13)
							{
								characterImages[26] = null;
							}
							else if (cells[activeScript.stat0][index].id < 15)
							{
								characterImages[27] = null;
							}
							else if (cells[activeScript.stat0][index].id != 33)
							{
								if (cells[activeScript.stat0][index].id >= 37)
								{
									characterImages[cells[activeScript.stat0][index].id + 6] = null;
								}
								else
								{
									characterImages[cells[activeScript.stat0][index].id + 13] = null;
								}
							}
							// For a pure removal, images 35 and 36 are also dropped once no
							// remaining slot has its own image loaded.
							if (sb.spd == 3)
							{
								if (cells[activeScript.stat0][1].id < 0)
								{
									if (cells[activeScript.stat0][0].id >= 0 && characterImages[cells[activeScript.stat0][0].id] == null)
									{
										characterImages[35] = null;
										characterImages[36] = null;
									}
								}
								else if (cells[activeScript.stat0][0].id >= 0 && cells[activeScript.stat0][1].id >= 0
										&& characterImages[cells[activeScript.stat0][0].id] == null
										&& characterImages[cells[activeScript.stat0][1].id] == null)
								{
									characterImages[35] = null;
									characterImages[36] = null;
								}
							}
							// setAll(-1) leaves id -1, which the add branch looks for as a free
							// slot.
							cells[activeScript.stat0][index].setAll(-1);
						}
					}
					// spd 0 and 1 only add and spd 3 only removes. spd 2 removes the slot matching
					// sb.luck and then adds a new one, so it acts as a replacement.
					if (sb.spd < 3)
					{
						if (characterImages[35] == null && characterImages[36] == null)
						{
							itemFlags[35] = 1;
							itemFlags[36] = 1;
						}
						if (cells[activeScript.stat0][0].id == -1)
						{
							index = 0;
						}
						else if (cells[activeScript.stat0][1].id == -1)
						{
							index = 1;
						}
						cells[activeScript.stat0][index].id			= sb.mp;
						cells[activeScript.stat0][index].count		= sb.atk;
						cells[activeScript.stat0][index].posX = sb.def;
						cells[activeScript.stat0][index].type = sb.luck;
						cells[activeScript.stat0][index].state		= sb.exp;
						if (cells[activeScript.stat0][index].posX == 1)
						{
							cells[activeScript.stat0][index].posY = 10;
						}
						cells[activeScript.stat0][index].health	= 30;
						// Flags the same image indices the removal branch frees, except that 20
						// and 22 are flagged only while not loaded.
						itemFlags[cells[activeScript.stat0][index].id] = 1;
						if (cells[activeScript.stat0][index].id < 3)
						{
							itemFlags[19] = 1;
							if (cells[activeScript.stat0][index].id == 0)
							{
								itemFlags[32] = 1;
								itemFlags[49] = 1;
							}
						}
						else if (cells[activeScript.stat0][index].id == 4)
						{
							itemFlags[21] = 1;
						}
						else if (cells[activeScript.stat0][index].id < 6)
						{
							if (characterImages[20] == null)
							{
								itemFlags[20] = 1;
							}
						}
						else if (cells[activeScript.stat0][index].id < 8)
						{
							if (characterImages[22] == null)
							{
								itemFlags[22] = 1;
							}
						}
						else if (cells[activeScript.stat0][index].id == 8)
						{
							itemFlags[23] = 1;
						}
						else if (cells[activeScript.stat0][index].id < 11)
						{
							itemFlags[cells[activeScript.stat0][index].id + 15] = 1;
							itemFlags[34] = 1;
						}
						else if (cells[activeScript.stat0][index].id < 13)
						{
							itemFlags[26] = 1;
						}
						else if (cells[activeScript.stat0][index].id < 15)
						{
							itemFlags[27] = 1;
						}
						else if (cells[activeScript.stat0][index].id != 33)
						{
							if (cells[activeScript.stat0][index].id >= 37)
							{
								itemFlags[cells[activeScript.stat0][index].id + 6] = 1;
							}
							else
							{
								itemFlags[cells[activeScript.stat0][index].id + 13] = 1;
							}
						}
					}
					GraphicsUtil.loadCharacterImages("character.res");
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
						if (GraphicsUtil.state > 2 || sb.hp == 8)
						{
							rebuildSlots = true;
						}
					}
				}
				else if (sb.hp != 0 && sb.hp != 1 && sb.hp != 2 && sb.hp != 3)
				{
					if (sb.hp == 7)
					{
						if (actionTimer == 0)
						{
							if (sb.spd == 13)
							{
								actionTimer	= 0;
								actionType	= 0;
								actionArg		= 0;
								mapImages[1] = null;
								fadeStep = -1;
								animFrame2 = 0;
							}
							else
							{
								if (sb.mp == 0)
								{
									// fadeStep keeps the unfolded number, but the image index is
									// folded below. For example, atk 6 gives fadeStep 106 and
									// loads map image 5.
									fadeStep = sb.atk + 100;
									mapImages[1] = null;
									// Map images 4, 6, 8, 11 and 24 are drawn with 3, 5, 7, 10 and
									// 23. The same folding is repeated for activeScript.stat5 and
									// bubbles[1].posX further down and must be kept in step.
									if (sb.atk == 4)
									{
										sb.atk = 3;
									}
									if (sb.atk == 6)
									{
										sb.atk = 5;
									}
									if (sb.atk == 8)
									{
										sb.atk = 7;
									}
									if (sb.atk == 11)
									{
										sb.atk = 10;
									}
									if (sb.atk == 24)
									{
										sb.atk = 23;
									}
									mapImages[1] = GraphicsUtil.loadImage("map.res", sb.atk);
								}
								else if (sb.mp == 1)
								{
									fadeStep = sb.atk;
									mapImages[1] = null;
									mapImages[1] = GraphicsUtil.loadImage("cg.res", sb.atk);
									if (sb.atk == 0)
									{
										cgImage = null;
										cgImage = GraphicsUtil.loadImage("cg.res", 36);
									}
									// cg entry 5 is stored as -1 when sb.luck is set and it is not
									// already 1. Every other index is recorded as 1, and the save
									// is written each time.
									if (sb.atk == 5 && sb.luck != 0 && saveData.tiles[5] != 1)
									{
										saveData.tiles[5] = -1;
									}
									else
									{
										saveData.tiles[sb.atk] = 1;
									}
									saveProgress();
								}
								else if (sb.mp == 2)
								{
									fadeStep = 99;
								}
								else if (sb.mp == 3)
								{
									fadeStep = 98;
								}
								animFrame2	= sb.def;
								actionType	= sb.spd;
								actionArg		= sb.luck;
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
									animFrame2 = 2;
									actionType = 0;
								}
								else if (actionType == 7)
								{
									animFrame2 = 0;
									actionType = 0;
								}
								else if (actionType == 12)
								{
									animFrame2 = 3;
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
									animFrame2	= 0;
									actionType	= 0;
									if (chapter == 7)
									{
										GraphicsUtil.releaseImages(dayImages);
										// Any hitCount other than these three leaves dayImages[0]
										// without a new image.
										if (bubbles[1].hitCount == 1996)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 0);
										}
										else if (bubbles[1].hitCount == 2007)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 1);
										}
										else if (bubbles[1].hitCount == 2010)
										{
											dayImages[0] = GraphicsUtil.loadImage("day.res", 2);
										}
										dayImages[1] = GraphicsUtil.loadImage("day.res", bubbles[1].score);
										dayImages[2] = GraphicsUtil.loadImage("day.res", bubbles[1].lives + 5);
										dayImages[3] = GraphicsUtil.loadImage("day.res", bubbles[1].level + 36);
										// dayImages[4] follows posX in ranges. 0-2 give 44-46; 3-8
										// give 47-49, two values per image; 9 gives 50; 10-11 give
										// 51; 12-22 give 52-62; 23-24 give 63. From 25 up the
										// result is posX+39, so 25 gives 64.
										if (bubbles[1].posX <= 2)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", bubbles[1].posX + 44);
										}
										else if (bubbles[1].posX <= 8)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", ((bubbles[1].posX - 3) / 2) + 47);
										}
										else if (bubbles[1].posX == 9)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 50);
										}
										else if (bubbles[1].posX == 10 || bubbles[1].posX == 11)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 51);
										}
										else if (bubbles[1].posX <= 22)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", bubbles[1].posX + 40);
										}
										else if (bubbles[1].posX == 23 || bubbles[1].posX == 24)
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", 63);
										}
										else
										{
											dayImages[4] = GraphicsUtil.loadImage("day.res", bubbles[1].posX + 39);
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
										animFrame2 = 4;
									}
									else if (actionType == 8)
									{
										animFrame2 = 2;
									}
									else if (actionType == 10)
									{
										animFrame2 = 3;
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
								animFrame2	= 0;
								actionType	= 0;
							}
							else if (actionType == 2 || actionType == 8 || actionType == 10)
							{
								if (actionType == 8 || actionType == 10)
								{
									if (actionArg == 2 || actionArg == 3 || actionArg == 6)
									{
										animFrame2 = 4;
									}
									else if (actionType == 8)
									{
										animFrame2 = 2;
									}
									else if (actionType == 10)
									{
										animFrame2 = 3;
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
					else if (sb.hp == 9)
					{
						// Type 9 is a countdown. The first call sets frameTick to 120, and the
						// command advances after 20 more calls, when it reaches 100.
						if (frameTick == 0)
						{
							frameTick = 120;
						}
						else
						{
							frameTick = frameTick - 1;
							if (frameTick == 100)
							{
								GraphicsUtil.state = GraphicsUtil.state + 1;
								frameTick = 0;
								rebuildSlots = true;
							}
						}
						// The atk 1 effect fires on the first decrement (119). The atk 0 effect
						// fires on the setup call (120) and on every call while mainMenu.y2 is 3.
						if (frameTick == 119 && sb.atk == 1)
						{							
							animFrame2 = sb.atk;
							mapY = 0;
							if (sb.def == 1)
							{
								eventFlag69 = sb.atk;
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
						else if ((frameTick == 120 && sb.atk == 0) || mainMenu.y2 == 3)
						{
							// mapY takes eventFlag69's old value before it is overwritten, so
							// these two lines must stay in this order.
							mapY = eventFlag69;
							eventFlag69 = sb.atk;
							animFrame2 = sb.atk;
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
							if (sb.atk == 1)
							{								
								animFrame2	= sb.atk;
								mapY		= 0;
								if (sb.def == 1)
								{
									eventFlag69 = sb.atk;
								}
							}
							else if (sb.atk == 0 || mainMenu.y2 == 3)
							{
								mapY = eventFlag69;
								eventFlag69 = sb.atk;
								animFrame2 = sb.atk;
								if (chapter == 6)
								{
									mainMenu.y2 = 2;
								}
							}
							frameTick = 0;
						}
					}
					else if (sb.hp == 5)
					{
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
						// An event's cardX entry of -1 becomes 1; types 6 and 19 do the same.
						if (cardX[activeScript.stat0] == -1)
						{
							cardX[activeScript.stat0] = 1;
						}
						battleTimer		= GraphicsUtil.nextRandom(4);
						animCount	= 1;
						battleFrame	= 0;
						transition		= sb.mp;
					}
					else if (sb.hp == 6)
					{
						if (cardX[activeScript.stat0] == -1)
						{
							cardX[activeScript.stat0] = 1;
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
						// The event music (stat6 - 1) starts only if it is not already looping, so
						// a playing track is not restarted.
						if (activeScript.stat6 >= 0 && ((SoundPlayer.currentSound != activeScript.stat6 - 1) || SoundPlayer.looping != true)
								&& chapter == 1)
						{
							if (activeScript.stat6 - 1 >= 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[activeScript.stat6 - 1][0], true);
							}
							else if (activeScript.stat6 >= 0
									&& ((SoundPlayer.currentSound != activeScript.stat7 - 1) || SoundPlayer.looping != true)
									&& chapter == 6 && activeScript.stat7 > 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[activeScript.stat7 - 1][0], true);
							}
						}
					}
					else if (sb.hp == 10)
					{
						cardY[sb.mp] = sb.atk;
						GraphicsUtil.state = GraphicsUtil.state + 1;
						if (!paused)
						{
							rebuildSlots = true;
						}
					}
					else if (sb.hp == 11)
					{
						if (!paused)
						{
							rebuildSlots = true;
						}
						else
						{
							// When paused, state is stepped back one before the jump, so the jump
							// lands one command earlier. From state 10 with mp 0 and atk 3 the
							// result is 12 instead of 13.
							GraphicsUtil.state = GraphicsUtil.state - 1;
						}
						// mp 0 jumps by atk unconditionally. mp 1 tests a value and jumps by luck
						// when the test holds; otherwise it steps one.
						if (sb.mp == 0)
						{
							GraphicsUtil.state = GraphicsUtil.state + sb.atk;
						}
						else if (sb.mp == 1)
						{
							if (sb.atk == 1)
							{
								if (cardY[sb.def] == sb.spd)
								{
									GraphicsUtil.state = GraphicsUtil.state + sb.luck;
								}
								else
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
								}
							}
							else if (sb.atk == 3)
							{
								if (saveData.enemies[sb.def] == sb.spd)
								{
									GraphicsUtil.state = GraphicsUtil.state + sb.luck;
								}
								else
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
								}
							}
							else if (sb.atk == 4)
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
							else if (sb.atk == 5)
							{
								if (counters[sb.def] >= sb.spd)
								{
									GraphicsUtil.state = GraphicsUtil.state + sb.luck;
								}
								else
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
								}
							}
						}
					}
					else if (sb.hp == 12)
					{
						if (sb.mp == 1)
						{
							if (sb.atk == 99)
							{
								saveData.score = saveData.score + sb.def;
								saveProgress();
							}
							else if (sb.atk == 98)
							{
								saveData.enemies[sb.def] = 1;
								// stops at the first entry that is still unset
								for (index = 0; index < 30 && saveData.enemies[index] != -1; index++)
								{
								}
								if (index == 30)
								{
									saveData.tiles[35] = 1;
								}
								saveProgress();
							}
							else
							{
								// Adds item atk to the first free entry. An item already listed
								// before that entry is not added twice.
								for (index = 0; index < 100; index++)
								{
									if (equipSlots[index] == -1 || equipSlots[index] == sb.atk)
									{
										equipSlots[index] = sb.atk;
										break;
									}
								}
							}
							// Icons are loaded only for entries within two places of the cursor,
							// the same five-entry window reloaded elsewhere.
							if (chapter == 3 && (index >= itemCursor.x1 - 2) && index <= itemCursor.x1 + 2
									&& itemIcons[itemDefs[equipSlots[index]].startX] == null)
							{
								itemIcons[itemDefs[equipSlots[index]].startX] = GraphicsUtil.loadImage("itemb.res",
										itemDefs[equipSlots[index]].startX);
								albumImages[itemDefs[equipSlots[index]].startX] = GraphicsUtil.loadImage("items.res",
										itemDefs[equipSlots[index]].startX);
							}
						}
						else if (sb.mp == 2)
						{
							for (index = 0; index < 100; index++)
							{
								// In chapter 3, unless x2 is 99, only the entry under the cursor
								// is compared.
								if (chapter == 3 && itemCursor.x2 != 99)
								{
									index = itemCursor.x1;
								}
								if (equipSlots[index] == sb.atk)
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
									GraphicsUtil.releaseImages(albumImages);
									// Flags are rebuilt for the five entries around the removed
									// position, once before each of the two loads.
									for (int j = index - 2; j <= index + 2; j++)
									{
										if (j < 100 && j >= 0 && equipSlots[j] >= 0 && itemDefs[equipSlots[j]].startX >= 0)
										{
											itemFlags[itemDefs[equipSlots[j]].startX] = 1;
										}
									}
									GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
									for (int j = index - 2; j <= index + 2; j++)
									{
										if (j < 100 && j >= 0 && equipSlots[j] >= 0 && itemDefs[equipSlots[j]].startX >= 0)
										{
											itemFlags[itemDefs[equipSlots[j]].startX] = 1;
										}
									}
									GraphicsUtil.loadFlaggedImages("items.res", albumImages, itemFlags);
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
					else if (sb.hp == 13)
					{
						// Type 13 plays its sound on the first call and advances on the third;
						// cursorMode is left at 3.
						if (cursorMode == 0)
						{
							cursorMode = 1;
							if (sb.mp == 9 || sb.mp == 10)
							{
								SoundPlayer.playSound("E14.mmf", false);
							}
							else if (sb.mp >= 100)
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
					else if (sb.hp == 14)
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
					else if (sb.hp == 15)
					{
						if (sb.mp == 0)
						{
							// cardX holds three per-event banks indexed by activeScript.stat0 at
							// offsets 0, 250 and 500, so stat0 must stay below 250.
							cardX[250 + activeScript.stat0] = sb.atk;
						}
						else if (sb.mp == 1)
						{
							cardX[500 + activeScript.stat0] = sb.atk;
						}
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.hp == 4)
					{
						if (sb.mp == 2)
						{
							SoundPlayer.looping = false;
							SoundPlayer.stopCurrent();
						}
						else
						{
							if (sb.mp == 0)
							{
								index = sb.atk - 1;
							}
							else if (sb.mp == 1)
							{
								index = sb.atk - 1 + 24;
							}
							if (sb.def == 0)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[index][0], true);
							}
							else if (sb.def == 1)
							{
								SoundPlayer.playSound(SoundPlayer.sounds[index][0], false);
							}
						}
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.hp == 16)
					{
						chapter = 6;
						busy = true;
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.hp == 17)
					{
						cardX[250 + activeScript.stat0] = sb.atk;
						loadPortraits(false);
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.hp == 18)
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
							itemCursor.x2 = sb.mp;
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
								if (activeScript.stat5 == 4)
								{
									activeScript.stat5 = 3;
								}
								if (activeScript.stat5 == 6)
								{
									activeScript.stat5 = 5;
								}
								if (activeScript.stat5 == 8)
								{
									activeScript.stat5 = 7;
								}
								if (activeScript.stat5 == 11)
								{
									activeScript.stat5 = 10;
								}
								if (activeScript.stat5 == 24)
								{
									activeScript.stat5 = 23;
								}
								mapImages[0] = GraphicsUtil.loadImage("map.res", activeScript.stat5);
								GraphicsUtil.releaseImages(menuImages);
								GraphicsUtil.releaseImages(itemIcons);
								GraphicsUtil.releaseImages(albumImages);
							}
							else if (itemCursor.x2 == 100)
							{
								// Same map folding as the type 7 map load, applied to the saved
								// position.
								if (bubbles[1].posX == 4)
								{
									bubbles[1].posX = 3;
								}
								if (bubbles[1].posX == 6)
								{
									bubbles[1].posX = 5;
								}
								if (bubbles[1].posX == 8)
								{
									bubbles[1].posX = 7;
								}
								if (bubbles[1].posX == 11)
								{
									bubbles[1].posX = 10;
								}
								if (bubbles[1].posX == 24)
								{
									bubbles[1].posX = 23;
								}
								mapImages[0] = GraphicsUtil.loadImage("map.res", bubbles[1].posX);
								cells[activeScript.stat0][0].setAll(-1);
								cells[activeScript.stat0][1].setAll(-1);
								// Slots are refilled from bubbles[1], and each image they need is
								// flagged as when a slot is added.
								cells[activeScript.stat0][0].setAll(bubbles[1].slots[0]);
								cells[activeScript.stat0][1].setAll(bubbles[1].slots[1]);

								GraphicsUtil.releaseImages(characterImages);
								for (index = 0; index < 2; index++)
								{
									if ((cells[activeScript.stat0][index].id >= 0))
									{
										if (characterImages[35] == null && characterImages[36] == null)
										{
											itemFlags[35] = 1;
											itemFlags[36] = 1;
										}
										if (cells[activeScript.stat0][index].posX == 1)
										{
											cells[activeScript.stat0][index].posY = 10;
										}
										cells[activeScript.stat0][index].health = 30;
										itemFlags[cells[activeScript.stat0][index].id] = 1;
										if (cells[activeScript.stat0][index].id < 3)
										{
											itemFlags[19] = 1;
											if (cells[activeScript.stat0][index].id == 0)
											{
												itemFlags[32] = 1;
												itemFlags[49] = 1;
											}
										}
										else if (cells[activeScript.stat0][index].id == 4)
										{
											itemFlags[21] = 1;
										}
										else if (cells[activeScript.stat0][index].id < 6)
										{
											itemFlags[20] = 1;
										}
										else if (cells[activeScript.stat0][index].id < 8)
										{
											itemFlags[22] = 1;
										}
										else if (cells[activeScript.stat0][index].id == 8)
										{
											itemFlags[23] = 1;
										}
										else if (cells[activeScript.stat0][index].id < 11)
										{
											itemFlags[cells[activeScript.stat0][index].id + 15] = 1;
											itemFlags[34] = 1;
										}
										else if (cells[activeScript.stat0][index].id < 13)
										{
											itemFlags[26] = 1;
										}
										else if (cells[activeScript.stat0][index].id < 15)
										{
											itemFlags[27] = 1;
										}
										else if (cells[activeScript.stat0][index].id != 33)
										{
											if (cells[activeScript.stat0][index].id >= 37)
											{
												itemFlags[cells[activeScript.stat0][index].id + 6] = 1;
											}
											else
											{
												itemFlags[cells[activeScript.stat0][index].id + 13] = 1;
											}
										}
									}
								}
								if (cells[activeScript.stat0][0].id >= 0 || cells[activeScript.stat0][1].id >= 0)
								{
									GraphicsUtil.loadCharacterImages("character.res");
								}
								GraphicsUtil.releaseImages(enemyImages);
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
										itemFlags[itemDefs[equipSlots[itemCursor.x1]].startX] = 1;
									}
									if (equipSlots[itemCursor.x1 + 1] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].startX] = 1;
									}
									if (equipSlots[itemCursor.x1 + 2] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].startX] = 1;
									}
								}
								if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].startX] = 1;
								}
								if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].startX] = 1;
								}
								GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
								if (itemCursor.x1 >= 0)
								{
									if (equipSlots[itemCursor.x1] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1]].startX] = 1;
									}
									if (equipSlots[itemCursor.x1 + 1] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].startX] = 1;
									}
									if (equipSlots[itemCursor.x1 + 2] >= 0)
									{
										itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].startX] = 1;
									}
								}
								if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].startX] = 1;
								}
								if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								{
									itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].startX] = 1;
								}
								GraphicsUtil.loadFlaggedImages("items.res", albumImages, itemFlags);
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
					else if (sb.hp == 19)
					{
						SoundPlayer.looping = false;
						SoundPlayer.stopCurrent();
						// playmenu images are loaded only while the first one is still missing.
						if (gemImages[0] == null)
						{
							GraphicsUtil.loadImages("playmenu.res", gemImages);
						}
						if (cardX[activeScript.stat0] == -1)
						{
							cardX[activeScript.stat0] = 1;
						}
						chapter = 8;
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.hp == 20)
					{
						SoundPlayer.vibrate(sb.atk);
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.hp == 21)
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
					else if (sb.hp == 22)
					{
						// atk 1 counts frameTick from 100 to 135, 35 more calls. atk 2 counts from
						// 1 to 30, 29 more calls, with map image 36 shown meanwhile.
						if (sb.atk == 1)
						{
							if (frameTick == 0)
							{
								frameTick = 100;
								SoundPlayer.playSound("E39.mmf", false);
							}
							else
							{
								frameTick = frameTick + 1;
								if (frameTick >= 135)
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
									frameTick = 0;
									animFrame2 = 3;
									rebuildSlots = true;
								}
							}
						}
						else if (sb.atk == 2)
						{
							if (frameTick == 0)
							{
								frameTick = 1;
								animFrame2 = 0;
								SoundPlayer.playSound("E40.mmf", false);
								mapImages[1] = null;
								mapImages[1] = GraphicsUtil.loadImage("map.res", 36);
							}
							else
							{
								frameTick = frameTick + 1;
								if (frameTick >= 30)
								{
									GraphicsUtil.state = GraphicsUtil.state + 1;
									frameTick = 0;
									mapImages[1] = null;
									rebuildSlots = true;
								}
							}
						}
					}
					else if (sb.hp == 23)
					{
						// In chapter 5 a set event flag jumps to the end of the script. Otherwise
						// the game-over sound plays once, and the command does not advance.
						if (chapter == 5
								&& eventFlags[charParams[GraphicsUtil.frameIndex].exp + mainMenu.y1] == 1)
						{
							GraphicsUtil.state = alternateScript.stat9;
						}
						else if (!gameOverShown)
						{
							mainMenu.y2 = 0;
							gameOverShown = true;
							SoundPlayer.playSound("E11.mmf", false);
						}
					}
					else if (sb.hp == 24)
					{
						counters[sb.mp] += sb.atk;
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.hp == 25)
					{
						animStep = sb.mp;
						if (!paused)
						{
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.hp == 26)
					{
						confirmed = false;
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.hp == 27)
					{
						if (sb.mp == 1)
						{
							cameraX = 1;
							// mp 1 scrolls cameraY by 2 per call and advances once past 30; from 0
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
						else if (sb.mp == 2)
						{
							cameraX = 0;
							cameraY = 0;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
						else if (sb.mp == 3)
						{
							cameraX = 1;
							cameraY = 32;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
						else if (sb.mp == 4)
						{
							cameraX = 10;
							cameraY = 32;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
						else if (sb.mp == 5)
						{
							cameraX = 0;
							cameraY = 0;
							GraphicsUtil.state = GraphicsUtil.state + 1;
							rebuildSlots = true;
						}
					}
					else if (sb.hp == 28)
					{
						// Neither this nor type 5 advances state.
						animMode	= 1;
						animState	= 31;
						animTicks	= 17;
					}
					else if (sb.hp == 29)
					{
						dirty = true;
						etcImages[2] = GraphicsUtil.loadImage("etc.res", 2);
						GraphicsUtil.state = GraphicsUtil.state + 1;
						rebuildSlots = true;
					}
					else if (sb.hp == 30)
					{
						// The save is loaded before the chapter is set to 1 and the event is
						// loaded.
						loadGame(itemCursor.x1);
						chapter = 1;
						loadEvent(activeScript.stat0);
						busy = false;
						for (int i = 0; i < 256; i++)
						{
							effects[index].reset(0);
						}
					}
				}
				else if (GraphicsUtil.lineCount == 0)
				{
					// Types 0-3 show a message only when no lines are on screen; this method never
					// advances state for them.
					if (chapter == 0)
					{
						showMessage("", sb.atk, 200);
					}
					else if (chapter == 2 || chapter == 4 || chapter == 6 || chapter == 8)
					{
						showMessage("map", sb.atk, 200);
					}
					else if (chapter == 3 || chapter == 7)
					{
						showMessage("item", sb.atk, 200);
					}
					else if (chapter == 5)
					{
						showMessage("talk", sb.atk, 200);
					}
					textCount++;
					// For type 2, an mp below 99 picks a sound; 90 to 92 also set the event frame.
					if (sb.hp == 2 && sb.mp < 99)
					{
						if (sb.mp == 90)
						{
							animFrame2 = 1;
							eventFlag69 = 1;
							SoundPlayer.playSound("E41.mmf", false);
						}
						else if (sb.mp == 91)
						{
							animFrame2 = 0;
							eventFlag69 = 0;
							SoundPlayer.playSound("E33.mmf", false);
						}
						else if (sb.mp == 92)
						{
							animFrame2 = 0;
							eventFlag69 = 0;
						}
						else
						{
							SoundPlayer.playSound(SoundPlayer.sounds[sb.mp][0], false);
						}
					}
					if (sb.hp == 2 || sb.hp == 3)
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
							loadMessages("map", StoryTables.sceneTableA[activeScript.stat0][itemCursor.x1]);
						}
						else if (mainMenu.y2 == 1)
						{
							loadMessages("map", StoryTables.sceneTableB[activeScript.stat0][itemCursor.x1]);
						}
						loadScript("map", effects, alternateScript.stat8, alternateScript.stat9);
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
							index = choices[mainMenu.y1].width;
						}
					}
					else if (activeScript.stat9 > 0)
					{
						if (mainMenu.y1 == 0)
						{
							if (charParams[activeScript.stat9 - 1].mp >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stat9 - 1].mp];
							}
						}
						else if (mainMenu.y1 == 1)
						{
							if (charParams[activeScript.stat9 - 1].atk >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stat9 - 1].atk];
							}
						}
						else if (mainMenu.y1 == 2)
						{
							if (charParams[activeScript.stat9 - 1].def >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stat9 - 1].def];
							}
						}
						else if (mainMenu.y1 == 3)
						{
							if (charParams[activeScript.stat9 - 1].spd >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stat9 - 1].spd];
							}
						}
						else if (mainMenu.y1 == 4)
						{
							if (charParams[activeScript.stat9 - 1].luck >= 0)
							{
								index = StoryTables.transitionIndexC[charParams[activeScript.stat9 - 1].luck];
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
						battleFrame	= 0;
						transition		= choices[mainMenu.y1].width;
						return;
					}
				}
				else if (chapter == 5)
				{
					if (cardX[activeScript.stat0] == 1)
					{
						index = GraphicsUtil.frameIndex;
					}
					// A flag still at -1 is set to 1; any other value is left alone.
					if (eventFlags[charParams[index].exp + mainMenu.y1] == -1)
					{
						eventFlags[charParams[index].exp + mainMenu.y1] = 1;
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
							if (StoryTables.responseStrings[StoryTables.eventTableA[activeScript.stat0][0]
									+ mainMenu.y1]
									.compareTo("恢复时间") != 0)
							{
								lastStats[StoryTables.eventTableA[activeScript.stat0][0] + mainMenu.y1] = 1;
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
								if (activeScript.stat7 > 0)
								{
									SoundPlayer.playSound(SoundPlayer.sounds[activeScript.stat7 - 1][0], true);
								}
							}
							else if (!busy)
							{
								chapter = 1;
								// mainMenu.x1 starts at 4, or at 3 when actors[0].count is 0 or
								// less.
								mainMenu.x1 = 4;
								if (actors[0].count <= 0)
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
						if (StoryTables.responseStrings[StoryTables.eventTableA[activeScript.stat0][0]
								+ mainMenu.y1]
								.compareTo("恢复时间") != 0)
						{
							lastStats[StoryTables.eventTableA[activeScript.stat0][0] + mainMenu.y1] = 1;
						}
						chapter = 1;
						if (activeScript.stat6 > 0)
						{
							SoundPlayer.playSound(SoundPlayer.sounds[activeScript.stat6 - 1][0], true);
						}
						mainMenu.clear(0);
						mainMenu.x1 = 4;
						if (actors[0].count <= 0)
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
				if (sb.hp != 8 && sb.hp != 10 && sb.hp != 5 && sb.hp != 6 )
				{
					rebuildSlots = false;
				}
			}
		}
		while (rebuildSlots);

	}

}
