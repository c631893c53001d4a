// Stand-in for Minecraft's SoundEvents: only the level-up sound.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12275_ = new SoundEvent("minecraft:entity.player.levelup");
}
