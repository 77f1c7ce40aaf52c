// Stand-in for NeoForge.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	public final List<ModConfig> configs = new ArrayList<>();

	/**
	 * The type is ignored and no file name is set, unlike NeoForge, which derives one from the mod
	 * id and type.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(spec)); }
}
