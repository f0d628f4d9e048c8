/**
 * This class holds constant story data in parallel arrays and has no methods. Position is the
 * identifier throughout: the same index ties a room name to its four move entries, a choice
 * text to its target, a response text to its section, and a topic text to its topic slot and
 * flag. Inserting or deleting an element shifts every later position and mismatches each array
 * paired with it, so edits should go at the end or replace in place. The fields are final, but
 * that only fixes the array references. Any class can still overwrite an element, and every reader
 * sees the change, because there is a single shared copy. Touching any field initializes the class
 * and runs the static block, so other classes see the tables only after they are completely
 * filled.
 */
public final class StoryTables {
    /**
     * Unlike the other text tables, nameStrings has no partner array in this class: no table here
     * stores an index into it, so its length and order are not tied to any other field. From slot
     * 39 onward every entry is the empty string. Slots 27 and 28 hold slot 9's text with a digit
     * appended, and slots 20, 21 and 23 to 25 also end in a digit, while slots 33 and 38 hold the
     * same base texts without one. A comparison by text keeps all of these apart.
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
     * There are 204 room names, the same length as each of the four move arrays, so one index
     * reads a room's name and its four move entries. Slot 0 is the empty string. The same text
     * recurs many times; 公交车站 alone appears at more than twenty slots. A lookup by text therefore
     * returns the first match, not necessarily the intended room, and the index is the only
     * reliable identity. Slots 119 to 131 repeat, in order, the thirteen names at 64 to 76. Adding
     * a room means extending all four move arrays as well, whose size is written as the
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
     * holds -1. The largest value is 200, in slot 199. At a given slot the four move arrays
     * generally hold different values; at slot 10, for instance, moveEvents has 5, moveSections 0,
     * timeStopMoveEvents 5 and timeStopMoveSections 0.
     */
    public static final short[] moveEvents = new short[204];
    /**
     * Slots 1 to 203 are assigned, and slot 0 is never written and reads 0, unlike
     * moveEvents, which holds -1 there. Consecutive rooms often share a value: 148 to 152
     * all hold 249, 178 to 182 hold 285, and 200 to 202 hold 321. Changing one member of such a
     * run leaves the others as they were. Values reach 321.
     */
    public static final short[] moveSections = new short[204];
    /**
     * This array is sparse. Only slots 10, 11, 90, 91, 95, 98, 101, 104, 105, 107 and 108 are set,
     * and the other 193 slots read 0, so a reader must not assume an entry is nonzero. Every value
     * stored here (5, 7, 68, 71, 73, 75, 77) is also the number of a responseRanges row whose first
     * element is nonzero. Rows 5 and 7 hold {2, 1} and {4, 1}, and rows 68, 71, 73, 75 and 77 are
     * the only rows that hold {10, 1}. Renumbering either table without the other breaks that
     * correspondence.
     */
    public static final short[] timeStopMoveEvents = new short[204];
    /**
     * This array is indexed by room, like the other three move arrays. The static block skips
     * slots 0, 10, 11, 14 to 23, 28 to 35, 40 and 48 to 58, which keep 0. From 59 to 203 it writes
     * every slot, some with an explicit 0 that only restates the default. Several rooms hold the
     * same number here as in moveSections: 38 and 43 at slots 12 and 13, 78 at 25 and 26, and 307
     * at 189. In others the value here is exactly one higher, as with 149 against 150 at slots 64
     * and 119.
     */
    public static final short[] timeStopMoveSections = new short[204];
    /**
     * There are thirty-five entries, the same length as topicIndex and topicFlags, and slot 0 is
     * empty. Several texts repeat: slots 4 and 8 are equal, as are 12 and 16, and 10 and 31, while
     * 22 differs from 10 by a single character. A lookup or de-duplication by text would merge
     * distinct topics, so only the position tells them apart.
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
     * After the static block, slot i holds i for every i from 1 to 34, and slot 0 keeps its
     * default 0, so the whole array is the identity map; topicIndex[7] is 7. While it stays that
     * way, passing an index through it selects the same topicStrings slot as the index itself.
     * Writing any slot breaks that equality for that one topic only.
     */
    public static final short[] topicIndex = new short[35];
    /**
     * Neither an initializer nor the static block writes this array, so all 35 entries read 0
     * after class initialization. A nonzero value exists only after a write at run time, and the
     * same position as topicStrings and topicIndex picks the flag for that topic.
     */
    public static final short[] topicFlags = new short[35];
    /**
     * There are twenty texts, paired one for one with the twenty entries of choiceTargets. Adding
     * a choice means adding its target at the same position; otherwise every later choice reads
     * its neighbour's target. All twenty texts are distinct, so here, unlike in roomStrings and
     * topicStrings, text does identify a slot.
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
     * Values run from 1 to 43. The value 1 fills nine slots (0, 2, 4, 6, 8, 11, 14, 16 and 18), 12
     * sits at slots 1 and 9, 29 at slots 3 and 10, and every other value occurs once; the largest,
     * 43, is at slot 17. For example, choice 13 reads target 37. These int literals narrow to
     * short at compile time, so a literal above 32767 here would be a compile error, not a wrapped
     * value.
     */
    public static final short[] choiceTargets = new short[]{1, 12, 1, 29, 1, 34, 1, 14, 1, 12, 29, 1, 16, 37, 1, 41, 1, 43, 1, 8};
    /**
     * This array has 200 slots. Slots 1 to 199 are filled and slot 0 keeps its default 0. It is one
     * shorter than responseRanges and the two scene tables, which have 201 rows, so row 200 of
     * those tables has no slot here. The value 10 is the most frequent nonzero entry, and it lines
     * up exactly with responseRanges: every slot holding 10 has the row {0, 1} at the same index,
     * and no other row is {0, 1}. For example, slot 30 holds 10 and responseRanges[30] is {0, 1}.
     * Changing one side alone breaks that pairing. The largest value is 322, in slot 199.
     */
    public static final short[] timeStopSections = new short[200];
    /**
     * This table has 201 rows, numbered 0 to 200. Each row is a separate two-element array, and
     * every row is allocated below, so none is null. Rows with equal contents are still distinct
     * objects, so writing into one row changes only that index. In every row the second element is
     * 0, 1 or 2. The first element lies in 0 to 16, which is the index range of responseStrings and
     * responseSections. First plus second never goes past 17, the length of those two arrays. For
     * example, row 18 is {5, 2} and row 200 is {16, 1}.
     */
    public static final short[][] responseRanges = new short[201][];
    /**
     * There are 17 texts, paired by position with responseSections. The same text fills slots 0, 2,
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
     * These are seventeen section numbers, one per responseStrings position. They rise from 11 to
     * 331 except for the step from 39 at position 1 down to 35 at position 2, so the array is not
     * sorted. None of the seventeen values occurs in moveSections, timeStopMoveSections,
     * timeStopSections or either scene table. Read as start and count, responseRanges row 4, {1,
     * 2}, covers positions 1 and 2, which hold 39 and 35.
     */
    public static final short[] responseSections = new short[]{11, 39, 35, 40, 46, 83, 84, 110, 195, 196, 206, 283, 284, 297, 298, 306, 331};
    /**
     * Most rows repeat a small set of patterns with one or two elements changed. For instance,
     * rows 16, 22, 32, 38, 60, 81, 92, 97 and 105 all hold {67, 67, 67, 68, 67, 67, 69, 68, 70,
     * 70, 70, 70}. Each copy is a separate array object, so changing a pattern means editing every
     * row that holds it. The largest value in any row of either scene table is 332.
     */
    public static final short[][] sceneTableA = new short[201][];
    /**
     * The rows where sceneTableB has values and sceneTableA is all zero are exactly 68, 71, 73,
     * 75, 77, 143 and 200, the seven responseRanges rows whose first element is 10, 15 or 16.
     * Every row whose timeStopSections slot holds 10 has values in both tables. Checked row by
     * row, wherever timeStopSections is 0 and responseRanges is {0, 0}, both scene rows are all
     * zero.
     */
    public static final short[][] sceneTableB = new short[201][];

