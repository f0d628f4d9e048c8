final class Bounds {
   short right;
   short kind;
   short bottom;
   short left;
   short top;

   /**
    * The argument is not kept, and all five fields start at zero.
    */
   Bounds(GameLogic logic) {
   }
}
