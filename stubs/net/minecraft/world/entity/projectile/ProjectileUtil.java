// Stand-in for Minecraft 1.20.1 (the host game): a plain projectile helper: the entity a segment hits first.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : level.getEntities(shooter, box, filter)) {
            Vec3 at = e.m_20191_().m_82400_(0.3D).clip(from, to);
            if (at != null && from.distanceToSqr(at) < best) { best = from.distanceToSqr(at); nearest = e; }
        }
        // The hit keeps only the entity, unlike Minecraft's, which also stores where the segment
        // enters the box.
        return nearest == null ? null : new EntityHitResult(nearest);
    }
}
