// Stand-in for Minecraft 1.20.1 (the host game): a plain chat text, literal or a translation key.
package net.minecraft.network.chat;

public class Component {
    public final String text;
    protected Component(String text) { this.text = text; }
    public static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    public static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
