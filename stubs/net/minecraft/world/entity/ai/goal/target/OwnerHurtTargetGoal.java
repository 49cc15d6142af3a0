// Stand-in for Minecraft 1.20.1 (the host game): a plain target goal: the mob its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    private final TamableAnimal tamable;
    public OwnerHurtTargetGoal(TamableAnimal tamable) { this.tamable = tamable; }
    @Override public boolean m_8036_() {
        LivingEntity owner = tamable.m_269323_();
        if (!tamable.m_21824_() || owner == null || owner.lastHurtMob == null) return false;
        tamable.setTarget(owner.lastHurtMob);
        return true;
    }
}
