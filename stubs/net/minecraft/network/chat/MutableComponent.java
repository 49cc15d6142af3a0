// Stand-in for Minecraft 1.20.1 (the host game): a plain chat text that takes a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    public ChatFormatting style;
    MutableComponent(String text) { super(text); }
    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }
}
