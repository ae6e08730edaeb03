// Stand-in of Minecraft 1.20.1: a living entity's attribute and its default.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
    public double m_22082_() { return defaultValue; }
}
