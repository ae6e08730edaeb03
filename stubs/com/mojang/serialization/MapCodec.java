// Stand-in of Mojang DataFixerUpper: a codec for one named field of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public final class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;

    MapCodec(Codec<A> codec, String name) {
        this.codec = codec;
        this.name = name;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                return ops.get(input, name).flatMap(value -> codec.parse(ops, value));
            }

            @Override
            public <T> void encode(DynamicOps<T> ops, O value, Map<String, T> out) {
                // A field that fails to encode is left out silently; DataFixerUpper's record
                // codecs return an error instead.
                codec.encodeStart(ops, getter.apply(value)).result().ifPresent(t -> out.put(name, t));
            }
        };
    }
}
