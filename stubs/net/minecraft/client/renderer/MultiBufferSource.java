// Stand-in for Minecraft 1.20.1 (the host game): a plain render buffer source.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
