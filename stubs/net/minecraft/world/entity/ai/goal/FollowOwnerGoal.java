// Stand-in for Minecraft 1.20.1 (the host game): a plain follow-owner goal: starts while the owner is at least the start distance away.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speed;
    private final float startDistance;
    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable; this.speed = speed; this.startDistance = startDistance;
    }
    @Override public boolean m_8036_() { LivingEntity o = tamable.m_269323_(); return o != null && tamable.m_20280_(o) >= startDistance * startDistance; }
    @Override public void m_8056_() { tamable.m_21573_().m_5624_(tamable.m_269323_(), speed); }
}
