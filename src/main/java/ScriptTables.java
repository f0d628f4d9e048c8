/** Large inline script tables. */
public final class ScriptTables {

    /**
     * Read these by position, not by text. 柳诗妍 sits at 9, 27 and 28, 女生 at 26 and 33, and 男生 at 29
     * and 38, so a search by text finds only the first match. Positions 11, 14, 15 and every slot
     * from 39 on hold "", so a caller that shows a name gets an empty string there. The trailing
     * comma is legal Java and adds no element.
     */
    public static final String[] nameStrings = {
        "楚希城", "张采芯", "谢晓夏", "季雪琳", "张欣彩", "楚希云", "孟宇浩", "王海涛", "徐艾琳", "柳诗妍", "陈孜胜",
        "", "淘气包", "流氓", "", "", "? ?", "社长", "全员", "学生", "男生1", "男生2", "老师", "女生1",
        "女生2", "女生3", "女生", "柳诗妍", "柳诗妍", "男生", "希云", "主持人", "来宾", "女生", "警察", "事物长",
        "醉客", "秘信", "男生", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    };

    /**
     * Holds 204 entries, the same length as the four move tables below, so an index in 0..203 is
     * in range for all five; position 0 is "". Names repeat heavily, with 公交车站 and 繁华街 at many
     * positions, so only the index identifies an entry. The last entry, 图书馆 门前, contains a space
     * and is a different string from 图书馆.
     */
    public static final String[] roomStrings = {
        "", "房间", "卧室", "书房", "屋前", "居室", "卧室", "书房", "屋前", "居室",
        "卧室", "书房", "屋前", "居室", "住宅区", "公交车站", "摄影社", "繁华街", "公交车站", "正道大学", "游戏大厅", "咖啡厅",
        "繁华街", "我的小区", "摄影社", "繁华街", "公交车站", "大学校园", "摄影社", "繁华街", "公交车站", "正道大学", "游戏大厅",
        "咖啡厅", "宇浩的工作室", "我的小区", "公交车站", "摄影社", "繁华街", "公交车站", "大学校园", "正道大学", "游戏大厅",
        "咖啡厅", "公交车站", "正道大学", "繁华街", "我的家", "大学校园", "摄影社", "繁华街", "公交车站", "正道大学",
        "游戏大厅", "宇浩的工作室", "画廊", "我的小区", "公交车站", "走廊", "学校里", "图书馆", "樱花公园", "住宅区",
        "公交车站", "阅览室", "胜华女高", "樱花公园", "名胜高校", "图书馆", "住宅区", "公交车站", "我的家", "市内", "图书馆",
        "樱花公园", "住宅区", "公交车站", "卧室", "书房", "屋子前", "繁华街", "正道大学", "我的小区", "居室", "游戏大厅",
        "咖啡厅", "公交车站", "摄影社", "繁华街", "公交车站", "走廊", "校门", "教务室", "保健室", "我们班", "学校里", "图书馆",
        "樱花公园", "住宅区", "公交车站", "走廊", "我的家", "樱花公园", "胜华女高", "名胜高校", "卧室", "书房", "屋子前", "居室",
        "繁华街", "正道大学", "游戏大厅", "咖啡厅", "公交车站", "学校里", "图书馆", "樱花公园", "住宅区", "公交车站", "阅览室",
        "胜华女高", "樱花公园", "名胜高校", "图书馆", "住宅区", "公交车站", "我的家", "市内", "图书馆", "樱花公园", "住宅区",
        "公交车站", "繁华街", "正道大学", "我的小区", "正道大学", "游戏大厅", "咖啡厅", "公交车站", "摄影社", "繁华街", "公交车站",
        "摄影社", "繁华街", "公交车站", "大学校园", "正道大学", "游戏大厅", "学校里", "图书馆", "樱花公园", "住宅区", "公交车站",
        "繁华街", "正道大学", "学区路", "我的小区", "游戏大厅", "公交车站", "学校里", "图书馆", "樱花公园", "住宅区", "公交车站",
        "阅览室", "胜华女高", "名胜高校", "我的家", "市内", "繁华街", "学区路", "我的小区", "游戏大厅", "公交车站", "名门学院",
        "居室", "教室", "学校门前", "图书馆", "住宅区", "公交车站", "胜华女高", "名胜高校", "居室", "卧室", "书房", "屋子前",
        "居室", "居室", "繁华街", "卧室", "书房", "屋子前", "居室", "居室", "繁华街", "学区路", "游戏大厅", "公交车站",
        "阅览室", "胜华女高", "樱花公园", "名胜高校", "图书馆 门前",
    };

