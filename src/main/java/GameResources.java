/*
 * Loads and holds the images and the MIDI player that the canvas draws and plays, along with the
 * sound and exit flags. loadLogos fetches the title picture, which start() then shows as the sound
 * question. closePrompt copies the answer from soundOn into introMusicOn. Buttons and scene images
 * load in groups, and the button images are released again by dropping the references. playMusic
 * and stopMusic share one player that is built on first use, and exitGame shuts down through the
 * MIDlet held by GameCanvas.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class GameResources {
    GameCanvas game;
    
    Image   titleImage;
    int     screenWidth = 240;
    int     screenHeight = 320;
    
    public int stage = 0;
    
    /**
     * exitGame acts only while this is false and then sets it true, so a second call does nothing.
     */
    boolean exitShown = true;

    boolean soundOn = true;
    private Player midiPlayer;

    public GameResources(GameCanvas game) {
        String[] texts = {
            "\u0237\ufffd\ufffd\ufffd\u02f3\ufffd",
            "http://portal.example/gcomm1/portal/spchannel.do?url=http://games.example/wap/s.do?j=3channel"
        };
        this.game = game;
    }

    /** True while the sound question (title/6 with the logos) waits for a soft key. */
    boolean askingSound;
    Image   prompt;

    /** Asks the sound question; LSK turns sound on and RSK off (GameCanvas, mode 1). */
    public final void start() {
        prompt = titleImage;
        askingSound = true;
    }

    /** Ends the question; the intro music is playable only if sound was turned on. */
    public final void closePrompt() {
        askingSound = false;
        introMusicOn = soundOn;
    }

    /** Sound was turned off, so nothing may go on playing. */
    public final void cancel() {
        stopMusic();
    }

    public final void playMusic() {
        try {
            // The player is built once and kept. If creation throws, the field stays null and the
            // next call tries again. Errors are swallowed, so a missing or unplayable file just
            // means silence.
            if (this.midiPlayer == null) {
                this.midiPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/res/26.mid"), "audio/midi");
                this.midiPlayer.prefetch();
            }
            this.midiPlayer.start();
        }
        catch (Exception e) {
        }
        return;
    }

    public final void stopMusic() {
        try {
            if (this.midiPlayer == null) {
                return;
            }

            this.midiPlayer.stop();
            // Frees the device resources and clears the field, so the next playMusic builds a
            // fresh player.
            this.midiPlayer.deallocate();
            this.midiPlayer.close();
            this.midiPlayer = null;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    public final void loadLogos() {
        try {
            if (this.titleImage == null) {
                this.titleImage = Image.createImage("/res/img_240/title/6" + ".png");
            }

            for (int i = 0; i < 2; i++) {
                this.logoImages[i] = loadImage("s" + i);
            }
        }
        catch (Exception e) {
        }
        
        stage = 0;

    }

    /**
     * Every image loaded through this helper comes from the logo folder, including buttons and
     * scene images. Any failure returns null, so callers must allow null entries.
     */
    private static Image loadImage(String name) {
        try {
            return Image.createImage("/res/img_240" + "/logo/" + name + ".png");
        }
        catch (Exception e) {
        }
        return null;
    }

    public final void loadButtons() {
        this.exitImage = loadImage("exit");

        this.buttonImages = new Image[4];

        for (int i = 0; i < 4; i++) {

            this.buttonImages[i] = loadImage("0" + i);
        }
    }

    public final void releaseButtons() {
        // Drops the references so the images can be collected; loadButtons must run again before
        // they are drawn.
        this.exitImage = null;
        this.buttonImages = null;
    }

    Image   bgImage;
    Image[] bgFrames;
    Image[] sceneFrames;

    public final void loadScene() {
        try {
            this.bgImage = loadImage("bg");

            this.bgFrames = new Image[5];
            // Fills indices 0 to 3 from images 0 to 3, and index 4 reuses image 3; sceneFrames
            // then takes images 5, 6 and 7.
            for (int i = 0; i < this.bgFrames.length - 1; i++) {
                this.bgFrames[i] = loadImage(i + "");
            }
            this.bgFrames[4] = loadImage("3");

            this.sceneFrames = new Image[3];
            for (int i = 0; i < this.sceneFrames.length; i++) {
                this.sceneFrames[i] = loadImage((i + 5) + "");
            }

        }
        catch (Exception e) {
        }
    }

    Image[] logoImages = new Image[2];
    Image   exitImage;
    Image[] buttonImages;
    
    
    // Opens the portal page, then shuts the MIDlet down.
    public final void exitGame() {
        if (!this.exitShown) {
            try {
                GameCanvas.midlet.platformRequest("http://games.example/gamecms/go/jpgd");
            } catch (Exception e) {
            }
            this.exitShown = true;

            GameCanvas.midlet.destroyApp(true);
            GameCanvas.midlet.notifyDestroyed();
        }
    }
 
    int leftFrame = 0;
    int middleFrame = 1;
    int rightFrame = 2;
    
    boolean introMusicOn = false;
    /**
     * Computed once when the object is built, from the 240 by 320 defaults declared above, giving
     * 120 and 160. These values do not follow later changes to screenWidth or screenHeight.
     */
    int centerX = screenWidth / 2;
    int centerY = screenHeight / 2;
    int exitStep;
}
