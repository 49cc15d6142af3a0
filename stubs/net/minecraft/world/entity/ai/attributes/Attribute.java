// Stand-in for Minecraft 1.20.1 (the host game): a plain attribute, known by name.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) { @Override public String toString() { return name; } }