    /**
     * Java zero-fills a new short array, so each slot the static block leaves alone reads 0. The
     * static block runs after these four field initializers because static initializers execute in
     * textual order, so the arrays exist when it writes into them. For moveEvents, 109 of the 204
     * slots are set, counting slot 0.
     */
    public static final short[] moveEvents = new short[204];
    /**
     * The block sets 85 of the 204 slots. The highest slot set is 202, so slot 203 reads 0 here.
     */
    public static final short[] moveSections = new short[204];
    /**
     * With 11 slots set, 193 of its 204 slots read 0.
     */
    public static final short[] timeStopMoveEvents = new short[204];
    /**
     * The block sets 138 of the 204 slots, the most of the four move tables. It is also the only
     * one of the four that sets slot 203.
     */
    public static final short[] timeStopMoveSections = new short[204];

    static {
        // This is the only negative value in the four tables, so slot 0 of moveEvents can be told
        // apart from an unassigned slot, which reads 0.
        moveEvents[0] = (short) -1;
        // Values follow no slot order. Slot 1 holds 2 and slot 2 holds 1, and slot 19 holds 14
        // right after slot 18 holds 17. Values also repeat: 16 is at slots 17 and 22, and 53 is at
        // slots 62, 69, 75 and 79. Mapping a value back to a slot is therefore not unique.
        moveEvents[1] = (short) 2;
        moveEvents[2] = (short) 1;
        moveEvents[3] = (short) 3;
        moveEvents[5] = (short) 4;
        moveEvents[10] = (short) 5;
        moveEvents[11] = (short) 7;
        moveEvents[16] = (short) 15;
        moveEvents[17] = (short) 16;
        moveEvents[18] = (short) 17;
        moveEvents[19] = (short) 14;
        moveEvents[20] = (short) 19;
        moveEvents[22] = (short) 16;
        moveEvents[28] = (short) 20;
        moveEvents[29] = (short) 22;
        moveEvents[30] = (short) 23;
        moveEvents[31] = (short) 21;
        moveEvents[32] = (short) 24;
        moveEvents[34] = (short) 25;
        moveEvents[37] = (short) 31;
        moveEvents[38] = (short) 32;
        moveEvents[39] = (short) 33;
        moveEvents[41] = (short) 30;
        moveEvents[42] = (short) 35;
        moveEvents[44] = (short) 33;
        moveEvents[45] = (short) 30;
        moveEvents[46] = (short) 32;
        moveEvents[49] = (short) 36;
        moveEvents[50] = (short) 38;
        moveEvents[51] = (short) 39;
        moveEvents[52] = (short) 37;
        moveEvents[53] = (short) 40;
        moveEvents[54] = (short) 41;
        // From 60 to 81 nearly every slot is set, and the values keep cycling through 50..61. For
        // example, 51 appears at slots 60, 68 and 73, and 52 at 61, 66 and 74.
        moveEvents[60] = (short) 51;
        moveEvents[61] = (short) 52;
        moveEvents[62] = (short) 53;
        moveEvents[63] = (short) 54;
        moveEvents[65] = (short) 55;
        moveEvents[66] = (short) 52;
        moveEvents[67] = (short) 50;
        moveEvents[68] = (short) 51;
        moveEvents[69] = (short) 53;
        moveEvents[70] = (short) 54;
        moveEvents[71] = (short) 56;
        moveEvents[72] = (short) 57;
        moveEvents[73] = (short) 51;
        moveEvents[74] = (short) 52;
        moveEvents[75] = (short) 53;
        moveEvents[76] = (short) 54;
        moveEvents[77] = (short) 58;
        moveEvents[78] = (short) 59;
        moveEvents[79] = (short) 53;
        moveEvents[80] = (short) 60;
        moveEvents[81] = (short) 61;
        moveEvents[83] = (short) 56;
        moveEvents[84] = (short) 62;
        moveEvents[86] = (short) 57;
        // No slot from 87 to 110 is set, so the whole stretch reads 0. The next value, 83 at slot
        // 111, is followed by 79 at slot 112, a smaller one.
        moveEvents[111] = (short) 83;
        moveEvents[112] = (short) 79;
        moveEvents[115] = (short) 86;
        moveEvents[116] = (short) 87;
        moveEvents[117] = (short) 88;
        moveEvents[118] = (short) 89;
        moveEvents[120] = (short) 90;
        moveEvents[121] = (short) 87;
        moveEvents[122] = (short) 85;
        moveEvents[123] = (short) 86;
        moveEvents[124] = (short) 88;
        moveEvents[125] = (short) 89;
        moveEvents[127] = (short) 91;
        moveEvents[128] = (short) 86;
        moveEvents[129] = (short) 87;
        moveEvents[130] = (short) 88;
        moveEvents[131] = (short) 89;
        moveEvents[132] = (short) 92;
        moveEvents[133] = (short) 93;
        moveEvents[135] = (short) 93;
        moveEvents[136] = (short) 94;
        moveEvents[138] = (short) 91;
        moveEvents[142] = (short) 96;
        moveEvents[143] = (short) 97;
        moveEvents[144] = (short) 98;
        moveEvents[146] = (short) 95;
        moveEvents[147] = (short) 101;
        // After slot 147, set slots thin out to a few scattered positions. Values jump from 101 at
        // slot 147 to 105 at slot 153.
        moveEvents[153] = (short) 105;
        moveEvents[155] = (short) 106;
        moveEvents[157] = (short) 107;
        moveEvents[158] = (short) 104;
        moveEvents[160] = (short) 117;
        moveEvents[161] = (short) 118;
        moveEvents[162] = (short) 119;
        moveEvents[163] = (short) 120;
        moveEvents[165] = (short) 121;
        moveEvents[166] = (short) 116;
        moveEvents[168] = (short) 123;
        moveEvents[169] = (short) 125;
        moveEvents[170] = (short) 126;
        moveEvents[172] = (short) 128;
        moveEvents[173] = (short) 123;
        moveEvents[174] = (short) 129;
        moveEvents[177] = (short) 126;
        moveEvents[183] = (short) 141;
        moveEvents[184] = (short) 138;
        // Slot 190 holds 161 and slot 193 holds 160, so values can fall as the slot rises even
        // near the end.
        moveEvents[190] = (short) 161;
        moveEvents[193] = (short) 160;
        moveEvents[195] = (short) 175;
        moveEvents[197] = (short) 177;
        moveEvents[198] = (short) 174;
        // 200 at slot 199 is both the largest value and the last slot set in this table. Slots 200
        // to 203 read 0.
        moveEvents[199] = (short) 200;

        // Values here run up to 321, well past 203, so they are not indexes back into these
        // 204-slot tables. They are not sorted either: moveSections[40] is 117 and moveSections[43]
        // is 97. A caller cannot binary-search them or assume each one exceeds the last.
        moveSections[1] = (short) 8;
        // Slots 0, 2 and 3 stay 0 here. Slot 5 is set both here (23) and in moveEvents (4), so a
        // slot can carry a value in both tables at once.
        moveSections[4] = (short) 18;
        moveSections[5] = (short) 23;
        moveSections[6] = (short) 31;
        moveSections[7] = (short) 32;
        moveSections[8] = (short) 33;
        moveSections[12] = (short) 38;
        moveSections[13] = (short) 43;
        moveSections[14] = (short) 47;
        moveSections[15] = (short) 48;
        moveSections[16] = (short) 56;
        moveSections[17] = (short) 57;
        moveSections[20] = (short) 65;
        moveSections[21] = (short) 66;
        moveSections[22] = (short) 71;
        moveSections[23] = (short) 72;
        moveSections[24] = (short) 77;
        moveSections[25] = (short) 78;
        // Slots 25, 26 and 27 hold 78, 78 and 86, the same three values timeStopMoveSections
        // stores at those slots. Changing one table here without the other breaks that match.
        moveSections[26] = (short) 78;
        moveSections[27] = (short) 86;
        moveSections[33] = (short) 97;
        moveSections[34] = (short) 98;
        moveSections[35] = (short) 99;
        moveSections[36] = (short) 100;
        moveSections[37] = (short) 113;
        moveSections[38] = (short) 114;
        moveSections[40] = (short) 117;
        moveSections[43] = (short) 97;
        moveSections[47] = (short) 120;
        moveSections[48] = (short) 126;
        moveSections[55] = (short) 131;
        moveSections[56] = (short) 132;
        moveSections[57] = (short) 133;
        moveSections[58] = (short) 134;
        moveSections[59] = (short) 142;
        moveSections[64] = (short) 149;
        // Between 65 and 108 only seven slots are set: 82, 85, 87 to 90, and 100. Reading anywhere
        // else in that range gives 0.
        moveSections[82] = (short) 171;
        moveSections[85] = (short) 186;
        moveSections[87] = (short) 189;
        moveSections[88] = (short) 190;
        moveSections[89] = (short) 190;
        moveSections[90] = (short) 193;
        moveSections[100] = (short) 210;
        moveSections[109] = (short) 217;
        moveSections[110] = (short) 223;
        moveSections[113] = (short) 224;
        moveSections[114] = (short) 229;
        // Slot 119 repeats the 149 of slot 64, and slot 137 below repeats the 186 of slot 85. A
        // value therefore does not point back to a single slot.
        moveSections[119] = (short) 149;
        moveSections[126] = (short) 234;
        moveSections[134] = (short) 235;
        moveSections[137] = (short) 186;
        moveSections[139] = (short) 236;
        moveSections[140] = (short) 237;
        moveSections[141] = (short) 238;
        moveSections[145] = (short) 242;
        // Slots 148 to 152 all hold 249. timeStopMoveSections sets the same five slots to 250, so
        // over this run the two tables differ by exactly 1.
        moveSections[148] = (short) 249;
        moveSections[149] = (short) 249;
        moveSections[150] = (short) 249;
        moveSections[151] = (short) 249;
        moveSections[152] = (short) 249;
        moveSections[154] = (short) 252;
        moveSections[156] = (short) 253;
        moveSections[159] = (short) 255;
        moveSections[164] = (short) 257;
        moveSections[167] = (short) 258;
        moveSections[171] = (short) 260;
        moveSections[175] = (short) 269;
        moveSections[176] = (short) 272;
        moveSections[177] = (short) 273;
        // Slots 178 to 182 all hold 285, the second run of five equal values in this table.
        moveSections[178] = (short) 285;
        moveSections[179] = (short) 285;
        moveSections[180] = (short) 285;
        moveSections[181] = (short) 285;
        moveSections[182] = (short) 285;
        moveSections[185] = (short) 290;
        moveSections[186] = (short) 291;
        moveSections[187] = (short) 299;
        moveSections[189] = (short) 307;
        moveSections[191] = (short) 309;
        moveSections[192] = (short) 310;
        moveSections[194] = (short) 314;
        moveSections[196] = (short) 319;
        // Slots 200 to 202 share 321. Slot 203 is not set here, so it reads 0, while
        // timeStopMoveSections holds 330 at 203.
        moveSections[200] = (short) 321;
        moveSections[201] = (short) 321;
        moveSections[202] = (short) 321;

        // Only 11 slots are set, all between 10 and 108. Slots 10 and 11 hold the same values as
        // moveEvents[10] and moveEvents[11] (5 and 7). Changing one table without the other
        // breaks that agreement.
        timeStopMoveEvents[10] = (short) 5;
        timeStopMoveEvents[11] = (short) 7;
        // From 90 on the values come in pairs. 68 is at slots 90 and 95, 71 at 91 and 104, 73 at
        // 98 and 107, and 75 at 101 and 108; 77 at 105 is the only value used once among these.
        // None of the 11 slots this table sets is set in timeStopMoveSections, so for any slot at
        // most one of the two time-stop tables is nonzero.
        timeStopMoveEvents[90] = (short) 68;
        timeStopMoveEvents[91] = (short) 71;
        timeStopMoveEvents[95] = (short) 68;
        timeStopMoveEvents[98] = (short) 73;
        timeStopMoveEvents[101] = (short) 75;
        timeStopMoveEvents[104] = (short) 71;
        timeStopMoveEvents[105] = (short) 77;
        timeStopMoveEvents[107] = (short) 73;
        timeStopMoveEvents[108] = (short) 75;

        // Slot 0 is unset. Slots 2, 3 and 5 share 19, with 20 between them at slot 4. Slots 10 and
        // 11 are also left at 0 here, because those two belong to timeStopMoveEvents.
        timeStopMoveSections[1] = (short) 9;
        timeStopMoveSections[2] = (short) 19;
        timeStopMoveSections[3] = (short) 19;
        timeStopMoveSections[4] = (short) 20;
        timeStopMoveSections[5] = (short) 19;
        timeStopMoveSections[6] = (short) 36;
        timeStopMoveSections[7] = (short) 37;
        timeStopMoveSections[8] = (short) 38;
        timeStopMoveSections[9] = (short) 41;
        // Slots 12 and 13 hold 38 and 43, equal to moveSections at the same slots.
        timeStopMoveSections[12] = (short) 38;
        timeStopMoveSections[13] = (short) 43;
        timeStopMoveSections[24] = (short) 80;
        timeStopMoveSections[25] = (short) 78;
        timeStopMoveSections[26] = (short) 78;
        timeStopMoveSections[27] = (short) 86;
        timeStopMoveSections[36] = (short) 100;
        timeStopMoveSections[37] = (short) 115;
        timeStopMoveSections[38] = (short) 116;
        timeStopMoveSections[39] = (short) 116;
        // Slots 41 to 44 share 119. Slot 40 is skipped and reads 0.
        timeStopMoveSections[41] = (short) 119;
        timeStopMoveSections[42] = (short) 119;
        timeStopMoveSections[43] = (short) 119;
        timeStopMoveSections[44] = (short) 119;
        timeStopMoveSections[45] = (short) 121;
        timeStopMoveSections[46] = (short) 122;
        timeStopMoveSections[47] = (short) 123;
        timeStopMoveSections[59] = (short) 143;
        timeStopMoveSections[60] = (short) 144;
        timeStopMoveSections[61] = (short) 144;
        timeStopMoveSections[62] = (short) 144;
        timeStopMoveSections[63] = (short) 144;
        // Slots 64 to 71 all hold 150. With slots 119 to 126 this makes 16 slots holding 150, the
        // most frequent value in the table.
        timeStopMoveSections[64] = (short) 150;
        timeStopMoveSections[65] = (short) 150;
        timeStopMoveSections[66] = (short) 150;
        timeStopMoveSections[67] = (short) 150;
        timeStopMoveSections[68] = (short) 150;
        timeStopMoveSections[69] = (short) 150;
        timeStopMoveSections[70] = (short) 150;
        timeStopMoveSections[71] = (short) 150;
        timeStopMoveSections[72] = (short) 164;
        timeStopMoveSections[73] = (short) 165;
        timeStopMoveSections[74] = (short) 165;
        timeStopMoveSections[75] = (short) 165;
        timeStopMoveSections[76] = (short) 165;
        timeStopMoveSections[77] = (short) 170;
        timeStopMoveSections[78] = (short) 170;
        timeStopMoveSections[79] = (short) 170;
        // 172 recurs at twelve slots (80, 84, 132, 136, 143, 147, 153, 157, 169, 172, 195, 197),
        // and 188 at six (86, 138, 144, 158, 173, 198). Searching this table for a value therefore
        // finds many slots.
        timeStopMoveSections[80] = (short) 172;
        timeStopMoveSections[81] = (short) 173;
        timeStopMoveSections[82] = (short) 174;
        timeStopMoveSections[83] = (short) 170;
        timeStopMoveSections[84] = (short) 172;
        timeStopMoveSections[85] = (short) 187;
        timeStopMoveSections[86] = (short) 188;
        timeStopMoveSections[92] = (short) 198;
        timeStopMoveSections[93] = (short) 199;
        timeStopMoveSections[94] = (short) 200;
        timeStopMoveSections[96] = (short) 207;
        timeStopMoveSections[97] = (short) 208;
        timeStopMoveSections[99] = (short) 209;
        timeStopMoveSections[102] = (short) 212;
        timeStopMoveSections[103] = (short) 213;
        timeStopMoveSections[106] = (short) 215;
        timeStopMoveSections[114] = (short) 230;
        timeStopMoveSections[115] = (short) 231;
        timeStopMoveSections[116] = (short) 231;
        timeStopMoveSections[117] = (short) 231;
        timeStopMoveSections[118] = (short) 231;
        // The block from 119 to 131 repeats slots 64 to 76 exactly, 55 slots later: eight slots of
        // 150, then 164, then four of 165. The copies part at the next slot, where 77 holds 170
        // but 132 holds 172.
        timeStopMoveSections[119] = (short) 150;
        timeStopMoveSections[120] = (short) 150;
        timeStopMoveSections[121] = (short) 150;
        timeStopMoveSections[122] = (short) 150;
        timeStopMoveSections[123] = (short) 150;
        timeStopMoveSections[124] = (short) 150;
        timeStopMoveSections[125] = (short) 150;
        timeStopMoveSections[126] = (short) 150;
        timeStopMoveSections[127] = (short) 164;
        timeStopMoveSections[128] = (short) 165;
        timeStopMoveSections[129] = (short) 165;
        timeStopMoveSections[130] = (short) 165;
        timeStopMoveSections[131] = (short) 165;
        timeStopMoveSections[132] = (short) 172;
        timeStopMoveSections[133] = (short) 173;
        timeStopMoveSections[134] = (short) 174;
        timeStopMoveSections[135] = (short) 173;
        timeStopMoveSections[136] = (short) 172;
        timeStopMoveSections[137] = (short) 187;
        timeStopMoveSections[138] = (short) 188;
        timeStopMoveSections[142] = (short) 241;
        timeStopMoveSections[143] = (short) 172;
        timeStopMoveSections[144] = (short) 188;
        timeStopMoveSections[146] = (short) 173;
        timeStopMoveSections[147] = (short) 172;
        // These five slots, 148 to 152, hold 250. That is one more than moveSections stores there,
        // as noted at that run.
        timeStopMoveSections[148] = (short) 250;
        timeStopMoveSections[149] = (short) 250;
        timeStopMoveSections[150] = (short) 250;
        timeStopMoveSections[151] = (short) 250;
        timeStopMoveSections[152] = (short) 250;
        timeStopMoveSections[153] = (short) 172;
        timeStopMoveSections[154] = (short) 173;
        timeStopMoveSections[155] = (short) 254;
        timeStopMoveSections[156] = (short) 174;
        timeStopMoveSections[157] = (short) 172;
        timeStopMoveSections[158] = (short) 188;
        timeStopMoveSections[159] = (short) 255;
        // Slots 160 to 167 all hold 256, a run of eight.
        timeStopMoveSections[160] = (short) 256;
        timeStopMoveSections[161] = (short) 256;
        timeStopMoveSections[162] = (short) 256;
        timeStopMoveSections[163] = (short) 256;
        timeStopMoveSections[164] = (short) 256;
        timeStopMoveSections[165] = (short) 256;
        timeStopMoveSections[166] = (short) 256;
        timeStopMoveSections[167] = (short) 256;
        timeStopMoveSections[168] = (short) 164;
        timeStopMoveSections[169] = (short) 172;
        timeStopMoveSections[170] = (short) 261;
        timeStopMoveSections[171] = (short) 174;
        timeStopMoveSections[172] = (short) 172;
        timeStopMoveSections[173] = (short) 188;
        timeStopMoveSections[174] = (short) 263;
        // Slot 175 holds 269, the same as moveSections at 175. Slots 159 (255) and 189 (307) also
        // agree across the two section tables.
        timeStopMoveSections[175] = (short) 269;
        timeStopMoveSections[176] = (short) 280;
        timeStopMoveSections[177] = (short) 281;
        timeStopMoveSections[183] = (short) 287;
        timeStopMoveSections[184] = (short) 292;
        timeStopMoveSections[185] = (short) 293;
        timeStopMoveSections[186] = (short) 294;
        timeStopMoveSections[188] = (short) 303;
        timeStopMoveSections[189] = (short) 307;
        // Slots 190 to 193 share 311.
        timeStopMoveSections[190] = (short) 311;
        timeStopMoveSections[191] = (short) 311;
        timeStopMoveSections[192] = (short) 311;
        timeStopMoveSections[193] = (short) 311;
        timeStopMoveSections[195] = (short) 172;
        timeStopMoveSections[196] = (short) 261;
        timeStopMoveSections[197] = (short) 172;
        timeStopMoveSections[198] = (short) 188;
        // 330 is the largest value in any of the four move tables. Slot 203 is the last index of a
        // 204-slot array.
        timeStopMoveSections[203] = (short) 330;
    }

