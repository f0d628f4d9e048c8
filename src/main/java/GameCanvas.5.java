import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Canvas that draws the CG gallery and handles keys while the dialogue log is being reviewed.
 */
public final class GameCanvas extends Canvas implements Runnable {

    public static Secrit_II midlet;

    Quad  progress   = new Quad(); // 画廊浏览状态 Gallery view state (mode, page, cursor)
    private Image   backImage;     // 当前选中的 CG 大图 Selected CG image
    private Image[] cardImages2;   // 隐藏 CG 碎片 Hidden CG pieces
    int chapter;
    private int frameTick;
    int busyTicks; // 回看的对话条数，0 表示未在回看 Dialogue entries scrolled back; 0 when not reviewing

    /**
     * Index into charParams of the entry shown during review.
     */
    private int popupCursor;
    short[] cardX;
    short[] cardY;
    short[] eventFlags;
    private StatBlock[] charParams;
    AnimRecord activeScript;
    private Image[]   cardTiles;
    Image[]          popupImages;
    private Image[]   flagImages;
    Image[]          uiImages;
    GameState saveData;

    // CG 画廊界面：分页缩略图与单张 CG 详情 Renders the CG gallery: thumbnail pages and the detail view
    final void paintScreen() {

        // Grid width in cards. A page holds BUF_COL * 4 = 12 cards.
        byte BUF_COL = 3;

        // 隐藏 CG 碎片的偏移 Offsets of the hidden CG pieces
        short[] dx = new short[30];

        // Unset entries stay 0, so the first piece of every row has an x offset of 0.
        dx[1] = 33;
        dx[2] = 81;
        dx[3] = 121;
        dx[4] = 161;
        dx[5] = 201;

        dx[7] = 33;
        dx[8] = 81;
        dx[9] = 121;
        dx[10] = 153;
        dx[11] = 201;

        dx[13] = 33;
        dx[14] = 73;
        dx[15] = 121;
        dx[16] = 153;
        dx[17] = 201;

        dx[19] = 41;
        dx[20] = 81;
        dx[21] = 113;
        dx[22] = 161;
        dx[23] = 193;

        dx[25] = 33;
        dx[26] = 81;
        dx[27] = 113;
        dx[28] = 161;
        dx[29] = 201;



        // Filled the same way as dx, so every piece in the first row has a y offset of 0.
        short[] dy = new short[30];

        dy[6] = 41;
        dy[7] = 41;
        dy[8] = 33;
        dy[9] = 41;
        dy[10] = 41;
        dy[11] = 33;

        dy[12] = 81;
        dy[13] = 73;
        dy[14] = 81;
        dy[15] = 81;
        dy[16] = 81;
        dy[17] = 81;

        dy[18] = 121;
        dy[19] = 121;
        dy[20] = 121;
        dy[21] = 113;
        dy[22] = 121;
        dy[23] = 121;

        dy[24] = 161;
        dy[25] = 161;
        dy[26] = 161;
        dy[27] = 161;
        dy[28] = 161;
        dy[29] = 161;




        // viewMode 0 is the thumbnail page and 1 is the single-CG view. Any other value draws
        // nothing.
        if (progress.viewMode == 0) {
            GraphicsUtil.drawImage(popupImages[40], 0, 0);
            GraphicsUtil.prepareSprite(popupImages[22]);
            GraphicsUtil.drawSprite(popupImages[22], 74, 11);


            // The grid is 4 rows by 3 columns on a 73 by 61 pixel pitch. Each cell background is
            // 64 pixels wide, built from six 10-pixel strips plus one 4-pixel strip.
            for (int r = 0; r < 4; r++) {
                for (int c = 0; c < 3; c++) {
                    GraphicsUtil.drawRegion(15 + c * 73, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawRegion(15 + c * 73 + 10, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawRegion(15 + c * 73 + 10 * 2, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawRegion(15 + c * 73 + 10 * 3, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawRegion(15 + c * 73 + 10 * 4, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawRegion(15 + c * 73 + 10 * 5, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 10, 53);
                    GraphicsUtil.drawRegion(15 + c * 73 + 10 * 6, 47 + r * 61, popupImages[41], 0, 0 + r * 61, 4, 53);
                }

            }

            GraphicsUtil.drawImage(popupImages[42], 15, 47);
            GraphicsUtil.drawTransformed(203, 47, popupImages[42], 1, 0, 0, 0);
            GraphicsUtil.drawTransformed(15, 262, popupImages[42], 2, 0, 0, 0);
            GraphicsUtil.drawTransformed(203, 262, popupImages[42], 3, 0, 0, 0);

            GraphicsUtil.drawImage(popupImages[45], 122, 73);
            GraphicsUtil.drawImage(popupImages[45], 35, 242);
            GraphicsUtil.drawImage(popupImages[45], 138, 254);

            GraphicsUtil.drawImage(popupImages[44], 200, 59);
            GraphicsUtil.drawImage(popupImages[44], 77, 106);
            GraphicsUtil.drawImage(popupImages[44], 161, 150);

            GraphicsUtil.drawImage(popupImages[43], 53, 57);
            GraphicsUtil.drawImage(popupImages[43], 102, 209);


            for (int r = 0; r < 4; r++) {
                for (int c = 0; c < 3; c++) {
                    // Card index is page * 12 + row * 3 + column, so page 2, row 3, column 2 is
                    // index 35, the last slot. A tile value of -1 means the card is still locked.
                    if (saveData.tiles[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c] != -1)
                        GraphicsUtil.drawImage(cardTiles[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c], 25 + c * 73, 55 + r * 61);
                    else if (progress.y1 == 2 && r == 3 && c == 2) {
                        if (saveData.tiles[35] == 1) {
                            GraphicsUtil.drawImage(cardTiles[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c], 25 + c * 73, 55 + r * 61);

                        } else
                            GraphicsUtil.drawSprite(flagImages[3], 179, 237);
                    }
                }
            }



            // x1 is the cursor slot within the page, 0 to 11. Slot 7 is column 1, row 2, so the
            // frame is drawn at (88, 169).
            GraphicsUtil.drawSprite(flagImages[2], 15 + progress.x1 % 3 * 73, 47 + progress.x1 / 3 * 61);


            for (int r = 0; r < 4; r++) {
                for (int c = 0; c < 3; c++) {
                    // Locked cards other than index 35 show their 1-based number. Index 35 gets a
                    // placeholder sprite instead.
                    if (saveData.tiles[progress.y1 * (BUF_COL * 4) + r * BUF_COL + c] == -1 && progress.y1 * (BUF_COL * 4) + r * BUF_COL + c != 35) {
                        if (progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1 < 10) {
                            // flagImages[1] is a strip of 6-pixel-wide digits, with digit d at
                            // source x = 6 * d.
                            GraphicsUtil.drawRegion(39 + c * 73 + 24, 82 + r * 61, flagImages[1], 6 * (progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1), 0, 6, 9);

                        } else {
                            // Two-digit numbers draw the tens digit, then the units digit 9 pixels
                            // to the right. Index 14 shows "15" from source x 6 and 30.
                            GraphicsUtil.drawRegion(39 + c * 73 + 24, 82 + r * 61, flagImages[1], 6 * ((progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1) / 10), 0, 6, 9);
                            GraphicsUtil.drawRegion(39 + c * 73 + 33, 82 + r * 61, flagImages[1], 6 * ((progress.y1 * (BUF_COL * 4) + c + r * BUF_COL + 1) % 10), 0, 6, 9);

                        }
                    }
                }
            }
            GraphicsUtil.setColor(0, 0, 0);
            GraphicsUtil.drawString(new StringBuffer().append(progress.y1 + 1).append(" / 3").toString(), GraphicsUtil.centerX, 285, 2);
            // Page arrows appear only when there is a page in that direction. Pages run from 0 to
            // 2.
            if (progress.y1 > 0) {
                GraphicsUtil.drawTransformed(91, 288, popupImages[48], 0, 768, 0, 0);

            }
            if (progress.y1 < 2) {
                GraphicsUtil.drawTransformed(143, 288, popupImages[48], 0, 256, 0, 0);
            }

            return;
        } else if (progress.viewMode == 1) {
            GraphicsUtil.drawImage(uiImages[0], 0, 0);
            GraphicsUtil.drawRegion(0, 9, popupImages[39], 0, 15, 88, 15);
            // Slot 35 is assembled from up to 30 hidden pieces over a tiled background instead of
            // a single CG.
            if (progress.x1 + progress.y1 * BUF_COL * 4 == 35) {
                // 24 strips of 10 pixels cover a 240-pixel-wide area.
                for (int tw = 0; tw < 24; tw++) {
                    GraphicsUtil.drawRegion(0 + tw * 10, 30, popupImages[41], 0, 16, 10, 200);
                }
                for (int row = 0; row < 5; row++) {
                    for (int col = 0; col < 6; col++) {
                        // A piece is drawn for any value of 0 or more, but the collection count
                        // below counts only values of exactly 1.
                        if (saveData.enemies[row * 6 + col] >= 0) {
                            // Piece i sits at row i / 6, column i % 6, placed at dx[i], dy[i].
                            // Piece 14 lands at (73, 111).
                            GraphicsUtil.drawImage(cardImages2[row * 6 + col], 0 + dx[row * 6 + col], 30 + dy[row * 6 + col]);
                        }
                    }
                }
            } else {
                GraphicsUtil.drawImage(backImage, 0, 30);
            }

            // While slot 35 is locked, cardImages2[30] is drawn over the assembled pieces.
            if (saveData.tiles[35] == -1 && progress.x1 + progress.y1 * BUF_COL * 4 == 35)
                GraphicsUtil.drawImage(cardImages2[30], 0, 30);

            GraphicsUtil.drawImage(popupImages[42], 0, 30);
            GraphicsUtil.drawTransformed(219, 30, popupImages[42], 1, 0, 0, 0);
            GraphicsUtil.drawTransformed(0, 209, popupImages[42], 2, 0, 0, 0);
            GraphicsUtil.drawTransformed(219, 209, popupImages[42], 3, 0, 0, 0);

            GraphicsUtil.setColor(0, 0, 0);
            // Captions are two lines at y 246 and 262, keyed by the global card index rather than
            // the page slot.
            switch (progress.x1 + progress.y1 * BUF_COL * 4) {
                case 0:
                    GraphicsUtil.drawString("希城第一次省悟到自己有超时间能力", 18, 246, 1);
                    GraphicsUtil.drawString("的小时候的记忆", 18, 262, 1);
                    break;
                case 1:
                    GraphicsUtil.drawString("中学时的初恋", 18, 246, 1);
                    GraphicsUtil.drawString("季雪琳的瞬间", 18, 262, 1);
                    break;

                case 2:
                    GraphicsUtil.drawString("想要努力接住掉落花瓣的少女", 18, 246, 1);
                    GraphicsUtil.drawString("可爱的样子", 18, 262, 1);
                    break;

                case 3:
                    GraphicsUtil.drawString("与希城擦肩而过时留下了柠檬香的", 18, 246, 1);
                    GraphicsUtil.drawString("神秘女人", 18, 262, 1);
                    break;

                case 4:
                    GraphicsUtil.drawString("看着姐姐照片睡着的欣彩的 ", 18, 246, 1);
                    GraphicsUtil.drawString("疲惫的表情", 18, 262, 1);
                    break;

                case 5:
                    GraphicsUtil.drawString("中学时期充满幸福的雪琳和希城", 18, 246, 1);
                    GraphicsUtil.drawString("回忆的的相片", 18, 262, 1);
                    break;

                case 6:
                    GraphicsUtil.drawString("散发着痛苦眼神的采芯", 18, 246, 1);
                    GraphicsUtil.drawString("疲惫不堪地坐在路旁的", 18, 262, 1);
                    break;

                case 7:
                    GraphicsUtil.drawString("晚霞中的相遇", 18, 246, 1);
                    GraphicsUtil.drawString("采芯的样子", 18, 262, 1);
                    break;

                case 8:
                    GraphicsUtil.drawString("回到与希城曾留有美好回忆的地方的", 18, 246, 1);
                    GraphicsUtil.drawString("美丽的雪琳的样子", 18, 262, 1);
                    break;

                case 9:
                    GraphicsUtil.drawString("被周围人的误会和偏见深受打击的 ", 18, 246, 1);
                    GraphicsUtil.drawString("流泪的采芯", 18, 262, 1);
                    break;

                case 10:
                    GraphicsUtil.drawString("在希城的前面被打耳光倒下的 ", 18, 246, 1);
                    GraphicsUtil.drawString("雪琳的样子", 18, 262, 1);
                    break;

                case 11:
                    GraphicsUtil.drawString("在红灯区边做事边要面对醉鬼的", 18, 246, 1);
                    GraphicsUtil.drawString("采芯的样子", 18, 262, 1);
                    break;

                case 12:
                    GraphicsUtil.drawString("祝福心爱的男人结婚的", 18, 246, 1);
                    GraphicsUtil.drawString("艾琳的歌声", 18, 262, 1);
                    break;

                case 13:
                    GraphicsUtil.drawString("深夜在公园里只为了一个人而", 18, 246, 1);
                    GraphicsUtil.drawString("歌唱的采芯", 18, 262, 1);
                    break;

                case 14:
                    GraphicsUtil.drawString("关于欣彩过去痛苦的回忆", 18, 246, 1);
                    GraphicsUtil.drawString("", 18, 262, 1);
                    break;

                case 15:
                    GraphicsUtil.drawString("一起照相，交流心事的", 18, 246, 1);
                    GraphicsUtil.drawString("希城和欣彩的样子", 18, 262, 1);
                    break;
                case 16:
                    GraphicsUtil.drawString("相互信任和依靠的", 18, 246, 1);
                    GraphicsUtil.drawString("幸福的三口之家的相片", 18, 262, 1);
                    break;

                case 17:
                    GraphicsUtil.drawString("为给为自身而战而受伤的希城", 18, 246, 1);
                    GraphicsUtil.drawString("唱歌的采芯", 18, 262, 1);
                    break;

                case 18:
                    GraphicsUtil.drawString("月色撩人的夜晚在美丽海边 ", 18, 246, 1);
                    GraphicsUtil.drawString("散步的恋人们", 18, 262, 1);
                    break;

                case 19:
                    GraphicsUtil.drawString("等待希城一直到深夜疲惫而倒下的", 18, 246, 1);
                    GraphicsUtil.drawString("雪琳可怜的表情", 18, 262, 1);
                    break;

                case 20:
                    GraphicsUtil.drawString("在海边分享约定之吻的 ", 18, 246, 1);
                    GraphicsUtil.drawString("希城和采芯", 18, 262, 1);
                    break;

                case 21:
                    GraphicsUtil.drawString("望着来探病的希城而 ", 18, 246, 1);
                    GraphicsUtil.drawString("落泪的雪琳的样子", 18, 262, 1);
                    break;

                case 22:
                    GraphicsUtil.drawString("给病痛中的幼小雪琳读童话书的", 18, 246, 1);
                    GraphicsUtil.drawString("艾琳的记忆", 18, 262, 1);
                    break;
                case 23:
                    GraphicsUtil.drawString("守护雪琳因白血病而快要死去时的", 18, 246, 1);
                    GraphicsUtil.drawString("希城的记忆", 18, 262, 1);
                    break;

                case 24:
                    GraphicsUtil.drawString("即使受伤也要保护希城而", 18, 246, 1);
                    GraphicsUtil.drawString("献身的晓夏", 18, 262, 1);
                    break;

                case 25:
                    GraphicsUtil.drawString("将自己手上的花叶交给希城，希望能", 18, 246, 1);
                    GraphicsUtil.drawString("带给她幸运的晓夏", 18, 262, 1);
                    break;

                case 26:
                    GraphicsUtil.drawString("被晓夏为自己献身而感动", 18, 246, 1);
                    GraphicsUtil.drawString("轻轻抱起她的希城", 18, 262, 1);
                    break;

                case 27:
                    GraphicsUtil.drawString("将为了自己受伤的晓夏", 18, 246, 1);
                    GraphicsUtil.drawString("背送回家的希城", 18, 262, 1);
                    break;
                case 28:
                    GraphicsUtil.drawString("看到雪琳留下的遗作诗后", 18, 246, 1);
                    GraphicsUtil.drawString("痛哭的希城", 18, 262, 1);
                    break;
                case 29:
                    GraphicsUtil.drawString("送走雪琳后悲情地望着天空的", 18, 246, 1);
                    GraphicsUtil.drawString("希城", 18, 262, 1);
                    break;

                case 30:
                    GraphicsUtil.drawString("背着希城偷偷哭泣的晓夏", 18, 246, 1);
                    GraphicsUtil.drawString("", 18, 262, 1);
                    break;
                case 31:
                    GraphicsUtil.drawString("在希城把自己当做模特的照相作品前", 18, 246, 1);
                    GraphicsUtil.drawString("笑着的晓夏", 18, 262, 1);
                    break;
                case 32:
                    GraphicsUtil.drawString("实现歌手梦想的采芯为希城 ", 18, 246, 1);
                    GraphicsUtil.drawString("唱歌的样子", 18, 262, 1);
                    break;
                case 33:
                    GraphicsUtil.drawString("临死前为了履行跟希城的约定 ", 18, 246, 1);
                    GraphicsUtil.drawString("来时间旅行的雪琳", 18, 262, 1);
                    break;
                case 34:
                    GraphicsUtil.drawString("雪琳和希城发誓将永远爱着对方的", 18, 246, 1);
                    GraphicsUtil.drawString("两个人的结婚仪式", 18, 262, 1);
                    break;
                case 35:
                    if (saveData.tiles[35] == 1) {
                        GraphicsUtil.drawString("看着宇浩的结婚仪式因高兴而留下 ", 18, 246, 1);
                        GraphicsUtil.drawString("泪水的诗妍", 18, 262, 1);
                    } else {
                        // Until slot 35 is unlocked, its caption is the hidden piece count out of
                        // 30.
                        int coll = 0;
                        for (int i = 0; i < 30; i++) {
                            if (saveData.enemies[i] == 1)
                                coll++;
                        }
                        GraphicsUtil.drawString(new StringBuffer().append("隐藏CG块收集率 : ").append(coll).append(" / 30").toString(), GraphicsUtil.centerX, 262, 2);
                    }
                default:
                    break;
            }


            return;
        }

    }

    // 按键处理：回看对话记录 Key handling while reviewing the dialogue log
    private void handleKey2(int keyCode) {
        // Raw key codes are compared directly. 35 is Canvas.KEY_POUND.
        int gameAction = keyCode;

        switch (gameAction) {

            // Leaves review at once. It releases the popup image loaded on entry, reloads the live
            // entry at scriptIndex, and restarts the looping sound that was stopped on entry.
            case -7:
                if (busyTicks > 0) {
                    busyTicks = 0;
                    popupImages[56] = null;
                    GraphicsUtil.revealedChars = 0;
                    GraphicsUtil.currentLine = 0;
                    GraphicsUtil.lineCount = 0;
                    GameCanvas.this.loadDialogueByKey("", (GameCanvas.this.charParams[GraphicsUtil.scriptIndex].atk), 200);
                    if (SoundPlayer.looping) {
                        SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                    }
                }
                break;

            // The overlay opens only outside review.
            case -6:
                if (busyTicks == 0) {
                    showOverlay(21);
                }
                break;

            case -3:
                // Backward steps are capped at frameTick - 1. A step starts only when the live
                // entry's hp is 0 to 3.
                if (busyTicks < (frameTick - 1)) {
                    if (charParams[GraphicsUtil.scriptIndex].hp == 0 || charParams[GraphicsUtil.scriptIndex].hp == 1 || charParams[GraphicsUtil.scriptIndex].hp == 2 || charParams[GraphicsUtil.scriptIndex].hp == 3) {

                        // The first step back seeds the cursor from the live entry, loads the
                        // review popup image and stops the sound. All three are undone when
                        // busyTicks returns to 0.
                        if (busyTicks == 0) {
                            popupCursor = GraphicsUtil.scriptIndex;
                            popupImages[56] = GraphicsUtil.loadImage("popup.res", 56);
                            SoundPlayer.stopCurrent();
                        }


                        // 向前找到上一条可回看的对话 Step back to the previous reviewable entry
                        do {
                            // Entries whose hp is outside 0 to 3 are skipped. Each entry landed on
                            // adds one to busyTicks.
                            popupCursor--;

                            if (charParams[popupCursor].hp == 0 || charParams[popupCursor].hp == 1 || charParams[popupCursor].hp == 2 || charParams[popupCursor].hp == 3) {
                                busyTicks++;


                                GraphicsUtil.revealedChars = 0;
                                GraphicsUtil.currentLine = 0;
                                GraphicsUtil.lineCount = 0;


                                GameCanvas.this.loadDialogueByKey("", (GameCanvas.this.charParams[popupCursor].atk), 200);
                                break;
                            }
                        }
                        while (true);
                    }
                }
                break;





            case -4:
                if (busyTicks > 0) {
                    // Text entries (hp 0 or 1) are paged before moving on. A fully shown last line
                    // clears the 16 line slots and falls through to the next entry.
                    if (charParams[popupCursor].hp == 0 || charParams[popupCursor].hp == 1) {

                        if ((GraphicsUtil.currentLine >= GraphicsUtil.lineCount - 1 && GraphicsUtil.revealedChars >= GraphicsUtil.lineLength(GraphicsUtil.lines[GraphicsUtil.currentLine]))) {
                            for (int i = 0; i < 16; i++) {
                                GraphicsUtil.lines[i] = null;
                            }
                            GraphicsUtil.revealedChars = 0;
                            GraphicsUtil.currentLine = 0;
                            GraphicsUtil.lineCount = 0;

                        } else if ((GraphicsUtil.currentLine == 2 || GraphicsUtil.currentLine == 5) && GraphicsUtil.currentLine < GraphicsUtil.lineCount - 1) {
                            // 翻到下一页文字 Jump to the next page of text
                            GraphicsUtil.currentLine = GraphicsUtil.lineCount - 1 > GraphicsUtil.currentLine + 3 ? GraphicsUtil.currentLine + 3 : GraphicsUtil.lineCount - 1;
                            // The jump moves ahead up to three lines but stops on the last line.
                            // With lineCount 8, line 2 goes to 5 and line 5 goes to 7. The new
                            // line is shown whole, and the break keeps the cursor on the same
                            // entry.
                            GraphicsUtil.revealedChars = GraphicsUtil.lineLength(GraphicsUtil.lines[GraphicsUtil.currentLine]);
                            break;
                        }
                    }

                    // 向后找到下一条可回看的对话 Step forward to the next reviewable entry
                    do {
                        // Pre-increment followed by assignment gives a net single step forward.
                        popupCursor = ++popupCursor;

                        if (charParams[popupCursor].hp == 0 || charParams[popupCursor].hp == 1 ||
                                charParams[popupCursor].hp == 2 || charParams[popupCursor].hp == 3) {
                            // Each forward step undoes one backward step. When busyTicks reaches
                            // 0, the cursor is back on the live entry.
                            busyTicks--;

                            GraphicsUtil.revealedChars = 0;
                            GraphicsUtil.currentLine = 0;
                            GraphicsUtil.lineCount = 0;
                            GameCanvas.this.loadDialogueByKey("", (GameCanvas.this.charParams[popupCursor].atk), 200);

                            // While still reviewing, the popup image stays and the sound stays
                            // stopped until the count reaches 0.
                            if (busyTicks != 0) break;

                            popupImages[56] = null;
                            if (SoundPlayer.looping) {
                                SoundPlayer.playSound(SoundPlayer.sounds[SoundPlayer.currentSound][0], true);
                            }
                            break;
                        }
                    } while (true);
                } else {
                    // Outside review this key advances the story.
                    advanceStep();
                }
                break;

            case 35:
                // The pound key does nothing while reviewing.
                if (busyTicks > 0) {
                    return;
                }
                handlePoundKey();
                break;

        }
    }
}
