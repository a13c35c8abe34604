/*
 * Shared fixture for the integration tests, built once when the class loads. The static fields run
 * in order and put three species and three blocks into the global registries, then the static
 * block registers the items. Because the registries are global, all of this is visible to every
 * test in the same JVM, and a test that registers more, such as plain_stone, adds to it. The
 * helpers build fresh objects on each call: a JadeStandIn with the plug-in's defaults, a player
 * with its own Pokédex, a Pokémon at a level, and trade interactions.
 */
package fr.elletia.pixelinformationjade.integration;

import com.pixelmonmod.pixelmon.api.npc.interaction.Interaction;
import com.pixelmonmod.pixelmon.api.npc.interaction.InteractionSet;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.InteractionResult;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.type.OpenTradeInteractionResult;
import com.pixelmonmod.pixelmon.api.pokedex.PokeDexStorageProxy;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexStorage;
import com.pixelmonmod.pixelmon.api.pokemon.Abilities;
import com.pixelmonmod.pixelmon.api.pokemon.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Form;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import snownee.jade.JadeStandIn;

/** The game as the tests set it up once: Pixelmon's items, blocks and species. */
final class Scene {
    /**
     * One level is shared by every entity and player the tests create.
     */
    static final Level LEVEL = new Level();
    static final Ability LIGHTNING_ROD = new Ability("Lightning Rod");
    /**
     * Catch rate 190 and the +2 Speed yield back the Pikachu tooltip expectations. Lightning Rod
     * is kept as a field so tests can set it as the Pokémon's ability and see "(hidden)".
     */
    static final Species PIKACHU = Species.register(new Species("Pikachu", 25, 1, new Form("base", List.of("electric"), 190,
            new EVYields(Map.of(BattleStatsType.SPEED, 2)), new Abilities(List.of(new Ability("Static")), List.of(LIGHTNING_ROD)))));
    /**
     * The empty EV yield makes the EV Yield line disappear from Charizard's detailed view.
     */
    static final Species CHARIZARD = Species.register(new Species("Charizard", 6, 1, new Form("base", List.of("fire", "flying"), 45,
            new EVYields(Map.of()), new Abilities(List.of(new Ability("Blaze")), List.of()))));
    /**
     * Ditto has no abilities at all.
     */
    static final Species DITTO = Species.register(new Species("Ditto", 132, 1, new Form("base", List.of("normal"), 35,
            new EVYields(Map.of(BattleStatsType.HP, 1)), new Abilities(List.of(), List.of()))));
    /**
     * These block ids are looked up by the plug-in; a registered id without an entry shows
     * nothing.
     */
    static final Block CHALICE = block("arc_chalice");
    static final Block ALTAR = block("timespace_altar");
    static final Block CLONING_MACHINE = block("cloning_machine");

    static {
        // griseous_core (altar) and charcoal (Charizard's drop) stay unregistered.
        for (String item : List.of("thunder_stone", "light_ball", "fire_stone", "dubious_disc", "light_clay",
                "red_chain", "adamant_orb", "lustrous_orb", "azure_flute", "draco_plate", "dread_plate",
                "earth_plate", "fist_plate", "flame_plate", "icicle_plate", "insect_plate", "iron_plate",
                "meadow_plate", "mind_plate", "pixie_plate", "sky_plate", "splash_plate", "spooky_plate",
                "stone_plate", "toxic_plate", "zap_plate")) {
            Registry.register(BuiltInRegistries.ITEM, pixelmon(item), new Item());
        }
    }

    private Scene() {
    }

    static ResourceLocation pixelmon(String path) {
        return ResourceLocation.fromNamespaceAndPath("pixelmon", path);
    }

    private static Block block(String path) {
        return Registry.register(BuiltInRegistries.BLOCK, pixelmon(path), new Block());
    }

    /**
     * Each call gives a fresh instance, so a toggle switched off in one test does not reach
     * another.
     */
    static JadeStandIn jade() {
        return new JadeStandIn(new PokedexPlugin());
    }

    /** A player whose Pokédex has seen and caught Pikachu these many times. */
    static ServerPlayer player(int seen, int caught) {
        ServerPlayer player = new ServerPlayer(LEVEL);
        PokedexStorage storage = new PokedexStorage();
        // Counts are set for Pikachu only.
        storage.setCounts(PIKACHU, seen, caught);
        // Attaches the storage to this player. A plain new ServerPlayer has none, and the Pokémon
        // tooltip then shows only the dex line.
        PokeDexStorageProxy.setStorage(player, storage);
        return player;
    }

    static Pokemon pokemon(Species species, int level) {
        Pokemon pokemon = new Pokemon(species);
        pokemon.setLevel(level);
        return pokemon;
    }

    /**
     * The required side comes first and the given side second. Each side is a species name with
     * optional properties such as "lvl:5".
     */
    static Interaction trade(String required, String given) {
        return new Interaction(List.of(new OpenTradeInteractionResult(required, given)));
    }

    /** A result type without a codec, so that its interaction can't be encoded. */
    static InteractionResult unencodable() {
        // An anonymous subclass with no codec. TrainerTooltipTest uses it to check that offers are
        // still read from the interaction's other results.
        return new InteractionResult() {
        };
    }

    static InteractionSet interactions(Interaction... interactions) {
        // List.of refuses null elements, so no argument may be null.
        return new InteractionSet(List.of(interactions));
    }
}
