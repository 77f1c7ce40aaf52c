// Stand-in for a Minecraft server with NeoForge.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import dev.zenlenix.kakunecore.KakuneCore;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforgespi.transformation.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public final class StandInServer {
	public static void main(String[] args) throws Exception {
		LoadingModList.loaded = new LoadingModList(Arrays.stream(args, 2, args.length)
				.map(mod -> mod.split("=")).map(mod -> new LoadingModList.ModInfo(mod[0], mod[1])).toList());

		var classNode = new ClassNode();
		new ClassReader(Files.readAllBytes(Path.of(args[1]))).accept(classNode, 0);
		transform(classNode);
		classNode.methods.stream().filter(method -> method.visibleAnnotations != null).forEach(method ->
				method.visibleAnnotations.forEach(annotation -> System.out.println(method.name + " " + annotation.values)));

		var modEventBus = BusBuilder.builder().build();
		var container = new ModContainer();
		new KakuneCore(modEventBus, container);
		loadConfigs(modEventBus, container, new TomlParser().parse(Files.readString(Path.of(args[0]))));
		System.out.println("max_health limit: " + Attributes.MAX_HEALTH.value().sanitizeValue(Double.MAX_VALUE));
		runGameTests(modEventBus).forEach(System.out::println);
	}

	static void transform(ClassNode classNode) {
		var target = new SimpleClassProcessor.Target(classNode.name.replace('/', '.'));
		for (var provider : ServiceLoader.load(ClassProcessorProvider.class)) {
			provider.createProcessors(null, processor -> {
				if (processor.targets().contains(target)) {
					processor.transform(classNode, new SimpleTransformationContext());
				}
			});
		}
	}

	/**
	 * Every registered config gets the same parsed file here, whereas NeoForge reads each config
	 * from its own file.
	 */
	static void loadConfigs(IEventBus modEventBus, ModContainer container, Config file) {
		for (var config : container.configs) {
			config.getSpec().acceptConfig(file);
			modEventBus.post(new ModConfigEvent.Loading(config));
		}
	}

	/**
	 * Each test function runs once and synchronously with a fresh helper, and its ticks, setup and
	 * structure are ignored; Minecraft instead runs game tests in a world over ticks.
	 */
	static List<String> runGameTests(IEventBus modEventBus) {
		return modEventBus.post(new RegisterGameTestsEvent()).tests.entrySet().stream().map(test -> {
			var helper = new GameTestHelper();
			try {
				BuiltInRegistries.TEST_FUNCTION.get(test.getValue().function()).accept(helper);
				return test.getKey() + (helper.succeeded ? " passed" : " failed: no succeed()");
			} catch (RuntimeException e) {
				return test.getKey() + " failed: " + e.getMessage();
			}
		}).toList();
	}
}
