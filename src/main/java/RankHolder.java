/**
 * Holds no state; the constructor ignores the Grid it receives.
 */
final class RankHolder {
   RankHolder(Grid grid) {
   }
}
