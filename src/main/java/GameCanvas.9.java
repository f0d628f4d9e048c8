import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Game screen that loads events, scripts, dialogue text, map images and saves.
 */
public final class GameCanvas extends Canvas implements Runnable{

	public static Secrit_II display;
	private long lastFrameTime=0;
	Quad progress = new Quad();
	private Image cgImage;
	private short cameraX;
	private short cameraY;
	int chapter;
	int actionTimer2;
	Quad bonusQuad;
	Quad itemCursor;
	private int animFrame2;
	private int eventFlag186;
	private int eventFlag69;
	private int actionType;
	private int actionArg;
	private int actionTimer;
	private int frameTick;
	int busyTicks;
	private int popupCursor;
	Slot2 cells[][];
	short cardX[];
	short eventFlags[];
	private Tile choices[];
	private Frame actors[];
	int equipSlots[];
	private short choices2[];
	private GameStateBackup[] bubbles;
	private short bonusIds[];
	short eventTable[];
	private StatBlock[] charParams;
	AnimRecord activeScript;
	private AnimRecord alternateScript;
	private StatBlock[] effects;
	int transition;
	int animTicks;
	int animCount;
	int dayIndex;
	boolean paused;
	boolean confirmed;
	private int fadeAlpha;
	private int fadeStep;
	private boolean cutscene;
	private int cutsceneStep;
	int animStep;
	private boolean dirty;
	SaveStore settings;
	Image[] bgImages;
	Image[] popupImages;
	Image[] itemIcons;
	private Image[] enemyImages;
	Image[] uiImages;
	private Image[] gemImages;
	Image[] etcImages;
	Image[] mapImages;
	private Image[] dayImages;
	byte[] itemFlags;
	boolean busy;
	GameState saveData;
	Slot[] bonusSlots;
	private void loadScriptEvents(String key, StatBlock blocks[], int base, int count) {
		int suffix = 1;//哪个配置文件
		if(key.compareTo("") == 0)//如果是事件脚本
		{
			// Event numbers of 250 or more keep suffix 1.
			if(activeScript.stat0 < 44)//如果事件号小于44,script1.lst
			{
				suffix = 1;
			} else
			if(activeScript.stat0 < 170)//如果事件号小于170,script2.lst
			{
				suffix = 2;
			} else
			if(activeScript.stat0 < 250)//如果事件号小于250,script3.lst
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
				if(alternateScript.stat0 < 201)
				{
					suffix = 1;//哪个配置文件
				} else
				if(activeScript.stat0 < 401)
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
			blocks[i].hp = GraphicsUtil.readShort(res, (base << 4) + (i << 4));
			blocks[i].mp = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 2);
			blocks[i].atk = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 4);
			// A record with hp 13 and mp 9, 10 or at least 100 marks itself and the next three
			// entries with hp -1, and they are skipped unread. blocks must therefore hold i + 4
			// entries, even near count.
			if (blocks[i].hp == 13 && (blocks[i].mp == 9 || blocks[i].mp == 10 || blocks[i].mp >= 100))
			{
				// 标记本条及后三条并跳过
				blocks[i].hp = -1;
				blocks[i+1].hp = -1;
				blocks[i+2].hp = -1;
				blocks[i+3].hp = -1;
				i=i+3;
				continue;
			}
			blocks[i].def = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 6);
			blocks[i].spd = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 8);
			blocks[i].luck = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 10);

			blocks[i].exp = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 12);
			blocks[i].lv = GraphicsUtil.readShort(res, (base << 4) + (i << 4) + 14);

		}
	}
	private void loadDialogueByKey(String key, int index, int spare) {
		String full = null;//初值

		if (key.compareTo("") == 0) {
			// speech script text
			if (activeScript.stat0 < 44)              //如果当前事件小于44
				full = ScriptLines.lines2[index];//读取第index条脚本
			else if (activeScript.stat0 < 170)
				full = DialogueStrings.stageMid[index];
			else if (activeScript.stat0 < 250)
				full = DialogueStrings.stageLate[index];
		} else if (key.compareTo("map") == 0) {
			// map box script text
			if (alternateScript.stat0 < 201)
				full = DialogueStrings.mapLow[index];
			else if (activeScript.stat0 < 401)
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
		if (settings.valueG == 1 || busyTicks>0) {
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

		if (settings.valueG == 1 || busyTicks > 0) {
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
		GraphicsUtil.frameIndex = 0;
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
		// busy decides between a fresh entry, which resets state and takes the map from stat5, and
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
			if (activeScript.stat5 == 4)
				activeScript.stat5 = 3;
		if (activeScript.stat5 == 6)
			activeScript.stat5 = 5;
		if (activeScript.stat5 == 8)
			activeScript.stat5 = 7;
		if (activeScript.stat5 == 11)
			activeScript.stat5 = 10;
		if (activeScript.stat5 == 24)
			activeScript.stat5 = 23;
			mapImages[0] = (GraphicsUtil.loadImage("map.res", activeScript.stat5));
			// fadeStep -1 means no second layer. 0 to 89 is a cg.res index, and 100 or more is a
			// map.res index plus 100. Values 90 to 99 load nothing.
			fadeStep = -1;

			fadeAlpha = activeScript.stat5;
			alternateScript.stat0 = 0;
			alternateScript.stat1 = 0;
			alternateScript.stat2 = 0;
			alternateScript.stat3 = 0;
			alternateScript.stat4 = 0;
			alternateScript.stat5 = 0;
			alternateScript.stat6 = 0;
			alternateScript.stat7 = 0;
			alternateScript.stat8 = 0;
			alternateScript.stat9 = 0;

			for (int i = 0; i < 256; i++)
				effects[i].reset(0);

			bonusQuad.clear(0);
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
		// stat9 is the entry count, so stat9 - 1 is the last entry. It must be at least 1, and at
		// least 2 when that entry has hp 16.
		if (charParams[activeScript.stat9 - 1].hp == 6)
			GraphicsUtil.frameIndex = activeScript.stat9 - 1;
		else if (charParams[activeScript.stat9 - 1].hp == 16)
			GraphicsUtil.frameIndex = activeScript.stat9 - 2;
		else if (charParams[activeScript.stat9 - 1].hp == 19) {
			GraphicsUtil.frameIndex = activeScript.stat9 - 1;
		}
		if (cardX[activeScript.stat0] == 1)
		{
			if (charParams[0].hp == 7)
				runScript();
			if (chapter != 4 && chapter != 5 && chapter != 6)
				GraphicsUtil.state = (GraphicsUtil.frameIndex);
			if (charParams[activeScript.stat9 - 1].hp == 19) {
				GraphicsUtil.loadImages("playmenu.res", gemImages);
			}
		}
		if (activeScript.stat1 == 1996) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 0));
		} else if (activeScript.stat1 == 2005) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 75));
		} else if (activeScript.stat1 == 2007) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 1));
		} else if (activeScript.stat1 == 2010) {
			dayImages[0] = (GraphicsUtil.loadImage("day.res", 2));
		}
		dayImages[1] = (GraphicsUtil.loadImage("day.res", activeScript.stat2));
		dayImages[2] = (GraphicsUtil.loadImage("day.res",
				activeScript.stat3 + 5));
		dayImages[3] = (GraphicsUtil.loadImage("day.res",
				activeScript.stat4 + 36));
		// Day image for stat5. For example, 5 gives (5 - 3) / 2 + 47 = 48, 15 gives 55 and 30
		// gives 69.
		if (activeScript.stat5 <= 2) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					activeScript.stat5 + 44));
		} else if (activeScript.stat5 <= 8) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					((activeScript.stat5 - 3) / 2) + 47));
		} else if (activeScript.stat5 == 9) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 50));
		} else if (activeScript.stat5 == 10 || activeScript.stat5 == 11) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 51));
		} else if (activeScript.stat5 <= 22) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					activeScript.stat5 + 40));
		} else if (activeScript.stat5 == 23 || activeScript.stat5 == 24) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 63));
		} else if (activeScript.stat5 == 37) {
			dayImages[4] = (GraphicsUtil.loadImage("day.res", 74));
		} else {
			dayImages[4] = (GraphicsUtil.loadImage("day.res",
					activeScript.stat5 + 39));
		}
		if (cells[activeScript.stat0][0].id >= 0|| cells[activeScript.stat0][1].id >= 0)
		{

			// Flags 35 and 36 are set only when neither image is loaded yet.
			if (bgImages[35] == null&&bgImages[36]==null) {
				itemFlags[35] = (byte) 1;
				itemFlags[36] = (byte) 1;
			}
			for (int i = 0; i < 2; i++) {
			if (cells[activeScript.stat0][i].id >= 0 )
			{
				if (cells[activeScript.stat0][i].posX == 1)
					cells[activeScript.stat0][i].posY = (10);
				cells[activeScript.stat0][i].health = (30);
				itemFlags[cells[activeScript.stat0][i].id] = ((byte) 1);
				// Each cell id raises its own flag plus a group flag. For example, id 9 sets 9, 24
				// and 34, id 20 sets 20 and 33, id 40 sets 40 and 46, and id 33 sets only 33.
				if (cells[activeScript.stat0][i].id < 3) {
					itemFlags[19] = 1;
					itemFlags[32] = ((byte) 1);
				} else if (cells[activeScript.stat0][i].id == 4) {
					itemFlags[21] = ((byte) 1);
				} else if (cells[activeScript.stat0][i].id < 6) {
					itemFlags[20] = ((byte) 1);
				} else if (cells[activeScript.stat0][i].id < 8) {
					itemFlags[22] = 1;
				} else if (cells[activeScript.stat0][i].id == 8) {
					itemFlags[23] = ((byte) 1);
				} else if ((cells[activeScript.stat0][i].id) < 11) {
					itemFlags[cells[activeScript.stat0][i].id + 15] = 1;
					itemFlags[34] = ((byte) 1);
				} else if (cells[activeScript.stat0][i].id < 13) {
					itemFlags[26] = ((byte) 1);
				} else if (cells[activeScript.stat0][i].id < 15) {
					itemFlags[27] = 1;
				} else if (cells[activeScript.stat0][i].id == 33) {

				} else if (cells[activeScript.stat0][i].id >= 37) {
					itemFlags[(cells[activeScript.stat0][i].id + 6)] = ((byte) 1);
				} else {
					itemFlags[(cells[activeScript.stat0][i].id + 13)] = ((byte) 1);
				}

			}
			}
			GraphicsUtil.loadImageSet("character.res");
		}
		popupImages[42] = (GraphicsUtil.loadImage("popup.res", 42));
		// The condition is checked again after the first runScript, so a second call happens only
		// if it still holds.
		if (charParams[GraphicsUtil.state].hp == 7 || charParams[GraphicsUtil.state].hp == 8)
			runScript();
		if (charParams[GraphicsUtil.state].hp == 7 || charParams[GraphicsUtil.state].hp == 8)
			runScript();

		// Event-specific equipment changes. Branches ending in break change only the first
		// matching slot, the others change every match, and event 44 clears all 100 slots to -1.
		for (int i = 0; i < 100; i++) {
			if (activeScript.stat0 == 14) {
				if (equipSlots[i] == 1) {
					equipSlots[i] = 3;
					break;
				}
			} else if (activeScript.stat0 == 20) {
				if (equipSlots[i] == 2) {
					equipSlots[i] = 4;
				} else if (equipSlots[i] == 3) {
					equipSlots[i] = 5;
				}
			} else if (activeScript.stat0 == 25) {
				if (equipSlots[i] == 5) {
					equipSlots[i] = 8;
				} else if (equipSlots[i] == 6) {
					equipSlots[i] = 9;
				}
			} else if (activeScript.stat0 == 26) {
				if (equipSlots[i] == 10) {
					equipSlots[i] = 12;
				} else if (equipSlots[i] == 9) {
					equipSlots[i] = 50;
				} else if (equipSlots[i] == 8) {
					equipSlots[i] = 51;
				}
			} else if (activeScript.stat0 == 30) {
				if (equipSlots[i] == 12) {
					equipSlots[i] = 14;
					break;
				}
			} else if (activeScript.stat0 == 31) {
				if (equipSlots[i] == 13) {
					equipSlots[i] = 15;
					break;
				}
			} else if (activeScript.stat0 == 34) {
				if (equipSlots[i] == 16) {
					equipSlots[i] = 20;
					break;
				}
			} else if (activeScript.stat0 == 37) {
				if (equipSlots[i] == 19) {
					equipSlots[i] = 21;
					break;
				}
			} else if (activeScript.stat0 == 44) {
			    equipSlots[i]=-1;
			} else if (activeScript.stat0 == 79) {
				if (equipSlots[i] == 26) {
					equipSlots[i] = 37;
				} else if (equipSlots[i] == 38) {
					equipSlots[i] = 37;
				}
			} else if (activeScript.stat0 == 80) {
				if (equipSlots[i] == 34) {
					equipSlots[i] = 40;
					break;
				}
			} else if (activeScript.stat0 == 81) {
				if (equipSlots[i] == 26) {
					equipSlots[i] = 38;
				} else if (equipSlots[i] == 37) {
					equipSlots[i] = 38;
				}
			} else if (activeScript.stat0 == 91) {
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
			           } else if (activeScript.stat0 == 92) {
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
			}  else if (activeScript.stat0 == 93) {
				if (equipSlots[i] == 41) {
					equipSlots[i] = 43;
				}
				if (equipSlots[i] == 40) {
					equipSlots[i] = 42;
				}
				if (equipSlots[i] == 35) {
					equipSlots[i] = 44;
				}
			}else if (activeScript.stat0 == 95) {
				if (equipSlots[i] == 43) {
					equipSlots[i] = 45;
				}
			} else if (activeScript.stat0 == 102) {
				if (equipSlots[i] == 46) {
					equipSlots[i] = 47;
					break;
				}
			}  else if (activeScript.stat0 == 130) {
				if (equipSlots[i] == 48) {
					equipSlots[i] = 49;
					break;
				}
			} else if (activeScript.stat0 == 138 || activeScript.stat0 == 146) {
				if (equipSlots[i] == 49) {
					equipSlots[i] = 52;
					break;
				}
			} else if (activeScript.stat0 == 143) {
				if (equipSlots[i] == 53) {
					equipSlots[i] = 56;
					break;
				}
			} else if (activeScript.stat0 == 147) {
				if (equipSlots[i] == 55) {
					equipSlots[i] = 62;
					break;
				}
			} else if (activeScript.stat0 == 154 || activeScript.stat0 == 158) {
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
		if (activeScript.stat0 == 44) {
			System.out.println("进入高中世界@!进入高中世界@!进入高中世界@!");
			// saveData.time is only ever raised: to 1 at event 44 when it is 0 or less and
			// settings.valueD is 0, and to 2 at event 185.
			if (saveData.time <= 0&&settings.valueD==0)
			{
				saveData.time = 1;
				saveProgress();
			}
		}
		else if (activeScript.stat0 == 185) {
			if (saveData.time < 2) {
				saveData.time = 2;
				saveProgress();
			}
		} else if (activeScript.stat0 == 69)
			eventFlag69 = 1;
		else if (activeScript.stat0 == 153 || activeScript.stat0 == 157 || activeScript.stat0 == 170 || activeScript.stat0 == 181 || activeScript.stat0 == 184 || activeScript.stat0 == 204) {
			etcImages[1] = GraphicsUtil.loadImage("etc.res", 1);
		} else if (activeScript.stat0 == 186)
			eventFlag186 = 1;
		if (activeScript.stat0 == 170) {
			etcImages[2] = GraphicsUtil.loadImage("map.res", 35);
		}
		if (activeScript.stat0 == 99)
			bonusQuad.x1 = 4;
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
		self.activeScript.stat0 = (GraphicsUtil.readShort(bytes, (index * 24)));
		self.activeScript.stat1 = (GraphicsUtil.readShort(bytes, index * 24 + 4));
		self.activeScript.stat2 = (GraphicsUtil.readShort(bytes, index * 24 + 6));
		self.activeScript.stat3 = (GraphicsUtil.readShort(bytes, index * 24 + 8));
		self.activeScript.stat4 = (GraphicsUtil.readShort(bytes, index * 24 + 10));
		self.activeScript.stat5 = (GraphicsUtil.readShort(bytes, index * 24 + 12));
		self.activeScript.stat6 = GraphicsUtil.readShort(bytes, index * 24 + 16);
		self.activeScript.stat7 = GraphicsUtil.readShort(bytes, index * 24 + 18);
		self.activeScript.stat8 = (GraphicsUtil.readShort(bytes, index * 24 + 20));
		self.activeScript.stat9 = (GraphicsUtil.readShort(bytes, index * 24 + 22));
		loadScriptEvents("", charParams, activeScript.stat8, activeScript.stat9);
		// Chapters 5, 4 and 6 on resume also reload the sub-event and its entries into effects.
		if (chapter == 5 && busy) {
			loadPortraits(false);
			loadSubEvent("talk", alternateScript.stat0);
			loadScriptEvents("talk", effects, alternateScript.stat8, alternateScript.stat9);
		} else if ((chapter == 4 || chapter==6) && busy) {
			loadPortraits(false);
			loadSubEvent("map", alternateScript.stat0);
			loadScriptEvents("map", effects, alternateScript.stat8, alternateScript.stat9);
		}
		enterMap();
	}
	private void loadPortraits(boolean flag) {
		int index = 0;
		if (flag)
			index = GraphicsUtil.state;
		else if (!flag)
			if (charParams[activeScript.stat9 - 1].hp == 6)
				index = activeScript.stat9 - 1;
			else if (charParams[activeScript.stat9 - 2].hp == 6)
				index = activeScript.stat9 - 2;
		// The five choices take room strings indexed by the entry's mp, atk, def, spd and luck.
		choices[0].text = SceneData.roomStrings[charParams[index].mp];choices[0].width=SceneData.transitionIndexA[charParams[index].mp];choices[0].height=SceneData.transitionIndexB[charParams[index].mp];
		choices[1].text = SceneData.roomStrings[charParams[index].atk];choices[1].width=SceneData.transitionIndexA[charParams[index].atk];choices[1].height=SceneData.transitionIndexB[charParams[index].atk];
		choices[2].text = SceneData.roomStrings[charParams[index].def];choices[2].width=SceneData.transitionIndexA[charParams[index].def];choices[2].height=SceneData.transitionIndexB[charParams[index].def];
		choices[3].text = SceneData.roomStrings[charParams[index].spd];choices[3].width=SceneData.transitionIndexA[charParams[index].spd];choices[3].height=SceneData.transitionIndexB[charParams[index].spd];
		choices[4].text = SceneData.roomStrings[charParams[index].luck];choices[4].width=SceneData.transitionIndexA[charParams[index].luck];choices[4].height=SceneData.transitionIndexB[charParams[index].luck];
		for (int j = 0; j < 5; j++) {
			Frame frame = actors[j];
			int zero = 0;
			frame.name = null;
		    actors[j].width=zero;
			actors[j].height=zero;
		}
		// exp 0 means no topics. Otherwise lv + cardX[250 + stat0] topics starting at exp are
		// filled, and that count must not exceed actors.
		if(charParams[index].exp != 0)
		{
		for (int k = 0; k < (charParams[index].lv )+cardX[250+activeScript.stat0]; k++)
			{
				actors[k].name = SceneData.topicStrings[k +charParams[index].exp ];
			    actors[k].width=SceneData.topicIndex[k +charParams[index].exp ];
			    actors[k].height=SceneData.topicFlags[k +charParams[index].exp ];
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
				bubbles[j].dir = (save.eventNo);
				bubbles[j].posX = (save.lives);
				bubbles[j].posY = (save.combo);
				bubbles[j].slots[0].setAll(save.slots[save.eventNo][0]);
				bubbles[j].slots[1].setAll(save.slots[save.eventNo][1]);
				short stage = save.eventNo;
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
				self.bubbles[target].hitCount = (GraphicsUtil.readShort(eventBytes, stage * 24 + 4));
				self.bubbles[target].score = (GraphicsUtil.readShort(eventBytes, stage * 24 + 6));
				self.bubbles[target].lives = (GraphicsUtil.readShort(eventBytes, stage * 24 + 8));
				self.bubbles[target].level = (GraphicsUtil.readShort(eventBytes, stage * 24 + 10));

				bubbles[j].bonus = (save.time);
				bubbles[j].timeLeft = (save.steps);
				bubbles[j].combo = (save.kills);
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
}
