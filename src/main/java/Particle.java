final class Particle {

	short originX;
	short y;
	short direction;
	short swing;
	short swingStep;
	short fallSpeed;
	short speedX;
	short x;
	short imageIndex;

	/**
	 * The scene argument is not stored.
	 */
	Particle(GameScene scene) {
	}

	/**
	 * Sets all nine fields to one value, such as 0 before a particle is seeded.
	 */
	final void setAll(int v) {
		originX = y = direction = swing = swingStep = fallSpeed = speedX = x = imageIndex = (short) v;
	}
}
