// Stand-in for NeoForge.
package net.neoforged.neoforgespi.transformation;

import java.util.Set;

import org.objectweb.asm.tree.ClassNode;

public abstract class SimpleClassProcessor {
	public abstract ProcessorName name();

	public abstract Set<Target> targets();

	public abstract Set<ProcessorName> runsBefore();

	public abstract Set<ProcessorName> runsAfter();

	public abstract void transform(ClassNode classNode, SimpleTransformationContext context);

	public record Target(String className) {}
}
