// Stand-in for NeoForge.
package net.neoforged.neoforgespi.transformation;

public final class ClassProcessorIds {
	public static final ProcessorName MIXIN = new ProcessorName("neoforge", "mixin");
	public static final ProcessorName COMPUTING_FRAMES = new ProcessorName("neoforge", "computing_frames");
}
