import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Extras: the arcade and its claw game (from the story), the music room, the extras menu (overlay
 * 12) and the mini-game select (overlay 13). Nothing in the program opens overlays 12 and 13 from
 * the title or the story (only leaving the screens they lead to does), so those tests open them
 * with the game's own showOverlay and go on with keys.
 */
public class ExtrasTest {
    private final GameHarness h = new GameHarness();
    private Object c;

    @Before
    public void setUp() {
        h.start();
        c = h.canvas();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private int i(String path) {
        return ((Number) h.get(c, path)).intValue();
    }

    private int overlay() {
        return ((Number) h.getStatic("GameCanvas", "overlayId")).intValue();
    }

    private int dialog() {
        return ((Number) h.getStatic("GameCanvas", "dialogId")).intValue();
    }

    /** Presses key until cond holds (at most n presses). */
    private void pressUntil(int key, int n, java.util.function.BooleanSupplier cond) {
        for (int j = 0; j < n && !cond.getAsBoolean(); j++) {
            h.key(key);
            h.frames(4);
        }
        assertTrue("state not reached with key " + key, cond.getAsBoolean());
    }

    private void waitFade() {
        h.waitFor(() -> i("fadePhase") == 0 && i("wipeStep") == 0, 30000);
        h.frames(3);
    }

    /** System.err without the traces of the missing audio device (players that fail to prefetch). */
    private void assertNoGameErrors() {
        assertEquals("", h.gameErrors());
    }

    /** New game through the story to the game hall (E83): E0, room 1, the choice, E2, E3, room 5, E4, E100, room 111. */
    private void toArcade() {
        h.toTitle(false);
        h.newGame();
        pressUntil(-4, 12, () -> i("subScreen") == 1);
        h.keys(-5, 2);                                   // move, room 1: map section 8
        pressUntil(-4, 6, () -> (Boolean) h.get(c, "storyChoiceShown"));
        h.keys(-5, 1);                                   // first choice
        pressUntil(-4, 6, () -> i("wipeStep") > 0);
        waitFade();
        assertEquals(2, i("activeScript.eventId"));
        pressUntil(-4, 6, () -> i("wipeStep") > 0);
        waitFade();
        assertEquals(3, i("activeScript.eventId"));
        pressUntil(-4, 6, () -> i("subScreen") == 1);
        h.keys(-5, 1);
        h.keys(-2, 1);
        h.keys(-5, 1);                                   // room 5: section 23, then E4
        pressUntil(-4, 6, () -> i("wipeStep") > 0);
        waitFade();
        assertEquals(4, i("activeScript.eventId"));
        pressUntil(-4, 6, () -> i("wipeStep") > 0);
        waitFade();
        assertEquals(100, i("activeScript.eventId"));
        assertEquals("E4's picture step unlocks CG 5", 1, ((short[]) h.get(c, "saveData.cgUnlocked"))[4]);
        pressUntil(-4, 6, () -> i("subScreen") == 1);
        h.keys(-5, 2);                                   // move, room 111: the game hall
        waitFade();
        assertEquals(83, i("activeScript.eventId"));
        pressUntil(-4, 6, () -> i("subScreen") == 8);
    }

    @Test
    public void arcadeClawGameIsPlayedFromTheStoryAndReturnsToIt() {
        toArcade();
        assertEquals(0, i("mainMenu.y2"));
        // Before event 60 the claw machine only shows the "not yet" text (map section 85).
        h.set(h.get(c, "activeScript"), "eventId", (short) 59);
        h.keys(-5, 1);
        assertEquals(1, i("mainMenu.y2"));
        assertEquals(0, i("playMode"));
        assertEquals(0, i("fadePhase"));
        assertEquals(85, i("alternateScript.eventId"));
        pressUntil(-4, 6, () -> i("mainMenu.y2") == 0);
        h.set(h.get(c, "activeScript"), "eventId", (short) 83);

        // From event 60: saveGame(98) and the claw game (mode 4, phase 7), every prize in stock.
        h.keys(-5, 1);
        h.waitFor(() -> i("playMode") == 7 && i("fadePhase") == 0, 30000);
        Object logic = h.get(c, "clawGame");
        for (short s : (short[]) h.get(logic, "slotStates")) {
            assertTrue(s >= 0);
        }
        h.key(-5);                                       // the claw moves right ...
        h.waitFor(() -> ((Number) h.get(logic, "state.clawX")).intValue() >= 29, 20000);
        h.key(-5);                                       // ... stops over column 0, moves down ...
        h.waitFor(() -> ((Number) h.get(logic, "state.clawY")).intValue() <= 179, 20000);
        h.key(-5);                                       // ... stops over row 2 and grabs cell 6
        h.waitFor(() -> ((Number) h.get(logic, "state.clawPhase")).intValue() == 6, 20000);
        assertEquals(-1, ((short[]) h.get(logic, "slotStates"))[6]);

        // After the claw is back, the game returns to the story (loadGame(98)) with the prize.
        h.waitFor(() -> i("mode") == 4 && i("playMode") == 0 && i("fadePhase") == 0, 60000);
        h.frames(5);
        assertEquals(83, i("activeScript.eventId"));
        assertFalse((Boolean) h.get(c, "busy"));
        assertEquals(4, ((short[]) h.get(c, "prizeStock"))[6]);
        int[] slots = (int[]) h.get(c, "inventory");
        assertTrue(Arrays.toString(Arrays.copyOf(slots, 5)), slots[0] == 1 && slots[1] == 29);

        // Leaving the arcade wipes to the previous event (E81 for E83).
        pressUntil(-4, 6, () -> i("subScreen") == 8 && i("mainMenu.y2") == 0);
        h.keys(-2, 1);
        h.key(-5);
        assertEquals(81, i("nextEvent"));
        h.waitFor(() -> i("activeScript.eventId") == 81, 20000);
        waitFade();
        assertEquals(0, i("subScreen"));
        assertNoGameErrors();
    }

    private Object scene() {
        return h.get(c, "inputHandler");
    }

    private int style() {
        return ((Number) h.get(scene(), "menuScreen")).intValue();
    }

    @Test
    public void musicRoomShowsTracksHeardAsUnlockedPlaysThemAndLeavesToTheExtrasMenu() {
        h.toTitle(true);                                 // sound on: the title plays B01
        h.newGame();
        pressUntil(-4, 12, () -> i("subScreen") == 1);    // E0's command bar plays its music, B02
        short[] heard = (short[]) h.get(c, "saveData.trackUnlocked");
        assertEquals(1, heard[0]);
        assertEquals(1, heard[1]);
        assertEquals(-1, heard[2]);
        h.keys(-6, 1);                                   // in-game menu, back to the title
        h.keys(-2, 2);
        h.keys(-5, 1);
        assertEquals(1, dialog());
        h.key(-5);
        h.waitFor(() -> i("mode") == 3 && style() == 0 && i("fadePhase") == 0, 30000);

        h.call(c, "showOverlay", 12);                    // extras menu, entry 0: the music room
        h.frames(3);
        h.key(-5);
        h.waitFor(() -> i("mode") == 3 && style() == 4 && i("fadePhase") == 0, 30000);
        h.frames(3);
        assertEquals(0, overlay());
        assertEquals(-1, i("progress.y2"));
        h.keys(-5, 1);                                   // track 1 (B01) plays
        assertEquals(0, i("progress.y2"));
        h.keys(-1, 1);                                   // Up scrolls to the next track
        h.waitFor(() -> i("progress.x1") == 1 && i("progress.x2") == 0, 10000);
        h.keys(-5, 1);                                   // track 2 (B02, heard in the story) plays
        assertEquals(1, i("progress.y2"));
        h.keys(-1, 1);
        h.waitFor(() -> i("progress.x1") == 2 && i("progress.x2") == 0, 10000);
        h.keys(-5, 1);                                   // track 3 is locked: nothing changes
        assertEquals(1, i("progress.y2"));
        h.keys(-2, 3);                                   // Down scrolls back, wrapping to track 24
        h.waitFor(() -> i("progress.x1") == 23 && i("progress.x2") == 0, 10000);
        h.keys(-4, 1);                                   // volume up, applied to the player
        assertEquals(4, i("settings.soundVolume"));
        assertEquals(80, ((Number) h.getStatic("SoundPlayer", "volume")).intValue());
        h.keys(-3, 2);
        assertEquals(2, i("settings.soundVolume"));
        assertEquals(40, ((Number) h.getStatic("SoundPlayer", "volume")).intValue());
        h.keys(-7, 1);                                   // RSK stops the music ...
        assertEquals(-1, i("progress.y2"));
        assertEquals(4, style());
        h.key(-7);                                       // ... and leaves: the title under the extras menu
        h.waitFor(() -> i("mode") == 3 && style() == 0 && i("fadePhase") == 0, 30000);
        h.frames(3);
        assertEquals(12, overlay());
        assertEquals(3, i("settings.soundVolume"));           // the stored volume is reloaded
        assertNoGameErrors();
    }

    @Test
    public void extrasMenuOpensTheGalleryAndChecksTheThirdEntry() {
        h.toTitle(false);
        h.call(c, "showOverlay", 12);
        h.frames(3);
        h.keys(-3, 1);                                   // wraps to entry 2: needs 22 tracks and 36 CGs
        h.keys(-5, 1);
        assertEquals(12, dialog());
        assertEquals(0, i("fadePhase"));
        h.keys(-5, 1);
        assertEquals(0, dialog());
        h.keys(-3, 1);                                   // entry 1: the CG gallery (mode 3, style 5)
        h.key(-5);
        h.waitFor(() -> i("mode") == 3 && style() == 5 && i("fadePhase") == 0, 30000);
        h.frames(3);
        assertEquals(0, overlay());
        h.keys(-4, 1);
        assertEquals(1, i("progress.x1"));
        h.key(-7);                                       // RSK leaves to the title under the extras menu
        h.waitFor(() -> i("mode") == 3 && style() == 0 && i("fadePhase") == 0, 30000);
        h.frames(3);
        assertEquals(12, overlay());
        assertNoGameErrors();
    }

    @Test
    public void miniGameSelectSellsALockedGameAndStartsAnOwnedOne() {
        h.toTitle(false);
        h.call(c, "showOverlay", 13);
        h.frames(3);
        assertEquals(-1, ((short[]) h.get(c, "saveData.keys"))[0]);
        h.keys(-5, 1);                                   // locked: dialog 14 offers it for 500 points
        assertEquals(14, dialog());
        if (!(Boolean) h.get(scene(), "yesSelected")) {
            h.keys(-4, 1);
        }
        h.keys(-5, 1);
        assertEquals(26, dialog());
        assertEquals(1, ((short[]) h.get(c, "saveData.keys"))[0]);
        h.keys(-5, 1);
        assertEquals(0, dialog());
        h.key(-5);                                       // owned: the claw game, every prize in play
        h.waitFor(() -> i("mode") == 4 && i("playMode") == 7 && i("fadePhase") == 0, 30000);
        h.frames(3);
        assertFalse((Boolean) h.get(c, "busy"));
        for (short s : (short[]) h.get(h.get(c, "clawGame"), "slotStates")) {
            assertTrue(s >= 0);
        }
        h.key(-7);                                       // RSK quits to the title under the mini-game select
        h.waitFor(() -> i("mode") == 3 && style() == 0 && i("fadePhase") == 0, 30000);
        h.frames(3);
        assertEquals(13, overlay());
        h.restart();                                     // the purchase was saved
        c = h.canvas();
        assertEquals(1, ((short[]) h.get(c, "saveData.keys"))[0]);
        assertNoGameErrors();
    }
}
