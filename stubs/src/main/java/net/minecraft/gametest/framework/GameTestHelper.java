// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

public class GameTestHelper {
	public boolean succeeded;

	public void succeed() { succeeded = true; }

	/**
	 * Throws IllegalStateException here, not Minecraft's own game-test exception type.
	 */
	public void fail(String message) { throw new IllegalStateException(message); }
}
