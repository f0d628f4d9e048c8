/*
 * Drives the game's title menu through GameHarness, pressing the player's keys and then reading
 * game fields by their path names. Each test starts a fresh game in setUp and stops it in
 * tearDown. Tests reach the title, pick an entry with entry(n) and check the overlay, mode and
 * script state. Some tests call h.restart to check what persists (the temp save, the settings),
 * and then must read the canvas again. Tests that end the game quit through pressToQuit and check
 * the request recorded in h.lastRequest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The title menu entries, driven with the player's keys from the title menu. */
public class TitleMenuTest {
    /**
     * The request expected after quitting with LSK from the portal entry or the exit confirm step;
     * it is compared exactly.
     */
    private static final String PORTAL = "http://games.example/gamecms/go/jpgd";
    private final GameHarness h = new GameHarness();
    /**
     * The game canvas; it is replaced after every h.restart, because reads through the old object
     * would see the stopped game.
     */
    private Object c;

    @Before
    public void setUp() {
        h.start();
        // Must follow h.start, which creates the canvas.
        c = h.canvas();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private int num(Object target, String field) {
        // Casting to Number accepts byte, short and int fields alike; a field that is not numeric
        // fails with a ClassCastException.
        return ((Number) h.get(target, field)).intValue();
    }

    private int overlay() {
        // Read from the GameCanvas class rather than the instance c, so overlayId is a static
        // field.
        return num(h.cls("GameCanvas"), "overlayId");
    }

    private Object scene() {
        // Read again on each call, because the handler object changes with the screen.
        return h.get(c, "inputHandler");
    }

    /** Moves the title menu cursor down n entries (up for negative n), then fires. */
    private void entry(int n) {
        // The cursor keeps its place between calls, so n is relative: after entry(5), entry(1)
        // reaches the sixth entry.
        h.keys(n < 0 ? -1 : -2, Math.abs(n));
        h.key(-5);
        // Lets the Fire take effect before the caller asserts.
        h.frames(4);
    }

    /** From the first line of a new game: E0's lines, the command bar, move to room 1, its map script, event 2. */
    private void playToEvent2() {
        // Presses Right until subScreen is 1, the command bar; the bound of 20 ends a stuck run,
        // which the assert below then reports.
        for (int i = 0; i < 20 && num(c, "subScreen") != 1; i++) {
            h.keys(-4, 1);
        }
        // Two Fires choose the move command and then room 1.
        h.keys(-5, 2);
        // Fire answers a shown story choice and Right advances the lines otherwise; the loop stops
        // once event 2 is loaded and its wipe has finished (wipeStep 0).
        for (int i = 0; i < 30 && !(num(c, "activeScript.eventId") == 2 && num(c, "wipeStep") == 0); i++) {
            h.keys((Boolean) h.get(c, "storyChoiceShown") ? -5 : -4, 1);
        }
        assertEquals(2, num(c, "activeScript.eventId"));
    }

    /** In-game menu (LSK), entry 2 "back to title", answers the save question, waits for the title menu. */
    private void backToTitle(boolean save) {
        // LSK opens the in-game menu, two Downs reach entry 2, and Fire opens the save question.
        h.keys(-6, 1);
        h.keys(-2, 2);
        h.keys(-5, 1);
        if (!save) {
            // Without saving, one Left changes the answer before the final Fire.
            h.keys(-3, 1);
        }
        h.key(-5);
        // Mode 3 with menuScreen 0 is the title menu; fadePhase 0 waits until the fade has ended.
        h.waitFor(() -> num(c, "mode") == 3 && num(scene(), "menuScreen") == 0 && num(c, "fadePhase") == 0, 20000);
        h.frames(5);
    }

    /** Presses a key that ends the MIDlet (its event thread ends with it, so h.key would wait in vain). */
    private void pressToQuit(int keyCode) {
        // Sends the key straight to the display, because h.key would wait on the event thread that
        // ends with the MIDlet.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        h.waitFor(() -> {
            Object m = MIDletBridge.getCurrentMIDlet();
            // The game has ended once no MIDlet is current or another class has taken its place.
            return m == null || !m.getClass().getName().equals("Secrit_II");
        }, 20000);
    }

    /** No stack trace through game code, except the sound players failing on a machine without audio. */
    private void assertNoPaintErrors() {
        // Comparing with "" makes a failure print the recorded traces.
        assertEquals("", h.gameErrors());
    }

    @Test
    public void newGameStartsAtEventZeroAlsoAfterAnotherGame() {
        h.toTitle(false);
        h.newGame();
        assertEquals(0, num(c, "activeScript.eventId"));
        assertEquals(0, num(c, "subScreen"));
        playToEvent2();
        // Returns without saving, so the second new game must reset the state that the first one
        // changed.
        backToTitle(false);
        h.newGame();
        assertEquals(0, num(c, "activeScript.eventId"));
        assertEquals(0, num(c, "subScreen"));
        assertNoPaintErrors();
    }

    @Test
    public void continueFadesIntoTheTempSaveAfterARestart() {
        h.toTitle(false);
        entry(1);
        // On a first start there is no temp save, so continue starts no fade and stays in mode 3.
        assertEquals("no temp save: continue does nothing", 0, num(c, "fadePhase"));
        assertEquals(3, num(c, "mode"));
        h.keys(-1, 1);
        h.newGame();
        playToEvent2();
        // Saves at event 2; after the restart, continue must load this state.
        backToTitle(true);
        h.restart();
        c = h.canvas();
        h.toTitle(false);
        entry(1);
        // Mode 4 with the fade finished means the saved game is running.
        h.waitFor(() -> num(c, "mode") == 4 && num(c, "fadePhase") == 0, 20000);
        h.frames(5);
        assertEquals(2, num(c, "activeScript.eventId"));
        assertEquals(0, num(c, "subScreen"));
        assertNoPaintErrors();
    }

    @Test
    public void portalLinkRskClosesLskRequestsThePortalAndQuits() {
        h.toTitle(false);
        entry(2);
        assertEquals(3, overlay());
        // RSK closes the portal overlay without any request.
        h.keys(-7, 1);
        assertEquals(0, overlay());
        assertNull(h.lastRequest);
        // The cursor is still on the portal entry, so Fire opens it again.
        h.key(-5);
        h.frames(4);
        assertEquals(3, overlay());
        assertNoPaintErrors();
        pressToQuit(-6);
        assertEquals(PORTAL, h.lastRequest);
    }

    @Test
    public void cgGalleryShowsUnlockedCgsOnEveryPage() {
        // A CG is unlocked by story script type 7 (cgUnlocked[i] = 1), as the small story's event 4 does
        // for CG 5 (ExtrasTest plays it); mark it unlocked here as that step does.
        ((short[]) h.get(c, "saveData.cgUnlocked"))[4] = 1;
        h.toTitle(false);
        entry(3);
        assertEquals(4, overlay());
        // Fire on the first cell opens nothing, because CG 1 is still locked.
        h.keys(-5, 1);
        assertEquals("CG 1 is locked", 0, num(c, "progress.y2"));
        h.keys(-4, 1);
        h.keys(-2, 1);
        // Right and Down reach cell 4, the fifth cell, which shows the CG unlocked above.
        assertEquals(4, num(c, "progress.x1"));
        h.keys(-5, 1);
        assertEquals(1, num(c, "progress.y2"));
        assertNotNull(h.get(c, "galleryCgImage"));
        h.keys(-7, 1);
        // RSK closes only the picture; the gallery overlay stays open.
        assertEquals(0, num(c, "progress.y2"));
        assertEquals(4, overlay());
        // Right from the right column turns the page, Left from the left column turns it back.
        h.keys(-4, 2);
        assertEquals(1, num(c, "progress.y1"));
        assertEquals(3, num(c, "progress.x1"));
        h.keys(-3, 1);
        assertEquals(0, num(c, "progress.y1"));
        assertEquals(5, num(c, "progress.x1"));
        h.keys(-4, 7);
        assertEquals(2, num(c, "progress.y1"));
        h.keys(-2, 3);
        h.keys(-4, 2);
        assertEquals(11, num(c, "progress.x1"));
        h.keys(-5, 1);
        assertEquals("the hidden CG 36 shows its collected pieces", 1, num(c, "progress.y2"));
        assertNotNull(((Object[]) h.get(c, "hiddenCgImages"))[30]);
        h.keys(-7, 1);
        // The first RSK closes the hidden CG and the second closes the gallery.
        h.keys(-7, 1);
        assertEquals(0, overlay());
        assertNoPaintErrors();
    }

    @Test
    public void settingsChangeWithLeftRightAndSurviveARestart() {
        h.toTitle(false);
        entry(4);
        assertEquals(5, overlay());
        Object settings = h.get(c, "settings");
        // The defaults on a first start, with no saved settings.
        assertEquals(0, num(settings, "soundVolume"));
        assertEquals(90, num(settings, "frameInterval"));
        assertEquals(1, num(settings, "vibrateOn"));
        assertEquals(0, num(settings, "textMode"));
        h.keys(-4, 2); // volume 0 -> 2
        h.keys(-3, 3); // 2 -> 1 -> 0 -> 5 (wraps)
        h.keys(-2, 1);
        h.keys(-4, 1); // speed 90 -> 70
        // frameDelay takes up the new interval asynchronously, so the test waits instead of
        // asserting at once.
        h.waitFor(() -> num(c, "frameDelay") == 70, 5000);
        h.keys(-2, 1);
        h.keys(-4, 1); // vibration off
        h.keys(-2, 1);
        h.keys(-3, 1); // text mode 0 -> 1 (wraps)
        assertEquals(5, num(settings, "soundVolume"));
        assertEquals(70, num(settings, "frameInterval"));
        assertEquals(0, num(settings, "vibrateOn"));
        assertEquals(1, num(settings, "textMode"));
        h.keys(-7, 1);
        assertEquals(0, overlay());
        assertNoPaintErrors();

        h.restart();
        c = h.canvas();
        settings = h.get(c, "settings");
        // Values read from the new canvas prove that the changes were stored, not just kept in
        // memory.
        assertEquals(5, num(settings, "soundVolume"));
        assertEquals(70, num(settings, "frameInterval"));
        assertEquals(0, num(settings, "vibrateOn"));
        assertEquals(1, num(settings, "textMode"));
        h.waitFor(() -> num(c, "frameDelay") == 70, 5000);
    }

    @Test
    public void helpAndAboutTurnTheirPagesAndExitQuitsAfterTheConfirmStep() {
        h.toTitle(false);
        entry(5);
        assertEquals(6, overlay());
        // Down and Fire open the second help topic, overlay 11.
        h.keys(-2, 1);
        h.keys(-5, 1);
        assertEquals(11, overlay());
        h.keys(-4, 3);
        // Three Rights stop on page 2, so help pages do not wrap, unlike the about pages below.
        assertEquals("the controls topic has 3 pages", 2, num(scene(), "overlayCursor.y1"));
        h.keys(-3, 1);
        assertEquals(1, num(scene(), "overlayCursor.y1"));
        h.keys(-7, 1);
        assertEquals(6, overlay());
        h.keys(-1, 1);
        h.keys(-5, 1);
        h.keys(-4, 11);
        assertEquals("the introduction topic has 10 pages", 9, num(scene(), "overlayCursor.y1"));
        h.keys(-7, 1);
        // The first RSK closes the topic and the second closes the help list.
        h.keys(-7, 1);
        assertEquals(0, overlay());
        assertEquals(3, num(c, "mode"));

        // The cursor is still on help, so one entry down reaches about.
        entry(1); // about
        assertEquals(7, overlay());
        h.keys(-4, 2);
        assertEquals(2, num(scene(), "overlayCursor.y1"));
        h.keys(-4, 1);
        assertEquals("pages wrap", 0, num(scene(), "overlayCursor.y1"));
        h.keys(-3, 1);
        assertEquals(2, num(scene(), "overlayCursor.y1"));
        h.keys(-7, 1);
        assertEquals(0, overlay());

        entry(1); // exit
        assertEquals(8, overlay());
        // LSK here returns to the title menu and sends no request.
        h.keys(-6, 1);
        assertEquals("LSK cancels the confirm step", 0, overlay());
        h.key(-5);
        h.frames(4);
        assertEquals(8, overlay());
        h.keys(-7, 1);
        // RSK confirms, and exitStep 1 is the state in which the next soft key decides how the
        // game quits.
        assertEquals(1, num(c, "introScene.exitStep"));
        assertNoPaintErrors();
        pressToQuit(-7);
        assertNull("RSK quits without the portal request", h.lastRequest);
    }

    @Test
    public void exitLskOpensThePortalAndQuits() {
        h.toTitle(false);
        // One Up from the cursor's starting entry reaches exit, so the menu wraps from the first
        // entry to the last.
        entry(-1);
        assertEquals(8, overlay());
        h.keys(-7, 1);
        assertEquals(1, num(c, "introScene.exitStep"));
        assertNoPaintErrors();
        pressToQuit(-6);
        assertEquals(PORTAL, h.lastRequest);
    }
}
