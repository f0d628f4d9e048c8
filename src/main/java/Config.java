/**
 * Plain holder of ten short fields; its constructor takes a GameCanvas but stores nothing.
 */
final class Config {
	short id;
	short col;
	short row;
	short hp;
	short atk;
	short def;
	short exp;
	short gold;
	short level;
	short rank;

	Config(GameCanvas game) {
	}
}
