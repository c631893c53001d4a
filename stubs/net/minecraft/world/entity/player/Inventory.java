// Stand-in for Minecraft's player Inventory: a list of item stack slots.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items;

    public Inventory(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    /**
     * Minecraft treats max 0 as count-only and -1 as no limit; here neither.
     */
    public int m_36022_(Predicate<ItemStack> matches, int max, Inventory craftSlots) {
        int removed = 0;
        for (Inventory inventory : List.of(this, craftSlots)) {
            for (ItemStack stack : inventory.items) {
                int n = matches.test(stack) ? Math.min(max - removed, stack.m_41613_()) : 0;
                stack.shrink(n);
                removed += n;
            }
        }
        return removed;
    }
}
