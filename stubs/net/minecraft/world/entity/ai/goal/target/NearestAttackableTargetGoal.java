// Stand-in for Minecraft 1.20.1 (the host game): a plain target goal: the nearest living entity of a class within 16 blocks that passes the filter.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final Predicate<LivingEntity> filter;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> filter) {
        this.mob = mob; this.targetType = targetType; this.filter = filter == null ? e -> true : filter;
    }

    @Override
    public boolean m_8036_() {
        // Searches a fixed 16 blocks on every call; the game uses the mob's follow range and
        // checks only at random intervals.
        LivingEntity found = mob.m_9236_().getEntities(mob, mob.m_20191_().m_82400_(16.0D), e -> targetType.isInstance(e)).stream()
                .map(e -> (LivingEntity) e).filter(e -> e.m_6084_() && mob.m_20280_(e) <= 256.0D && filter.test(e))
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        if (found != null) mob.setTarget(found);
        return found != null;
    }
}
