import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public final class BitmapFont
{
    private static BitmapFont instance;
    
    private int glyphWidth;
    private int glyphHeight;
    private int glyphCount;
    private int glyphSize;
    private int dataLength;
    private int asciiAdvance;
    private String charset;
    private int[] glyphData;
    private int[] glyphBuffer;
    private int[] advances;

    public BitmapFont() {
        this.charset = "";
    }

    public static BitmapFont getInstance() {
        if (BitmapFont.instance == null) {
            BitmapFont.instance = new BitmapFont();
        }
        return BitmapFont.instance;
    }
    
    /**
     * File layout is width, height, a two-byte glyph count, that many two-byte chars, three
     * advance bytes, then count × width × height bitmap bytes. For example, 100 glyphs of 12 × 2
     * need 2400 bytes.
     */
    public final void load(final String s) {
        try {
            final InputStream resourceAsStream = this.getClass().getResourceAsStream("/" + s + ".kdmf");
            // Both readers share one stream, so every read must follow the file order exactly.
            final DataInputStream dataInputStream = new DataInputStream(resourceAsStream);
            this.glyphWidth = resourceAsStream.read();
            this.glyphHeight = resourceAsStream.read();
            this.glyphSize = this.glyphWidth * this.glyphHeight;
            this.glyphBuffer = new int[this.glyphSize];
            // Big-endian, so bytes 1 and 44 give 300 glyphs.
            this.glyphCount = (resourceAsStream.read() << 8) + resourceAsStream.read();
            this.dataLength = this.glyphCount * this.glyphWidth * this.glyphHeight;
            for (int i = 0; i < this.glyphCount; ++i) {
                final char char1 = dataInputStream.readChar();
                // charset is appended to, not reset, so glyph indices only line up after a single
                // load per instance.
                this.charset = this.charset + char1;
            }
            this.asciiAdvance = resourceAsStream.read();
            (this.advances = new int[2])[0] = resourceAsStream.read();
            this.advances[1] = resourceAsStream.read();
            this.glyphData = new int[this.dataLength];
            for (int j = 0; j < this.dataLength; ++j) {
                this.glyphData[j] = resourceAsStream.read();
            }
            resourceAsStream.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * n2 uses the Graphics anchor bits: 8 for right, 32 for bottom, 1 for horizontal center, and 2
     * or 64 for vertical center. For example, "AB" with asciiAdvance 6 is 12 wide, so centering
     * starts 6 left of n.
     */
    public final void drawString(final Graphics graphics, final String s, final int n, int y, final int n2) {
        ++y;
        final int length = s.length();
        int n3 = 0;
        int n4 = 0;
        for (int length2 = s.length(), i = 0; i < length2; ++i) {
            // Chars below 0x7F advance by asciiAdvance and all others by advances[0], in both the
            // width pass and the drawing pass.
            if (s.charAt(i) < '\u007f') {
                n4 += this.asciiAdvance;
            }
            else {
                n4 += this.advances[0];
            }
        }
        final int n5 = n4;
        int n6 = n;
        if ((n2 & 0x8) != 0x0) {
            n6 = n - n5;
        }
        if ((n2 & 0x20) != 0x0) {
            final BitmapFont bitmapFont2 = this;
            // advances[1] serves as the line height for bottom and center anchoring.
            y -= bitmapFont2.advances[1];
        }
        if ((n2 & 0x1) != 0x0) {
            n6 -= n5 >> 1;
        }
        if ((n2 & 0x2) != 0x0 || (n2 & 0x40) != 0x0) {
            final BitmapFont bitmapFont3 = this;
            y -= bitmapFont3.advances[1] >> 1;
        }
        for (int j = 0; j < length; ++j) {
            final char char1 = s.charAt(j);
            int indexOf;
            final BitmapFont bitmapFont4 = this;
            // unknown characters fall back to the last glyph
            if ((indexOf = bitmapFont4.charset.indexOf(char1)) == -1) {
                System.arraycopy(bitmapFont4.glyphData, (bitmapFont4.glyphCount - 1) * bitmapFont4.glyphSize, bitmapFont4.glyphBuffer, 0, bitmapFont4.glyphSize);
            }
            else {
                System.arraycopy(bitmapFont4.glyphData, indexOf * bitmapFont4.glyphSize, bitmapFont4.glyphBuffer, 0, bitmapFont4.glyphSize);
            }
            if (char1 < '\u007f') {
                this.drawGlyph(graphics, n6 + n3, y);
                n3 += this.asciiAdvance;
            }
            else {
                this.drawGlyph(graphics, n6 + n3, y);
                n3 += this.advances[0];
            }
        }
    }
    
    /**
     * Runs glyphWidth rows of glyphHeight bytes each; every byte is eight pixels with the high bit
     * leftmost, so glyphHeight 2 gives 16 pixels per row.
     */
    private void drawGlyph(final Graphics graphics, final int n, final int n2) {
        for (int i = 0; i < this.glyphWidth; ++i) {
            for (int j = 0; j < this.glyphHeight; ++j) {
                for (int k = 0; k < 8; ++k) {
                    if ((this.glyphBuffer[i * this.glyphHeight + j] & 128 >> k) != 0x0) {
                        graphics.drawLine(n + (j << 3) + k, n2 + i, n + (j << 3) + k, n2 + i);
                    }
                }
            }
        }
    }
}
