/*
 * Boots the MIDlet in GameHarness before each test and stops it after, then drives the startup
 * screens with key codes and checks their state through reflection. The tests cover answering the
 * sound question with LSK or RSK, the intro handing over to the title menu, and other keys being
 * ignored at the question.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs 1-3: splash with the sound question, the "press a key" intro, the title menu. */
public class StartupTest {
    private final GameHarness h = new GameHarness();

    @Before
    public void up() {
        h.start();
    }

    @After
    public void down() {
        h.stop();
    }

    /**
     * Reads one row of SoundPlayer's static players array; the tests take null in row 0 to mean
     * the title track was never started.
     */
    private Object player(int row) {
        return ((Object[]) h.getStatic("SoundPlayer", "players"))[row];
    }

    @Test
    public void soundOnRunsIntroThenTitleMenuWhoseCursorWrapsOverEightEntries() {
        Object c = h.canvas();
        Object intro = h.get(c, "introScene");
        assertEquals(1, h.get(c, "mode"));
        assertEquals(true, h.get(intro, "askingSound"));
        // LSK answers yes to the sound question, which sets the player volume to 60.
        h.key(-6);
        assertEquals(false, h.get(intro, "askingSound"));
        assertEquals(60, h.getStatic("SoundPlayer", "volume"));
        assertEquals(true, h.get(intro, "introMusicOn"));
        // the intro runs to stage 145 and hands over to the "press a key" screen (mode 3, style 1)
        h.waitFor(() -> (Integer) h.get(c, "mode") == 3, 30000);
        assertEquals(1, h.get(c, "inputHandler.menuScreen"));
        h.waitFor(() -> (Integer) h.get(c, "inputHandler.menuCursor.x2") >= 31, 10000);
        h.key(-5);
        h.waitFor(() -> (Integer) h.get(c, "inputHandler.menuScreen") == 0 && !(Boolean) h.get(c, "paused"), 10000);
        h.frames(3);
        assertNotNull("B01 was started", player(0));
        // Eight DOWN presses from entry 0 give 1, 2 … 7 and then 0, since 8 % 8 is 0; the UP after
        // that wraps from 0 back to 7.
        for (int i = 1; i <= 8; i++) {
            h.key(-2);
            assertEquals(i % 8, h.get(c, "inputHandler.menuCursor.x1"));
        }
        h.key(-1);
        assertEquals(7, h.get(c, "inputHandler.menuCursor.x1"));
        h.frames(3);
        assertEquals("", h.gameErrors());
    }

    @Test
    public void soundOffPlaysNothing() {
        Object c = h.canvas();
        h.toTitle(false);
        assertEquals(0, h.getStatic("SoundPlayer", "volume"));
        assertEquals(false, h.get(c, "introScene.introMusicOn"));
        assertEquals((short) 0, h.get(c, "settings.soundVolume"));
        assertNull(player(0));
    }

    @Test
    public void otherKeysLeaveTheSoundQuestionOpen() {
        Object c = h.canvas();
        // FIRE and UP are not answers, so the intro must stay at stage 0 with the question still
        // shown.
        h.key(-5);
        h.key(-1);
        h.frames(5);
        assertEquals(true, h.get(c, "introScene.askingSound"));
        assertEquals(0, h.get(c, "introScene.stage"));
    }
}
