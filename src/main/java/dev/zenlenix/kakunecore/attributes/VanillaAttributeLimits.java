/*
 * Overwrites the upper bound of the vanilla max-health attribute in place, so each later clamp of
 * a max-health value stops at the given cap instead of the built-in bound.
 */
package dev.zenlenix.kakunecore.attributes;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public final class VanillaAttributeLimits {
    private VanillaAttributeLimits() {}

    public static void applyMaxHealthLimit(double cap) {
        ((RangedAttribute) Attributes.MAX_HEALTH.value()).maxValue = cap;
    }
}
