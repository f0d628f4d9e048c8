import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public final class BitmapFont
{
    private static BitmapFont instance;
    
    private int glyphRows;
    private int rowBytes;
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
     * File layout is rows, bytes per row, a two-byte glyph count, that many two-byte chars, three
     * advance bytes, then count × rows × bytes per row bitmap bytes. For example, 100 glyphs of 12 × 2
     * need 2400 bytes.
     */
    public final void load(final String s) {
        try {
            final InputStream resourceAsStream = this.getClass().getResourceAsStream("/" + s + ".kdmf");
            // Both readers share one stream, so every read must follow the file order exactly.
            final DataInputStream dataInputStream = new DataInputStream(resourceAsStream);
            this.glyphRows = resourceAsStream.read();
            this.rowBytes = resourceAsStream.read();
            this.glyphSize = this.glyphRows * this.rowBytes;
            this.glyphBuffer = new int[this.glyphSize];
            // Big-endian, so bytes 1 and 44 give 300 glyphs.
            this.glyphCount = (resourceAsStream.read() << 8) + resourceAsStream.read();
            this.dataLength = this.glyphCount * this.glyphRows * this.rowBytes;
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
     * anchor uses the Graphics anchor bits: 8 for right, 32 for bottom, 1 for horizontal center, and
     * 2 or 64 for vertical center. For example, "AB" with asciiAdvance 6 is 12 wide, so centering
     * starts 6 left of x.
     */
    public final void drawString(final Graphics graphics, final String s, final int x, int y, final int anchor) {
        ++y;
        final int length = s.length();
        int penX = 0;
        int width = 0;
        for (int i = 0; i < length; ++i) {
            // Chars below 0x7F advance by asciiAdvance and all others by advances[0], in both the
            // width pass and the drawing pass.
            if (s.charAt(i) < '\u007f') {
                width += this.asciiAdvance;
            }
            else {
                width += this.advances[0];
            }
        }
        int iconIndex = x;
        if ((anchor & Graphics.RIGHT) != 0x0) {
            iconIndex = x - width;
        }
        if ((anchor & Graphics.BOTTOM) != 0x0) {
            // advances[1] serves as the line height for bottom and center anchoring.
            y -= this.advances[1];
        }
        if ((anchor & Graphics.HCENTER) != 0x0) {
            iconIndex -= width >> 1;
        }
        if ((anchor & Graphics.VCENTER) != 0x0 || (anchor & Graphics.BASELINE) != 0x0) {
            y -= this.advances[1] >> 1;
        }
        for (int j = 0; j < length; ++j) {
            final char char1 = s.charAt(j);
            int glyphIndex;
            // unknown characters fall back to the last glyph
            if ((glyphIndex = this.charset.indexOf(char1)) == -1) {
                System.arraycopy(this.glyphData, (this.glyphCount - 1) * this.glyphSize, this.glyphBuffer, 0, this.glyphSize);
            }
            else {
                System.arraycopy(this.glyphData, glyphIndex * this.glyphSize, this.glyphBuffer, 0, this.glyphSize);
            }
            if (char1 < '\u007f') {
                this.drawGlyph(graphics, iconIndex + penX, y);
                penX += this.asciiAdvance;
            }
            else {
                this.drawGlyph(graphics, iconIndex + penX, y);
                penX += this.advances[0];
            }
        }
    }
    
    /**
     * Runs glyphRows rows of rowBytes bytes each; every byte is eight pixels with the high bit
     * leftmost, so rowBytes 2 gives 16 pixels per row.
     */
    private void drawGlyph(final Graphics graphics, final int x, final int y) {
        for (int i = 0; i < this.glyphRows; ++i) {
            for (int j = 0; j < this.rowBytes; ++j) {
                for (int k = 0; k < 8; ++k) {
                    if ((this.glyphBuffer[i * this.rowBytes + j] & 128 >> k) != 0x0) {
                        graphics.drawLine(x + (j << 3) + k, y + i, x + (j << 3) + k, y + i);
                    }
                }
            }
        }
    }
}