    /**
     * This table has exactly 35 entries, the same count used for topicIndex and
     * topicFlags below. Adding or removing an entry here without changing those two leaves
     * them out of step.
     */
    public static final String[] topicStrings = {
        "", "关于服装", "关于人物相", "关于相片作品", "关于超时间能力", "关于宇浩的能力", "关于纸条", "关于时间跳转",
        "关于超时间能力", "关于我记忆中的她", "关于我的相片", "不照人物相的理由", "关于时间旅行", "关于她的目的",
        "关于刚才的事情", "关于我现在的处境", "关于时间旅行", "关于知道方法的人", "关于两种法则", "关于应该拿来的",
        "找我有什么事吗?", "", "关于我的照片", "关于有用的信息", "来到这里的理由", "关于我的身份", "关于想了解的",
        "关于身体状况", "我会小心使用.", "来这里的理由", "不用真名的理由", "关于我的相片", "关于彩姨的相机",
        "关于想知道的", "不知道彩姨怎么了",
    };

    /**
     * topicIndex[i] == i for every i in 0..34. It maps each topicStrings position to
     * itself.
     */
    public static final short[] topicIndex = new short[35];
    static {
        // The bound is the literal 35, not topicStrings.length. It has to be edited by hand if
        // topicStrings changes size.
        for (int i = 0; i < 35; i++) {
            // The (short) cast loses nothing, since i stays below 35. This static block runs after
            // topicIndex's field initializer because static initializers execute in textual order,
            // so the array already exists when the loop writes into it.
            topicIndex[i] = (short) i;
        }
    }

