// Stand-in for Minecraft 1.20.1 (the host game): a plain damage source: the entity that dealt the blow and the one that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity direct, causing;
    public DamageSource(Entity direct, Entity causing) { this.direct = direct; this.causing = causing; }
    public Entity m_7639_() { return causing; }
    public Entity m_7640_() { return direct; }
}
