// Stand-in for Minecraft 1.20.1 (the host game): a plain sound, known by name.
package net.minecraft.sounds;

public record SoundEvent(String name) {}
