/**
 * Holds eight short fields, which can be zeroed in one step or copied field by field from another
 * Stats.
 */
final class Stats {
	short left;
	short top;
	short right;
	short bottom;
	short dx;
	short dy;
	short frame;
	short flags;

	Stats(GameCanvas game) {
	}

	/**
	 * Every field becomes 0 whatever value is passed.
	 */
	public final void reset(int i) {
		this.left = this.top = this.right = this.bottom = this.dx = this.dy = this.frame = this.flags = 0;
	}

	public final void copyFrom(Stats other) {
		this.left = other.left;
		this.top = other.top;
		this.right = other.right;
		this.bottom = other.bottom;
		this.dx = other.dx;
		this.dy = other.dy;
		this.frame = other.frame;
		this.flags = other.flags;
	}
}
