/*
 * Mod entry point: the constructor registers the server config spec and the game-test hooks on the
 * mod event bus. When that config loads, the configured max-health cap is passed to
 * VanillaAttributeLimits, so the cap is applied only once its value has been read.
 */
package dev.zenlenix.kakunecore;

import com.mojang.logging.LogUtils;

import dev.zenlenix.kakunecore.attributes.VanillaAttributeLimits;
import dev.zenlenix.kakunecore.attributes.VanillaAttributeLimitsGameTests;
import dev.zenlenix.kakunecore.config.KakuneCoreConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

import org.slf4j.Logger;

@Mod(KakuneCore.MOD_ID)
public final class KakuneCore {
    public static final String MOD_ID = "kakunecore";
    public static final Logger LOGGER = LogUtils.getLogger();

    public KakuneCore(IEventBus modEventBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, KakuneCoreConfig.SPEC);
        VanillaAttributeLimitsGameTests.registerFunctions(modEventBus);
        modEventBus.addListener(KakuneCore::onConfigLoading);
        modEventBus.addListener(VanillaAttributeLimitsGameTests::register);

        LOGGER.info("Kakune Core loaded");
    }

    private static void onConfigLoading(ModConfigEvent.Loading event) {
        // Only the loading of this mod's own spec applies the cap. An identity check is enough
        // because SPEC is a single static instance.
        if (event.getConfig().getSpec() == KakuneCoreConfig.SPEC) {
            VanillaAttributeLimits.applyMaxHealthLimit(KakuneCoreConfig.MAX_HEALTH_CAP.getAsDouble());
        }
    }
}
