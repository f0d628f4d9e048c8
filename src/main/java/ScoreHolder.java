/**
 * Holds no state; the constructor ignores the Grid it receives.
 */
final class ScoreHolder {
   ScoreHolder(Grid grid) {
   }
}
