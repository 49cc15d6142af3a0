// Stand-in for Minecraft 1.20.1 (the host game): a plain registry: its name and the entries registered into it, in order.
package net.minecraft.resources;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceKey<T> {
    public final ResourceLocation name;
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    public ResourceKey(String name) { this.name = new ResourceLocation(name); }
}