    /**
     * This class never writes an element, so as initialized all 35 slots are 0.
     */
    public static final short[] topicFlags = new short[35];

    /**
     * There are 20 entries, one for each slot of choiceTargets, and the two are read by the
     * same position.
     */
    public static final String[] choiceStrings = {
        "用谎言隐藏关系.", "尽量说出事实.", "当然拿来了.", "无所谓.", "向图书馆赠与图书.",
        "給淘氣包.", "現在就給你照.", "等下次有机会...", "社长专用的折叠床", "摄影社会费存折卡",
        "预备粮库钥匙", "孟宇浩", "张采芯", "天使", "递手绢.", "送到保健室.", "揍一顿.", "诱引.",
        "不看信.", "正在看信.",
    };

    /**
     * This has 20 values to match the 20 entries of choiceStrings. Inserting into one table without
     * the other shifts every later pair.
     */
    public static final short[] choiceTargets = {
        1, 12, 1, 29, 1, 34, 1, 14, 1, 12, 29, 1, 16, 37, 1, 41, 1, 43, 1, 8,
    };

    /**
     * This table is 200 long, not 204 like the four move arrays, so 199 is its last valid index;
     * that slot is set to 322. Unset slots read 0, and 10 is by far the most common stored value.
     */
    public static final short[] timeStopSections = new short[200];
    static {
        // Every value stored in this table is nonzero, so a 0 read from it can only mean an unset
        // slot. Slots 1 to 3 hold 10, and slot 0 reads 0.
        timeStopSections[1] = (short) 10;
        timeStopSections[2] = (short) 10;
        timeStopSections[3] = (short) 10;
        timeStopSections[4] = (short) 34;
        timeStopSections[12] = (short) 55;
        timeStopSections[14] = (short) 64;
        timeStopSections[16] = (short) 64;
        timeStopSections[17] = (short) 64;
        timeStopSections[18] = (short) 79;
        timeStopSections[19] = (short) 87;
        timeStopSections[20] = (short) 87;
        timeStopSections[21] = (short) 87;
        timeStopSections[22] = (short) 87;
        timeStopSections[23] = (short) 87;
        timeStopSections[24] = (short) 87;
        // Slots 25 and 26 hold 109 and 112, which sit between two runs of 87: slots 19 to 24 and
        // slots 36 to 41.
        timeStopSections[25] = (short) 109;
        timeStopSections[26] = (short) 112;
        timeStopSections[30] = (short) 10;
        timeStopSections[31] = (short) 118;
        timeStopSections[32] = (short) 10;
        timeStopSections[33] = (short) 10;
        // After 118 at slot 31, the values fall back to 87 for slots 36 to 39 and 41, so the table
        // is not sorted. Slot 40 is left at 0.
        timeStopSections[36] = (short) 87;
        timeStopSections[37] = (short) 87;
        timeStopSections[38] = (short) 87;
        timeStopSections[39] = (short) 87;
        timeStopSections[41] = (short) 87;
        timeStopSections[48] = (short) 141;
        // Slots 50 to 60 all hold 10, a run of eleven.
        timeStopSections[50] = (short) 10;
        timeStopSections[51] = (short) 10;
        timeStopSections[52] = (short) 10;
        timeStopSections[53] = (short) 10;
        timeStopSections[54] = (short) 10;
        timeStopSections[55] = (short) 10;
        timeStopSections[56] = (short) 10;
        timeStopSections[57] = (short) 10;
        timeStopSections[58] = (short) 10;
        timeStopSections[59] = (short) 10;
        timeStopSections[60] = (short) 10;
        timeStopSections[61] = (short) 191;
        timeStopSections[66] = (short) 194;
        timeStopSections[72] = (short) 211;
        timeStopSections[79] = (short) 222;
        timeStopSections[81] = (short) 225;
        timeStopSections[85] = (short) 10;
        timeStopSections[86] = (short) 10;
        timeStopSections[87] = (short) 10;
        timeStopSections[88] = (short) 10;
        timeStopSections[89] = (short) 10;
        timeStopSections[90] = (short) 10;
        timeStopSections[91] = (short) 10;
        timeStopSections[92] = (short) 10;
        // 240 at slot 93 breaks a run of 10s. Slots 85 to 92 hold 10, and slots 95, 97 and 98
        // return to 10 around 243 at slot 96.
        timeStopSections[93] = (short) 240;
        timeStopSections[95] = (short) 10;
        timeStopSections[96] = (short) 243;
        timeStopSections[97] = (short) 10;
        timeStopSections[98] = (short) 10;
        timeStopSections[102] = (short) 10;
        timeStopSections[104] = (short) 10;
        timeStopSections[105] = (short) 10;
        timeStopSections[116] = (short) 10;
        timeStopSections[117] = (short) 10;
        timeStopSections[119] = (short) 10;
        timeStopSections[120] = (short) 10;
        timeStopSections[121] = (short) 10;
        timeStopSections[123] = (short) 10;
        timeStopSections[125] = (short) 10;
        timeStopSections[126] = (short) 10;
        // Slots 127 and 130 both hold 270, with 282 between them at 129 and slot 128 unset.
        timeStopSections[127] = (short) 270;
        timeStopSections[129] = (short) 282;
        timeStopSections[130] = (short) 270;
        timeStopSections[138] = (short) 10;
        timeStopSections[141] = (short) 296;
        timeStopSections[146] = (short) 302;
        // 227 at slot 156 is smaller than 302 at slot 146, another point where values fall as the
        // slot rises.
        timeStopSections[156] = (short) 227;
        timeStopSections[160] = (short) 10;
        timeStopSections[161] = (short) 10;
        timeStopSections[162] = (short) 315;
        timeStopSections[174] = (short) 10;
        timeStopSections[175] = (short) 10;
        // No slot from 176 to 198 is set, so that whole range reads 0 before the final entry.
        timeStopSections[199] = (short) 322;
    }

