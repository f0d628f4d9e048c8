final class Slot2 {
   int posX;
   int type;
   int count;
   int health;
   int state;
   int posY;
   int id;

   /**
    * Sets all seven fields to one value, such as -1 from GameStateBackup.reset.
    */
   public final void setAll(int v) {
      this.id = v;
      this.type = v;
      this.count = v;
      this.posX = v;
      this.posY = v;
      this.health = v;
      this.state = v;
   }

   /**
    * Copies values only, so the two slots stay independent afterwards.
    */
   public final void copyFrom(Slot2 other) {
      this.id = other.id;
      this.type = other.type;
      this.count = other.count;
      this.posX = other.posX;
      this.posY = other.posY;
      this.health = other.health;
      this.state = other.state;
   }
}
