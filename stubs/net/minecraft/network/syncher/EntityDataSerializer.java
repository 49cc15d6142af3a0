// Stand-in for Minecraft 1.20.1 (the host game): a plain kind of a synced value.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(String name) {}
