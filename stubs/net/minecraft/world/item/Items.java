// Stand-in for Minecraft 1.20.1 (the host game): a plain holder of the game's items that the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41940_ = new Item(new Item.Properties());
}
