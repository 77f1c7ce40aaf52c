/*
 * Edits one mixin class's bytecode before Mixin reads it, so that one swimming-related injection
 * no longer aborts mixin application when its target is not found. transform acts only when
 * EarlyCompatibilityEnvironment reports the exact target versions. It then finds the
 * isPushedByFluid(Z)Z handler and its @ModifyExpressionValue annotation, and sets that
 * annotation's require value to 0. If the handler, the annotation or an integer require entry is
 * missing, or require was not 2, it throws instead of applying the patch.
 */
package dev.zenlenix.kakunecore.early;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.neoforged.neoforgespi.transformation.ClassProcessorIds;
import net.neoforged.neoforgespi.transformation.ProcessorName;
import net.neoforged.neoforgespi.transformation.SimpleClassProcessor;
import net.neoforged.neoforgespi.transformation.SimpleTransformationContext;

import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ExpandAbilityMixinGuardProcessor extends SimpleClassProcessor {
	private static final Logger LOGGER = LoggerFactory.getLogger("Kakune Core/ExpandAbility Guard");
	private static final String TARGET_CLASS = "be.florens.expandability.mixin.swimming.EntityMixin";
	private static final String HANDLER_NAME = "isPushedByFluid";
	private static final String HANDLER_DESCRIPTOR = "(Z)Z";
	private static final String MODIFY_EXPRESSION_VALUE_DESCRIPTOR =
			"Lcom/llamalad7/mixinextras/injector/ModifyExpressionValue;";
	private static final ProcessorName NAME = new ProcessorName("kakunecore", "expandability_14_0_1_guard");

	@Override
	public ProcessorName name() {
		return NAME;
	}

	@Override
	public Set<Target> targets() {
		return Set.of(new Target(TARGET_CLASS));
	}

	/**
	 * Running after frame computation and before Mixin puts the annotation edit in place by the
	 * time Mixin parses this class.
	 */
	@Override
	public Set<ProcessorName> runsBefore() {
		return Set.of(ClassProcessorIds.MIXIN);
	}

	@Override
	public Set<ProcessorName> runsAfter() {
		return Set.of(ClassProcessorIds.COMPUTING_FRAMES);
	}

	@Override
	public void transform(ClassNode classNode, SimpleTransformationContext context) {
		if (!EarlyCompatibilityEnvironment.isTarget()) {
			return;
		}

		// Matches both name and descriptor; (Z)Z takes and returns a boolean, the shape of a
		// handler that modifies a boolean expression.
		MethodNode handler = classNode.methods.stream()
				.filter(method -> HANDLER_NAME.equals(method.name) && HANDLER_DESCRIPTOR.equals(method.desc))
				.findFirst()
				.orElseThrow(() -> new IllegalStateException(
						"ExpandAbility 14.0.1 EntityMixin no longer has the expected "
								+ HANDLER_NAME + HANDLER_DESCRIPTOR + " handler"));

		AnnotationNode injection = findAnnotation(handler.visibleAnnotations, MODIFY_EXPRESSION_VALUE_DESCRIPTOR)
				.orElseThrow(() -> new IllegalStateException(
						"ExpandAbility 14.0.1 isPushedByFluid handler no longer has "
								+ "@ModifyExpressionValue"));

		// Lower the injection's require count to 0 so an unmatched target no longer fails Mixin application.
		int originalRequire = replaceIntegerValue(injection, "require", 0);
		// Checking the returned old value ties the patch to the known annotation shape, so a
		// changed mixin fails at load rather than being patched blindly.
		if (originalRequire != 2) {
			throw new IllegalStateException(
					"ExpandAbility 14.0.1 isPushedByFluid injection expected require=2, found "
							+ originalRequire);
		}

		LOGGER.info(
				"Production compatibility patch active for Artifacts {}/ExpandAbility {}: disabled "
						+ "the obsolete Entity.updateFluidInteraction -> Entity.isPushedByFluid() "
						+ "injection requirement before Mixin application",
				EarlyCompatibilityEnvironment.ARTIFACTS_VERSION,
				EarlyCompatibilityEnvironment.EXPANDABILITY_VERSION);
	}

	/**
	 * ASM leaves visibleAnnotations null when a method has no visible annotations, so null becomes
	 * an empty result.
	 */
	private static Optional<AnnotationNode> findAnnotation(List<AnnotationNode> annotations, String descriptor) {
		if (annotations == null) {
			return Optional.empty();
		}
		return annotations.stream().filter(annotation -> descriptor.equals(annotation.desc)).findFirst();
	}

	private static int replaceIntegerValue(AnnotationNode annotation, String key, int replacement) {
		if (annotation.values == null) {
			throw new IllegalStateException("Injection annotation has no values");
		}
		// ASM stores annotation values as a flat list that alternates names and values, so even
		// indexes hold keys and index + 1 holds the value. For example, in [method, m, require, 2]
		// the key require is at 2 and its value is at 3.
		for (int index = 0; index < annotation.values.size(); index += 2) {
			if (!key.equals(annotation.values.get(index))) {
				continue;
			}
			// List.set returns the previous element, so one call both writes 0 and yields the old
			// count.
			Object oldValue = annotation.values.set(index + 1, replacement);
			if (oldValue instanceof Integer integer) {
				return integer;
			}
			throw new IllegalStateException("Injection annotation require value is not an integer: " + oldValue);
		}
		// A require left at its default is not recorded in values, so it is reported as an error
		// rather than added.
		throw new IllegalStateException("Injection annotation has no explicit require value");
	}
}
