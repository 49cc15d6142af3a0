// Stand-in for Minecraft 1.20.1 (the host game): a plain tamable animal: a tame flag and an owner UUID, resolved in the level and saved as "Owner".
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public void m_21828_(Player player) { m_7105_(true); owner = player.m_20148_(); }
    public UUID m_21805_() { return owner; }
    public LivingEntity m_269323_() { return owner == null ? null : m_9236_().m_46003_(owner); }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); if (owner != null) tag.m_128362_("Owner", owner); }
    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) { owner = tag.m_128342_("Owner"); m_7105_(true); }
    }
}
