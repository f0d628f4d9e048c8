import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Key handling for the menu screens. chapter selects the screen: 2 search, 3 items, 6 map, 7
 * album, and leaving a screen sets it back to 1 or 6.
 */
public final class GameCanvas extends Canvas implements Runnable {
	public static Secrit_II midlet;
	Quad progress = new Quad();
	int chapter;
	int actionTimer2;
	Quad mainMenu;
	Quad itemCursor;
	private int eventFlag186;
	int eventCountdown;
	short[] diagLevel;
	short[] diagFlags;
	private Frame[] diagIcons;
	private FrameDef[] diagEntries;
	int[] icons;
	private short[] diagLevelB;
	private GameStateBackup[] sramBackup;
	private int currentEvent;
	AnimRecord actor;
	private AnimRecord actorB;
	private StatBlock[] enemies;
	int eventAnimTimer;
	int eventSubCounter;
	int eventFadeTimer;
	private int battleTimer;
	int animCount;
	private int battleFrame;
	int targetStage;
	Image[] imgKey;
	private Image[] imgItem;
	Image[] imgText;
	private Image[] searchImages;
	private Image[] albumImages;
	Image[] imgWard;
	Image[] mapImages;
	byte[] iconReload;
	boolean busy;
	GameState saveData;

	private void onSoftKey(int key) {
		if (actor.stat0 == 99) {
			// While actor.stat0 is 99, only select, -7 and the star key get past this filter. The
			// switch below has no case for -7 or the star key.
			if (key != -5 && key != -7 && key != KEY_STAR) return;
		}
		switch (key) {
		case -1:
		case -2:
			// The menu has up to six slots in two rows: 0..2 on top and 3..maxSlot below. Each
			// failed check drops one slot from the bottom row, so maxSlot is 5, 4 or 3.
			int maxSlot = 5;
			if (diagIcons[0].dir <= 0) maxSlot--;
			if (actor.stat0 < currentEvent) maxSlot--;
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
			if (diagIcons[0].dir <= 0) maxSlot2--;
			if (actor.stat0 < currentEvent) maxSlot2--;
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
			if (diagIcons[0].dir <= 0) maxSlot3--;
			if (actor.stat0 < currentEvent) maxSlot3--;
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
			if (diagIcons[0].dir <= 0 && q > 0) q++;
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
				GraphicsUtil.fillShorts(diagLevelB, -1, 2);
				if ((GraphicsUtil.nextRandom(100)) < 50) {
					// This picks a cell 0..11 of the search grid, compared with itemCursor.x1 in
					// onCursorKey. The find loads section 21 when nextRandom(100) is under 20,
					// else 22.
					diagLevelB[0] = (short) GraphicsUtil.nextRandom(12);
					if (GraphicsUtil.nextRandom(100) < 20)
						diagLevelB[1] = 21;
					else
						diagLevelB[1] = 22;
				}
			} else if (q == 3) { //アイテム
				chapter = 3;
				itemCursor.clear(0);
				mapImages[0] = null;
				GraphicsUtil.loadImages("itemmenu.res", imgText);
				// Flag the image entries of the first three icons so that only those are read from
				// the sheet.
				if (icons[0] >= 0) iconReload[diagEntries[icons[0]].startX] = 1;
				if (icons[1] >= 0) iconReload[diagEntries[icons[1]].startX] = 1;
				if (icons[2] >= 0) iconReload[diagEntries[icons[2]].startX] = 1;
				GraphicsUtil.loadFlaggedImages("itemb.res", imgKey, iconReload);
				// The flags are set again so items.res gets the same entries as itemb.res,
				// whatever the first load did with them.
				if (icons[0] >= 0) iconReload[diagEntries[icons[0]].startX] = 1;
				if (icons[1] >= 0) iconReload[diagEntries[icons[1]].startX] = 1;
				if (icons[2] >= 0) iconReload[diagEntries[icons[2]].startX] = 1;
				GraphicsUtil.loadFlaggedImages("items.res", imgItem, iconReload);
			} else if (q == 4){ //地図
				chapter = 6;
				mainMenu.clear(0);
				// Clear the text buffer and its counters before loadSection so no strings or line
				// positions carry over from the previous script.
				for (int i = 0; i < 16; i++) {
					GraphicsUtil.stringTable[i] = null;
				}
				GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;
				loadSection("map", StoryTables.eventIndex[actor.stat0]);
				loadScriptEvents("map", enemies, actorB.stat8, actorB.stat9);
			} else if (q == 5) { //アルバム
				chapter = 7;
				itemCursor.clear(0);
				mapImages[0] = null;
				iconReload[1] = 1; iconReload[2] = 1; iconReload[6] = 1; iconReload[7] = 1; iconReload[8] = 1;
				GraphicsUtil.loadFlaggedImages("itemmenu.res", imgText, iconReload);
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
			// tables are indexed by stage actor.stat0, then by cell.
			if (diagLevelB[0] == itemCursor.x1) {
				loadSection("map", diagLevelB[1]);
			} else if (mainMenu.y2 == 1) {
				loadSection("map", StoryTables.sceneTableB[actor.stat0][itemCursor.x1]);
			} else {
				loadSection("map", StoryTables.sceneTableA[actor.stat0][itemCursor.x1]);
			}
			loadScriptEvents("map", enemies, actorB.stat8, actorB.stat9);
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
				imgWard[0] = null;
				mapImages[0] = null;
				GraphicsUtil.loadImages("itemmenu.res", this.imgText);
				System.out.println("g_nPlayCursor2.cursor ==========================" + itemCursor.x1);
				// Reload the five-entry window x1-2..x1+2 around the cursor, which the scrolling
				// code below keeps in memory.
				if (itemCursor.x1 >= 0) {
					if (icons[itemCursor.x1] >= 0) iconReload[diagEntries[icons[itemCursor.x1]].startX] = 1;
					if (icons[itemCursor.x1 + 1] >= 0) iconReload[diagEntries[icons[itemCursor.x1 + 1]].startX] = 1;
					if (icons[itemCursor.x1 + 2] >= 0) iconReload[diagEntries[icons[itemCursor.x1 + 2]].startX] = 1;
				}
				if (itemCursor.x1 > 0 && icons[itemCursor.x1 - 1] >= 0) iconReload[diagEntries[icons[itemCursor.x1 - 1]].startX] = 1;
				if (itemCursor.x1 >= 2 && icons[itemCursor.x1 - 2] >= 0) iconReload[diagEntries[icons[itemCursor.x1 - 2]].startX] = 1;
				GraphicsUtil.loadFlaggedImages("itemb.res", imgKey, iconReload);

				if (itemCursor.x1 >= 0) {
					if (icons[itemCursor.x1] >= 0) iconReload[diagEntries[icons[itemCursor.x1]].startX] = 1;
					if (icons[itemCursor.x1 + 1] >= 0) iconReload[diagEntries[icons[itemCursor.x1 + 1]].startX] = 1;
					if (icons[itemCursor.x1 + 2] >= 0) iconReload[diagEntries[icons[itemCursor.x1 + 2]].startX] = 1;
				}
				if (itemCursor.x1 > 0 && icons[itemCursor.x1 - 1] >= 0) iconReload[diagEntries[icons[itemCursor.x1 - 1]].startX] = 1;
				if (itemCursor.x1 >= 2 && icons[itemCursor.x1 - 2] >= 0) iconReload[diagEntries[icons[itemCursor.x1 - 2]].startX] = 1;
				GraphicsUtil.loadFlaggedImages("items.res", imgItem, iconReload);

				itemCursor.x2 = 0;
				itemCursor.y2 = 1;
				++GraphicsUtil.state;
			}
			return;
		}
		switch (key) {
		// Moving left slides the window to x1-3..x1+1. The image of x1+2 is freed unless another
		// entry in the window shares its startX, and the image of x1-3 is loaded if missing.
		case -3: //アイコン切替左
			if (this.itemCursor.y2 == 2) return;
			if (this.itemCursor.y2 == 0) {
				if (itemCursor.x1 <= 0) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					// At x1 = 1 there is no x1-2 entry to compare against.
					if (itemCursor.x1 < 2) {
						if (itemCursor.x1 > 0) {
							if (icons[itemCursor.x1 + 2] >= 0
									&& icons[itemCursor.x1 - 1] >= 0
									&& diagEntries[icons[itemCursor.x1 - 1]].startX != diagEntries[icons[itemCursor.x1 + 2]].startX
									&& diagEntries[icons[itemCursor.x1 + 1]].startX != diagEntries[icons[itemCursor.x1 + 2]].startX
									&& diagEntries[icons[itemCursor.x1]].startX != diagEntries[icons[itemCursor.x1 + 2]].startX) {
									imgKey [diagEntries[icons[itemCursor.x1 + 2]].startX] = null;
									imgItem[diagEntries[icons[itemCursor.x1 + 2]].startX] = null;
							}
						}
					} else {
						if (icons[itemCursor.x1 - 2] >= 0
								&& icons[itemCursor.x1 + 2] >= 0
								&& diagEntries[icons[itemCursor.x1 - 1]].startX != diagEntries[icons[itemCursor.x1 + 2]].startX
								&& diagEntries[icons[itemCursor.x1 - 2]].startX != diagEntries[icons[itemCursor.x1 + 2]].startX
								&& diagEntries[icons[itemCursor.x1 + 1]].startX != diagEntries[icons[itemCursor.x1 + 2]].startX
								&& diagEntries[icons[itemCursor.x1]].startX != diagEntries[icons[itemCursor.x1 + 2]].startX) {
								imgKey [diagEntries[icons[itemCursor.x1 + 2]].startX] = null;
								imgItem[diagEntries[icons[itemCursor.x1 + 2]].startX] = null;
						}
					}
					if (itemCursor.x1 >= 3) {
						if (imgKey[diagEntries[icons[itemCursor.x1 - 3]].startX] == null) {
							imgKey[diagEntries[icons[itemCursor.x1 - 3]].startX] = GraphicsUtil.loadImage("itemb.res", diagEntries[icons[itemCursor.x1 - 3]].startX);
							imgItem[diagEntries[icons[itemCursor.x1 - 3]].startX] = GraphicsUtil.loadImage("items.res", diagEntries[icons[itemCursor.x1 - 3]].startX);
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
				if (icons[itemCursor.x1 + 1] == -1) {
					SoundPlayer.playSound("E05.mmf", false);
				} else {
					if (itemCursor.x1 >= 2) {
						// Moving right frees x1-2 under the same sharing rule and loads x1+3.
						if (icons[itemCursor.x1 - 2] >= 0
								&& icons[itemCursor.x1 + 2] >= 0
								&& diagEntries[icons[itemCursor.x1 - 1]].startX != diagEntries[icons[itemCursor.x1 - 2]].startX
								&& diagEntries[icons[itemCursor.x1 + 2]].startX != diagEntries[icons[itemCursor.x1 - 2]].startX
								&& diagEntries[icons[itemCursor.x1 + 1]].startX != diagEntries[icons[itemCursor.x1 - 2]].startX
								&& diagEntries[icons[itemCursor.x1]].startX != diagEntries[icons[itemCursor.x1 - 2]].startX) {
								imgKey [diagEntries[icons[itemCursor.x1 - 2]].startX] = null;
								imgItem[diagEntries[icons[itemCursor.x1 - 2]].startX] = null;
						}
					}
					if (itemCursor.x1 + 3 >= 0) {
						if (icons[itemCursor.x1 + 3] >= 0) {
							if (imgKey[diagEntries[icons[itemCursor.x1 + 3]].startX] == null) {
								imgKey[diagEntries[icons[itemCursor.x1 + 3]].startX] = GraphicsUtil.loadImage("itemb.res", diagEntries[icons[itemCursor.x1 + 3]].startX);
								imgItem[diagEntries[icons[itemCursor.x1 + 3]].startX] = GraphicsUtil.loadImage("items.res", diagEntries[icons[itemCursor.x1 + 3]].startX);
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
				if (icons[itemCursor.x1] >= 0) {
					this.itemCursor.y2 = 1;
					itemCursor.y1 = 0;
					SoundPlayer.playSound("E04.mmf", false);
				}
			} else if (this.itemCursor.y2 == 1) {
				// y1 picks one of two actions. From the main menu (mainMenu.y2 0) the section is
				// startY or endX; from the map (1) it is endY or speed. Any other mode leaves
				// seqNo at 0.
				this.itemCursor.y2 = 2;
				short seqNo = 0;
				if (itemCursor.y1 == 0) {
					if (mainMenu.y2 == 0) {
						seqNo = diagEntries[icons[itemCursor.x1]].startY;
					} else if (mainMenu.y2 == 1) {
						seqNo = diagEntries[icons[itemCursor.x1]].endY;
					}
				} else if (itemCursor.y1 == 1) {
					if (mainMenu.y2 == 0) {
						seqNo = diagEntries[icons[itemCursor.x1]].endX;
					} else if (mainMenu.y2 == 1) {
						seqNo = diagEntries[icons[itemCursor.x1]].speed;
					}
				}

	        	for (int i = 0; i < 16; i++) {
					GraphicsUtil.stringTable[i] = null;
				}
	        	GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;

				loadSection("item", seqNo);
				loadScriptEvents("item", enemies, actorB.stat8, actorB.stat9);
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
				// image is reloaded. The change to actor.stat5 is kept.
				if (actor.stat5 == 4) {
					actor.stat5 = 3;
				}
				if (actor.stat5 == 6) {
					actor.stat5 = 5;
				}
				if (actor.stat5 == 8) {
					actor.stat5 = 7;
				}
				if (actor.stat5 == 11) {
					actor.stat5 = 10;
				}
				if (actor.stat5 == 24) {
					actor.stat5 = 23;
				}
				this.mapImages[0] = GraphicsUtil.loadImage("map.res", actor.stat5);
				GraphicsUtil.releaseImages(imgText);
				GraphicsUtil.releaseImages(imgKey);
				GraphicsUtil.releaseImages(imgItem);
				// On return to the map with a stage track (stat7 > 0), that track starts and
				// eventFlag186 is set. Otherwise the looping track resumes if one was playing.
				if (actor.stat7 > 0 && chapter == 6) {
					SoundPlayer.playSound(SoundPlayer.sounds[actor.stat7 - 1][0], true);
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
				sramBackup[2].reset(-1);
				sramBackup[2].copyFrom(sramBackup[1]);
				sramBackup[1].copyFrom(sramBackup[0]);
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
				sramBackup[0].reset(-1);
				sramBackup[0].copyFrom(sramBackup[1]);
				sramBackup[1].copyFrom(sramBackup[2]);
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
				if (sramBackup[1].dir >= 0) {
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

					loadSection("item", 65);
					loadScriptEvents("item", enemies, actorB.stat8, actorB.stat9);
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
				GraphicsUtil.releaseImages(imgText);
				GraphicsUtil.releaseImages(albumImages);
				if (actor.stat5 == 4) {
					actor.stat5 = 3;
				}
				if (actor.stat5 == 6) {
					actor.stat5 = 5;
				}
				if (actor.stat5 == 8) {
					actor.stat5 = 7;
				}
				if (actor.stat5 == 11) {
					actor.stat5 = 10;
				}
				if (actor.stat5 == 24) {
					actor.stat5 = 23;
				}
				mapImages[0] = GraphicsUtil.loadImage("map.res", actor.stat5);
				if (actor.stat7 > 0 && chapter == 6) {
					SoundPlayer.playSound(SoundPlayer.sounds[actor.stat7 - 1][0], true);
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
				if (mainMenu.x1 == 0 && actor.stat0 < 60) {
					mainMenu.y2 = 1;
					for (int i = 0; i < 16; i++) {
						GraphicsUtil.stringTable[i] = null;
					}
					GraphicsUtil.textIndex = 0; GraphicsUtil.lineIndex = 0; GraphicsUtil.lineCount = 0; GraphicsUtil.state = 0;

					loadSection("map", 85);
					loadScriptEvents("map", enemies, actorB.stat8, actorB.stat9);
				} else {
					if (mainMenu.x1 == 0) {
						saveProgress();
						saveGame(98);
						this.eventSubCounter = 1;
						// x1 is 0 here, so the fade timer starts at 11.
						this.eventFadeTimer = 11 + (this.mainMenu.x1 << 1);
						this.eventAnimTimer = 31;
						busy = true;
					} else if (mainMenu.x1 == 1) {
						this.battleTimer = GraphicsUtil.nextRandom(4);
						this.animCount = 1;
						this.battleFrame = 0;

						// Only these stages set targetStage; any other stage leaves the previous
						// value.
						if (actor.stat0 == 19) {
							this.targetStage = 16;
						} else if (actor.stat0 == 24) {
							this.targetStage = 22;
						} else if (actor.stat0 == 35) {
							this.targetStage = 32;
						} else if (actor.stat0 == 40) {
							this.targetStage = 38;
						} else if (actor.stat0 == 62) {
							this.targetStage = 60;
						} else if (actor.stat0 == 83) {
							this.targetStage = 81;
						} else if (actor.stat0 == 94) {
							this.targetStage = 92;
						} else if (actor.stat0 == 101) {
							this.targetStage = 97;
						} else if (actor.stat0 == 107) {
							this.targetStage = 105;
						} else if (actor.stat0 == 128) {
							this.targetStage = 125;
						} else if (actor.stat0 == 177) {
							this.targetStage = 175;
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

}
