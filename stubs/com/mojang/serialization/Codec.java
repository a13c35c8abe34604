// Stand-in for DataFixerUpper's Codec, encoding only: the project never decodes.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
}
