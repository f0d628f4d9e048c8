/** Large inline script tables. */
public final class ScriptTables {

    /**
     * Entries are read by position and the text repeats: the same name sits at 9, 27 and 28, and
     * many slots are empty. A string therefore cannot be mapped back to one index. The empty
     * strings also hold positions, so removing any of them shifts every entry after it.
     */
    public static final String[] stringTableA = {
        "楚希城", "张采芯", "谢晓夏", "季雪琳", "张欣彩", "楚希云", "孟宇浩", "王海涛", "徐艾琳", "柳诗妍", "陈孜胜",
        "", "淘气包", "流氓", "", "", "? ?", "社长", "全员", "学生", "男生1", "男生2", "老师", "女生1",
        "女生2", "女生3", "女生", "柳诗妍", "柳诗妍", "男生", "希云", "主持人", "来宾", "女生", "警察", "事物长",
        "醉客", "秘信", "男生", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    };

    /**
     * Slot 0 is the empty string, and most names appear many times at different positions. Readers
     * must use the index, not the text. The last entry contains a space, so code that splits or
     * trims these strings would change it.
     */
    public static final String[] stringTableB = {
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
     * The four index tables are all 204 long, so any index from 0 to 203 is valid in each one.
     * Slots that are never assigned stay 0, and no assignment in this class stores 0, so a 0 here
     * always means the slot was never set. They must stay declared above the static block that
     * fills them, because Java runs static initializers in textual order.
     */
    public static final short[] indexTableA = new short[204];
    public static final short[] indexTableB = new short[204];
    public static final short[] indexTableC = new short[204];
    public static final short[] indexTableD = new short[204];

    static {
        // This is the only negative value in the four tables, so slot 0 of indexTableA can be told
        // apart from an unassigned slot, which reads 0.
        indexTableA[0] = (short) -1;
        indexTableA[1] = (short) 2;
        indexTableA[2] = (short) 1;
        indexTableA[3] = (short) 3;
        indexTableA[5] = (short) 4;
        indexTableA[10] = (short) 5;
        indexTableA[11] = (short) 7;
        indexTableA[16] = (short) 15;
        indexTableA[17] = (short) 16;
        indexTableA[18] = (short) 17;
        indexTableA[19] = (short) 14;
        indexTableA[20] = (short) 19;
        indexTableA[22] = (short) 16;
        indexTableA[28] = (short) 20;
        indexTableA[29] = (short) 22;
        indexTableA[30] = (short) 23;
        indexTableA[31] = (short) 21;
        indexTableA[32] = (short) 24;
        indexTableA[34] = (short) 25;
        indexTableA[37] = (short) 31;
        indexTableA[38] = (short) 32;
        indexTableA[39] = (short) 33;
        indexTableA[41] = (short) 30;
        indexTableA[42] = (short) 35;
        indexTableA[44] = (short) 33;
        indexTableA[45] = (short) 30;
        indexTableA[46] = (short) 32;
        indexTableA[49] = (short) 36;
        indexTableA[50] = (short) 38;
        indexTableA[51] = (short) 39;
        indexTableA[52] = (short) 37;
        indexTableA[53] = (short) 40;
        indexTableA[54] = (short) 41;
        indexTableA[60] = (short) 51;
        indexTableA[61] = (short) 52;
        indexTableA[62] = (short) 53;
        indexTableA[63] = (short) 54;
        indexTableA[65] = (short) 55;
        indexTableA[66] = (short) 52;
        indexTableA[67] = (short) 50;
        indexTableA[68] = (short) 51;
        indexTableA[69] = (short) 53;
        indexTableA[70] = (short) 54;
        indexTableA[71] = (short) 56;
        indexTableA[72] = (short) 57;
        indexTableA[73] = (short) 51;
        indexTableA[74] = (short) 52;
        indexTableA[75] = (short) 53;
        indexTableA[76] = (short) 54;
        indexTableA[77] = (short) 58;
        indexTableA[78] = (short) 59;
        indexTableA[79] = (short) 53;
        indexTableA[80] = (short) 60;
        indexTableA[81] = (short) 61;
        indexTableA[83] = (short) 56;
        indexTableA[84] = (short) 62;
        indexTableA[86] = (short) 57;
        indexTableA[111] = (short) 83;
        indexTableA[112] = (short) 79;
        indexTableA[115] = (short) 86;
        indexTableA[116] = (short) 87;
        indexTableA[117] = (short) 88;
        indexTableA[118] = (short) 89;
        indexTableA[120] = (short) 90;
        indexTableA[121] = (short) 87;
        indexTableA[122] = (short) 85;
        indexTableA[123] = (short) 86;
        indexTableA[124] = (short) 88;
        indexTableA[125] = (short) 89;
        indexTableA[127] = (short) 91;
        indexTableA[128] = (short) 86;
        indexTableA[129] = (short) 87;
        indexTableA[130] = (short) 88;
        indexTableA[131] = (short) 89;
        indexTableA[132] = (short) 92;
        indexTableA[133] = (short) 93;
        indexTableA[135] = (short) 93;
        indexTableA[136] = (short) 94;
        indexTableA[138] = (short) 91;
        indexTableA[142] = (short) 96;
        indexTableA[143] = (short) 97;
        indexTableA[144] = (short) 98;
        indexTableA[146] = (short) 95;
        indexTableA[147] = (short) 101;
        indexTableA[153] = (short) 105;
        indexTableA[155] = (short) 106;
        indexTableA[157] = (short) 107;
        indexTableA[158] = (short) 104;
        indexTableA[160] = (short) 117;
        indexTableA[161] = (short) 118;
        indexTableA[162] = (short) 119;
        indexTableA[163] = (short) 120;
        indexTableA[165] = (short) 121;
        indexTableA[166] = (short) 116;
        indexTableA[168] = (short) 123;
        indexTableA[169] = (short) 125;
        indexTableA[170] = (short) 126;
        indexTableA[172] = (short) 128;
        indexTableA[173] = (short) 123;
        indexTableA[174] = (short) 129;
        indexTableA[177] = (short) 126;
        indexTableA[183] = (short) 141;
        indexTableA[184] = (short) 138;
        indexTableA[190] = (short) 161;
        indexTableA[193] = (short) 160;
        indexTableA[195] = (short) 175;
        indexTableA[197] = (short) 177;
        indexTableA[198] = (short) 174;
        indexTableA[199] = (short) 200;

        // Values here run up to 321, well past 203, so they are not indexes back into these
        // 204-slot tables. They are not sorted either: indexTableB[40] is 117 and indexTableB[43]
        // is 97. A caller cannot binary-search them or assume each one exceeds the last.
        indexTableB[1] = (short) 8;
        indexTableB[4] = (short) 18;
        indexTableB[5] = (short) 23;
        indexTableB[6] = (short) 31;
        indexTableB[7] = (short) 32;
        indexTableB[8] = (short) 33;
        indexTableB[12] = (short) 38;
        indexTableB[13] = (short) 43;
        indexTableB[14] = (short) 47;
        indexTableB[15] = (short) 48;
        indexTableB[16] = (short) 56;
        indexTableB[17] = (short) 57;
        indexTableB[20] = (short) 65;
        indexTableB[21] = (short) 66;
        indexTableB[22] = (short) 71;
        indexTableB[23] = (short) 72;
        indexTableB[24] = (short) 77;
        indexTableB[25] = (short) 78;
        indexTableB[26] = (short) 78;
        indexTableB[27] = (short) 86;
        indexTableB[33] = (short) 97;
        indexTableB[34] = (short) 98;
        indexTableB[35] = (short) 99;
        indexTableB[36] = (short) 100;
        indexTableB[37] = (short) 113;
        indexTableB[38] = (short) 114;
        indexTableB[40] = (short) 117;
        indexTableB[43] = (short) 97;
        indexTableB[47] = (short) 120;
        indexTableB[48] = (short) 126;
        indexTableB[55] = (short) 131;
        indexTableB[56] = (short) 132;
        indexTableB[57] = (short) 133;
        indexTableB[58] = (short) 134;
        indexTableB[59] = (short) 142;
        indexTableB[64] = (short) 149;
        indexTableB[82] = (short) 171;
        indexTableB[85] = (short) 186;
        indexTableB[87] = (short) 189;
        indexTableB[88] = (short) 190;
        indexTableB[89] = (short) 190;
        indexTableB[90] = (short) 193;
        indexTableB[100] = (short) 210;
        indexTableB[109] = (short) 217;
        indexTableB[110] = (short) 223;
        indexTableB[113] = (short) 224;
        indexTableB[114] = (short) 229;
        indexTableB[119] = (short) 149;
        indexTableB[126] = (short) 234;
        indexTableB[134] = (short) 235;
        indexTableB[137] = (short) 186;
        indexTableB[139] = (short) 236;
        indexTableB[140] = (short) 237;
        indexTableB[141] = (short) 238;
        indexTableB[145] = (short) 242;
        indexTableB[148] = (short) 249;
        indexTableB[149] = (short) 249;
        indexTableB[150] = (short) 249;
        indexTableB[151] = (short) 249;
        indexTableB[152] = (short) 249;
        indexTableB[154] = (short) 252;
        indexTableB[156] = (short) 253;
        indexTableB[159] = (short) 255;
        indexTableB[164] = (short) 257;
        indexTableB[167] = (short) 258;
        indexTableB[171] = (short) 260;
        indexTableB[175] = (short) 269;
        indexTableB[176] = (short) 272;
        indexTableB[177] = (short) 273;
        indexTableB[178] = (short) 285;
        indexTableB[179] = (short) 285;
        indexTableB[180] = (short) 285;
        indexTableB[181] = (short) 285;
        indexTableB[182] = (short) 285;
        indexTableB[185] = (short) 290;
        indexTableB[186] = (short) 291;
        indexTableB[187] = (short) 299;
        indexTableB[189] = (short) 307;
        indexTableB[191] = (short) 309;
        indexTableB[192] = (short) 310;
        indexTableB[194] = (short) 314;
        indexTableB[196] = (short) 319;
        indexTableB[200] = (short) 321;
        indexTableB[201] = (short) 321;
        indexTableB[202] = (short) 321;

        // Only 11 slots are set, all between 10 and 108. Slots 10 and 11 hold the same values as
        // indexTableA[10] and indexTableA[11] (5 and 7). Changing one table without the other
        // breaks that agreement.
        indexTableC[10] = (short) 5;
        indexTableC[11] = (short) 7;
        indexTableC[90] = (short) 68;
        indexTableC[91] = (short) 71;
        indexTableC[95] = (short) 68;
        indexTableC[98] = (short) 73;
        indexTableC[101] = (short) 75;
        indexTableC[104] = (short) 71;
        indexTableC[105] = (short) 77;
        indexTableC[107] = (short) 73;
        indexTableC[108] = (short) 75;

        // Long runs share one value. Slots 64 to 71 and 119 to 126 all hold 150, and 160 to 167
        // all hold 256. The largest value, 330, sits in the last slot, 203.
        indexTableD[1] = (short) 9;
        indexTableD[2] = (short) 19;
        indexTableD[3] = (short) 19;
        indexTableD[4] = (short) 20;
        indexTableD[5] = (short) 19;
        indexTableD[6] = (short) 36;
        indexTableD[7] = (short) 37;
        indexTableD[8] = (short) 38;
        indexTableD[9] = (short) 41;
        indexTableD[12] = (short) 38;
        indexTableD[13] = (short) 43;
        indexTableD[24] = (short) 80;
        indexTableD[25] = (short) 78;
        indexTableD[26] = (short) 78;
        indexTableD[27] = (short) 86;
        indexTableD[36] = (short) 100;
        indexTableD[37] = (short) 115;
        indexTableD[38] = (short) 116;
        indexTableD[39] = (short) 116;
        indexTableD[41] = (short) 119;
        indexTableD[42] = (short) 119;
        indexTableD[43] = (short) 119;
        indexTableD[44] = (short) 119;
        indexTableD[45] = (short) 121;
        indexTableD[46] = (short) 122;
        indexTableD[47] = (short) 123;
        indexTableD[59] = (short) 143;
        indexTableD[60] = (short) 144;
        indexTableD[61] = (short) 144;
        indexTableD[62] = (short) 144;
        indexTableD[63] = (short) 144;
        indexTableD[64] = (short) 150;
        indexTableD[65] = (short) 150;
        indexTableD[66] = (short) 150;
        indexTableD[67] = (short) 150;
        indexTableD[68] = (short) 150;
        indexTableD[69] = (short) 150;
        indexTableD[70] = (short) 150;
        indexTableD[71] = (short) 150;
        indexTableD[72] = (short) 164;
        indexTableD[73] = (short) 165;
        indexTableD[74] = (short) 165;
        indexTableD[75] = (short) 165;
        indexTableD[76] = (short) 165;
        indexTableD[77] = (short) 170;
        indexTableD[78] = (short) 170;
        indexTableD[79] = (short) 170;
        indexTableD[80] = (short) 172;
        indexTableD[81] = (short) 173;
        indexTableD[82] = (short) 174;
        indexTableD[83] = (short) 170;
        indexTableD[84] = (short) 172;
        indexTableD[85] = (short) 187;
        indexTableD[86] = (short) 188;
        indexTableD[92] = (short) 198;
        indexTableD[93] = (short) 199;
        indexTableD[94] = (short) 200;
        indexTableD[96] = (short) 207;
        indexTableD[97] = (short) 208;
        indexTableD[99] = (short) 209;
        indexTableD[102] = (short) 212;
        indexTableD[103] = (short) 213;
        indexTableD[106] = (short) 215;
        indexTableD[114] = (short) 230;
        indexTableD[115] = (short) 231;
        indexTableD[116] = (short) 231;
        indexTableD[117] = (short) 231;
        indexTableD[118] = (short) 231;
        indexTableD[119] = (short) 150;
        indexTableD[120] = (short) 150;
        indexTableD[121] = (short) 150;
        indexTableD[122] = (short) 150;
        indexTableD[123] = (short) 150;
        indexTableD[124] = (short) 150;
        indexTableD[125] = (short) 150;
        indexTableD[126] = (short) 150;
        indexTableD[127] = (short) 164;
        indexTableD[128] = (short) 165;
        indexTableD[129] = (short) 165;
        indexTableD[130] = (short) 165;
        indexTableD[131] = (short) 165;
        indexTableD[132] = (short) 172;
        indexTableD[133] = (short) 173;
        indexTableD[134] = (short) 174;
        indexTableD[135] = (short) 173;
        indexTableD[136] = (short) 172;
        indexTableD[137] = (short) 187;
        indexTableD[138] = (short) 188;
        indexTableD[142] = (short) 241;
        indexTableD[143] = (short) 172;
        indexTableD[144] = (short) 188;
        indexTableD[146] = (short) 173;
        indexTableD[147] = (short) 172;
        indexTableD[148] = (short) 250;
        indexTableD[149] = (short) 250;
        indexTableD[150] = (short) 250;
        indexTableD[151] = (short) 250;
        indexTableD[152] = (short) 250;
        indexTableD[153] = (short) 172;
        indexTableD[154] = (short) 173;
        indexTableD[155] = (short) 254;
        indexTableD[156] = (short) 174;
        indexTableD[157] = (short) 172;
        indexTableD[158] = (short) 188;
        indexTableD[159] = (short) 255;
        indexTableD[160] = (short) 256;
        indexTableD[161] = (short) 256;
        indexTableD[162] = (short) 256;
        indexTableD[163] = (short) 256;
        indexTableD[164] = (short) 256;
        indexTableD[165] = (short) 256;
        indexTableD[166] = (short) 256;
        indexTableD[167] = (short) 256;
        indexTableD[168] = (short) 164;
        indexTableD[169] = (short) 172;
        indexTableD[170] = (short) 261;
        indexTableD[171] = (short) 174;
        indexTableD[172] = (short) 172;
        indexTableD[173] = (short) 188;
        indexTableD[174] = (short) 263;
        indexTableD[175] = (short) 269;
        indexTableD[176] = (short) 280;
        indexTableD[177] = (short) 281;
        indexTableD[183] = (short) 287;
        indexTableD[184] = (short) 292;
        indexTableD[185] = (short) 293;
        indexTableD[186] = (short) 294;
        indexTableD[188] = (short) 303;
        indexTableD[189] = (short) 307;
        indexTableD[190] = (short) 311;
        indexTableD[191] = (short) 311;
        indexTableD[192] = (short) 311;
        indexTableD[193] = (short) 311;
        indexTableD[195] = (short) 172;
        indexTableD[196] = (short) 261;
        indexTableD[197] = (short) 172;
        indexTableD[198] = (short) 188;
        indexTableD[203] = (short) 330;
    }

    /**
     * This table has exactly 35 entries, the same count used for identityIndexTable and
     * zeroIndexTable below. Adding or removing an entry here without changing those two leaves
     * them out of step.
     */
    public static final String[] stringTableC = {
        "", "关于服装", "关于人物相", "关于相片作品", "关于超时间能力", "关于宇浩的能力", "关于纸条", "关于时间跳转",
        "关于超时间能力", "关于我记忆中的她", "关于我的相片", "不照人物相的理由", "关于时间旅行", "关于她的目的",
        "关于刚才的事情", "关于我现在的处境", "关于时间旅行", "关于知道方法的人", "关于两种法则", "关于应该拿来的",
        "找我有什么事吗?", "", "关于我的照片", "关于有用的信息", "来到这里的理由", "关于我的身份", "关于想了解的",
        "关于身体状况", "我会小心使用.", "来这里的理由", "不用真名的理由", "关于我的相片", "关于彩姨的相机",
        "关于想知道的", "不知道彩姨怎么了",
    };

    /**
     * identityIndexTable[i] == i for every i in 0..34. It maps each stringTableC position to
     * itself.
     */
    public static final short[] identityIndexTable = new short[35];
    static {
        // The bound is the literal 35, not stringTableC.length. It has to be edited by hand if
        // stringTableC changes size.
        for (int i = 0; i < 35; i++) {
            identityIndexTable[i] = (short) i;
        }
    }

    /**
     * Nothing in this class writes to this table, so all 35 slots keep the default 0.
     */
    public static final short[] zeroIndexTable = new short[35];

    /**
     * There are 20 entries, one for each slot of pairedIndexTable, and the two are read by the
     * same position.
     */
    public static final String[] stringTableD = {
        "用谎言隐藏关系.", "尽量说出事实.", "当然拿来了.", "无所谓.", "向图书馆赠与图书.",
        "給淘氣包.", "現在就給你照.", "等下次有机会...", "社长专用的折叠床", "摄影社会费存折卡",
        "预备粮库钥匙", "孟宇浩", "张采芯", "天使", "递手绢.", "送到保健室.", "揍一顿.", "诱引.",
        "不看信.", "正在看信.",
    };

    /**
     * This has 20 values to match the 20 entries of stringTableD. Inserting into one table without
     * the other shifts every later pair.
     */
    public static final short[] pairedIndexTable = {
        1, 12, 1, 29, 1, 34, 1, 14, 1, 12, 29, 1, 16, 37, 1, 41, 1, 43, 1, 8,
    };

    /**
     * This table is 200 long, not 204 like the indexTable arrays, so 199 is its last valid index;
     * that slot is set to 322. Unset slots read 0, and 10 is by far the most common stored value.
     */
    public static final short[] sparseIndexTable = new short[200];
    static {
        sparseIndexTable[1] = (short) 10;
        sparseIndexTable[2] = (short) 10;
        sparseIndexTable[3] = (short) 10;
        sparseIndexTable[4] = (short) 34;
        sparseIndexTable[12] = (short) 55;
        sparseIndexTable[14] = (short) 64;
        sparseIndexTable[16] = (short) 64;
        sparseIndexTable[17] = (short) 64;
        sparseIndexTable[18] = (short) 79;
        sparseIndexTable[19] = (short) 87;
        sparseIndexTable[20] = (short) 87;
        sparseIndexTable[21] = (short) 87;
        sparseIndexTable[22] = (short) 87;
        sparseIndexTable[23] = (short) 87;
        sparseIndexTable[24] = (short) 87;
        sparseIndexTable[25] = (short) 109;
        sparseIndexTable[26] = (short) 112;
        sparseIndexTable[30] = (short) 10;
        sparseIndexTable[31] = (short) 118;
        sparseIndexTable[32] = (short) 10;
        sparseIndexTable[33] = (short) 10;
        sparseIndexTable[36] = (short) 87;
        sparseIndexTable[37] = (short) 87;
        sparseIndexTable[38] = (short) 87;
        sparseIndexTable[39] = (short) 87;
        sparseIndexTable[41] = (short) 87;
        sparseIndexTable[48] = (short) 141;
        sparseIndexTable[50] = (short) 10;
        sparseIndexTable[51] = (short) 10;
        sparseIndexTable[52] = (short) 10;
        sparseIndexTable[53] = (short) 10;
        sparseIndexTable[54] = (short) 10;
        sparseIndexTable[55] = (short) 10;
        sparseIndexTable[56] = (short) 10;
        sparseIndexTable[57] = (short) 10;
        sparseIndexTable[58] = (short) 10;
        sparseIndexTable[59] = (short) 10;
        sparseIndexTable[60] = (short) 10;
        sparseIndexTable[61] = (short) 191;
        sparseIndexTable[66] = (short) 194;
        sparseIndexTable[72] = (short) 211;
        sparseIndexTable[79] = (short) 222;
        sparseIndexTable[81] = (short) 225;
        sparseIndexTable[85] = (short) 10;
        sparseIndexTable[86] = (short) 10;
        sparseIndexTable[87] = (short) 10;
        sparseIndexTable[88] = (short) 10;
        sparseIndexTable[89] = (short) 10;
        sparseIndexTable[90] = (short) 10;
        sparseIndexTable[91] = (short) 10;
        sparseIndexTable[92] = (short) 10;
        sparseIndexTable[93] = (short) 240;
        sparseIndexTable[95] = (short) 10;
        sparseIndexTable[96] = (short) 243;
        sparseIndexTable[97] = (short) 10;
        sparseIndexTable[98] = (short) 10;
        sparseIndexTable[102] = (short) 10;
        sparseIndexTable[104] = (short) 10;
        sparseIndexTable[105] = (short) 10;
        sparseIndexTable[116] = (short) 10;
        sparseIndexTable[117] = (short) 10;
        sparseIndexTable[119] = (short) 10;
        sparseIndexTable[120] = (short) 10;
        sparseIndexTable[121] = (short) 10;
        sparseIndexTable[123] = (short) 10;
        sparseIndexTable[125] = (short) 10;
        sparseIndexTable[126] = (short) 10;
        sparseIndexTable[127] = (short) 270;
        sparseIndexTable[129] = (short) 282;
        sparseIndexTable[130] = (short) 270;
        sparseIndexTable[138] = (short) 10;
        sparseIndexTable[141] = (short) 296;
        sparseIndexTable[146] = (short) 302;
        sparseIndexTable[156] = (short) 227;
        sparseIndexTable[160] = (short) 10;
        sparseIndexTable[161] = (short) 10;
        sparseIndexTable[162] = (short) 315;
        sparseIndexTable[174] = (short) 10;
        sparseIndexTable[175] = (short) 10;
        sparseIndexTable[199] = (short) 322;
    }

    /**
     * The second column is always 0, 1 or 2. In every row whose first column is nonzero, first
     * plus second is at most 17, the length of stringTableE and indexList. For example, the last
     * row, {16, 1}, reaches exactly 17, and {13, 2} reaches 15. Shortening those two tables would
     * push these rows past their end.
     */
    public static final short[][] pairIndexTable = {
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
     * There are 17 entries, the same count as indexList, and the two are read by the same
     * position. The same text repeats at many positions, so looking an entry up by its text gives
     * the first match, not necessarily the one intended.
     */
    public static final String[] stringTableE = {
        "恢复时间", "吃完早饭.", "恢复时间", "准备外出.", "恢复时间", "收集展示会宣传单.",
        "恢复时间", "恢复时间", "回家拿书.", "恢复时间", "恢复时间", "通过检票口进入", "恢复时间",
        "从彩姨的手提包里获得钥匙", "恢复时间", "恢复时间", "恢复时间",
    };

    /**
     * This holds 17 values, parallel to stringTableE. The values are not sorted: 39 comes before
     * 35, and 196 before 206 but after 195. Code must index it by position rather than search it.
     */
    public static final short[] indexList = {
        11, 39, 35, 40, 46, 83, 84, 110, 195, 196, 206, 283, 284, 297, 298, 306, 331,
    };
}
