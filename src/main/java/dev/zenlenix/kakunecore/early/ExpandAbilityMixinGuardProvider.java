/*
 * Registers the ExpandAbility mixin guard with the loader's class-transformation service, adding
 * one new processor per call.
 */
package dev.zenlenix.kakunecore.early;

import net.neoforged.neoforgespi.transformation.ClassProcessorProvider;

public final class ExpandAbilityMixinGuardProvider implements ClassProcessorProvider {
	@Override
	public void createProcessors(Context context, Collector collector) {
		collector.add(new ExpandAbilityMixinGuardProcessor());
	}
}
