// Stand-in for Pixelmon's interaction result. A result type without a codec can't be encoded.
package com.pixelmonmod.pixelmon.api.npc.interaction.result;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public interface InteractionResult {
    default <T> DataResult<T> encode(DynamicOps<T> ops) {
        return DataResult.error("No codec for " + getClass().getName());
    }
}
