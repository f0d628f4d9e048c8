/**
 * Keeps the game's saved state and turns it into a fixed-layout byte record and back. save writes
 * each array and then each scalar at fixed offsets from zero, and load reads the same fields in
 * the same order. Any field added, removed or resized must therefore change both methods in step.
 * The Slot2 table is created once by the constructor and reused: load overwrites those objects
 * instead of replacing them.
 */
final class SaveData {
   boolean soundLooping;
   short activeEventId;
   int reviewDepth;
   short alternateEventId;
   int backdropMode;
   int currentPlace;
   boolean skippable;
   /**
    * 750 shorts take 1500 bytes in the record, which is why the size is written as 1500 / 2.
    */
   short[] eventVars = new short[1500 / 2];
   short tintMode;
   short[] prizeStock = new short[9];
   int[] counters = new int[5];
   int secondLayer;
   int[] heldItems = new int[100];
   int savedSubScreen;
   int savedSound;
   short[] storyVars = new short[30];
   int frameLayout;
   short lastEvent;
   int scriptStep;
   int linesShown;
   int characterGrey;
   short tintAlpha;
   int clockMinute;
   short responsesChosen[] = new short[250];
   short topicsTalked[] = new short[250];
   int actionType;
   int clockHour;
   /**
    * 250 rows of two slots, each written as seven ints of 28 bytes, give 14000 bytes. This is the
    * last and largest block in the record.
    */
   Slot2[][] slots = new Slot2[250][2];
   int clockSecond;
   Quad rect = new Quad();
   int actionArg;
   /**
    * Every cell must hold an object before load runs, because load assigns into slots[i][j] fields
    * directly and would throw NullPointerException on an empty cell.
    */
   public SaveData() {
      for (int i = 0; i < 250; i++) {
         this.slots[i][0] = new Slot2();
         this.slots[i][1] = new Slot2();
      }
   }

