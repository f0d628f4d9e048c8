/**
 * This class holds constant story data in parallel arrays and has no methods. Position is the
 * identifier throughout: the same index ties a room name to its four transition entries, a choice
 * text to its target, a response text to its index value, and a topic text to its topic slot and
 * flag. Inserting or deleting an element shifts every later position and mismatches each array
 * paired with it, so edits should go at the end or replace in place. The fields are final, but
 * that only fixes the array references. Any class can still overwrite an element, and every reader
 * sees the change, because there is a single shared copy. Touching any field initializes the class
 * and runs the static block, so other classes see the tables only after they are completely
 * filled.
 */
public final class StoryTables {
    /**
     * This array has 56 slots. Slots 0 to 38 hold text and slots 39 to 55 are empty strings. An
     * empty slot is still a valid index and returns "" rather than throwing, so a bounds check
     * alone cannot tell an unused slot from a real name. Slot 16 is a literal run of question
     * marks separated by spaces, not an empty string. Slots 27 and 28 carry the text of slot 9
     * with a digit appended, making them distinct slots with a shared base name. Slot 30 is a
     * single entry listing two names joined by a full-width comma, so it occupies one slot. New
     * names can fill the empty tail without moving anything.
     */
    public static final String[] nameStrings = new String[]{
        "楚希城",
        "张采芯",
        "谢晓夏",
        "季雪琳",
        "张欣彩",
        "楚希云",
        "孟宇浩",
        "王海涛",
        "徐艾琳",
        "柳诗妍",
        "陈孜胜",
        "朴万秀",
        "小馨",
        "流氓",
        "降级生",
        "萧克希",
        "? ? ?",
        "社长",
        "全体成员",
        "全体学生",
        "男生1",
        "男生2",
        "物理老师",
        "女生1",
        "女生2",
        "女生3",
        "全体女生",
        "柳诗妍2",
        "柳诗妍3",
        "全体男生",
        "晓夏，希云",
        "主持人",
        "来宾",
        "女生",
        "警察",
        "事物长",
        "醉客",
        "秘信",
        "男生",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    };
    /**
     * There are 204 room names, the same length as each transitionIndex array, so one index reads
     * a room's name and its four transition entries. Slot 0 is the empty string. The same text
     * recurs many times; 公交车站 alone appears at more than twenty slots. A lookup by text therefore
     * returns the first match, not necessarily the intended room, and the index is the only
     * reliable identity. Slots 119 to 131 repeat, in order, the thirteen names at 64 to 76. Adding
     * a room means extending all four transition arrays as well, whose size is written as the
     * literal 204.
     */
    public static final String[] roomStrings = new String[]{
        "",
        "房间",
        "卧室",
        "书房",
        "屋前",
        "居室",
        "卧室",
        "书房",
        "屋前",
        "居室",
        "卧室",
        "书房",
        "屋前",
        "居室",
        "住宅区",
        "公交车站",
        "摄影社",
        "繁华街",
        "公交车站",
        "正道大学",
        "游戏大厅",
        "咖啡厅",
        "繁华街",
        "我的小区",
        "摄影社",
        "繁华街",
        "公交车站",
        "大学校园",
        "摄影社",
        "繁华街",
        "公交车站",
        "正道大学",
        "游戏大厅",
        "咖啡厅",
        "宇浩的工作室",
        "我的小区",
        "公交车站",
        "摄影社",
        "繁华街",
        "公交车站",
        "大学校园",
        "正道大学",
        "游戏大厅",
        "咖啡厅",
        "公交车站",
        "正道大学",
        "繁华街",
        "我的家",
        "大学校园",
        "摄影社",
        "繁华街",
        "公交车站",
        "正道大学",
        "游戏大厅",
        "宇浩的工作室",
        "画廊",
        "我的小区",
        "公交车站",
        "走廊",
        "学校里",
        "图书馆",
        "樱花公园",
        "住宅区",
        "公交车站",
        "阅览室",
        "胜华女高",
        "樱花公园",
        "名胜高校",
        "图书馆",
        "住宅区",
        "公交车站",
        "我的家",
        "市内",
        "图书馆",
        "樱花公园",
        "住宅区",
        "公交车站",
        "卧室",
        "书房",
        "屋子前",
        "繁华街",
        "正道大学",
        "我的小区",
        "居室",
        "游戏大厅",
        "咖啡厅",
        "公交车站",
        "摄影社",
        "繁华街",
        "公交车站",
        "走廊",
        "校门",
        "教务室",
        "保健室",
        "我们班",
        "学校里",
        "图书馆",
        "樱花公园",
        "住宅区",
        "公交车站",
        "走廊",
        "我的家",
        "樱花公园",
        "胜华女高",
        "名胜高校",
        "卧室",
        "书房",
        "屋子前",
        "居室",
        "繁华街",
        "正道大学",
        "游戏大厅",
        "咖啡厅",
        "公交车站",
        "学校里",
        "图书馆",
        "樱花公园",
        "住宅区",
        "公交车站",
        "阅览室",
        "胜华女高",
        "樱花公园",
        "名胜高校",
        "图书馆",
        "住宅区",
        "公交车站",
        "我的家",
        "市内",
        "图书馆",
        "樱花公园",
        "住宅区",
        "公交车站",
        "繁华街",
        "正道大学",
        "我的小区",
        "正道大学",
        "游戏大厅",
        "咖啡厅",
        "公交车站",
        "摄影社",
        "繁华街",
        "公交车站",
        "摄影社",
        "繁华街",
        "公交车站",
        "大学校园",
        "正道大学",
        "游戏大厅",
        "学校里",
        "图书馆",
        "樱花公园",
        "住宅区",
        "公交车站",
        "繁华街",
        "正道大学",
        "学区路",
        "我的小区",
        "游戏大厅",
        "公交车站",
        "学校里",
        "图书馆",
        "樱花公园",
        "住宅区",
        "公交车站",
        "阅览室",
        "胜华女高",
        "名胜高校",
        "我的家",
        "市内",
        "繁华街",
        "学区路",
        "我的小区",
        "游戏大厅",
        "公交车站",
        "名门学院",
        "居室",
        "教室",
        "学校门前",
        "图书馆",
        "住宅区",
        "公交车站",
        "胜华女高",
        "名胜高校",
        "居室",
        "卧室",
        "书房",
        "屋子前",
        "居室",
        "居室",
        "繁华街",
        "卧室",
        "书房",
        "屋子前",
        "居室",
        "居室",
        "繁华街",
        "学区路",
        "游戏大厅",
        "公交车站",
        "阅览室",
        "胜华女高",
        "樱花公园",
        "名胜高校",
        "图书馆 门前"
    };
    /**
     * Slots 0 to 199 are assigned, while slots 200 to 203 are never written and read 0. Slot 0
     * holds -1. The largest value is 200, in slot 199. At a given slot the four transition arrays
     * generally hold different values; at slot 10, for instance, A has 5, B 0, C 5 and D 0.
     */
    public static final short[] transitionIndexA = new short[204];
    /**
     * Slots 1 to 203 are assigned, and slot 0 is never written and reads 0, unlike
     * transitionIndexA, which holds -1 there. Consecutive rooms often share a value: 148 to 152
     * all hold 249, 178 to 182 hold 285, and 200 to 202 hold 321. Changing one member of such a
     * run leaves the others as they were. Values reach 321.
     */
    public static final short[] transitionIndexB = new short[204];
    /**
     * This array is sparse. Only slots 10, 11, 90, 91, 95, 98, 101, 104, 105, 107 and 108 are set,
     * and the other 193 slots read 0, so a reader must not assume an entry is nonzero. Every value
     * stored here (5, 7, 68, 71, 73, 75, 77) is also the number of an eventTableA row whose first
     * element is nonzero. Rows 5 and 7 hold {2, 1} and {4, 1}, and rows 68, 71, 73, 75 and 77 are
     * the only rows that hold {10, 1}. Renumbering either table without the other breaks that
     * correspondence.
     */
    public static final short[] transitionIndexC = new short[204];
    /**
     * Slots 0, 10, 11, 14 to 23, 28 to 35 and 40 are never assigned, and many other slots are
     * assigned 0 explicitly. Both cases read back as 0, so the array itself cannot tell them
     * apart. Neighbouring rooms often share a value: 64 to 71, 119 to 126 and 160 to 167 are
     * eight-slot runs of 150, 150 and 256. Values reach 330, in slot 203.
     */
    public static final short[] transitionIndexD = new short[204];
    /**
     * There are 35 topic texts. Slot 0 is the empty string and lines up with slot 0 of topicIndex
     * and topicFlags. Texts repeat: slots 4 and 8, 12 and 16, and 10 and 31 are identical. A topic
     * must therefore be identified by position, and deduplicating by text would merge distinct
     * slots.
     */
    public static final String[] topicStrings = new String[]{
        "",
        "关于服装",
        "关于人物相",
        "关于相片作品",
        "关于超时间能力",
        "关于宇浩的能力",
        "关于纸条",
        "关于时间跳转",
        "关于超时间能力",
        "关于我记忆中的她",
        "关于我的相片",
        "不照人物相的理由",
        "关于时间旅行",
        "关于她的目的",
        "关于刚才发生的事情",
        "关于我现在的处境",
        "关于时间旅行",
        "关于知道方法的人",
        "关于两种法则",
        "关于应该拿来的",
        "找我有什么事情吗?",
        "关于晓夏的嘱托",
        "关于我的照片",
        "关于有用的信息",
        "关于来到这里的理由",
        "关于我的身份",
        "关于想了解的",
        "关于身体状况",
        "我会小心使用.",
        "关于来这里的理由",
        "关于不用真名的理由",
        "关于我的相片",
        "关于彩姨的相机",
        "关于想知道的",
        "不知道彩姨出什么事了"
    };
    /**
     * This array has the same length as topicStrings. The static block writes i into slot i for 1
     * to 34, and slot 0 keeps its default 0, so every slot maps to itself; topicIndex[17] == 17,
     * for example. Code that reads through this array and code that uses the slot number directly
     * agree only while that stays true.
     */
    public static final short[] topicIndex = new short[35];
    /**
     * This array is never written in this class, so all 35 entries start as 0. Any other value can
     * only come from another class writing into the shared array. Its length matches topicStrings,
     * so one index addresses a topic's text and its flag.
     */
    public static final short[] topicFlags = new short[35];
    /**
     * There are 20 choice texts, read together with choiceTargets at the same position. Adding or
     * removing one here without the matching change there pairs every later text with the wrong
     * target.
     */
    public static final String[] choiceStrings = new String[]{
        "用谎言隐藏关系.",
        "尽量说出事实.",
        "当然拿来了.",
        "虽然没拿来，但无所谓.",
        "向图书馆赠与图书.",
        "給淘氣包.",
        "那好，現在就給你照.",
        "那好吧，等下次有机会...",
        "社长专用的折叠床",
        "摄影社会费存折卡",
        "预备粮库钥匙",
        "孟宇浩",
        "张采芯",
        "天使",
        "递手绢.",
        "送到保健室.",
        "揍一顿.",
        "诱引.",
        "不看信.",
        "正在看信."
    };
    /**
     * There is one target per choiceStrings entry, and both arrays hold 20 elements. They must
     * stay equal in length, or reading the shorter one at its last index throws
     * ArrayIndexOutOfBoundsException. For example, choiceStrings[3] goes with 29 and
     * choiceStrings[13] with 37. The value 1 recurs at positions 0, 2, 4, 6, 8, 11, 14, 16 and 18.
     * Of the other targets, 12 and 29 each appear twice and the rest once. Values range from 1 to
     * 43.
     */
    public static final short[] choiceTargets = new short[]{1, 12, 1, 29, 1, 34, 1, 14, 1, 12, 29, 1, 16, 37, 1, 41, 1, 43, 1, 8};
    /**
     * This array has 200 slots. Slots 1 to 199 are filled and slot 0 keeps its default 0. It is
     * one shorter than eventTableA and the two scene tables, which have 201 rows, so row 200 of
     * those tables has no slot here. The value 10 is the most frequent nonzero entry, and it lines
     * up exactly with eventTableA: every slot holding 10 has the row {0, 1} at the same index, and
     * no other row is {0, 1}. For example, slot 30 holds 10 and eventTableA[30] is {0, 1}.
     * Changing one side alone breaks that pairing. The largest value is 322, in slot 199.
     */
    public static final short[] eventIndex = new short[200];
    /**
     * This table has 201 rows, numbered 0 to 200. Each row is a separate two-element array, and
     * every row is allocated below, so none is null. Rows with equal contents are still distinct
     * objects, so writing into one row changes only that index. In every row the second element is
     * 0, 1 or 2. The first element lies in 0 to 16, which is the index range of responseStrings
     * and responseIndex. First plus second never goes past 17, the length of those two arrays. For
     * example, row 18 is {5, 2} and row 200 is {16, 1}.
     */
    public static final short[][] eventTableA = new short[201][];
    /**
     * There are 17 texts, paired by position with responseIndex. The same text fills slots 0, 2,
     * 4, 6, 7, 9, 10, 12, 14, 15 and 16, so entries cannot be found by their text; only the
     * position distinguishes them.
     */
    public static final String[] responseStrings = new String[]{
        "恢复时间",
        "吃完早饭.",
        "恢复时间",
        "准备外出.",
        "恢复时间",
        "收集展示会宣传单.",
        "恢复时间",
        "恢复时间",
        "回家拿书.",
        "恢复时间",
        "恢复时间",
        "通过检票口进入",
        "恢复时间",
        "从彩姨的手提包里获得钥匙",
        "恢复时间",
        "恢复时间",
        "恢复时间"
    };
    /**
     * There is one value per responseStrings entry, and both arrays hold 17 elements. The values
     * are mostly ascending but not sorted: position 1 holds 39 and position 2 holds 35, so a
     * lookup by value has to scan rather than bisect. Values run from 11 to 331. For example,
     * responseStrings[8] pairs with 195.
     */
    public static final short[] responseIndex = new short[]{11, 39, 35, 40, 46, 83, 84, 110, 195, 196, 206, 283, 284, 297, 298, 306, 331};
    /**
     * This table has 201 rows of exactly 12 columns each, so a column index outside 0 to 11
     * throws. Every row is allocated below, all-zero rows included, so no row is null. Many rows
     * repeat the same twelve numbers; rows 17, 23, 33, 39, 54 and 57, for instance, are identical.
     * Each row is still its own array, so an edit reaches only one row. The value 7 recurs across
     * many rows and columns. The largest value in either scene table is 332, at row 116, column 1.
     */
    public static final short[][] sceneTableA = new short[201][];
    /**
     * This table has the same shape as sceneTableA and is read with the same row and column
     * numbers. Many rows equal their sceneTableA counterpart and others differ in a few columns.
     * Some rows have content on one side only: rows 20 to 23 only in sceneTableA, and rows 68, 143
     * and 200 only in sceneTableB.
     */
    public static final short[][] sceneTableB = new short[201][];

