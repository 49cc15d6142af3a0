// Stand-in for Minecraft 1.20.1 (the host game): a plain stack of an item.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    /**
     * Raw count, even below zero; the game gives 0 for an empty stack.
     */
    public int getCount() { return count; }
    public boolean m_150930_(Item item) { return !m_41619_() && this.item == item; }
    public ItemStack m_41777_() { return new ItemStack(item, count); }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41779_() { return m_41619_() ? 0 : item.m_8105_(this); }
}
