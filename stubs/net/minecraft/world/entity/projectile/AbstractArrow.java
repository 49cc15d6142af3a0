// Stand-in for Minecraft 1.20.1 (the host game): a plain arrow: base damage, a hit sound, and a tick that moves it and hits the first entity on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public double baseDamage = 2.0D;
    public SoundEvent soundEvent;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); soundEvent = m_7239_(); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.m_20185_(), shooter.m_20299_(1.0F).f_82480_ - 0.1, shooter.m_20189_());
        owner = shooter;
    }

    public void m_36781_(double damage) { baseDamage = damage; }
    public void m_36740_(SoundEvent sound) { soundEvent = sound; }
    protected abstract ItemStack m_7941_();
    protected SoundEvent m_7239_() { return new SoundEvent("arrow_hit"); }
    protected void m_8060_(BlockHitResult hit) {}
    protected void m_5790_(EntityHitResult hit) {
        // Deals speed times base damage unrounded and keeps the arrow; the game rounds up and
        // discards it after the hit.
        hit.m_82443_().m_6469_(new DamageSource(this, owner == null ? this : owner), (float) (motion.length() * baseDamage));
    }

    @Override
    public void m_8119_() {
        Vec3 from = new Vec3(m_20185_(), m_20186_(), m_20189_()), to = from.m_82520_(motion.f_82479_, motion.f_82480_, motion.f_82481_);
        EntityHitResult hit = ProjectileUtil.m_37304_(m_9236_(), this, from, to, m_20191_().m_82369_(motion).m_82400_(1.0D), e -> e != owner && e.m_6084_());
        if (hit != null) m_5790_(hit);
        if (removed) return;
        setPos(to.f_82479_, to.f_82480_, to.f_82481_);
        // Adds gravity only; the game also slows the arrow by drag each tick.
        if (!noGravity) motion = motion.m_82520_(0, -0.05, 0);
    }
}
