// Stand-in for Minecraft 1.20.1 (the host game): a plain projectile: an owner, and a motion that shoot sets from a direction, speed and spread.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    protected Entity owner;
    public float inaccuracy;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public Entity m_19749_() { return owner; }
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z);
        dir = dir.m_82490_(1 / dir.length());
        this.inaccuracy = inaccuracy;
        motion = dir.m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(speed);
    }
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        Vec3 dir = Entity.direction(xRot + roll, yRot);
        m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, speed, inaccuracy);
    }
}
