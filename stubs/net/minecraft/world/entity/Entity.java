// Stand-in for Minecraft 1.20.1 (the host game): a plain entity: type, level, position, rotations, box, synced data and a UUID.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps position, rotations and motion as plain fields with no physics or collision, and m_8119_
 * does nothing, unlike the game's tick.
 */
public abstract class Entity {
    public final RandomSource f_19796_ = new RandomSource();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float xRot, yRot;
    public Vec3 motion = new Vec3(0, 0, 0);
    public boolean noGravity, removed;
    /** The entity events this entity handled, in order. */
    public final List<Byte> handledEvents = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected void m_8097_() {}
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + type.height * scale; }
    public double m_20208_(double scale) { return x + (2 * f_19796_.m_188501_() - 1) * type.width * scale; }
    public double m_20262_(double scale) { return z + (2 * f_19796_.m_188501_() - 1) * type.width * scale; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6021_(double x, double y, double z) { setPos(x, y, z); }
    public double m_20275_(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public UUID m_20148_() { return uuid; }
    public void m_146870_() { removed = true; level.entities.remove(this); }
    public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public Vec3 m_20299_(float partialTicks) { return new Vec3(x, y + type.height * 0.85, z); }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    /**
     * This ignores partialTicks; the game blends the previous and current rotation.
     */
    public Vec3 m_20252_(float partialTicks) { return direction(xRot, yRot); }
    public static Vec3 direction(float xRot, float yRot) {
        double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
        return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * This always returns a block hit without tracing, unlike the game, which traces along the
     * view.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) { return new BlockHitResult(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
    /**
     * Only subclass data is written; the game's save also stores position, motion, rotation and
     * UUID.
     */
    public CompoundTag save() { CompoundTag tag = new CompoundTag(); m_7380_(tag); return tag; }
    public void load(CompoundTag tag) { m_7378_(tag); }
    public void m_7822_(byte id) { handledEvents.add(id); }
    public boolean m_6084_() { return !removed; }
    public void m_8119_() {}
}
