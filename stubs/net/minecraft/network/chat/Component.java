// Stand-in of Minecraft 1.20.1: chat text; translatable text resolves through the loaded en_us lang files.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
    static MutableComponent m_237119_() { return m_237113_(""); }
}
