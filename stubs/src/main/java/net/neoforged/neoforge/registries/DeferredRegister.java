// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Map<String, T> registry, String namespace, Map<String, Supplier<? extends T>> entries) {
	public static <T> DeferredRegister<T> create(Map<String, T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace, new HashMap<>());
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		var id = namespace + ":" + name;
		entries.put(id, supplier);
		return new DeferredHolder<>(id);
	}

	/**
	 * Fills the map at once and ignores the bus; NeoForge waits for the registration event.
	 */
	public void register(IEventBus modEventBus) {
		entries.forEach((id, supplier) -> registry.put(id, supplier.get()));
	}
}
