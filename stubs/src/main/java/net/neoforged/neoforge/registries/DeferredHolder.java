// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

/**
 * Holds only an id string; NeoForge's holder wraps a ResourceKey and resolves the registered
 * value.
 */
public record DeferredHolder<R, T extends R>(String getId) {
	public String getKey() { return getId; }
}
