// Stand-in of Forge: a registry of game objects by id.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IForgeRegistry<T> {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    private IForgeRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> IForgeRegistry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (IForgeRegistry<T>) ALL.computeIfAbsent(key, k -> new IForgeRegistry<>(key));
    }

    public ResourceKey<? extends Registry<T>> getRegistryKey() { return key; }

    public void register(ResourceLocation id, T value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id + " in " + key);
        ids.put(value, id);
    }

    /**
     * An unknown id gives null here, whereas Forge's defaulted registries, such as blocks and
     * items, return air.
     */
    public T getValue(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(T value) { return ids.get(value); }

    public Collection<T> getValues() { return byId.values(); }

    public long count(String namespace) {
        return byId.keySet().stream().filter(id -> id.m_135827_().equals(namespace)).count();
    }
}
