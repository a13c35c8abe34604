// Stand-in for DataFixerUpper's MapCodec: encodes a value as the fields of a map.
package com.mojang.serialization;

import java.util.Map;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops);

    /** The codec that encodes the fields as one map value. */
    public Codec<A> codec() {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return encode(input, ops).map(ops::createMap);
            }
        };
    }
}
