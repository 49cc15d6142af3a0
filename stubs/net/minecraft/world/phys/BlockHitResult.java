// Stand-in for Minecraft 1.20.1 (the host game): a plain block hit; the stand-in world has no blocks, so only misses are made.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {}
