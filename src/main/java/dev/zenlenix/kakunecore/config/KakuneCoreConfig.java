/*
 * Server config with one value, the max-health cap, which defaults to 50,000 and is limited to
 * 1024 through 100,000,000. Both fields are set in the static initializer, so they are ready once
 * the class is first used.
 */
package dev.zenlenix.kakunecore.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class KakuneCoreConfig {
    public static final double DEFAULT_MAX_HEALTH_CAP = 50_000.0;

    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.DoubleValue MAX_HEALTH_CAP;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        MAX_HEALTH_CAP = builder
                .comment("Maximum allowed value of the vanilla minecraft:max_health attribute.",
                        "Vanilla default is 1024.",
                        "This does not change the health of entities by itself; it only increases",
                        "the highest max-health value that entities are allowed to have.",
                        "Requires a game/server restart to apply safely.")
                .worldRestart()
                .defineInRange("maxHealthCap", DEFAULT_MAX_HEALTH_CAP, 1024.0, 100_000_000.0);

        // Build only after every value is defined, since the spec holds just the entries defined
        // so far.
        SPEC = builder.build();
    }

    private KakuneCoreConfig() {}
}
