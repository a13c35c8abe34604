// Stand-in for Pixelmon's NPC interaction: what happens when the player talks to the NPC. Its codec
// writes {"results": [...]} and gives an error when one of the results can't be encoded.
package com.pixelmonmod.pixelmon.api.npc.interaction;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.InteractionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class Interaction {
    public static final Codec<Interaction> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Interaction interaction) {
            List<T> results = new ArrayList<>();
            for (InteractionResult result : interaction.results) {
                Optional<T> encoded = result.encode(ops).result();
                if (encoded.isEmpty()) {
                    return DataResult.error("Can't encode the result " + result);
                }
                results.add(encoded.get());
            }
            return DataResult.success(ops.createMap(Map.of("results", ops.createList(results))));
        }
    };

    private final List<InteractionResult> results;

    public Interaction(List<InteractionResult> results) {
        this.results = results;
    }

    public List<InteractionResult> getResults() {
        return results;
    }
}
