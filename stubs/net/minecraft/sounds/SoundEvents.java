// Stand-in for Minecraft 1.20.1 (the host game): a plain the sounds the mod plays, as plain values.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12313_ = new SoundEvent("f_12313_"), f_12317_ = new SoundEvent("f_12317_"),
            f_11928_ = new SoundEvent("f_11928_"), f_11675_ = new SoundEvent("f_11675_"), f_12314_ = new SoundEvent("f_12314_"),
            f_12318_ = new SoundEvent("f_12318_"), f_271165_ = new SoundEvent("f_271165_");
}
