/*
 * Provides static drawing, resource-loading and byte helpers that share one rendering state: every
 * draw method goes through the static screen Graphics, which must be assigned before any of them
 * runs. Resources are read from the JAR under /res/. Images come from img_240 subfolders whose
 * name is a resource name minus its last four characters. A failed load leaves null and prints the
 * stack trace. Several draw routines read pixels with getRGB, turn magenta color keys transparent,
 * apply grayscale, inversion or alpha, and draw the result through createRGBImage. The typewriter
 * fields advance one character per drawTypewriterText call until reset clears them.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// Graphics-related utility methods
final class GraphicsUtil {
    /**
     * Must be set before loadImageSet, which reads its bgImages, mapImages and itemFlags.
     */
    public static GameCanvas game; // Reference to game canvas
    /**
     * Target of every draw and setColor call here; while it is null any drawing call throws
     * NullPointerException.
     */
    public static Graphics screen = null; // Graphics object for rendering
    /**
     * drawBlendedImage uses these as the pixel array size and scanline stride, and fadeScreen uses
     * them as the rectangle it covers.
     */
    public static int screenWidth, screenHeight; // Screen dimensions
    public static int screenCenterX, screenCenterY;
    /**
     * drawBlendedImage reads both images in full and composites pixels from back onto a copy of
     * front.
     */
    public static Image frontImage, backImage; // Front and back buffer images
    public static Graphics bufferGraphics; // Buffer graphics object
    /**
     * Two slots filled by loadFonts; a slot stays null until then, or if its file fails to load.
     */
    private static byte[][] fontData; // Font bitmap data
    /**
     * Length of the prefix that drawTypewriterText shows; it must not exceed the current text's
     * length, or substring throws.
     */
    public static int textIndex; // Number of characters shown by the typewriter text
    /**
     * drawTypewriterText moves to the next line only while this is below lineCount - 1 and is
     * neither 2 nor 5.
     */
    public static int lineIndex; // Current typewriter text line
    public static int lineCount; // Number of typewriter text lines
    public static int textMarker;
    public static String[] stringTable; // String table
    public static int scriptStep;

    /**
     * Mixed with the millisecond clock on each nextRandom call, so sequences are not repeatable
     * from this start value.
     */
    private static int randomSeed = 305419896; // Random number generator seed
    /**
     * Resolved on the first loadResource call and reused afterwards.
     */
    private static Class systemClass; // System class reference for resource loading

    static {
        short[] masks = { 128, 64, 32, 16, 8, 4, 2, 1 }; // Single-bit masks

        byte[] widths = {
            4, 5, 3, 7, 6, 8, 7, 3, 4, 4, 5, 5, 3, 5, 3,
            5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 3, 7, 6,
            7, 6, 8, 8, 7, 8, 8, 7, 7, 8, 8, 3, 5, 7,
            6, 8, 8, 8, 8, 8, 8, 8, 7, 8, 8, 8, 8, 8,
            8, 4, 8, 4, 5, 6, 3, 7, 7, 7, 7, 7, 4, 7,
            7, 3, 3, 6, 3, 8, 7, 7, 7, 7, 4, 7, 4, 7, 7, 8,
            6, 7, 6, 4, 3, 4, 8, 6, 4, 4, 4, 6,
            6, 8, 8, 4, 5, 5, 6, 6, 4, 6, 4, 6, 6, 6, 6, 6,
            6, 6, 6, 6, 6, 6, 4, 4, 8, 6, 8, 6, 8, 8,
            8, 8, 8, 8, 7, 8, 8, 3, 6, 8, 7, 8, 8,
            8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 6, 8,
            6, 6, 6, 4, 7, 7, 7, 7, 7, 3, 7, 7, 3, 3, 6,
            3, 8, 7, 7, 7, 7, 5, 7, 3, 7, 6, 8, 7, 7,
            7, 6, 6, 6, 8, 6
        };

        short[] rgb565Colors = new short[9]; // RGB565 color constants
        rgb565Colors[1] = -2048; rgb565Colors[2] = 2016; rgb565Colors[3] = 31;
        rgb565Colors[4] = -313; rgb565Colors[5] = -1056; rgb565Colors[6] = 2047;
        rgb565Colors[7] = -1; rgb565Colors[8] = -31728;

        // Slot 0 receives gulim8.fnt and slot 1 gulim9.fnt when loadFonts runs.
        fontData = new byte[2][]; // Two font sizes (GULIM8, GULIM9)
        // Sixteen entries, matching the fixed count that fillStrings writes.
        stringTable = new String[16];
        scriptStep = 0;

        // Sine table for 0-90 degrees, scaled by 1000
        int[] sines = new int[91];
        // Each entry is the sine of its index in degrees times 1000, rounded; for example
        // sines[30] = 500 for sin 30° = 0.5, and sines[90] = 1000.
        sines[1] = 17; sines[2] = 35; sines[3] = 52;
        sines[4] = 70; sines[5] = 87; sines[6] = 105;
        sines[7] = 122; sines[8] = 139; sines[9] = 156;
        sines[10] = 174; sines[11] = 191; sines[12] = 208;
        sines[13] = 225; sines[14] = 242; sines[15] = 259;
        sines[16] = 276; sines[17] = 292; sines[18] = 309;
        sines[19] = 326; sines[20] = 342; sines[21] = 358;
        sines[22] = 375; sines[23] = 391; sines[24] = 407;
        sines[25] = 423; sines[26] = 438; sines[27] = 454;
        sines[28] = 469; sines[29] = 485; sines[30] = 500;
        sines[31] = 515; sines[32] = 530; sines[33] = 545;
        sines[34] = 559; sines[35] = 574; sines[36] = 588;
        sines[37] = 602; sines[38] = 616; sines[39] = 629;
        sines[40] = 643; sines[41] = 656; sines[42] = 669;
        sines[43] = 682; sines[44] = 695; sines[45] = 707;
        sines[46] = 719; sines[47] = 731; sines[48] = 743;
        sines[49] = 755; sines[50] = 766; sines[51] = 777;
        sines[52] = 788; sines[53] = 799; sines[54] = 809;
        sines[55] = 819; sines[56] = 829; sines[57] = 839;
        sines[58] = 848; sines[59] = 857; sines[60] = 866;
        sines[61] = 875; sines[62] = 883; sines[63] = 891;
        sines[64] = 899; sines[65] = 906; sines[66] = 914;
        sines[67] = 921; sines[68] = 927; sines[69] = 934;
        sines[70] = 940; sines[71] = 946; sines[72] = 951;
        sines[73] = 956; sines[74] = 961; sines[75] = 966;
        sines[76] = 970; sines[77] = 974; sines[78] = 978;
        sines[79] = 982; sines[80] = 985; sines[81] = 988;
        sines[82] = 990; sines[83] = 993; sines[84] = 995;
        sines[85] = 996; sines[86] = 998; sines[87] = 999;
        sines[88] = 999; sines[89] = 1000; sines[90] = 1000;

        // Tangent table for 0-89 degrees, scaled by 1000
        int[] tangents = new int[0x5A];
        // The array has 0x5A = 90 entries, indices 0 to 89; tangents[45] = 1000 for tan 45° = 1,
        // and the values climb steeply toward 89.
        tangents[1] = 17; tangents[2] = 35; tangents[3] = 52;
        tangents[4] = 70; tangents[5] = 87; tangents[6] = 105;
        tangents[7] = 123; tangents[8] = 141; tangents[9] = 158;
        tangents[10] = 176; tangents[11] = 194; tangents[12] = 213;
        tangents[13] = 231; tangents[14] = 249; tangents[15] = 268;
        tangents[16] = 287; tangents[17] = 306; tangents[18] = 325;
        tangents[19] = 344; tangents[20] = 364; tangents[21] = 384;
        tangents[22] = 404; tangents[23] = 424; tangents[24] = 445;
        tangents[25] = 466; tangents[26] = 488; tangents[27] = 510;
        tangents[28] = 532; tangents[29] = 554; tangents[30] = 577;
        tangents[31] = 601; tangents[32] = 625; tangents[33] = 649;
        tangents[34] = 675; tangents[35] = 700; tangents[36] = 727;
        tangents[37] = 754; tangents[38] = 781; tangents[39] = 810;
        tangents[40] = 839; tangents[41] = 869; tangents[42] = 900;
        tangents[43] = 933; tangents[44] = 966; tangents[45] = 1000;
        tangents[46] = 1036; tangents[47] = 1072; tangents[48] = 1111;
        tangents[49] = 1150; tangents[50] = 1192; tangents[51] = 1235;
        tangents[52] = 1280; tangents[53] = 1327; tangents[54] = 1376;
        tangents[55] = 1428; tangents[56] = 1483; tangents[57] = 1540;
        tangents[58] = 1600; tangents[59] = 1664; tangents[60] = 1732;
        tangents[61] = 1804; tangents[62] = 1881; tangents[63] = 1963;
        tangents[64] = 2050; tangents[65] = 2145; tangents[66] = 2246;
        tangents[67] = 2356; tangents[68] = 2475; tangents[69] = 2605;
        tangents[70] = 2747; tangents[71] = 2904; tangents[72] = 3078;
        tangents[73] = 3271; tangents[74] = 3487; tangents[75] = 3732;
        tangents[76] = 4011; tangents[77] = 4331; tangents[78] = 4705;
        tangents[79] = 5145; tangents[80] = 5671; tangents[81] = 6314;
        tangents[82] = 7115; tangents[83] = 8144; tangents[84] = 9514;
        tangents[85] = 11430; tangents[86] = 14301; tangents[87] = 19081;
        tangents[88] = 28636; tangents[89] = 57289;
    }

    // Clear the typewriter text state
    public static void reset() {
        // Zeroes the typewriter counters and scriptStep; textMarker and stringTable keep their
        // values.
        textIndex = 0;
        lineIndex = 0;
        lineCount = 0;
        scriptStep = 0;
    }

    // Load resource file from JAR
    public static byte[] loadResource(String filename) {
        byte[] data = null;
        InputStream is = null;
        try {
            // The System class is looked up once; the stream below comes from the Class object
            // returned by getClass(), using an absolute /res/ path.
            if (systemClass == null) {
                Class cls;
                try {
                    cls = Class.forName("java.lang.System");
                } catch (ClassNotFoundException e) {
                    // Rethrown as an Error, which the catch for Exception below does not
                    // intercept, so it propagates to the caller.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                systemClass = cls;
            }
            is = systemClass.getClass().getResourceAsStream("/res/" + filename);
            // The stream is read to its end, since available() may report less than it holds and
            // one read may return fewer bytes than asked for.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until read returns -1 or 0. A missing resource leaves is
            // null, so this read throws NullPointerException, which is printed, and the method
            // returns null.
            for (int n; (n = is.read(buffer, 0, buffer.length)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Reached only after the whole stream is read; on any exception data stays null, so
            // callers must check for null.
            data = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing runs whether or not reading succeeded; a close failure is printed and
                // does not change the returned data.
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    // Fill int array with a single value
    public static void fillInts(int[] arr, int value, int size) {
        // Writes indices 0 to size-1; a size beyond arr.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            arr[i] = value;
        }
    }

    // Fill short array with a single value
    public static void fillShorts(short[] arr, int value, int size) {
        for (int i = 0; i < size; i++) {
            // The value is narrowed to 16 bits, so 65535 stores -1 and 65536 stores 0.
            arr[i] = (short)value;
        }
    }

    // Clear the first entries of a byte array
    private static void clearBytes(byte[] arr, int offset, int size) {
        // Callers here pass 100 or 108, so arr must hold at least that many entries.
        for (int i = 0; i < size; i++) {
            arr[i] = 0;
        }
    }

    // Fill the first 16 entries of a string array with a single value
    public static void fillStrings(String[] arr, String value, int size) {
        // arr must hold at least 16 entries, as stringTable does.
        for (int i = 0; i < 0x10; i++) {
            arr[i] = value;
        }
    }

    // Read int from byte array (little-endian)
    public static int readInt(byte[] data, int offset) {
        // The byte at offset is least significant: bytes 0x78 0x56 0x34 0x12 give 0x12345678.
        // Masking each with 0xFF keeps a negative byte's sign bits out of the higher positions.
        return (data[offset + 3] & 0xFF) << 24 |
               (data[offset + 2] & 0xFF) << 16 |
               (data[offset + 1] & 0xFF) << 8 |
               (data[offset] & 0xFF);
    }

    // Read short from byte array (little-endian)
    public static short readShort(byte[] data, int offset) {
        // A high byte of 0x80 or more yields a negative short, for example bytes 0x00 0x80 give
        // -32768, while 0xFF 0x7F give 32767.
        return (short)((data[offset + 1] & 0xFF) << 8 | (data[offset] & 0xFF));
    }

    // Write short to byte array (little-endian)
    public static void writeShort(byte[] data, int offset, short value) {
        // Inverse of readShort: the low byte goes to offset and the high byte to offset + 1.
        data[offset + 1] = (byte)((value >> 8) & 0xFF);
        data[offset] = (byte)(value);
    }

    // Write int to byte array (little-endian)
    public static void writeInt(byte[] data, int offset, int value) {
        // Inverse of readInt: 0x12345678 stores 0x78 at offset and 0x12 at offset + 3.
        data[offset + 3] = (byte)(value >> 24);
        data[offset + 2] = (byte)((value >> 16) & 0xFF);
        data[offset + 1] = (byte)((value >> 8) & 0xFF);
        data[offset] = (byte)(value);
    }

    // Random number from min to max
    public static int randomBetween(int min, int max) {
        // Inclusive at both ends: min 3 and max 5 give 3 + nextRandom(3), so 3, 4 or 5. A max
        // equal to min - 1 passes 0, and nextRandom then throws ArithmeticException.
        return min + nextRandom(max - min + 1);
    }

    // Generate next random number
    public static int nextRandom(int max) {
        // A multiply step plus the current time, with int overflow wrapping, so results depend on
        // when the call happens.
        randomSeed = randomSeed * 63641 + (int)System.currentTimeMillis();
        // Negating a negative seed keeps the remainder below in the range 0 to max - 1 for a
        // positive max.
        if (randomSeed < 0) {
            randomSeed = -randomSeed;
        }
        // A max of 0 throws ArithmeticException.
        return randomSeed % max;
    }

    // Load PNG images into array
    public static void loadImages(String filename, Image[] images) {
        // Drops the last four characters, so "hero.res" yields img_240/hero and loads hero/0.png,
        // hero/1.png and so on, one per array slot; a name shorter than four characters throws
        // StringIndexOutOfBoundsException.
        String basePath = filename.substring(0, filename.length() - 4);
        String fullPath = "img_240/" + basePath;
        for (int i = 0; i < images.length; i++) {
            images[i] = loadPngImage(fullPath + "/" + i + ".png");
        }
    }

    // Load single PNG image
    public static Image loadImage(String filename, int index) {
        // Same path rule as loadImages, but loads only the single file named by index.
        String basePath = filename.substring(0, filename.length() - 4);
        String fullPath = "img_240/" + basePath;
        return loadPngImage(fullPath + "/" + index + ".png");
    }

    // Load image set based on type
    public static void loadImageSet(String type) {
        Image[] targetArray = null;
        // type must be character.res or mapres; any other value leaves targetArray null and the
        // loop below throws NullPointerException.
        if (type.compareTo("character.res") == 0) {
            type = "img_240/character/";
            targetArray = game.bgImages;
        } else if (type.compareTo("mapres") == 0) {
            type = "img_240/mapres/";
            targetArray = game.mapImages;
        }
        for (int i = 0; i < targetArray.length; i++) {
            // A flag equal to 1 selects an index to load, so itemFlags must be at least as long as
            // targetArray.
            if (game.itemFlags[i] == 1) {
                targetArray[i] = loadPngImage(type + i + ".png");
            }
        }
        // Zeroes the first 100 flags, so a repeated call loads nothing until flags are set again.
        clearBytes(game.itemFlags, 0, 100); // Clear flags after loading
    }

    // Load font data from resources
    public static void loadFonts() {
        // loadResource returns null on failure, which leaves the matching font slot null.
        fontData[0] = loadResource("gulim8.fnt");
        fontData[1] = loadResource("gulim9.fnt");
    }

    // Set color for drawing
    public static void setColor(int r, int g, int b) {
        screen.setColor(r, g, b);
    }

    // Calculate string width
    public static int textWidth(String text) {
        // A fixed 12 pixels per character, so "ABC" measures 36, whatever glyph widths the font
        // has.
        return text.length() * 12;
    }

    // Calculate text string length
    public static int textLength(String text) {
        return text.length();
    }

    // Draw string with alignment
    public static void drawText(String text, int x, int y, int alignment) {
        // Maps 1, 2 and 4 to Graphics anchors: 20 is TOP|LEFT, 17 is TOP|HCENTER and 24 is
        // TOP|RIGHT; any other value is passed on unchanged as the anchor.
        if (alignment == 1) alignment = 20;
        else if (alignment == 2) alignment = 17;
        else if (alignment == 4) alignment = 24;
        BitmapFont.getInstance().drawString(screen, text, x, y, alignment);
    }

    // Load images based on flags
    public static void loadFlaggedImages(String filename, Image[] images, byte[] flags) {
        // flags must cover every index of images and hold at least 108 entries, because 108 are
        // cleared afterwards.
        String basePath = filename.substring(0, filename.length() - 4);
        String fullPath = "img_240/" + basePath;
        for (int i = 0; i < images.length; i++) {
            if (flags[i] == 1) {
                images[i] = loadPngImage(fullPath + "/" + i + ".png");
            }
        }
        clearBytes(flags, 0, 108); // Clear flags after loading
    }

    // Release image array
    public static void releaseImages(Image[] images) {
        // Drops each reference so the images can be garbage collected; the array keeps its length.
        int count = images.length;
        for (int i = 0; i < count; i++) {
            if (images[i] != null) {
                images[i] = null;
            }
        }
    }

    // Get current system time
    public static void getCurrentTime(int[] hours, int[] minutes, int[] seconds) {
        // Calendar.HOUR is the 12-hour field, so 15:00 gives 3 and noon gives 0; each value lands
        // in element 0 of its array.
        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(timeZone);
        String hourStr = String.valueOf(calendar.get(Calendar.HOUR));
        String minuteStr = String.valueOf(calendar.get(Calendar.MINUTE));
        String secondStr = String.valueOf(calendar.get(Calendar.SECOND));
        hours[0] = Integer.parseInt(hourStr);
        minutes[0] = Integer.parseInt(minuteStr);
        seconds[0] = Integer.parseInt(secondStr);
    }

    // Draw solid triangle
    public static void drawTriangle(int[] x, int[] y, int p1, int p2, int p3, int count) {
        // Fills one black triangle from points 0 to 2. The loop body runs once, and the break
        // skips drawing when point 1 lies outside x -70 to 300 or y -20 to 399.
        screen.setColor(0, 0, 0);
        for (int i = 1; i < 2; i++) {
            if (x[1] < -70 || x[1] > 300 || y[1] < -20 || y[1] >= 400) {
                break;
            }
            screen.fillTriangle(x[0], y[0], x[1], y[1], x[2], y[2]);
        }
    }

    // Draw partial image with bounds checking
    private static void drawRegionClipped(
        Image image, int srcX, int srcY, int width, int height,
        int transform, int destX, int destY, int anchor) {

        // A negative source origin shrinks the region and moves it to 0: srcX -10 with width 50
        // becomes srcX 0, width 40.
        if (srcX < 0) {
            width += srcX;  // Adjust width by negative offset
            srcX = 0;
        }
        if (srcY < 0) {
            height += srcY;  // Adjust height by negative offset
            srcY = 0;
        }

        // An empty region draws nothing; otherwise the size is trimmed to end at the image edge,
        // so width 40 from srcX 0 on a 30-wide image becomes 30.
        if (width > 0 && height > 0) {
            if (srcX + width > image.getWidth()) {
                width -= (srcX + width) - image.getWidth();
            }
            if (srcY + height > image.getHeight()) {
                height -= (srcY + height) - image.getHeight();
            }
            // Anchor 20 is TOP|LEFT, so destX, destY is the region's top-left corner whatever
            // anchor was passed.
            screen.drawRegion(image, srcX, srcY, width, height, transform, destX, destY, 20);  // Top-left anchor
        } else {
            return;
        }
    }

    // Draw typewriter-style text
    public static void drawTypewriterText(String text, int x, int y, int param1) {
        // Draws the first textIndex characters and, while no overlay or dialog is open, reveals
        // one more character per call.
        if (text == null) {
            return;
        }
        int length;
        if ((length = text.length()) <= 0) {
            return;
        }
        // textIndex must be within the text length here; reset, or the clamp below when the same
        // text is redrawn, keeps it in range.
        BitmapFont.getInstance().drawString(screen, text.substring(0, textIndex), x, y, 20);
        if (GameCanvas.overlayId == 0 && GameCanvas.dialogId == 0) {
            // Once the line is fully shown, textIndex stays at its length; it restarts at 0 on the
            // next line unless this is the last line or lineIndex is 2 or 5, where it waits until
            // reset is called or lineIndex changes.
            if (++textIndex >= length) {
                textIndex = length;
                if (lineIndex < lineCount - 1 && lineIndex != 2 && lineIndex != 5) {
                    textIndex = 0;
                    lineIndex++;
                }
            }
        }
    }

    // Draw blended image region
    public static void drawBlendedImage(int srcX, int srcY, int width, int height,
                               int destX, int destY, int scaleX, int scaleY, int invert, int blendAlpha) {
        int i, j;
        int offsetX = 0, offsetY = 0;
        int pixelOffset = 0;
        int alphaMultiplier, invAlpha;
        // Two full-screen pixel arrays are allocated on every call; frontPixels is modified and
        // becomes the output image.
        int[] frontPixels = new int[screenWidth * screenHeight];
        int[] backPixels = new int[screenWidth * screenHeight];

        // The source is weighted by alpha and the existing pixel by 255 - alpha, and >> 8 divides
        // by 256: alpha 128 with red 200 over red 100 gives (25600 + 12700) >> 8 = 149.
        alphaMultiplier = blendAlpha;
        invAlpha = 255 - alphaMultiplier;

        if (scaleX == 120 || scaleX == 100) {
            bufferGraphics.drawImage(frontImage, 0, 0, 0);
        }

        // Both buffer images must be at least screenWidth by screenHeight, or getRGB throws
        // IllegalArgumentException.
        backImage.getRGB(backPixels, 0, screenWidth, 0, 0, screenWidth, screenHeight);
        frontImage.getRGB(frontPixels, 0, screenWidth, 0, 0, screenWidth, screenHeight);

        int[] newSize = new int[2];
        // The target box is 240 by 200 scaled by percent and centred on (120, 130); scaleX 150
        // gives 360 pixels, scaleX 50 gives 120.
        newSize[0] = 240 * scaleX / 100; // Scaled width
        newSize[1] = 200 * scaleY / 100; // Scaled height

        int centerX = 120;
        int centerY = 130;
        int halfWidth = newSize[0] / 2;
        int halfHeight = newSize[1] / 2;

        // When the box reaches past the left edge, offsetX records by how much and halfWidth
        // shrinks: 360 wide gives halfWidth 180, then offsetX 60 and halfWidth 120, so drawing
        // starts at column 0.
        if (centerX - halfWidth <= 0) {
            offsetX = -(centerX - halfWidth);
            halfWidth -= offsetX;
            if (halfWidth < 0) {
                halfWidth = 0;
            }
        }
        if (centerY - halfHeight <= 0) {
            offsetY = -(centerY - halfHeight);
            halfHeight -= offsetY;
            if (halfHeight < 0) {
                halfHeight = 0;
            }
        }

        // Index of the first destination pixel, at row centerY - halfHeight and column centerX -
        // halfWidth.
        int startPixelIdx = (centerY - halfHeight) * screenWidth + (centerX - halfWidth);
        int startDrawX = centerX - halfWidth;
        int startDrawY = centerY - halfHeight;
        int endDrawX = centerX + halfWidth;
        int endDrawY = centerY + halfHeight;

        // These become the column and row counts. With screenWidth 240, a 360 box reaches 240,
        // which is not below 240, so the count is 240 - 120 + 120 = 240; a 120 box ends at 180, so
        // the count is 120.
        if (endDrawX < screenWidth)
            endDrawX = newSize[0];
        else
            endDrawX = screenWidth - centerX + halfWidth;

        if (endDrawY < screenHeight)
            endDrawY = newSize[1];
        else
            endDrawY = screenHeight - centerY + halfHeight;

        // startDrawX and startDrawY are reused as the loop counts and take them from endDrawX and
        // endDrawY.
        if (startDrawX >= 0)
            startDrawX = endDrawX;
        else
            startDrawX += endDrawX;

        if (startDrawY >= 0)
            startDrawY = endDrawY;
        else
            startDrawY += endDrawY;

        // Nothing is drawn when either count is 0; scale 0 gives an empty box, so the divisions by
        // scale below are never reached.
        if (startDrawX > 0 && startDrawY > 0) {
            int fullScale = 100;
            double rowError = 0.0;
            // Source rows start at line 30 of the back buffer
            pixelOffset = 0 + (30 + offsetY * fullScale / scaleY) * 240;
            // Skips offsetX destination pixels converted back to source pixels: offsetX 60 at
            // scaleX 150 skips 40 source columns. The source stride is a fixed 240.
            pixelOffset += 120 - 120 + offsetX * fullScale / scaleX;
            for (j = 0; j < startDrawY; j++) {
                // Destination column i reads source column i * 100 / scaleX, so scaleX 200 repeats
                // each source pixel twice.
                for (i = 0; i < startDrawX; i++) {
                    // Skip color-keyed pixels
                    if ((backPixels[pixelOffset + i * fullScale / scaleX] & 0xFFFFFF) == 0xFF00FF)
                        continue;

                    int sourceColor = backPixels[pixelOffset + i * fullScale / scaleX];

                    if (invert == 1) {
                        // invert 1 inverts each channel, e.g. red 30 becomes 225.
                        int red = 255 - ((sourceColor >> 16) & 0xFF) & 0xFF;
                        int green = 255 - ((sourceColor >> 8) & 0xFF) & 0xFF;
                        int blue = 255 - (sourceColor & 0xFF) & 0xFF;
                        sourceColor = red << 16 | green << 8 | blue;
                    }

                    // Blending happens only for positive blendAlpha; 0 copies the source unblended
                    // rather than leaving it invisible.
                    if (blendAlpha > 0) {
                        int destColor = frontPixels[startPixelIdx + i];
                        sourceColor = (((sourceColor >> 16) & 0xFF) * alphaMultiplier + ((destColor >> 16) & 0xFF) * invAlpha) >> 8 << 16 |
                                     (((sourceColor >> 8) & 0xFF) * alphaMultiplier + ((destColor >> 8) & 0xFF) * invAlpha) >> 8 << 8 |
                                     ((sourceColor & 0xFF) * alphaMultiplier + (destColor & 0xFF) * invAlpha) >> 8;
                    }
                    // The written pixel is forced fully opaque.
                    frontPixels[startPixelIdx + i] = 0xFF000000 | sourceColor;
                }

                startPixelIdx += screenWidth;
                // When scaling up, a source row advances only when j * 100 / scaleY changes;
                // scaleY 200 advances on every second destination row.
                if (scaleY >= fullScale) {
                    if (j * fullScale / scaleY != (j + 1) * fullScale / scaleY) {
                        pixelOffset += 240;
                    }
                }
                else {
                    // When scaling down, each destination row skips 100 / scaleY source rows:
                    // scaleY 40 skips 2 and adds 20 to rowError, and once rowError passes 240 one
                    // extra row is skipped.
                    pixelOffset += 240 * (fullScale / scaleY);
                    rowError += fullScale % scaleY;
                    if (rowError > 240.0) {
                        pixelOffset += 240;
                        rowError = 0.0;
                    }
                }
            }
            try {
                // The processed pixel copy is drawn to screen; frontImage itself is not changed by
                // getRGB.
                Image img = Image.createRGBImage(frontPixels, screenWidth, screenHeight, true);
                screen.drawImage(img, 0, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Load PNG image from JAR resources
    private static Image loadPngImage(String filename) {
        // Returns null when the PNG is missing or cannot be decoded, after printing the exception.
        Image image = null;
        try {
            image = Image.createImage("/res/" + filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    // Get image width
    public static int imageWidth(Image img) {
        return img.getWidth();
    }

    // Draw solid rectangle
    public static void fillRectColor(int x, int y, int width, int height, int color) {
        // color is RGB565, with 5 bits red, 6 green and 5 blue, each shifted up to 8 bits: 0xF800
        // gives red 248, green 0, blue 0.
        int r = ((color >> 11) & 0x1F) << 3;
        int g = ((color >> 5) & 0x3F) << 2;
        int b = (color & 0x1F) << 3;
        screen.setColor(r, g, b);
        screen.fillRect(x, y, width, height);
    }

    // Draw alpha-blended rectangle
    public static void fillRectAlpha(int x, int y, int width, int height, int color, int alpha) {
        // The same RGB565 expansion, packed directly as 0xRRGGBB.
        int rgb = ((color >> 11) & 0x1F) << 19 |
                 ((color >> 5) & 0x3F) << 10 |
                 (color & 0x1F) << 3;
        // An alpha of 0 draws fully opaque through fillRectColor.
        if (alpha == 0) {
            fillRectColor(x, y, width, height, color);
        } else {
            try {
                // width * height must be positive, since createRGBImage rejects a zero size; that
                // exception is printed.
                int[] pixels = new int[width * height];
                // alpha moves toward transparency in steps of 8: alpha 1 gives 248, 16 gives 128
                // and 32 gives 0, which is fully transparent. The & 0xFF below wraps larger
                // values, so 33 gives 248 again.
                int a = 0x100 - (alpha << 3);
                for (int p = 0; p < pixels.length; p++) {
                    pixels[p] = (a & 0xFF) << 24 | rgb;
                }
                Image img = Image.createRGBImage(pixels, width, height, true);
                drawImageTopLeft(img, x, y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Draw a translucent black bar starting at the left edge
    public static void fillAlphaBar(int x, int y, int width, int height, int alpha) {
        // Color 0 expands to black.
        fillRectAlpha(0, y, width, height, 0, alpha);
    }

    // Apply screen fade effect
    public static void fadeScreen(int alphaAdjust) {
        // Covers the screen in RGB565 white (248, 252, 248) at level 32 - alphaAdjust. alphaAdjust
        // 0 gives level 32, which is transparent; 31 gives level 1, which is nearly opaque; 32
        // gives level 0, which takes the opaque fillRectColor path.
        fillRectAlpha(0, 0, screenWidth, screenHeight, 65535, 32 - alphaAdjust);
    }

    // Draw image at position
    public static void drawImageAt(Image img, int x, int y) {
       drawImageTopLeft(img, x, y);
    }

    // Draw a fixed 94x21 image strip at (138, 152)
    public static void drawImagePart(Image img, int x, int y, int srcX, int srcY, int width, int height) {
            // srcY picks which 21-row band of img is shown, and drawRegionClipped trims that band
            // at the image's bottom edge.
            drawRegionClipped(img, 0, srcY, 94, 21, 0, 138, 152, 20); // Top-left anchor
    }

    // Draw image with top-left anchor
    public static void drawImageTopLeft(Image img, int x, int y) {
        // Anchor 20 is Graphics.TOP | Graphics.LEFT.
        screen.drawImage(img, x, y, 20);
    }

    // Draw image with alpha level
    public static void drawImageWithAlpha(Image img, int x, int y, int alpha) {
        // Alpha follows drawTintedRegion's steps of 8, so 32 or more draws the image directly,
        // without the pixel pass.
        drawTintedRegion(x, y, img, 0, 0, img.getWidth(), img.getHeight(), 0, 0, alpha, 0);
    }

    // Draw clipped image region
    public static void drawImageRegion(int destX, int destY, Image img, int srcX, int srcY, int width, int height) {
        drawRegionClipped(img, srcX, srcY, width, height, 0, destX, destY, 20);
    }

    // Draw a 120x200 image region at (60, 30) with alpha level
    public static void drawImageAtCenter(int x, int y, Image img, int srcX, int scaleX, int scaleY, int width, int alpha) {
        // Shows source columns srcX to srcX + 119 and rows 0 to 199. Below alpha 32 the unclipped
        // getRGB path needs img to cover that whole region.
        drawTintedRegion(60, 30, img, srcX, 0, 120, 200, 0, 0, alpha, 0);
    }

    // Draw full image with flip, rotation, alpha and color mode
    public static void drawImageFull(int destX, int destY, Image img, int flipMode, int rotation, int alpha, int colorMode) {
        drawTintedRegion(destX, destY, img, 0, 0, img.getWidth(), img.getHeight(), flipMode, rotation, alpha, colorMode);
    }

    // Draw full image with color mode
    public static void drawImageOrigin(int destX, int destY, Image img, int srcX, int srcY, int width, int colorMode) {
        // Passes alpha 0, which drawTintedRegionY0 treats as opaque but not as the direct case, so
        // every call takes the pixel pass even for colorMode 0.
        drawTintedRegionY0(destX, destY, img, 0, 0, img.getWidth(), img.getHeight(), 0, 0, 0, colorMode);
    }

    // Draw transformed image with color filter
    public static void drawTintedRegion(int destX, int destY, Image img, int srcX, int srcY, int width, int height,
                                  int flipMode, int rotation, int alpha, int colorMode) {
        int transformCode;
        // Combines flipMode (0..3) and the rotation value (0, 256, 512 or 768) into one of the
        // eight transform codes 0..7 accepted by drawRegion. Any other rotation value acts like 0.
        if (flipMode == 1) {
            if (rotation == 256)
                transformCode = Sprite.TRANS_MIRROR_ROT90;
            else if (rotation == 512)
                transformCode = Sprite.TRANS_MIRROR_ROT180;
            else if (rotation == 768)
                transformCode = Sprite.TRANS_MIRROR_ROT270;
            else
                transformCode = Sprite.TRANS_MIRROR;
        } else if (flipMode == 2) {
            if (rotation == 256)
                transformCode = Sprite.TRANS_MIRROR_ROT270;
            else if (rotation == 512)
                transformCode = Sprite.TRANS_MIRROR;
            else if (rotation == 768)
                transformCode = Sprite.TRANS_MIRROR_ROT90;
            else
                transformCode = Sprite.TRANS_MIRROR_ROT180;
        } else if (flipMode == 3) {
            if (rotation == 256)
                transformCode = Sprite.TRANS_ROT270;
            else if (rotation == 512)
                transformCode = Sprite.TRANS_NONE;
            else if (rotation == 768)
                transformCode = Sprite.TRANS_ROT90;
            else
                transformCode = Sprite.TRANS_ROT180;
        } else if (rotation == 256)
            transformCode = Sprite.TRANS_ROT90;
        else if (rotation == 512)
            transformCode = Sprite.TRANS_ROT180;
        else if (rotation == 768)
            transformCode = Sprite.TRANS_ROT270;
        else
            transformCode = Sprite.TRANS_NONE;

        // The alpha parameter is the opacity level in steps of 8, e.g. 16 gives 128. Values of
        // 32 or more clamp to 255, and with colorMode 0 that takes the direct path.
        int alphaValue = alpha << 3;
        if (alphaValue >= 256) {
            alphaValue = 255;
        }

        // The direct path clips the region. The pixel path below reads with getRGB, which throws
        // IllegalArgumentException when the region leaves the image.
        if (alphaValue == 255 && colorMode == 0) {
            drawRegionClipped(img, srcX, srcY, width, height, transformCode, destX, destY, 20); // Top-left anchor
        }
        else {
            int[] pixels = new int[width * height];
            img.getRGB(pixels, 0, width, srcX, srcY, width, height);

            for (int i = 0; i < pixels.length; i++) {
                // Pixels whose RGB matches one of the three magenta keys, or whose whole ARGB
                // value is 0, become transparent; every other pixel keeps its RGB, but its
                // original alpha is replaced.
                if ((pixels[i] & 0xFFFFFF) != 0xFF00FF & (pixels[i] & 0xFFFFFF) != 0xFC00FC & (pixels[i] & 0xFFFFFF) != 0xF800F8 &&
                    pixels[i] != 0) {
                    int r = pixels[i] >> 16 & 0xFF;
                    int g = pixels[i] >> 8 & 0xFF;
                    int b = pixels[i] & 0xFF;

                    // colorMode 9 averages the channels, so 90, 120, 150 becomes gray 120; any
                    // other nonzero mode only forces this pixel pass.
                    if (colorMode == 9) {
                        int gray = (r + g + b) / 3;
                        r = gray;
                        g = gray;
                        b = gray;
                    }

                    // An alphaValue of 0 makes the pixel opaque, not invisible, so alpha 0
                    // draws at full strength.
                    if (alphaValue > 0) {
                        pixels[i] = (alphaValue & 0xFF) << 24 | (r << 16 | g << 8 | b);
                    }
                    else {
                       pixels[i] = 0xFF000000 | r << 16 | g << 8 | b;
                    }
                }
                else {
                    pixels[i] = 0;
                }
            }
            try {
               // The transform is applied at draw time, so width and height here are the source
               // size before rotation.
               Image transformed = Image.createRGBImage(pixels, width, height, true);
               screen.drawRegion(transformed, 0, 0, width, height, transformCode, destX, destY, 20); // Draw tinted part
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Draw partial image with transform and color filter, reading from source row 0
    public static void drawTintedRegionY0(int destX, int destY, Image img, int srcX, int srcY, int width, int height,
                                     int flipMode, int rotation, int alpha, int colorMode) {
        // Same flip and rotation table as drawTintedRegion.
        int transformCode;
        if (flipMode == 1) {
            if (rotation == 256)
                transformCode = Sprite.TRANS_MIRROR_ROT90;
            else if (rotation == 512)
                transformCode = Sprite.TRANS_MIRROR_ROT180;
            else if (rotation == 768)
                transformCode = Sprite.TRANS_MIRROR_ROT270;
            else
                transformCode = Sprite.TRANS_MIRROR;
        } else if (flipMode == 2) {
            if (rotation == 256)
                transformCode = Sprite.TRANS_MIRROR_ROT270;
            else if (rotation == 512)
                transformCode = Sprite.TRANS_MIRROR;
            else if (rotation == 768)
                transformCode = Sprite.TRANS_MIRROR_ROT90;
            else
                transformCode = Sprite.TRANS_MIRROR_ROT180;
        } else if (flipMode == 3) {
            if (rotation == 256)
                transformCode = Sprite.TRANS_ROT270;
            else if (rotation == 512)
                transformCode = Sprite.TRANS_NONE;
            else if (rotation == 768)
                transformCode = Sprite.TRANS_ROT90;
            else
                transformCode = Sprite.TRANS_ROT180;
        } else if (rotation == 256)
            transformCode = Sprite.TRANS_ROT90;
        else if (rotation == 512)
            transformCode = Sprite.TRANS_ROT180;
        else if (rotation == 768)
            transformCode = Sprite.TRANS_ROT270;
        else
            transformCode = Sprite.TRANS_NONE;

        int alphaValue = alpha << 3;
        if (alphaValue >= 256) {
            alphaValue = 255;
        }

        if (alphaValue == 255 && colorMode == 0) {
            // srcY is replaced by 0, so the region always starts at the image's top row.
            drawRegionClipped(img, srcX, 0, width, height, transformCode, destX, destY, 20); // Top-left anchor
        }
        else {
            int[] pixels = new int[width * height];
            img.getRGB(pixels, 0, width, srcX, 0, width, height);

            for (int i = 0; i < pixels.length; i++) {
                // Unlike drawTintedRegion, opaque white (-1) also turns transparent, besides the
                // three magenta keys and 0.
                if (pixels[i] != -1 && (pixels[i] & 0xFFFFFF) != 0xFF00FF & (pixels[i] & 0xFFFFFF) != 0xFC00FC & (pixels[i] & 0xFFFFFF) != 0xF800F8 &&
                    pixels[i] != 0) {
                    int r = pixels[i] >> 16 & 0xFF;
                    int g = pixels[i] >> 8 & 0xFF;
                    int b = pixels[i] & 0xFF;

                    if (colorMode == 9) {
                        int gray = (r + g + b) / 3;
                        r = gray;
                        g = gray;
                        b = gray;
                    }

                    if (alphaValue > 0) {
                        pixels[i] = (alphaValue & 0xFF) << 24 | (r << 16 | g << 8 | b);
                    }
                    else {
                       pixels[i] = 0xFF000000 | r << 16 | g << 8 | b;
                    }
                }
                else {
                    pixels[i] = 0;
                }
            }
            try {
               Image transformed = Image.createRGBImage(pixels, width, height, true);
               screen.drawRegion(transformed, 0, 0, width, height, transformCode, destX, destY, 20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Draw image region directly
    public static void drawImageRegionSimple(int x, int y, Image img, int width, int height, int param1, int param2) {
        try {
            // Draws from the image's top-left corner with no transform. If width or height exceeds
            // the image, drawRegion throws IllegalArgumentException, which is caught and printed.
            screen.drawRegion(img, 0, 0, width, height, 0, x, y, 20); // Top-left anchor
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
