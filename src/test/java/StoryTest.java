import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The story jobs of a new game (tools/MakeResources.java has the story plan and its key paths):
 * dialogue, log review, choice, command bar and its commands, photo save, album, in-game menu,
 * event wipe with the day-change caption, credits.
 */
public class StoryTest {
    private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LSK = -6, RSK = -7, POUND = 35;
    private final GameHarness h = new GameHarness();
    private Object c;
    /** Length of System.err when the story began (the title screens are other tests' jobs). */

    @Before
    public void setUp() {
        h.start();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /** A canvas int, short or boolean (as 0/1) field, dotted paths allowed. */
    private int v(String field) {
        Object o = h.get(c, field);
        return o instanceof Boolean ? ((Boolean) o ? 1 : 0) : ((Number) o).intValue();
    }

    private int step() {
        return (Integer) h.getStatic("GraphicsUtil", "scriptStep");
    }

    private int event() {
        return v("activeScript.eventId");
    }

    private void newGame() {
        h.toTitle(false);
        h.newGame();
        c = h.canvas();
        waitText();
    }

    /** Waits until a line of text is loaded (a script step has started). */
    private void waitText() {
        h.waitFor(() -> (Integer) h.getStatic("GraphicsUtil", "lineCount") > 0, 20000);
    }

    /** Presses a key and lets a few frames run. */
    private void press(int key) {
        h.keys(key, 1);
    }

    /** Presses RIGHT (next line) until the condition holds. */
    private void next(BooleanSupplier until) {
        for (int i = 0; i < 30 && !until.getAsBoolean(); i++) {
            press(RIGHT);
        }
        assertTrue("RIGHT did not get there", until.getAsBoolean());
    }

    /** Waits for the event wipe to finish on event n. */
    private void wipedTo(int n) {
        h.waitFor(() -> event() == n && v("wipeStep") == 0, 30000);
        h.frames(3);
    }

    private void assertNoPaintErrors() {
        assertEquals("", h.gameErrors());
    }

    private static boolean hasSave(GameHarness h, String name) {
        return (Boolean) h.call(h.cls("SaveStore"), "hasRecords", name);
    }

    @Test
    public void dialogueAdvancesReviewsTheLogAndSkips() {
        newGame();
        assertEquals(0, event());
        assertEquals(0, v("subScreen"));
        int first = step();
        next(() -> v("linesShown") >= 3);
        int live = step();
        assertTrue(live > first);

        // log review: LEFT twice steps back over two lines, RIGHT one forward, RSK resumes
        press(LEFT);
        assertEquals(1, v("reviewDepth"));
        press(LEFT);
        assertEquals(2, v("reviewDepth"));
        assertTrue(v("reviewStep") < live);
        press(RIGHT);
        assertEquals(1, v("reviewDepth"));
        press(RSK);
        assertEquals(0, v("reviewDepth"));
        assertEquals(live, step());

        // # skips a script without branches: its item is still given and the command bar follows
        press(POUND);
        h.waitFor(() -> v("subScreen") == 1, 10000);
        assertEquals(0, h.getStatic("GameCanvas", "dialogId"));
        assertNoPaintErrors();
    }

    @Test
    public void choiceMapScriptDayChangeAndTimeStop() {
        newGame();
        next(() -> v("subScreen") == 1);
        // move, room 1: map section 8 runs first and holds a story choice
        press(FIRE);
        assertEquals(1, v("choiceListKind"));
        press(FIRE);
        assertEquals(4, v("subScreen"));
        next(() -> v("storyChoiceShown") == 1);
        int choiceStep = step();
        press(DOWN);
        press(DOWN);
        assertEquals("the cursor stops at the last of two", 1, v("mainMenu.y2"));
        press(UP);
        press(FIRE);
        assertEquals(0, v("storyChoiceShown"));
        assertEquals("the first answer goes on at the next step", choiceStep + 1, step());
        // the section ends and wipes to E2 (same date: no caption)
        next(() -> v("wipeStep") > 0);
        wipedTo(2);
        waitText();
        // E2 has a branch mark: # refuses to skip (dialog 28)
        press(POUND);
        assertEquals(28, h.getStatic("GameCanvas", "dialogId"));
        press(FIRE);
        assertEquals(0, h.getStatic("GameCanvas", "dialogId"));
        // E2 -> E3 changes the date: the day-change caption runs
        next(() -> v("wipeStep") > 0);
        h.waitFor(() -> v("dateCaptionFrame") >= 20, 20000);
        assertEquals(3, event());
        wipedTo(3);
        next(() -> v("subScreen") == 1);

        // time stop (no talk topics here: the lower row is time stop only)
        press(DOWN);
        press(FIRE);
        assertEquals(6, v("subScreen"));
        next(() -> v("mainMenu.y2") == 1);
        // stopped time draws the scene through drawBlendedImage, which leaves out the magenta key
        int[] pixel = new int[1];
        h.onEventThread(() -> {
            Graphics back = (Graphics) h.getStatic("GraphicsUtil", "bufferGraphics");
            back.setColor(0xFF00FF);
            back.fillRect(0, 0, 240, 320);
            Graphics front = (Graphics) h.getStatic("GraphicsUtil", "screen");
            front.setColor(0);
            front.fillRect(0, 0, 240, 320);
            Method blend = h.cls("GraphicsUtil").getMethod("drawBlendedImage", int.class, int.class, int.class,
                    int.class, int.class, int.class, int.class, int.class, int.class, int.class);
            blend.setAccessible(true);
            blend.invoke(null, 0, 30, 0, 30, 240, 200, 110, 110, 1, 130);
            ((Image) h.getStatic("GraphicsUtil", "frontImage")).getRGB(pixel, 0, 1, 120, 130, 1, 1);
            return null;
        });
        assertEquals("a key pixel is not drawn", 0xFF000000, pixel[0]);
        press(DOWN);
        press(FIRE);
        assertEquals("time actions list", 3, v("choiceListKind"));
        press(FIRE);
        // "resume time" runs its section, then the command bar is back
        next(() -> v("subScreen") == 1 && v("mainMenu.y2") == 0);
        assertNoPaintErrors();
    }

    @Test
    public void commandBarTalkSearchItemsMoveAndCredits() {
        newGame();
        next(() -> v("subScreen") == 1);
        // talk (E0 has topic 1): read it through, it gets its check mark and the list is back
        press(RIGHT);
        press(FIRE);
        assertEquals(2, v("choiceListKind"));
        short[] flags = ((short[]) h.get(c, "talkFlags")).clone();
        press(FIRE);
        assertEquals(5, v("subScreen"));
        next(() -> v("choiceListKind") == 2);
        assertEquals(1, v("subScreen"));
        short[] seen = (short[]) h.get(c, "talkFlags");
        int marked = 0;
        for (int k = 0; k < seen.length; k++) {
            if (flags[k] == -1 && seen[k] == 1) {
                marked++;
            }
        }
        assertEquals("one topic marked seen", 1, marked);
        // talk again and skip it with #
        press(FIRE);
        waitText();
        assertEquals(5, v("subScreen"));
        press(POUND);
        assertEquals(2, v("choiceListKind"));
        assertEquals(0, h.getStatic("GameCanvas", "dialogId"));
        press(RSK);
        assertEquals(0, v("choiceListKind"));

        // search: fire on a spot runs its text, RIGHT reads it, RSK leaves
        press(RIGHT);
        press(FIRE);
        assertEquals(2, v("subScreen"));
        press(RIGHT);
        press(DOWN);
        assertEquals(5, v("itemCursor.x1"));
        press(FIRE);
        assertEquals(1, v("itemCursor.y2"));
        waitText();
        next(() -> v("itemCursor.y2") == 0);
        press(RSK);
        assertEquals(1, v("subScreen"));

        // items: the camera from E0, examine runs its item script
        press(LEFT);
        press(LEFT);
        press(DOWN);
        press(FIRE);
        assertEquals(3, v("subScreen"));
        press(FIRE);
        assertEquals(1, v("itemCursor.y2"));
        press(FIRE);
        assertEquals(2, v("itemCursor.y2"));
        waitText();
        next(() -> v("itemCursor.y2") != 2);
        for (int i = 0; i < 3 && v("subScreen") == 3; i++) {
            press(RSK);
        }
        assertEquals(1, v("subScreen"));

        // move, room 2 goes straight to E1, whose script ends in the credits, then the title
        press(UP);
        press(FIRE);
        press(DOWN);
        press(FIRE);
        wipedTo(1);
        waitText();
        next(() -> v("mode") == 7 || v("fadePhase") > 0);
        h.waitFor(() -> v("mode") == 7, 20000);
        h.waitFor(() -> v("mode") == 3 && v("fadePhase") == 0, 60000);
        assertEquals("the title menu", 0, h.get(h.get(c, "inputHandler"), "menuScreen"));
        assertNoPaintErrors();
    }

    /** Opens the camera (items, first item, use) from E0's command bar; waits for the viewfinder. */
    private void camera() {
        press(FIRE);
        press(FIRE);
        press(RIGHT);
        press(FIRE);
        h.waitFor(() -> v("itemCursor.x2") == 97, 10000);
    }

    @Test
    public void photoSaveThenAlbumAfterRestart() {
        newGame();
        next(() -> v("subScreen") == 1);
        press(DOWN);
        camera();
        Object data = h.get(c, "saveData");
        assertEquals((short) 10, h.get(data, "ammo"));
        press(FIRE);
        assertTrue(hasSave(h, "Secret2_0.sav"));
        assertTrue(hasSave(h, "Secret2_temp.sav"));
        assertEquals("one film used", (short) 9, h.get(data, "ammo"));
        h.waitFor(() -> v("itemCursor.x2") == 93, 10000);
        press(RIGHT);
        assertEquals(0, v("itemCursor.x2"));
        // a second photo takes the next free file
        press(RSK);
        press(RSK);
        camera();
        press(FIRE);
        assertTrue(hasSave(h, "Secret2_1.sav"));
        h.waitFor(() -> v("itemCursor.x2") == 93, 10000);
        press(RIGHT);
        // no film
        h.set(data, "ammo", (short) 0);
        press(RSK);
        press(RSK);
        camera();
        press(FIRE);
        assertEquals(91, v("itemCursor.x2"));
        assertFalse(hasSave(h, "Secret2_2.sav"));
        press(RIGHT);
        // album full: all ten files taken
        h.set(data, "ammo", (short) 5);
        for (int n = 2; n < 10; n++) {
            h.call(c, "saveGame", n);
        }
        press(RSK);
        press(RSK);
        camera();
        press(FIRE);
        assertEquals(92, v("itemCursor.x2"));
        assertEquals((short) 5, h.get(data, "ammo"));
        press(RIGHT);
        assertNoPaintErrors();

        // restart, continue, and open the album from a later event's command bar (E100)
        h.restart();
        h.toTitle(false);
        c = h.canvas();
        press(DOWN);
        press(FIRE);
        h.waitFor(() -> v("mode") == 4 && v("fadePhase") == 0, 20000);
        h.frames(5);
        assertEquals(0, event());
        h.call(c, "loadEvent", 100);
        h.frames(5);
        waitText();
        next(() -> v("subScreen") == 1);
        press(DOWN);
        press(RIGHT);
        press(FIRE);
        assertEquals(7, v("subScreen"));
        Object shown = ((Object[]) h.get(c, "albumPhotos"))[1];
        assertEquals("slot 0 holds the photo of E0", (short) 0, h.get(shown, "savedEventId"));
        assertEquals(2007, ((Number) h.get(shown, "savedYear")).intValue());
        assertEquals(3, ((Number) h.get(shown, "savedMonth")).intValue());
        assertEquals(1, ((Number) h.get(shown, "savedDay")).intValue());
        // delete slot 1: asks first, then the record is gone
        press(RIGHT);
        assertEquals(1, v("itemCursor.x1"));
        press(FIRE);
        press(RIGHT);
        press(FIRE);
        assertEquals(29, h.getStatic("GameCanvas", "dialogId"));
        assertTrue(hasSave(h, "Secret2_1.sav"));
        press(FIRE);
        assertFalse(hasSave(h, "Secret2_1.sav"));
        assertEquals(0, h.getStatic("GameCanvas", "dialogId"));
        // use slot 0: loads that save and its event
        press(LEFT);
        assertEquals(0, v("itemCursor.x1"));
        press(FIRE);
        press(FIRE);
        assertEquals(3, v("itemCursor.y2"));
        waitText();
        next(() -> event() == 0);
        h.frames(10);
        assertEquals(0, event());
        for (Object step : (Object[]) h.get(c, "subSteps")) {
            assertEquals("the album's item script is cleared with the load", 0, ((Number) h.get(step, "stepType")).intValue());
        }
        assertNoPaintErrors();
    }

    @Test
    public void inGameMenuSavesLoadsSetsAndReturnsToTitle() {
        newGame();
        next(() -> v("linesShown") >= 2);
        int saved = step();
        press(LSK);
        assertEquals(21, h.getStatic("GameCanvas", "overlayId"));
        // quick save
        press(FIRE);
        assertEquals(13, h.getStatic("GameCanvas", "dialogId"));
        assertTrue(hasSave(h, "Secret2_temp.sav"));
        press(FIRE);
        // settings: text mode "whole"
        h.keys(DOWN, 3);
        press(FIRE);
        assertEquals(5, h.getStatic("GameCanvas", "overlayId"));
        h.keys(DOWN, 3);
        press(RIGHT);
        assertEquals((short) 1, h.get(h.get(c, "settings"), "textMode"));
        press(RSK);
        assertEquals(21, h.getStatic("GameCanvas", "overlayId"));
        // help and back
        press(DOWN);
        press(FIRE);
        assertEquals(6, h.getStatic("GameCanvas", "overlayId"));
        press(RSK);
        press(RSK);
        for (int i = 0; i < 2 && (Integer) h.getStatic("GameCanvas", "overlayId") != 0; i++) {
            press(RSK);
        }
        assertEquals(0, h.getStatic("GameCanvas", "overlayId"));
        // whole-text mode: a new line is shown whole at once
        int before = step();
        next(() -> step() > before && v("subScreen") == 0);
        h.frames(1);
        String[] lines = (String[]) h.getStatic("GraphicsUtil", "stringTable");
        int last = (Integer) h.getStatic("GraphicsUtil", "lineIndex");
        assertEquals(lines[last].length(), h.getStatic("GraphicsUtil", "textIndex"));
        // quick load goes back to the saved line
        press(LSK);
        press(DOWN);
        press(FIRE);
        h.waitFor(() -> v("fadePhase") > 0, 10000);
        h.waitFor(() -> v("mode") == 4 && v("fadePhase") == 0, 20000);
        h.frames(5);
        assertEquals(saved, step());
        // back to the title, saving first
        press(LSK);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        assertEquals(1, h.getStatic("GameCanvas", "dialogId"));
        press(FIRE);
        h.waitFor(() -> v("mode") == 3 && v("fadePhase") == 0, 20000);
        assertTrue(hasSave(h, "Secret2_temp.sav"));
        assertNoPaintErrors();
    }
}
