// Stand-in for NeoForge.
package net.neoforged.neoforgespi.transformation;

public interface ClassProcessorProvider {
	void createProcessors(Context context, Collector collector);

	interface Context {}

	interface Collector { void add(SimpleClassProcessor processor); }
}
