package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.electronwill.nightconfig.toml.TomlParser;

import dev.zenlenix.kakunecore.KakuneCore;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.LoadingModList;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.tree.ClassNode;

class StandInServerTest {
	@Test
	void loadedCapBecomesTheLimitAndTheGameTestPasses() {
		IEventBus modEventBus = BusBuilder.builder().build();
		ModContainer container = new ModContainer();
		new KakuneCore(modEventBus, container);
		StandInServer.loadConfigs(modEventBus, container, new TomlParser().parse("maxHealthCap = 75000.0"));
		assertEquals(75000.0, Attributes.MAX_HEALTH.value().sanitizeValue(Double.MAX_VALUE));
		assertEquals(List.of("kakunecore:max_health_cap_applied passed"), StandInServer.runGameTests(modEventBus));
	}

	@Test
	void guardLowersRequireOnlyForTheExactVersions() {
		for (String version : List.of("14.0.1", "14.0.2")) {
			LoadingModList.loaded = new LoadingModList(List.of(new LoadingModList.ModInfo("artifacts", "15.1.2"),
					new LoadingModList.ModInfo("expandability", version)));
			ClassNode classNode = new ClassNode();
			classNode.name = "be/florens/expandability/mixin/swimming/EntityMixin";
			classNode.visitMethod(0, "isPushedByFluid", "(Z)Z", null, null)
					.visitAnnotation("Lcom/llamalad7/mixinextras/injector/ModifyExpressionValue;", true).visit("require", 2);
			StandInServer.transform(classNode);
			assertEquals(version.equals("14.0.1") ? 0 : 2, classNode.methods.getFirst().visibleAnnotations.getFirst().values.get(1));
		}
	}
}
