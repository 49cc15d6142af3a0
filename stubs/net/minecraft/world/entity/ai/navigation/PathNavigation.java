// Stand-in for Minecraft 1.20.1 (the host game): a plain navigation: records what it walks to until stopped.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;
    public boolean m_5624_(Entity target, double speed) { this.target = target; return true; }
    public void m_26573_() { target = null; }
    public boolean m_26571_() { return target == null; }
}
