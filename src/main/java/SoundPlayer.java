/*
 * Plays the game's sounds through the MIDP media API, tracking one playing sound in currentSound.
 * playSound turns a name such as B05.mmf or E16.mmf into a row of the sounds table, builds a
 * Player for that row if its slot is empty, sets loop count and volume, and starts it after
 * stopCurrent has released the sound before. stopCurrent stops, deallocates and closes that player
 * and empties its slot, so the next play of the same sound builds a new Player. The starting
 * volume of 0 makes playSound return at once until setVolume gives a positive level.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer
{
    /**
     * Each row is file name, MIME type and a third string no method here reads; B01–B24 sit at
     * rows 0–23 and Enn at row nn + 23, so logo.wav at row 68 takes the E45 place.
     */
    public static final String[][] sounds;
    
    /**
     * One Player per sounds row, null until first played and again after stopCurrent or a failed
     * start closes it.
     */
    private static Player[] players;
    
    /**
     * Set through setOwner; playSound uses it to mark and save B tracks, so it must be set before
     * any B sound plays.
     */
    private static GameCanvas owner;
    
    private static int volume;
    
    /**
     * -1 while nothing has played; stopCurrent ignores values below 0 or from 99 up.
     */
    public static int currentSound;
    
    public static boolean looping;
    
    public static byte mode;
    
	public static int restartDelay;
	
	/**
	 * Holds the java.lang.System Class once getSystemClass has loaded it.
	 */
	private static Class systemClass;
    
    public static void setOwner(final GameCanvas owner) {
        SoundPlayer.owner = owner;
    }
    
    public static void playSound(final String sndName, final boolean loop) {
        int soundIndex = -1;
    	try {
            System.out.println("sndName =========== " + sndName + "      volume ========= " + volume + "    bLoop ============ " + loop);
            // Volume 0 or below returns before any index is worked out, so no track is marked and
            // nothing is stopped.
            if (volume <= 0) {
                return;
            }
            System.out.println("sndName === " + sndName);
            // "Bxx" names map to the first 24 entries, all others follow after them
            int index;
            if (sndName.compareTo("logo.mmf") == 0) {
                index = 68;
            }
            else if (sndName.compareTo("") == 0) {
                index = -1;
            }
            else {
                // The last four characters are dropped whatever they are, so B05.mmf gives 5 − 1 =
                // 4 and E16.mmf gives 16 + 23 = 39, the E16.wav row.
                final String baseName = sndName.substring(0, sndName.length() - 4);
                final String prefix = baseName.substring(0, 1);
                index = Integer.parseInt(baseName.substring(1, baseName.length()));
                if (prefix.compareTo("B") == 0) {
                    index -= 1;
                }
                else {
                    index = index + 24 - 1;
                }
            }
            soundIndex = index;
            // An empty name, or one like B00.mmf, returns here before stopCurrent, leaving the
            // playing sound untouched.
            if (index < 0) {
                return;
            }
            // Each B sound sets its trackUnlocked entry and saves before playback, so the flag stays set
            // even if the player fails afterwards.
            if (soundIndex < 24) {
                owner.saveData.trackUnlocked[soundIndex] = 1;
                owner.saveProgress();
            }
            stopCurrent();
            // Indices 99 and 100, from E76 and E77, only stop the current sound and start nothing.
            if (soundIndex == 100 || soundIndex == 99) {
                return;
            }
            if (players[soundIndex] == null) {
                // The path is absolute, /res/_sound/ plus the row's file name, and the row's MIME
                // type chooses the decoder.
                players[soundIndex] = Manager.createPlayer(getSystemClass().getClass().getResourceAsStream("/res/_sound/" + sounds[soundIndex][0]), sounds[soundIndex][1]);
            }
            players[soundIndex].prefetch();
            looping = loop;
            // Loop count -1 repeats until stopped; 1 plays once.
            players[soundIndex].setLoopCount(looping ? -1 : 1);
            final VolumeControl volumeControl = (VolumeControl)players[soundIndex].getControl("VolumeControl");
            // VolumeControl levels run from 0 to 100, and volume is passed on as that level.
            volumeControl.setLevel(volume);
            players[soundIndex].start();
            // currentSound changes only after start succeeds, which the catch block relies on to
            // tell a failed new player from the playing one.
            currentSound = soundIndex;
        }
        catch (Exception ex) {
            System.out.println("playSound error!   g_PlaySound ==================== " + currentSound);
            ex.printStackTrace();
            // A player that failed after it was built is not currentSound, so stopCurrent would
            // never release it: it is closed here.
            if (soundIndex >= 0 && soundIndex < players.length && soundIndex != currentSound && players[soundIndex] != null) {
                players[soundIndex].close();
                players[soundIndex] = null;
            }
        }
    }
    
    public static void stopCurrent() {
        try {
            // currentSound is not reset here; after the slot is nulled a repeated call returns at
            // the null check.
            if (currentSound < 0 || currentSound >= 99) {
                return;
            }
            if (players[currentSound] == null) {
                return;
            }
            // Full release means the next playSound of this index builds a fresh Player from the
            // resource.
            players[currentSound].stop();
            players[currentSound].deallocate();
            players[currentSound].close();
            players[currentSound] = null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Takes a VolumeControl level; 0 or below turns playSound into a no-op.
     */
    public static void setVolume(final int volume) {
        SoundPlayer.volume = volume;
    }
    
    /**
     * Passes duration, in milliseconds, to Display.vibrate of the MIDlet held in
     * GameCanvas.midlet.
     */
    public static void vibrate(final int duration) {
        GameCanvas.midlet.display.vibrate(duration);
    }
    
    static {
    	sounds = new String[][] { { "B01.mid", "audio/midi", "0" }, { "B02.mid", "audio/midi", "0" }, { "B03.mid", "audio/midi", "0" }, { "B04.mid", "audio/midi", "0" }, { "B05.mid", "audio/midi", "0" }, { "B06.mid", "audio/midi", "0" }, { "B07.mid", "audio/midi", "0" }, { "B08.mid", "audio/midi", "0" }, { "B09.mid", "audio/midi", "0" }, { "B10.mid", "audio/midi", "0" }, { "B11.wav", "audio/x-wav", "" }, { "B12.mid", "audio/midi", "0" }, { "B13.mid", "audio/midi", "0" }, { "B14.mid", "audio/midi", "0" }, { "B15.mid", "audio/midi", "0" }, { "B16.mid", "audio/midi", "0" }, { "B17.mid", "audio/midi", "0" }, { "B18.mid", "audio/midi", "0" }, { "B19.mid", "audio/midi", "0" }, { "B20.mid", "audio/midi", "0" }, { "B21.mid", "audio/midi", "0" }, { "B22.mid", "audio/midi", "0" }, { "B23.mid", "audio/midi", "0" }, { "B24.mid", "audio/midi", "0" }, { "E01.mid", "audio/midi", "0" }, { "E02.mid", "audio/midi", "0" }, { "E03.mid", "audio/midi", "0" }, { "E04.mid", "audio/midi", "0" }, { "E05.wav", "audio/x-wav", "" }, { "E06.mid", "audio/midi", "0" }, { "E07.mid", "audio/midi", "0" }, { "E08.wav", "audio/x-wav", "" }, { "E09.wav", "audio/x-wav", "" }, { "E10.wav", "audio/x-wav", "" }, { "E11.mid", "audio/midi", "0" }, { "", "", "0" }, { "E13.mid", "audio/midi", "0" }, { "E14.wav", "audio/x-wav", "" }, { "E15.wav", "audio/x-wav", "" }, { "E16.wav", "audio/x-wav", "" }, { "E17.mid", "audio/midi", "0" }, { "E18.wav", "audio/x-wav", "" }, { "E19.wav", "audio/x-wav", "" }, { "E20.wav", "audio/x-wav", "" }, { "E21.wav", "audio/x-wav", "" }, { "E22.wav", "audio/x-wav", "" }, { "E23.wav", "audio/x-wav", "" }, { "E24.wav", "audio/x-wav", "" }, { "E25.mid", "audio/midi", "0" }, { "E26.wav", "audio/x-wav", "" }, { "E27.wav", "audio/x-wav", "" }, { "E28.wav", "audio/x-wav", "" }, { "E29.wav", "audio/x-wav", "" }, { "E30.wav", "audio/x-wav", "" }, { "E31.wav", "audio/x-wav", "" }, { "E32.mid", "audio/midi", "0" }, { "E33.wav", "audio/x-wav", "" }, { "E34.wav", "audio/x-wav", "" }, { "E35.wav", "audio/x-wav", "" }, { "E36.wav", "audio/x-wav", "" }, { "E37.wav", "audio/x-wav", "" }, { "E38.mid", "audio/midi", "0" }, { "E39.wav", "audio/x-wav", "" }, { "E40.wav", "audio/x-wav", "" }, { "E41.wav", "audio/x-wav", "" }, { "E42.wav", "audio/x-wav", "" }, { "E43.wav", "audio/x-wav", "" }, { "E44.wav", "audio/x-wav", "" }, { "logo.wav", "audio/x-wav", "" }, { "E46.wav", "audio/x-wav", "" }, { "E47.wav", "audio/x-wav", "" }, { "", "", "" }, { "E49.wav", "audio/x-wav", "" }, { "E50.wav", "audio/x-wav", "" } };
        // players gets one slot per table row, 74 in all.
        SoundPlayer.players = new Player[SoundPlayer.sounds.length];
        SoundPlayer.volume = 0;
        SoundPlayer.currentSound = -1;
        SoundPlayer.looping = false;
        SoundPlayer.mode = 0;
        SoundPlayer.restartDelay = 0;
    }
    
    /**
     * Loads java.lang.System once and caches it; a ClassNotFoundException is rethrown as
     * NoClassDefFoundError.
     */
    private static Class getSystemClass() {
        if (SoundPlayer.systemClass == null) {
            try {
                SoundPlayer.systemClass = Class.forName("java.lang.System");
            }
            catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        return SoundPlayer.systemClass;
    }
}
