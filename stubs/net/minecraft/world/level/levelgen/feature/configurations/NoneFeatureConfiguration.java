// Stand-in of Minecraft 1.20.1: no settings; its codec reads any map.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration();
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() {
        public <T> DataResult<NoneFeatureConfiguration> parse(DynamicOps<T> ops, T input) { return DataResult.success(f_67816_); }

        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, NoneFeatureConfiguration value) {
            return DataResult.success(ops.createMap(Map.of()));
        }
    };
}
