/**
 * Empty class whose constructor takes a GameCanvas and keeps nothing.
 */
final class Marker {
	Marker(GameCanvas game) {
	}
}