   /**
    * The record needs 17086 bytes: the fixed part ends at 3086 and the slots add 14000. data must
    * be at least that long, or the direct byte writes and later writes run past its end.
    */
   public final int save(byte[] data, int pos){
      // the layout always starts at offset 0
      pos = 0;
      // Each array loop writes at pos + i * width without moving pos, so the block's full size is
      // added to pos after the loop.
      for (int i = 0; i < 100 ; i++ ) {
          GraphicsUtil.writeInt(data, pos + i * 4, heldItems[i]);
      }
      // The arrays sit at these offsets: heldItems at 0 (400 bytes), counters at 400, eventVars at 420,
      // topicsTalked at 1920, responsesChosen at 2420, storyVars at 2920, and prizeStock at 2980. The
      // fifteen ints start at 2998.
      pos += 400;
      for (int i = 0; i < 5 ; i++ ) {
          GraphicsUtil.writeInt(data, pos + i * 4, counters[i]);
      }
      pos += 20;
      for (int i = 0; i < 750 ; i++ ) {
          GraphicsUtil.writeShort(data, pos + i * 2, eventVars[i]);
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
          GraphicsUtil.writeShort(data, pos + i * 2, storyVars[i]);
      }
      pos += 60;
      for (int i = 0; i < 9 ; i++ ) {
          GraphicsUtil.writeShort(data, pos + i * 2, prizeStock[i]);
      }
      pos += 18;
      // The fifteen ints run from scriptStep to frameLayout in this exact order, covering bytes
      // 2998 to 3058.
      GraphicsUtil.writeInt(data, pos, scriptStep);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, savedSubScreen);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, savedSound);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, currentPlace);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, secondLayer);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, actionType);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, actionArg);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, backdropMode);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, characterGrey);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, reviewDepth);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, linesShown);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, clockHour);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, clockMinute);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, clockSecond);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, frameLayout);
      pos += 4;
      // Five shorts follow at 3058 to 3068.
      GraphicsUtil.writeShort(data, pos, lastEvent);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, alternateEventId);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, activeEventId);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, tintMode);
      pos += 2;
      GraphicsUtil.writeShort(data, pos, tintAlpha);
      pos += 2;
      // Each boolean is stored as one byte, 1 or 0, at offsets 3068 and 3069.
      data[pos] = (byte) (soundLooping ? 1 : 0);
      pos += 1;
      data[pos] = (byte) (skippable ? 1 : 0);
      pos += 1;
      // The four rectangle coordinates take bytes 3070 to 3086.
      GraphicsUtil.writeInt(data, pos, rect.x1);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, rect.y1);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, rect.x2);
      pos += 4;
      GraphicsUtil.writeInt(data, pos, rect.y2);
      pos += 4;
      // Slots are written row by row with j inner, each in the order id, stagePosition,
      // expression, markKind, markFrame, blinkTimer, state. For example, slots[1][0] starts at
      // 3086 + 2 * 28 = 3142.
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
      // pos is 17086 here, so the pre-increment returns 17087, one more than the bytes written.
      return ++pos;
   }

   /**
    * Mirrors save step for step: the pos argument is ignored, data must hold at least 17086 bytes,
    * and each field is overwritten in place.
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
            counters[i] = GraphicsUtil.readInt(data, pos + i * 4);
        }
        pos += 20;

        for (i = 0; i < 750 ; i++ ) {
            eventVars[i] = GraphicsUtil.readShort(data, pos + i * 2);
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
            storyVars[i] = GraphicsUtil.readShort(data, pos + i * 2);
        }
        pos += 60;


         for (i = 0; i < 9 ; i++ ) {
            prizeStock[i] = GraphicsUtil.readShort(data, pos + i * 2);
        }
        pos += 18;

        scriptStep = GraphicsUtil.readInt(data, pos);
        pos += 4;
        savedSubScreen = GraphicsUtil.readInt(data, pos);
        pos += 4;

        savedSound = GraphicsUtil.readInt(data, pos);
        pos += 4;
        currentPlace= GraphicsUtil.readInt(data, pos);
        pos += 4;

        secondLayer= GraphicsUtil.readInt(data, pos);
        pos += 4;

        actionType= GraphicsUtil.readInt(data, pos);
        pos += 4;
        actionArg= GraphicsUtil.readInt(data, pos);
        pos += 4;
        backdropMode= GraphicsUtil.readInt(data, pos);
        pos += 4;
        characterGrey= GraphicsUtil.readInt(data, pos);
        pos += 4;
        reviewDepth= GraphicsUtil.readInt(data, pos);
        pos += 4;
        linesShown= GraphicsUtil.readInt(data, pos);
        pos += 4;
        clockHour= GraphicsUtil.readInt(data, pos);
        pos += 4;
        clockMinute= GraphicsUtil.readInt(data, pos);
        pos += 4;
        clockSecond= GraphicsUtil.readInt(data, pos);
        pos += 4;
        frameLayout= GraphicsUtil.readInt(data, pos);
        pos += 4;

        // This prints the value held before the read below, not the loaded one.
        System.out.println("eventNo==========================" + lastEvent);
        lastEvent = GraphicsUtil.readShort(data, pos);
        pos += 2;
        alternateEventId = GraphicsUtil.readShort(data, pos);
        pos += 2;

        activeEventId = GraphicsUtil.readShort(data, pos);
        pos += 2;

        tintMode = GraphicsUtil.readShort(data, pos);
        pos += 2;

        tintAlpha = GraphicsUtil.readShort(data, pos);
        pos += 2;


        // Any stored byte other than 1 reads back as false.
        soundLooping = data[pos] == 1;
        pos += 1;

        skippable = data[pos] == 1;
        pos += 1;

        rect.x1 = GraphicsUtil.readInt(data, pos);
        pos += 4;
        rect.y1 = GraphicsUtil.readInt(data, pos);
        pos += 4;
        rect.x2 = GraphicsUtil.readInt(data, pos);
        pos += 4;
        rect.y2 = GraphicsUtil.readInt(data, pos);
        pos += 4;

        // These writes fill the Slot2 objects made by the constructor, in the same row-by-row
        // order save used.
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


       // Returns 17087, the same value save gives, so callers get the same length either way.
       return ++pos;

   }
}
