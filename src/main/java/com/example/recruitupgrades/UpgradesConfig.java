/*
 * Declares the Forge config spec for claim upgrades: an "upgrades" section with one "level_N"
 * subsection per level, each holding a display name key, a chunk limit and an emerald cost. The
 * static initializer fills LEVELS while it builds SPEC, so a level's index in LEVELS equals its
 * number. Each LevelConfig keeps both the live config handles and the defaults passed in, and
 * UpgradeConfig falls back to those defaults when reading a handle throws.
 */
package com.example.recruitupgrades;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class UpgradesConfig {
    public static final ForgeConfigSpec SPEC;
    /**
     * Index i holds level i, in the order of the addLevel calls below.
     */
    public static final List<LevelConfig> LEVELS = new ArrayList<>();

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Claim Upgrade Settings").push("upgrades");
        
        addLevel(builder, 0, "upgrade.recruitupgrades.level.0", 50, 0);
        addLevel(builder, 1, "upgrade.recruitupgrades.level.1", 60, 32);
        addLevel(builder, 2, "upgrade.recruitupgrades.level.2", 70, 64);
        addLevel(builder, 3, "upgrade.recruitupgrades.level.3", 80, 128);
        addLevel(builder, 4, "upgrade.recruitupgrades.level.4", 90, 256);
        addLevel(builder, 5, "upgrade.recruitupgrades.level.5", 100, 512);

        // Closes the "upgrades" section opened above; it must come before build so the spec's
        // sections are closed.
        builder.pop();

        SPEC = builder.build();
    }

    public static class LevelConfig {
        public final ForgeConfigSpec.ConfigValue<String> name;
        public final ForgeConfigSpec.IntValue maxChunks;
        public final ForgeConfigSpec.IntValue cost;
        public final String defaultName;
        public final int defaultMaxChunks;
        public final int defaultCost;

        LevelConfig(ForgeConfigSpec.Builder builder, int level, String defaultName, int defaultChunks, int defaultCost) {
            this.defaultName = defaultName;
            this.defaultMaxChunks = defaultChunks;
            this.defaultCost = defaultCost;

            // Each level's keys sit under upgrades.level_N, for example
            // upgrades.level_2.maxChunks.
            builder.push("level_" + level);
            this.name = builder.comment("Display name for level " + level)
                    .define("name", defaultName);
            this.maxChunks = builder.comment("Max chunks for level " + level)
                    .defineInRange("maxChunks", defaultChunks, 1, 10000);
            this.cost = builder.comment("Upgrade cost in emeralds for level " + level)
                    .defineInRange("cost", defaultCost, 0, 100000);
            builder.pop();
        }
    }
    
    /**
     * Each call appends to LEVELS and registers that level's keys with the builder, so the calls
     * must run in level order.
     */
    private static void addLevel(ForgeConfigSpec.Builder builder, int level, String name, int chunks, int cost) {
        LEVELS.add(new LevelConfig(builder, level, name, chunks, cost));
    }
}
