// Stand-in for NeoForge.
package net.neoforged.neoforgespi.transformation;

public record ProcessorName(String namespace, String path) {}
