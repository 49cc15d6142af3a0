// Stand-in for Minecraft 1.20.1 (the host game): a plain ray or projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {}
