/*
 * Renderer for BulletEntity that names one texture under the mod's namespace and returns false
 * from m_5523_ for every bullet, frustum and position.
 */
package dev.solvevel.policenpc;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BulletRenderer extends EntityRenderer<BulletEntity> {

    public BulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BulletEntity entity) {
        // A new ResourceLocation is built on each call.
        return new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/bullet.png");
    }

    @Override
    public boolean m_5523_(BulletEntity entity, Frustum frustum, double x, double y, double z) {
        return false;
    }
}
