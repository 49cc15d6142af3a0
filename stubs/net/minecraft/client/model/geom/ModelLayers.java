// Stand-in for Minecraft 1.20.1 (the host game): a plain model layers the mod bakes.
package net.minecraft.client.model.geom;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation("player"), f_171166_ = new ModelLayerLocation("player_slim");
}
