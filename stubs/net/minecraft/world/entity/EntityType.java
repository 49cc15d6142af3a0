// Stand-in for Minecraft 1.20.1 (the host game): a plain entity type: factory, category, size and the attributes set for it.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public final EntityFactory<T> factory;
    public final MobCategory category;
    public final float width, height;
    public final String name;
    /** Set from EntityAttributeCreationEvent for living types. */
    public AttributeSupplier attributes;

    private EntityType(Builder<T> b, String name) {
        factory = b.factory; category = b.category; width = b.width; height = b.height; this.name = name;
    }

    public T create(Level level) { return factory.create(this, level); }

    /** Creates the entity, places it, rolls its spawn as a spawn egg does, and adds it to the level. */
    public T spawn(ServerLevel level, double x, double y, double z) {
        T entity = create(level);
        entity.setPos(x, y, z);
        if (entity instanceof Mob mob) mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(entity);
        return entity;
    }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(this, name); }
    }
}
