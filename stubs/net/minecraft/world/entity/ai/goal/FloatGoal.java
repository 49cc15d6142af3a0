// Stand-in for Minecraft 1.20.1 (the host game): a plain goal; in a world with no water or idle looking it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}
    @Override public boolean m_8036_() { return false; }
}
