/*
 * A hostile humanoid mob that spawns with a random skin and a single random roll decides its
 * weapon: a gun, a spiked bat, a knife or nothing. It fights with bullets or with fixed-damage
 * melee. Three synced values (gun flag, aiming flag, skin index) get defaults in m_8097_ and are
 * set during spawn setup. ThugRangedAttackGoal and ThugRenderer read them, and the gun flag and
 * skin are stored in and restored from NBT. The gun flag decides which attack goal may start, and
 * a player can arm a gunless thug by interacting with it while holding a police gun or rifle.
 */
package dev.solvevel.policenpc;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ThugEntity extends Monster {
    /**
     * Once true, the ranged goal becomes eligible, the melee goal is blocked, and the renderer
     * switches to crossbow arm poses; the shown code sets it true on spawn or interaction, and
     * only loading can set it back to false.
     */
    private static final EntityDataAccessor<Boolean> HAS_GUN = SynchedEntityData.m_135353_(ThugEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Written only by ThugRangedAttackGoal and read by the renderer; it is not saved, so it starts
     * false again after a reload.
     */
    private static final EntityDataAccessor<Boolean> IS_AIMING = SynchedEntityData.m_135353_(ThugEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Chosen from 0 to 2 at spawn; the renderer draws any other value with the first skin.
     */
    private static final EntityDataAccessor<Integer> SKIN_VARIANT = SynchedEntityData.m_135353_(ThugEntity.class, EntityDataSerializers.f_135028_);

    public ThugEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win, so the ranged goal at 1 is tried before melee at 2, and the hasGun
        // checks keep the two from both being able to start.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ThugRangedAttackGoal(this, 1.0D, 15.0F));
        // The anonymous subclass refuses to start while the thug has a gun, leaving gun holders to
        // the ranged goal; it chases at 1.2, faster than the 1.0 stroll.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            public boolean m_8036_() {
                return !hasGun() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        
        // Look at nearby players and glance around when idle
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // Targets: Players, Police NPCs, and Police Golems
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, PoliceEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, PoliceGolemEntity.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster base attribute set and overrides three entries with the values
        // shown.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    protected void m_8097_() {
        // The parent's data entries are registered first, and each accessor must be defined here
        // before hasGun, isAiming or getSkinVariant can read it.
        super.m_8097_();
        this.f_19804_.m_135372_(HAS_GUN, false);
        this.f_19804_.m_135372_(IS_AIMING, false);
        this.f_19804_.m_135372_(SKIN_VARIANT, 0);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Set random skin variant (0, 1, or 2)
        this.setSkinVariant(this.f_19796_.m_188503_(3));

        // The 0.575 to 1.0 remainder of the roll leaves the thug unarmed, so about 42.5% spawn
        // empty-handed; for example, roll 0.4 falls in the melee branch and roll 0.9 in neither.
        float roll = this.f_19796_.m_188501_();
        if (roll < 0.15f) { // 15% Gun
            this.setHasGun(true);
            this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.POLICE_GUN.get()));
        } else if (roll < 0.575f) { // 42.5% Melee
            // A coin flip splits the melee share evenly between bat and knife.
            if (this.f_19796_.m_188499_()) {
                this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPIKED_BAT.get()));
            } else {
                this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.KNIFE.get()));
            }
        }
        // The weapon is equipped before the parent spawn setup runs, and the parent's group data
        // is what gets returned.
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // The main hand is swung whatever happens next, so the swing animation also plays for
        // unarmed hits that fall through to the parent.
        this.m_6674_(InteractionHand.MAIN_HAND);
        ItemStack weapon = this.m_21120_(InteractionHand.MAIN_HAND);
        
        if (weapon.m_150930_(ModItems.SPIKED_BAT.get())) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12314_, SoundSource.HOSTILE, 1.0F, 0.9F);
            // Bat and knife hits pass a fixed amount (9 or 6) straight to the target and skip the
            // parent attack; the return value is whatever the target's damage call reports.
            return entity.m_6469_(this.m_269291_().m_269333_(this), 9.0f); // Massive damage
        } else if (weapon.m_150930_(ModItems.KNIFE.get())) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12318_, SoundSource.HOSTILE, 0.8F, 1.5F);
            return entity.m_6469_(this.m_269291_().m_269333_(this), 6.0f);
        }
        return super.m_7327_(entity);
    }

    public boolean hasGun() { return this.f_19804_.m_135370_(HAS_GUN); }
    public void setHasGun(boolean hasGun) { this.f_19804_.m_135381_(HAS_GUN, hasGun); }
    
    public void setAiming(boolean aiming) { this.f_19804_.m_135381_(IS_AIMING, aiming); }
    public boolean isAiming() { return this.f_19804_.m_135370_(IS_AIMING); }
    
    public int getSkinVariant() { return this.f_19804_.m_135370_(SKIN_VARIANT); }
    public void setSkinVariant(int variant) { this.f_19804_.m_135381_(SKIN_VARIANT, variant); }

    /**
     * The bullet heads from the thug toward a point one third of the way up the target, with
     * upward lift so it does not fall short.
     */
    public void fireWeapon(LivingEntity target, float inaccuracy) {
        BulletEntity bullet = new BulletEntity(this.m_9236_(), this);
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20227_(0.3333333333333333D) - bullet.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // The lift is 2% of the horizontal distance; for example, dx 12 and dz 16 give a distance
        // of 20, so dy is raised by 0.4, and the shot goes out at speed 6.0 with the goal's
        // inaccuracy.
        bullet.m_6686_(dx, dy + horizontalDistance * 0.02D, dz, 6.0F, inaccuracy);
        this.m_9236_().m_7967_(bullet);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11928_, SoundSource.HOSTILE, 1.5F, 1.2F);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only police guns or rifles arm a thug, and only one that has no gun yet; a thug that
        // already has a gun, or any other item, goes to the parent interaction.
        if (stack.m_150930_(ModItems.POLICE_GUN.get()) || stack.m_150930_(ModItems.POLICE_RIFLE.get())) {
            if (!this.hasGun()) {
                // The state change runs only on the server, while both sides return the sided
                // result below.
                if (!this.m_9236_().f_46443_) {
                    this.setHasGun(true);
                    // This replaces any bat or knife in the main hand.
                    this.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
                    // Navigation stops so the old chase path does not carry over now that the
                    // ranged goal can take over.
                    this.m_21573_().m_26573_();
                    // The player's stack shrinks by one unless the ability flag f_35937_ is set.
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the gun flag and skin are stored; the aiming flag is rebuilt by the goal each tick.
        tag.m_128379_("ThugHasGun", this.hasGun());
        tag.m_128405_("ThugSkinVariant", this.getSkinVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys read as false and 0, so a tag without them loads a gunless thug with the
        // first skin.
        this.setHasGun(tag.m_128471_("ThugHasGun"));
        this.setSkinVariant(tag.m_128451_("ThugSkinVariant"));
    }
}
