// Stand-in of Minecraft 1.20.1: where a level's biomes come from; the codec knows the fixed source.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> f_47888_ = new Codec<>() {
        public <T> DataResult<BiomeSource> parse(DynamicOps<T> ops, T input) {
            // Only minecraft:fixed parses; Minecraft's codec dispatches over every registered
            // biome source type.
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(type -> "minecraft:fixed".equals(type)
                    ? ops.get(input, "biome").flatMap(ops::getStringValue).map(id -> new FixedBiomeSource(new ResourceLocation(id)))
                    : DataResult.error(() -> "Unknown biome source " + type));
        }

        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BiomeSource value) {
            Map<String, T> map = new LinkedHashMap<>();
            map.put("type", ops.createString("minecraft:fixed"));
            map.put("biome", ops.createString(((FixedBiomeSource) value).biome().toString()));
            return DataResult.success(ops.createMap(map));
        }
    };

    /** The biome at a block position. */
    public abstract ResourceLocation biomeAt(int x, int z);
}
