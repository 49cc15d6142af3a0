// Stand-in for Minecraft 1.20.1 (the host game): a plain target goal: the mob that last hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtByTargetGoal extends Goal {
    private final TamableAnimal tamable;
    public OwnerHurtByTargetGoal(TamableAnimal tamable) { this.tamable = tamable; }
    @Override public boolean m_8036_() {
        LivingEntity owner = tamable.m_269323_();
        if (!tamable.m_21824_() || owner == null || owner.m_21188_() == null) return false;
        tamable.setTarget(owner.m_21188_());
        return true;
    }
}
