/*
 * Exposes a claim's upgrade level and chunk limit to the client screens.
 */
package com.example.recruitupgrades;

public interface IClaimLevel {
    int getUpgradeLevel();
    void setUpgradeLevel(int level);

    int getMaxChunksLimit();
}
