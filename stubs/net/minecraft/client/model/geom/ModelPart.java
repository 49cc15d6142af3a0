// Stand-in for Minecraft 1.20.1 (the host game): a plain baked model part, known by its layer.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {}
