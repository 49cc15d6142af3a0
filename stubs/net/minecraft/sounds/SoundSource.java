// Stand-in for Minecraft 1.20.1 (the host game): a plain sound channel.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL, HOSTILE }
