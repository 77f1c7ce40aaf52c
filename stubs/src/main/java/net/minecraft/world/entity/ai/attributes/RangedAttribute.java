// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute {
	private final double minValue;
	/**
	 * A public, mutable field here, whereas Minecraft declares it private and final.
	 */
	public double maxValue;

	public RangedAttribute(double minValue, double maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public double sanitizeValue(double value) {
		return Double.isNaN(value) ? minValue : Math.clamp(value, minValue, maxValue);
	}
}