    static {
        // Static field initializers and this block run in source order when the class is first
        // initialized, so every array declared above is already allocated when these assignments
        // run. If this block were moved above the declarations, the first assignment would find
        // the field still null and throw. Class initialization would then fail with
        // ExceptionInInitializerError, and every later use of the class would fail with
        // NoClassDefFoundError. Slot 0 of moveEvents gets -1, the only negative value
        // anywhere in these tables. Used directly as an array index it throws
        // ArrayIndexOutOfBoundsException, so anything reading this slot has to test for it first.
        StoryTables.moveEvents[0] = (short) -1;
        // Rooms 1 to 5 receive 2, 1, 3, 0 and 4, which uses each of 0 to 4 exactly once. Every
        // assignment casts its int literal to short, and a cast value above 32767 would wrap to a
        // negative number without any error. Every value in these tables lies between -1 and 332,
        // far inside the short range.
        StoryTables.moveEvents[1] = (short) 2;
        StoryTables.moveEvents[2] = (short) 1;
        StoryTables.moveEvents[3] = (short) 3;
        StoryTables.moveEvents[4] = (short) 0;
        StoryTables.moveEvents[5] = (short) 4;
        StoryTables.moveEvents[6] = (short) 0;
        StoryTables.moveEvents[7] = (short) 0;
        StoryTables.moveEvents[8] = (short) 0;
        StoryTables.moveEvents[9] = (short) 0;
        StoryTables.moveEvents[10] = (short) 5;
        StoryTables.moveEvents[11] = (short) 7;
        StoryTables.moveEvents[12] = (short) 0;
        StoryTables.moveEvents[13] = (short) 0;
        StoryTables.moveEvents[14] = (short) 0;
        StoryTables.moveEvents[15] = (short) 0;
        // Slots 16 to 20 get 15, 16, 17, 14 and 19, slot 21 gets 0, and slot 22 repeats 16. Rooms
        // 17 and 22 share the text 繁华街 as well as this value, but the other 繁华街 slots, 25 and 29,
        // hold 0 and 22. Equal text therefore does not imply equal values.
        StoryTables.moveEvents[16] = (short) 15;
        StoryTables.moveEvents[17] = (short) 16;
        StoryTables.moveEvents[18] = (short) 17;
        StoryTables.moveEvents[19] = (short) 14;
        StoryTables.moveEvents[20] = (short) 19;
        StoryTables.moveEvents[21] = (short) 0;
        StoryTables.moveEvents[22] = (short) 16;
        StoryTables.moveEvents[23] = (short) 0;
        StoryTables.moveEvents[24] = (short) 0;
        StoryTables.moveEvents[25] = (short) 0;
        StoryTables.moveEvents[26] = (short) 0;
        StoryTables.moveEvents[27] = (short) 0;
        // Slots 28 to 32 hold 20, 22, 23, 21 and 24, so each of 20 to 24 appears once, in an order
        // that does not follow the rooms. Slot 33 is 0 and slot 34 gets 25.
        StoryTables.moveEvents[28] = (short) 20;
        StoryTables.moveEvents[29] = (short) 22;
        StoryTables.moveEvents[30] = (short) 23;
        StoryTables.moveEvents[31] = (short) 21;
        StoryTables.moveEvents[32] = (short) 24;
        StoryTables.moveEvents[33] = (short) 0;
        StoryTables.moveEvents[34] = (short) 25;
        StoryTables.moveEvents[35] = (short) 0;
        StoryTables.moveEvents[36] = (short) 0;
        // Slots 37 to 42 hold 31, 32, 33, 0, 30 and 35. The value 34 occurs nowhere in moveEvents,
        // so a scan of the values finds a gap between 33 and 35.
        StoryTables.moveEvents[37] = (short) 31;
        StoryTables.moveEvents[38] = (short) 32;
        StoryTables.moveEvents[39] = (short) 33;
        StoryTables.moveEvents[40] = (short) 0;
        StoryTables.moveEvents[41] = (short) 30;
        StoryTables.moveEvents[42] = (short) 35;
        StoryTables.moveEvents[43] = (short) 0;
        // Slots 44, 45 and 46 repeat the values of slots 39, 41 and 38, which are 33, 30 and 32.
        // Each pair also shares its room text: 公交车站, 正道大学 and 繁华街. Editing one slot of a pair
        // leaves its twin as it was.
        StoryTables.moveEvents[44] = (short) 33;
        StoryTables.moveEvents[45] = (short) 30;
        StoryTables.moveEvents[46] = (short) 32;
        StoryTables.moveEvents[47] = (short) 0;
        StoryTables.moveEvents[48] = (short) 0;
        // Slots 49 to 54 hold 36, 38, 39, 37, 40 and 41, so each of 36 to 41 appears once. Slots
        // 55 to 59 then read 0.
        StoryTables.moveEvents[49] = (short) 36;
        StoryTables.moveEvents[50] = (short) 38;
        StoryTables.moveEvents[51] = (short) 39;
        StoryTables.moveEvents[52] = (short) 37;
        StoryTables.moveEvents[53] = (short) 40;
        StoryTables.moveEvents[54] = (short) 41;
        StoryTables.moveEvents[55] = (short) 0;
        StoryTables.moveEvents[56] = (short) 0;
        StoryTables.moveEvents[57] = (short) 0;
        StoryTables.moveEvents[58] = (short) 0;
        StoryTables.moveEvents[59] = (short) 0;
        // Slots 60 to 63 hold 51 to 54 in order. Slots 73 to 76 repeat both the room texts of 60
        // to 63 (图书馆, 樱花公园, 住宅区, 公交车站) and the same four values.
        StoryTables.moveEvents[60] = (short) 51;
        StoryTables.moveEvents[61] = (short) 52;
        StoryTables.moveEvents[62] = (short) 53;
        StoryTables.moveEvents[63] = (short) 54;
        StoryTables.moveEvents[64] = (short) 0;
        StoryTables.moveEvents[65] = (short) 55;
        StoryTables.moveEvents[66] = (short) 52;
        StoryTables.moveEvents[67] = (short) 50;
        StoryTables.moveEvents[68] = (short) 51;
        StoryTables.moveEvents[69] = (short) 53;
        StoryTables.moveEvents[70] = (short) 54;
        StoryTables.moveEvents[71] = (short) 56;
        StoryTables.moveEvents[72] = (short) 57;
        StoryTables.moveEvents[73] = (short) 51;
        StoryTables.moveEvents[74] = (short) 52;
        StoryTables.moveEvents[75] = (short) 53;
        StoryTables.moveEvents[76] = (short) 54;
        StoryTables.moveEvents[77] = (short) 58;
        StoryTables.moveEvents[78] = (short) 59;
        StoryTables.moveEvents[79] = (short) 53;
        StoryTables.moveEvents[80] = (short) 60;
        StoryTables.moveEvents[81] = (short) 61;
        StoryTables.moveEvents[82] = (short) 0;
        StoryTables.moveEvents[83] = (short) 56;
        StoryTables.moveEvents[84] = (short) 62;
        StoryTables.moveEvents[85] = (short) 0;
        StoryTables.moveEvents[86] = (short) 57;
        // From slot 87 to 110 every value is 0, twenty-four rooms in a row and the longest zero
        // run in moveEvents. In the same span, timeStopMoveEvents has its entries at 90 to 108,
        // and moveSections is nonzero at 87 to 90, 100, 109 and 110.
        StoryTables.moveEvents[87] = (short) 0;
        StoryTables.moveEvents[88] = (short) 0;
        StoryTables.moveEvents[89] = (short) 0;
        StoryTables.moveEvents[90] = (short) 0;
        StoryTables.moveEvents[91] = (short) 0;
        StoryTables.moveEvents[92] = (short) 0;
        StoryTables.moveEvents[93] = (short) 0;
        StoryTables.moveEvents[94] = (short) 0;
        StoryTables.moveEvents[95] = (short) 0;
        StoryTables.moveEvents[96] = (short) 0;
        StoryTables.moveEvents[97] = (short) 0;
        StoryTables.moveEvents[98] = (short) 0;
        StoryTables.moveEvents[99] = (short) 0;
        StoryTables.moveEvents[100] = (short) 0;
        StoryTables.moveEvents[101] = (short) 0;
        StoryTables.moveEvents[102] = (short) 0;
        StoryTables.moveEvents[103] = (short) 0;
        StoryTables.moveEvents[104] = (short) 0;
        StoryTables.moveEvents[105] = (short) 0;
        StoryTables.moveEvents[106] = (short) 0;
        StoryTables.moveEvents[107] = (short) 0;
        StoryTables.moveEvents[108] = (short) 0;
        StoryTables.moveEvents[109] = (short) 0;
        StoryTables.moveEvents[110] = (short) 0;
        // Slots 111 and 112 get 83 and 79, so a later room can carry a smaller value than the one
        // before it. No ordering between slot and value holds across moveEvents.
        StoryTables.moveEvents[111] = (short) 83;
        StoryTables.moveEvents[112] = (short) 79;
        StoryTables.moveEvents[113] = (short) 0;
        StoryTables.moveEvents[114] = (short) 0;
        // Slots 114 to 131 repeat the room texts of 59 to 76, and most values here are exactly 35
        // more than at the earlier slot: 51 at slot 60 becomes 86 at slot 115, and 55 at slot 65
        // becomes 90 at slot 120. The offset holds for slots 115 to 118, 120 to 125 and 128 to
        // 131. Slot 127 holds 91 against 57 at slot 72, and slot 126 holds 0 against 56 at slot
        // 71.
        StoryTables.moveEvents[115] = (short) 86;
        StoryTables.moveEvents[116] = (short) 87;
        StoryTables.moveEvents[117] = (short) 88;
        StoryTables.moveEvents[118] = (short) 89;
        StoryTables.moveEvents[119] = (short) 0;
        StoryTables.moveEvents[120] = (short) 90;
        StoryTables.moveEvents[121] = (short) 87;
        StoryTables.moveEvents[122] = (short) 85;
        StoryTables.moveEvents[123] = (short) 86;
        StoryTables.moveEvents[124] = (short) 88;
        StoryTables.moveEvents[125] = (short) 89;
        StoryTables.moveEvents[126] = (short) 0;
        StoryTables.moveEvents[127] = (short) 91;
        StoryTables.moveEvents[128] = (short) 86;
        StoryTables.moveEvents[129] = (short) 87;
        StoryTables.moveEvents[130] = (short) 88;
        StoryTables.moveEvents[131] = (short) 89;
        StoryTables.moveEvents[132] = (short) 92;
        // Rooms 133 and 135 both carry the text 正道大学 and both hold 93, with 92 at slot 132 and 94
        // at slot 136; slot 134 between them is 0.
        StoryTables.moveEvents[133] = (short) 93;
        StoryTables.moveEvents[134] = (short) 0;
        StoryTables.moveEvents[135] = (short) 93;
        StoryTables.moveEvents[136] = (short) 94;
        StoryTables.moveEvents[137] = (short) 0;
        StoryTables.moveEvents[138] = (short) 91;
        StoryTables.moveEvents[139] = (short) 0;
        StoryTables.moveEvents[140] = (short) 0;
        StoryTables.moveEvents[141] = (short) 0;
        // Slots 142 to 147 hold 96, 97, 98, 0, 95 and 101. Neither 99 nor 100 occurs anywhere in
        // moveEvents, so the values jump from 98 to 101 here.
        StoryTables.moveEvents[142] = (short) 96;
        StoryTables.moveEvents[143] = (short) 97;
        StoryTables.moveEvents[144] = (short) 98;
        StoryTables.moveEvents[145] = (short) 0;
        StoryTables.moveEvents[146] = (short) 95;
        StoryTables.moveEvents[147] = (short) 101;
        StoryTables.moveEvents[148] = (short) 0;
        StoryTables.moveEvents[149] = (short) 0;
        StoryTables.moveEvents[150] = (short) 0;
        StoryTables.moveEvents[151] = (short) 0;
        StoryTables.moveEvents[152] = (short) 0;
        // Slots 153, 155, 157 and 158 hold 105, 106, 107 and 104 with zeros between them. They
        // follow the five zero slots 148 to 152.
        StoryTables.moveEvents[153] = (short) 105;
        StoryTables.moveEvents[154] = (short) 0;
        StoryTables.moveEvents[155] = (short) 106;
        StoryTables.moveEvents[156] = (short) 0;
        StoryTables.moveEvents[157] = (short) 107;
        StoryTables.moveEvents[158] = (short) 104;
        StoryTables.moveEvents[159] = (short) 0;
        // Slots 160 to 163 hold 117 to 120, slot 164 is 0, and slots 165 and 166 hold 121 and 116,
        // so each of 116 to 121 appears once in this stretch. Room 164, the gap, is the only slot
        // from 160 to 166 with a nonzero moveSections value, 257.
        StoryTables.moveEvents[160] = (short) 117;
        StoryTables.moveEvents[161] = (short) 118;
        StoryTables.moveEvents[162] = (short) 119;
        StoryTables.moveEvents[163] = (short) 120;
        StoryTables.moveEvents[164] = (short) 0;
        StoryTables.moveEvents[165] = (short) 121;
        StoryTables.moveEvents[166] = (short) 116;
        StoryTables.moveEvents[167] = (short) 0;
        // Slots 168 and 173 both hold 123, and slots 170 and 177 both hold 126. Their room texts
        // differ (市内 and 公交车站, 学区路 and 学校门前), so equal values here do not follow from equal names.
        StoryTables.moveEvents[168] = (short) 123;
        StoryTables.moveEvents[169] = (short) 125;
        StoryTables.moveEvents[170] = (short) 126;
        StoryTables.moveEvents[171] = (short) 0;
        StoryTables.moveEvents[172] = (short) 128;
        StoryTables.moveEvents[173] = (short) 123;
        StoryTables.moveEvents[174] = (short) 129;
        StoryTables.moveEvents[175] = (short) 0;
        StoryTables.moveEvents[176] = (short) 0;
        StoryTables.moveEvents[177] = (short) 126;
        StoryTables.moveEvents[178] = (short) 0;
        StoryTables.moveEvents[179] = (short) 0;
        StoryTables.moveEvents[180] = (short) 0;
        StoryTables.moveEvents[181] = (short) 0;
        StoryTables.moveEvents[182] = (short) 0;
        // Slots 183 and 184 hold 141 and 138. Rooms 190 to 195 repeat the texts of 184 to 189, but
        // the values do not follow: among 184 to 189 only 184 is nonzero, while 190, 193 and 195
        // hold 161, 160 and 175. Slots 197 and 198 hold 177 and 174.
        StoryTables.moveEvents[183] = (short) 141;
        StoryTables.moveEvents[184] = (short) 138;
        StoryTables.moveEvents[185] = (short) 0;
        StoryTables.moveEvents[186] = (short) 0;
        StoryTables.moveEvents[187] = (short) 0;
        StoryTables.moveEvents[188] = (short) 0;
        StoryTables.moveEvents[189] = (short) 0;
        StoryTables.moveEvents[190] = (short) 161;
        StoryTables.moveEvents[191] = (short) 0;
        StoryTables.moveEvents[192] = (short) 0;
        StoryTables.moveEvents[193] = (short) 160;
        StoryTables.moveEvents[194] = (short) 0;
        StoryTables.moveEvents[195] = (short) 175;
        StoryTables.moveEvents[196] = (short) 0;
        StoryTables.moveEvents[197] = (short) 177;
        StoryTables.moveEvents[198] = (short) 174;
        // This is the last assignment to moveEvents, so slots 200 to 203 read 0 here, while
        // moveSections holds 321 at 200 to 202 and timeStopMoveSections holds 330 at 203.
        StoryTables.moveEvents[199] = (short) 200;
        // Assignments start at slot 1, so slot 0 of moveSections stays 0, whereas
        // moveEvents holds -1 there.
        StoryTables.moveSections[1] = (short) 8;
        // Slots 2 and 3 are 0, and slots 4 to 8 hold 18, 23, 31, 32 and 33. The room texts at 2 to
        // 5 recur at 6 to 9 and again at 10 to 13, but the values do not: 卧室 reads 0 at slot 2, 31
        // at slot 6 and 0 at slot 10.
        StoryTables.moveSections[2] = (short) 0;
        StoryTables.moveSections[3] = (short) 0;
        StoryTables.moveSections[4] = (short) 18;
        StoryTables.moveSections[5] = (short) 23;
        StoryTables.moveSections[6] = (short) 31;
        StoryTables.moveSections[7] = (short) 32;
        StoryTables.moveSections[8] = (short) 33;
        StoryTables.moveSections[9] = (short) 0;
        StoryTables.moveSections[10] = (short) 0;
        StoryTables.moveSections[11] = (short) 0;
        // Slots 12 and 13 hold 38 and 43, the same values timeStopMoveSections has at those slots.
        // The value 38 also appears in timeStopMoveSections at slot 8, where moveSections has 33.
        StoryTables.moveSections[12] = (short) 38;
        StoryTables.moveSections[13] = (short) 43;
        StoryTables.moveSections[14] = (short) 47;
        StoryTables.moveSections[15] = (short) 48;
        StoryTables.moveSections[16] = (short) 56;
        StoryTables.moveSections[17] = (short) 57;
        StoryTables.moveSections[18] = (short) 0;
        StoryTables.moveSections[19] = (short) 0;
        StoryTables.moveSections[20] = (short) 65;
        StoryTables.moveSections[21] = (short) 66;
        StoryTables.moveSections[22] = (short) 71;
        StoryTables.moveSections[23] = (short) 72;
        StoryTables.moveSections[24] = (short) 77;
        // Slots 25 and 26 both get 78, as do the same slots of timeStopMoveSections, and slot 27
        // gets 86 in both arrays. Slot 24 differs: it holds 77 here against 80 there.
        StoryTables.moveSections[25] = (short) 78;
        StoryTables.moveSections[26] = (short) 78;
        StoryTables.moveSections[27] = (short) 86;
        StoryTables.moveSections[28] = (short) 0;
        StoryTables.moveSections[29] = (short) 0;
        StoryTables.moveSections[30] = (short) 0;
        StoryTables.moveSections[31] = (short) 0;
        StoryTables.moveSections[32] = (short) 0;
        // Slots 33 to 36 hold 97 to 100 in order, and slot 43 repeats 97. Rooms 33 and 43 share
        // the text 咖啡厅. The 100 at slot 36 also matches timeStopMoveSections.
        StoryTables.moveSections[33] = (short) 97;
        StoryTables.moveSections[34] = (short) 98;
        StoryTables.moveSections[35] = (short) 99;
        StoryTables.moveSections[36] = (short) 100;
        StoryTables.moveSections[37] = (short) 113;
        StoryTables.moveSections[38] = (short) 114;
        StoryTables.moveSections[39] = (short) 0;
        StoryTables.moveSections[40] = (short) 117;
        StoryTables.moveSections[41] = (short) 0;
        StoryTables.moveSections[42] = (short) 0;
        StoryTables.moveSections[43] = (short) 97;
        StoryTables.moveSections[44] = (short) 0;
        StoryTables.moveSections[45] = (short) 0;
        StoryTables.moveSections[46] = (short) 0;
        StoryTables.moveSections[47] = (short) 120;
        StoryTables.moveSections[48] = (short) 126;
        StoryTables.moveSections[49] = (short) 0;
        StoryTables.moveSections[50] = (short) 0;
        StoryTables.moveSections[51] = (short) 0;
        StoryTables.moveSections[52] = (short) 0;
        StoryTables.moveSections[53] = (short) 0;
        StoryTables.moveSections[54] = (short) 0;
        // Slots 55 to 58 hold 131 to 134 in order. Slot 59 jumps to 142, one less than the 143
        // timeStopMoveSections holds at the same slot.
        StoryTables.moveSections[55] = (short) 131;
        StoryTables.moveSections[56] = (short) 132;
        StoryTables.moveSections[57] = (short) 133;
        StoryTables.moveSections[58] = (short) 134;
        StoryTables.moveSections[59] = (short) 142;
        StoryTables.moveSections[60] = (short) 0;
        StoryTables.moveSections[61] = (short) 0;
        StoryTables.moveSections[62] = (short) 0;
        StoryTables.moveSections[63] = (short) 0;
        // Slot 64 gets 149, and slot 119, which has the same room text 阅览室, gets 149 as well;
        // timeStopMoveSections holds 150 at both, one more. From 65 to 81 every slot here is 0.
        StoryTables.moveSections[64] = (short) 149;
        StoryTables.moveSections[65] = (short) 0;
        StoryTables.moveSections[66] = (short) 0;
        StoryTables.moveSections[67] = (short) 0;
        StoryTables.moveSections[68] = (short) 0;
        StoryTables.moveSections[69] = (short) 0;
        StoryTables.moveSections[70] = (short) 0;
        StoryTables.moveSections[71] = (short) 0;
        StoryTables.moveSections[72] = (short) 0;
        StoryTables.moveSections[73] = (short) 0;
        StoryTables.moveSections[74] = (short) 0;
        StoryTables.moveSections[75] = (short) 0;
        StoryTables.moveSections[76] = (short) 0;
        StoryTables.moveSections[77] = (short) 0;
        StoryTables.moveSections[78] = (short) 0;
        StoryTables.moveSections[79] = (short) 0;
        StoryTables.moveSections[80] = (short) 0;
        StoryTables.moveSections[81] = (short) 0;
        // Slot 82 gets 171, while timeStopMoveSections holds 174 for the same room.
        StoryTables.moveSections[82] = (short) 171;
        StoryTables.moveSections[83] = (short) 0;
        StoryTables.moveSections[84] = (short) 0;
        // Slot 85 gets 186, and slot 137 repeats it. Both rooms carry the text 咖啡厅, and
        // timeStopMoveSections gives both 187, one more.
        StoryTables.moveSections[85] = (short) 186;
        StoryTables.moveSections[86] = (short) 0;
        StoryTables.moveSections[87] = (short) 189;
        // Slots 88 and 89 both get 190 although their room texts differ (繁华街 and 公交车站). Slot 87
        // before them has 189 and slot 90 has 193.
        StoryTables.moveSections[88] = (short) 190;
        StoryTables.moveSections[89] = (short) 190;
        StoryTables.moveSections[90] = (short) 193;
        StoryTables.moveSections[91] = (short) 0;
        StoryTables.moveSections[92] = (short) 0;
        StoryTables.moveSections[93] = (short) 0;
        StoryTables.moveSections[94] = (short) 0;
        StoryTables.moveSections[95] = (short) 0;
        StoryTables.moveSections[96] = (short) 0;
        StoryTables.moveSections[97] = (short) 0;
        StoryTables.moveSections[98] = (short) 0;
        StoryTables.moveSections[99] = (short) 0;
        StoryTables.moveSections[100] = (short) 210;
        StoryTables.moveSections[101] = (short) 0;
        StoryTables.moveSections[102] = (short) 0;
        StoryTables.moveSections[103] = (short) 0;
        StoryTables.moveSections[104] = (short) 0;
        StoryTables.moveSections[105] = (short) 0;
        StoryTables.moveSections[106] = (short) 0;
        StoryTables.moveSections[107] = (short) 0;
        StoryTables.moveSections[108] = (short) 0;
        // Slots 109 and 110 hold 217 and 223, and slots 113 and 114 hold 224 and 229. The 229 at
        // slot 114 is one below timeStopMoveSections' 230 for the same room.
        StoryTables.moveSections[109] = (short) 217;
        StoryTables.moveSections[110] = (short) 223;
        StoryTables.moveSections[111] = (short) 0;
        StoryTables.moveSections[112] = (short) 0;
        StoryTables.moveSections[113] = (short) 224;
        StoryTables.moveSections[114] = (short) 229;
        StoryTables.moveSections[115] = (short) 0;
        StoryTables.moveSections[116] = (short) 0;
        StoryTables.moveSections[117] = (short) 0;
        StoryTables.moveSections[118] = (short) 0;
        // Slot 119 repeats slot 64's 149, in line with the repeated room text. Slots 120 to 125
        // stay 0, as 65 to 70 do.
        StoryTables.moveSections[119] = (short) 149;
        StoryTables.moveSections[120] = (short) 0;
        StoryTables.moveSections[121] = (short) 0;
        StoryTables.moveSections[122] = (short) 0;
        StoryTables.moveSections[123] = (short) 0;
        StoryTables.moveSections[124] = (short) 0;
        StoryTables.moveSections[125] = (short) 0;
        // Slot 126 gets 234, while its counterpart in the repeated room range, slot 71, is 0 here.
        // timeStopMoveSections holds 150 at slot 126.
        StoryTables.moveSections[126] = (short) 234;
        StoryTables.moveSections[127] = (short) 0;
        StoryTables.moveSections[128] = (short) 0;
        StoryTables.moveSections[129] = (short) 0;
        StoryTables.moveSections[130] = (short) 0;
        StoryTables.moveSections[131] = (short) 0;
        StoryTables.moveSections[132] = (short) 0;
        StoryTables.moveSections[133] = (short) 0;
        StoryTables.moveSections[134] = (short) 235;
        StoryTables.moveSections[135] = (short) 0;
        StoryTables.moveSections[136] = (short) 0;
        StoryTables.moveSections[137] = (short) 186;
        StoryTables.moveSections[138] = (short) 0;
        // Slots 139 to 141 hold 236, 237 and 238 in order, and timeStopMoveSections reads 0 at all
        // three.
        StoryTables.moveSections[139] = (short) 236;
        StoryTables.moveSections[140] = (short) 237;
        StoryTables.moveSections[141] = (short) 238;
        StoryTables.moveSections[142] = (short) 0;
        StoryTables.moveSections[143] = (short) 0;
        StoryTables.moveSections[144] = (short) 0;
        // Slot 145 gets 242, and timeStopMoveSections writes 0 for the same room.
        StoryTables.moveSections[145] = (short) 242;
        StoryTables.moveSections[146] = (short) 0;
        StoryTables.moveSections[147] = (short) 0;
        // Five consecutive rooms, 148 to 152, get the same value 249, and timeStopMoveSections
        // gives the same five slots 250.
        StoryTables.moveSections[148] = (short) 249;
        StoryTables.moveSections[149] = (short) 249;
        StoryTables.moveSections[150] = (short) 249;
        StoryTables.moveSections[151] = (short) 249;
        StoryTables.moveSections[152] = (short) 249;
        StoryTables.moveSections[153] = (short) 0;
        // Slots 154, 156 and 159 hold 252, 253 and 255. No slot here holds 254, although
        // timeStopMoveSections has 254 at slot 155. The 255 at slot 159 is the same in both
        // arrays.
        StoryTables.moveSections[154] = (short) 252;
        StoryTables.moveSections[155] = (short) 0;
        StoryTables.moveSections[156] = (short) 253;
        StoryTables.moveSections[157] = (short) 0;
        StoryTables.moveSections[158] = (short) 0;
        StoryTables.moveSections[159] = (short) 255;
        StoryTables.moveSections[160] = (short) 0;
        StoryTables.moveSections[161] = (short) 0;
        StoryTables.moveSections[162] = (short) 0;
        StoryTables.moveSections[163] = (short) 0;
        // Slots 164 and 167 hold 257 and 258, while timeStopMoveSections gives every slot from 160
        // to 167 the single value 256.
        StoryTables.moveSections[164] = (short) 257;
        StoryTables.moveSections[165] = (short) 0;
        StoryTables.moveSections[166] = (short) 0;
        StoryTables.moveSections[167] = (short) 258;
        StoryTables.moveSections[168] = (short) 0;
        StoryTables.moveSections[169] = (short) 0;
        StoryTables.moveSections[170] = (short) 0;
        // Slot 171 holds 260, and timeStopMoveSections has 174 there.
        StoryTables.moveSections[171] = (short) 260;
        StoryTables.moveSections[172] = (short) 0;
        StoryTables.moveSections[173] = (short) 0;
        StoryTables.moveSections[174] = (short) 0;
        // Slots 175 to 177 hold 269, 272 and 273. Slot 175 matches timeStopMoveSections' 269,
        // while slots 176 and 177 read 280 and 281 there.
        StoryTables.moveSections[175] = (short) 269;
        StoryTables.moveSections[176] = (short) 272;
        StoryTables.moveSections[177] = (short) 273;
        // Rooms 178 to 182 share 285, while moveEvents and timeStopMoveSections both read 0 for
        // these five slots.
        StoryTables.moveSections[178] = (short) 285;
        StoryTables.moveSections[179] = (short) 285;
        StoryTables.moveSections[180] = (short) 285;
        StoryTables.moveSections[181] = (short) 285;
        StoryTables.moveSections[182] = (short) 285;
        StoryTables.moveSections[183] = (short) 0;
        StoryTables.moveSections[184] = (short) 0;
        // From 185 to 196 the nonzero values are 290, 291, 299, 307, 309, 310, 314 and 319, at
        // slots 185, 186, 187, 189, 191, 192, 194 and 196. Rooms 190 to 195 repeat the texts of
        // 184 to 189, but the two ranges share no nonzero value.
        StoryTables.moveSections[185] = (short) 290;
        StoryTables.moveSections[186] = (short) 291;
        StoryTables.moveSections[187] = (short) 299;
        StoryTables.moveSections[188] = (short) 0;
        StoryTables.moveSections[189] = (short) 307;
        StoryTables.moveSections[190] = (short) 0;
        StoryTables.moveSections[191] = (short) 309;
        StoryTables.moveSections[192] = (short) 310;
        StoryTables.moveSections[193] = (short) 0;
        StoryTables.moveSections[194] = (short) 314;
        StoryTables.moveSections[195] = (short) 0;
        StoryTables.moveSections[196] = (short) 319;
        StoryTables.moveSections[197] = (short) 0;
        StoryTables.moveSections[198] = (short) 0;
        StoryTables.moveSections[199] = (short) 0;
        // Slots 200 to 202 share 321; they lie beyond the last slot moveEvents assigns.
        StoryTables.moveSections[200] = (short) 321;
        StoryTables.moveSections[201] = (short) 321;
        StoryTables.moveSections[202] = (short) 321;
        // Slot 203 is written with 0 explicitly, which stores the value it already had. For the
        // last room the only nonzero move entry is timeStopMoveSections' 330.
        StoryTables.moveSections[203] = (short) 0;
        // These values are the same as moveEvents[10] and moveEvents[11].
        StoryTables.timeStopMoveEvents[10] = (short) 5;
        StoryTables.timeStopMoveEvents[11] = (short) 7;
        // In timeStopMoveEvents, 68, 71, 73 and 75 each appear twice (68 at 90 and 95, 71 at 91 and
        // 104, 73 at 98 and 107, 75 at 101 and 108), and 77 appears once, at 105.
        StoryTables.timeStopMoveEvents[90] = (short) 68;
        StoryTables.timeStopMoveEvents[91] = (short) 71;
        StoryTables.timeStopMoveEvents[95] = (short) 68;
        StoryTables.timeStopMoveEvents[98] = (short) 73;
        StoryTables.timeStopMoveEvents[101] = (short) 75;
        StoryTables.timeStopMoveEvents[104] = (short) 71;
        StoryTables.timeStopMoveEvents[105] = (short) 77;
        StoryTables.timeStopMoveEvents[107] = (short) 73;
        StoryTables.timeStopMoveEvents[108] = (short) 75;
        // timeStopMoveSections starts at slot 1. Slots 10 and 11, which are set in moveEvents
        // and timeStopMoveEvents, are skipped here and read 0.
        StoryTables.timeStopMoveSections[1] = (short) 9;
        // Slots 2, 3 and 5 all get 19 and slot 4 gets 20, while moveSections reads 0, 0, 18 and 23
        // for the same rooms, so neither array is a fixed offset of the other. Slots 6 to 9 then
        // hold 36, 37, 38 and 41.
        StoryTables.timeStopMoveSections[2] = (short) 19;
        StoryTables.timeStopMoveSections[3] = (short) 19;
        StoryTables.timeStopMoveSections[4] = (short) 20;
        StoryTables.timeStopMoveSections[5] = (short) 19;
        StoryTables.timeStopMoveSections[6] = (short) 36;
        StoryTables.timeStopMoveSections[7] = (short) 37;
        StoryTables.timeStopMoveSections[8] = (short) 38;
        StoryTables.timeStopMoveSections[9] = (short) 41;
        // Slots 12 and 13 equal moveSections (38 and 43). Slots 14 to 23 are skipped and read 0.
        StoryTables.timeStopMoveSections[12] = (short) 38;
        StoryTables.timeStopMoveSections[13] = (short) 43;
        // Slot 24 gets 80 against moveSections' 77, and slots 25 to 27 agree with moveSections.
        // Slots 28 to 35 are skipped.
        StoryTables.timeStopMoveSections[24] = (short) 80;
        StoryTables.timeStopMoveSections[25] = (short) 78;
        StoryTables.timeStopMoveSections[26] = (short) 78;
        StoryTables.timeStopMoveSections[27] = (short) 86;
        // Slot 36 gets 100, as moveSections does. Slot 37 gets 115 against 113 there, and slots 38
        // and 39 share 116 although moveSections has 114 and 0. Slot 40 is skipped.
        StoryTables.timeStopMoveSections[36] = (short) 100;
        StoryTables.timeStopMoveSections[37] = (short) 115;
        StoryTables.timeStopMoveSections[38] = (short) 116;
        StoryTables.timeStopMoveSections[39] = (short) 116;
        // Slots 41 to 44 share 119, and slots 45 to 47 take 121, 122 and 123. In this stretch
        // moveSections is nonzero only at 43 (97) and 47 (120). Slots 48 to 58 are skipped.
        StoryTables.timeStopMoveSections[41] = (short) 119;
        StoryTables.timeStopMoveSections[42] = (short) 119;
        StoryTables.timeStopMoveSections[43] = (short) 119;
        StoryTables.timeStopMoveSections[44] = (short) 119;
        StoryTables.timeStopMoveSections[45] = (short) 121;
        StoryTables.timeStopMoveSections[46] = (short) 122;
        StoryTables.timeStopMoveSections[47] = (short) 123;
        // Slot 59 gets 143, and slots 60 to 63 share 144, one value for four rooms whose
        // moveEvents entries are 51 to 54.
        StoryTables.timeStopMoveSections[59] = (short) 143;
        StoryTables.timeStopMoveSections[60] = (short) 144;
        StoryTables.timeStopMoveSections[61] = (short) 144;
        StoryTables.timeStopMoveSections[62] = (short) 144;
        StoryTables.timeStopMoveSections[63] = (short) 144;
        // One value, 150, spans the eight rooms 64 to 71, from 阅览室 to 我的家. moveSections has 149 at
        // slot 64 only and 0 at 65 to 71.
        StoryTables.timeStopMoveSections[64] = (short) 150;
        StoryTables.timeStopMoveSections[65] = (short) 150;
        StoryTables.timeStopMoveSections[66] = (short) 150;
        StoryTables.timeStopMoveSections[67] = (short) 150;
        StoryTables.timeStopMoveSections[68] = (short) 150;
        StoryTables.timeStopMoveSections[69] = (short) 150;
        StoryTables.timeStopMoveSections[70] = (short) 150;
        StoryTables.timeStopMoveSections[71] = (short) 150;
        // Slot 72 gets 164, and slots 73 to 76 share 165. Slots 77 to 79 then share 170, which
        // slot 83 repeats.
        StoryTables.timeStopMoveSections[72] = (short) 164;
        StoryTables.timeStopMoveSections[73] = (short) 165;
        StoryTables.timeStopMoveSections[74] = (short) 165;
        StoryTables.timeStopMoveSections[75] = (short) 165;
        StoryTables.timeStopMoveSections[76] = (short) 165;
        StoryTables.timeStopMoveSections[77] = (short) 170;
        StoryTables.timeStopMoveSections[78] = (short) 170;
        StoryTables.timeStopMoveSections[79] = (short) 170;
        // From 80 to 86 the values are 172, 173, 174, 170, 172, 187 and 188. These numbers recur
        // at many later rooms; 172 alone appears at twelve slots between 80 and 197.
        StoryTables.timeStopMoveSections[80] = (short) 172;
        StoryTables.timeStopMoveSections[81] = (short) 173;
        StoryTables.timeStopMoveSections[82] = (short) 174;
        StoryTables.timeStopMoveSections[83] = (short) 170;
        StoryTables.timeStopMoveSections[84] = (short) 172;
        StoryTables.timeStopMoveSections[85] = (short) 187;
        StoryTables.timeStopMoveSections[86] = (short) 188;
        // Slots 87 to 91 are assigned a plain 0 without a cast. A constant int that fits in short
        // narrows implicitly, and the result equals the default the slot already held, so these
        // lines change nothing.
        StoryTables.timeStopMoveSections[87] = 0;
        StoryTables.timeStopMoveSections[88] = 0;
        StoryTables.timeStopMoveSections[89] = 0;
        StoryTables.timeStopMoveSections[90] = 0;
        StoryTables.timeStopMoveSections[91] = 0;
        // Slots 92 to 94 hold 198, 199 and 200 in order. Then 96, 97, 99, 102, 103 and 106 hold
        // 207, 208, 209, 212, 213 and 215, and the rest of 95 to 113 read 0.
        StoryTables.timeStopMoveSections[92] = (short) 198;
        StoryTables.timeStopMoveSections[93] = (short) 199;
        StoryTables.timeStopMoveSections[94] = (short) 200;
        StoryTables.timeStopMoveSections[95] = 0;
        StoryTables.timeStopMoveSections[96] = (short) 207;
        StoryTables.timeStopMoveSections[97] = (short) 208;
        // Slot 98 is one of the rooms where timeStopMoveEvents holds a value (73). At every such
        // room, 10, 11, 90, 91, 95, 98, 101, 104, 105, 107 and 108, this array reads 0.
        StoryTables.timeStopMoveSections[98] = 0;
        StoryTables.timeStopMoveSections[99] = (short) 209;
        StoryTables.timeStopMoveSections[100] = 0;
        StoryTables.timeStopMoveSections[101] = 0;
        StoryTables.timeStopMoveSections[102] = (short) 212;
        StoryTables.timeStopMoveSections[103] = (short) 213;
        StoryTables.timeStopMoveSections[104] = 0;
        StoryTables.timeStopMoveSections[105] = 0;
        StoryTables.timeStopMoveSections[106] = (short) 215;
        StoryTables.timeStopMoveSections[107] = 0;
        StoryTables.timeStopMoveSections[108] = 0;
        StoryTables.timeStopMoveSections[109] = 0;
        StoryTables.timeStopMoveSections[110] = 0;
        StoryTables.timeStopMoveSections[111] = 0;
        StoryTables.timeStopMoveSections[112] = 0;
        StoryTables.timeStopMoveSections[113] = 0;
        // Slots 114 to 118 hold 230 and then four 231s. That is the same shape as the 143 and four
        // 144s at slots 59 to 63, whose room texts these slots repeat, and each value here is
        // exactly 87 more.
        StoryTables.timeStopMoveSections[114] = (short) 230;
        StoryTables.timeStopMoveSections[115] = (short) 231;
        StoryTables.timeStopMoveSections[116] = (short) 231;
        StoryTables.timeStopMoveSections[117] = (short) 231;
        StoryTables.timeStopMoveSections[118] = (short) 231;
        // Slots 119 to 131 repeat slots 64 to 76 value for value: eight 150s, then 164, then four
        // 165s. roomStrings also repeats the same thirteen names over both ranges.
        // moveEvents does not follow that repetition; for example, it holds 55 at slot 65
        // but 90 at slot 120. A change meant for one range does not reach the other.
        StoryTables.timeStopMoveSections[119] = (short) 150;
        StoryTables.timeStopMoveSections[120] = (short) 150;
        StoryTables.timeStopMoveSections[121] = (short) 150;
        StoryTables.timeStopMoveSections[122] = (short) 150;
        StoryTables.timeStopMoveSections[123] = (short) 150;
        StoryTables.timeStopMoveSections[124] = (short) 150;
        StoryTables.timeStopMoveSections[125] = (short) 150;
        StoryTables.timeStopMoveSections[126] = (short) 150;
        StoryTables.timeStopMoveSections[127] = (short) 164;
        StoryTables.timeStopMoveSections[128] = (short) 165;
        StoryTables.timeStopMoveSections[129] = (short) 165;
        StoryTables.timeStopMoveSections[130] = (short) 165;
        StoryTables.timeStopMoveSections[131] = (short) 165;
        // Slots 132 to 138 hold 172, 173, 174, 173, 172, 187 and 188. Slots 137 and 138 match
        // slots 85 and 86, which carry the same room texts 咖啡厅 and 公交车站.
        StoryTables.timeStopMoveSections[132] = (short) 172;
        StoryTables.timeStopMoveSections[133] = (short) 173;
        StoryTables.timeStopMoveSections[134] = (short) 174;
        StoryTables.timeStopMoveSections[135] = (short) 173;
        StoryTables.timeStopMoveSections[136] = (short) 172;
        StoryTables.timeStopMoveSections[137] = (short) 187;
        StoryTables.timeStopMoveSections[138] = (short) 188;
        StoryTables.timeStopMoveSections[139] = 0;
        StoryTables.timeStopMoveSections[140] = 0;
        StoryTables.timeStopMoveSections[141] = 0;
        // Slot 142 gets 241, a value no other slot in this array holds. Slots 143, 144, 146 and
        // 147 return to 172, 188, 173 and 172, and slot 145 is 0.
        StoryTables.timeStopMoveSections[142] = (short) 241;
        StoryTables.timeStopMoveSections[143] = (short) 172;
        StoryTables.timeStopMoveSections[144] = (short) 188;
        StoryTables.timeStopMoveSections[145] = 0;
        StoryTables.timeStopMoveSections[146] = (short) 173;
        StoryTables.timeStopMoveSections[147] = (short) 172;
        StoryTables.timeStopMoveSections[148] = (short) 250;
        StoryTables.timeStopMoveSections[149] = (short) 250;
        StoryTables.timeStopMoveSections[150] = (short) 250;
        StoryTables.timeStopMoveSections[151] = (short) 250;
        StoryTables.timeStopMoveSections[152] = (short) 250;
        StoryTables.timeStopMoveSections[153] = (short) 172;
        StoryTables.timeStopMoveSections[154] = (short) 173;
        StoryTables.timeStopMoveSections[155] = (short) 254;
        StoryTables.timeStopMoveSections[156] = (short) 174;
        StoryTables.timeStopMoveSections[157] = (short) 172;
        StoryTables.timeStopMoveSections[158] = (short) 188;
        StoryTables.timeStopMoveSections[159] = (short) 255;
        // Slots 160 to 167 all get 256, covering eight rooms. Slot 159 just before them agrees
        // with moveSections at 255.
        StoryTables.timeStopMoveSections[160] = (short) 256;
        StoryTables.timeStopMoveSections[161] = (short) 256;
        StoryTables.timeStopMoveSections[162] = (short) 256;
        StoryTables.timeStopMoveSections[163] = (short) 256;
        StoryTables.timeStopMoveSections[164] = (short) 256;
        StoryTables.timeStopMoveSections[165] = (short) 256;
        StoryTables.timeStopMoveSections[166] = (short) 256;
        StoryTables.timeStopMoveSections[167] = (short) 256;
        // Slot 168 gets 164, the value of slots 72 and 127, whose room text 市内 it shares. Slots
        // 169 to 173 hold 172, 261, 174, 172 and 188, and slot 174 gets 263.
        StoryTables.timeStopMoveSections[168] = (short) 164;
        StoryTables.timeStopMoveSections[169] = (short) 172;
        StoryTables.timeStopMoveSections[170] = (short) 261;
        StoryTables.timeStopMoveSections[171] = (short) 174;
        StoryTables.timeStopMoveSections[172] = (short) 172;
        StoryTables.timeStopMoveSections[173] = (short) 188;
        StoryTables.timeStopMoveSections[174] = (short) 263;
        // Slots 175 to 177 hold 269, 280 and 281. Only slot 175 matches moveSections, and slots
        // 178 to 182 that follow are written with 0.
        StoryTables.timeStopMoveSections[175] = (short) 269;
        StoryTables.timeStopMoveSections[176] = (short) 280;
        StoryTables.timeStopMoveSections[177] = (short) 281;
        StoryTables.timeStopMoveSections[178] = 0;
        StoryTables.timeStopMoveSections[179] = 0;
        StoryTables.timeStopMoveSections[180] = 0;
        StoryTables.timeStopMoveSections[181] = 0;
        StoryTables.timeStopMoveSections[182] = 0;
        // Slots 183 to 186 hold 287, 292, 293 and 294, slot 187 is 0, and slots 188 and 189 hold
        // 303 and 307; slot 189 agrees with moveSections. The repeated room texts at 190 to 195 do
        // not repeat these values.
        StoryTables.timeStopMoveSections[183] = (short) 287;
        StoryTables.timeStopMoveSections[184] = (short) 292;
        StoryTables.timeStopMoveSections[185] = (short) 293;
        StoryTables.timeStopMoveSections[186] = (short) 294;
        StoryTables.timeStopMoveSections[187] = 0;
        StoryTables.timeStopMoveSections[188] = (short) 303;
        StoryTables.timeStopMoveSections[189] = (short) 307;
        // Slots 190 to 193 share 311 across the rooms 卧室, 书房, 屋子前 and 居室, while moveSections holds
        // 0, 309, 310 and 0 there.
        StoryTables.timeStopMoveSections[190] = (short) 311;
        StoryTables.timeStopMoveSections[191] = (short) 311;
        StoryTables.timeStopMoveSections[192] = (short) 311;
        StoryTables.timeStopMoveSections[193] = (short) 311;
        StoryTables.timeStopMoveSections[194] = 0;
        // Slots 195 to 198 hold 172, 261, 172 and 188, the values of slots 169, 170, 172 and 173.
        // Each pair carries the same room text: 繁华街, 学区路, 游戏大厅 and 公交车站.
        StoryTables.timeStopMoveSections[195] = (short) 172;
        StoryTables.timeStopMoveSections[196] = (short) 261;
        StoryTables.timeStopMoveSections[197] = (short) 172;
        StoryTables.timeStopMoveSections[198] = (short) 188;
        StoryTables.timeStopMoveSections[199] = 0;
        // Slots 199 to 202 are written with 0. moveSections holds 0 at slot 199 and 321 at 200 to
        // 202, so for these rooms this array contributes nothing.
        StoryTables.timeStopMoveSections[200] = 0;
        StoryTables.timeStopMoveSections[201] = 0;
        StoryTables.timeStopMoveSections[202] = 0;
        StoryTables.timeStopMoveSections[203] = (short) 330;
        // Each line stores its own slot number, from 1 to 34. Reordering the lines changes
        // nothing, but a line that writes a number other than its slot makes topicIndex stop
        // matching topicStrings position for position.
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
        // Slots 1 to 3 hold 10, and slot 4 holds 34, the first value other than 10. Slots 5 to 11
        // are written with 0, even though rows 5, 6 and 7 of responseRanges are {2, 1}, {2, 1} and
        // {4, 1} rather than {0, 0}.
        StoryTables.timeStopSections[1] = (short) 10;
        StoryTables.timeStopSections[2] = (short) 10;
        StoryTables.timeStopSections[3] = (short) 10;
        StoryTables.timeStopSections[4] = (short) 34;
        StoryTables.timeStopSections[5] = 0;
        StoryTables.timeStopSections[6] = 0;
        StoryTables.timeStopSections[7] = 0;
        StoryTables.timeStopSections[8] = 0;
        StoryTables.timeStopSections[9] = 0;
        StoryTables.timeStopSections[10] = 0;
        StoryTables.timeStopSections[11] = 0;
        // Slot 12 holds 55, and slots 14, 16 and 17 share 64; slots 13 and 15 are 0. Rows 12, 14,
        // 16 and 17 all have values in sceneTableA only.
        StoryTables.timeStopSections[12] = (short) 55;
        StoryTables.timeStopSections[13] = 0;
        StoryTables.timeStopSections[14] = (short) 64;
        StoryTables.timeStopSections[15] = 0;
        StoryTables.timeStopSections[16] = (short) 64;
        StoryTables.timeStopSections[17] = (short) 64;
        // Slot 18 holds 79, slots 19 to 24 share 87, and slots 25 and 26 hold 109 and 112.
        // Although 19 to 24 carry the same value, their scene rows differ: rows 19 and 24 are all
        // zero in both scene tables, while rows 20 to 23 have values in sceneTableA only.
        StoryTables.timeStopSections[18] = (short) 79;
        StoryTables.timeStopSections[19] = (short) 87;
        StoryTables.timeStopSections[20] = (short) 87;
        StoryTables.timeStopSections[21] = (short) 87;
        StoryTables.timeStopSections[22] = (short) 87;
        StoryTables.timeStopSections[23] = (short) 87;
        StoryTables.timeStopSections[24] = (short) 87;
        StoryTables.timeStopSections[25] = (short) 109;
        StoryTables.timeStopSections[26] = (short) 112;
        StoryTables.timeStopSections[27] = 0;
        StoryTables.timeStopSections[28] = 0;
        StoryTables.timeStopSections[29] = 0;
        // Slots 30, 32 and 33 hold 10, and slot 31 between them holds 118. Rows 30 and 33 differ
        // between the two scene tables even though both slots hold 10 here.
        StoryTables.timeStopSections[30] = (short) 10;
        StoryTables.timeStopSections[31] = (short) 118;
        StoryTables.timeStopSections[32] = (short) 10;
        StoryTables.timeStopSections[33] = (short) 10;
        StoryTables.timeStopSections[34] = 0;
        StoryTables.timeStopSections[35] = 0;
        // Slots 36 to 39 and 41 return to 87, the value already used at 19 to 24, and slot 40
        // between them is 0.
        StoryTables.timeStopSections[36] = (short) 87;
        StoryTables.timeStopSections[37] = (short) 87;
        StoryTables.timeStopSections[38] = (short) 87;
        StoryTables.timeStopSections[39] = (short) 87;
        StoryTables.timeStopSections[40] = 0;
        StoryTables.timeStopSections[41] = (short) 87;
        StoryTables.timeStopSections[42] = 0;
        StoryTables.timeStopSections[43] = 0;
        StoryTables.timeStopSections[44] = 0;
        StoryTables.timeStopSections[45] = 0;
        StoryTables.timeStopSections[46] = 0;
        StoryTables.timeStopSections[47] = 0;
        // Slot 48 holds 141. sceneTableA row 48 has the same contents as row 72, whose slot here
        // holds 211, so equal scene rows do not mean equal values in this array.
        StoryTables.timeStopSections[48] = (short) 141;
        StoryTables.timeStopSections[49] = 0;
        // Slots 50 to 60 hold 10 eleven times in a row, the longest run of 10 in this array; slot
        // 61 then holds 191.
        StoryTables.timeStopSections[50] = (short) 10;
        StoryTables.timeStopSections[51] = (short) 10;
        StoryTables.timeStopSections[52] = (short) 10;
        StoryTables.timeStopSections[53] = (short) 10;
        StoryTables.timeStopSections[54] = (short) 10;
        StoryTables.timeStopSections[55] = (short) 10;
        StoryTables.timeStopSections[56] = (short) 10;
        StoryTables.timeStopSections[57] = (short) 10;
        StoryTables.timeStopSections[58] = (short) 10;
        StoryTables.timeStopSections[59] = (short) 10;
        StoryTables.timeStopSections[60] = (short) 10;
        StoryTables.timeStopSections[61] = (short) 191;
        StoryTables.timeStopSections[62] = 0;
        StoryTables.timeStopSections[63] = 0;
        StoryTables.timeStopSections[64] = 0;
        StoryTables.timeStopSections[65] = 0;
        StoryTables.timeStopSections[66] = (short) 194;
        StoryTables.timeStopSections[67] = 0;
        StoryTables.timeStopSections[68] = 0;
        StoryTables.timeStopSections[69] = 0;
        StoryTables.timeStopSections[70] = 0;
        StoryTables.timeStopSections[71] = 0;
        // Slots 72, 79 and 81 hold 211, 222 and 225, and the slots between them are 0.
        StoryTables.timeStopSections[72] = (short) 211;
        StoryTables.timeStopSections[73] = 0;
        StoryTables.timeStopSections[74] = 0;
        StoryTables.timeStopSections[75] = 0;
        StoryTables.timeStopSections[76] = 0;
        StoryTables.timeStopSections[77] = 0;
        StoryTables.timeStopSections[78] = 0;
        StoryTables.timeStopSections[79] = (short) 222;
        StoryTables.timeStopSections[80] = 0;
        StoryTables.timeStopSections[81] = (short) 225;
        StoryTables.timeStopSections[82] = 0;
        StoryTables.timeStopSections[83] = 0;
        StoryTables.timeStopSections[84] = 0;
        StoryTables.timeStopSections[85] = (short) 10;
        StoryTables.timeStopSections[86] = (short) 10;
        StoryTables.timeStopSections[87] = (short) 10;
        StoryTables.timeStopSections[88] = (short) 10;
        StoryTables.timeStopSections[89] = (short) 10;
        StoryTables.timeStopSections[90] = (short) 10;
        StoryTables.timeStopSections[91] = (short) 10;
        StoryTables.timeStopSections[92] = (short) 10;
        // Slot 93 holds 240 and slot 96 holds 243, with 10 at slots 95, 97 and 98 and 0 at slot
        // 94.
        StoryTables.timeStopSections[93] = (short) 240;
        StoryTables.timeStopSections[94] = 0;
        StoryTables.timeStopSections[95] = (short) 10;
        StoryTables.timeStopSections[96] = (short) 243;
        StoryTables.timeStopSections[97] = (short) 10;
        StoryTables.timeStopSections[98] = (short) 10;
        StoryTables.timeStopSections[99] = 0;
        StoryTables.timeStopSections[100] = 0;
        StoryTables.timeStopSections[101] = 0;
        StoryTables.timeStopSections[102] = (short) 10;
        StoryTables.timeStopSections[103] = 0;
        StoryTables.timeStopSections[104] = (short) 10;
        StoryTables.timeStopSections[105] = (short) 10;
        StoryTables.timeStopSections[106] = 0;
        StoryTables.timeStopSections[107] = 0;
        StoryTables.timeStopSections[108] = 0;
        StoryTables.timeStopSections[109] = 0;
        StoryTables.timeStopSections[110] = 0;
        StoryTables.timeStopSections[111] = 0;
        StoryTables.timeStopSections[112] = 0;
        StoryTables.timeStopSections[113] = 0;
        StoryTables.timeStopSections[114] = 0;
        StoryTables.timeStopSections[115] = 0;
        StoryTables.timeStopSections[116] = (short) 10;
        StoryTables.timeStopSections[117] = (short) 10;
        StoryTables.timeStopSections[118] = 0;
        StoryTables.timeStopSections[119] = (short) 10;
        StoryTables.timeStopSections[120] = (short) 10;
        StoryTables.timeStopSections[121] = (short) 10;
        StoryTables.timeStopSections[122] = 0;
        StoryTables.timeStopSections[123] = (short) 10;
        StoryTables.timeStopSections[124] = 0;
        StoryTables.timeStopSections[125] = (short) 10;
        StoryTables.timeStopSections[126] = (short) 10;
        // Slots 127 and 130 both hold 270, with 282 at slot 129 between them, so the values are
        // not in slot order; slot 128 is 0.
        StoryTables.timeStopSections[127] = (short) 270;
        StoryTables.timeStopSections[128] = 0;
        StoryTables.timeStopSections[129] = (short) 282;
        StoryTables.timeStopSections[130] = (short) 270;
        StoryTables.timeStopSections[131] = 0;
        StoryTables.timeStopSections[132] = 0;
        StoryTables.timeStopSections[133] = 0;
        StoryTables.timeStopSections[134] = 0;
        StoryTables.timeStopSections[135] = 0;
        StoryTables.timeStopSections[136] = 0;
        StoryTables.timeStopSections[137] = 0;
        StoryTables.timeStopSections[138] = (short) 10;
        StoryTables.timeStopSections[139] = 0;
        StoryTables.timeStopSections[140] = 0;
        // Slots 141 and 146 hold 296 and 302, and slot 156 later holds 227, lower than both. A
        // lookup that assumed rising values would go wrong here.
        StoryTables.timeStopSections[141] = (short) 296;
        StoryTables.timeStopSections[142] = 0;
        StoryTables.timeStopSections[143] = 0;
        StoryTables.timeStopSections[144] = 0;
        StoryTables.timeStopSections[145] = 0;
        StoryTables.timeStopSections[146] = (short) 302;
        StoryTables.timeStopSections[147] = 0;
        StoryTables.timeStopSections[148] = 0;
        StoryTables.timeStopSections[149] = 0;
        StoryTables.timeStopSections[150] = 0;
        StoryTables.timeStopSections[151] = 0;
        StoryTables.timeStopSections[152] = 0;
        StoryTables.timeStopSections[153] = 0;
        StoryTables.timeStopSections[154] = 0;
        StoryTables.timeStopSections[155] = 0;
        StoryTables.timeStopSections[156] = (short) 227;
        StoryTables.timeStopSections[157] = 0;
        StoryTables.timeStopSections[158] = 0;
        StoryTables.timeStopSections[159] = 0;
        // Slots 160 and 161 hold 10, and slot 162 holds 315; slots 163 to 173 are 0.
        StoryTables.timeStopSections[160] = (short) 10;
        StoryTables.timeStopSections[161] = (short) 10;
        StoryTables.timeStopSections[162] = (short) 315;
        StoryTables.timeStopSections[163] = 0;
        StoryTables.timeStopSections[164] = 0;
        StoryTables.timeStopSections[165] = 0;
        StoryTables.timeStopSections[166] = 0;
        StoryTables.timeStopSections[167] = 0;
        StoryTables.timeStopSections[168] = 0;
        StoryTables.timeStopSections[169] = 0;
        StoryTables.timeStopSections[170] = 0;
        StoryTables.timeStopSections[171] = 0;
        StoryTables.timeStopSections[172] = 0;
        StoryTables.timeStopSections[173] = 0;
        StoryTables.timeStopSections[174] = (short) 10;
        StoryTables.timeStopSections[175] = (short) 10;
        // Every slot from 176 to 198 is 0. Rows 176 to 198 are also {0, 0} in responseRanges and
        // all zero in both scene tables, so no row-indexed table here holds data in that stretch.
        StoryTables.timeStopSections[176] = 0;
        StoryTables.timeStopSections[177] = 0;
        StoryTables.timeStopSections[178] = 0;
        StoryTables.timeStopSections[179] = 0;
        StoryTables.timeStopSections[180] = 0;
        StoryTables.timeStopSections[181] = 0;
        StoryTables.timeStopSections[182] = 0;
        StoryTables.timeStopSections[183] = 0;
        StoryTables.timeStopSections[184] = 0;
        StoryTables.timeStopSections[185] = 0;
        StoryTables.timeStopSections[186] = 0;
        StoryTables.timeStopSections[187] = 0;
        StoryTables.timeStopSections[188] = 0;
        StoryTables.timeStopSections[189] = 0;
        StoryTables.timeStopSections[190] = 0;
        StoryTables.timeStopSections[191] = 0;
        StoryTables.timeStopSections[192] = 0;
        StoryTables.timeStopSections[193] = 0;
        StoryTables.timeStopSections[194] = 0;
        StoryTables.timeStopSections[195] = 0;
        StoryTables.timeStopSections[196] = 0;
        StoryTables.timeStopSections[197] = 0;
        StoryTables.timeStopSections[198] = 0;
        // This is the last slot of timeStopSections; there is no slot 200, although responseRanges
        // has a row 200.
        StoryTables.timeStopSections[199] = (short) 322;
        // Every row here, including all-zero ones, is given an explicit array. A row left
        // unassigned would be null, and a read such as responseRanges[i][0] would then throw
        // NullPointerException.
        StoryTables.responseRanges[0] = new short[]{0, 0};
        // Rows 1 to 3 are {0, 1}, and their first element names position 0, whose section is 11.
        // timeStopSections holds 10 at the same three slots.
        StoryTables.responseRanges[1] = new short[]{0, 1};
        StoryTables.responseRanges[2] = new short[]{0, 1};
        StoryTables.responseRanges[3] = new short[]{0, 1};
        // Row 4, {1, 2}, is one of only five rows whose second element is 2; the others are 18,
        // 66, 129 and 141. Its first element 1 names position 1, section 39.
        StoryTables.responseRanges[4] = new short[]{1, 2};
        // Rows 5 and 6 hold the same pair, but only 5 is among the values of timeStopMoveEvents.
        StoryTables.responseRanges[5] = new short[]{2, 1};
        StoryTables.responseRanges[6] = new short[]{2, 1};
        // Row 7, {4, 1}, names position 4, section 46. The value 7 is also what both moveEvents
        // and timeStopMoveEvents hold at slot 11.
        StoryTables.responseRanges[7] = new short[]{4, 1};
        StoryTables.responseRanges[8] = new short[]{0, 0};
        StoryTables.responseRanges[9] = new short[]{0, 0};
        StoryTables.responseRanges[10] = new short[]{0, 0};
        StoryTables.responseRanges[11] = new short[]{0, 0};
        StoryTables.responseRanges[12] = new short[]{0, 0};
        StoryTables.responseRanges[13] = new short[]{0, 0};
        StoryTables.responseRanges[14] = new short[]{0, 0};
        StoryTables.responseRanges[15] = new short[]{0, 0};
        StoryTables.responseRanges[16] = new short[]{0, 0};
        StoryTables.responseRanges[17] = new short[]{0, 0};
        StoryTables.responseRanges[18] = new short[]{5, 2};
        StoryTables.responseRanges[19] = new short[]{0, 0};
        StoryTables.responseRanges[20] = new short[]{0, 0};
        StoryTables.responseRanges[21] = new short[]{0, 0};
        StoryTables.responseRanges[22] = new short[]{0, 0};
        StoryTables.responseRanges[23] = new short[]{0, 0};
        StoryTables.responseRanges[24] = new short[]{0, 0};
        // For row 25 the section at its first position, responseSections[7] = 110, is exactly one
        // more than timeStopSections[25] = 109. The same holds for rows 66, 129 and 141 (194 and
        // 195, 282 and 283, 296 and 297). It does not hold for rows 4 and 18, where the gaps are 5
        // and 4.
        StoryTables.responseRanges[25] = new short[]{7, 1};
        StoryTables.responseRanges[26] = new short[]{0, 0};
        StoryTables.responseRanges[27] = new short[]{0, 0};
        StoryTables.responseRanges[28] = new short[]{0, 0};
        StoryTables.responseRanges[29] = new short[]{0, 0};
        StoryTables.responseRanges[30] = new short[]{0, 1};
        StoryTables.responseRanges[31] = new short[]{0, 0};
        StoryTables.responseRanges[32] = new short[]{0, 1};
        StoryTables.responseRanges[33] = new short[]{0, 1};
        StoryTables.responseRanges[34] = new short[]{0, 0};
        StoryTables.responseRanges[35] = new short[]{0, 0};
        StoryTables.responseRanges[36] = new short[]{0, 0};
        StoryTables.responseRanges[37] = new short[]{0, 0};
        StoryTables.responseRanges[38] = new short[]{0, 0};
        StoryTables.responseRanges[39] = new short[]{0, 0};
        StoryTables.responseRanges[40] = new short[]{0, 0};
        StoryTables.responseRanges[41] = new short[]{0, 0};
        StoryTables.responseRanges[42] = new short[]{0, 0};
        StoryTables.responseRanges[43] = new short[]{0, 0};
        StoryTables.responseRanges[44] = new short[]{0, 0};
        StoryTables.responseRanges[45] = new short[]{0, 0};
        StoryTables.responseRanges[46] = new short[]{0, 0};
        StoryTables.responseRanges[47] = new short[]{0, 0};
        StoryTables.responseRanges[48] = new short[]{0, 0};
        StoryTables.responseRanges[49] = new short[]{0, 0};
        StoryTables.responseRanges[50] = new short[]{0, 1};
        StoryTables.responseRanges[51] = new short[]{0, 1};
        StoryTables.responseRanges[52] = new short[]{0, 1};
        StoryTables.responseRanges[53] = new short[]{0, 1};
        StoryTables.responseRanges[54] = new short[]{0, 1};
        StoryTables.responseRanges[55] = new short[]{0, 1};
        StoryTables.responseRanges[56] = new short[]{0, 1};
        StoryTables.responseRanges[57] = new short[]{0, 1};
        StoryTables.responseRanges[58] = new short[]{0, 1};
        StoryTables.responseRanges[59] = new short[]{0, 1};
        StoryTables.responseRanges[60] = new short[]{0, 1};
        StoryTables.responseRanges[61] = new short[]{0, 0};
        StoryTables.responseRanges[62] = new short[]{0, 0};
        StoryTables.responseRanges[63] = new short[]{0, 0};
        StoryTables.responseRanges[64] = new short[]{0, 0};
        StoryTables.responseRanges[65] = new short[]{0, 0};
        // Row 66, {8, 2}, covers positions 8 and 9, which hold sections 195 and 196. Its scene
        // rows are equal in both tables.
        StoryTables.responseRanges[66] = new short[]{8, 2};
        StoryTables.responseRanges[67] = new short[]{0, 0};
        // Rows 68, 71, 73, 75 and 77 are the only {10, 1} rows, and their row numbers are exactly
        // the values timeStopMoveEvents holds in its slots 90 to 108.
        StoryTables.responseRanges[68] = new short[]{10, 1};
        StoryTables.responseRanges[69] = new short[]{0, 0};
        StoryTables.responseRanges[70] = new short[]{0, 0};
        StoryTables.responseRanges[71] = new short[]{10, 1};
        StoryTables.responseRanges[72] = new short[]{0, 0};
        StoryTables.responseRanges[73] = new short[]{10, 1};
        StoryTables.responseRanges[74] = new short[]{0, 0};
        StoryTables.responseRanges[75] = new short[]{10, 1};
        StoryTables.responseRanges[76] = new short[]{0, 0};
        StoryTables.responseRanges[77] = new short[]{10, 1};
        StoryTables.responseRanges[78] = new short[]{0, 0};
        StoryTables.responseRanges[79] = new short[]{0, 0};
        StoryTables.responseRanges[80] = new short[]{0, 0};
        StoryTables.responseRanges[81] = new short[]{0, 0};
        StoryTables.responseRanges[82] = new short[]{0, 0};
        StoryTables.responseRanges[83] = new short[]{0, 0};
        StoryTables.responseRanges[84] = new short[]{0, 0};
        StoryTables.responseRanges[85] = new short[]{0, 1};
        StoryTables.responseRanges[86] = new short[]{0, 1};
        StoryTables.responseRanges[87] = new short[]{0, 1};
        StoryTables.responseRanges[88] = new short[]{0, 1};
        StoryTables.responseRanges[89] = new short[]{0, 1};
        StoryTables.responseRanges[90] = new short[]{0, 1};
        StoryTables.responseRanges[91] = new short[]{0, 1};
        StoryTables.responseRanges[92] = new short[]{0, 1};
        StoryTables.responseRanges[93] = new short[]{0, 0};
        StoryTables.responseRanges[94] = new short[]{0, 0};
        StoryTables.responseRanges[95] = new short[]{0, 1};
        StoryTables.responseRanges[96] = new short[]{0, 0};
        StoryTables.responseRanges[97] = new short[]{0, 1};
        StoryTables.responseRanges[98] = new short[]{0, 1};
        StoryTables.responseRanges[99] = new short[]{0, 0};
        StoryTables.responseRanges[100] = new short[]{0, 0};
        StoryTables.responseRanges[101] = new short[]{0, 0};
        StoryTables.responseRanges[102] = new short[]{0, 1};
        StoryTables.responseRanges[103] = new short[]{0, 0};
        StoryTables.responseRanges[104] = new short[]{0, 1};
        StoryTables.responseRanges[105] = new short[]{0, 1};
        StoryTables.responseRanges[106] = new short[]{0, 0};
        StoryTables.responseRanges[107] = new short[]{0, 0};
        StoryTables.responseRanges[108] = new short[]{0, 0};
        StoryTables.responseRanges[109] = new short[]{0, 0};
        StoryTables.responseRanges[110] = new short[]{0, 0};
        StoryTables.responseRanges[111] = new short[]{0, 0};
        StoryTables.responseRanges[112] = new short[]{0, 0};
        StoryTables.responseRanges[113] = new short[]{0, 0};
        StoryTables.responseRanges[114] = new short[]{0, 0};
        StoryTables.responseRanges[115] = new short[]{0, 0};
        StoryTables.responseRanges[116] = new short[]{0, 1};
        StoryTables.responseRanges[117] = new short[]{0, 1};
        StoryTables.responseRanges[118] = new short[]{0, 0};
        StoryTables.responseRanges[119] = new short[]{0, 1};
        StoryTables.responseRanges[120] = new short[]{0, 1};
        StoryTables.responseRanges[121] = new short[]{0, 1};
        StoryTables.responseRanges[122] = new short[]{0, 0};
        StoryTables.responseRanges[123] = new short[]{0, 1};
        StoryTables.responseRanges[124] = new short[]{0, 0};
        StoryTables.responseRanges[125] = new short[]{0, 1};
        StoryTables.responseRanges[126] = new short[]{0, 1};
        StoryTables.responseRanges[127] = new short[]{0, 0};
        StoryTables.responseRanges[128] = new short[]{0, 0};
        // Row 129, {11, 2}, covers positions 11 and 12, which hold sections 283 and 284.
        // sceneTableA and sceneTableB hold the same row here.
        StoryTables.responseRanges[129] = new short[]{11, 2};
        StoryTables.responseRanges[130] = new short[]{0, 0};
        StoryTables.responseRanges[131] = new short[]{0, 0};
        StoryTables.responseRanges[132] = new short[]{0, 0};
        StoryTables.responseRanges[133] = new short[]{0, 0};
        StoryTables.responseRanges[134] = new short[]{0, 0};
        StoryTables.responseRanges[135] = new short[]{0, 0};
        StoryTables.responseRanges[136] = new short[]{0, 0};
        StoryTables.responseRanges[137] = new short[]{0, 0};
        StoryTables.responseRanges[138] = new short[]{0, 1};
        StoryTables.responseRanges[139] = new short[]{0, 0};
        StoryTables.responseRanges[140] = new short[]{0, 0};
        // Row 141, {13, 2}, covers positions 13 and 14, which hold sections 297 and 298. It is the
        // last row whose second element is 2.
        StoryTables.responseRanges[141] = new short[]{13, 2};
        StoryTables.responseRanges[142] = new short[]{0, 0};
        // Row 143, {15, 1}, is the only row naming position 15, section 306. Its timeStopSections
        // slot is 0, and only sceneTableB has values in this row.
        StoryTables.responseRanges[143] = new short[]{15, 1};
        StoryTables.responseRanges[144] = new short[]{0, 0};
        StoryTables.responseRanges[145] = new short[]{0, 0};
        StoryTables.responseRanges[146] = new short[]{0, 0};
        StoryTables.responseRanges[147] = new short[]{0, 0};
        StoryTables.responseRanges[148] = new short[]{0, 0};
        StoryTables.responseRanges[149] = new short[]{0, 0};
        StoryTables.responseRanges[150] = new short[]{0, 0};
        StoryTables.responseRanges[151] = new short[]{0, 0};
        StoryTables.responseRanges[152] = new short[]{0, 0};
        StoryTables.responseRanges[153] = new short[]{0, 0};
        StoryTables.responseRanges[154] = new short[]{0, 0};
        StoryTables.responseRanges[155] = new short[]{0, 0};
        StoryTables.responseRanges[156] = new short[]{0, 0};
        StoryTables.responseRanges[157] = new short[]{0, 0};
        StoryTables.responseRanges[158] = new short[]{0, 0};
        StoryTables.responseRanges[159] = new short[]{0, 0};
        // Rows 160 and 161 are {0, 1}, and timeStopSections holds 10 at both. Both scene tables
        // give these rows the same values.
        StoryTables.responseRanges[160] = new short[]{0, 1};
        StoryTables.responseRanges[161] = new short[]{0, 1};
        StoryTables.responseRanges[162] = new short[]{0, 0};
        StoryTables.responseRanges[163] = new short[]{0, 0};
        StoryTables.responseRanges[164] = new short[]{0, 0};
        StoryTables.responseRanges[165] = new short[]{0, 0};
        StoryTables.responseRanges[166] = new short[]{0, 0};
        StoryTables.responseRanges[167] = new short[]{0, 0};
        StoryTables.responseRanges[168] = new short[]{0, 0};
        StoryTables.responseRanges[169] = new short[]{0, 0};
        StoryTables.responseRanges[170] = new short[]{0, 0};
        StoryTables.responseRanges[171] = new short[]{0, 0};
        StoryTables.responseRanges[172] = new short[]{0, 0};
        StoryTables.responseRanges[173] = new short[]{0, 0};
        // Rows 174 and 175 are the last {0, 1} rows before the all-zero stretch that runs to row
        // 199.
        StoryTables.responseRanges[174] = new short[]{0, 1};
        StoryTables.responseRanges[175] = new short[]{0, 1};
        StoryTables.responseRanges[176] = new short[]{0, 0};
        StoryTables.responseRanges[177] = new short[]{0, 0};
        StoryTables.responseRanges[178] = new short[]{0, 0};
        StoryTables.responseRanges[179] = new short[]{0, 0};
        StoryTables.responseRanges[180] = new short[]{0, 0};
        StoryTables.responseRanges[181] = new short[]{0, 0};
        StoryTables.responseRanges[182] = new short[]{0, 0};
        StoryTables.responseRanges[183] = new short[]{0, 0};
        StoryTables.responseRanges[184] = new short[]{0, 0};
        StoryTables.responseRanges[185] = new short[]{0, 0};
        StoryTables.responseRanges[186] = new short[]{0, 0};
        StoryTables.responseRanges[187] = new short[]{0, 0};
        StoryTables.responseRanges[188] = new short[]{0, 0};
        StoryTables.responseRanges[189] = new short[]{0, 0};
        StoryTables.responseRanges[190] = new short[]{0, 0};
        StoryTables.responseRanges[191] = new short[]{0, 0};
        StoryTables.responseRanges[192] = new short[]{0, 0};
        StoryTables.responseRanges[193] = new short[]{0, 0};
        StoryTables.responseRanges[194] = new short[]{0, 0};
        StoryTables.responseRanges[195] = new short[]{0, 0};
        StoryTables.responseRanges[196] = new short[]{0, 0};
        StoryTables.responseRanges[197] = new short[]{0, 0};
        StoryTables.responseRanges[198] = new short[]{0, 0};
        StoryTables.responseRanges[199] = new short[]{0, 0};
        // Row 200 has no counterpart in timeStopSections, whose last slot is 199. Its first
        // element, 16, is the last valid index of responseStrings.
        StoryTables.responseRanges[200] = new short[]{16, 1};
        // Row 0 is all zero, like row 0 of sceneTableB and responseRanges and slot 0 of
        // timeStopSections. A caller that reaches row 0 gets zeros from every one of these tables.
        StoryTables.sceneTableA[0] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Rows 1 and 5 hold the same twelve values. In sceneTableB, row 5 differs at element 6,
        // with 42 in place of 5.
        StoryTables.sceneTableA[1] = new short[]{0, 1, 2, 3, 0, 4, 5, 6, 7, 7, 6, 6};
        // Rows 2, 4 and 6 are equal. Row 56 changes element 2 from 14 to 169, and that changed
        // form is copied at rows 141 and 160 with one more change each: 295 at element 11 and 312
        // at element 8.
        StoryTables.sceneTableA[2] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        // Rows 3 and 7 differ only at element 5, 27 against 7. Row 59 starts with the same 24, 24,
        // 25 but continues with 182 and later 183 to 185.
        StoryTables.sceneTableA[3] = new short[]{24, 24, 25, 25, 26, 27, 28, 29, 30, 7, 7, 7};
        StoryTables.sceneTableA[4] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableA[5] = new short[]{0, 1, 2, 3, 0, 4, 5, 6, 7, 7, 6, 6};
        StoryTables.sceneTableA[6] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableA[7] = new short[]{24, 24, 25, 25, 26, 7, 28, 29, 30, 7, 7, 7};
        StoryTables.sceneTableA[8] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[9] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[10] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableA[11] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 12 differs from rows 52 and 87 only at element 8, 52 against 158. Row 130 also
        // replaces element 9 with 286. sceneTableB has row 12 all zero.
        StoryTables.sceneTableA[12] = new short[]{49, 49, 50, 50, 51, 51, 50, 50, 52, 53, 54, 54};
        StoryTables.sceneTableA[13] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 14 differs from rows 18, 21, 30 and 37 only at element 8, 62 against 7.
        StoryTables.sceneTableA[14] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 62, 7, 7, 63};
        StoryTables.sceneTableA[15] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 175 varies this content at element 2 with 320, and row 125 varies it at element 8
        // with 262.
        StoryTables.sceneTableA[16] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        // Rows 17, 23, 33, 39, 54, 57, 89, 91, 98, 120 and 123 hold this same row. Row 104
        // replaces element 6 with 251, and row 174 replaces element 4 with 318. In sceneTableB,
        // row 33 starts 124, 125, 125, 125 instead.
        StoryTables.sceneTableA[17] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[18] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[19] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 31 repeats row 20. Row 36 replaces elements 6, 7, 9 and 10 with 128, 128, 129 and
        // 130, and row 96 changes seven elements (0, 4, 6, 7, 9, 10 and 11). None of these four
        // rows has values in sceneTableB.
        StoryTables.sceneTableA[20] = new short[]{88, 89, 90, 7, 88, 91, 92, 92, 93, 94, 95, 96};
        StoryTables.sceneTableA[21] = new short[]{58, 58, 59, 59, 60, 60, 58, 61, 7, 7, 7, 63};
        StoryTables.sceneTableA[22] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        StoryTables.sceneTableA[23] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        StoryTables.sceneTableA[24] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 26 changes element 1 to 111 and element 11 to 127, and row 41 changes only element
        // 11 to 127. sceneTableB row 25 instead has 108 at element 1.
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
        // Rows 48 and 72 are equal, and row 66 differs from them only at element 4, 197 against
        // 137. sceneTableB holds a copy of row 66 alone.
        StoryTables.sceneTableA[48] = new short[]{135, 7, 7, 136, 137, 138, 7, 136, 139, 139, 139, 140};
        StoryTables.sceneTableA[49] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 102 repeats row 50, row 85 changes element 3 to 232, and row 116 changes element 1
        // to 332, the largest value in any scene row. In sceneTableB, rows 50 and 71 start with
        // 148 instead of 145.
        StoryTables.sceneTableA[50] = new short[]{145, 146, 146, 145, 145, 146, 146, 146, 147, 147, 7, 7};
        // Row 86 changes element 2 to 233, row 117 repeats row 86, and row 199 also has 233 there
        // plus 323 at element 6. sceneTableB row 51 differs from this one at element 3, 157
        // against 153.
        StoryTables.sceneTableA[51] = new short[]{151, 151, 152, 153, 154, 155, 155, 156, 7, 7, 7, 7};
        // Rows 52 and 87 are equal here. sceneTableB keeps row 87 the same but rewrites row 52
        // with 159 at elements 0, 1, 4 and 5.
        StoryTables.sceneTableA[52] = new short[]{49, 49, 50, 50, 51, 51, 50, 50, 158, 53, 54, 54};
        // Rows 53, 88 and 119 are equal in both tables. sceneTableB row 73 holds the same content
        // with 214 at element 7, while sceneTableA row 73 is all zero.
        StoryTables.sceneTableA[53] = new short[]{160, 160, 161, 161, 162, 162, 162, 160, 163, 163, 163, 163};
        StoryTables.sceneTableA[54] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        // Rows 55 and 90 are equal, and row 121 changes element 4 to 259, in both tables alike.
        StoryTables.sceneTableA[55] = new short[]{166, 167, 167, 166, 168, 168, 168, 168, 168, 168, 168, 168};
        StoryTables.sceneTableA[56] = new short[]{12, 13, 169, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableA[57] = new short[]{73, 74, 74, 74, 75, 75, 76, 76, 75, 75, 76, 76};
        // Row 138 replaces elements 4 and 5 with 288 and 289. Row 161 replaces element 4 with 288
        // and element 10 with 313. sceneTableB row 77 uses 216 at element 4.
        StoryTables.sceneTableA[58] = new short[]{175, 176, 2, 177, 178, 179, 180, 181, 7, 7, 181, 181};
        // Row 127 sets element 5 to 271, row 146 sets elements 0 and 4 to 300 and 301, and row 162
        // sets elements 7 and 8 to 316 and 317. sceneTableB row 143 sets elements 0 and 8 to 304
        // and 305.
        StoryTables.sceneTableA[59] = new short[]{24, 24, 25, 182, 26, 7, 183, 184, 185, 7, 7, 7};
        StoryTables.sceneTableA[60] = new short[]{67, 67, 67, 68, 67, 67, 69, 68, 70, 70, 70, 70};
        // Row 95 repeats row 61, and row 93 adds 239 at element 10. sceneTableB keeps rows 61 and
        // 95 but has row 93 all zero.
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
        // Row 156 differs from row 79 at element 0, 218 against 228, and at element 3, 308 against
        // 218. Neither row has values in sceneTableB.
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
        // Rows 126 and 129 are equal in both tables. No other row uses any of 264 to 268, which
        // appear in row 126, or 274 to 279, which appear in row 129.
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
        // Row 200 is all zero here, while sceneTableB row 200 holds values up to 329, so for the
        // last row only sceneTableB has content.
        StoryTables.sceneTableA[200] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // sceneTableB uses the same 201-row, twelve-element layout as sceneTableA, and rows 0 to 4
        // are identical in both tables.
        StoryTables.sceneTableB[0] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[1] = new short[]{0, 1, 2, 3, 0, 4, 5, 6, 7, 7, 6, 6};
        StoryTables.sceneTableB[2] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        StoryTables.sceneTableB[3] = new short[]{24, 24, 25, 25, 26, 27, 28, 29, 30, 7, 7, 7};
        StoryTables.sceneTableB[4] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        // Element 6 is 42 here against 5 in sceneTableA, and 42 does not occur in sceneTableA at
        // all.
        StoryTables.sceneTableB[5] = new short[]{0, 1, 2, 3, 0, 4, 42, 6, 7, 7, 6, 6};
        StoryTables.sceneTableB[6] = new short[]{12, 13, 14, 7, 12, 15, 15, 16, 7, 17, 7, 16};
        // Row 7 differs from sceneTableA at element 3, 44 against 25, and at element 7, 45 against
        // 29.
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
        // Rows 18 and 30 are equal in this table and use 81 and 82 at elements 2 to 5, where
        // sceneTableA has 59 and 60.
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
        // Row 33 replaces the first four elements of sceneTableA's row, 73, 74, 74, 74, with 124,
        // 125, 125, 125.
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
        // Row 68 uses the values 201 to 205, which occur nowhere else in either scene table.
        // sceneTableA row 68 is all zero, and responseRanges row 68 is {10, 1}.
        StoryTables.sceneTableB[68] = new short[]{201, 201, 202, 7, 203, 201, 204, 205, 204, 204, 204, 204};
        StoryTables.sceneTableB[69] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StoryTables.sceneTableB[70] = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Row 71 repeats this table's row 50. The other rows of this group reuse existing patterns
        // too: row 73 is row 53 with 214 at element 7, row 75 equals row 56, and row 77 is row 58
        // with 216 at element 4.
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
        // Row 125 here uses the 73, 74 pattern with 262 at element 8. sceneTableA row 125 uses the
        // 67, 68 pattern with the same 262 at element 8.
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
        // Row 143 is the only row here with values whose responseRanges entry starts at 15. Its
        // sceneTableA row is all zero.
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
        // Row 200 holds 324 to 329 plus two 7s, and the values 324 to 329 occur in no other row of
        // either table. The number 200 is also the value moveEvents stores at slot 199.
        StoryTables.sceneTableB[200] = new short[]{324, 325, 326, 324, 327, 326, 326, 328, 329, 329, 7, 7};
    }
}
