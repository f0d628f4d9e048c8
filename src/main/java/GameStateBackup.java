/**
 * Keeps a snapshot of a place, a backdrop mode, an event id, a cooldown, year-to-second clock
 * fields and two Slot2 records. reset ignores its argument and marks every field and both slots
 * with -1. copyFrom copies each value across and copies the other's slots into this object's own
 * Slot2 instances, so the two backups never share a slot. The constructor ignores its owner and
 * only creates both slots.
 */
final class GameStateBackup {
   Slot2[] slots = new Slot2[2];
   int savedPlace;
   private int cooldown;
   int savedWeekday;
   int savedSecond;
   short savedEventId;
   int savedMinute;
   int savedMonth;
   int savedDay;
   int savedYear;
   int savedHour;
   int savedBackdropMode;

   public GameStateBackup(GameCanvas owner) {
      this.slots[0] = new Slot2();
      this.slots[1] = new Slot2();
   }

   public final void reset(int value) {
      this.savedPlace = -1;
      this.savedBackdropMode = -1;
      this.savedEventId = -1;
      this.cooldown = -1;
      this.savedYear = -1;
      this.savedMonth = -1;
      this.savedDay = -1;
      this.savedWeekday = -1;
      this.savedHour = -1;
      this.savedMinute = -1;
      this.savedSecond = -1;
      this.slots[0].setAll(-1);
      this.slots[1].setAll(-1);
   }

   public final void copyFrom(GameStateBackup other) {
      this.savedPlace = other.savedPlace;
      this.savedBackdropMode = other.savedBackdropMode;
      this.savedEventId = other.savedEventId;
      this.cooldown = other.cooldown;
      this.savedYear = other.savedYear;
      this.savedMonth = other.savedMonth;
      this.savedDay = other.savedDay;
      this.savedWeekday = other.savedWeekday;
      this.savedHour = other.savedHour;
      this.savedMinute = other.savedMinute;
      this.savedSecond = other.savedSecond;
      this.slots[0].copyFrom(other.slots[0]);
      this.slots[1].copyFrom(other.slots[1]);
   }
}
