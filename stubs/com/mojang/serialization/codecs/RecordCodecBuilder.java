// Stand-in of Mojang DataFixerUpper: builds a codec for a record-like object from its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class RecordCodecBuilder<O, F> {
    public abstract <T> DataResult<F> decode(DynamicOps<T> ops, T input);

    public abstract <T> void encode(DynamicOps<T> ops, O value, Map<String, T> out);

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                return record.decode(ops, input);
            }

            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O value) {
                Map<String, T> out = new LinkedHashMap<>();
                record.encode(ops, value, out);
                // Always succeeds here, because field encoders in this stub drop their errors
                // rather than report them.
                return DataResult.success(ops.createMap(out));
            }
        };
    }

    public static final class Instance<O> {
        /**
         * Takes only one field, where DataFixerUpper's group accepts up to sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

        public <A, R> Function<A, R> stable(Function<A, R> function) { return function; }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new RecordCodecBuilder<>() {
                public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
                    return f1.decode(ops, input).map(constructor);
                }

                public <T> void encode(DynamicOps<T> ops, O value, Map<String, T> out) {
                    f1.encode(ops, value, out);
                }
            };
        }
    }
}
