// Stand-in of Minecraft 1.20.1: a component with a style and appended siblings.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /**
     * Formats only pile up in a list here, unlike Minecraft, which folds them into a Style where a
     * later colour replaces an earlier one.
     */
    public MutableComponent m_130944_(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) { return m_130944_(format); }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The translation key, or null for literal text. */
    public String key() { return key; }

    public List<ChatFormatting> style() { return style; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : Resources.translate(key));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override public String toString() { return getString(); }
}
