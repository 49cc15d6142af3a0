// Stand-in for Minecraft 1.20.1 (the host game): a plain reason for a spawn.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, SPAWN_EGG }
