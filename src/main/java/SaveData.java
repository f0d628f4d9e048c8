/**
 * The array lengths here are fixed by the byte layout in save and load. Changing a length means
 * changing both methods.
 */
final class SaveData {
   boolean soundLooping;
   short activeEventId;
   int level;
   short alternateEventId;
   int combo;
   int currentPlace;
   boolean tile;
   /**
    * There are 750 shorts, which take 1500 bytes in the saved layout.
    */
   short[] def = new short[1500 / 2];
   short cursor;
   short[] tools = new short[9];
   int[] nodePool = new int[5];
   int secondLayer;
   int[] heldItems = new int[100];
   int savedChapter;
   int savedSound;
   short[] hand = new short[30];
   int frameCount;
   short lastEvent;
   int scriptStep;
   int bonus;
   int hintCount;
   short page;
   int clockMinute;
   short responsesChosen[] = new short[250];
   short topicsTalked[] = new short[250];
   int best;
   int clockHour;
   /**
    * Every slot is created up front so that load can write into the existing objects.
    */
   Slot2[][] slots = new Slot2[250][2];
   int clockSecond;
   Quad rect = new Quad();
   int rank;
   public SaveData() {
      for (int i = 0; i < 250; i++) {
         this.slots[i][0] = new Slot2();
         this.slots[i][1] = new Slot2();
      }
   }

