// Stand-in for Minecraft 1.20.1 (the host game): a plain namespaced id; one without a namespace is "minecraft".
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String id) { this(id.contains(":") ? id.split(":")[0] : "minecraft", id.contains(":") ? id.split(":")[1] : id); }
    @Override public String toString() { return namespace + ":" + path; }
}
