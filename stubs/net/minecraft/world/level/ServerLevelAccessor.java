// Stand-in for Minecraft 1.20.1 (the host game): a plain server-side level view.
package net.minecraft.world.level;

public interface ServerLevelAccessor {}
