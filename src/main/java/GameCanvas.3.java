import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

// Key handling for the menus, dialogs and scenes, plus loading and saving of
// the settings and the progress records.
public final class GameCanvas extends Canvas implements Runnable
{
	public static final int KEY_SOFT1 = -6;
	public static final int KEY_SOFT2 = -7;

	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_LEFT = -3;
	public static final int KEY_RIGHT = -4;
	public static final int KEY_FIRE = -5;

	public static Secrit_II display;
	private GameLogic cursorSprite;
	GameScene inputHandler;
	GameResources introScene;
	Quad progress = new Quad();
	int chapter;
	int actionTimer2;
	boolean gameOverShown;
	Quad mainMenu;
	Quad itemCursor;
	int busyTicks;
	short cardX[];
	short cardY[];
	short eventFlags[];
	private Frame actors[];
	private FrameDef itemDefs[];
	int counters[];
	int equipSlots[];
	private short choices2[];
	AnimRecord activeScript;
	private StatBlock effects[];
	int animState;
	int transition;
	int animTicks;
	int dayIndex;
	boolean paused;
	boolean confirmed;
	int nextPhase;
	int mode;
	int nextMode;
	public static int overlayId;
	public static int dialogId;
	SaveStore settings;
	Image[] itemIcons; // itemb.res
	private Image[] enemyImages; // items.res
	Image[] menuImages; // itemmenu.res
	Image[] uiImages;
	private Image[] searchImages; // search.res
	private Image[] albumImages; // album.res
	Image[] mapImages;
	byte[] itemFlags;
	boolean busy;
	GameState saveData;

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
				if (inputHandler.started) {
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
					scene.optionState.x1--;
					if (scene.optionState.x1 < 0)
						scene.optionState.x1 = 2;
				} else if (key == KEY_RIGHT) {
					scene.optionState.x1++;
					if (scene.optionState.x1 > 2)
						scene.optionState.x1 = 0;
				} else if (key == KEY_FIRE) {
					scene.canvas.showDialog(0);
					if (scene.optionState.x1 == 0) {
						overlayId = 20;
						scene.cursorState.x2 = 1;
						SoundPlayer.playSound("E04.mmf", false);
					} else if (scene.optionState.x1 == 2) {
						overlayId = 20;
						scene.cursorState.x2 = 1;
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
						scene.particleStyle = 0;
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
							scene.canvas.saveData.keys[scene.cursorState.y1] = 1;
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
					intro.canvas.settings.valueA = 3;
					// Volume is the level times 20, so level 3 gives 60.
					SoundPlayer.setVolume(intro.canvas.settings.valueA * 20);
					intro.timer = 40;
				} else if (key == KEY_SOFT2) {
					intro.cancel();
					intro.prompt = null;
					intro.soundOn = false;
					intro.closePrompt();
					SoundPlayer.setVolume(0);
					intro.canvas.settings.valueA = 0;
					intro.timer = 40;
				}
			}
			return;
		}

		case 3: {
			GameScene scene = inputHandler;
			switch (scene.particleStyle) {
			case 0:
				switch (key) {
				// The eight entries wrap in 0..7, while y2 moves with them but wraps in 0..3.
				case KEY_UP:
					scene.animState.x1--;
					if (scene.animState.x1 < 0)
						scene.animState.x1 = 7;
					scene.animState.y2--;
					if (scene.animState.y2 < 0)
						scene.animState.y2 = 3;
					scene.animState.x2 = 1;
					break;

				case KEY_DOWN:
					scene.animState.x1++;
					if (scene.animState.x1 > 7)
						scene.animState.x1 = 0;
					scene.animState.y2++;
					if (scene.animState.y2 > 3)
						scene.animState.y2 = 0;
					scene.animState.x2 = 1;
					break;

				case KEY_FIRE:
					// Entry 1 resumes from the temporary save and does nothing when that store has
					// no records. Entry 2 shows dialog 48 instead when valueD is 1.
					if (scene.animState.x1 != 1) {
						System.out.println("1111111111111111111111111111111");
						if (scene.animState.x1 == 2 && scene.canvas.settings.valueD == 1) {
							scene.canvas.showDialog(48);
						} else {
							scene.canvas.showOverlay(scene.animState.x1 + 1);
							scene.cursorState.clear(0);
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
					if (scene.animState.x1 > 6)
						scene.cursorState.x1 = 1;
					break;
				}
				break;

			case 1:
				System.out.println("22222222222222222222222222222");
				// Fire is ignored until the intro counter reaches 31.
				if (key == KEY_FIRE && scene.animState.x2 >= 31) {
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
					// the playing track, if any, is restarted.
					canvas.settings.valueA--;
					if (canvas.settings.valueA < 0) {
						canvas.settings.valueA = 5;
					}
					if (canvas.progress.y2 >= 0) {
						SoundPlayer.currentSound = 99;
						SoundPlayer.playSound(SoundPlayer.sounds[canvas.progress.y2][0], true);
					}
					break;
				case KEY_RIGHT:
					canvas.settings.valueA++;
					if (canvas.settings.valueA > 5) {
						canvas.settings.valueA = 0;
					}
					if (canvas.progress.y2 >= 0) {
						SoundPlayer.currentSound = 99;
						SoundPlayer.playSound(SoundPlayer.sounds[canvas.progress.y2][0], true);
					}
					break;
				case KEY_FIRE:
					// A track is played only when it is unlocked (a -1 entry marks a locked one)
					// and is not already the one playing. progress.y2 holds the playing track, or
					// -1.
					if (canvas.saveData.bullets[canvas.progress.x1] < 0 || canvas.progress.y2 == canvas.progress.x1) {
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
				// A story choice. The cursor is clamped to 0..atk-1 with no wrap, and fire moves
				// the script by choiceTargets[mp + cursor]. For example, mp 4 and cursor 1 add
				// choiceTargets[5] to the script position.
				if (gameOverShown) {
					int i = effects[GraphicsUtil.state].atk;
					switch(key) {
					case KEY_FIRE:
						gameOverShown = false;
						GraphicsUtil.state += StoryTables.choiceTargets[effects[GraphicsUtil.state].mp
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
						if (actors[0].height <= 0 && i > 0)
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
									itemFlags[itemDefs[equipSlots[itemCursor.x1]].startX] = 1;
								if (equipSlots[itemCursor.x1 + 1] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].startX] = 1;
								if (equipSlots[itemCursor.x1 + 2] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].startX] = 1;
							}
							if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].startX] = 1;
							if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].startX] = 1;
							GraphicsUtil.loadFlaggedImages("itemb.res", itemIcons, itemFlags);
							if (itemCursor.x1 >= 0) {
								if (equipSlots[itemCursor.x1] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1]].startX] = 1;
								if (equipSlots[itemCursor.x1 + 1] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 1]].startX] = 1;
								if (equipSlots[itemCursor.x1 + 2] >= 0)
									itemFlags[itemDefs[equipSlots[itemCursor.x1 + 2]].startX] = 1;
							}
							if (itemCursor.x1 > 0 && equipSlots[itemCursor.x1 - 1] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 1]].startX] = 1;
							if (itemCursor.x1 >= 2 && equipSlots[itemCursor.x1 - 2] >= 0)
								itemFlags[itemDefs[equipSlots[itemCursor.x1 - 2]].startX] = 1;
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
							if (actors[0].height <= 0)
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
							if (actors[0].height <= 0)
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
							if (actors[0].height <= 0)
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
			settings.valueA = 3;
			settings.valueB = 1;
			settings.valueF = 90;
			settings.valueG = 0;
			settings.valueC = 0;
			settings.valueD = 0;
			settings.valueE = 0;
			saveConfig();
		} else {
			// Seven shorts at even offsets in the order A, B, F, G, C, D, E, which must match
			// saveConfig.
			settings.valueA = GraphicsUtil.readShort(data, 0);
			settings.valueB = GraphicsUtil.readShort(data, 2);
			settings.valueF = GraphicsUtil.readShort(data, 4);
			settings.valueG = GraphicsUtil.readShort(data, 6);
			settings.valueC = GraphicsUtil.readShort(data, 8);
			settings.valueD = GraphicsUtil.readShort(data, 10);
			settings.valueE = GraphicsUtil.readShort(data, 12);
		}
		SoundPlayer.setVolume(settings.valueA * 20);
	}

	final void saveConfig()
	{
		byte data[] = new byte[14];
		GraphicsUtil.writeShort(data, 0, settings.valueA);
		GraphicsUtil.writeShort(data, 2, settings.valueB);
		GraphicsUtil.writeShort(data, 4, settings.valueF);
		GraphicsUtil.writeShort(data, 6, settings.valueG);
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
			GraphicsUtil.fillShorts(saveData.tiles, -1, 36);
			GraphicsUtil.fillShorts(saveData.enemies, -1, 30);
			GraphicsUtil.fillShorts(saveData.bullets, -1, 24);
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
			// items 11, tiles 51, enemies 123, bullets 183, keys 231 and powerups 237, all of them
			// shorts. It must match saveProgress.
			saveData.score = GraphicsUtil.readInt(data, 0);
			saveData.health = GraphicsUtil.readShort(data, 4);
			saveData.ammo = GraphicsUtil.readShort(data, 6);
			saveData.state = data[8];
			saveData.time = GraphicsUtil.readShort(data, 9);
			for (int i = 0; i < 20; i++)
				saveData.items[i] = GraphicsUtil.readShort(data, (i << 1) + 11);

			for (int i = 0; i < 36; i++) {
				saveData.tiles[i] = GraphicsUtil.readShort(data, (i << 1) + 51);
			}
			for (int i = 0; i < 30; i++) {
				saveData.enemies[i] = GraphicsUtil.readShort(data, (i << 1) + 123);
			}
			for (int i = 0; i < 24; i++) {
				saveData.bullets[i] = GraphicsUtil.readShort(data, (i << 1) + 183);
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
			GraphicsUtil.writeShort(data, (i << 1) + 51, saveData.tiles[i]);

		for (int i = 0; i < 30; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 123, saveData.enemies[i]);

		for (int i = 0; i < 24; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 183, saveData.bullets[i]);

		for (int i = 0; i < 3; i++)
			GraphicsUtil.writeShort(data, (i << 1) + 231, saveData.keys[i]);

		for (int i = 0; i < 4; i++) {
			GraphicsUtil.writeShort(data, (i << 1) + 237, saveData.powerups[i]);
		}
		SaveStore.writeStore("Secret2_c.sav", data);
	}
}
