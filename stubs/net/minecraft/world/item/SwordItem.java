// Stand-in for Minecraft 1.20.1 (the host game): a plain sword: the hit damage a player deals with it (base 1, the tier's bonus and its own) and its attack speed (base 4 and its own).
package net.minecraft.world.item;

public class SwordItem extends Item {
    public final float attackDamage, attackSpeed;
    public SwordItem(Tiers tier, int damage, float speed, Properties properties) {
        super(properties);
        attackDamage = 1.0F + tier.attackDamageBonus + damage;
        attackSpeed = 4.0F + speed;
    }
}
