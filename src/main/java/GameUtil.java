/*
 * Static helpers shared by the game canvas: reading files under /res/, little-endian byte packing,
 * a time-mixed random number, text drawing, image loading into arrays, and per-pixel image
 * effects. The drawing helpers paint through the static graphics field, and the image-set loaders
 * take their target and flag arrays from the static canvas, so both fields must be assigned before
 * those methods run. Image paths drop a four-character extension from a resource name and add an
 * index, so "items.res" with index 3 becomes img_240/items/3.png. The pixel effects read an image
 * into an int array, turn magenta key colors transparent, recolor or blend, and redraw through
 * Image.createRGBImage. drawScrollingText also moves the shared text progress held in charIndex
 * and stage.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class GameUtil
{

    /**
     * Read by loadImageSet and loadMaskedImages for their target arrays and flag arrays, so it
     * must be set before either runs.
     */
    public static GameCanvas canvas = null;
    /**
     * Target of the drawing helpers here; it must be set before any of them is called.
     */
    public static Graphics graphics = null;
    /**
     * Sets the size of the pixel buffers in drawZoomedImage and of the full-screen fill in
     * fillScreenFade.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int sceneFlag;
    /**
     * drawZoomedImage reads screenImage and backgroundImage as screenWidth by screenHeight grids,
     * so each must be at least that large.
     */
    public static Image screenImage;
    public static Image backgroundImage;
    public static Graphics bufferGraphics;
    /**
     * Progress for drawScrollingText: charIndex counts calls up to the text length, and stage then
     * moves on, up to stageCount minus one.
     */
    public static int charIndex;
    public static int stage;
    public static int stageCount;
    public static int mode;
    /**
     * Sixteen slots, the count that fillStringArray fills.
     */
    public static String textLines[] = new String[ 16 ];
    public static int textCount ;
    /**
     * State for randomInt, changed on every call.
     */
    private static int seed = 305419896;
    /**
     * Holds the Class found by readResource on its first call, so later calls skip the lookup.
     */
    private static Class systemClass;

    static
    {
        byte charWidths[] = {
            4, 5, 3, 7, 6, 8, 7, 3, 4, 4, 
            5, 5, 3, 5, 3, 5, 6, 6, 6, 6, 
            6, 6, 6, 6, 6, 6, 3, 3, 7, 6, 
            7, 6, 8, 8, 7, 8, 8, 7, 7, 8, 
            8, 3, 5, 7, 6, 8, 8, 8, 8, 8, 
            8, 8, 7, 8, 8, 8, 8, 8, 8, 4, 
            8, 4, 5, 6, 3, 7, 7, 7, 7, 7, 
            4, 7, 7, 3, 3, 6, 3, 8, 7, 7, 
            7, 7, 4, 7, 4, 7, 7, 8, 6, 7, 
            6, 4, 3, 4, 8, 6, 4, 4, 4, 6, 
            6, 8, 8, 4, 5, 5, 6, 6, 4, 6, 
            4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 
            6, 6, 4, 4, 8, 6, 8, 6, 8, 8, 
            8, 8, 8, 8, 7, 8, 8, 3, 6, 8, 
            7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 
            8, 8, 8, 8, 8, 6, 8, 6, 6, 6, 
            4, 7, 7, 7, 7, 7, 3, 7, 7, 3, 
            3, 6, 3, 8, 7, 7, 7, 7, 5, 7, 
            3, 7, 6, 8, 7, 7, 7, 6, 6, 6, 
            8, 6
        };
        short rgb565Colors[] = new short[9];
        rgb565Colors[1] = -2048;
        rgb565Colors[2] = 2016;
        rgb565Colors[3] = 31;
        rgb565Colors[4] = -313;
        rgb565Colors[5] = -1056;
        rgb565Colors[6] = 2047;
        rgb565Colors[7] = -1;
        rgb565Colors[8] = -31728;
    }

    /**
     * Returns null if the resource is missing or reading fails, since data is set only once the
     * whole stream was read.
     */
    public static byte[] readResource(String s)
    {
        byte data[] = null;
        InputStream inputstream = null;
        try
        {
            Class class1 = systemClass;
            if (class1 == null)
            {
                try
                {
                    class1 = Class.forName("java.lang.System");
                }
                catch (ClassNotFoundException classnotfoundexception)
                {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
                systemClass = class1;
            }
            // The path is "/res/" plus s, so "data.bin" becomes "/res/data.bin"; a missing
            // resource gives a null stream, and reading it throws NullPointerException, which the
            // catch below handles.
            inputstream = class1.getClass().getResourceAsStream((new StringBuffer()).append("/res/").append(s)
                                     .toString());
            // The stream is read to its end, since available() may report less than it holds and
            // one read may return fewer bytes than asked for.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            for (int n; (n = inputstream.read(buffer, 0, buffer.length)) > 0;)
                out.write(buffer, 0, n);
            data = out.toByteArray();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            // Runs after success and after failure; a null stream is not closed.
            try
            {
                if (inputstream != null)
                    inputstream.close();
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Writes value into entries 0 to count minus 1; a count larger than the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void fillIntArray(int values[], int value, int count)
    {
        for (int k = 0; k < count; k++)
            values[k] = value;

    }

    /**
     * value is narrowed to short, so 70000 is stored as 4464.
     */
    public static void fillShortArray(short values[], int value, int count)
    {
        for (int k = 0; k < count; k++)
            values[k] = (short)value;

    }

    /**
     * Writes zero into entries 0 to count minus 1.
     */
    private static void clearByteArray(byte values[], int value, int count)
    {
        for (int k = 0; k < count; k++)
            values[k] = 0;

    }

    /**
     * Writes s into entries 0 to 15, so values needs at least 16 slots, as textLines has.
     */
    public static void fillStringArray(String values[], String s, int count)
    {
        for (int j = 0; j < 16; j++)
            values[j] = s;

    }

    /**
     * Little-endian, with the byte at offset lowest: bytes {1, 2, 0, 0} give 1 + 2 * 256 = 513.
     * Masking with 0xff stops negative bytes from spreading sign bits.
     */
    public static int readInt(byte data[], int offset)
    {
        return ((data[offset + 3] & 0xff) << 24) | ((data[offset + 2] & 0xff) << 16) | ((data[offset + 1] & 0xff) << 8) | data[offset] & 0xff;
    }

    /**
     * Little-endian 16 bits, with the high byte setting the sign: {0xFF, 0x7F} gives 32767 and
     * {0x00, 0x80} gives -32768.
     */
    public static short readShort(byte data[], int offset)
    {
        return (short)((data[offset + 1] & 0xff) << 8 | data[offset] & 0xff);
    }

    /**
     * Inverse of readShort: the low byte goes at offset and the high byte after it.
     */
    public static void writeShort(byte data[], int offset, short value)
    {
        data[offset + 1] = (byte)(value >> 8 & 0xff);
        data[offset] = (byte)value;
    }

    /**
     * Inverse of readInt; each cast to byte keeps only the low eight bits of its shift.
     */
    public static void writeInt(byte data[], int offset, int value)
    {
        data[offset + 3] = (byte)(value >> 24);
        data[offset + 2] = (byte)(value >> 16 & 0xff);
        data[offset + 1] = (byte)(value >> 8 & 0xff);
        data[offset] = (byte)value;
    }

    /**
     * Multiplies the seed and adds the current time in milliseconds, then negates a negative seed
     * before taking the remainder. A bound of zero throws ArithmeticException. A seed of 17 with
     * bound 6 gives 5.
     */
    public static int randomInt(int bound)
    {
        if ((seed = seed * 63641 + (int)System.currentTimeMillis()) < 0)
            seed = -seed;
        return seed % bound;
    }

    public static void loadImages(String s, Image images[])
    {
        // Drops the four-character extension, so "hero.res" becomes "hero" and the folder is
        // img_240/hero.
        String name = s.substring(0, s.length() - 4);
        String path;
        // reference comparison: the built path is a new String
        if ((path = (new StringBuffer()).append("img_240/").append(name).toString()) == "img_240/mini_push")
        {
            for (int j = 0; j < images.length; j++)
                if (path == "mini_push")
                {
                    if (j >= 15)
                        if (j % 2 == 0)
                            images[j] = loadImageFile((new StringBuffer()).append(path).append("/22.png").toString());
                        else
                            images[j] = loadImageFile((new StringBuffer()).append(path).append("/21.png").toString());
                }
                else
                    images[j] = loadImageFile((new StringBuffer()).append(path).append("/").append(j).append(".png").toString());

            return;
        }
        // Slot i gets <folder>/i.png; a file that fails to load leaves that slot null.
        for (int i = 0; i < images.length; i++)
            images[i] = loadImageFile((new StringBuffer()).append(path).append("/").append(i).append(".png").toString());
    }

    /**
     * Uses the same path scheme as loadImages for one index: "hero.res" with 2 loads
     * img_240/hero/2.png, and the result is null if loading fails.
     */
    public static Image loadImage(String s, int index)
    {
        s = s.substring(0, s.length() - 4);
        String path = (new StringBuffer()).append("img_240/").append(s).toString();
        return loadImageFile((new StringBuffer()).append(path).append("/").append(index).append(".png").toString());
    }

    public static void loadImageSet(String s)
    {
        // Only "character.res" and "mapres" choose a target array; any other name leaves images
        // null, and the loop below then throws NullPointerException.
        Image images[] = null;
        if (s.compareTo("character.res") == 0)
        {
            s = "img_240/character/";
            images = canvas.bgImages;
        } else
        if (s.compareTo("mapres") == 0)
        {
            s = "img_240/mapres/";
            images = canvas.mapImages;
        }
        // Loads only slots whose itemFlags entry is 1, so itemFlags must be at least as long as
        // the target array.
        for (int i = 0; i < images.length; i++)
            if (canvas.itemFlags[i] == 1)
            {
                // Some flags load a neighbouring file into that neighbour's slot: 12 to 11, 10 to
                // 9, 6 to 7, 5 to 3 and 16 to 15, so flag 5 fills slot 3 from 3.png.
                int j = i;
                if (i == 12)
                    j = 11;
                if (i == 10)
                    j = 9;
                if (i == 6)
                    j = 7;
                if (i == 5)
                    j = 3;
                if (i == 16)
                    j = 15;
                // Flag 37 empties slot 37 and loads nothing.
                if (i == 37)
                    images[j] = null;
                else
                    images[j] = loadImageFile((new StringBuffer()).append(s).append(j).append(".png").toString());
            }

        // Only the first 100 flags are cleared, so itemFlags needs at least 100 entries.
        clearByteArray(canvas.itemFlags, 0, 100);
    }

    public static void setColor(int red, int green, int blue)
    {
        graphics.setColor(red, green, blue);
    }

    // width of one full-width glyph times the character count
    public static int stringWidth2(String s)
    {
        return s.length() * graphics.getFont().stringWidth("\u56fd");
    }

    public static int stringLength(String s)
    {
        return s.length();
    }

    public static void drawText(String s, int x, int y, int anchor)
    {
        // Maps short codes to MIDP anchors: 1 to TOP|LEFT (20), 2 to TOP|HCENTER (17) and 4 to
        // TOP|RIGHT (24). Any other value goes to drawString unchanged as an anchor.
        if (anchor == 1)
            anchor = 20;
        else
        if (anchor == 2)
            anchor = 17;
        else
        if (anchor == 4)
            anchor = 24;
        graphics.drawString(s, x, y, anchor);
    }

    public static void loadMaskedImages(String s, Image images[], byte flags[])
    {
        s = s.substring(0, s.length() - 4);
        String path;
        // For the items folder, image 18 is loaded into both canvas.itemIcons and
        // canvas.itemImages whatever the flags hold, as two separate loads.
        if ((path = (new StringBuffer()).append("img_240/").append(s).toString()).equals("img_240/items"))
        {
            canvas.itemIcons[18] = loadImageFile((new StringBuffer()).append(path).append("/").append(18).append(".png").toString());
            canvas.itemImages[18] = loadImageFile((new StringBuffer()).append(path).append("/").append(18).append(".png").toString());
        }
        // Then each slot flagged 1 is loaded from <folder>/i.png.
        for (int i = 0; i < images.length; i++)
            if (flags[i] == 1)
                images[i] = loadImageFile((new StringBuffer()).append(path).append("/").append(i).append(".png").toString());

        // Clears 108 flags, so flags needs at least 108 entries.
        clearByteArray(flags, 0, 108);
    }

    /**
     * Sets every slot to null, so an image can be garbage collected once nothing else refers to
     * it.
     */
    public static void releaseImages(Image images[])
    {
        int count = images.length;
        for (int j = 0; j < count; j++)
            if (images[j] != null)
                images[j] = null;

    }

    public static void getClockTime(int hours[], int minutes[], int seconds[])
    {
        // HOUR is the 12-hour clock field, so hours range 0 to 11. Each value goes out through
        // a one-element array.
        TimeZone timezone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(timezone);
        String hour = String.valueOf(calendar.get(Calendar.HOUR));
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        String second = String.valueOf(calendar.get(Calendar.SECOND));
        hours[0] = Integer.parseInt(hour);
        minutes[0] = Integer.parseInt(minute);
        seconds[0] = Integer.parseInt(second);
    }

    public static void drawTriangle(int xs[], int ys[], int i, int j, int k, int l)
    {
        // The fill color is black.
        graphics.setColor(0, 0, 0);
        // The loop body runs once. Drawing is skipped when the second vertex lies outside x -70 to
        // 300 or y -20 to 399; the first and third vertices are not tested.
        for (int pass = 1; pass < 2; pass++)
        {
            if (xs[1] < -70 || xs[1] > 300 || ys[1] < -20 || ys[1] >= 400)
                return;
            graphics.fillTriangle(xs[0], ys[0], xs[1], ys[1], xs[2], ys[2]);
        }
    }

    /**
     * drawRegion throws IllegalArgumentException when the source region leaves the image, so the
     * region is trimmed first and nothing is drawn if it ends up empty.
     */
    private static void drawClippedRegion(Image image, int srcX, int srcY, int width, int height, int transform,
                                       int x, int y, int anchor)
    {
        // A negative origin shortens the size by the overhang: srcX -5 with width 20 becomes srcX
        // 0 with width 15.
        if (srcX < 0)
        {
            width += srcX;
            srcX = 0;
        }
        if (srcY < 0)
        {
            height += srcY;
            srcY = 0;
        }
        if (width > 0 && height > 0)
        {
            // Trims the far edge: on a 32-wide image, srcX 10 with width 30 becomes width 22.
            if (srcX + width > image.getWidth())
                width -= srcX + width - image.getWidth();
            if (srcY + height > image.getHeight())
                height -= srcY + height - image.getHeight();
            // Anchor 20 is TOP|LEFT.
            graphics.drawRegion(image, srcX, srcY, width, height, transform, x, y, 20);
        } else
        {
            return;
        }
    }

    public static void drawScrollingText(String s, int x, int y, int align)
    {
        if (s == null)
            return;
        int length;
        if ((length = s.length()) <= 0)
            return;
        // align 1 keeps x as the left edge, 2 centres the text and any other value right-aligns
        // it, using the full-width estimate from stringWidth2. Width 60 with align 2 moves x from
        // 120 to 90.
        if (align != 1)
        {
            int width = stringWidth2(s);
            if (align == 2)
                x -= width >> 1;
            else
                x -= width;
        }
        // The whole string is drawn on every call; charIndex only counts calls.
        graphics.drawString(s, x, y, 20);
        // Progress moves only while GameCanvas.overlayId and GameCanvas.dialogId are both 0.
        if (GameCanvas.overlayId == 0 && GameCanvas.dialogId == 0 && ++charIndex >= length)
        {
            charIndex = length;
            // At the end of a text, stage steps forward and charIndex restarts. On stages 1, 3, 5
            // and 7 and on the last stage, charIndex stays at the length instead.
            if (stage < stageCount - 1 && stage != 1 && stage != 3 && stage != 5 && stage != 7)
            {
                charIndex = 0;
                stage++;
            }
        }
    }

    // scales the background around (120, 130) over a copy of the screen, optionally inverted and blended
    public static void drawZoomedImage(int x, int y, int w, int h, int dx, int dy, int zoomX, int zoomY,
                                     int invert, int alpha)
    {
        // Each call allocates two full-screen int buffers of screenWidth times screenHeight.
        int screenPixels[] = new int[screenWidth * screenHeight];
        int backPixels[] = new int[screenWidth * screenHeight];
        int skipX = 0;
        int skipY = 0;
        double rowError = 0.0D;
        int inverseAlpha = 255 - alpha;
        // At zoom 100 or 120, screenImage is first drawn through bufferGraphics, before any pixels
        // are read.
        if (zoomX == 120 || zoomX == 100)
            bufferGraphics.drawImage(screenImage, 0, 0, 0);
        backgroundImage.getRGB(backPixels, 0, screenWidth, 0, 0, screenWidth, screenHeight);
        screenImage.getRGB(screenPixels, 0, screenWidth, 0, 0, screenWidth, screenHeight);
        // The zoomed size is zoomX percent of 240 and zoomY percent of 200, so zoomX 150 gives 360
        // wide with a half-width of 180.
        int scaledWidth = (zoomX * 240) / 100;
        int scaledHeight = (zoomY * 200) / 100;
        int halfWidth = scaledWidth / 2;
        int halfHeight = scaledHeight / 2;
        // When the left edge would fall at or before x 0, skipX is the overhang and the half-width
        // shrinks by it. Half 180 gives skipX 60 and half 120, so the copy starts at x 0.
        if (120 - halfWidth <= 0)
        {
            skipX = -(120 - halfWidth);
            halfWidth -= skipX;
            if (halfWidth < 0)
                halfWidth = 0;
        }
        if (130 - halfHeight <= 0)
        {
            skipY = -(130 - halfHeight);
            halfHeight -= skipY;
            if (halfHeight < 0)
                halfHeight = 0;
        }
        // dest is the index in screenPixels of the copy's top-left corner.
        int dest = (130 - halfHeight) * screenWidth + 120 - halfWidth;
        // spanX and spanY are cut back when the copy reaches the right or bottom edge; cols and
        // rows are the pixels actually written.
        int spanX = halfWidth + 120 >= screenWidth ? screenWidth - 120 + halfWidth : scaledWidth;
        int spanY = halfHeight + 130 >= screenHeight ? screenHeight - 130 + halfHeight : scaledHeight;
        int cols = 120 - halfWidth < 0 ? spanX + (120 - halfWidth) : spanX;
        int rows = 130 - halfHeight < 0 ? spanY + (130 - halfHeight) : spanY;
        if (cols <= 0 || rows <= 0)
            return;
        int src = 0;
        // The source start skips 30 rows of the 240-wide background, plus the overhang converted
        // back to source pixels: skipX 60 at zoom 150 skips 40 columns.
        src += (30 + (skipY * 100) / zoomY) * 240 + 120 - 120 + (skipX * 100) / zoomX;
        int row = 0;
        do
        {
            if (row >= rows)
                break;
            // Each column samples the nearest source pixel at col * 100 / zoomX, so at zoom 150
            // column 3 reads source column 2.
            for (int col = 0; col < cols; col++)
                if ((backPixels[src + (col * 100) / zoomX] & 0xffffff) != 0xff00ff)
                {
                    int color = backPixels[src + (col * 100) / zoomX];
                    // Inversion flips each channel, so 0x102030 becomes 0xEFDFCF.
                    if (invert == 1)
                        color = ((255 - (color >> 16 & 0xff) & 0xff) << 16) | ((255 - (color >> 8 & 0xff) & 0xff) << 8) | (255 - (color & 0xff) & 0xff);
                    // Each channel blends as (source * alpha + screen * (255 - alpha)) >> 8, so
                    // 200 over 100 at alpha 128 gives 149.
                    if (alpha > 0)
                    {
                        int under = screenPixels[dest + col];
                        color = ((color >> 16 & 0xff) * alpha + (under >> 16 & 0xff) * inverseAlpha >> 8 << 16) | ((color >> 8 & 0xff) * alpha + (under >> 8 & 0xff) * inverseAlpha >> 8 << 8) | ((color & 0xff) * alpha + (under & 0xff) * inverseAlpha >> 8);
                    }
                    // Every written pixel is opaque.
                    screenPixels[dest + col] = 0xff000000 | color;
                }

            dest += screenWidth;
            // When zooming in, a source row repeats until row * 100 / zoomY changes, so at zoom
            // 200 each source row fills two screen rows.
            if (zoomY >= 100)
            {
                if ((row * 100) / zoomY != ((row + 1) * 100) / zoomY)
                    src += 240;
            } else
            {
                // When zooming out, 100 / zoomY source rows are skipped per screen row, and the
                // remainder 100 % zoomY adds up until one more row is skipped once it passes 240.
                // Zoom 50 skips two rows each time.
                src += 240 * (100 / zoomY);
                rowError += 100 % zoomY;
                if (rowError > 240D)
                {
                    src += 240;
                    rowError = 0.0D;
                }
            }
            row++;
        } while (true);
        try
        {
            // The finished buffer is drawn at (0, 0) as a new image that keeps its alpha.
            Image image = Image.createRGBImage(screenPixels, screenWidth, screenHeight, true);
            graphics.drawImage(image, 0, 0, 0);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Paths are looked up under /res/. On failure the result is null, unless s is exactly
     * "mapres", in which case img_240/character/45.png is tried instead.
     */
    private static Image loadImageFile(String s)
    {
        Image image = null;
        try
        {
            image = Image.createImage((new StringBuffer()).append("/res/").append(s).toString());
        }
        catch (Exception exception)
        {
            if (s.compareTo("mapres") == 0)
                try
                {
                    image = Image.createImage("img_240/character/45.png");
                }
                catch (Exception exception1)
                {
                    exception1.printStackTrace();
                }
        }
        return image;

    }

    public static int getImageWidth(Image image)
    {
        return image.getWidth();
    }

    // color is RGB565
    public static void fillRectColor(int x, int y, int width, int height, int color)
    {
        // Each field is widened to eight bits by shifting, so 0xF800 gives red 248, green 0 and
        // blue 0.
        graphics.setColor((color >> 11 & 0x1f) << 3, (color >> 5 & 0x3f) << 2, (color & 0x1f) << 3);
        graphics.fillRect(x, y, width, height);
    }

    public static void fillRectAlpha(int x, int y, int width, int height, int color, int transparency)
    {
        // Packs the same RGB565 widening into 0xRRGGBB, so 0xFFFF becomes 0xF8FCF8.
        int rgb = (color >> 11 & 0x1f) << 19 | (color >> 5 & 0x3f) << 10 | (color & 0x1f) << 3;
        // Transparency 0 is drawn opaque through fillRectColor, because an alpha of 256 would wrap
        // to 0 in one byte.
        if (transparency == 0)
        {
            fillRectColor(x, y, width, height, color);
            return;
        } else
        {
            try
            {
                int pixels[] = new int[width * height];
                // Alpha drops by 8 per unit of transparency: 16 gives 128, and 32 gives 0, which
                // shows nothing.
                int alpha = 256 - (transparency << 3);
                for (int p = 0; p < pixels.length; p++)
                    pixels[p] = ((alpha & 0xff) << 24) | rgb;

                drawImageIfPresent(Image.createRGBImage(pixels, width, height, true), x, y);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            return;
        }
    }

    public static void fillRectAlphaBlack(int x, int y, int width, int height, int transparency)
    {
        // Color 0 is black, and the rectangle starts at x 0.
        fillRectAlpha(0, y, width, height, 0, transparency);
    }

    public static void fillScreenFade(int level)
    {
        // 65535 is white in RGB565. Level 0 gives transparency 32 and alpha 0, which shows
        // nothing; level 16 gives alpha 128; level 32 gives transparency 0, an opaque fill.
        fillRectAlpha(0, 0, screenWidth, screenHeight, 65535, 32 - level);
    }

    public static void drawImageAt(Image image, int x, int y)
    {
        drawImageIfPresent(image, x, y);
    }

    /**
     * A null image is skipped; anchor 20 is TOP|LEFT.
     */
    public static void drawImageIfPresent(Image image, int x, int y)
    {
        if (image == null)
            return;
        else
            graphics.drawImage(image, x, y, 20);
    }

    public static void drawImageTopLeft(Image image, int i, int j, int k)
    {
        // Draws the whole image at (0, 98) with alpha 17, which drawImageRecolored turns into
        // alpha level 136.
        drawImageRecolored(0, 98, image, 0, 0, image.getWidth(), image.getHeight(), 0, 0, 17, 0);
    }

    /**
     * Draws with no transform; drawClippedRegion trims the source region to the image.
     */
    public static void drawImagePart(int x, int y, Image image, int srcX, int srcY, int width, int height)
    {
        drawClippedRegion(image, srcX, srcY, width, height, 0, x, y, 20);
    }

    /**
     * Uses the whole image as the source region.
     */
    public static void drawImageTransformed(int x, int y, Image image, int flipMode, int rotation, int alpha, int effect)
    {
        drawImageRecolored(x, y, image, 0, 0, image.getWidth(), image.getHeight(), flipMode, rotation, alpha, effect);
    }

    public static void drawImageRecolored(int x, int y, Image image, int srcX, int srcY, int width, int height, int flipMode, int rotation,
                                       int alpha, int effect)
    {
        // flipMode 1 to 3 and rotation 256, 512 or 768 pick one of the eight MIDP Sprite
        // transforms; other rotation values keep the plain flip.
        int transform = Sprite.TRANS_NONE;
        int alphaLevel = 0;
        if (flipMode == 1)
        {
            transform = Sprite.TRANS_MIRROR;
            if (rotation == 256)
                transform = Sprite.TRANS_MIRROR_ROT90;
            else
            if (rotation == 512)
                transform = Sprite.TRANS_MIRROR_ROT180;
            else
            if (rotation == 768)
                transform = Sprite.TRANS_MIRROR_ROT270;
        } else
        if (flipMode == 2)
        {
            transform = Sprite.TRANS_MIRROR_ROT180;
            if (rotation == 256)
                transform = Sprite.TRANS_MIRROR_ROT270;
            else
            if (rotation == 512)
                transform = Sprite.TRANS_MIRROR;
            else
            if (rotation == 768)
                transform = Sprite.TRANS_MIRROR_ROT90;
        } else
        if (flipMode == 3)
        {
            transform = Sprite.TRANS_ROT180;
            if (rotation == 256)
                transform = Sprite.TRANS_ROT270;
            else
            if (rotation == 512)
                transform = Sprite.TRANS_NONE;
            else
            if (rotation == 768)
                transform = Sprite.TRANS_ROT90;
        } else
        {
            transform = Sprite.TRANS_NONE;
            if (rotation == 256)
                transform = Sprite.TRANS_ROT90;
            else
            if (rotation == 512)
                transform = Sprite.TRANS_ROT180;
            else
            if (rotation == 768)
                transform = Sprite.TRANS_ROT270;
        }
        // alpha is multiplied by 8 and capped at 255, so 16 gives 128 and 32 or more gives 255.
        if ((alphaLevel = alpha << 3) >= 256)
            alphaLevel = 255;
        // A fully opaque draw with no effect skips the per-pixel pass and draws the region
        // directly.
        if (alphaLevel == 255 && effect == 0)
        {
            drawClippedRegion(image, 0, 0, width, height, transform, x, y, 20);
            return;
        }
        // The pixel pass reads width by height from the image's top-left corner, so both must fit
        // inside the image.
        int pixels[] = new int[width * height];
        image.getRGB(pixels, 0, width, 0, 0, width, height);
        // magenta key colors become transparent
        for (int p = 0; p < pixels.length; p++)
            if ((pixels[p] & 0xffffff) == 0xff00ff || (pixels[p] & 0xffffff) == 0xfc03fc || (pixels[p] & 0xffffff) == 0xf803f8 || pixels[p] == 0)
            {
                pixels[p] = 0;
            } else
            {
                int red = pixels[p] >> 16 & 0xff;
                int green = pixels[p] >> 8 & 0xff;
                int blue = pixels[p] & 0xff;
                // Effect 9 makes the pixel grey by averaging, so (90, 120, 150) gives 120 in each
                // channel.
                if (effect == 9)
                {
                    red = green = (red + green + blue) / 3;
                    blue = green;
                }
                // An alphaLevel of 0, which comes from alpha 0, takes the opaque branch.
                if (alphaLevel > 0)
                    pixels[p] = ((alphaLevel & 0xff) << 24) | ((red << 16) | (green << 8) | blue);
                else
                    pixels[p] = 0xff000000 | ((red << 16) | (green << 8) | blue);
            }

        try
        {
            image = Image.createRGBImage(pixels, width, height, true);
            // The transform chosen from flipMode and rotation is applied to the recolored copy.
            graphics.drawRegion(image, 0, 0, width, height, transform, x, y, 20);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public static void drawImageGrayscale(int x, int y, Image image, int srcX, int srcY, int width, int height, int flipMode, int rotation,
                                       int alpha, int effect)
    {
        // A null image is replaced by one loaded from res/img_240/character/45.png.
        if (image == null)
            try
            {
                image = Image.createImage("res/img_240/character/45.png");
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }
        // A 1 by 1 image forces the size to 1, so getRGB stays inside it.
        if (image.getWidth() == 1 && image.getHeight() == 1)
        {
            height = 1;
            width = 1;
        }
        int pixels[] = new int[width * height];
        image.getRGB(pixels, 0, width, 0, 0, width, height);
        for (int p = 0; p < pixels.length; p++)
            if (pixels[p] == -1 || (pixels[p] & 0xffffff) == 0xff00ff || (pixels[p] & 0xffffff) == 0xfc03fc || (pixels[p] & 0xffffff) == 0xf803f8 || pixels[p] == 0)
            {
                pixels[p] = 0;
            } else
            {
                int red = pixels[p] >> 16 & 0xff;
                int green = pixels[p] >> 8 & 0xff;
                int blue = pixels[p] & 0xff;
                if (effect == 9)
                {
                    red = green = (red + green + blue) / 3;
                    blue = green;
                }
                // Kept pixels are written opaque; effect 9 turns them grey as in
                // drawImageRecolored.
                pixels[p] = 0xff000000 | ((red << 16) | (green << 8) | blue);
            }

        try
        {
            image = Image.createRGBImage(pixels, width, height, true);
            // Drawn without a transform at (x, 53), anchored top-left.
            graphics.drawRegion(image, 0, 0, width, height, 0, x, 53, 20);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

}
