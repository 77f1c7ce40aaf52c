// Stand-in for NeoForge.
package net.neoforged.neoforgespi.transformation;

public final class SimpleTransformationContext {}
