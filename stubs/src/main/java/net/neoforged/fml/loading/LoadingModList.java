// Stand-in for NeoForge.
package net.neoforged.fml.loading;

import java.util.List;

public record LoadingModList(List<ModInfo> getMods) {
	public static LoadingModList loaded;

	public static LoadingModList get() {
		if (loaded == null) {
			throw new IllegalStateException();
		}
		return loaded;
	}

	/**
	 * getVersion is a plain string here; NeoForge's mod info returns an ArtifactVersion.
	 */
	public record ModInfo(String getModId, String getVersion) {}
}
