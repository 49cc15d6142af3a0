// Stand-in for Minecraft 1.20.1 (the host game): a plain entity renderer; it keeps its context and draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererProvider.Context context;
    protected EntityRenderer(EntityRendererProvider.Context context) { this.context = context; }
    public abstract ResourceLocation m_5478_(T entity);
    public boolean m_5523_(T entity, Frustum frustum, double x, double y, double z) { return true; }
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {}
}
