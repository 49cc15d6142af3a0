// Stand-in for Minecraft 1.20.1 (the host game): a plain iron golem renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer extends EntityRenderer<IronGolem> {
    public IronGolemRenderer(EntityRendererProvider.Context context) { super(context); }
    @Override public ResourceLocation m_5478_(IronGolem entity) { return new ResourceLocation("textures/entity/iron_golem/iron_golem.png"); }
}
