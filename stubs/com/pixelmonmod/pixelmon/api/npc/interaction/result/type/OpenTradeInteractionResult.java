// Stand-in for Pixelmon's open-trade result: the NPC trades the "given" Pokémon for the
// "required" one, both as specifications. Its codec writes the type id with the two fields.
package com.pixelmonmod.pixelmon.api.npc.interaction.result.type;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.InteractionResult;

import java.util.Map;

public final class OpenTradeInteractionResult implements InteractionResult {
    public static final MapCodec<OpenTradeInteractionResult> CODEC = new MapCodec<>() {
        @Override
        public <T> DataResult<Map<String, T>> encode(OpenTradeInteractionResult trade, DynamicOps<T> ops) {
            return DataResult.success(Map.of("type", ops.createString("pixelmon:open_trade"),
                    "required", ops.createString(trade.required), "given", ops.createString(trade.given)));
        }
    };

    private final String required;
    private final String given;

    public OpenTradeInteractionResult(String required, String given) {
        this.required = required;
        this.given = given;
    }

    @Override
    public <T> DataResult<T> encode(DynamicOps<T> ops) {
        return CODEC.codec().encodeStart(ops, this);
    }
}
