// Stand-in for Minecraft 1.20.1 (the host game): a plain view frustum.
package net.minecraft.client.renderer.culling;

public class Frustum {}
