import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas
  implements Runnable
{
  public static Secrit_II midlet;
  quad quadState = new quad();

  /**
   * 0 when no date caption runs, otherwise the caption frame from 1 to 36.
   */
  private int animFrame;

  int chapter;

  int dayIndex;

  SaveStore settings;

  short[] eventFlags;

  private DateRecord eventDate;

  AnimRecord activeScript;

  int animCount;

  public static int overlayId;

  /**
   * Holds the script's date (stat1-3), which is compared against eventDate.
   */
  private DateRecord rightMenu;

  private Image[] cardImages;

  // Screen transition; a date change forces the day-change style (4)
  private void drawScene(short paramShort1, short paramShort2)
  {
    int i = 0;
    int j = 0;
    int[] arrayOfInt1 = new int[3];
    int[] arrayOfInt2 = new int[3];
    int[] arrayOfInt3 = new int[3];
    int[] arrayOfInt4 = new int[3];
    int[] arrayOfInt5 = new int[3];
    int[] arrayOfInt6 = new int[3];
    int[] arrayOfInt7 = new int[3];
    int[] arrayOfInt8 = new int[3];

    // Steps 0 and 1 stop the current sound and reset its looping and timing.
    if (paramShort2 < 2)
    {
      SoundPlayer.looping = false;
      SoundPlayer.timeDiff = 1;
      SoundPlayer.beginTime = 0;
      SoundPlayer.stopCurrent();
    }

    // Only step 1 refreshes both dates, and later steps compare the values captured here.
    if (paramShort2 == 1)
    {
      byte[] arrayOfByte = null;
      String str = null;
      int k = this.dayIndex;
      GameCanvas localGameCanvas = this;
      int m = 1;

      // dayIndex 0-43 reads event1.lst, 44-169 reads event2.lst and 170-249 reads event3.lst, each
      // rebased to the start of its file. For example, day 100 reads record 56 of event2.lst,
      // bytes 1348 to 1353. From 250 up, m stays 1 and the raw index is used.
      if (k < 44)
        m = 1;
      else if (k < 170)
      {
        m = 2;
        k -= 44;
      }
      else if (k < 250)
      {
        m = 3;
        k -= 170;
      }

      arrayOfByte = GraphicsUtil.loadResource(str = new StringBuffer("event").append(m).append(".lst").toString());

      // Records are 24 bytes, and the three date shorts sit at offsets 4, 6 and 8.
      localGameCanvas.eventDate.ticks = GraphicsUtil.readShort(arrayOfByte, k * 24 + 4);
      localGameCanvas.eventDate.startTick = GraphicsUtil.readShort(arrayOfByte, k * 24 + 6);
      localGameCanvas.eventDate.endTick = GraphicsUtil.readShort(arrayOfByte, k * 24 + 8);

      this.rightMenu.ticks = this.activeScript.stat1;
      this.rightMenu.startTick = this.activeScript.stat2;
      this.rightMenu.endTick = this.activeScript.stat3;
    }
    // These stat0 values skip the date comparison, so they keep the requested style even when the
    // dates differ.
    if ((this.activeScript.stat0 != 0) && (this.activeScript.stat0 != 1) && (this.activeScript.stat0 != 43) && (this.activeScript.stat0 != 44) && (this.activeScript.stat0 != 151) && (this.activeScript.stat0 != 152) && (this.activeScript.stat0 != 156) && (this.activeScript.stat0 != 157) && (this.activeScript.stat0 != 168) && (this.activeScript.stat0 != 169) && (this.activeScript.stat0 != 179) && (this.activeScript.stat0 != 180) && (this.activeScript.stat0 != 202) && (this.activeScript.stat0 != 203))
    {
      if ((this.eventDate.ticks != this.rightMenu.ticks) || (this.eventDate.startTick != this.rightMenu.startTick) || (this.eventDate.endTick != this.rightMenu.endTick))
        paramShort1 = 4;
    }
    // This case forces style 4 although 180 is in the list above.
    if ((this.activeScript.stat0 == 180) && (this.dayIndex == 182))
      paramShort1 = 4;

    if (paramShort1 == 0)
    {
      // Nothing is painted while a caption runs (animFrame not 0). Below step 15, 40 px tiles
      // stack up from the bottom row, and at step 14 seven tiles per row span the width.
      if ((paramShort2 < 15) && (this.animFrame == 0))
      {
        for (int k = 0; (k < paramShort2) && (k < 8); k++)
          for (int m = 0; m < paramShort2 - k; m++)
            GraphicsUtil.fillRectColor(0 + m * 40, 0 + (7 - k) * 40, 40, 40, 0);
      }
      else if (this.animFrame == 0)
      {
        for (int k = 0; (k < 30 - paramShort2) && (k < 8); k++)
          for (int m = 0; m < 30 - paramShort2 - k; m++)
            GraphicsUtil.fillRectColor(0 + m * 40, 0 + k * 40, 40, 40, 0);
      }

      j = 29;
      i = 15;
    }
    else if (paramShort1 == 1)
    {
      // Below 10 there are 16 bars, 2*step high, every 20 px. Steps 10-15 are full black. From
      // step 16, the 12 columns shrink from width 20 down to 2 at step 25.
      if ((paramShort2 < 10) && (this.animFrame == 0))
      {
        for (int k = 0; k < 16; k++)
          GraphicsUtil.fillRectColor(0, 0 + k * 20, 240, paramShort2 << 1, 0);
      }
      else if ((paramShort2 > 15) && (this.animFrame == 0))
      {
        for (int k = 0; k < 12; k++)
          GraphicsUtil.fillRectColor(0 + k * 20, 0, 20 - (paramShort2 - 16 << 1), 320, 0);
      }
      else if (this.animFrame == 0)
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 29;
      i = 13;
    }
    else if (paramShort1 == 2)
    {
      // Below 12 the borders close in by 12 px a side and 16 px top and bottom per step. From 12,
      // four triangles that cover the screen pull back 24 px in x and 32 px in y per step.
      if ((paramShort2 < 12) && (this.animFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, 0 + paramShort2 * 12, 320, 0);
        GraphicsUtil.fillRectColor(240 - paramShort2 * 12, 0, 0 + paramShort2 * 12, 320, 0);
        GraphicsUtil.fillRectColor(0, 0, 240, 0 + (paramShort2 << 4), 0);
        GraphicsUtil.fillRectColor(0, 320 - (paramShort2 << 4), 240, 0 + (paramShort2 << 4), 0);
      }
      else if (this.animFrame == 0)
      {
        arrayOfInt1[0] = 0; arrayOfInt1[1] = 240; arrayOfInt1[2] = 0;
        arrayOfInt2[0] = 0; arrayOfInt2[1] = 0; arrayOfInt2[2] = 320;

        arrayOfInt3[0] = 240; arrayOfInt3[1] = 0; arrayOfInt3[2] = 240;
        arrayOfInt4[0] = 0; arrayOfInt4[1] = 0; arrayOfInt4[2] = 320;

        arrayOfInt5[0] = 0; arrayOfInt5[1] = 0; arrayOfInt5[2] = 240;
        arrayOfInt6[0] = 320; arrayOfInt6[1] = 0; arrayOfInt6[2] = 320;

        arrayOfInt7[0] = 240; arrayOfInt7[1] = 0; arrayOfInt7[2] = 240;
        arrayOfInt8[0] = 320; arrayOfInt8[1] = 320; arrayOfInt8[2] = 0;

        arrayOfInt1[1] -= (paramShort2 - 12) * 24;
        arrayOfInt2[2] -= (paramShort2 - 12 << 5);

        arrayOfInt3[1] += (paramShort2 - 12) * 24;
        arrayOfInt4[2] -= (paramShort2 - 12 << 5);

        arrayOfInt5[2] -= (paramShort2 - 12) * 24;
        arrayOfInt6[1] += (paramShort2 - 12 << 5);

        arrayOfInt7[1] += (paramShort2 - 12) * 24;
        arrayOfInt8[2] += (paramShort2 - 12 << 5);

        GraphicsUtil.drawTriangle(arrayOfInt1, arrayOfInt2, 3, 0, 0, 0);
        GraphicsUtil.drawTriangle(arrayOfInt3, arrayOfInt4, 3, 0, 0, 0);

        GraphicsUtil.drawTriangle(arrayOfInt5, arrayOfInt6, 3, 0, 0, 0);
        GraphicsUtil.drawTriangle(arrayOfInt7, arrayOfInt8, 3, 0, 0, 0);
      }
      j = 23;
      i = 12;
    }
    else if (paramShort1 == 3)
    {
      // Below 10, 20 px rows slide in alternately from the left and right. From 14, columns
      // anchored alternately at top and bottom lose 20 px per step.
      if ((paramShort2 < 10) && (this.animFrame == 0))
      {
        for (int k = 0; k < 8; k++)
        {
          GraphicsUtil.fillRectColor(0, 0 + k * 40, paramShort2 * 24, 20, 0);
          GraphicsUtil.fillRectColor(240 - paramShort2 * 24, 20 + k * 40, paramShort2 * 24, 20, 0);
        }
      }
      else if ((paramShort2 > 13) && (this.animFrame == 0))
      {
        for (int k = 0; k < 12; k++)
        {
          GraphicsUtil.fillRectColor(0 + k * 40, 0, 20, 320 - (paramShort2 - 14) * 20, 0);
          GraphicsUtil.fillRectColor(20 + k * 40, 0 + (paramShort2 - 14) * 20, 20, 320 - (paramShort2 - 14) * 20, 0);
        }
      }
      else if (this.animFrame == 0)
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 29;
      i = 13;
    }
    else if (paramShort1 == 4)
    {
      // Bars grow over steps 1-4 and shrink over 5-8, with 4 and 5 full black.
      if (((paramShort2 == 1) || (paramShort2 == 8)) && (this.animFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 20, 0);
        GraphicsUtil.fillRectColor(0, 300, GraphicsUtil.screenWidth, 20, 0);
      }
      else if (((paramShort2 == 2) || (paramShort2 == 7)) && (this.animFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
        GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
      }
      else if (((paramShort2 == 3) || (paramShort2 == 6)) && (this.animFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 140, 0);
        GraphicsUtil.fillRectColor(0, 180, GraphicsUtil.screenWidth, 140, 0);
      }
      else if (((paramShort2 == 4) || (paramShort2 == 5)) && (this.animFrame == 0))
      {
        GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
      }
      j = 8;
      i = 5;
    }
    // Each style's i is a step at which it paints the whole 240x320 screen black, so the next
    // event is loaded out of sight. Style 4 holds the counter at i instead. Its first call loads
    // the event and daychange.res. Calls with animFrame 1 to 36 draw the date caption, and the one
    // that reaches 37 releases the images and moves on.
    if (this.animCount == i)
    {
      // With settings.valueD 1, stat0 43 and no overlay, nothing here runs, so animCount stays at
      // i.
      if ((this.settings.valueD != 1) || (this.activeScript.stat0 != 43) || (overlayId != 0))
      {
        if (paramShort1 != 4)
        {
          loadEvent(this.dayIndex);
          this.animCount += 1;
        }
        else if (this.animFrame == 0)
        {
          loadEvent(this.dayIndex);
          GraphicsUtil.loadImages("daychange.res", this.cardImages);
          this.animFrame = 1;
        }
        else
        {
          drawDateCaption();

          if (this.animFrame > 0)
            this.animFrame += 1;
          if (this.animFrame == 37)
          {
            this.animFrame = 0;
            GraphicsUtil.releaseImages(this.cardImages);
            this.animCount += 1;
            return;
          }
        }

      }

    }
    else if ((this.animCount < j + 1) && (this.animFrame == 0) && (overlayId == 0))
    {
      this.animCount += 1;

      if (this.animCount > j)
        this.animCount = 0;
    }
  }

  // Day-change screen: the date is typed out one character per frame
  private void drawDateCaption()
  {
    int i = 0;
    int j = 0;
    String str = "";

    for (i = 0; i < 10; i++)
      for (j = 0; j < 5; j++)
        GraphicsUtil.drawImageDirect(this.cardImages[0], 0 + j * 73, 0 + i * 44);
    GraphicsUtil.drawImageWithAlpha(this.cardImages[1], 0, 53, 17);

    // Slides in from x -80 at 10 px per frame and reaches 0 at frame 8.
    if (this.animFrame < 8)
      i = -80 + this.animFrame * 10;
    else
      i = 0;
    GraphicsUtil.drawImageDirect(this.cardImages[3], i, 61);

    GraphicsUtil.drawImageDirect(this.cardImages[2], 97, 273);

    // Bars open over frames 1-3 and close over 34-36.
    if (this.animFrame == 1)
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
    else if (this.animFrame == 2)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.offsetY - 10, 0);
      GraphicsUtil.fillRectColor(0, 170, GraphicsUtil.screenWidth, 150, 0);
    }
    else if (this.animFrame == 3)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
      GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
    }

    if (this.animFrame == 8)
    {
      SoundPlayer.playSound("E44.mmf", false);
    }
    // From frame 10 one more character shows per frame, starting with 1 at frame 10. The values of
    // i and j only move the frame after which the whole string is kept, since every branch up to j
    // cuts it the same way. The ten trailing spaces keep the string at least 18 characters long,
    // so even the largest cut of 12 at frame 21 stays in range.
    if (this.animFrame > 9)
    {
      str = new StringBuffer(String.valueOf(this.activeScript.stat1)).append("\u5e74 ").append(this.activeScript.stat2).append("\u6708 ").append(this.activeScript.stat3).append("\u65e5          ").toString();

      if ((this.activeScript.stat5 < 10) && (this.activeScript.stat3 < 10))
      {
        i = 16;
        j = 19;
      }
      else if ((this.activeScript.stat5 < 10) && (this.activeScript.stat3 >= 10))
      {
        i = 16;
        j = 20;
      }
      else if ((this.activeScript.stat5 >= 10) && (this.activeScript.stat3 < 10))
      {
        i = 17;
        j = 20;
      }
      else if ((this.activeScript.stat5 >= 10) && (this.activeScript.stat3 >= 10))
      {
        i = 17;
        j = 21;
      }
      if (this.animFrame < 14)
        str = str.substring(0, this.animFrame - 9);
      else if (this.animFrame == 14)
        str = str.substring(0, this.animFrame - 9);
      else if (this.animFrame < i)
        str = str.substring(0, this.animFrame - 9);
      else if (this.animFrame == i)
        str = str.substring(0, this.animFrame - 9);
      else if (this.animFrame < j)
        str = str.substring(0, this.animFrame - 9);
      else if (this.animFrame == j)
        str = str.substring(0, this.animFrame - 9);
      else if (this.animFrame > j)
        str = str;
    }

    if (this.animFrame == 34)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 80, 0);
      GraphicsUtil.fillRectColor(0, 240, GraphicsUtil.screenWidth, 80, 0);
    }
    else if (this.animFrame == 35)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, 150, 0);
      GraphicsUtil.fillRectColor(0, 170, GraphicsUtil.screenWidth, 150, 0);
    }
    else if (this.animFrame == 36)
    {
      GraphicsUtil.fillRectColor(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, 0);
    }
    // Text is drawn last, so it stays over the closing bars. Before frame 10 str is empty.
    GraphicsUtil.setColor(0, 0, 0);
    GraphicsUtil.drawText(str, 97, 236, 1);
  }
}
