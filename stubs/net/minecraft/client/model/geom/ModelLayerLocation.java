// Stand-in for Minecraft 1.20.1 (the host game): a plain model layer id.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(String name) {}
