/*
 * Builds a fixed snapshot of one upgrade level (chunk limit, display name key, emerald cost) from
 * the matching entry in UpgradesConfig.LEVELS. getByLevel reads the live config values and falls
 * back to the registered defaults when reading throws. next moves to the following level and stops
 * at the last one.
 */
package com.example.recruitupgrades;

public class UpgradeConfig {
    public final int level;
    public final int maxChunks;
    public final String name;
    public final int costEmeralds;

    private UpgradeConfig(int level, int maxChunks, String name, int costEmeralds) {
        this.level = level;
        this.maxChunks = maxChunks;
        this.name = name;
        this.costEmeralds = costEmeralds;
    }

    public static UpgradeConfig getByLevel(int lvl) {
        // An index outside LEVELS becomes 0: with six levels, both -1 and 6 yield level 0.
        if (lvl < 0 || lvl >= UpgradesConfig.LEVELS.size()) lvl = 0;
        
        // Reading config values throws IllegalStateException while the config is not loaded
        try {
            UpgradesConfig.LevelConfig lc = UpgradesConfig.LEVELS.get(lvl);
            return new UpgradeConfig(lvl, lc.maxChunks.get(), lc.name.get(), lc.cost.get());
        } catch (IllegalStateException e) {
             // Fallback to defaults if config is not loaded yet
             UpgradesConfig.LevelConfig lc = UpgradesConfig.LEVELS.get(lvl);
             return new UpgradeConfig(lvl, lc.defaultMaxChunks, lc.defaultName, lc.defaultCost);
        }
    }
    
    public UpgradeConfig next() {
        // At the top level next returns this same object, so callers never get null.
        if (isMaxLevel()) return this;
        return getByLevel(this.level + 1);
    }
    
    public boolean isMaxLevel() {
        // With six levels the last index is 5, so level 5 or any higher value counts as maximum.
        return this.level >= UpgradesConfig.LEVELS.size() - 1;
    }
}
