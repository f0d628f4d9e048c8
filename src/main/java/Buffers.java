/**
 * Holds five int fields and two Vector7 records allocated at construction.
 */
final class Buffers {
	int width;

	int height;

	int depth;

	int tick;

	int index;

	Vector7[] records;

	public Buffers(GameCanvas game) {
		records = new Vector7[2];
		records[0] = new Vector7();
		records[1] = new Vector7();
	}
}
