/*
 * Decides whether a compatibility patch applies: the artifacts and expandability mods must both be
 * loaded with exactly these pinned version strings.
 */
package dev.zenlenix.kakunecore.early;

import net.neoforged.fml.loading.LoadingModList;

final class EarlyCompatibilityEnvironment {
	static final String ARTIFACTS_VERSION = "15.1.2";
	static final String EXPANDABILITY_VERSION = "14.0.1";

	private EarlyCompatibilityEnvironment() {
	}

	static boolean isTarget() {
		return hasExactVersion("artifacts", ARTIFACTS_VERSION)
				&& hasExactVersion("expandability", EXPANDABILITY_VERSION);
	}

	private static boolean hasExactVersion(String modId, String expectedVersion) {
		try {
			return LoadingModList.get().getMods().stream()
					.filter(info -> modId.equals(info.getModId()))
					.anyMatch(info -> expectedVersion.equals(info.getVersion().toString()));
		} catch (IllegalStateException _) {
			// Treat a failed lookup as a non-target.
			return false;
		}
	}
}
