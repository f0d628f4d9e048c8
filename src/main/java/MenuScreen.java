/*
 * Loads the title, menu and background images from fixed resource paths into fields that the
 * caller draws from. loadImage turns any load failure into null, so arrays such as frames, numbers
 * and menuIcons can hold null entries. loadMenu and unloadMenu form a pair: unloadMenu drops the
 * menu images so they can be collected. exitGame acts only when running is false; it makes a
 * platform request, then destroys and ends the midlet.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class MenuScreen {
    GameCanvas game;
    Image logo;
    int width = 240;
    int height = 320;

    public int progress = 20;

    boolean running = true;

    int centerX = 120;
    int centerY = 160;

    Image background;
    Image[] frames;
    Image[] numbers;
    Image[] titleImages = new Image[2];
    int selected = 0;
    int mode = 1;
    int state = 2;
    int phase;

    Image exitImage;
    Image[] menuIcons;

    public MenuScreen(GameCanvas game) {
        // Built but never used.
        String[] channelStrings = {"\u0237\ufffd\ufffd\ufffd\u02f3\ufffd",
                "http://go.publisher.example/gcomm1/portal/spchannel.do?url=http://games.publisher.example/wap/s.do?j=3channel"};
        this.game = game;
    }

    public final void loadTitle() {
        try {
            if (logo == null) {
                // The logo is loaded only once; later calls keep the existing image.
                logo = Image.createImage("/res/img_240/title/0.png");
            }

            for (int i = 0; i < 2; i++) {
                titleImages[i] = loadImage("s" + i);
            }
        } catch (Exception ex) {
        }
        // progress is reset to 0 even when loading failed, because the catch block swallows the
        // error.
        progress = 0;
    }


    public final void loadMenu() {
        exitImage = loadImage("exit");
        menuIcons = new Image[4];

        for (int i = 0; i < 4; i++) {
            menuIcons[i] = loadImage("0" + i);
        }
    }


    public final void unloadMenu() {
        exitImage = null;
        menuIcons = null;
    }

    public final void loadBackground() {
        try {
            background = loadImage("bg");

            frames = new Image[5];

            // This fills indices 0 to 3 from files "0" to "3". The next line then loads "3" again
            // into index 4, so the last two frames show the same picture.
            for (int i = 0; i < frames.length - 1; i++) {
                frames[i] = loadImage(i + "");
            }

            frames[4] = loadImage("3");
            numbers = new Image[3];

            for (int i = 0; i < numbers.length; i++) {
                // The number images come from files "5", "6" and "7".
                numbers[i] = loadImage((i + 5) + "");
            }
        } catch (Exception e) {
        }
    }

    private static Image loadImage(String string) {
        Image image;

        try {
            image = Image
                    .createImage("/res/img_240/logo/" + string + ".png");
        } catch (Exception ex) {
            return null;
        }

        return image;
    }

    public final void exitGame() {
        // The platform request is attempted first, and any failure is ignored. running is then set
        // back to true before destroyApp(true) and notifyDestroyed are called.
        if (!running) {
            try {
                ((MIDlet) GameCanvas.midlet).platformRequest("http://games.publisher.example/gamecms/go/jpgd");
            } catch (Exception ex) {
            }

            this.running = true;
            GameCanvas.midlet.destroyApp(true);
            ((MIDlet) GameCanvas.midlet).notifyDestroyed();
        }
    }
}
