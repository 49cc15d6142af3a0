// Stand-in for Minecraft 1.20.1 (the host game): a plain the particles the mod adds, as plain values.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123750_ = new ParticleOptions("f_123750_"), f_123748_ = new ParticleOptions("f_123748_"),
            f_175830_ = new ParticleOptions("f_175830_");
}
