// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
	/**
	 * Only the bounds are kept here; Minecraft's max health also has a default of 20 and a name
	 * key.
	 */
	public static final Holder<RangedAttribute> MAX_HEALTH = new Holder<>(new RangedAttribute(1.0, 1024.0));
}
