import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class GameCanvas
    extends Canvas
    implements Runnable
{

    private void drawItemBar()
    {
        GraphicsUtil.drawImageDirect(gemImages[0], 0, 266);
        GraphicsUtil.drawImageFull(0, 233, gemImages[0], 2, 0, 0, 0);
        // Stage 99 shows only label 5 with its highlight (rows 90 and 100) and ignores the cursor.
        if(activeScript.stat0 == 99)
        {
            GraphicsUtil.drawImageRegion(7, 241, gemImages[2], 0, 90, 62, 18);
            GraphicsUtil.drawImageDirect(gemImages[1], 7, 235);
            GraphicsUtil.drawImageRegion(2, 239, gemImages[3], 0, 100, 72, 20);
            return;
        }
        // Strip rows in gemImages[2] are 18 pixels tall and slot k uses row k; slots sit in 3
        // columns 77 pixels apart.
        if(actors[0].width > 0)
        {
            int i = activeScript.stat0 < minStage ? 5 : 6;
            for(int k = 0; k < i; k++)
                GraphicsUtil.drawImageRegion(7 + k % 3 * 77, 241 + k / 3 * 33, gemImages[2], 0, 0 + k * 18, 62, 18);

        } else
        {
            // The short layout skips label 1: the top row shows labels 0, 2 and 3 and the bottom
            // row starts at label 4.
            int j = activeScript.stat0 < minStage ? 1 : 2;
            GraphicsUtil.drawImageRegion(7, 241, gemImages[2], 0, 0, 62, 18);
            GraphicsUtil.drawImageRegion(84, 241, gemImages[2], 0, 36, 62, 18);
            GraphicsUtil.drawImageRegion(161, 241, gemImages[2], 0, 54, 62, 18);
            for(int l = 0; l < j; l++)
                GraphicsUtil.drawImageRegion(7 + l % 3 * 77, 274, gemImages[2], 0, 0 + (l + 4) * 18, 62, 18);

        }
        int i1 = mainMenu.x1;
        int j1 = i1;
        // Because label 1 is skipped, cursor positions after 0 select highlight row one higher;
        // cursor 1 uses gemImages[3] y 40.
        if(actors[0].width <= 0 && j1 > 0)
            j1++;
        GraphicsUtil.drawImageDirect(gemImages[1], 7 + i1 % 3 * 77, 235 + i1 / 3 * 34);
        // Right-column slots get an extra 3-pixel edge from x 68 of the cursor image, drawn 69
        // pixels to the right.
        if(i1 == 2 || i1 == 5)
            GraphicsUtil.drawImageRegion(7 + i1 % 3 * 77 + 69, 235 + i1 / 3 * 34, gemImages[1], 68, 0, 3, 28);
        GraphicsUtil.drawImageRegion(2 + i1 % 3 * 77, 239 + i1 / 3 * 34, gemImages[3], 0, 0 + j1 * 20, 72, 20);
    }

    private void drawSkillBar()
    {
        GraphicsUtil.drawImageDirect(gemImages[0], 0, 266);
        GraphicsUtil.drawImageFull(0, 233, gemImages[0], 2, 0, 0, 0);
        if(actors[0].height > 0)
        {
            for(int i = 0; i < 5; i++)
                GraphicsUtil.drawImageRegion(7 + i % 3 * 77, 241 + i / 3 * 33, gemImages[2], 0, 0 + i * 18, 62, 18);

        } else
        {
            GraphicsUtil.drawImageRegion(7, 241, gemImages[2], 0, 0, 62, 18);
            GraphicsUtil.drawImageRegion(84, 241, gemImages[2], 0, 36, 62, 18);
            GraphicsUtil.drawImageRegion(161, 241, gemImages[2], 0, 54, 62, 18);
            for(int j = 0; j <= 0; j++)
                GraphicsUtil.drawImageRegion(7, 274, gemImages[2], 0, 108, 62, 18);

        }
        int k = mainMenu.x1;
        int l = k;
        if(actors[0].height <= 0 && l > 0)
            l++;
        GraphicsUtil.drawImageDirect(gemImages[1], 7 + k % 3 * 77, 235 + k / 3 * 34);
        if(k == 2 || k == 5)
            GraphicsUtil.drawImageRegion(7 + k % 3 * 77 + 69, 235 + k / 3 * 34, gemImages[1], 68, 0, 3, 28);
        // An adjusted index of 4 draws highlight row 120 (index 6) instead of 80.
        if(l == 4)
            GraphicsUtil.drawImageRegion(2 + k % 3 * 77, 239 + k / 3 * 34, gemImages[3], 0, 120, 72, 20);
        else
            GraphicsUtil.drawImageRegion(2 + k % 3 * 77, 239 + k / 3 * 34, gemImages[3], 0, 0 + l * 20, 72, 20);
    }

    private void drawMenu()
    {
        // Nothing is drawn unless mainMenu.y2 is 0; the cursor box follows x1 and each label sits
        // 10 pixels below its box.
        if(mainMenu.y2 == 0)
        {
            for(int i = 0; i < 2; i++)
                GraphicsUtil.drawImageDirect(gemImages[4], 35, 58 + i * 36);

            GraphicsUtil.drawImageDirect(gemImages[5], 35, 58 + mainMenu.x1 * 36);
            GraphicsUtil.setColor(0, 0, 0);
            GraphicsUtil.drawText("\u5a03\u5a03\u673a", GraphicsUtil.offsetX, 68, 2);
            GraphicsUtil.drawText("\u9000\u51fa", GraphicsUtil.offsetX, 104, 2);
            GraphicsUtil.setColor(255, 0, 255);
            GraphicsUtil.drawText("\u8bf7\u9009\u62e9\u8ff7\u4f60\u6e38\u620f\u3002", 120, 262, 2);
            return;
        }
    }

    /**
     * Draws the character in slot i of the current stage; j of 1 passes tint 9, any other j passes
     * 0.
     */
    private void drawCharacter(int i, int j)
    {
        int k = 0;
        int l = 0;
        int i1 = 0;
        int j1 = 0;
        // An id of -1 marks an empty slot.
        if(cells[activeScript.stat0][i].id == -1)
            return;
        if(j == 0)
            j1 = 0;
        else
        if(j == 1)
            j1 = 9;
        // charParamEntries has no rows for ids from 37, so they share the row 18 lower; id 40 uses
        // row 22.
        int k1 = cells[activeScript.stat0][i].id < 37 ? cells[activeScript.stat0][i].id : cells[activeScript.stat0][i].id - 18;
        // Horizontal anchor by stage position: types 0 and 5 use offsetX, 1 and 2 half of it, 3
        // and 4 one and a half times it (60 or 180 if offsetX is 120); any other type leaves k at
        // 0.
        if(cells[activeScript.stat0][i].type == 0 || cells[activeScript.stat0][i].type == 5)
            k = GraphicsUtil.offsetX;
        else
        if(cells[activeScript.stat0][i].type == 1 || cells[activeScript.stat0][i].type == 2)
            k = GraphicsUtil.offsetX - GraphicsUtil.offsetX / 2;
        else
        if(cells[activeScript.stat0][i].type == 3 || cells[activeScript.stat0][i].type == 4)
            k = GraphicsUtil.offsetX + GraphicsUtil.offsetX / 2;
        // l1 is the image index of the face-overlay strip for this id: id 9 gives 24, id 20 gives
        // 33, id 40 gives 46.
        int l1;
        if(cells[activeScript.stat0][i].id < 3)
            l1 = 19;
        else
        if(cells[activeScript.stat0][i].id == 4)
            l1 = 21;
        else
        if(cells[activeScript.stat0][i].id < 6)
            l1 = 20;
        else
        if(cells[activeScript.stat0][i].id < 8)
            l1 = 22;
        else
        if(cells[activeScript.stat0][i].id == 8)
            l1 = 23;
        else
        if(cells[activeScript.stat0][i].id < 11)
            l1 = cells[activeScript.stat0][i].id + 15;
        else
        if(cells[activeScript.stat0][i].id < 13)
            l1 = 26;
        else
        if(cells[activeScript.stat0][i].id < 15)
            l1 = 27;
        else
        if(cells[activeScript.stat0][i].id >= 37)
            l1 = cells[activeScript.stat0][i].id + 6;
        else
            l1 = cells[activeScript.stat0][i].id + 13;
        // Ids below 9 have two poses: the counts listed below use the full body with offsetX and
        // overlayDx/Dy, any other count uses the face pose with faceOffsetX and faceDx/Dy.
        if(cells[activeScript.stat0][i].id < 9)
        {
            if(cells[activeScript.stat0][i].id > 5 && cells[activeScript.stat0][i].id < 9)
            {
                System.out.println("aaaaaaaaaaaa~~~~~~~~~~~~~`++++++++++++++=aaaaaaaaaaaaaaaaaaaaaa");
                // Every body is drawn with its bottom at y 230, hence the 230 - srcHeight for the
                // top.
                GraphicsUtil.drawImageRegionSimple(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight, bgImages[cells[activeScript.stat0][i].id], charParamEntries[cells[activeScript.stat0][i].id].srcX, charParamEntries[cells[activeScript.stat0][i].id].srcHeight, 0, 0);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX + charParamEntries[cells[activeScript.stat0][i].id].overlayDx, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + charParamEntries[cells[activeScript.stat0][i].id].overlayDy, bgImages[l1], charParamEntries[cells[activeScript.stat0][i].id].frameWidth * cells[activeScript.stat0][i].count, 0, charParamEntries[cells[activeScript.stat0][i].id].frameWidth, charParamEntries[cells[activeScript.stat0][i].id].frameHeight, 0, 0, 0, j1);
                // Blink: count down the timer and draw the closed-eye frame when it runs out
                if(cells[activeScript.stat0][i].id < 3 && cells[activeScript.stat0][i].count == 4 || cells[activeScript.stat0][i].id > 2 && cells[activeScript.stat0][i].count == 6)
                {
                    // In chapter 3 with x2 from 90 up (except 99), in chapter 7 with y2 of 3, or
                    // with eventFlag69 set, this cancels the decrement below, so the blink timer
                    // holds and the eyes stay open.
                    if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                        cells[activeScript.stat0][i].health++;
                    cells[activeScript.stat0][i].health--;
                    if(cells[activeScript.stat0][i].health <= 0)
                    {
                        // Chapter 6 still runs and restarts the timer but never shows the
                        // closed-eye frame.
                        if(chapter != 6)
                            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX + charParamEntries[cells[activeScript.stat0][i].id].overlayDx, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + charParamEntries[cells[activeScript.stat0][i].id].overlayDy, bgImages[l1], charParamEntries[cells[activeScript.stat0][i].id].frameWidth, 0, charParamEntries[cells[activeScript.stat0][i].id].frameWidth, charParamEntries[cells[activeScript.stat0][i].id].frameHeight, 0, 0, 0, j1);
                        // Blink frame is drawn for one pass only; the timer is then restarted from
                        // randomOffset(30, 60) before counting down again.
                        cells[activeScript.stat0][i].health = GraphicsUtil.randomOffset(30, 60);
                    }
                }
                if(cells[activeScript.stat0][i].id == 0 && cells[activeScript.stat0][i].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX + 72, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight - 9, bgImages[32], 33, 0, 52, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.stat0][i].id == 0 && cells[activeScript.stat0][i].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + 87, bgImages[49], 0, 0, 122, 93, 0, 0, 0, j1);
            } else
            if(cells[activeScript.stat0][i].count == 1 || cells[activeScript.stat0][i].count == 7 || cells[activeScript.stat0][i].id < 3 && (cells[activeScript.stat0][i].count == 3 || cells[activeScript.stat0][i].count == 4 || cells[activeScript.stat0][i].count == 10 || cells[activeScript.stat0][i].count == 11) || cells[activeScript.stat0][i].id > 2 && cells[activeScript.stat0][i].id < 6 && (cells[activeScript.stat0][i].count == 0 || cells[activeScript.stat0][i].count == 5 || cells[activeScript.stat0][i].count == 6 || cells[activeScript.stat0][i].count == 11 || cells[activeScript.stat0][i].count == 12))
            {
                System.out.println("tester~~~~~~~~~~~~~`++++++++++++++=testertestertestertester");
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight, bgImages[cells[activeScript.stat0][i].id], 0, 0, charParamEntries[cells[activeScript.stat0][i].id].srcX, charParamEntries[cells[activeScript.stat0][i].id].srcHeight, 0, 0, 0, j1);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX + charParamEntries[cells[activeScript.stat0][i].id].overlayDx, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + charParamEntries[cells[activeScript.stat0][i].id].overlayDy, bgImages[l1], charParamEntries[cells[activeScript.stat0][i].id].frameWidth * cells[activeScript.stat0][i].count, 0, charParamEntries[cells[activeScript.stat0][i].id].frameWidth, charParamEntries[cells[activeScript.stat0][i].id].frameHeight, 0, 0, 0, j1);
                if(cells[activeScript.stat0][i].id < 3 && cells[activeScript.stat0][i].count == 4 || cells[activeScript.stat0][i].id > 2 && cells[activeScript.stat0][i].count == 6)
                {
                    if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                        cells[activeScript.stat0][i].health++;
                    cells[activeScript.stat0][i].health--;
                    if(cells[activeScript.stat0][i].health <= 0)
                    {
                        if(chapter != 6)
                            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX + charParamEntries[cells[activeScript.stat0][i].id].overlayDx, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + charParamEntries[cells[activeScript.stat0][i].id].overlayDy, bgImages[l1], charParamEntries[cells[activeScript.stat0][i].id].frameWidth, 0, charParamEntries[cells[activeScript.stat0][i].id].frameWidth, charParamEntries[cells[activeScript.stat0][i].id].frameHeight, 0, 0, 0, j1);
                        cells[activeScript.stat0][i].health = GraphicsUtil.randomOffset(30, 60);
                    }
                }
                if(cells[activeScript.stat0][i].id == 0 && cells[activeScript.stat0][i].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX + 72, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight - 9, bgImages[32], 33, 0, 52, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.stat0][i].id == 0 && cells[activeScript.stat0][i].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + 87, bgImages[49], 0, 0, 122, 93, 0, 0, 0, j1);
            } else
            {
                System.out.println((new StringBuffer()).append("g_Character_Info[g_event.eventNo][num].face~~~~~~~~~~~~~`++++++++++++++=bbbbbbbbbbbbbbbbb").append(cells[activeScript.stat0][i].count).toString());
                // The face pose has no blink timer, so health is not touched while it shows.
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].faceOffsetX, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight, bgImages[cells[activeScript.stat0][i].id], charParamEntries[cells[activeScript.stat0][i].id].srcX, 0, charParamEntries[cells[activeScript.stat0][i].id].srcWidth, charParamEntries[cells[activeScript.stat0][i].id].srcHeight, 0, 0, 0, j1);
                GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].faceOffsetX + charParamEntries[cells[activeScript.stat0][i].id].faceDx, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + charParamEntries[cells[activeScript.stat0][i].id].faceDy, bgImages[l1], charParamEntries[cells[activeScript.stat0][i].id].frameWidth * cells[activeScript.stat0][i].count, 0, charParamEntries[cells[activeScript.stat0][i].id].frameWidth, charParamEntries[cells[activeScript.stat0][i].id].frameHeight, 0, 0, 0, j1);
                // Uses the left 33 pixels of image 32 and the right part of image 49, where the
                // body pose uses the rest.
                if(cells[activeScript.stat0][i].id == 0 && cells[activeScript.stat0][i].state == 1)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].faceOffsetX + 71, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight - 9, bgImages[32], 0, 0, 33, 219, 0, 0, 0, j1);
                else
                if(cells[activeScript.stat0][i].id == 0 && cells[activeScript.stat0][i].state == 2)
                    GraphicsUtil.drawTintedRegionY0(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX - 8, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + 87, bgImages[49], 122, 0, 99, 93, 0, 0, 0, j1);
            }
        } else
        if(cells[activeScript.stat0][i].id == 33)
        {
            GraphicsUtil.drawImageOrigin(k - 50, 50, bgImages[cells[activeScript.stat0][i].id], 0, 0, 0, j1);
            return;
        } else
        if(cells[activeScript.stat0][i].id >= 40)
        {
            GraphicsUtil.drawImageOrigin(k - charParamEntries[k1].offsetX, 230 - charParamEntries[k1].srcHeight, bgImages[cells[activeScript.stat0][i].id], 0, 0, 0, j1);
            // Ids from 40 shift the frame index down by two, with count 1 mapped to frame 0; count
            // 4 gives frame 2.
            int i2 = cells[activeScript.stat0][i].count != 1 ? cells[activeScript.stat0][i].count - 2 : 0;
            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].offsetX + charParamEntries[k1].overlayDx, 230 - charParamEntries[k1].srcHeight + charParamEntries[k1].overlayDy, bgImages[l1], charParamEntries[k1].frameWidth * i2, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
            if(cells[activeScript.stat0][i].id == 42 && cells[activeScript.stat0][i].count == 4 || cells[activeScript.stat0][i].id != 42 && cells[activeScript.stat0][i].count == 6)
            {
                if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                    cells[activeScript.stat0][i].health++;
                cells[activeScript.stat0][i].health--;
                if(cells[activeScript.stat0][i].health <= 0)
                {
                    if(chapter != 6)
                        GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].offsetX + charParamEntries[k1].overlayDx, 230 - charParamEntries[k1].srcHeight + charParamEntries[k1].overlayDy, bgImages[l1], 0, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
                    cells[activeScript.stat0][i].health = GraphicsUtil.randomOffset(30, 60);
                }
            }
        } else
        {
            GraphicsUtil.drawImageOrigin(k - charParamEntries[k1].offsetX, 230 - charParamEntries[k1].srcHeight, bgImages[cells[activeScript.stat0][i].id], 0, 0, 0, j1);
            GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].offsetX + charParamEntries[k1].overlayDx, 230 - charParamEntries[k1].srcHeight + charParamEntries[k1].overlayDy, bgImages[l1], charParamEntries[k1].frameWidth * cells[activeScript.stat0][i].count, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
            if((cells[activeScript.stat0][i].id == 15 || cells[activeScript.stat0][i].id == 16 || cells[activeScript.stat0][i].id == 38) && cells[activeScript.stat0][i].count == 4 || (cells[activeScript.stat0][i].id != 15 || cells[activeScript.stat0][i].id != 16 || cells[activeScript.stat0][i].id != 38) && cells[activeScript.stat0][i].count == 6)
            {
                if(chapter == 3 && itemCursor.x2 >= 90 && itemCursor.x2 != 99 || chapter == 7 && itemCursor.y2 == 3 || eventFlag69 == 1)
                    cells[activeScript.stat0][i].health++;
                cells[activeScript.stat0][i].health--;
                if(cells[activeScript.stat0][i].health <= 0)
                {
                    if(chapter != 6)
                        GraphicsUtil.drawTintedRegionY0(k - charParamEntries[k1].offsetX + charParamEntries[k1].overlayDx, 230 - charParamEntries[k1].srcHeight + charParamEntries[k1].overlayDy, bgImages[l1], charParamEntries[k1].frameWidth, 0, charParamEntries[k1].frameWidth, charParamEntries[k1].frameHeight, 0, 0, 0, j1);
                    cells[activeScript.stat0][i].health = GraphicsUtil.randomOffset(30, 60);
                }
            }
            if(cells[activeScript.stat0][i].id == 9 && cells[activeScript.stat0][i].state == 1)
                GraphicsUtil.drawImageOrigin(k - charParamEntries[cells[activeScript.stat0][i].id].offsetX + 14, 230 - charParamEntries[cells[activeScript.stat0][i].id].srcHeight + 73, bgImages[34], 0, 0, 0, j1);
        }
        // Status mark above the character (1: falling icon, 2: two-frame animated icon)
        if(cells[activeScript.stat0][i].mark <= 0)
            return;
        // Picks the mark anchor to match the pose drawn above: body-pose counts and all ids above
        // 8 use markA/markB, the rest use the face mark points.
        if(cells[activeScript.stat0][i].count == 1 || cells[activeScript.stat0][i].count == 7 || cells[activeScript.stat0][i].id > 8 || cells[activeScript.stat0][i].id < 3 && (cells[activeScript.stat0][i].count == 3 || cells[activeScript.stat0][i].count == 4 || cells[activeScript.stat0][i].count == 10 || cells[activeScript.stat0][i].count == 11) || cells[activeScript.stat0][i].id > 2 && cells[activeScript.stat0][i].id < 6 && (cells[activeScript.stat0][i].count == 0 || cells[activeScript.stat0][i].count == 5 || cells[activeScript.stat0][i].count == 6 || cells[activeScript.stat0][i].count == 11 || cells[activeScript.stat0][i].count == 12) || cells[activeScript.stat0][i].id > 5 && cells[activeScript.stat0][i].id < 9 && (cells[activeScript.stat0][i].count == 2 || cells[activeScript.stat0][i].count == 3 || cells[activeScript.stat0][i].count == 4 || cells[activeScript.stat0][i].count == 6 || cells[activeScript.stat0][i].count == 10))
        {
            if(cells[activeScript.stat0][i].mark == 1)
            {
                l = charParamEntries[k1].markAX - charParamEntries[k1].offsetX;
                i1 = charParamEntries[k1].markAY;
            } else
            if(cells[activeScript.stat0][i].mark == 2)
            {
                l = charParamEntries[k1].markBX - charParamEntries[k1].offsetX;
                i1 = charParamEntries[k1].markBY;
            }
        } else
        if(cells[activeScript.stat0][i].mark == 1)
        {
            l = charParamEntries[k1].faceMarkAX - charParamEntries[k1].faceOffsetX;
            i1 = charParamEntries[k1].faceMarkAY;
        } else
        if(cells[activeScript.stat0][i].mark == 2)
        {
            l = charParamEntries[k1].faceMarkBX - charParamEntries[k1].faceOffsetX;
            i1 = charParamEntries[k1].faceMarkBY;
        }
        // Marks other than 1 and 2 leave the anchor at 0 and draw nothing.
        if(cells[activeScript.stat0][i].mark == 1)
        {
            // Drawn 10 - markFrame pixels below the anchor, so as markFrame counts down the icon
            // moves down one pixel per draw and stops at 0.
            GraphicsUtil.drawImageOrigin(k + l, 230 - charParamEntries[k1].srcHeight + i1 + (10 - cells[activeScript.stat0][i].markFrame), bgImages[35], 0, 0, 0, j1);
            if(cells[activeScript.stat0][i].markFrame > 0)
                cells[activeScript.stat0][i].markFrame--;
        } else
        if(cells[activeScript.stat0][i].mark == 2)
        {
            // markFrame cycles 1, 2, 3, 0; values 0 and 1 show the left 18x17 half of image 36, 2
            // and 3 the right half, so each half stays for two draws.
            cells[activeScript.stat0][i].markFrame++;
            if(cells[activeScript.stat0][i].markFrame > 3)
                cells[activeScript.stat0][i].markFrame = 0;
            if(cells[activeScript.stat0][i].markFrame < 2)
                GraphicsUtil.drawTintedRegionY0(k + l, 230 - charParamEntries[k1].srcHeight + i1, bgImages[36], 0, 0, 18, 17, 0, 0, 0, j1);
            else
                GraphicsUtil.drawTintedRegionY0(k + l, 230 - charParamEntries[k1].srcHeight + i1, bgImages[36], 18, 0, 18, 17, 0, 0, 0, j1);
        }
    }

    private void drawChoiceList()
    {
        String labels[] = new String[5];
        int count = 0;
        short firstValues[] = new short[5];
        short secondValues[] = new short[5];
        GraphicsUtil.fillShorts(firstValues, 0, 5);
        GraphicsUtil.fillShorts(secondValues, 0, 5);
        // actionTimer2 picks the list source: 1 fixed choices, 2 actor names, 3 story responses;
        // any other value leaves count at 0 and only the cursor is drawn.
        if(actionTimer2 == 1)
        {
            count = 5;
            for(int i = 0; i < 5; i++)
            {
                labels[i] = choices[i].text;
                firstValues[i] = choices[i].width;
                secondValues[i] = choices[i].height;
                // Entries with width -1 only lower the count; the first count labels are still
                // drawn, so a -1 entry hides the last label rather than itself.
                if(choices[i].width == -1)
                    count--;
            }

        } else
        if(actionTimer2 == 2)
        {
            // The label arrays hold 5 entries, so a count above 5 here or in mode 3 throws
            // ArrayIndexOutOfBoundsException.
            count = charParams[GraphicsUtil.frameIndex].lv + cardX[250 + activeScript.stat0];
            for(int j = 0; j < count; j++)
            {
                labels[j] = actors[j].name;
                secondValues[j] = actors[j].width;
            }

        } else
        if(actionTimer2 == 3)
        {
            count = StoryTables.eventTableA[activeScript.stat0][1] + cardX[500 + activeScript.stat0];
            for(int k = 0; k < count; k++)
            {
                labels[k] = StoryTables.responseStrings[StoryTables.eventTableA[activeScript.stat0][0] + k];
                secondValues[k] = StoryTables.responseIndex[StoryTables.eventTableA[activeScript.stat0][0] + k];
            }

        }
        // Centers count rows of 36 pixels on y 130: count 3 puts rows at 76, 112 and 148.
        int l = 130 - count * 18;
        for(int l1 = 0; l1 < count; l1++)
            GraphicsUtil.drawImageDirect(gemImages[4], 35, l + l1 * 36);

        GraphicsUtil.drawImageDirect(gemImages[5], 35, l + mainMenu.y1 * 36);
        GraphicsUtil.setColor(0, 0, 0);
        for(int i1 = 0; i1 < count; i1++)
            GraphicsUtil.drawText(labels[i1], GraphicsUtil.offsetX, l + 10 + i1 * 36, 2);

        if(actionTimer2 == 2)
        {
            // A check mark at x 184 is drawn for each entry whose flag equals 1.
            for(int j1 = 0; j1 < count; j1++)
                if(eventFlags[charParams[GraphicsUtil.frameIndex].exp + j1] == 1)
                    GraphicsUtil.drawImageDirect(gemImages[6], 184, l + j1 * 36 + 5);

        } else
        if(actionTimer2 == 3)
        {
            for(int k1 = 0; k1 < count; k1++)
                if(lastStats[StoryTables.eventTableA[activeScript.stat0][0] + k1] == 1)
                    GraphicsUtil.drawImageDirect(gemImages[6], 184, l + k1 * 36 + 5);

        }
    }

    private void drawEffectList()
    {
        // Same centering as drawChoiceList, with the cursor taken from mainMenu.y2.
        int i = 130 - effects[GraphicsUtil.state].count * 18;
        for(int j = 0; j < effects[GraphicsUtil.state].count; j++)
            GraphicsUtil.drawImageDirect(gemImages[4], 35, i + j * 36);

        GraphicsUtil.drawImageDirect(gemImages[5], 35, i + mainMenu.y2 * 36);
        GraphicsUtil.setColor(0, 0, 0);
        for(int k = 0; k < effects[GraphicsUtil.state].count; k++)
            GraphicsUtil.drawText(StoryTables.choiceStrings[effects[GraphicsUtil.state].choiceStart + k], GraphicsUtil.offsetX, i + 10 + k * 36, 2);

    }

    /**
     * Fills alternateScript from record i of the list file chosen by name s and by which range i
     * falls in.
     */
    private void loadEventData(String s, int i)
    {
        System.out.println((new StringBuffer()).append("Name ===============================").append(s).toString());
        System.out.println((new StringBuffer()).append("evNum ===============================").append(i).toString());
        int j = 1;
        int k = 0;
        int l = 0;
        if(s.compareTo("talk") == 0)
        {
            k = 100;
            l = 200;
        } else
        if(s.compareTo("item") == 0)
        {
            k = 100;
            l = 200;
        } else
        if(s.compareTo("map") == 0)
        {
            k = 201;
            l = 401;
        }
        // A name other than talk, item or map leaves both bounds at 0, so a non-negative number
        // keeps file 1 and is used unchanged as the record index.
        if(i < k)
            j = 1;
        else
        if(i < l)
        {
            j = 2;
            // Only the "map" ranges line up with this subtraction: event 250 becomes record 49 of
            // mapevent2.lst, at byte offset 49 * 24 = 1176.
            i -= 201;
        }
        byte data[] = GraphicsUtil.loadResource((new StringBuffer()).append(s).append("event").append(j).append(".lst").toString());
        // Each record is 24 bytes of shorts read at offsets 0, 4 to 12 and 16 to 22, so bytes 2-3
        // and 14-15 are never loaded.
        alternateScript.stat0 = GraphicsUtil.readShort(data, i * 24);
        alternateScript.stat1 = GraphicsUtil.readShort(data, i * 24 + 4);
        alternateScript.stat2 = GraphicsUtil.readShort(data, i * 24 + 6);
        alternateScript.stat3 = GraphicsUtil.readShort(data, i * 24 + 8);
        alternateScript.stat4 = GraphicsUtil.readShort(data, i * 24 + 10);
        alternateScript.stat5 = GraphicsUtil.readShort(data, i * 24 + 12);
        alternateScript.stat6 = GraphicsUtil.readShort(data, i * 24 + 16);
        alternateScript.stat7 = GraphicsUtil.readShort(data, i * 24 + 18);
        alternateScript.stat8 = GraphicsUtil.readShort(data, i * 24 + 20);
        alternateScript.stat9 = GraphicsUtil.readShort(data, i * 24 + 22);
    }

    int chapter;
    int actionTimer2;
    Quad mainMenu;
    Quad itemCursor;
    private int eventFlag69;
    Slot2 cells[][];
    short cardX[];
    short cardY[];
    short eventFlags[];
    short lastStats[];
    private Tile choices[];
    private Frame actors[];
    int counters[];
    short eventTable[];
    private int minStage;
    private StatBlock charParams[];
    AnimRecord activeScript;
    private AnimRecord alternateScript;
    private StatBlock effects[];
    Image bgImages[];
    private Image gemImages[];
    private Popup charParamEntries[];
    public static Secrit_II midlet;
}
