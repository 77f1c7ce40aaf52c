// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.function.DoubleSupplier;

public class ModConfigSpec {
	private Config config;

	public void acceptConfig(Config loaded) { config = loaded; }

	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();

		public Builder comment(String... comment) { return this; }

		public Builder worldRestart() { return this; }

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return new DoubleValue(spec, path, defaultValue, min, max);
		}

		public ModConfigSpec build() { return spec; }
	}

	public record DoubleValue(ModConfigSpec spec, String path, double defaultValue, double min, double max)
			implements DoubleSupplier {
		@Override
		public double getAsDouble() {
			Number value = spec.config.get(path);
			// Clamped on every read here; NeoForge corrects out-of-range values when the file
			// loads.
			return value == null ? defaultValue : Math.clamp(value.doubleValue(), min, max);
		}
	}
}
