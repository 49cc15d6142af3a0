// Stand-in for Minecraft 1.20.1 (the host game): a plain living entity renderer with its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    private final M model;
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadow) { super(context); this.model = model; }
    public M m_7200_() { return model; }
}