   /**
    * Writes the fixed layout from offset 0, and the pos argument is overwritten. The last byte
    * written is at offset 17085, so data needs at least 17086 bytes. The method returns 17087. The
    * field order here must match load exactly.
    */
   public final int save(byte[] data, int pos){
      // the layout always starts at offset 0
      pos = 0;
      for (int i = 0; i < 100 ; i++ ) {
          GraphicsUtil.writeInt(data, pos + i * 4, heldItems[i]);
      }
      // The arrays sit at these offsets: heldItems at 0 (400 bytes), nodePool at 400, def at 420,
      // topicsTalked at 1920, responsesChosen at 2420, hand at 2920, and tools at 2980. The
      // fifteen ints start at 2998.
      pos += 400;
      for (int i = 0; i < 5 ; i++ ) {
          GraphicsUtil.writeInt(data, pos + i * 4, nodePool[i]);
      }
      pos += 20;
      for (int i = 0; i < 750 ; i++ ) {
          GraphicsUtil.writeShort(data, pos + i * 2, def[i]);
      }
      pos += 1500;
      for (int i = 0; i < 250 ; i++ ) {
          GraphicsUtil.writeShort(data, pos + i * 2, topicsTalked[i]);
      }
      pos += 500;
      for (int i = 0; i < 250 ; i++ ) {
          GraphicsUtil.writeShort(data, pos + i * 2, responsesChosen[i]);
      }
      pos += 500;
      for (int i = 0; i < 30 ; i++ ) {
          GraphicsUtil.writeShort(data, pos + i * 2, hand[i]);
      }
      pos += 60;
      for (int i = 0; i < 9 ; i++ ) {
          GraphicsUtil.writeShort(data, pos + i * 2, tools[i]);
      }
      pos += 18;
      GraphicsUtil.writeInt(data, pos, scriptStep);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, savedChapter);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, savedSound);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, currentPlace);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, secondLayer);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, best);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, rank);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, combo);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, hintCount);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, level);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, bonus);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, clockHour);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, clockMinute);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, clockSecond);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, frameCount);
      pos += 4;
      GraphicsUtil.writeShort(data, pos, lastEvent);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, alternateEventId);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, activeEventId);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, cursor);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, page);
      pos += 2;
      // Each boolean takes one byte. load treats only the value 1 as true.
      data[pos] = (byte) (soundLooping ? 1 : 0);
      pos += 1;
      data[pos] = (byte) (tile ? 1 : 0);
      pos += 1;
      GraphicsUtil.writeInt(data, pos, rect.x1);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, rect.y1);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, rect.x2);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, rect.y2);
      pos += 4;
      // The slot block starts at offset 3086: 250 times 2 slots, times 7 ints, times 4 bytes,
      // gives 14000 bytes.
      int i=0;
      for( i = 0; i < 250; i++) {
         for (int j = 0; j < 2; j++) {
            GraphicsUtil.writeInt(data, pos, slots[i][j].id);
            pos += 4;
            GraphicsUtil.writeInt(data, pos, slots[i][j].stagePosition);
            pos += 4;
            GraphicsUtil.writeInt(data, pos, slots[i][j].expression);
            pos += 4;
            GraphicsUtil.writeInt(data, pos, slots[i][j].markKind);
            pos += 4;
            GraphicsUtil.writeInt(data, pos, slots[i][j].markFrame);
            pos += 4;
            GraphicsUtil.writeInt(data, pos, slots[i][j].blinkTimer);
            pos += 4;
            GraphicsUtil.writeInt(data, pos, slots[i][j].state);
            pos += 4;
         }

      }

      System.out.println("data-->byte  pos ===================================== " + pos);
      return ++pos;
   }

   /**
    * Mirrors save byte for byte, starting at offset 0, and returns the same 17087. Both arrays and
    * all slots must already exist.
    */
   public final int load(byte[] data, int pos) {
      int i = 0;
      // the layout always starts at offset 0
      pos = 0;
      System.out.println("load game pos ============= " + pos);
         for (i = 0; i < 100 ; i++ ) {
            heldItems[i] = GraphicsUtil.readInt(data, pos + i * 4);
         }
        pos += 400;

         for (i = 0; i < 5 ; i++ ) {
            nodePool[i] = GraphicsUtil.readInt(data, pos + i * 4);
        }
        pos += 20;

        for (i = 0; i < 750 ; i++ ) {
            def[i] = GraphicsUtil.readShort(data, pos + i * 2);
        }
        pos += 1500;

         for (i = 0; i < 250 ; i++ ) {
            topicsTalked[i] = GraphicsUtil.readShort(data, pos + i * 2);
        }
        pos += 500;

         for (i = 0; i < 250 ; i++ ) {
            responsesChosen[i] = GraphicsUtil.readShort(data, pos + i * 2);
        }
        pos += 500;

         for (i = 0; i < 30 ; i++ ) {
            hand[i] = GraphicsUtil.readShort(data, pos + i * 2);
        }
        pos += 60;


         for (i = 0; i < 9 ; i++ ) {
            tools[i] = GraphicsUtil.readShort(data, pos + i * 2);
        }
        pos += 18;

        scriptStep = GraphicsUtil.readInt(data, pos);
        pos += 4;
        savedChapter = GraphicsUtil.readInt(data, pos);
        pos += 4;

        savedSound = GraphicsUtil.readInt(data, pos);
        pos += 4;
        currentPlace= GraphicsUtil.readInt(data, pos);
        pos += 4;

        secondLayer= GraphicsUtil.readInt(data, pos);
        pos += 4;

        best= GraphicsUtil.readInt(data, pos);
        pos += 4;
        rank= GraphicsUtil.readInt(data, pos);
        pos += 4;
        combo= GraphicsUtil.readInt(data, pos);
        pos += 4;
        hintCount= GraphicsUtil.readInt(data, pos);
        pos += 4;
        level= GraphicsUtil.readInt(data, pos);
        pos += 4;
        bonus= GraphicsUtil.readInt(data, pos);
        pos += 4;
        clockHour= GraphicsUtil.readInt(data, pos);
        pos += 4;
        clockMinute= GraphicsUtil.readInt(data, pos);
        pos += 4;
        clockSecond= GraphicsUtil.readInt(data, pos);
        pos += 4;
        frameCount= GraphicsUtil.readInt(data, pos);
        pos += 4;

        System.out.println("eventNo==========================" + lastEvent);
        lastEvent = GraphicsUtil.readShort(data, pos);
        pos += 2;
        alternateEventId = GraphicsUtil.readShort(data, pos);
        pos += 2;

        activeEventId = GraphicsUtil.readShort(data, pos);
        pos += 2;

        cursor = GraphicsUtil.readShort(data, pos);
        pos += 2;

        page = GraphicsUtil.readShort(data, pos);
        pos += 2;


        // Any byte other than 1 reads as false.
        soundLooping = data[pos] == 1;
        pos += 1;

        tile = data[pos] == 1;
        pos += 1;

        rect.x1 = GraphicsUtil.readInt(data, pos);
        pos += 4;
        rect.y1 = GraphicsUtil.readInt(data, pos);
        pos += 4;
        rect.x2 = GraphicsUtil.readInt(data, pos);
        pos += 4;
        rect.y2 = GraphicsUtil.readInt(data, pos);
        pos += 4;

        for (i = 0; i < 250; i++) {
            for (int j = 0; j < 2; j++) {
               slots[i][j].id = GraphicsUtil.readInt(data, pos);
               pos += 4;
               slots[i][j].stagePosition = GraphicsUtil.readInt(data, pos);
               pos += 4;
               slots[i][j].expression = GraphicsUtil.readInt(data, pos);
               pos += 4;
               slots[i][j].markKind = GraphicsUtil.readInt(data, pos);
               pos += 4;
               slots[i][j].markFrame = GraphicsUtil.readInt(data, pos);
               pos += 4;
               slots[i][j].blinkTimer = GraphicsUtil.readInt(data, pos);
               pos += 4;
               slots[i][j].state = GraphicsUtil.readInt(data, pos);
               pos += 4;
            }

       }

       System.out.println("load game 2222  pos ============= " + pos);


       return ++pos;

   }
}