    /**
     * The second column is always 0, 1 or 2. In every row whose first column is nonzero, first plus
     * second is at most 17, the length of responseStrings and responseSections. For example, the
     * last row, {16, 1}, reaches exactly 17, and {13, 2} reaches 15. Shortening those two tables
     * would push these rows past their end.
     */
    public static final short[][] responseRanges = {
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 1},
        {1, 2},
        {2, 1},
        {2, 1},
        {4, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {5, 2},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {7, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {8, 2},
        {0, 0},
        {10, 1},
        {0, 0},
        {0, 0},
        {10, 1},
        {0, 0},
        {10, 1},
        {0, 0},
        {10, 1},
        {0, 0},
        {10, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 1},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {11, 2},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 0},
        {0, 0},
        {13, 2},
        {0, 0},
        {15, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 1},
        {0, 1},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {16, 1},
    };

    /**
     * There are 17 entries, the same count as responseSections, and the two are read by the same
     * position. The same text repeats at many positions, so looking an entry up by its text gives
     * the first match, not necessarily the one intended.
     */
    public static final String[] responseStrings = {
        "恢复时间", "吃完早饭.", "恢复时间", "准备外出.", "恢复时间", "收集展示会宣传单.",
        "恢复时间", "恢复时间", "回家拿书.", "恢复时间", "恢复时间", "通过检票口进入", "恢复时间",
        "从彩姨的手提包里获得钥匙", "恢复时间", "恢复时间", "恢复时间",
    };

    /**
     * This holds 17 values, parallel to responseStrings. The values are not sorted: 39 comes before
     * 35, and 196 before 206 but after 195. Code must index it by position rather than search it.
     */
    public static final short[] responseSections = {
        11, 39, 35, 40, 46, 83, 84, 110, 195, 196, 206, 283, 284, 297, 298, 306, 331,
    };
}
