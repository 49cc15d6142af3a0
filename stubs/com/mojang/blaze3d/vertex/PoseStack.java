// Stand-in for Minecraft 1.20.1 (the host game): a plain pose stack: its depth and every scale applied.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class PoseStack {
    public int depth;
    public final List<float[]> scales = new ArrayList<>();
    public void m_85836_() { depth++; }
    public void m_85841_(float x, float y, float z) { scales.add(new float[] {x, y, z}); }
    public void m_85849_() { depth--; }
}
