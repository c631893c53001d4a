// Stand-in for Minecraft's Items: only the emerald.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42616_ = new Item("minecraft:emerald");
}
