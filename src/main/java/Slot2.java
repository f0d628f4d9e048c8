/**
 * Seven int fields handled as one record: setAll writes the same value into every field, which
 * GameStateBackup uses with -1, and copyFrom copies all seven fields from another slot, which must
 * not be null.
 */
final class Slot2 {
   int markKind;
   int stagePosition;
   int expression;
   int blinkTimer;
   int state;
   int markFrame;
   int id;

   public final void setAll(int v) {
      this.id = v;
      this.stagePosition = v;
      this.expression = v;
      this.markKind = v;
      this.markFrame = v;
      this.blinkTimer = v;
      this.state = v;
   }

   public final void copyFrom(Slot2 other) {
      this.id = other.id;
      this.stagePosition = other.stagePosition;
      this.expression = other.expression;
      this.markKind = other.markKind;
      this.markFrame = other.markFrame;
      this.blinkTimer = other.blinkTimer;
      this.state = other.state;
   }
}
