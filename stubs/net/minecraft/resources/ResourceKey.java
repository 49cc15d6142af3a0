// Stand-in for Minecraft 1.20.1 (the host game): a plain registry: the entries registered into it, in order.
package net.minecraft.resources;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceKey<T> {
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
}
