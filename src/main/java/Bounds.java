/**
 * Holds five short fields; the constructor ignores its argument.
 */
final class Bounds {
   short clawY;
   short pauseTicks;
   short grabStep;
   short clawPhase;
   short clawX;

   Bounds(GameLogic logic) {
   }
}
