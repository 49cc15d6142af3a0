/*
 * Defines a tameable iron golem that belongs to one player, obeys a synced duty mode and ignores
 * damage from its own side. Three synced values hold this state: the mode id, an optional owner
 * UUID and a tamed flag. Each goal and the damage, interaction and save logic read and write them
 * through the getters and setters. Right-clicking with a taming item sets the owner. Later
 * empty-hand clicks by that owner cycle the mode, and the mode decides whether the golem attacks,
 * wanders or follows. The nested goal walks it back to the owner and teleports it if it falls too
 * far behind.
 */
package dev.solvevel.policenpc;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class PoliceGolemEntity extends IronGolem {

    /**
     * All three keys are registered against this class, so their values reach clients as well as
     * the server. Their defaults are set in m_8097_.
     */
    private static final EntityDataAccessor<Integer> CURRENT_MODE = SynchedEntityData.m_135353_(PoliceGolemEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(PoliceGolemEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Boolean> IS_TAMED = SynchedEntityData.m_135353_(PoliceGolemEntity.class, EntityDataSerializers.f_135035_);

    public PoliceGolemEntity(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    /**
     * Lower numbers take priority. The melee and stroll goals are wrapped so that they never start
     * in STAY mode, which leaves floating and looking as the only active behaviour there.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this)); 
        
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override public boolean m_8036_() { return PoliceGolemEntity.this.getPoliceMode() != PoliceMode.STAY && super.m_8036_(); }
        });
        
        // Starts following once the owner is 10 blocks away or more, and stops within 2 blocks.
        this.f_21345_.m_25352_(2, new PoliceGolemFollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
        
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            @Override public boolean m_8036_() { return PoliceGolemEntity.this.getPoliceMode() != PoliceMode.STAY && super.m_8036_(); }
        });
        
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F)); 
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this)); 
        
        // This goal sits in the second selector and picks Monster instances as targets for the
        // melee goal above.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false, (entity) -> entity instanceof LivingEntity));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A new golem starts untamed and ownerless, with FOLLOW stored as its mode id.
        this.f_19804_.m_135372_(CURRENT_MODE, PoliceMode.FOLLOW.getId());
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
        this.f_19804_.m_135372_(IS_TAMED, false);
    }

    public PoliceMode getPoliceMode() { return PoliceMode.fromId(this.f_19804_.m_135370_(CURRENT_MODE)); }
    public void setPoliceMode(PoliceMode mode) { this.f_19804_.m_135381_(CURRENT_MODE, mode.getId()); }
    public boolean isTamed() { return this.f_19804_.m_135370_(IS_TAMED); }
    public void setTamed(boolean tamed) { this.f_19804_.m_135381_(IS_TAMED, tamed); }

    public Player getOwner() {
        // Returns null when no UUID is stored or when the stored UUID matches no player in this
        // level, for example an offline owner. Every caller treats null as having no owner.
        return this.f_19804_.m_135370_(OWNER_UUID).map(uuid -> this.m_9236_().m_46003_(uuid)).orElse(null);
    }

    /**
     * The tamed flag is kept in step with the owner: passing null clears both, and any player sets
     * both.
     */
    public void setOwner(Player player) {
        if (player == null) {
            this.f_19804_.m_135381_(OWNER_UUID, Optional.empty());
            this.setTamed(false);
        } else {
            this.f_19804_.m_135381_(OWNER_UUID, Optional.of(player.m_20148_()));
            this.setTamed(true);
        }
    }

    // --- FRIENDLY FIRE PROTECTION ---
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // attacker is the entity credited with the damage, and directAttacker is the entity that
        // actually hit, such as a projectile.
        Entity attacker = source.m_7639_();
        Entity directAttacker = source.m_7640_();

        // The owner can never hurt a tamed golem.
        if (this.isTamed() && attacker != null && attacker == this.getOwner()) return false;

        // Mermi, polis veya golem kaynakli hasar
        if (directAttacker instanceof BulletEntity || attacker instanceof PoliceEntity || attacker instanceof PoliceGolemEntity) {
            LivingEntity finalAttacker = attacker instanceof LivingEntity ? (LivingEntity) attacker : null;
            
            // A bullet's damage is credited to whoever fired it if that is a living entity, so a
            // golem shot by an allied police NPC is checked against that shooter.
            if (directAttacker instanceof BulletEntity bullet && bullet.m_19749_() instanceof LivingEntity bulletShooter) {
                finalAttacker = bulletShooter;
            }

            if (finalAttacker != null) {
                // Damage from a tamed animal is ignored only if it shares this golem's owner UUID,
                // and a golem attacker must likewise have the same owner. Every other case falls
                // through to normal damage.
                if (this.isTamed() && finalAttacker instanceof TamableAnimal otherTamed) {
                    if (otherTamed.m_21824_() && getOwner() != null && getOwner().m_20148_().equals(otherTamed.m_21805_())) return false;
                }
                if (this.isTamed() && finalAttacker instanceof PoliceGolemEntity golem) {
                    if (golem.isTamed() && getOwner() != null && getOwner() == golem.getOwner()) return false;
                }
            }
        }
        return super.m_6469_(source, amount);
    }

    // --- INTERACTION AND MODE SWITCHING ---
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        boolean isTamingItem = itemstack.m_150930_(ModItems.DONUT.get()) || itemstack.m_150930_(Items.f_41940_);

        // The world is changed only on the server. The client still returns the same
        // side-dependent result, so both sides handle the click the same way.
        if (!this.isTamed()) {
            if (isTamingItem) {
                if (!this.m_9236_().f_46443_) {
                    // One taming item is used up unless the player's abilities flag is set. Taming
                    // always resets the mode to FOLLOW and broadcasts event 7 for the particle
                    // burst.
                    if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                    this.setOwner(player);
                    this.setPoliceMode(PoliceMode.FOLLOW);
                    this.m_9236_().m_7605_(this, (byte) 7);
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                if (!this.m_9236_().f_46443_) player.m_5661_(Component.m_237113_("Feed me a donut or a poppy first!").m_130940_(ChatFormatting.YELLOW), true);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        // Players other than the owner only get a message; they cannot change the mode.
        if (this.isTamed() && this.getOwner() != player) {
            if (!this.m_9236_().f_46443_) player.m_5661_(Component.m_237113_("I am not under your command!").m_130940_(ChatFormatting.RED), true);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Empty hand cycles the modes (no gun here!)
        if (this.isTamed() && itemstack.m_41619_()) {
            if (!this.m_9236_().f_46443_) {
                // The id steps up by one and wraps with modulo 3. From id 2, (2 + 1) % 3 gives 0,
                // so three clicks bring the golem back to its starting mode.
                PoliceMode nextMode = PoliceMode.fromId((this.getPoliceMode().getId() + 1) % 3);
                this.setPoliceMode(nextMode);
                player.m_5661_(Component.m_237113_("Golem Police Duty: " + nextMode.getDescription()), true);
                // Stopping navigation here keeps a path that is already running from carrying the
                // golem on after it switches to STAY.
                if (nextMode == PoliceMode.STAY) this.m_21573_().m_26573_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand); 
    }

    // --- SAVING DATA ---
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("PoliceModeID", this.getPoliceMode().getId());
        // Only the mode id and the owner UUID are written. The tamed flag is left out because
        // loading rebuilds it from the UUID.
        if (this.f_19804_.m_135370_(OWNER_UUID).isPresent()) {
            tag.m_128362_("OwnerUUID", this.f_19804_.m_135370_(OWNER_UUID).get());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("PoliceModeID")) this.setPoliceMode(PoliceMode.fromId(tag.m_128451_("PoliceModeID")));
        // A saved UUID always marks the golem as tamed, even if the owner never logs in again.
        if (tag.m_128403_("OwnerUUID")) {
            this.f_19804_.m_135381_(OWNER_UUID, Optional.of(tag.m_128342_("OwnerUUID")));
            this.setTamed(true);
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Event 7 is the taming event sent from the interaction handler. Other ids go to the
        // parent class, so its own events still play.
        if (id == 7) {
            if (this.m_9236_().f_46443_) {
                // Fifteen rounds spawn two particles each, 30 in total: one ring near head height
                // at +2.5, and a wider one at +1.0.
                for(int i = 0; i < 15; ++i) {
                    double xSpeed = this.f_19796_.m_188583_() * 0.02D;
                    double ySpeed = this.f_19796_.m_188583_() * 0.02D;
                    double zSpeed = this.f_19796_.m_188583_() * 0.02D;
                    this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20208_(1.0D), this.m_20186_() + 2.5D, this.m_20262_(1.0D), xSpeed, ySpeed, zSpeed);
                    this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20208_(1.5D), this.m_20186_() + 1.0D, this.m_20262_(1.5D), xSpeed, ySpeed, zSpeed);
                }
            }
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Moves the golem toward its owner only in FOLLOW mode. Claiming the MOVE and LOOK flags keeps
     * goals that use the same flags from running alongside it.
     */
    public static class PoliceGolemFollowOwnerGoal extends Goal {
        private final PoliceGolemEntity golem;
        private final double speedModifier;
        private final float startDistance, stopDistance;
        /**
         * Ticks left until the path to the owner is rebuilt.
         */
        private int timeToRecalcPath;

        public PoliceGolemFollowOwnerGoal(PoliceGolemEntity golem, double speed, float startDistance, float stopDistance) {
            this.golem = golem; this.speedModifier = speed; this.startDistance = startDistance; this.stopDistance = stopDistance;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            Player owner = this.golem.getOwner();
            if (owner == null) return false;
            if (this.golem.getPoliceMode() != PoliceMode.FOLLOW) return false;
            // Distances are compared squared: a start distance of 10 means 100, so following
            // begins at 10 blocks or more.
            return this.golem.m_20280_(owner) >= this.startDistance * this.startDistance;
        }

        @Override
        public boolean m_8045_() {
            Player owner = this.golem.getOwner();
            if (owner == null) return false;
            // 256 is 16 squared, so while this goal runs, an owner more than 16 blocks away causes
            // the golem to teleport to the owner's position.
            if (this.golem.getPoliceMode() != PoliceMode.STAY && this.golem.m_20280_(owner) > 256.0D) this.golem.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
            // The goal continues while a path is still active and the owner is more than 2 blocks
            // away, since 2 squared is 4.
            return !this.golem.m_21573_().m_26571_() && this.golem.m_20280_(owner) > this.stopDistance * this.stopDistance;
        }

        @Override
        public void m_8056_() { this.timeToRecalcPath = 0; }

        @Override
        public void m_8041_() { this.golem.m_21573_().m_26573_(); }

        @Override
        public void m_8037_() {
            Player owner = this.golem.getOwner();
            if (owner == null) return;
            this.golem.m_21563_().m_24960_(owner, 10.0F, this.golem.m_8132_());
            // The head turns toward the owner on every tick, but a new path is built only every 10
            // ticks.
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = 10;
                this.golem.m_21573_().m_5624_(owner, this.speedModifier);
            }
        }
    }
}
