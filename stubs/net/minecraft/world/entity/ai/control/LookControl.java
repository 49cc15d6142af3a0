// Stand-in for Minecraft 1.20.1 (the host game): a plain look control.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void m_24960_(Entity entity, float yMax, float xMax) {}
}
