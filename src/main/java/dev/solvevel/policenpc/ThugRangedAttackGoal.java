/*
 * Moves a gun-holding thug toward its current target and fires bullets on a tick counter once it
 * is in range and can see the target. The goal may start only while the thug has a gun and a
 * living target. It keeps running while that holds or while navigation is unfinished. Each tick it
 * counts consecutive ticks of sight, stops moving once in range after 5 such ticks, sets the
 * thug's aiming flag for the renderer, and calls ThugEntity.fireWeapon when the delay counter
 * reaches the weapon's threshold.
 */
package dev.solvevel.policenpc;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;

public class ThugRangedAttackGoal extends Goal {
    private final ThugEntity thug;
    private final double speedModifier;
    /**
     * The radius is stored squared so it compares directly with the squared distance; 15 becomes
     * 225.
     */
    private final float attackRadiusSqr;
    private int seeTime;
    private int attackDelay = 0;

    public ThugRangedAttackGoal(ThugEntity thug, double speedModifier, float attackRadius) {
        this.thug = thug;
        this.speedModifier = speedModifier;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.thug.hasGun() && this.thug.m_5448_() != null && this.thug.m_5448_().m_6084_();
    }

    @Override
    public boolean m_8045_() {
        // An unfinished path keeps the goal running even after the target is lost.
        return this.m_8036_() || !this.thug.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.seeTime = 0;
        this.attackDelay = 0;
        this.thug.setAiming(false);
    }

    @Override
    public void m_8041_() {
        this.thug.setAiming(false);
        this.thug.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.thug.m_5448_();
        if (target == null) return;

        this.thug.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distToSqr = this.thug.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean canSee = this.thug.m_21574_().m_148306_(target);

        // Losing sight resets both counters, so regaining sight means five more ticks before
        // holding position and a full delay before firing.
        if (canSee) {
            ++this.seeTime;
        } else {
            this.seeTime = 0;
            this.attackDelay = 0;
            this.thug.setAiming(false);
            return;
        }

        // Hold position once in range and seen for a while, otherwise approach
        if (distToSqr <= this.attackRadiusSqr && this.seeTime >= 5) {
            this.thug.m_21573_().m_26573_();
        } else {
            this.thug.m_21573_().m_5624_(target, this.speedModifier);
        }

        if (distToSqr <= this.attackRadiusSqr && canSee) {
            this.thug.setAiming(true); // Switches the renderer to the aiming arm pose
            this.attackDelay++;
            
            ItemStack gun = this.thug.m_21120_(InteractionHand.MAIN_HAND);
            // For example, a pistol thug in range fires on its 14th aiming tick and resets to 0,
            // so it fires once every 14 ticks; a rifle fires every 3 ticks but with three times
            // the spread.
            int delay = gun.m_150930_(ModItems.POLICE_RIFLE.get()) ? 3 : 14; // Rifle fires fast
            
            if (this.attackDelay >= delay) {
                float inaccuracy = gun.m_150930_(ModItems.POLICE_RIFLE.get()) ? 0.6F : 0.2F;
                this.thug.fireWeapon(target, inaccuracy);
                this.attackDelay = 0;
            }
        } else {
            this.thug.setAiming(false);
            this.attackDelay = 0;
        }
    }
}
