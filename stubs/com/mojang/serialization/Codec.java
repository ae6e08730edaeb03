// Stand-in of Mojang DataFixerUpper: reads and writes a value through a DynamicOps format.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(this, name);
    }
}
