// Stand-in of Minecraft 1.20.1: the renderer provider of each entity type; creates renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static boolean has(EntityType<?> type) { return PROVIDERS.containsKey(type); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> create(EntityType<T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) PROVIDERS.get(type);
        if (provider == null) throw new IllegalStateException("No renderer registered for " + type);
        // Passes an empty context, whereas Minecraft's context carries the dispatcher, models and
        // font.
        return provider.m_174009_(new EntityRendererProvider.Context());
    }

    private EntityRenderers() {}
}
