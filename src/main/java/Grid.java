/**
 * Builds nine RankHolder cells, each given this grid, plus one ScoreHolder that isn't stored.
 */
final class Grid
{
    private RankHolder[] cells;
    
    public Grid(final GameCanvas gameCanvas) {
        this.cells = new RankHolder[9];
        new ScoreHolder(this);
        for (int i = 0; i < 9; ++i) {
            this.cells[i] = new RankHolder(this);
        }
    }
}
