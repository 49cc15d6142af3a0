// Stand-in for Minecraft 1.20.1 (the host game): a plain tool tier, with its damage bonus.
package net.minecraft.world.item;

public enum Tiers {
    WOOD(0.0F), IRON(2.0F);
    public final float attackDamageBonus;
    Tiers(float bonus) { attackDamageBonus = bonus; }
}
