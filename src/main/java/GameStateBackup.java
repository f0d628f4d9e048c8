final class GameStateBackup {
   Slot2[] slots = new Slot2[2];
   int posX;
   private int cooldown;
   int level;
   int combo;
   short dir;
   int timeLeft;
   int score;
   int lives;
   int hitCount;
   int bonus;
   int posY;

   public GameStateBackup(GameCanvas owner) {
      this.slots[0] = new Slot2();
      this.slots[1] = new Slot2();
   }

   /**
    * The argument is not used. Every field, including both slots, becomes -1.
    */
   public final void reset(int value) {
      this.posX = -1;
      this.posY = -1;
      this.dir = -1;
      this.cooldown = -1;
      this.hitCount = -1;
      this.score = -1;
      this.lives = -1;
      this.level = -1;
      this.bonus = -1;
      this.timeLeft = -1;
      this.combo = -1;
      this.slots[0].setAll(-1);
      this.slots[1].setAll(-1);
   }

   /**
    * The slots are copied value by value into this object's own Slot2 instances, so the two
    * backups never share a slot.
    */
   public final void copyFrom(GameStateBackup other) {
      this.posX = other.posX;
      this.posY = other.posY;
      this.dir = other.dir;
      this.cooldown = other.cooldown;
      this.hitCount = other.hitCount;
      this.score = other.score;
      this.lives = other.lives;
      this.level = other.level;
      this.bonus = other.bonus;
      this.timeLeft = other.timeLeft;
      this.combo = other.combo;
      this.slots[0].copyFrom(other.slots[0]);
      this.slots[1].copyFrom(other.slots[1]);
   }
}
