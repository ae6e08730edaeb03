// Stand-in of Minecraft 1.20.1: a key naming an entry of a registry, one instance per registry and id.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(registry.location + " " + location,
                k -> new ResourceKey<>(registry.location, location));
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        ResourceLocation root = new ResourceLocation("root");
        return (ResourceKey<Registry<T>>) KEYS.computeIfAbsent(root + " " + location, k -> new ResourceKey<>(root, location));
    }

    /** Codec writing a key of the given registry as its id string. */
    public static <T> Codec<ResourceKey<T>> m_195966_(ResourceKey<? extends Registry<T>> registry) {
        return new Codec<>() {
            public <O> DataResult<ResourceKey<T>> parse(DynamicOps<O> ops, O input) {
                return ops.getStringValue(input).map(s -> m_135785_(registry, new ResourceLocation(s)));
            }
            public <O> DataResult<O> encodeStart(DynamicOps<O> ops, ResourceKey<T> value) {
                return DataResult.success(ops.createString(value.location.toString()));
            }
        };
    }

    public ResourceLocation m_135782_() { return location; }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
