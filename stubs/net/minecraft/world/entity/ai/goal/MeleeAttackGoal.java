// Stand-in for Minecraft 1.20.1 (the host game): a plain melee goal: runs while the mob has a living target, walking to it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) { this.mob = mob; this.speed = speed; }
    @Override public boolean m_8036_() { LivingEntity t = mob.m_5448_(); return t != null && t.m_6084_(); }
    @Override public void m_8056_() { mob.m_21573_().m_5624_(mob.m_5448_(), speed); }
}
