// Stand-in for Minecraft 1.20.1 (the host game): a plain chat text, literal or a translation key.
package net.minecraft.network.chat;

public class Component {
    public final String text;
    public final boolean translatable;
    protected Component(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    public static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }
    public static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }
    public String getString() { return text; }
}
