/*
 * Builds the mod on a fresh bus and container, loads a TOML cap through StandInServer, and checks
 * that both the attribute limit and the game test follow it. requireAfterGuard builds a one-method
 * class carrying a ModifyExpressionValue annotation, runs the registered class processors over it,
 * and returns the require value they leave. The second test uses it to check which version pairs
 * lower that value.
 */
package standin;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.toml.TomlParser;

import dev.zenlenix.kakunecore.KakuneCore;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.LoadingModList;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.tree.ClassNode;

class StandInServerTest {
	@Test
	void loadedCapBecomesTheLimitAndTheGameTestPasses() {
		var modEventBus = BusBuilder.builder().build();
		var container = new ModContainer();
		new KakuneCore(modEventBus, container);
		StandInServer.loadConfigs(modEventBus, container, new TomlParser().parse("maxHealthCap = 75000.0"));
		assertEquals(75000.0, Attributes.MAX_HEALTH.value().maxValue);
		assertEquals(List.of("kakunecore:max_health_cap_applied passed"), StandInServer.runGameTests(modEventBus));
		// MAX_HEALTH is static and outlives this test, so it is put back to 1024.0; the Loading
		// event for a config with a null spec must then leave it there.
		Attributes.MAX_HEALTH.value().maxValue = 1024.0;
		modEventBus.post(new ModConfigEvent.Loading(new ModConfig(null)));
		assertEquals(1024.0, Attributes.MAX_HEALTH.value().maxValue);
	}

	private static Object requireAfterGuard(int require, String artifacts, String expandability) {
		// A null artifacts version clears the loaded mod list entirely, which the null case below
		// expects to leave require unchanged.
		LoadingModList.loaded = artifacts == null ? null : new LoadingModList(List.of(
				new LoadingModList.ModInfo("artifacts", artifacts), new LoadingModList.ModInfo("expandability", expandability)));
		var classNode = new ClassNode();
		classNode.name = "be/florens/expandability/mixin/swimming/EntityMixin";
		classNode.visitMethod(0, "isPushedByFluid", "(Z)Z", null, null)
				.visitAnnotation("Lcom/llamalad7/mixinextras/injector/ModifyExpressionValue;", true).visit("require", require);
		StandInServer.transform(classNode);
		// values alternates names and values, so index 1 holds the value of the single require
		// entry.
		return classNode.methods.getFirst().visibleAnnotations.getFirst().values.get(1);
	}

	@Test
	void guardLowersRequireOnlyForTheExactVersions() {
		// Only artifacts 15.1.2 together with expandability 14.0.1 turns require 2 into 0; a
		// change in either version keeps 2.
		assertEquals(0, requireAfterGuard(2, "15.1.2", "14.0.1"));
		assertEquals(2, requireAfterGuard(2, "15.1.2", "14.0.2"));
		assertEquals(2, requireAfterGuard(2, "15.1.3", "14.0.1"));
		assertEquals(2, requireAfterGuard(2, null, null));
		// The guard throws when require is 1 instead of 2, and also when the class has no methods
		// at all.
		assertThrows(IllegalStateException.class, () -> requireAfterGuard(1, "15.1.2", "14.0.1"));
		var changed = new ClassNode();
		changed.name = "be/florens/expandability/mixin/swimming/EntityMixin";
		assertThrows(IllegalStateException.class, () -> StandInServer.transform(changed));
	}
}
