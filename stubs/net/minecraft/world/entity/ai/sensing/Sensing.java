// Stand-in for Minecraft 1.20.1 (the host game): a plain sensing; the world has no blocks, so every entity is in sight.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;

public class Sensing {
    public boolean m_148306_(Entity entity) { return true; }
}
