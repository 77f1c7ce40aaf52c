/*
 * Registers one game test that checks that the max-health attribute's upper bound equals the
 * configured cap. The check function goes into the test-function registry through a
 * DeferredRegister, which fills that registry only after registerFunctions has handed it the mod
 * event bus. register then adds a test instance under the same id during the game-test event, so
 * both calls must have happened before the test can find its function. The test reads the bound by
 * clamping the largest double, and it fails with both numbers in the message when they differ.
 */
package dev.zenlenix.kakunecore.attributes;

import dev.zenlenix.kakunecore.KakuneCore;
import dev.zenlenix.kakunecore.config.KakuneCoreConfig;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class VanillaAttributeLimitsGameTests {
    private static final DeferredRegister<Consumer<GameTestHelper>> TEST_FUNCTIONS =
            DeferredRegister.create(BuiltInRegistries.TEST_FUNCTION, KakuneCore.MOD_ID);
    private static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> MAX_HEALTH_CAP_APPLIED =
            TEST_FUNCTIONS.register("max_health_cap_applied", () -> VanillaAttributeLimitsGameTests::maxHealthCapApplied);

    private VanillaAttributeLimitsGameTests() {}

    public static void registerFunctions(IEventBus modEventBus) {
        TEST_FUNCTIONS.register(modEventBus);
    }

    public static void register(RegisterGameTestsEvent event) {
        var id = MAX_HEALTH_CAP_APPLIED.getId();
        // The function's id serves as the test name, its environment name and its structure; the
        // instance points at the function by its registry key, with a 20-tick limit, no setup
        // ticks and required set to true.
        event.registerTest(id, new FunctionGameTestInstance(MAX_HEALTH_CAP_APPLIED.getKey(),
                new TestData<>(event.registerEnvironment(id), id, 20, 0, true)));
    }

    private static void maxHealthCapApplied(GameTestHelper helper) {
        // sanitizeValue clamps into the attribute's range, so the largest double comes back as the
        // upper bound itself, for example 75000.0 once the cap is 75000.
        double limit = Attributes.MAX_HEALTH.value().sanitizeValue(Double.MAX_VALUE);
        double cap = KakuneCoreConfig.MAX_HEALTH_CAP.getAsDouble();
        if (limit != cap) {
            helper.fail("limit " + limit + " is not the cap " + cap);
        }
        // fail throws, so this line is reached only when the limit matches the cap.
        helper.succeed();
    }
}
