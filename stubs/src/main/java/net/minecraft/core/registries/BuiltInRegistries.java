// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.gametest.framework.GameTestHelper;

public final class BuiltInRegistries {
	/**
	 * A plain mutable map keyed by id strings here, not a frozen Minecraft registry.
	 */
	public static final Map<String, Consumer<GameTestHelper>> TEST_FUNCTION = new HashMap<>();
}