    static {
        // Static field initializers and this block run in source order when the class is first
        // initialized, so every array declared above is already allocated when these assignments
        // run. If this block were moved above the declarations, the first assignment would find
        // the field still null and throw. Class initialization would then fail with
        // ExceptionInInitializerError, and every later use of the class would fail with
        // NoClassDefFoundError. Slot 0 of transitionIndexA gets -1, the only negative value
        // anywhere in these tables. Used directly as an array index it throws
        // ArrayIndexOutOfBoundsException, so anything reading this slot has to test for it first.
        StoryTables.transitionIndexA[0] = (short) -1;
        // The (short) casts narrow silently. A value above 32767 would wrap instead of failing to
        // compile: (short) 40000 stores -25536. The assignments written as a plain 0 further down
        // need no cast, because a constant that fits a short is narrowed automatically. The same
        // holds for the int literals inside the new short[]{...} rows, where an out-of-range
        // literal is a compile error rather than a wrapped value. The largest value this block
        // stores is 332, well inside the range.
        StoryTables.transitionIndexA[1] = (short) 2;
        StoryTables.transitionIndexA[2] = (short) 1;
        StoryTables.transitionIndexA[3] = (short) 3;
        StoryTables.transitionIndexA[4] = (short) 0;
        StoryTables.transitionIndexA[5] = (short) 4;
        StoryTables.transitionIndexA[6] = (short) 0;
        StoryTables.transitionIndexA[7] = (short) 0;
        StoryTables.transitionIndexA[8] = (short) 0;
        StoryTables.transitionIndexA[9] = (short) 0;
        StoryTables.transitionIndexA[10] = (short) 5;
        StoryTables.transitionIndexA[11] = (short) 7;
        StoryTables.transitionIndexA[12] = (short) 0;
        StoryTables.transitionIndexA[13] = (short) 0;
        StoryTables.transitionIndexA[14] = (short) 0;
        StoryTables.transitionIndexA[15] = (short) 0;
        StoryTables.transitionIndexA[16] = (short) 15;
        StoryTables.transitionIndexA[17] = (short) 16;
        StoryTables.transitionIndexA[18] = (short) 17;
        StoryTables.transitionIndexA[19] = (short) 14;
        StoryTables.transitionIndexA[20] = (short) 19;
        StoryTables.transitionIndexA[21] = (short) 0;
        StoryTables.transitionIndexA[22] = (short) 16;
        StoryTables.transitionIndexA[23] = (short) 0;
        StoryTables.transitionIndexA[24] = (short) 0;
        StoryTables.transitionIndexA[25] = (short) 0;
        StoryTables.transitionIndexA[26] = (short) 0;
        StoryTables.transitionIndexA[27] = (short) 0;
        StoryTables.transitionIndexA[28] = (short) 20;
        StoryTables.transitionIndexA[29] = (short) 22;
        StoryTables.transitionIndexA[30] = (short) 23;
        StoryTables.transitionIndexA[31] = (short) 21;
        StoryTables.transitionIndexA[32] = (short) 24;
        StoryTables.transitionIndexA[33] = (short) 0;
        StoryTables.transitionIndexA[34] = (short) 25;
        StoryTables.transitionIndexA[35] = (short) 0;
        StoryTables.transitionIndexA[36] = (short) 0;
        StoryTables.transitionIndexA[37] = (short) 31;
        StoryTables.transitionIndexA[38] = (short) 32;
        StoryTables.transitionIndexA[39] = (short) 33;
        StoryTables.transitionIndexA[40] = (short) 0;
        StoryTables.transitionIndexA[41] = (short) 30;
        StoryTables.transitionIndexA[42] = (short) 35;
        StoryTables.transitionIndexA[43] = (short) 0;
        StoryTables.transitionIndexA[44] = (short) 33;
        StoryTables.transitionIndexA[45] = (short) 30;
        StoryTables.transitionIndexA[46] = (short) 32;
        StoryTables.transitionIndexA[47] = (short) 0;
        StoryTables.transitionIndexA[48] = (short) 0;
        StoryTables.transitionIndexA[49] = (short) 36;
        StoryTables.transitionIndexA[50] = (short) 38;
        StoryTables.transitionIndexA[51] = (short) 39;
        StoryTables.transitionIndexA[52] = (short) 37;
        StoryTables.transitionIndexA[53] = (short) 40;
        StoryTables.transitionIndexA[54] = (short) 41;
        StoryTables.transitionIndexA[55] = (short) 0;
        StoryTables.transitionIndexA[56] = (short) 0;
        StoryTables.transitionIndexA[57] = (short) 0;
        StoryTables.transitionIndexA[58] = (short) 0;
        StoryTables.transitionIndexA[59] = (short) 0;
        StoryTables.transitionIndexA[60] = (short) 51;
        StoryTables.transitionIndexA[61] = (short) 52;
        StoryTables.transitionIndexA[62] = (short) 53;
        StoryTables.transitionIndexA[63] = (short) 54;
        StoryTables.transitionIndexA[64] = (short) 0;
        StoryTables.transitionIndexA[65] = (short) 55;
        StoryTables.transitionIndexA[66] = (short) 52;
        StoryTables.transitionIndexA[67] = (short) 50;
        StoryTables.transitionIndexA[68] = (short) 51;
        StoryTables.transitionIndexA[69] = (short) 53;
        StoryTables.transitionIndexA[70] = (short) 54;
        StoryTables.transitionIndexA[71] = (short) 56;
        StoryTables.transitionIndexA[72] = (short) 57;
        StoryTables.transitionIndexA[73] = (short) 51;
        StoryTables.transitionIndexA[74] = (short) 52;
        StoryTables.transitionIndexA[75] = (short) 53;
        StoryTables.transitionIndexA[76] = (short) 54;
        StoryTables.transitionIndexA[77] = (short) 58;
        StoryTables.transitionIndexA[78] = (short) 59;
        StoryTables.transitionIndexA[79] = (short) 53;
        StoryTables.transitionIndexA[80] = (short) 60;
        StoryTables.transitionIndexA[81] = (short) 61;
        StoryTables.transitionIndexA[82] = (short) 0;
        StoryTables.transitionIndexA[83] = (short) 56;
        StoryTables.transitionIndexA[84] = (short) 62;
        StoryTables.transitionIndexA[85] = (short) 0;
        StoryTables.transitionIndexA[86] = (short) 57;
        StoryTables.transitionIndexA[87] = (short) 0;
        StoryTables.transitionIndexA[88] = (short) 0;
        StoryTables.transitionIndexA[89] = (short) 0;
        StoryTables.transitionIndexA[90] = (short) 0;
        StoryTables.transitionIndexA[91] = (short) 0;
        StoryTables.transitionIndexA[92] = (short) 0;
        StoryTables.transitionIndexA[93] = (short) 0;
        StoryTables.transitionIndexA[94] = (short) 0;
        StoryTables.transitionIndexA[95] = (short) 0;
        StoryTables.transitionIndexA[96] = (short) 0;
        StoryTables.transitionIndexA[97] = (short) 0;
        StoryTables.transitionIndexA[98] = (short) 0;
        StoryTables.transitionIndexA[99] = (short) 0;
        StoryTables.transitionIndexA[100] = (short) 0;
        StoryTables.transitionIndexA[101] = (short) 0;
        StoryTables.transitionIndexA[102] = (short) 0;
        StoryTables.transitionIndexA[103] = (short) 0;
        StoryTables.transitionIndexA[104] = (short) 0;
        StoryTables.transitionIndexA[105] = (short) 0;
        StoryTables.transitionIndexA[106] = (short) 0;
        StoryTables.transitionIndexA[107] = (short) 0;
        StoryTables.transitionIndexA[108] = (short) 0;
        StoryTables.transitionIndexA[109] = (short) 0;
        StoryTables.transitionIndexA[110] = (short) 0;
        StoryTables.transitionIndexA[111] = (short) 83;
        StoryTables.transitionIndexA[112] = (short) 79;
        StoryTables.transitionIndexA[113] = (short) 0;
        StoryTables.transitionIndexA[114] = (short) 0;
        StoryTables.transitionIndexA[115] = (short) 86;
        StoryTables.transitionIndexA[116] = (short) 87;
        StoryTables.transitionIndexA[117] = (short) 88;
        StoryTables.transitionIndexA[118] = (short) 89;
        StoryTables.transitionIndexA[119] = (short) 0;
        StoryTables.transitionIndexA[120] = (short) 90;
        StoryTables.transitionIndexA[121] = (short) 87;
        StoryTables.transitionIndexA[122] = (short) 85;
        StoryTables.transitionIndexA[123] = (short) 86;
        StoryTables.transitionIndexA[124] = (short) 88;
        StoryTables.transitionIndexA[125] = (short) 89;
        StoryTables.transitionIndexA[126] = (short) 0;
        StoryTables.transitionIndexA[127] = (short) 91;
        StoryTables.transitionIndexA[128] = (short) 86;
        StoryTables.transitionIndexA[129] = (short) 87;
        StoryTables.transitionIndexA[130] = (short) 88;
        StoryTables.transitionIndexA[131] = (short) 89;
        StoryTables.transitionIndexA[132] = (short) 92;
        StoryTables.transitionIndexA[133] = (short) 93;
        StoryTables.transitionIndexA[134] = (short) 0;
        StoryTables.transitionIndexA[135] = (short) 93;
        StoryTables.transitionIndexA[136] = (short) 94;
        StoryTables.transitionIndexA[137] = (short) 0;
        StoryTables.transitionIndexA[138] = (short) 91;
        StoryTables.transitionIndexA[139] = (short) 0;
        StoryTables.transitionIndexA[140] = (short) 0;
        StoryTables.transitionIndexA[141] = (short) 0;
        StoryTables.transitionIndexA[142] = (short) 96;
        StoryTables.transitionIndexA[143] = (short) 97;
        StoryTables.transitionIndexA[144] = (short) 98;
        StoryTables.transitionIndexA[145] = (short) 0;
        StoryTables.transitionIndexA[146] = (short) 95;
        StoryTables.transitionIndexA[147] = (short) 101;
        StoryTables.transitionIndexA[148] = (short) 0;
        StoryTables.transitionIndexA[149] = (short) 0;
        StoryTables.transitionIndexA[150] = (short) 0;
        StoryTables.transitionIndexA[151] = (short) 0;
        StoryTables.transitionIndexA[152] = (short) 0;
        StoryTables.transitionIndexA[153] = (short) 105;
        StoryTables.transitionIndexA[154] = (short) 0;
        StoryTables.transitionIndexA[155] = (short) 106;
        StoryTables.transitionIndexA[156] = (short) 0;
        StoryTables.transitionIndexA[157] = (short) 107;
        StoryTables.transitionIndexA[158] = (short) 104;
        StoryTables.transitionIndexA[159] = (short) 0;
        StoryTables.transitionIndexA[160] = (short) 117;
        StoryTables.transitionIndexA[161] = (short) 118;
        StoryTables.transitionIndexA[162] = (short) 119;
        StoryTables.transitionIndexA[163] = (short) 120;
        StoryTables.transitionIndexA[164] = (short) 0;
        StoryTables.transitionIndexA[165] = (short) 121;
        StoryTables.transitionIndexA[166] = (short) 116;
        StoryTables.transitionIndexA[167] = (short) 0;
        StoryTables.transitionIndexA[168] = (short) 123;
        StoryTables.transitionIndexA[169] = (short) 125;
        StoryTables.transitionIndexA[170] = (short) 126;
        StoryTables.transitionIndexA[171] = (short) 0;
        StoryTables.transitionIndexA[172] = (short) 128;
        StoryTables.transitionIndexA[173] = (short) 123;
        StoryTables.transitionIndexA[174] = (short) 129;
        StoryTables.transitionIndexA[175] = (short) 0;
        StoryTables.transitionIndexA[176] = (short) 0;
        StoryTables.transitionIndexA[177] = (short) 126;
        StoryTables.transitionIndexA[178] = (short) 0;
        StoryTables.transitionIndexA[179] = (short) 0;
        StoryTables.transitionIndexA[180] = (short) 0;
        StoryTables.transitionIndexA[181] = (short) 0;
        StoryTables.transitionIndexA[182] = (short) 0;
        StoryTables.transitionIndexA[183] = (short) 141;
        StoryTables.transitionIndexA[184] = (short) 138;
        StoryTables.transitionIndexA[185] = (short) 0;
        StoryTables.transitionIndexA[186] = (short) 0;
        StoryTables.transitionIndexA[187] = (short) 0;
        StoryTables.transitionIndexA[188] = (short) 0;
        StoryTables.transitionIndexA[189] = (short) 0;
        StoryTables.transitionIndexA[190] = (short) 161;
        StoryTables.transitionIndexA[191] = (short) 0;
        StoryTables.transitionIndexA[192] = (short) 0;
        StoryTables.transitionIndexA[193] = (short) 160;
        StoryTables.transitionIndexA[194] = (short) 0;
        StoryTables.transitionIndexA[195] = (short) 175;
        StoryTables.transitionIndexA[196] = (short) 0;
        StoryTables.transitionIndexA[197] = (short) 177;
        StoryTables.transitionIndexA[198] = (short) 174;
        // This is the last assignment to transitionIndexA, so slots 200 to 203 read 0 here, while
        // transitionIndexB holds 321 at 200 to 202 and transitionIndexD holds 330 at 203.
        StoryTables.transitionIndexA[199] = (short) 200;
        // Assignments start at slot 1, so slot 0 of transitionIndexB stays 0, whereas
        // transitionIndexA holds -1 there.
        StoryTables.transitionIndexB[1] = (short) 8;
        StoryTables.transitionIndexB[2] = (short) 0;
        StoryTables.transitionIndexB[3] = (short) 0;
        StoryTables.transitionIndexB[4] = (short) 18;
        StoryTables.transitionIndexB[5] = (short) 23;
        StoryTables.transitionIndexB[6] = (short) 31;
        StoryTables.transitionIndexB[7] = (short) 32;
        StoryTables.transitionIndexB[8] = (short) 33;
        StoryTables.transitionIndexB[9] = (short) 0;
        StoryTables.transitionIndexB[10] = (short) 0;
        StoryTables.transitionIndexB[11] = (short) 0;
        StoryTables.transitionIndexB[12] = (short) 38;
        StoryTables.transitionIndexB[13] = (short) 43;
        StoryTables.transitionIndexB[14] = (short) 47;
        StoryTables.transitionIndexB[15] = (short) 48;
        StoryTables.transitionIndexB[16] = (short) 56;
        StoryTables.transitionIndexB[17] = (short) 57;
        StoryTables.transitionIndexB[18] = (short) 0;
        StoryTables.transitionIndexB[19] = (short) 0;
        StoryTables.transitionIndexB[20] = (short) 65;
        StoryTables.transitionIndexB[21] = (short) 66;
        StoryTables.transitionIndexB[22] = (short) 71;
        StoryTables.transitionIndexB[23] = (short) 72;
        StoryTables.transitionIndexB[24] = (short) 77;
        StoryTables.transitionIndexB[25] = (short) 78;
        StoryTables.transitionIndexB[26] = (short) 78;
        StoryTables.transitionIndexB[27] = (short) 86;
        StoryTables.transitionIndexB[28] = (short) 0;
        StoryTables.transitionIndexB[29] = (short) 0;
        StoryTables.transitionIndexB[30] = (short) 0;
        StoryTables.transitionIndexB[31] = (short) 0;
        StoryTables.transitionIndexB[32] = (short) 0;
        StoryTables.transitionIndexB[33] = (short) 97;
        StoryTables.transitionIndexB[34] = (short) 98;
        StoryTables.transitionIndexB[35] = (short) 99;
        StoryTables.transitionIndexB[36] = (short) 100;
        StoryTables.transitionIndexB[37] = (short) 113;
        StoryTables.transitionIndexB[38] = (short) 114;
        StoryTables.transitionIndexB[39] = (short) 0;
        StoryTables.transitionIndexB[40] = (short) 117;
        StoryTables.transitionIndexB[41] = (short) 0;
        StoryTables.transitionIndexB[42] = (short) 0;
        StoryTables.transitionIndexB[43] = (short) 97;
        StoryTables.transitionIndexB[44] = (short) 0;
        StoryTables.transitionIndexB[45] = (short) 0;
        StoryTables.transitionIndexB[46] = (short) 0;
        StoryTables.transitionIndexB[47] = (short) 120;
        StoryTables.transitionIndexB[48] = (short) 126;
        StoryTables.transitionIndexB[49] = (short) 0;
        StoryTables.transitionIndexB[50] = (short) 0;
        StoryTables.transitionIndexB[51] = (short) 0;
        StoryTables.transitionIndexB[52] = (short) 0;
        StoryTables.transitionIndexB[53] = (short) 0;
        StoryTables.transitionIndexB[54] = (short) 0;
        StoryTables.transitionIndexB[55] = (short) 131;
        StoryTables.transitionIndexB[56] = (short) 132;
        StoryTables.transitionIndexB[57] = (short) 133;
        StoryTables.transitionIndexB[58] = (short) 134;
        StoryTables.transitionIndexB[59] = (short) 142;
        StoryTables.transitionIndexB[60] = (short) 0;
        StoryTables.transitionIndexB[61] = (short) 0;
        StoryTables.transitionIndexB[62] = (short) 0;
        StoryTables.transitionIndexB[63] = (short) 0;
        StoryTables.transitionIndexB[64] = (short) 149;
        StoryTables.transitionIndexB[65] = (short) 0;
        StoryTables.transitionIndexB[66] = (short) 0;
        StoryTables.transitionIndexB[67] = (short) 0;
        StoryTables.transitionIndexB[68] = (short) 0;
        StoryTables.transitionIndexB[69] = (short) 0;
        StoryTables.transitionIndexB[70] = (short) 0;
        StoryTables.transitionIndexB[71] = (short) 0;
        StoryTables.transitionIndexB[72] = (short) 0;
        StoryTables.transitionIndexB[73] = (short) 0;
        StoryTables.transitionIndexB[74] = (short) 0;
        StoryTables.transitionIndexB[75] = (short) 0;
        StoryTables.transitionIndexB[76] = (short) 0;
        StoryTables.transitionIndexB[77] = (short) 0;
        StoryTables.transitionIndexB[78] = (short) 0;
        StoryTables.transitionIndexB[79] = (short) 0;
        StoryTables.transitionIndexB[80] = (short) 0;
        StoryTables.transitionIndexB[81] = (short) 0;
        StoryTables.transitionIndexB[82] = (short) 171;
        StoryTables.transitionIndexB[83] = (short) 0;
        StoryTables.transitionIndexB[84] = (short) 0;
        StoryTables.transitionIndexB[85] = (short) 186;
        StoryTables.transitionIndexB[86] = (short) 0;
        StoryTables.transitionIndexB[87] = (short) 189;
        StoryTables.transitionIndexB[88] = (short) 190;
        StoryTables.transitionIndexB[89] = (short) 190;
        StoryTables.transitionIndexB[90] = (short) 193;
        StoryTables.transitionIndexB[91] = (short) 0;
        StoryTables.transitionIndexB[92] = (short) 0;
        StoryTables.transitionIndexB[93] = (short) 0;
        StoryTables.transitionIndexB[94] = (short) 0;
        StoryTables.transitionIndexB[95] = (short) 0;
        StoryTables.transitionIndexB[96] = (short) 0;
        StoryTables.transitionIndexB[97] = (short) 0;
        StoryTables.transitionIndexB[98] = (short) 0;
        StoryTables.transitionIndexB[99] = (short) 0;
        StoryTables.transitionIndexB[100] = (short) 210;
        StoryTables.transitionIndexB[101] = (short) 0;
        StoryTables.transitionIndexB[102] = (short) 0;
        StoryTables.transitionIndexB[103] = (short) 0;
        StoryTables.transitionIndexB[104] = (short) 0;
        StoryTables.transitionIndexB[105] = (short) 0;
        StoryTables.transitionIndexB[106] = (short) 0;
        StoryTables.transitionIndexB[107] = (short) 0;
        StoryTables.transitionIndexB[108] = (short) 0;
        StoryTables.transitionIndexB[109] = (short) 217;
        StoryTables.transitionIndexB[110] = (short) 223;
        StoryTables.transitionIndexB[111] = (short) 0;
        StoryTables.transitionIndexB[112] = (short) 0;
        StoryTables.transitionIndexB[113] = (short) 224;
        StoryTables.transitionIndexB[114] = (short) 229;
        StoryTables.transitionIndexB[115] = (short) 0;
        StoryTables.transitionIndexB[116] = (short) 0;
        StoryTables.transitionIndexB[117] = (short) 0;
        StoryTables.transitionIndexB[118] = (short) 0;
        StoryTables.transitionIndexB[119] = (short) 149;
        StoryTables.transitionIndexB[120] = (short) 0;
        StoryTables.transitionIndexB[121] = (short) 0;
        StoryTables.transitionIndexB[122] = (short) 0;
        StoryTables.transitionIndexB[123] = (short) 0;
        StoryTables.transitionIndexB[124] = (short) 0;
        StoryTables.transitionIndexB[125] = (short) 0;
        StoryTables.transitionIndexB[126] = (short) 234;
        StoryTables.transitionIndexB[127] = (short) 0;
        StoryTables.transitionIndexB[128] = (short) 0;
        StoryTables.transitionIndexB[129] = (short) 0;
        StoryTables.transitionIndexB[130] = (short) 0;
        StoryTables.transitionIndexB[131] = (short) 0;
        StoryTables.transitionIndexB[132] = (short) 0;
        StoryTables.transitionIndexB[133] = (short) 0;
        StoryTables.transitionIndexB[134] = (short) 235;
        StoryTables.transitionIndexB[135] = (short) 0;
        StoryTables.transitionIndexB[136] = (short) 0;
        StoryTables.transitionIndexB[137] = (short) 186;
        StoryTables.transitionIndexB[138] = (short) 0;
        StoryTables.transitionIndexB[139] = (short) 236;
        StoryTables.transitionIndexB[140] = (short) 237;
        StoryTables.transitionIndexB[141] = (short) 238;
        StoryTables.transitionIndexB[142] = (short) 0;
        StoryTables.transitionIndexB[143] = (short) 0;
        StoryTables.transitionIndexB[144] = (short) 0;
        StoryTables.transitionIndexB[145] = (short) 242;
        StoryTables.transitionIndexB[146] = (short) 0;
        StoryTables.transitionIndexB[147] = (short) 0;
        // Five consecutive rooms, 148 to 152, get the same value 249, and transitionIndexD gives
        // the same five slots 250.
        StoryTables.transitionIndexB[148] = (short) 249;
        StoryTables.transitionIndexB[149] = (short) 249;
        StoryTables.transitionIndexB[150] = (short) 249;
        StoryTables.transitionIndexB[151] = (short) 249;
        StoryTables.transitionIndexB[152] = (short) 249;
        StoryTables.transitionIndexB[153] = (short) 0;
        StoryTables.transitionIndexB[154] = (short) 252;
        StoryTables.transitionIndexB[155] = (short) 0;
        StoryTables.transitionIndexB[156] = (short) 253;
        StoryTables.transitionIndexB[157] = (short) 0;
        StoryTables.transitionIndexB[158] = (short) 0;
        StoryTables.transitionIndexB[159] = (short) 255;
        StoryTables.transitionIndexB[160] = (short) 0;
        StoryTables.transitionIndexB[161] = (short) 0;
        StoryTables.transitionIndexB[162] = (short) 0;
        StoryTables.transitionIndexB[163] = (short) 0;
        StoryTables.transitionIndexB[164] = (short) 257;
        StoryTables.transitionIndexB[165] = (short) 0;
        StoryTables.transitionIndexB[166] = (short) 0;
        StoryTables.transitionIndexB[167] = (short) 258;
        StoryTables.transitionIndexB[168] = (short) 0;
        StoryTables.transitionIndexB[169] = (short) 0;
        StoryTables.transitionIndexB[170] = (short) 0;
        StoryTables.transitionIndexB[171] = (short) 260;
        StoryTables.transitionIndexB[172] = (short) 0;
        StoryTables.transitionIndexB[173] = (short) 0;
        StoryTables.transitionIndexB[174] = (short) 0;
        StoryTables.transitionIndexB[175] = (short) 269;
        StoryTables.transitionIndexB[176] = (short) 272;
        StoryTables.transitionIndexB[177] = (short) 273;
        // Rooms 178 to 182 share 285, while transitionIndexA and transitionIndexD both read 0 for
        // these five slots.
        StoryTables.transitionIndexB[178] = (short) 285;
        StoryTables.transitionIndexB[179] = (short) 285;
        StoryTables.transitionIndexB[180] = (short) 285;
        StoryTables.transitionIndexB[181] = (short) 285;
        StoryTables.transitionIndexB[182] = (short) 285;
        StoryTables.transitionIndexB[183] = (short) 0;
        StoryTables.transitionIndexB[184] = (short) 0;
        StoryTables.transitionIndexB[185] = (short) 290;
        StoryTables.transitionIndexB[186] = (short) 291;
        StoryTables.transitionIndexB[187] = (short) 299;
        StoryTables.transitionIndexB[188] = (short) 0;
        StoryTables.transitionIndexB[189] = (short) 307;
        StoryTables.transitionIndexB[190] = (short) 0;
        StoryTables.transitionIndexB[191] = (short) 309;
        StoryTables.transitionIndexB[192] = (short) 310;
        StoryTables.transitionIndexB[193] = (short) 0;
        StoryTables.transitionIndexB[194] = (short) 314;
        StoryTables.transitionIndexB[195] = (short) 0;
        StoryTables.transitionIndexB[196] = (short) 319;
        StoryTables.transitionIndexB[197] = (short) 0;
        StoryTables.transitionIndexB[198] = (short) 0;
        StoryTables.transitionIndexB[199] = (short) 0;
        // Slots 200 to 202 share 321; they lie beyond the last slot transitionIndexA assigns.
        StoryTables.transitionIndexB[200] = (short) 321;
        StoryTables.transitionIndexB[201] = (short) 321;
        StoryTables.transitionIndexB[202] = (short) 321;
        StoryTables.transitionIndexB[203] = (short) 0;
        // These values are the same as transitionIndexA[10] and transitionIndexA[11].
        StoryTables.transitionIndexC[10] = (short) 5;
        StoryTables.transitionIndexC[11] = (short) 7;
        // In transitionIndexC, 68, 71, 73 and 75 each appear twice (68 at 90 and 95, 71 at 91 and
        // 104, 73 at 98 and 107, 75 at 101 and 108), and 77 appears once, at 105.
        StoryTables.transitionIndexC[90] = (short) 68;
        StoryTables.transitionIndexC[91] = (short) 71;
        StoryTables.transitionIndexC[95] = (short) 68;
        StoryTables.transitionIndexC[98] = (short) 73;
        StoryTables.transitionIndexC[101] = (short) 75;
        StoryTables.transitionIndexC[104] = (short) 71;
        StoryTables.transitionIndexC[105] = (short) 77;
        StoryTables.transitionIndexC[107] = (short) 73;
        StoryTables.transitionIndexC[108] = (short) 75;
        // transitionIndexD starts at slot 1. Slots 10 and 11, which are set in transitionIndexA
        // and transitionIndexC, are skipped here and read 0.
        StoryTables.transitionIndexD[1] = (short) 9;
        StoryTables.transitionIndexD[2] = (short) 19;
        StoryTables.transitionIndexD[3] = (short) 19;
        StoryTables.transitionIndexD[4] = (short) 20;
        StoryTables.transitionIndexD[5] = (short) 19;
        StoryTables.transitionIndexD[6] = (short) 36;
        StoryTables.transitionIndexD[7] = (short) 37;
        StoryTables.transitionIndexD[8] = (short) 38;
        StoryTables.transitionIndexD[9] = (short) 41;
        StoryTables.transitionIndexD[12] = (short) 38;
        StoryTables.transitionIndexD[13] = (short) 43;
        StoryTables.transitionIndexD[24] = (short) 80;
        StoryTables.transitionIndexD[25] = (short) 78;
        StoryTables.transitionIndexD[26] = (short) 78;
        StoryTables.transitionIndexD[27] = (short) 86;
        StoryTables.transitionIndexD[36] = (short) 100;
        StoryTables.transitionIndexD[37] = (short) 115;
        StoryTables.transitionIndexD[38] = (short) 116;
        StoryTables.transitionIndexD[39] = (short) 116;
        StoryTables.transitionIndexD[41] = (short) 119;
        StoryTables.transitionIndexD[42] = (short) 119;
        StoryTables.transitionIndexD[43] = (short) 119;
        StoryTables.transitionIndexD[44] = (short) 119;
        StoryTables.transitionIndexD[45] = (short) 121;
        StoryTables.transitionIndexD[46] = (short) 122;
        StoryTables.transitionIndexD[47] = (short) 123;
        StoryTables.transitionIndexD[59] = (short) 143;
        StoryTables.transitionIndexD[60] = (short) 144;
        StoryTables.transitionIndexD[61] = (short) 144;
        StoryTables.transitionIndexD[62] = (short) 144;
        StoryTables.transitionIndexD[63] = (short) 144;
        StoryTables.transitionIndexD[64] = (short) 150;
        StoryTables.transitionIndexD[65] = (short) 150;
        StoryTables.transitionIndexD[66] = (short) 150;
        StoryTables.transitionIndexD[67] = (short) 150;
        StoryTables.transitionIndexD[68] = (short) 150;
        StoryTables.transitionIndexD[69] = (short) 150;
        StoryTables.transitionIndexD[70] = (short) 150;
        StoryTables.transitionIndexD[71] = (short) 150;
        StoryTables.transitionIndexD[72] = (short) 164;
        StoryTables.transitionIndexD[73] = (short) 165;
        StoryTables.transitionIndexD[74] = (short) 165;
        StoryTables.transitionIndexD[75] = (short) 165;
        StoryTables.transitionIndexD[76] = (short) 165;
        StoryTables.transitionIndexD[77] = (short) 170;
        StoryTables.transitionIndexD[78] = (short) 170;
        StoryTables.transitionIndexD[79] = (short) 170;
        StoryTables.transitionIndexD[80] = (short) 172;
        StoryTables.transitionIndexD[81] = (short) 173;
        StoryTables.transitionIndexD[82] = (short) 174;
        StoryTables.transitionIndexD[83] = (short) 170;
        StoryTables.transitionIndexD[84] = (short) 172;
        StoryTables.transitionIndexD[85] = (short) 187;
        StoryTables.transitionIndexD[86] = (short) 188;
        StoryTables.transitionIndexD[87] = 0;
        StoryTables.transitionIndexD[88] = 0;
        StoryTables.transitionIndexD[89] = 0;
        StoryTables.transitionIndexD[90] = 0;
        StoryTables.transitionIndexD[91] = 0;
        StoryTables.transitionIndexD[92] = (short) 198;
        StoryTables.transitionIndexD[93] = (short) 199;
        StoryTables.transitionIndexD[94] = (short) 200;
        StoryTables.transitionIndexD[95] = 0;
        StoryTables.transitionIndexD[96] = (short) 207;
        StoryTables.transitionIndexD[97] = (short) 208;
        StoryTables.transitionIndexD[98] = 0;
        StoryTables.transitionIndexD[99] = (short) 209;
        StoryTables.transitionIndexD[100] = 0;
        StoryTables.transitionIndexD[101] = 0;
        StoryTables.transitionIndexD[102] = (short) 212;
        StoryTables.transitionIndexD[103] = (short) 213;
        StoryTables.transitionIndexD[104] = 0;
        StoryTables.transitionIndexD[105] = 0;
        StoryTables.transitionIndexD[106] = (short) 215;
        StoryTables.transitionIndexD[107] = 0;
        StoryTables.transitionIndexD[108] = 0;
        StoryTables.transitionIndexD[109] = 0;
        StoryTables.transitionIndexD[110] = 0;
        StoryTables.transitionIndexD[111] = 0;
        StoryTables.transitionIndexD[112] = 0;
        StoryTables.transitionIndexD[113] = 0;
        StoryTables.transitionIndexD[114] = (short) 230;
        StoryTables.transitionIndexD[115] = (short) 231;
        StoryTables.transitionIndexD[116] = (short) 231;
        StoryTables.transitionIndexD[117] = (short) 231;
        StoryTables.transitionIndexD[118] = (short) 231;
        // Slots 119 to 131 repeat slots 64 to 76 value for value: eight 150s, then 164, then four
        // 165s. roomStrings also repeats the same thirteen names over both ranges.
        // transitionIndexA does not follow that repetition; for example, it holds 55 at slot 65
        // but 90 at slot 120. A change meant for one range does not reach the other.
        StoryTables.transitionIndexD[119] = (short) 150;
        StoryTables.transitionIndexD[120] = (short) 150;
        StoryTables.transitionIndexD[121] = (short) 150;
        StoryTables.transitionIndexD[122] = (short) 150;
        StoryTables.transitionIndexD[123] = (short) 150;
        StoryTables.transitionIndexD[124] = (short) 150;
        StoryTables.transitionIndexD[125] = (short) 150;
        StoryTables.transitionIndexD[126] = (short) 150;
        StoryTables.transitionIndexD[127] = (short) 164;
        StoryTables.transitionIndexD[128] = (short) 165;
        StoryTables.transitionIndexD[129] = (short) 165;
        StoryTables.transitionIndexD[130] = (short) 165;
        StoryTables.transitionIndexD[131] = (short) 165;
        StoryTables.transitionIndexD[132] = (short) 172;
        StoryTables.transitionIndexD[133] = (short) 173;
        StoryTables.transitionIndexD[134] = (short) 174;
        StoryTables.transitionIndexD[135] = (short) 173;
        StoryTables.transitionIndexD[136] = (short) 172;
        StoryTables.transitionIndexD[137] = (short) 187;
        StoryTables.transitionIndexD[138] = (short) 188;
        StoryTables.transitionIndexD[139] = 0;
        StoryTables.transitionIndexD[140] = 0;
        StoryTables.transitionIndexD[141] = 0;
        StoryTables.transitionIndexD[142] = (short) 241;
        StoryTables.transitionIndexD[143] = (short) 172;
        StoryTables.transitionIndexD[144] = (short) 188;
        StoryTables.transitionIndexD[145] = 0;
        StoryTables.transitionIndexD[146] = (short) 173;
        StoryTables.transitionIndexD[147] = (short) 172;
        StoryTables.transitionIndexD[148] = (short) 250;
        StoryTables.transitionIndexD[149] = (short) 250;
        StoryTables.transitionIndexD[150] = (short) 250;
        StoryTables.transitionIndexD[151] = (short) 250;
        StoryTables.transitionIndexD[152] = (short) 250;
        StoryTables.transitionIndexD[153] = (short) 172;
        StoryTables.transitionIndexD[154] = (short) 173;
        StoryTables.transitionIndexD[155] = (short) 254;
        StoryTables.transitionIndexD[156] = (short) 174;
        StoryTables.transitionIndexD[157] = (short) 172;
        StoryTables.transitionIndexD[158] = (short) 188;
        StoryTables.transitionIndexD[159] = (short) 255;
        StoryTables.transitionIndexD[160] = (short) 256;
        StoryTables.transitionIndexD[161] = (short) 256;
        StoryTables.transitionIndexD[162] = (short) 256;
        StoryTables.transitionIndexD[163] = (short) 256;
        StoryTables.transitionIndexD[164] = (short) 256;
        StoryTables.transitionIndexD[165] = (short) 256;
        StoryTables.transitionIndexD[166] = (short) 256;
        StoryTables.transitionIndexD[167] = (short) 256;
        StoryTables.transitionIndexD[168] = (short) 164;
        StoryTables.transitionIndexD[169] = (short) 172;
        StoryTables.transitionIndexD[170] = (short) 261;
        StoryTables.transitionIndexD[171] = (short) 174;
        StoryTables.transitionIndexD[172] = (short) 172;
        StoryTables.transitionIndexD[173] = (short) 188;
        StoryTables.transitionIndexD[174] = (short) 263;
        StoryTables.transitionIndexD[175] = (short) 269;
        StoryTables.transitionIndexD[176] = (short) 280;
        StoryTables.transitionIndexD[177] = (short) 281;
        StoryTables.transitionIndexD[178] = 0;
        StoryTables.transitionIndexD[179] = 0;
        StoryTables.transitionIndexD[180] = 0;
        StoryTables.transitionIndexD[181] = 0;
        StoryTables.transitionIndexD[182] = 0;
        StoryTables.transitionIndexD[183] = (short) 287;
        StoryTables.transitionIndexD[184] = (short) 292;
        StoryTables.transitionIndexD[185] = (short) 293;
        StoryTables.transitionIndexD[186] = (short) 294;
        StoryTables.transitionIndexD[187] = 0;
        StoryTables.transitionIndexD[188] = (short) 303;
        StoryTables.transitionIndexD[189] = (short) 307;
        StoryTables.transitionIndexD[190] = (short) 311;
        StoryTables.transitionIndexD[191] = (short) 311;
        StoryTables.transitionIndexD[192] = (short) 311;
        StoryTables.transitionIndexD[193] = (short) 311;
        StoryTables.transitionIndexD[194] = 0;
        StoryTables.transitionIndexD[195] = (short) 172;
        StoryTables.transitionIndexD[196] = (short) 261;
        StoryTables.transitionIndexD[197] = (short) 172;
        StoryTables.transitionIndexD[198] = (short) 188;
        StoryTables.transitionIndexD[199] = 0;
        StoryTables.transitionIndexD[200] = 0;
        StoryTables.transitionIndexD[201] = 0;
        StoryTables.transitionIndexD[202] = 0;
        // Slot 203, the last room, holds 330, the largest value in any transition table.
        StoryTables.transitionIndexD[203] = (short) 330;
        // Each slot receives its own index. Slot 0 is not written and stays 0, which is also its
        // index, so the whole array is an identity mapping.
        StoryTables.topicIndex[1] = (short) 1;
        StoryTables.topicIndex[2] = (short) 2;
        StoryTables.topicIndex[3] = (short) 3;
        StoryTables.topicIndex[4] = (short) 4;
        StoryTables.topicIndex[5] = (short) 5;
        StoryTables.topicIndex[6] = (short) 6;
        StoryTables.topicIndex[7] = (short) 7;
        StoryTables.topicIndex[8] = (short) 8;
        StoryTables.topicIndex[9] = (short) 9;
        StoryTables.topicIndex[10] = (short) 10;
        StoryTables.topicIndex[11] = (short) 11;
        StoryTables.topicIndex[12] = (short) 12;
        StoryTables.topicIndex[13] = (short) 13;
        StoryTables.topicIndex[14] = (short) 14;
        StoryTables.topicIndex[15] = (short) 15;
        StoryTables.topicIndex[16] = (short) 16;
        StoryTables.topicIndex[17] = (short) 17;
        StoryTables.topicIndex[18] = (short) 18;
        StoryTables.topicIndex[19] = (short) 19;
        StoryTables.topicIndex[20] = (short) 20;
        StoryTables.topicIndex[21] = (short) 21;
        StoryTables.topicIndex[22] = (short) 22;
        StoryTables.topicIndex[23] = (short) 23;
        StoryTables.topicIndex[24] = (short) 24;
        StoryTables.topicIndex[25] = (short) 25;
        StoryTables.topicIndex[26] = (short) 26;
        StoryTables.topicIndex[27] = (short) 27;
        StoryTables.topicIndex[28] = (short) 28;
        StoryTables.topicIndex[29] = (short) 29;
        StoryTables.topicIndex[30] = (short) 30;
        StoryTables.topicIndex[31] = (short) 31;
        StoryTables.topicIndex[32] = (short) 32;
        StoryTables.topicIndex[33] = (short) 33;
        StoryTables.topicIndex[34] = (short) 34;
        // Slot 0 is not written and stays 0.
        StoryTables.eventIndex[1] = (short) 10;
        StoryTables.eventIndex[2] = (short) 10;
        StoryTables.eventIndex[3] = (short) 10;
        StoryTables.eventIndex[4] = (short) 34;
        StoryTables.eventIndex[5] = 0;
        StoryTables.eventIndex[6] = 0;
        StoryTables.eventIndex[7] = 0;
        StoryTables.eventIndex[8] = 0;
        StoryTables.eventIndex[9] = 0;
        StoryTables.eventIndex[10] = 0;
        StoryTables.eventIndex[11] = 0;
        StoryTables.eventIndex[12] = (short) 55;
        StoryTables.eventIndex[13] = 0;
        StoryTables.eventIndex[14] = (short) 64;
        StoryTables.eventIndex[15] = 0;
        StoryTables.eventIndex[16] = (short) 64;
        StoryTables.eventIndex[17] = (short) 64;
        StoryTables.eventIndex[18] = (short) 79;
        StoryTables.eventIndex[19] = (short) 87;
        StoryTables.eventIndex[20] = (short) 87;
        StoryTables.eventIndex[21] = (short) 87;
        StoryTables.eventIndex[22] = (short) 87;
        StoryTables.eventIndex[23] = (short) 87;
        StoryTables.eventIndex[24] = (short) 87;
        StoryTables.eventIndex[25] = (short) 109;
        StoryTables.eventIndex[26] = (short) 112;
        StoryTables.eventIndex[27] = 0;
        StoryTables.eventIndex[28] = 0;
        StoryTables.eventIndex[29] = 0;
        StoryTables.eventIndex[30] = (short) 10;
        StoryTables.eventIndex[31] = (short) 118;
        StoryTables.eventIndex[32] = (short) 10;
        StoryTables.eventIndex[33] = (short) 10;
        StoryTables.eventIndex[34] = 0;
        StoryTables.eventIndex[35] = 0;
        StoryTables.eventIndex[36] = (short) 87;
        StoryTables.eventIndex[37] = (short) 87;
        StoryTables.eventIndex[38] = (short) 87;
        StoryTables.eventIndex[39] = (short) 87;
        StoryTables.eventIndex[40] = 0;
        StoryTables.eventIndex[41] = (short) 87;
        StoryTables.eventIndex[42] = 0;
        StoryTables.eventIndex[43] = 0;
        StoryTables.eventIndex[44] = 0;
        StoryTables.eventIndex[45] = 0;
        StoryTables.eventIndex[46] = 0;
        StoryTables.eventIndex[47] = 0;
        StoryTables.eventIndex[48] = (short) 141;
        StoryTables.eventIndex[49] = 0;
        StoryTables.eventIndex[50] = (short) 10;
        StoryTables.eventIndex[51] = (short) 10;
        StoryTables.eventIndex[52] = (short) 10;
        StoryTables.eventIndex[53] = (short) 10;
        StoryTables.eventIndex[54] = (short) 10;
        StoryTables.eventIndex[55] = (short) 10;
        StoryTables.eventIndex[56] = (short) 10;
        StoryTables.eventIndex[57] = (short) 10;
        StoryTables.eventIndex[58] = (short) 10;
        StoryTables.eventIndex[59] = (short) 10;
        StoryTables.eventIndex[60] = (short) 10;
        StoryTables.eventIndex[61] = (short) 191;
        StoryTables.eventIndex[62] = 0;
        StoryTables.eventIndex[63] = 0;
        StoryTables.eventIndex[64] = 0;
        StoryTables.eventIndex[65] = 0;
        StoryTables.eventIndex[66] = (short) 194;
        StoryTables.eventIndex[67] = 0;
        StoryTables.eventIndex[68] = 0;
        StoryTables.eventIndex[69] = 0;
        StoryTables.eventIndex[70] = 0;
        StoryTables.eventIndex[71] = 0;
        StoryTables.eventIndex[72] = (short) 211;
        StoryTables.eventIndex[73] = 0;
        StoryTables.eventIndex[74] = 0;
        StoryTables.eventIndex[75] = 0;
        StoryTables.eventIndex[76] = 0;
        StoryTables.eventIndex[77] = 0;
        StoryTables.eventIndex[78] = 0;
        StoryTables.eventIndex[79] = (short) 222;
        StoryTables.eventIndex[80] = 0;
        StoryTables.eventIndex[81] = (short) 225;
        StoryTables.eventIndex[82] = 0;
        StoryTables.eventIndex[83] = 0;
        StoryTables.eventIndex[84] = 0;
        StoryTables.eventIndex[85] = (short) 10;
        StoryTables.eventIndex[86] = (short) 10;
        StoryTables.eventIndex[87] = (short) 10;
        StoryTables.eventIndex[88] = (short) 10;
        StoryTables.eventIndex[89] = (short) 10;
        StoryTables.eventIndex[90] = (short) 10;
        StoryTables.eventIndex[91] = (short) 10;
        StoryTables.eventIndex[92] = (short) 10;
        StoryTables.eventIndex[93] = (short) 240;
        StoryTables.eventIndex[94] = 0;
        StoryTables.eventIndex[95] = (short) 10;
        StoryTables.eventIndex[96] = (short) 243;
        StoryTables.eventIndex[97] = (short) 10;
        StoryTables.eventIndex[98] = (short) 10;
        StoryTables.eventIndex[99] = 0;
        StoryTables.eventIndex[100] = 0;
        StoryTables.eventIndex[101] = 0;
        StoryTables.eventIndex[102] = (short) 10;
        StoryTables.eventIndex[103] = 0;
        StoryTables.eventIndex[104] = (short) 10;
        StoryTables.eventIndex[105] = (short) 10;
        StoryTables.eventIndex[106] = 0;
        StoryTables.eventIndex[107] = 0;
        StoryTables.eventIndex[108] = 0;
        StoryTables.eventIndex[109] = 0;
        StoryTables.eventIndex[110] = 0;
        StoryTables.eventIndex[111] = 0;
        StoryTables.eventIndex[112] = 0;
        StoryTables.eventIndex[113] = 0;
        StoryTables.eventIndex[114] = 0;
        StoryTables.eventIndex[115] = 0;
        StoryTables.eventIndex[116] = (short) 10;
        StoryTables.eventIndex[117] = (short) 10;
        StoryTables.eventIndex[118] = 0;
        StoryTables.eventIndex[119] = (short) 10;
        StoryTables.eventIndex[120] = (short) 10;
        StoryTables.eventIndex[121] = (short) 10;
        StoryTables.eventIndex[122] = 0;
        StoryTables.eventIndex[123] = (short) 10;
        StoryTables.eventIndex[124] = 0;
        StoryTables.eventIndex[125] = (short) 10;
        StoryTables.eventIndex[126] = (short) 10;
        StoryTables.eventIndex[127] = (short) 270;
        StoryTables.eventIndex[128] = 0;
        StoryTables.eventIndex[129] = (short) 282;
        StoryTables.eventIndex[130] = (short) 270;
        StoryTables.eventIndex[131] = 0;
        StoryTables.eventIndex[132] = 0;
        StoryTables.eventIndex[133] = 0;
        StoryTables.eventIndex[134] = 0;
        StoryTables.eventIndex[135] = 0;
        StoryTables.eventIndex[136] = 0;
        StoryTables.eventIndex[137] = 0;
        StoryTables.eventIndex[138] = (short) 10;
        StoryTables.eventIndex[139] = 0;
        StoryTables.eventIndex[140] = 0;
        StoryTables.eventIndex[141] = (short) 296;
        StoryTables.eventIndex[142] = 0;
        StoryTables.eventIndex[143] = 0;
        StoryTables.eventIndex[144] = 0;
        StoryTables.eventIndex[145] = 0;
        StoryTables.eventIndex[146] = (short) 302;
        StoryTables.eventIndex[147] = 0;
        StoryTables.eventIndex[148] = 0;
        StoryTables.eventIndex[149] = 0;
        StoryTables.eventIndex[150] = 0;
        StoryTables.eventIndex[151] = 0;
        StoryTables.eventIndex[152] = 0;
        StoryTables.eventIndex[153] = 0;
        StoryTables.eventIndex[154] = 0;
        StoryTables.eventIndex[155] = 0;
        StoryTables.eventIndex[156] = (short) 227;
        StoryTables.eventIndex[157] = 0;
        StoryTables.eventIndex[158] = 0;
        StoryTables.eventIndex[159] = 0;
        StoryTables.eventIndex[160] = (short) 10;
        StoryTables.eventIndex[161] = (short) 10;
        StoryTables.eventIndex[162] = (short) 315;
        StoryTables.eventIndex[163] = 0;
        StoryTables.eventIndex[164] = 0;
        StoryTables.eventIndex[165] = 0;
        StoryTables.eventIndex[166] = 0;
        StoryTables.eventIndex[167] = 0;
        StoryTables.eventIndex[168] = 0;
        StoryTables.eventIndex[169] = 0;
        StoryTables.eventIndex[170] = 0;
        StoryTables.eventIndex[171] = 0;
        StoryTables.eventIndex[172] = 0;
        StoryTables.eventIndex[173] = 0;
        StoryTables.eventIndex[174] = (short) 10;
        StoryTables.eventIndex[175] = (short) 10;
        StoryTables.eventIndex[176] = 0;
        StoryTables.eventIndex[177] = 0;
        StoryTables.eventIndex[178] = 0;
        StoryTables.eventIndex[179] = 0;
        StoryTables.eventIndex[180] = 0;
        StoryTables.eventIndex[181] = 0;
        StoryTables.eventIndex[182] = 0;
        StoryTables.eventIndex[183] = 0;
        StoryTables.eventIndex[184] = 0;
        StoryTables.eventIndex[185] = 0;
        StoryTables.eventIndex[186] = 0;
        StoryTables.eventIndex[187] = 0;
        StoryTables.eventIndex[188] = 0;
        StoryTables.eventIndex[189] = 0;
        StoryTables.eventIndex[190] = 0;
        StoryTables.eventIndex[191] = 0;
        StoryTables.eventIndex[192] = 0;
        StoryTables.eventIndex[193] = 0;
        StoryTables.eventIndex[194] = 0;
        StoryTables.eventIndex[195] = 0;
        StoryTables.eventIndex[196] = 0;
        StoryTables.eventIndex[197] = 0;
        StoryTables.eventIndex[198] = 0;
        // This is the last slot of eventIndex; there is no slot 200, although eventTableA has a
        // row 200.
        StoryTables.eventIndex[199] = (short) 322;
        // Every row here, including all-zero ones, is given an explicit array. A row left
        // unassigned would be null, and a read such as eventTableA[i][0] would then throw
        // NullPointerException.
        StoryTables.eventTableA[0] = new short[]{0, 0};
        StoryTables.eventTableA[1] = new short[]{0, 1};
        StoryTables.eventTableA[2] = new short[]{0, 1};
        StoryTables.eventTableA[3] = new short[]{0, 1};
        StoryTables.eventTableA[4] = new short[]{1, 2};
        // Rows 5 and 6 hold the same pair, but only 5 is among the values of transitionIndexC.
        StoryTables.eventTableA[5] = new short[]{2, 1};
        StoryTables.eventTableA[6] = new short[]{2, 1};
        StoryTables.eventTableA[7] = new short[]{4, 1};
        StoryTables.eventTableA[8] = new short[]{0, 0};
        StoryTables.eventTableA[9] = new short[]{0, 0};
        StoryTables.eventTableA[10] = new short[]{0, 0};
        StoryTables.eventTableA[11] = new short[]{0, 0};
        StoryTables.eventTableA[12] = new short[]{0, 0};
        StoryTables.eventTableA[13] = new short[]{0, 0};
        StoryTables.eventTableA[14] = new short[]{0, 0};
        StoryTables.eventTableA[15] = new short[]{0, 0};
        StoryTables.eventTableA[16] = new short[]{0, 0};
        StoryTables.eventTableA[17] = new short[]{0, 0};
        StoryTables.eventTableA[18] = new short[]{5, 2};
        StoryTables.eventTableA[19] = new short[]{0, 0};
        StoryTables.eventTableA[20] = new short[]{0, 0};
        StoryTables.eventTableA[21] = new short[]{0, 0};
        StoryTables.eventTableA[22] = new short[]{0, 0};
        StoryTables.eventTableA[23] = new short[]{0, 0};
        StoryTables.eventTableA[24] = new short[]{0, 0};
        StoryTables.eventTableA[25] = new short[]{7, 1};
        StoryTables.eventTableA[26] = new short[]{0, 0};
        StoryTables.eventTableA[27] = new short[]{0, 0};
        StoryTables.eventTableA[28] = new short[]{0, 0};
        StoryTables.eventTableA[29] = new short[]{0, 0};
        StoryTables.eventTableA[30] = new short[]{0, 1};
        StoryTables.eventTableA[31] = new short[]{0, 0};
        StoryTables.eventTableA[32] = new short[]{0, 1};
        StoryTables.eventTableA[33] = new short[]{0, 1};
        StoryTables.eventTableA[34] = new short[]{0, 0};
        StoryTables.eventTableA[35] = new short[]{0, 0};
        StoryTables.eventTableA[36] = new short[]{0, 0};
        StoryTables.eventTableA[37] = new short[]{0, 0};
        StoryTables.eventTableA[38] = new short[]{0, 0};
        StoryTables.eventTableA[39] = new short[]{0, 0};
        StoryTables.eventTableA[40] = new short[]{0, 0};
        StoryTables.eventTableA[41] = new short[]{0, 0};
        StoryTables.eventTableA[42] = new short[]{0, 0};
        StoryTables.eventTableA[43] = new short[]{0, 0};
        StoryTables.eventTableA[44] = new short[]{0, 0};
        StoryTables.eventTableA[45] = new short[]{0, 0};
        StoryTables.eventTableA[46] = new short[]{0, 0};
        StoryTables.eventTableA[47] = new short[]{0, 0};
        StoryTables.eventTableA[48] = new short[]{0, 0};
        StoryTables.eventTableA[49] = new short[]{0, 0};
        StoryTables.eventTableA[50] = new short[]{0, 1};
        StoryTables.eventTableA[51] = new short[]{0, 1};
        StoryTables.eventTableA[52] = new short[]{0, 1};
        StoryTables.eventTableA[53] = new short[]{0, 1};
        StoryTables.eventTableA[54] = new short[]{0, 1};
        StoryTables.eventTableA[55] = new short[]{0, 1};
        StoryTables.eventTableA[56] = new short[]{0, 1};
        StoryTables.eventTableA[57] = new short[]{0, 1};
        StoryTables.eventTableA[58] = new short[]{0, 1};
        StoryTables.eventTableA[59] = new short[]{0, 1};
        StoryTables.eventTableA[60] = new short[]{0, 1};
        StoryTables.eventTableA[61] = new short[]{0, 0};
        StoryTables.eventTableA[62] = new short[]{0, 0};
        StoryTables.eventTableA[63] = new short[]{0, 0};
        StoryTables.eventTableA[64] = new short[]{0, 0};
        StoryTables.eventTableA[65] = new short[]{0, 0};
        StoryTables.eventTableA[66] = new short[]{8, 2};
        StoryTables.eventTableA[67] = new short[]{0, 0};
        // Rows 68, 71, 73, 75 and 77 are the only {10, 1} rows, and their row numbers are exactly
        // the values transitionIndexC holds in its slots 90 to 108.
        StoryTables.eventTableA[68] = new short[]{10, 1};
        StoryTables.eventTableA[69] = new short[]{0, 0};
        StoryTables.eventTableA[70] = new short[]{0, 0};
        StoryTables.eventTableA[71] = new short[]{10, 1};
        StoryTables.eventTableA[72] = new short[]{0, 0};
        StoryTables.eventTableA[73] = new short[]{10, 1};
        StoryTables.eventTableA[74] = new short[]{0, 0};
        StoryTables.eventTableA[75] = new short[]{10, 1};
        StoryTables.eventTableA[76] = new short[]{0, 0};
        StoryTables.eventTableA[77] = new short[]{10, 1};
        StoryTables.eventTableA[78] = new short[]{0, 0};
        StoryTables.eventTableA[79] = new short[]{0, 0};
        StoryTables.eventTableA[80] = new short[]{0, 0};
        StoryTables.eventTableA[81] = new short[]{0, 0};
        StoryTables.eventTableA[82] = new short[]{0, 0};
        StoryTables.eventTableA[83] = new short[]{0, 0};
        StoryTables.eventTableA[84] = new short[]{0, 0};
        StoryTables.eventTableA[85] = new short[]{0, 1};
        StoryTables.eventTableA[86] = new short[]{0, 1};
        StoryTables.eventTableA[87] = new short[]{0, 1};
        StoryTables.eventTableA[88] = new short[]{0, 1};
        StoryTables.eventTableA[89] = new short[]{0, 1};
        StoryTables.eventTableA[90] = new short[]{0, 1};
        StoryTables.eventTableA[91] = new short[]{0, 1};
        StoryTables.eventTableA[92] = new short[]{0, 1};
        StoryTables.eventTableA[93] = new short[]{0, 0};
        StoryTables.eventTableA[94] = new short[]{0, 0};
        StoryTables.eventTableA[95] = new short[]{0, 1};
        StoryTables.eventTableA[96] = new short[]{0, 0};
        StoryTables.eventTableA[97] = new short[]{0, 1};
        StoryTables.eventTableA[98] = new short[]{0, 1};
        StoryTables.eventTableA[99] = new short[]{0, 0};
        StoryTables.eventTableA[100] = new short[]{0, 0};
        StoryTables.eventTableA[101] = new short[]{0, 0};
        StoryTables.eventTableA[102] = new short[]{0, 1};
        StoryTables.eventTableA[103] = new short[]{0, 0};
        StoryTables.eventTableA[104] = new short[]{0, 1};
        StoryTables.eventTableA[105] = new short[]{0, 1};
        StoryTables.eventTableA[106] = new short[]{0, 0};
        StoryTables.eventTableA[107] = new short[]{0, 0};
        StoryTables.eventTableA[108] = new short[]{0, 0};
        StoryTables.eventTableA[109] = new short[]{0, 0};
        StoryTables.eventTableA[110] = new short[]{0, 0};
        StoryTables.eventTableA[111] = new short[]{0, 0};
        StoryTables.eventTableA[112] = new short[]{0, 0};
        StoryTables.eventTableA[113] = new short[]{0, 0};
        StoryTables.eventTableA[114] = new short[]{0, 0};
        StoryTables.eventTableA[115] = new short[]{0, 0};
        StoryTables.eventTableA[116] = new short[]{0, 1};
        StoryTables.eventTableA[117] = new short[]{0, 1};
        StoryTables.eventTableA[118] = new short[]{0, 0};
        StoryTables.eventTableA[119] = new short[]{0, 1};
        StoryTables.eventTableA[120] = new short[]{0, 1};
        StoryTables.eventTableA[121] = new short[]{0, 1};
        StoryTables.eventTableA[122] = new short[]{0, 0};
        StoryTables.eventTableA[123] = new short[]{0, 1};
        StoryTables.eventTableA[124] = new short[]{0, 0};
        StoryTables.eventTableA[125] = new short[]{0, 1};
        StoryTables.eventTableA[126] = new short[]{0, 1};
        StoryTables.eventTableA[127] = new short[]{0, 0};
        StoryTables.eventTableA[128] = new short[]{0, 0};
        StoryTables.eventTableA[129] = new short[]{11, 2};
        StoryTables.eventTableA[130] = new short[]{0, 0};
        StoryTables.eventTableA[131] = new short[]{0, 0};
        StoryTables.eventTableA[132] = new short[]{0, 0};
        StoryTables.eventTableA[133] = new short[]{0, 0};
        StoryTables.eventTableA[134] = new short[]{0, 0};
        StoryTables.eventTableA[135] = new short[]{0, 0};
        StoryTables.eventTableA[136] = new short[]{0, 0};
        StoryTables.eventTableA[137] = new short[]{0, 0};
        StoryTables.eventTableA[138] = new short[]{0, 1};
        StoryTables.eventTableA[139] = new short[]{0, 0};
        StoryTables.eventTableA[140] = new short[]{0, 0};
        StoryTables.eventTableA[141] = new short[]{13, 2};
        StoryTables.eventTableA[142] = new short[]{0, 0};
        StoryTables.eventTableA[143] = new short[]{15, 1};
        StoryTables.eventTableA[144] = new short[]{0, 0};
        StoryTables.eventTableA[145] = new short[]{0, 0};
        StoryTables.eventTableA[146] = new short[]{0, 0};
        StoryTables.eventTableA[147] = new short[]{0, 0};
        StoryTables.eventTableA[148] = new short[]{0, 0};
        StoryTables.eventTableA[149] = new short[]{0, 0};
        StoryTables.eventTableA[150] = new short[]{0, 0};
        StoryTables.eventTableA[151] = new short[]{0, 0};
        StoryTables.eventTableA[152] = new short[]{0, 0};
        StoryTables.eventTableA[153] = new short[]{0, 0};
        StoryTables.eventTableA[154] = new short[]{0, 0};
        StoryTables.eventTableA[155] = new short[]{0, 0};
        StoryTables.eventTableA[156] = new short[]{0, 0};
        StoryTables.eventTableA[157] = new short[]{0, 0};
        StoryTables.eventTableA[158] = new short[]{0, 0};
        StoryTables.eventTableA[159] = new short[]{0, 0};
        StoryTables.eventTableA[160] = new short[]{0, 1};
        StoryTables.eventTableA[161] = new short[]{0, 1};
        StoryTables.eventTableA[162] = new short[]{0, 0};
        StoryTables.eventTableA[163] = new short[]{0, 0};
        StoryTables.eventTableA[164] = new short[]{0, 0};
        StoryTables.eventTableA[165] = new short[]{0, 0};
        StoryTables.eventTableA[166] = new short[]{0, 0};
        StoryTables.eventTableA[167] = new short[]{0, 0};
        StoryTables.eventTableA[168] = new short[]{0, 0};
        StoryTables.eventTableA[169] = new short[]{0, 0};
        StoryTables.eventTableA[170] = new short[]{0, 0};
        StoryTables.eventTableA[171] = new short[]{0, 0};
        StoryTables.eventTableA[172] = new short[]{0, 0};
        StoryTables.eventTableA[173] = new short[]{0, 0};
        StoryTables.eventTableA[174] = new short[]{0, 1};
        StoryTables.eventTableA[175] = new short[]{0, 1};
        StoryTables.eventTableA[176] = new short[]{0, 0};
        StoryTables.eventTableA[177] = new short[]{0, 0};
        StoryTables.eventTableA[178] = new short[]{0, 0};
        StoryTables.eventTableA[179] = new short[]{0, 0};
        StoryTables.eventTableA[180] = new short[]{0, 0};
        StoryTables.eventTableA[181] = new short[]{0, 0};
        StoryTables.eventTableA[182] = new short[]{0, 0};
        StoryTables.eventTableA[183] = new short[]{0, 0};
        StoryTables.eventTableA[184] = new short[]{0, 0};
        StoryTables.eventTableA[185] = new short[]{0, 0};
        StoryTables.eventTableA[186] = new short[]{0, 0};
        StoryTables.eventTableA[187] = new short[]{0, 0};
        StoryTables.eventTableA[188] = new short[]{0, 0};
        StoryTables.eventTableA[189] = new short[]{0, 0};
        StoryTables.eventTableA[190] = new short[]{0, 0};
        StoryTables.eventTableA[191] = new short[]{0, 0};
        StoryTables.eventTableA[192] = new short[]{0, 0};
        StoryTables.eventTableA[193] = new short[]{0, 0};
        StoryTables.eventTableA[194] = new short[]{0, 0};
        StoryTables.eventTableA[195] = new short[]{0, 0};
        StoryTables.eventTableA[196] = new short[]{0, 0};
        StoryTables.eventTableA[197] = new short[]{0, 0};
        StoryTables.eventTableA[198] = new short[]{0, 0};
        StoryTables.eventTableA[199] = new short[]{0, 0};
        // Row 200 has no counterpart in eventIndex, whose last slot is 199. Its first element, 16,
        // is the last valid index of responseStrings.
        StoryTables.eventTableA[200] = new short[]{16, 1};
        // Each row is a fresh twelve-element array, so identical rows are not shared.
        StoryTables.sceneTableA[0] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[1] = new short[]{0, 1, 2, 3, 0, 4, 5, 6, 7, 7, 6, 6};
        StoryTables.sceneTableA[2] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableA[3] = new short[]{24, 24, 25, 25, 26, 27, 28, 29, 30, 7, 7, 7};
        StoryTables.sceneTableA[4] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableA[5] = new short[]{0, 1, 2, 3, 0, 4, 5, 6, 7, 7, 6, 6};
        StoryTables.sceneTableA[6] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableA[7] = new short[]{24, 24, 25, 25, 26, 7, 28, 29, 30, 7, 7, 7};
        StoryTables.sceneTableA[8] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[9] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[10] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[11] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[12] = new short[]{49, 49, 50, 50, 51, 51, 50, 50, 52, 53, 54, 54};
        StoryTables.sceneTableA[13] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[14] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 62, 7, 7, 63};
        StoryTables.sceneTableA[15] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[16] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[17] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[18] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[19] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[20] = new short[]{88, 89, 90, 7, 88, 91, 92, 92, 93, 94, 95, 96};
        StoryTables.sceneTableA[21] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[22] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[23] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[24] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[25] = new short[]{7, 101, 7, 7, 102, 103, 104, 104, 7, 105, 106, 107};
        StoryTables.sceneTableA[26] = new short[]{7, 111, 7, 7, 102, 103, 104, 104, 7, 105, 106, 127};
        StoryTables.sceneTableA[27] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[28] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[29] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[30] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[31] = new short[]{88, 89, 90, 7, 88, 91, 92, 92, 93, 94, 95, 96};
        StoryTables.sceneTableA[32] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[33] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[34] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[35] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[36] = new short[]{88, 89, 90, 7, 88, 91, 128, 128, 93, 129, 130, 96};
        StoryTables.sceneTableA[37] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[38] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[39] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[40] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[41] = new short[]{7, 101, 7, 7, 102, 103, 104, 104, 7, 105, 106, 127};
        StoryTables.sceneTableA[42] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[43] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[44] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[45] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[46] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[47] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[48] = new short[]{135, 7, 7, 136, 137, 138, 7, 136, 139, 139, 139, 140};
        StoryTables.sceneTableA[49] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[50] = new short[]{145, 146, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableA[51] = new short[]{151, 151, 152, 153, 154, 155, 155, 156, 7, 7, 7, 7};
        StoryTables.sceneTableA[52] = new short[]{49, 49, 50, 50, 51, 51, 50, 50, 158, 53, 54, 54};
        StoryTables.sceneTableA[53] = new short[]{160, 160, 161, 161, 162, 162, 162, 160, 163, 163, 163, 163};
        StoryTables.sceneTableA[54] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[55] = new short[]{166, 167, 167, 166, 168, 168, 168, 168, 168, 168, 168, 168};
        StoryTables.sceneTableA[56] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableA[57] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[58] = new short[]{175, 176, 2, 177, 178, 179, 180, 181, 7, 7, 181, 181};
        StoryTables.sceneTableA[59] = new short[]{24, 24, 25, 182, 26, 7, 183, 184, 185, 7, 7, 7};
        StoryTables.sceneTableA[60] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[61] = new short[]{192, 192, 59, 59, 60, 60, 192, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[62] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[63] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[64] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[65] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[66] = new short[]{135, 7, 7, 136, 197, 138, 7, 136, 139, 139, 139, 140};
        StoryTables.sceneTableA[67] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[68] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[69] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[70] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[71] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[72] = new short[]{135, 7, 7, 136, 137, 138, 7, 136, 139, 139, 139, 140};
        StoryTables.sceneTableA[73] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[74] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[75] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[76] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[77] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[78] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[79] = new short[]{228, 221, 218, 218, 219, 220, 219, 221, 219, 219, 219, 219};
        StoryTables.sceneTableA[80] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[81] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[82] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[83] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[84] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[85] = new short[]{145, 146, 146, 232, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableA[86] = new short[]{151, 151, 233, 153, 154, 155, 155, 156, 7, 7, 7, 7};
        StoryTables.sceneTableA[87] = new short[]{49, 49, 50, 50, 51, 51, 50, 50, 158, 53, 54, 54};
        StoryTables.sceneTableA[88] = new short[]{160, 160, 161, 161, 162, 162, 162, 160, 163, 163, 163, 163};
        StoryTables.sceneTableA[89] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[90] = new short[]{166, 167, 167, 166, 168, 168, 168, 168, 168, 168, 168, 168};
        StoryTables.sceneTableA[91] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[92] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[93] = new short[]{192, 192, 59, 59, 60, 60, 192, 61, 7, 7, 239, 63};
        StoryTables.sceneTableA[94] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[95] = new short[]{192, 192, 59, 59, 60, 60, 192, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[96] = new short[]{244, 89, 90, 7, 244, 91, 245, 245, 93, 246, 247, 248};
        StoryTables.sceneTableA[97] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[98] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[99] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[100] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[101] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[102] = new short[]{145, 146, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableA[103] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[104] = new short[]{73, 74, 74, 74, 75, 75, 251, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[105] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[106] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[107] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[108] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[109] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[110] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[111] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[112] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[113] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[114] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[115] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // The 332 in column 1 is the largest value in the scene tables and in this class.
        StoryTables.sceneTableA[116] = new short[]{145, 332, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableA[117] = new short[]{151, 151, 233, 153, 154, 155, 155, 156, 7, 7, 7, 7};
        StoryTables.sceneTableA[118] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[119] = new short[]{160, 160, 161, 161, 162, 162, 162, 160, 163, 163, 163, 163};
        StoryTables.sceneTableA[120] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[121] = new short[]{166, 167, 167, 166, 259, 168, 168, 168, 168, 168, 168, 168};
        StoryTables.sceneTableA[122] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[123] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[124] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[125] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 262, 70, 70, 70};
        StoryTables.sceneTableA[126] = new short[]{264, 264, 264, 264, 265, 264, 266, 267, 268, 268, 268, 268};
        StoryTables.sceneTableA[127] = new short[]{24, 24, 25, 182, 26, 271, 183, 184, 185, 7, 7, 7};
        StoryTables.sceneTableA[128] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[129] = new short[]{274, 276, 276, 277, 275, 278, 278, 277, 279, 279, 279, 277};
        StoryTables.sceneTableA[130] = new short[]{49, 49, 50, 50, 51, 51, 50, 50, 158, 286, 54, 54};
        StoryTables.sceneTableA[131] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[132] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[133] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[134] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[135] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[136] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[137] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[138] = new short[]{175, 176, 2, 177, 288, 289, 180, 181, 7, 7, 181, 181};
        StoryTables.sceneTableA[139] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[140] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[141] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 7, 17, 7, 295};
        StoryTables.sceneTableA[142] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[143] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[144] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[145] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[146] = new short[]{300, 24, 25, 182, 301, 7, 183, 184, 185, 7, 7, 7};
        StoryTables.sceneTableA[147] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[148] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[149] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[150] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[151] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[152] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[153] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[154] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[155] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[156] = new short[]{218, 221, 218, 308, 219, 220, 219, 221, 219, 219, 219, 219};
        StoryTables.sceneTableA[157] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[158] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[159] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[160] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 312, 17, 7, 16};
        StoryTables.sceneTableA[161] = new short[]{175, 176, 2, 177, 288, 179, 180, 181, 7, 7, 313, 181};
        StoryTables.sceneTableA[162] = new short[]{24, 24, 25, 182, 26, 7, 183, 316, 317, 7, 7, 7};
        StoryTables.sceneTableA[163] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[164] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[165] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[166] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[167] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[168] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[169] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[170] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[171] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[172] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[173] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[174] = new short[]{73, 74, 74, 74, 318, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[175] = new short[]{67, 67, 320, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[176] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[177] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[178] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[179] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[180] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[181] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[182] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[183] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[184] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[185] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[186] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[187] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[188] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[189] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[190] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[191] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[192] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[193] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[194] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[195] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[196] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[197] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[198] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[199] = new short[]{151, 151, 233, 153, 154, 155, 323, 156, 7, 7, 7, 7};
        // Row 200 is all zero here, while sceneTableB[200] has content.
        StoryTables.sceneTableA[200] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[0] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[1] = new short[]{0, 1, 2, 3, 0, 4, 5, 6, 7, 7, 6, 6};
        StoryTables.sceneTableB[2] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableB[3] = new short[]{24, 24, 25, 25, 26, 27, 28, 29, 30, 7, 7, 7};
        StoryTables.sceneTableB[4] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        // This row differs from sceneTableA[5] only in column 6: 42 here, 5 there.
        StoryTables.sceneTableB[5] = new short[]{0, 1, 2, 3, 0, 4, 42, 6, 7, 7, 6, 6};
        StoryTables.sceneTableB[6] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        // This row differs from sceneTableA[7] in columns 3 and 7: 44 and 45 here, 25 and 29
        // there.
        StoryTables.sceneTableB[7] = new short[]{24, 24, 25, 44, 26, 7, 28, 45, 30, 7, 7, 7};
        StoryTables.sceneTableB[8] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[9] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[10] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[11] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[12] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[13] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[14] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[15] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[16] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[17] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[18] = new short[]{58, 58, 81, 81, 82, 82, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableB[19] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[20] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[21] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[22] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[23] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[24] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[25] = new short[]{7, 108, 7, 7, 102, 103, 104, 104, 7, 105, 106, 107};
        StoryTables.sceneTableB[26] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[27] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[28] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[29] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[30] = new short[]{58, 58, 81, 81, 82, 82, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableB[31] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[32] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        // Columns 0 to 3 differ from sceneTableA[33] (124, 125, 125, 125 against 73, 74, 74, 74),
        // and columns 4 to 11 match.
        StoryTables.sceneTableB[33] = new short[]{124, 125, 125, 125, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[34] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[35] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[36] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[37] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[38] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[39] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[40] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[41] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[42] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[43] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[44] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[45] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[46] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[47] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[48] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[49] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[50] = new short[]{148, 146, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableB[51] = new short[]{151, 151, 152, 157, 154, 155, 155, 156, 7, 7, 7, 7};
        StoryTables.sceneTableB[52] = new short[]{159, 159, 50, 50, 159, 159, 50, 50, 158, 53, 54, 54};
        StoryTables.sceneTableB[53] = new short[]{160, 160, 161, 161, 162, 162, 162, 160, 163, 163, 163, 163};
        StoryTables.sceneTableB[54] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[55] = new short[]{166, 167, 167, 166, 168, 168, 168, 168, 168, 168, 168, 168};
        StoryTables.sceneTableB[56] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableB[57] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[58] = new short[]{175, 176, 2, 177, 178, 179, 180, 181, 7, 7, 181, 181};
        StoryTables.sceneTableB[59] = new short[]{24, 24, 25, 182, 26, 7, 183, 184, 185, 7, 7, 7};
        StoryTables.sceneTableB[60] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableB[61] = new short[]{192, 192, 59, 59, 60, 60, 192, 61, 7, 7, 7, 63};
        StoryTables.sceneTableB[62] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[63] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[64] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[65] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[66] = new short[]{135, 7, 7, 136, 197, 138, 7, 136, 139, 139, 139, 140};
        StoryTables.sceneTableB[67] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 68 has content only in this table; sceneTableA[68] is all zero.
        StoryTables.sceneTableB[68] = new short[]{201, 201, 202, 7, 203, 201, 204, 205, 204, 204, 204, 204};
        StoryTables.sceneTableB[69] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[70] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[71] = new short[]{148, 146, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableB[72] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[73] = new short[]{160, 160, 161, 161, 162, 162, 162, 214, 163, 163, 163, 163};
        StoryTables.sceneTableB[74] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[75] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableB[76] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[77] = new short[]{175, 176, 2, 177, 216, 179, 180, 181, 7, 7, 181, 181};
        StoryTables.sceneTableB[78] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[79] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[80] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[81] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[82] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[83] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[84] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[85] = new short[]{145, 146, 146, 232, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableB[86] = new short[]{151, 151, 233, 153, 154, 155, 155, 156, 7, 7, 7, 7};
        StoryTables.sceneTableB[87] = new short[]{49, 49, 50, 50, 51, 51, 50, 50, 158, 53, 54, 54};
        StoryTables.sceneTableB[88] = new short[]{160, 160, 161, 161, 162, 162, 162, 160, 163, 163, 163, 163};
        StoryTables.sceneTableB[89] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[90] = new short[]{166, 167, 167, 166, 168, 168, 168, 168, 168, 168, 168, 168};
        StoryTables.sceneTableB[91] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[92] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableB[93] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[94] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[95] = new short[]{192, 192, 59, 59, 60, 60, 192, 61, 7, 7, 7, 63};
        StoryTables.sceneTableB[96] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[97] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableB[98] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[99] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[100] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[101] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[102] = new short[]{145, 146, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableB[103] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[104] = new short[]{73, 74, 74, 74, 75, 75, 251, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[105] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableB[106] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[107] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[108] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[109] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[110] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[111] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[112] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[113] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[114] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[115] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[116] = new short[]{145, 332, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        StoryTables.sceneTableB[117] = new short[]{151, 151, 233, 153, 154, 155, 155, 156, 7, 7, 7, 7};
        StoryTables.sceneTableB[118] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[119] = new short[]{160, 160, 161, 161, 162, 162, 162, 160, 163, 163, 163, 163};
        StoryTables.sceneTableB[120] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[121] = new short[]{166, 167, 167, 166, 259, 168, 168, 168, 168, 168, 168, 168};
        StoryTables.sceneTableB[122] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[123] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[124] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // This row shares only column 8 (262) with sceneTableA[125]. Its other columns follow the
        // 73-to-76 pattern, while sceneTableA[125] follows the 67-to-70 pattern.
        StoryTables.sceneTableB[125] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 262, 75, 76, 76};
        StoryTables.sceneTableB[126] = new short[]{264, 264, 264, 264, 265, 264, 266, 267, 268, 268, 268, 268};
        StoryTables.sceneTableB[127] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[128] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[129] = new short[]{274, 276, 276, 277, 275, 278, 278, 277, 279, 279, 279, 277};
        StoryTables.sceneTableB[130] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[131] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[132] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[133] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[134] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[135] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[136] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[137] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[138] = new short[]{175, 176, 2, 177, 288, 289, 180, 181, 7, 7, 181, 181};
        StoryTables.sceneTableB[139] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[140] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[141] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 7, 17, 7, 295};
        StoryTables.sceneTableB[142] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 143 has content only here, and sceneTableA[146] has content where sceneTableB[146]
        // is all zero.
        StoryTables.sceneTableB[143] = new short[]{304, 24, 25, 182, 26, 7, 183, 184, 305, 7, 7, 7};
        StoryTables.sceneTableB[144] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[145] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[146] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[147] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[148] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[149] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[150] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[151] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[152] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[153] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[154] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[155] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[156] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[157] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[158] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[159] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[160] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 312, 17, 7, 16};
        StoryTables.sceneTableB[161] = new short[]{175, 176, 2, 177, 288, 179, 180, 181, 7, 7, 313, 181};
        StoryTables.sceneTableB[162] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[163] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[164] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[165] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[166] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[167] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[168] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[169] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[170] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[171] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[172] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[173] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[174] = new short[]{73, 74, 74, 74, 318, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableB[175] = new short[]{67, 67, 320, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableB[176] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[177] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[178] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[179] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[180] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[181] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[182] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[183] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[184] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[185] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[186] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[187] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[188] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[189] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[190] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[191] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[192] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[193] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[194] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[195] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[196] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[197] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[198] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[199] = new short[]{151, 151, 233, 153, 154, 155, 323, 156, 7, 7, 7, 7};
        // Row 200 has content only in this table; sceneTableA[200] is all zero.
        StoryTables.sceneTableB[200] = new short[]{324, 325, 326, 324, 327, 326, 326, 328, 329, 329, 7, 7};
    }
}
