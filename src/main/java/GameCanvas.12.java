import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {

    short[] eventFlags;
    int dayIndex;
    /**
     * Selects the layout drawFrames paints. Only values 1 to 12 draw anything.
     */
    int animStep;
    /**
     * Blink countdowns, one per slot, counted in calls to drawFrames. Index 0 is the centre slot,
     * 1 the left slot and 2 the right slot, so the array needs at least three entries.
     */
    private int[] frameTimers;
    /**
     * Index 18 is the base drawn under every slot. Index 31 is a horizontal strip of frame cells,
     * each frameWidth wide, read from source y 0.
     */
    Image[] bgImages;
    /**
     * Only entry 18 is read by drawFrames, so at least 19 entries are needed, and bgImages needs
     * at least 32.
     */
    private Popup[] charParamEntries;

    // Draws the frame sprite at up to three horizontal slots around the screen centre;
    // some slots blink by briefly showing another frame when their timer runs out.
    private final void drawFrames() {
        // Any other animStep draws nothing and leaves all three timers untouched, so their
        // countdowns pause rather than reset.
        if (animStep < 1 || animStep > 12) {
            return;
        }
        // Entry 18 supplies the geometry all three slots share. anchorX/anchorY place the base
        // image, frameOffsetX/frameOffsetY place the frame cell inside it, and
        // frameWidth/frameHeight size one cell.
        Popup p = charParamEntries[18];
        // The three slot centres sit centerX/2 apart. With centerX 120, monsterZone is 60,
        // charZone 120 and the right slot 180. An odd centerX drops the remainder: 121 gives 61,
        // 121 and 181.
        int charZone = GraphicsUtil.centerX;
        int monsterZone = GraphicsUtil.centerX - (GraphicsUtil.centerX / 2);

        // Every slot is drawn as base first, then frame cell. Swapping the two calls would hide
        // the frame under the base. The cell's source x is frameWidth times its column: with
        // frameWidth 16, column 3 starts at x 48. All slots share baseline y 230 whatever the
        // screen height.
        if (animStep == 1) {
            // This puts the base's anchor point at (zone, 230), so its top-left moves left by
            // anchorX and up by anchorY.
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // The frame lands frameOffsetX/frameOffsetY inside the base's top-left, not relative
            // to the anchor.
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // Here the left slot shows column 1 steadily. Other steps flash that same cell for
            // only one call. No timer runs in this step.
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 2) {
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            // A slot's countdown ticks only in steps where that slot shows column 6. Elsewhere it
            // keeps its value and resumes later. A timer that is already 0 or below blinks on the
            // very first call.
            int dec = frameTimers[1] - 1;
            frameTimers[1] = dec;
            if (dec <= 0) {
                // Column 1 is painted over column 6 without redrawing the base. Whatever column 1
                // leaves uncovered still shows column 6.
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                // Reseeding in the same call makes the flash last exactly one call. The gap to the
                // next flash varies with whatever randomOffset(30, 60) returns.
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
        } else if (animStep == 3) {
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            // From this step on the centre slot blinks too, on its own timer 0. The two slots
            // therefore flash independently, not together.
            int dec = frameTimers[0] - 1;
            frameTimers[0] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    charZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[0] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec1 = frameTimers[1] - 1;
            frameTimers[1] = dec1;
            if (dec1 <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
        } else if (animStep == 4) {
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = frameTimers[0] - 1;
            frameTimers[0] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    charZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[0] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec1 = frameTimers[1] - 1;
            frameTimers[1] = dec1;
            if (dec1 <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
            // The right slot first appears in this step, showing column 0, which never blinks.
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                0, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 5) {
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = frameTimers[1] - 1;
            frameTimers[1] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                0, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // frameWidth << 2 is frameWidth * 4, so with 16 this reads from x 64.
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 6) {
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = frameTimers[1] - 1;
            frameTimers[1] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    monsterZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[1] = randOff;
            }
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                0, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 7) {
            // From here the blinking moves to the right slot on timer 2, and the left slot
            // switches to column 7, which never blinks. Timer 1 keeps the value it last held.
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 8) {
            // This step shows the same cells as step 7 (right column 6, left 7, centre 3) in a
            // different draw order. If the sprite is wider than centerX/2 the slots overlap and
            // the later one lies on top. Reordering the calls therefore changes the picture.
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 9) {
            // Same cells as steps 7 and 8 again. The right slot is drawn last here, so its flash
            // lands on top of both neighbours.
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
            }
        } else if (animStep == 10) {
            // The centre slot returns to column 4 as in step 5, while the right slot keeps
            // blinking on timer 2.
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 7, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 6, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int dec = frameTimers[2] - 1;
            frameTimers[2] = dec;
            if (dec <= 0) {
                GraphicsUtil.drawTintedRegionY0(
                    bgZone - p.anchorX + p.frameOffsetX,
                    230 - p.anchorY + p.frameOffsetY,
                    bgImages[31],
                    p.frameWidth, 0,
                    p.frameWidth, p.frameHeight,
                    0, 0, 0, 0
                );
                int randOff = GraphicsUtil.randomOffset(30, 60);
                frameTimers[2] = randOff;
            }
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 11) {
            // Steps 11 and 12 run no timers, so nothing blinks and all three countdowns hold their
            // values.
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth * 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        } else if (animStep == 12) {
            GraphicsUtil.drawImageOrigin(
                monsterZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                monsterZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            int bgZone = GraphicsUtil.centerX + GraphicsUtil.centerX / 2;
            GraphicsUtil.drawImageOrigin(
                bgZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            GraphicsUtil.drawTintedRegionY0(
                bgZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 2, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
            GraphicsUtil.drawImageOrigin(
                charZone - p.anchorX,
                230 - p.anchorY,
                bgImages[18], 0, 0, 0, 0
            );
            // frameWidth << 3 is frameWidth * 8, so with 16 this reads from x 128. The strip must
            // be at least nine cells wide for this region.
            GraphicsUtil.drawTintedRegionY0(
                charZone - p.anchorX + p.frameOffsetX,
                230 - p.anchorY + p.frameOffsetY,
                bgImages[31],
                p.frameWidth << 3, 0,
                p.frameWidth, p.frameHeight,
                0, 0, 0, 0
            );
        }
    }

}
