// Stand-in for Minecraft 1.20.1 (the host game): a plain data shared by a spawn group.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
