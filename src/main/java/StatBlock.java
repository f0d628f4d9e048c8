final class StatBlock {
   short arg1;
   short arg6;
   short arg5;
   short stepType;
   short arg2;
   short arg3;
   short arg4;
   short arg7;

   StatBlock(GameCanvas canvas) {
   }

   /**
    * The argument is not used, and all eight fields become zero.
    */
   public final void reset(int value) {
      this.stepType = 0;
      this.arg1 = 0;
      this.arg2 = 0;
      this.arg3 = 0;
      this.arg4 = 0;
      this.arg5 = 0;
      this.arg6 = 0;
      this.arg7 = 0;
   }

   /**
    * Copies all eight fields from other field by field.
    */
   public final void copyFrom(StatBlock other) {
      this.stepType = other.stepType;
      this.arg1 = other.arg1;
      this.arg2 = other.arg2;
      this.arg3 = other.arg3;
      this.arg4 = other.arg4;
      this.arg5 = other.arg5;
      this.arg6 = other.arg6;
      this.arg7 = other.arg7;
   }
}
