// Stand-in for Minecraft 1.20.1 (the host game): a plain local difficulty, unused by the mod's spawns.
package net.minecraft.world;

public class DifficultyInstance {}
