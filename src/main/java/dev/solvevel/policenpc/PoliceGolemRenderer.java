/*
 * Draws the police golem with the iron golem model, swapping only the texture for this mod's
 * police golem skin. Every iron golem passed to this renderer gets that same fixed texture.
 */
package dev.solvevel.policenpc;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public class PoliceGolemRenderer extends IronGolemRenderer {
    private static final ResourceLocation GOLEM_SKIN = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/police_golem.png");

    public PoliceGolemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(IronGolem entity) {
        return GOLEM_SKIN;
    }
}
