// Stand-in for Minecraft 1.20.1 (the host game): a plain spawn category.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
