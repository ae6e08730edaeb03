// Stand-in of Minecraft 1.20.1: item model properties, read as the game reads them when it draws a stack.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.HashMap;
import java.util.Map;

public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, function);
    }

    public static ClampedItemPropertyFunction m_117829_(Item item, ResourceLocation name) {
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }

    /** The property's value for a stack held by the entity (or by nobody), clamped to 0..1. */
    public static float read(ItemStack stack, ResourceLocation name, ClientLevel level, LivingEntity holder) {
        float value = m_117829_(stack.m_41720_(), name).m_142187_(stack, level, holder, 0);
        return Math.max(0.0F, Math.min(1.0F, value));
    }

    public static long count() { return PROPERTIES.values().stream().mapToLong(Map::size).sum(); }

    private ItemProperties() {}
}
