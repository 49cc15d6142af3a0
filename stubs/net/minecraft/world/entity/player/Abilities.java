// Stand-in for Minecraft 1.20.1 (the host game): a plain player's abilities; f_35937_ is creative instant building.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
