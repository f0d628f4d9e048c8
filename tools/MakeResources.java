/*
 * Writes every binary resource of the game into src/main/resources/res (classpath /res/...):
 * blank PNGs, the bitmap font ziku.kdmf, silent sounds, char_param.dat and the story files.
 * Run from the repository root:  java -Djava.awt.headless=true tools/MakeResources.java
 * The story text is in src/main/java/ScriptLines.java and DialogueStrings.java; a text step's
 * arg2 field is the index into the array that GameCanvas.loadDialogueByKey picks.
 *
 * Story plan (events; "room r" = StoryTables.roomStrings[r]: the move runs map section
 * moveSections[r] first when it is not 0, then goes to event moveEvents[r]):
 *   E0   2007-03-01 start, music B02 (unlocks music room track 2 when sound is on). Character 1
 *        appears (type 8), dialogue (type 0, name 1), narration (type 1), gets item 1 = film camera
 *        (type 12), captions (type 3, type 2), command bar (type 6): room 1
 *        (map section 8 with a story choice, then E2), room 2 (straight to E1), talk topic 1.
 *   E2   2007-03-01 branch mark (type 26: # shows dialog 28), dialogue, type 5 -> E3: dates differ and
 *        E2 is not exempt -> day-change caption.
 *   E3   2007-03-02 narration, command bar: room 2 (straight to E1), room 5 (section
 *        23, then E4). Time stop here runs section 10 (type 9, type 16 -> time-stop menu); its
 *        response "resume time" runs section 11 (type 9, arg2 0 -> back to the command bar).
 *   E1   2007-03-02 narration, credits (type 28). E0 and E1 are exempt from the day-change caption
 *        (drawWipe), which checks the event before and after loading: a wipe into
 *        or out of an exempt event must keep the date, or the wipe stalls.
 *   E4   2007-03-02 picture step (type 7, arg1 1, arg2 4, arg4 1: CG 4 fades in and stays behind the dialogue;
 *        it is unlocked for the CG gallery and saved at once), dialogue, type 5 -> E100 (day change;
 *        the new event drops the CG).
 *   E100 2007-03-03 narration, command bar with the album (event >= 95): room 111 (game hall,
 *        straight to E83), room 109 (section 217 in mapevent2, back to the menu), room 199
 *        (straight to E200, day change).
 *   E83  arcade (type 19): claw machine (event >= 60; below 60 map section 85, "not yet") or
 *        leave -> E81 (targetStage of 83 is 81).
 *   E81  narration, type 5 -> E100 (back to its menu).
 *   E200 2010-04-01 dialogue, narration, credits.
 * Sections: search spots 0, 7, 24-30 (scene tables of E0, E3, E100) and bonus 21/22; time-stop
 * moves run 9 or 19 (timeStopMoveSections of rooms 1, 2, 3, 5); talk 1; item 2/4 (camera examine /
 * use = photo save, type 18, arg1 98), 3 (camera used in stopped time), 7 and 35-43 (claw prizes),
 * 65 (album "use": type 18, arg1 100 shows the photo's place, type 30 loads the photo's save).
 * Keys (RIGHT/6 = next line, FIRE = select, arrows = cursor, RSK = back, LSK = in-game menu):
 *   new game: RIGHT through E0's four lines -> command bar. Move, room 2 -> E1 -> RIGHT ->
 *   credits; or move, room 1 -> RIGHT, choice (DOWN/UP, FIRE) -> E2 -> RIGHT -> day change -> E3. Time stop -> RIGHT -> time-stop menu ->
 *   DOWN, FIRE (responses), FIRE (resume time) -> RIGHT -> command bar. Items -> FIRE on the camera ->
 *   LEFT investigate / RIGHT use -> FIRE (use: FIRE saves a photo, RIGHT returns). Move, room 5
 *   -> RIGHT -> E4 -> RIGHT -> E100: album (FIRE on the photo, FIRE "use"), room 111 -> RIGHT
 *   -> arcade (FIRE claw machine / DOWN FIRE leave), room 199 -> E200 -> RIGHT x2 -> credits.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

public class MakeResources {
    static final Path RES = Path.of("src/main/resources/res");

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        images();
        font();
        sounds();
        charParams();
        story();
    }

    // ---------------------------------------------------------------- images

    /**
     * One PNG per index the code loads. Default 1x1 (drawn whole); natural sizes: 240x320
     * backgrounds, 240x200 scene pictures (read with getRGB in halves; locations 240x290, as
     * narration draws no text box over them), top bar 240x30, text box 240x102 at y 218. The other sizes are the largest source region cut from that image (soft-key
     * labels, menu label strips, popup cells, digit strips, ...). map covers locations 0-37.
     */
    static void images() throws Exception {
        dir("button", 3, 1, 1, 0, 65, 195);
        dir("mainmenu", 31, 1, 1, 29, 94, 168);
        dir("title", 8, 1, 1, 0, 240, 320);
        dir("popup", 64, 1, 1, 13, 156, 27, 14, 156, 27, 16, 88, 45, 39, 88, 45,
                40, 240, 320, 41, 10, 236, 52, 62, 90, 53, 62, 90, 57, 54, 27);
        dir("ui", 6, 1, 1, 0, 240, 30, 1, 240, 102, 5, 360, 24);
        dir("map", 38, 240, 290);   // down to the screen bottom: narration has no text box under it
        dir("cg", 37, 240, 200, 36, 1, 1);
        dir("day", 76, 1, 1);
        dir("daychange", 4, 1, 1);
        dir("playmenu", 7, 1, 1, 1, 71, 28, 2, 62, 126, 3, 72, 140);
        dir("search", 3, 1, 1);
        dir("itemmenu", 9, 1, 1, 1, 46, 29);
        dir("itemb", 40, 1, 1);
        dir("items", 40, 1, 1);
        dir("album", 41, 1, 1, 1, 54, 63);
        dir("etc", 4, 1, 1);
        dir("config", 35, 1, 1);
        dir("info", 2, 1, 1, 0, 77, 36, 1, 90, 40);
        dir("ost", 58, 1, 1, 0, 246, 97, 5, 20, 17);
        dir("cg_thumb", 36, 1, 1);
        dir("gallery", 4, 1, 1, 1, 60, 9);
        dir("cg_hidden", 31, 1, 1);
        dir("mini_push", 33, 1, 1, 0, 240, 320, 10, 30, 9);
        dir("character", 50, 240, 240); // transparent: every char_param region (all 16) fits
        for (String n : "s0 s1 exit 00 01 02 03 bg 0 1 2 3 5 6 7".split(" ")) {
            png("img_240/logo/" + n + ".png", 1, 1, false);
        }
    }

    /** count images w x h in img_240/name, then triples (index, w, h) that differ. */
    static void dir(String name, int count, int w, int h, int... sizes) throws Exception {
        for (int i = 0; i < count; i++) {
            int iw = w, ih = h;
            for (int k = 0; k < sizes.length; k += 3) {
                if (sizes[k] == i) {
                    iw = sizes[k + 1];
                    ih = sizes[k + 2];
                }
            }
            png("img_240/" + name + "/" + i + ".png", iw, ih, name.equals("character"));
        }
    }

    /** Flat light grey (a different one per folder) with a darker outline. */
    static void png(String path, int w, int h, boolean transparent) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int grey = 0xA0 + (path.substring(0, path.lastIndexOf('/')).hashCode() & 0x3F);
        Graphics2D g = img.createGraphics();
        if (!transparent) {
            g.setColor(new Color(grey, grey, grey));
            g.fillRect(0, 0, w, h);
        }
        if (w > 2 && h > 2) {
            g.setColor(new Color(grey - 0x40, grey - 0x40, grey - 0x40));
            g.drawRect(0, 0, w - 1, h - 1);
        }
        g.dispose();
        Path p = RES.resolve(path);
        Files.createDirectories(p.getParent());
        ImageIO.write(img, "png", p.toFile());
    }

    // ---------------------------------------------------------------- font

    /**
     * BitmapFont.load layout: rows, bytes per row, glyph count (big-endian), the chars (UTF-16
     * big-endian), advance below 0x7F, advance from 0x7F, line height, then rows x bytes per glyph
     * with the high bit leftmost. Glyphs: printable ASCII, then a box used for every other char.
     */
    static void font() throws Exception {
        final int rows = 12, bytes = 2, count = 0x7F - 0x20 + 1;
        Font f = null;
        int top = 0; // ink rows above the baseline; the largest font whose ink fits in 12 rows
        for (int s = 16; f == null; s--) {
            f = new Font(Font.MONOSPACED, Font.PLAIN, s);
            BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D gi = img.createGraphics();
            gi.setFont(f);
            for (int c = 0x21; c < 0x7F; c++) {
                gi.drawString(String.valueOf((char) c), 0, 20);
            }
            int min = 32, max = -1;
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 32; x++) {
                    if ((img.getRGB(x, y) & 0xFFFFFF) != 0) {
                        min = Math.min(min, y);
                        max = Math.max(max, y);
                    }
                }
            }
            top = 20 - min;
            if (max - min >= rows || gi.getFontMetrics().charWidth('M') > 8) {
                f = null;
            }
        }
        FontMetrics m = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(rows);
        out.write(bytes);
        out.write(count >> 8);
        out.write(count);
        for (int c = 0x20; c < 0x7F; c++) {
            out.write(c >> 8);
            out.write(c);
        }
        out.write(0x25);
        out.write(0xA1); // U+25A1 white square, the fallback glyph
        out.write(m.charWidth('M'));
        out.write(12);
        out.write(rows);
        for (int c = 0x20; c <= 0x7F; c++) {
            BufferedImage img = new BufferedImage(8 * bytes, rows, BufferedImage.TYPE_INT_RGB);
            Graphics2D gi = img.createGraphics();
            gi.setColor(Color.WHITE);
            if (c < 0x7F) {
                gi.setFont(f);
                gi.drawString(String.valueOf((char) c), 0, top);
            } else {
                gi.drawRect(1, 1, 9, 9);
            }
            gi.dispose();
            for (int y = 0; y < rows; y++) {
                for (int b = 0; b < bytes; b++) {
                    int v = 0;
                    for (int x = 0; x < 8; x++) {
                        if ((img.getRGB(b * 8 + x, y) & 0xFFFFFF) != 0) {
                            v |= 0x80 >> x;
                        }
                    }
                    out.write(v);
                }
            }
        }
        write("ziku.kdmf", out.toByteArray());
    }

    // ---------------------------------------------------------------- sounds

    static final byte[] MIDI = hex("4D546864000000060000000100604D54726B0000000400FF2F00");
    static final byte[] WAV = hex("524946462600000057415645666D74201000000001000100401F0000"
            + "401F0000010008006461746102000000" + "8080");

    /** Rows of SoundPlayer.sounds that are played: B01-B24 (sound test) and the E names used. */
    static void sounds() throws Exception {
        for (int i = 1; i <= 24; i++) {
            sound(String.format("B%02d", i), i == 11);
        }
        String mid = " 1 2 3 4 6 7 11 13 17 ";
        for (int i : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17,
                33, 39, 40, 41, 42, 43, 44, 46}) {
            sound(String.format("E%02d", i), !mid.contains(" " + i + " "));
        }
        write("26.mid", MIDI);
    }

    static void sound(String name, boolean wav) throws Exception {
        write("_sound/" + name + (wav ? ".wav" : ".mid"), wav ? WAV : MIDI);
    }

    // ---------------------------------------------------------------- char_param.dat

    /** 25 characters x 19 little-endian shorts, all 16 (fits the 240x240 character images). */
    static void charParams() throws Exception {
        int[] v = new int[25 * 19];
        java.util.Arrays.fill(v, 16);
        write("img_240/char_param.dat", le(v));
    }

    // ---------------------------------------------------------------- story

    /** list file -> record index -> 12 shorts (24 bytes); script file -> 8-short steps. */
    static final Map<String, TreeMap<Integer, int[]>> LISTS = new TreeMap<>();
    static final Map<String, List<int[]>> SCRIPTS = new TreeMap<>();

    static void story() throws Exception {
        // Steps are {stepType, arg1, arg2, arg3, arg4, arg5, arg6, arg7}; for text steps arg2 is the line index.
        // Event scripts: text from ScriptLines.stageEarly (< 44), DialogueStrings.stageMid (< 170),
        // DialogueStrings.stageLate (< 250).
        event(0, 2007, 3, 1, 4, 0,
                s(8, 1, 0, 0, 0, 0),             // character 1, expression 0, centre
                s(0, 1, 0),                      // dialogue, name nameStrings[1]
                s(1, 0, 1),                      // narration
                s(12, 1, 1),                     // gets item 1, the film camera
                s(3, 0, 2),                      // caption (magenta)
                s(2, 99, 3),                     // caption (green), arg1 99 = no sound
                s(6, 1, 2, 0, 0, 0, 1, 1));      // command bar: rooms 1, 2; topic 1
        LISTS.get("event1.lst").get(0)[8] = 2;  // E0's music (eventMusic) B02 starts with its command bar
        event(1, 2007, 3, 2, 5, 3, s(1, 0, 4), s(28));
        event(2, 2007, 3, 1, 4, 1, s(26), s(0, 2, 5), s(5, 3)); // 26: has a branch, # shows dialog 28
        event(3, 2007, 3, 2, 5, 2, s(1, 0, 6), s(6, 2, 5));
        event(4, 2007, 3, 2, 5, 5, s(7, 1, 4, 0, 1), s(0, 3, 7), s(5, 100)); // 7: CG 4 fades in, unlocked
        event(81, 2007, 3, 3, 6, 9, s(1, 0, 0), s(5, 100));
        event(83, 2007, 3, 3, 6, 12, s(1, 0, 1), s(19));
        event(100, 2007, 3, 3, 6, 9, s(1, 0, 2), s(6, 111, 109, 199));
        event(200, 2010, 4, 1, 4, 13, s(0, 4, 0), s(1, 0, 1), s(28));

        // Map sections (text DialogueStrings.mapLow below 201, mapHigh from 201).
        section("map", new int[] {0, 7, 24, 25, 26, 27, 28, 29, 30}, s(1, 0, 0)); // search
        section("map", new int[] {21, 22}, s(2, 99, 1));                   // bonus find
        section("map", new int[] {9, 19}, s(1, 0, 2));                     // move, time stopped
        section("map", new int[] {8}, s(0, 1, 3),
                s(23, 18, 2),                    // choice: choiceStrings 18 (+1) / 19 (+8 = end)
                s(1, 0, 4), s(3, 0, 5));
        section("map", new int[] {10}, s(9, 0, 1, 1), s(2, 99, 6), s(16)); // time stop
        section("map", new int[] {11}, s(9, 0, 0), s(2, 99, 7));           // resume time
        section("map", new int[] {23}, s(1, 0, 8));
        section("map", new int[] {85}, s(1, 0, 9));                        // arcade before event 60
        section("map", new int[] {217}, s(1, 0, 0));
        // Talk (DialogueStrings.talkLines) and item sections (ScriptLines.itemLines).
        section("talk", new int[] {1}, s(0, 2, 0), s(1, 0, 1));
        section("item", new int[] {2}, s(1, 0, 0));                        // examine camera
        section("item", new int[] {3}, s(1, 0, 1));                        // camera, time stopped
        section("item", new int[] {4}, s(18, 98));                         // photo save
        section("item", new int[] {7, 35, 36, 37, 38, 39, 40, 41, 42, 43}, s(1, 0, 2)); // prizes
        section("item", new int[] {65}, s(18, 100), s(3, 0, 3), s(30));  // album "use": photo place, caption, load

        for (Map.Entry<String, TreeMap<Integer, int[]>> e : LISTS.entrySet()) {
            int[] v = new int[(e.getValue().lastKey() + 1) * 12];
            for (Map.Entry<Integer, int[]> r : e.getValue().entrySet()) {
                System.arraycopy(r.getValue(), 0, v, r.getKey() * 12, 12);
            }
            write(e.getKey(), le(v));
        }
        for (Map.Entry<String, List<int[]>> e : SCRIPTS.entrySet()) {
            int[] v = new int[e.getValue().size() * 8];
            for (int i = 0; i < e.getValue().size(); i++) {
                System.arraycopy(e.getValue().get(i), 0, v, i * 8, 8);
            }
            write(e.getKey(), le(v));
        }
    }

    static int[] s(int... v) {
        return java.util.Arrays.copyOf(v, 8);
    }

    /** Event n: event1 (< 44), event2 (< 170, record n - 44) or event3 (record n - 170). */
    static void event(int n, int year, int month, int day, int weekday, int place, int[]... steps) {
        int f = n < 44 ? 1 : n < 170 ? 2 : 3;
        int base = add("script" + f + ".lst", steps);
        LISTS.computeIfAbsent("event" + f + ".lst", k -> new TreeMap<>()).put(n - (f == 1 ? 0 : f == 2 ? 44 : 170),
                new int[] {n, 0, year, month, day, weekday, place, 0, 0, 0, base, steps.length});
    }

    /** Sections of a kind sharing one script; map sections from 201 go to mapevent2/mapscript2. */
    static void section(String kind, int[] numbers, int[]... steps) {
        int f = numbers[0] >= 201 ? 2 : 1;
        int base = add(kind + "script" + f + ".lst", steps);
        for (int n : numbers) {
            LISTS.computeIfAbsent(kind + "event" + f + ".lst", k -> new TreeMap<>()).put(n - (f == 2 ? 201 : 0),
                    new int[] {n, 0, 0, 0, 0, 0, 0, 0, 0, 0, base, steps.length});
        }
    }

    static int add(String script, int[][] steps) {
        List<int[]> list = SCRIPTS.computeIfAbsent(script, k -> new ArrayList<>());
        list.addAll(List.of(steps));
        return list.size() - steps.length;
    }

    // ---------------------------------------------------------------- helpers

    static byte[] le(int[] shorts) {
        byte[] b = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            b[2 * i] = (byte) shorts[i];
            b[2 * i + 1] = (byte) (shorts[i] >> 8);
        }
        return b;
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    static void write(String name, byte[] data) throws Exception {
        Path p = RES.resolve(name);
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }
}
