// Stand-in for Minecraft 1.20.1 (the host game): a plain chat colour.
package net.minecraft;

public enum ChatFormatting { RED, YELLOW }
