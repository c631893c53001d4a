// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_150930_(Item item) { return count > 0 && this.item == item; }
    /**
     * Can read negative once shrunk past zero; Minecraft's ItemStack reads 0 for an empty stack.
     */
    public int m_41613_() { return count; }
    public void shrink(int n) { count -= n; }
}
