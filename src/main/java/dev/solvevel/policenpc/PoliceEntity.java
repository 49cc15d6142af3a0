/*
 * Tamable officer mob driven by three synced values: a duty mode, a gun flag and an aiming flag;
 * the first two are also saved to NBT. m_8099_ adds movement goals gated on the mode and target
 * goals that refuse to turn on other officers; m_7105_ removes and re-adds those target goals.
 * m_6071_ handles player clicks in a fixed order: guns pass, a baton is handed over, a donut takes
 * an officer without m_21824_() via m_21828_, and the owner's empty hand cycles the mode.
 * fireWeapon launches a BulletEntity, and m_6469_ drops damage from the owner and from same-owner
 * bullets, officers and golems.
 */
package dev.solvevel.policenpc;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.Nullable;

public class PoliceEntity extends TamableAnimal {
    
    /**
     * m_8097_ gives all three keys their starting values. m_7380_ and m_7378_ persist HAS_GUN and
     * CURRENT_MODE but not IS_AIMING, so aiming is false again after a load.
     */
    private static final EntityDataAccessor<Boolean> HAS_GUN = SynchedEntityData.m_135353_(PoliceEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CURRENT_MODE = SynchedEntityData.m_135353_(PoliceEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_AIMING = SynchedEntityData.m_135353_(PoliceEntity.class, EntityDataSerializers.f_135035_);

    public PoliceEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers are tried first, so the ranged goal at 1 is offered before melee
        // at 2.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PoliceRangedAttackGoal(this, 1.0D, 15.0F));
        
        // Melee checks both the hasGun() flag and the held item. An officer holding a gun item
        // with hasGun() false still never melees, and neither does one in STAY.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            public boolean m_8036_() {
                ItemStack item = PoliceEntity.this.m_21120_(InteractionHand.MAIN_HAND);
                return !PoliceEntity.this.hasGun() && !item.m_150930_(ModItems.POLICE_GUN.get()) && !item.m_150930_(ModItems.POLICE_RIFLE.get()) && PoliceEntity.this.getPoliceMode() != PoliceMode.STAY && super.m_8036_();
            }
        });
        
        // Follows only in FOLLOW mode, at speed 1.0, starting beyond 10.0 blocks and stopping
        // within 2.0.
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false) {
            @Override
            public boolean m_8036_() { 
                return PoliceEntity.this.getPoliceMode() == PoliceMode.FOLLOW && super.m_8036_(); 
            }
        });
        // Strolls in any mode but STAY, including FOLLOW whenever the follow goal is not running.
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            @Override
            public boolean m_8036_() { 
                return PoliceEntity.this.getPoliceMode() != PoliceMode.STAY && super.m_8036_(); 
            }
        });
        
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // These three target goals mirror the ones m_7105_ re-adds. A change to one set must be
        // copied to the other, or targeting will differ before and after m_7105_ runs.
        this.f_21346_.m_25352_(0, new OwnerHurtTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                // Don't turn on a fellow officer the owner is looking at
                if (PoliceEntity.this.m_269323_() instanceof Player player) {
                    // Only an entity within 4.0 blocks along the owner's view counts. The goal
                    // that m_7105_ swaps in keeps this look check.
                    if (player.m_19907_(4.0D, 1.0F, false) instanceof EntityHitResult entRes) {
                        if (entRes.m_82443_() instanceof PoliceEntity) return false;
                    }
                }
                // Even when the look check passes, the goal is refused if this officer's own
                // m_21188_() is a PoliceEntity.
                return super.m_8036_() && !(PoliceEntity.this.m_21188_() instanceof PoliceEntity);
            }
        });
        
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                // The goal stays off while the owner's m_21188_() is another officer. The null
                // check guards the call on m_269323_().
                if (PoliceEntity.this.m_269323_() != null && PoliceEntity.this.m_269323_().m_21188_() instanceof PoliceEntity) return false;
                return super.m_8036_();
            }
        });
        
        // Monsters are picked up whatever the owner state. The true flag requires the target to be
        // visible.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, true));
    }

    @Override
    public boolean m_7327_(Entity target) {
        // m_6674_ runs before the item check, so both the baton path and the fallback path trigger
        // it.
        this.m_6674_(InteractionHand.MAIN_HAND);
        ItemStack itemstack = this.m_21120_(InteractionHand.MAIN_HAND);
        
        // With a baton, the superclass attack is skipped. The target takes a flat 10.0 through its
        // m_6469_, using a source from m_269291_().m_269333_(this), and the result of that call is
        // returned.
        if (itemstack.m_150930_(ModItems.POLICE_BATON.get())) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12313_, SoundSource.NEUTRAL, 1.0F, 1.2F);
            return target.m_6469_(this.m_269291_().m_269333_(this), 10.0F);
        }
        return super.m_7327_(target);
    }

    @Override
    public void m_21011_(InteractionHand hand, boolean updateCommands) {
        // Checks whichever hand is passed, so a baton in the off hand also plays f_12317_ here,
        // after the superclass work.
        super.m_21011_(hand, updateCommands);
        ItemStack itemstack = this.m_21120_(hand);
        if (itemstack.m_150930_(ModItems.POLICE_BATON.get())) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, SoundSource.NEUTRAL, 0.8F, 1.3F);
        }
    }

    @Override
    public void m_7105_(boolean tame) {
        // The tame argument only reaches super: for true or false, the same three target goals are
        // rebuilt.
        super.m_7105_(tame);
        // The null check skips the rebuild when f_21346_ is not yet assigned.
        if (this.f_21346_ != null) {
            // instanceof also matches the anonymous subclasses, so the custom goals from m_8099_
            // are removed too and no duplicates pile up.
            this.f_21346_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof NearestAttackableTargetGoal ||
                                                      goal.m_26015_() instanceof OwnerHurtTargetGoal ||
                                                      goal.m_26015_() instanceof OwnerHurtByTargetGoal);
            this.f_21346_.m_25352_(0, new OwnerHurtTargetGoal(this) {
                @Override
                public boolean m_8036_() { 
                    // The same look check as in m_8099_: not a fellow officer the owner is looking at.
                    if (PoliceEntity.this.m_269323_() instanceof Player player && player.m_19907_(4.0D, 1.0F, false) instanceof EntityHitResult entRes && entRes.m_82443_() instanceof PoliceEntity) return false;
                    return super.m_8036_() && !(PoliceEntity.this.m_21188_() instanceof PoliceEntity); 
                }
            });
            this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this) {
                @Override
                public boolean m_8036_() {
                    if (PoliceEntity.this.m_269323_() != null && PoliceEntity.this.m_269323_().m_21188_() instanceof PoliceEntity) return false;
                    return super.m_8036_();
                }
            });
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, true));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 5.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // super must run first. The mode starts at FOLLOW's id, and both flags start false.
        this.f_19804_.m_135372_(HAS_GUN, false);
        this.f_19804_.m_135372_(CURRENT_MODE, PoliceMode.FOLLOW.getId());
        this.f_19804_.m_135372_(IS_AIMING, false);
    }

    public boolean hasGun() {
        return this.f_19804_.m_135370_(HAS_GUN);
    }

    public void setHasGun(boolean hasGun) {
        this.f_19804_.m_135381_(HAS_GUN, hasGun);
    }

    /**
     * The mode travels as an int id. Ids loaded from NBT also go through fromId, so fromId's
     * handling of an unknown id decides the result.
     */
    public PoliceMode getPoliceMode() {
        return PoliceMode.fromId(this.f_19804_.m_135370_(CURRENT_MODE));
    }

    public void setPoliceMode(PoliceMode mode) {
        this.f_19804_.m_135381_(CURRENT_MODE, mode.getId());
    }

    public void setAiming(boolean aiming) {
        this.f_19804_.m_135381_(IS_AIMING, aiming);
    }

    public boolean isAiming() {
        return this.f_19804_.m_135370_(IS_AIMING);
    }

    @Nullable
    @Override
    public LivingEntity m_5448_() {
        return super.m_5448_();
    }

    public void fireWeapon(LivingEntity target, float inaccuracy) {
        // Passes this officer as the shooter that BulletEntity's side checks compare against.
        BulletEntity bullet = new BulletEntity(this.m_9236_(), this);
        double dx = target.m_20185_() - this.m_20185_();
        // dx and dz are measured from this officer, but dy from the bullet's own m_20186_(), up to
        // target.m_20227_ at one third.
        double dy = target.m_20227_(0.3333333333333333D) - bullet.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // Lift grows with horizontal distance: at 20 blocks, dy rises by 20*0.02 = 0.4. Speed is
        // 6.0, and inaccuracy passes through unchanged.
        bullet.m_6686_(dx, dy + horizontalDistance * 0.02D, dz, 6.0F, inaccuracy);
        this.m_9236_().m_7967_(bullet);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11928_, SoundSource.HOSTILE, 1.5F, 1.2F);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();
        Entity directAttacker = source.m_7640_();

        // An owner's damage is always refused, whatever the weapon or path.
        if (this.m_21824_() && attacker != null && attacker == this.m_269323_()) return false;

        // Ignore friendly fire from units serving the same owner
        if (directAttacker instanceof BulletEntity || attacker instanceof PoliceEntity || attacker instanceof PoliceGolemEntity) {
            // A living bullet shooter overrides the source's m_7639_(). If neither is living,
            // finalAttacker stays null and nothing is exempted.
            LivingEntity finalAttacker = (attacker instanceof LivingEntity) ? (LivingEntity) attacker : null;
            if (directAttacker instanceof BulletEntity bullet) {
                if (bullet.m_19749_() instanceof LivingEntity shooterLiving) finalAttacker = shooterLiving;
            }

            if (finalAttacker != null) {
                // Both exemptions require this officer's m_21824_(), so an officer without it
                // takes every hit, even from units that share an owner.
                if (this.m_21824_() && finalAttacker instanceof TamableAnimal tamableAttacker) {
                    if (tamableAttacker.m_21824_() && this.m_21805_() != null && 
                        this.m_21805_().equals(tamableAttacker.m_21805_())) return false;
                }
                
                // The golem match compares owners with == and needs a non-null m_269323_(). A
                // same-owner wolf's bite is not exempt, because the outer test only admits
                // bullets, officers and golems.
                if (this.m_21824_() && finalAttacker instanceof PoliceGolemEntity golem) {
                    if (golem.isTamed() && this.m_269323_() != null && this.m_269323_() == golem.getOwner()) return false;
                }
            }
        }
        
        return super.m_6469_(source, amount);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // PASS lets the interaction go on to the held gun.
        if (itemstack.m_150930_(ModItems.POLICE_GUN.get()) || itemstack.m_150930_(ModItems.POLICE_RIFLE.get())) {
            return InteractionResult.PASS;
        }

        // Checked before any ownership test, so any player may hand a baton to an officer without
        // a gun. The held stack shrinks by one unless player.m_150110_().f_35937_ is set.
        if (itemstack.m_150930_(ModItems.POLICE_BATON.get()) && !this.hasGun()) {
            if (!this.m_9236_().f_46443_) {
                this.m_21008_(InteractionHand.MAIN_HAND, itemstack.m_41777_());
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11675_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // A donut on an officer that already has m_21824_() skips this branch and falls to the
        // ownership checks below.
        if (itemstack.m_150930_(ModItems.DONUT.get()) && !this.m_21824_()) {
            if (!this.m_9236_().f_46443_) {
                if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                this.m_21828_(player);
                this.setPoliceMode(PoliceMode.FOLLOW);
                this.m_9236_().m_7605_(this, (byte)7);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // A non-owner of an owned officer gets a red refusal and the click ends there. For an
        // officer without an owner, the yellow prompt answers any other item.
        if (this.m_21824_()) {
            if (this.m_269323_() != player) {
                if (!this.m_9236_().f_46443_) player.m_5661_(Component.m_237113_("I am not under your command!").m_130940_(ChatFormatting.RED), true);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        } else {
            if (!itemstack.m_150930_(ModItems.DONUT.get())) {
                if (!this.m_9236_().f_46443_) player.m_5661_(Component.m_237113_("Feed me a donut first!").m_130940_(ChatFormatting.YELLOW), true);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        // Empty hand cycles through the duty modes
        if (this.m_21824_() && itemstack.m_41619_()) { 
            if (!this.m_9236_().f_46443_) {
                // The +1 and %3 walk the ids in a loop: from id 2, the next call gives fromId(0).
                PoliceMode newMode = PoliceMode.fromId((this.getPoliceMode().getId() + 1) % 3);
                this.setPoliceMode(newMode);
                player.m_5661_(Component.m_237113_("Police Duty: " + newMode.getDescription()), true);
                // Only STAY adds the m_21573_().m_26573_() call.
                if (newMode == PoliceMode.STAY) this.m_21573_().m_26573_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The keys written here must match the ones m_7378_ reads.
        tag.m_128379_("PoliceHasGun", this.hasGun());
        tag.m_128405_("PoliceModeID", this.getPoliceMode().getId());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setHasGun(tag.m_128471_("PoliceHasGun"));
        // The mode is applied only when the key exists; otherwise the FOLLOW default from m_8097_
        // stays.
        if (tag.m_128441_("PoliceModeID")) this.setPoliceMode(PoliceMode.fromId(tag.m_128451_("PoliceModeID")));
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // Returns null for every mate and level, so this class produces no offspring.
        return null;
    }
}
