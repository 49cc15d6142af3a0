// Stand-in for Minecraft 1.20.1 (the host game): a plain living entity: health and attributes from its type, hands, swing and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Health, hands and the item in use are plain fields. Hurt only subtracts from health, with no
 * armour, hurt cooldown or death handling, unlike the game.
 */
public abstract class LivingEntity extends Entity {
    public final AttributeSupplier attributes;
    public float health;
    public int f_20913_;
    public LivingEntity lastHurtByMob, lastHurtMob;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type.name);
        this.attributes = type.attributes;
        this.health = (float) attribute(Attributes.f_22276_);
    }

    public double attribute(Attribute attribute) { return attributes.value(attribute); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }
    public void m_21011_(InteractionHand hand, boolean updateSelf) { f_20913_ = 1; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public int m_21212_() { return useItemRemaining; }
    public void m_6672_(InteractionHand hand) { useItem = m_21120_(hand); useItemRemaining = useItem.m_41779_(); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        health = Math.max(0, health - amount);
        if (source.m_7639_() instanceof LivingEntity attacker) { lastHurtByMob = attacker; attacker.lastHurtMob = this; }
        return true;
    }

    /** One tick of the item in use: its use-tick hook with the ticks left, then one tick fewer. */
    @Override
    public void m_8119_() {
        if (!m_6117_()) return;
        useItem.getItem().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        // The item is cleared without calling its finish-use hook, which the game runs when the
        // count reaches zero on the server.
        if (--useItemRemaining <= 0) useItem = ItemStack.f_41583_;
    }
}
