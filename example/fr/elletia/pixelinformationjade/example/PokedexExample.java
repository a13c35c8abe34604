/*
 * Builds a small scene in the global registries and prints the plug-in's tooltip for five looks.
 * Items, blocks and species are registered first, because later steps find them by id, such as the
 * held Light Ball and the species named in the trade offer. The code then builds a player with
 * Pokédex storage, a shiny wild Pikachu, and a trainer NPC with a party and a trade. One
 * JadeStandIn looks at each of them, and the sneak flag switches the Pikachu tooltip between its
 * basic and detailed views.
 */
package fr.elletia.pixelinformationjade.example;

import com.pixelmonmod.pixelmon.api.npc.interaction.Interaction;
import com.pixelmonmod.pixelmon.api.npc.interaction.InteractionSet;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.type.OpenTradeInteractionResult;
import com.pixelmonmod.pixelmon.api.pokedex.PokeDexStorageProxy;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexStorage;
import com.pixelmonmod.pixelmon.api.pokemon.Abilities;
import com.pixelmonmod.pixelmon.api.pokemon.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Form;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.StatValues;
import com.pixelmonmod.pixelmon.entities.npcs.NPC;
import com.pixelmonmod.pixelmon.entities.npcs.Party;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelinformationjade.integration.PokedexPlugin;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import snownee.jade.JadeStandIn;

/**
 * Plays Jade's part: loads the plug-in, builds a small scene and prints what the player sees.
 */
public final class PokedexExample {

    public static void main(String[] args) {
        // One instance serves every look, so the plug-in's toggles stay at their defaults for all
        // five of them.
        JadeStandIn jade = new JadeStandIn(new PokedexPlugin());

        // Pixelmon's items and blocks that the scene shows.
        for (String item : List.of("thunder_stone", "light_ball", "azure_flute", "draco_plate", "dread_plate",
                "earth_plate", "fist_plate", "flame_plate", "icicle_plate", "insect_plate", "iron_plate",
                "meadow_plate", "mind_plate", "pixie_plate", "sky_plate", "splash_plate", "spooky_plate",
                "stone_plate", "toxic_plate", "zap_plate")) {
            // An id left out of this list is skipped in the drop and requirement rows.
            Registry.register(BuiltInRegistries.ITEM, pixelmon(item), new Item());
        }
        Block chalice = Registry.register(BuiltInRegistries.BLOCK, pixelmon("arc_chalice"), new Block());
        Block cloningMachine = Registry.register(BuiltInRegistries.BLOCK, pixelmon("cloning_machine"), new Block());

        Ability lightningRod = new Ability("Lightning Rod");
        // Dex number 25 and generation 1, then the "base" form: one type, catch rate 190 (the
        // 151–200 band, shown as "Easy"), a +2 Speed yield, Static as the normal ability and
        // Lightning Rod as the hidden one.
        Species pikachu = Species.register(new Species("Pikachu", 25, 1, new Form("base", List.of("electric"), 190,
                new EVYields(Map.of(BattleStatsType.SPEED, 2)), new Abilities(List.of(new Ability("Static")), List.of(lightningRod)))));
        Species charizard = Species.register(new Species("Charizard", 6, 1, new Form("base", List.of("fire", "flying"), 45,
                new EVYields(Map.of(BattleStatsType.SPECIAL_ATTACK, 3)), new Abilities(List.of(new Ability("Blaze")), List.of()))));
        // Ditto is not kept, but it must be registered so that the trade's "ditto lvl:10" side
        // parses; an offer that names an unknown species is dropped.
        Species.register(new Species("Ditto", 132, 1, new Form("base", List.of("normal"), 35,
                new EVYields(Map.of(BattleStatsType.HP, 1)), new Abilities(List.of(new Ability("Limber")), List.of()))));

        Level level = new Level();
        ServerPlayer player = new ServerPlayer(level);
        PokedexStorage pokedex = new PokedexStorage();
        // Pikachu is seen three times and caught once. Without this storage the tooltip shrinks to
        // "Pokédex: #???" and has no icon.
        pokedex.setCounts(pikachu, 3, 1);
        PokeDexStorageProxy.setStorage(player, pokedex);

        Pokemon wild = new Pokemon(pikachu);
        wild.setLevel(12);
        wild.setGender(Gender.MALE);
        wild.setPalette("shiny");
        // The IVs sum to 135 of a possible 186, which the tooltip shows as 72%.
        wild.setIVs(new StatValues(31, 20, 15, 28, 10, 31));
        wild.setEVs(new StatValues(4, 0, 0, 0, 0, 8));
        wild.setNature(Nature.MODEST);
        wild.setTeraType("water");
        wild.setAbility(lightningRod);
        // The item is found through the item registry, so the loop above must run first.
        wild.setHeldItem(new ItemStack(BuiltInRegistries.ITEM.get(pixelmon("light_ball")), 1));
        PixelmonEntity wildEntity = new PixelmonEntity(level, wild);

        Pokemon ace = new Pokemon(charizard);
        ace.setLevel(36);
        Pokemon partner = new Pokemon(pikachu);
        partner.setLevel(32);
        // The first string is what the trader wants and the second is what it gives. Levels 32 and
        // 36 show as "Level: 32-36", and the party shows as "Pokémon: 2/6".
        NPC trainer = new NPC(level, new Party(List.of(ace, partner), 6), new InteractionSet(List.of(
                new Interaction(List.of(new OpenTradeInteractionResult("pikachu lvl:5", "ditto lvl:10"))))));

        print("Wild Pikachu, standing", jade.lookAt(player, wildEntity));
        player.setShiftKeyDown(true);
        print("Wild Pikachu, sneaking", jade.lookAt(player, wildEntity));
        // Reset so that the later looks run with the player standing.
        player.setShiftKeyDown(false);
        print("Trainer", jade.lookAt(player, trainer));
        print("Arceus chalice", jade.lookAt(chalice));
        print("Cloning machine", jade.lookAt(cloningMachine));
    }

    private static ResourceLocation pixelmon(String path) {
        return ResourceLocation.fromNamespaceAndPath("pixelmon", path);
    }

    private static void print(String title, JadeStandIn.View view) {
        System.out.println("== " + title + " ==");
        // The icon stays null where the plug-in gives none, for example for a player without
        // Pokédex data.
        if (view.icon() != null) {
            System.out.println("icon: " + view.icon());
        }
        view.lines().forEach(System.out::println);
        System.out.println();
    }
}
