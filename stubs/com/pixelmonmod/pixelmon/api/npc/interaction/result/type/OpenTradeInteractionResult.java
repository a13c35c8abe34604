// Stand-in for Pixelmon's open-trade result: the NPC trades the "given" Pokémon for the
// "required" one, both as specifications. Its codec writes the two fields alone; encoding it as an
// interaction result adds the type id, as a codec dispatched on "type" does.
package com.pixelmonmod.pixelmon.api.npc.interaction.result.type;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.InteractionResult;

import java.util.HashMap;
import java.util.Map;

public final class OpenTradeInteractionResult implements InteractionResult {
    public static final MapCodec<OpenTradeInteractionResult> CODEC = new MapCodec<>() {
        @Override
        public <T> DataResult<Map<String, T>> encode(OpenTradeInteractionResult trade, DynamicOps<T> ops) {
            return DataResult.success(Map.of("required", ops.createString(trade.required),
                    "given", ops.createString(trade.given)));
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
        Map<String, T> fields = new HashMap<>(CODEC.encode(this, ops).result().orElseThrow());
        fields.put("type", ops.createString("pixelmon:open_trade"));
        return DataResult.success(ops.createMap(fields));
    }
}
