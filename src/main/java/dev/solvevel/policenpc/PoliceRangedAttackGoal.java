/*
 * Runs a police NPC's gun combat each tick. The NPC turns to face its target, then chases or holds
 * position depending on distance, sight and PoliceMode, and fires through PoliceEntity.fireWeapon
 * at a rate set by the held weapon. seeTime and attackDelay reset whenever sight or range is lost,
 * so the firing count restarts from zero.
 */
package dev.solvevel.policenpc;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;

public class PoliceRangedAttackGoal extends Goal {

    private final PoliceEntity police;
    private final double speedModifier;
    /**
     * Stored squared so it compares directly with the squared distance; a radius of 16 gives 256.
     */
    private final float attackRadiusSqr;
    private int seeTime;
    private int attackDelay = 0;

    public PoliceRangedAttackGoal(PoliceEntity police, double speed, float attackRadius) {
        this.police = police;
        this.speedModifier = speed;
        this.attackRadiusSqr = attackRadius * attackRadius;
        // Claiming MOVE and LOOK keeps other goals that use those flags from running alongside
        // this one.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return police.hasGun()
                && police.m_5448_() != null
                && police.m_5448_().m_6084_();
    }

    @Override
    public boolean m_8045_() {
        // Also stays active while the navigation's m_26571_ check is false, even after the target
        // is gone.
        return this.m_8036_() || !police.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.seeTime = 0;
        this.attackDelay = 0;
        police.setAiming(false);
    }

    @Override
    public void m_8041_() {
        this.police.setAiming(false);
        this.police.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.police.m_5448_();
        if (target == null) return;

        this.police.m_21563_().m_24960_(target, 30.0f, 30.0f);
        double distanceSqr = this.police.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean canSee = this.police.m_21574_().m_148306_(target);

        // seeTime counts consecutive ticks with sight. Movement stops only after 5 such ticks
        // inside range, so the NPC keeps closing in briefly after spotting a target, and in STAY
        // mode it never moves.
        if (canSee) {
            ++this.seeTime;
            if (distanceSqr <= this.attackRadiusSqr && this.seeTime >= 5) {
                this.police.m_21573_().m_26573_();
            } else if (this.police.getPoliceMode() != PoliceMode.STAY) {
                this.police.m_21573_().m_5624_(target, this.speedModifier);
            } else {
                this.police.m_21573_().m_26573_();
            }

            if (distanceSqr <= attackRadiusSqr && canSee) {
                this.police.setAiming(true);
                ++this.attackDelay;
                ItemStack heldItem = this.police.m_21120_(InteractionHand.MAIN_HAND);
                // attackDelay rises once per tick in range. The rifle fires on every third tick
                // with spread 0.4, and any other held item fires every fourteenth tick with spread
                // 0.1; after each shot the count returns to 0.
                int maxDelay = heldItem.m_150930_(ModItems.POLICE_RIFLE.get()) ? 3 : 14;

                if (this.attackDelay >= maxDelay) {
                    float inaccuracy = heldItem.m_150930_(ModItems.POLICE_RIFLE.get()) ? 0.4f : 0.1f;
                    this.police.fireWeapon(target, inaccuracy);
                    this.attackDelay = 0;
                }
            } else {
                this.police.setAiming(false);
                this.attackDelay = 0;
            }
        } else {
            this.seeTime = 0;
            this.attackDelay = 0;
            this.police.setAiming(false);
        }
    }
}
