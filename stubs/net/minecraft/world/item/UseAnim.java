// Stand-in for Minecraft 1.20.1 (the host game): a plain item use animation.
package net.minecraft.world.item;

public enum UseAnim { NONE, BOW }
