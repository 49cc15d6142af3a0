// Stand-in for Minecraft 1.20.1 (the host game): a plain particle kind, known by name.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {}
