final class StatBlock {
   short mp;
   short exp;
   short luck;
   short hp;
   short atk;
   short def;
   short spd;
   short lv;

   StatBlock(GameCanvas canvas) {
   }

   /**
    * The argument is not used, and all eight stats become zero.
    */
   public final void reset(int value) {
      this.hp = 0;
      this.mp = 0;
      this.atk = 0;
      this.def = 0;
      this.spd = 0;
      this.luck = 0;
      this.exp = 0;
      this.lv = 0;
   }

   /**
    * Copies all eight stats from other field by field.
    */
   public final void copyFrom(StatBlock other) {
      this.hp = other.hp;
      this.mp = other.mp;
      this.atk = other.atk;
      this.def = other.def;
      this.spd = other.spd;
      this.luck = other.luck;
      this.exp = other.exp;
      this.lv = other.lv;
   }
}
