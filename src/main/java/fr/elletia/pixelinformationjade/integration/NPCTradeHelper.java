package fr.elletia.pixelinformationjade.integration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.PokemonSpecification;
import com.pixelmonmod.api.pokemon.PokemonSpecificationProxy;
import com.pixelmonmod.pixelmon.api.npc.interaction.Interaction;
import com.pixelmonmod.pixelmon.api.npc.interaction.InteractionSet;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.InteractionResult;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.type.OpenTradeInteractionResult;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.npcs.NPC;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.RegistryOps;

/**
 * Discovers the trading offers defined on an NPC through its {@link InteractionSet}. Each
 * interaction is encoded to JSON and the tree is searched for objects whose {@code type} is
 * {@code pixelmon:open_trade} and which carry both a {@code required} and a {@code given}
 * specification.
 */
public final class NPCTradeHelper {
    /**
     * Only objects whose "type" equals this exact string count as trade offers.
     */
    private static final String OPEN_TRADE_TYPE = "pixelmon:open_trade";

    /**
     * Upper bound on offers per NPC. Every recursive step checks it before adding, so the set
     * never holds more than four.
     */
    private static final int MAX_TRADES = 4;
    /**
     * Keyed by the raw specification string. Only successful renders are stored, so a failing spec
     * is parsed again on every request. Cached tags are shared, so callers copy them before
     * attaching them anywhere.
     */
    private static final Map<String, CompoundTag> RENDER_CACHE = new ConcurrentHashMap<>();

    private NPCTradeHelper() {
    }

    public record Trade(String required, String given) {
    }

    public static Set<Trade> findTrades(NPC npc) {
        // Insertion order keeps the discovery order. Record equality drops repeated (required,
        // given) pairs.
        Set<Trade> trades = new LinkedHashSet<>();
        InteractionSet interactions = npc.getInteractions();
        if (interactions == null) {
            return trades;
        }
        // Registry-aware ops let registry-backed fields inside an interaction encode.
        RegistryOps<JsonElement> ops = npc.registryAccess().createSerializationContext(JsonOps.INSTANCE);
        for (Interaction interaction : interactions) {
            // If encoding fails, the whole interaction is skipped in favour of encoding its
            // open-trade results one by one.
            JsonElement json = Interaction.CODEC.encodeStart(ops, interaction).result().orElse(null);
            if (json != null) {
                collectTrades(json, trades);
            } else {
                collectTrades(interaction.getResults(), trades);
            }
            // Stop scanning further interactions once the cap is reached.
            if (trades.size() >= MAX_TRADES) {
                break;
            }
        }
        return trades;
    }

    // Fallback: walk the interaction's live results and serialize the open-trade ones.
    private static void collectTrades(List<InteractionResult> results, Set<Trade> trades) {
        if (results == null) {
            return;
        }
        for (InteractionResult result : results) {
            if (result instanceof OpenTradeInteractionResult trade) {
                // Encodes with plain JsonOps, without registry context. The subtype codec writes no
                // type key, so the type that the instanceof check established is added.
                OpenTradeInteractionResult.CODEC.codec().encodeStart(JsonOps.INSTANCE, trade)
                        .result().ifPresent(json -> {
                            json.getAsJsonObject().addProperty("type", OPEN_TRADE_TYPE);
                            collectTrades(json, trades);
                        });
            }
        }
    }

    private static void collectTrades(JsonElement json, Set<Trade> trades) {
        // Cuts the recursion short once the cap is reached, including partway through an array or
        // object.
        if (trades.size() >= MAX_TRADES) {
            return;
        }
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                collectTrades(element, trades);
            }
            return;
        }
        if (!json.isJsonObject()) {
            return;
        }
        JsonObject object = json.getAsJsonObject();
        String required = stringOf(object, "required");
        String given = stringOf(object, "given");
        // A match needs the type and both specs as primitives. A matched object is not searched
        // further.
        if (OPEN_TRADE_TYPE.equals(stringOf(object, "type")) && required != null && given != null) {
            trades.add(new Trade(required, given));
            return;
        }
        // Anything else is searched through all of its values, so offers nested at any depth are
        // found.
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            collectTrades(entry.getValue(), trades);
        }
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // An absent key, object, array or JSON null yields null. Numbers and booleans come back as
        // their string form.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    /**
     * Renders one side of a trade from its specification: the sprite identifier and the JSON
     * display name. Successful renders are cached per specification. Returns null when the
     * specification can't be parsed or no Pokémon can be created from it.
     */
    public static CompoundTag render(String spec, HolderLookup.Provider registries) {
        // A hit returns the shared cached instance itself.
        CompoundTag cached = RENDER_CACHE.get(spec);
        if (cached != null) {
            return cached;
        }
        CompoundTag tag = new CompoundTag();
        try {
            ParseAttempt<PokemonSpecification> attempt = PokemonSpecificationProxy.create(spec);
            if (!attempt.wasSuccess() || attempt.get() == null) {
                return null;
            }
            Pokemon pokemon = attempt.get().create();
            if (pokemon == null) {
                return null;
            }
            tag.putString("sprite", pokemon.getSprite().toString());
            tag.putString("name", Component.Serializer.toJson(pokemon.getDisplayName(), registries));
        } catch (RuntimeException e) {
            return null;
        }
        RENDER_CACHE.put(spec, tag);
        return tag;
    }
}
