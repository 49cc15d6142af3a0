/*
 * Arrow-based projectile that PoliceEntity.fireWeapon builds with the shooter constructor and
 * launches. On an entity hit it first tests whether the target is on the shooter's side and, if
 * so, returns before any hit handling. Otherwise, as on a block hit, the superclass handles the
 * hit and m_146870_ is called. Both sound hooks are pinned to SoundEvents.f_271165_.
 */
package dev.solvevel.policenpc;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class BulletEntity extends AbstractArrow {

    public BulletEntity(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.m_36781_(7.0D);
    }

    /**
     * Unlike the EntityType constructor, this one receives the shooter and also calls
     * m_20242_(true). Both constructors pass 7.0D to m_36781_.
     */
    public BulletEntity(Level level, LivingEntity shooter) {
        super(PoliceNpcMod.BULLET.get(), shooter, level);
        this.m_36781_(7.0D);
        this.m_20242_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Particles appear only while f_46443_ is true: two per call, at the current position,
        // with zero velocity.
        if (this.m_9236_().f_46443_) {
            for(int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
            }
        }
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_5790_(EntityHitResult res) {
        Entity hitEnt = res.m_82443_();
        Entity shooter = this.m_19749_(); 
        
        // Bullets pass through the shooter's own side (owner, allied police and golems)
        if (shooter instanceof PoliceEntity shootingPolice) {
            // Every police-shooter exemption needs the shooter's m_21824_(). The hit entity is
            // spared if it is the shooter's non-null m_269323_(), another officer with m_21824_()
            // and an equal non-null m_21805_(), or a golem with isTamed() whose getOwner() is the
            // same object as the shooter's m_269323_().
            if (shootingPolice.m_21824_() && shootingPolice.m_269323_() != null && shootingPolice.m_269323_() == hitEnt) return;
            if (hitEnt instanceof PoliceEntity hitPolice) {
                if (shootingPolice.m_21824_() && hitPolice.m_21824_() && shootingPolice.m_21805_() != null && shootingPolice.m_21805_().equals(hitPolice.m_21805_())) return;
            }
            if (hitEnt instanceof PoliceGolemEntity golem) {
                if (golem.isTamed() && shootingPolice.m_21824_() && shootingPolice.m_269323_() == golem.getOwner()) return;
            }
        }
        // A player shooter spares only officers and golems whose m_269323_() or getOwner() is that
        // player. A shooter of any other kind, or none, gets no exemption.
        if (shooter instanceof Player shootingPlayer) {
            if (hitEnt instanceof PoliceEntity policeNpc) {
                if (policeNpc.m_21824_() && policeNpc.m_269323_() == shootingPlayer) return;
            }
            if (hitEnt instanceof PoliceGolemEntity golem) {
                if (golem.isTamed() && golem.getOwner() == shootingPlayer) return;
            }
        }

        super.m_5790_(res);
        
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult res) {
        super.m_8060_(res);
        this.m_146870_();
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_271165_;
    }

    @Override
    public void m_36740_(SoundEvent sound) {
        // The argument is ignored and f_271165_ is passed up instead, matching m_7239_.
        super.m_36740_(SoundEvents.f_271165_);
    }
}
