/*
 * Checks the NPC tooltip for trainers and traders. A party gives a level range, a count against
 * the party maximum and a row of sprites. Each trade offer gives one line, listing what is given
 * before what is wanted, and each of two toggles hides its own part. NPCs are built with a party,
 * an InteractionSet or both, and null stands for either one being absent.
 */
package fr.elletia.pixelinformationjade.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pixelmonmod.pixelmon.api.npc.interaction.Interaction;
import com.pixelmonmod.pixelmon.api.npc.interaction.InteractionSet;
import com.pixelmonmod.pixelmon.api.npc.interaction.result.type.OpenTradeInteractionResult;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.npcs.NPC;
import com.pixelmonmod.pixelmon.entities.npcs.Party;

import java.util.Arrays;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import snownee.jade.JadeStandIn;

class TrainerTooltipTest {
    /**
     * Each member shows its level before its 24x24 sprite, in party order.
     */
    private static final String TEAM = "36 [texture pixelmon:textures/pokemon/006_charizard/all/base/none/sprite.png 24x24]"
            + " 32 [texture pixelmon:textures/pokemon/025_pikachu/all/base/none/sprite.png 24x24]";
    /**
     * Trade sprites are smaller, 20x20, and each is followed by the species name.
     */
    private static final String OFFER = "Gives: [texture pixelmon:textures/pokemon/132_ditto/all/base/none/sprite.png 20x20]"
            + " Ditto Wants: [texture pixelmon:textures/pokemon/025_pikachu/all/base/none/sprite.png 20x20] Pikachu";

    /**
     * This player has no Pokédex storage, and the trainer lines appear anyway.
     */
    private static final ServerPlayer PLAYER = new ServerPlayer(Scene.LEVEL);

    private static Party team() {
        return new Party(List.of(Scene.pokemon(Scene.CHARIZARD, 36), Scene.pokemon(Scene.PIKACHU, 32)), 6);
    }

    private static List<String> look(JadeStandIn jade, Party party, InteractionSet interactions) {
        return jade.lookAt(PLAYER, new NPC(Scene.LEVEL, party, interactions)).lines();
    }

    private static List<String> look(Party party, InteractionSet interactions) {
        return look(Scene.jade(), party, interactions);
    }

    @Test
    void trainerShowsLevelRangeTeamSizeAndTeam() {
        // Levels 32 and 36 become the range "32-36"; the party has 2 members out of a maximum of
        // 6.
        assertEquals(List.of("Level: 32-36", "Pokémon: 2/6", TEAM), look(team(), null));
    }

    @Test
    void traderShowsEachOfferGivenThenRequired() {
        assertEquals(List.of(OFFER), look(null, Scene.interactions(Scene.trade("pikachu lvl:5", "ditto lvl:10"))));
    }

    @Test
    void eachToggleOffHidesItsPart() {
        InteractionSet offers = Scene.interactions(Scene.trade("pikachu lvl:5", "ditto lvl:10"));
        JadeStandIn jade = Scene.jade();
        jade.set(PokedexPlugin.TRAINER_REVEAL_TEAM, false);
        // When both parts are present, offers come before the trainer lines. Hiding the team still
        // leaves the level and count lines.
        assertEquals(List.of(OFFER, "Level: 32-36", "Pokémon: 2/6"), look(jade, team(), offers));

        jade = Scene.jade();
        jade.set(PokedexPlugin.TRADER_SHOW_TRADE, false);
        assertEquals(List.of("Level: 32-36", "Pokémon: 2/6", TEAM), look(jade, team(), offers));
    }

    @Test
    void teamLargerThanItsMaximumAndEqualLevels() {
        // Four slots, one of them null, under a maximum of 2. The null slot is skipped, and three
        // members above the maximum show as "3/3".
        Party party = new Party(Arrays.asList(Scene.pokemon(Scene.DITTO, 12), null,
                Scene.pokemon(Scene.DITTO, 12), Scene.pokemon(Scene.DITTO, 12)), 2);
        List<String> lines = look(party, null);
        // Equal levels print a single number rather than "12-12".
        assertEquals(List.of("Level: 12", "Pokémon: 3/3"), lines.subList(0, 2));
        assertEquals(3, lines.get(2).split("\\[texture").length - 1);

        // A party holding only a null slot yields no lines at all.
        assertEquals(List.of(), look(new Party(Arrays.asList((Pokemon) null), 6), null));
    }

    @Test
    void offersAreFoundOnceEachAndAtMostFour() {
        // The first two offers are identical and count once, and the third interaction holds two
        // trades, which gives five distinct offers. Only four lines are kept. The fourth is the
        // Charizard-for-Ditto trade, whose line ends with the wanted species.
        InteractionSet interactions = Scene.interactions(
                Scene.trade("pikachu lvl:5", "ditto lvl:10"),
                Scene.trade("pikachu lvl:5", "ditto lvl:10"),
                new Interaction(List.of(new OpenTradeInteractionResult("ditto", "pikachu"),
                        new OpenTradeInteractionResult("ditto", "charizard"))),
                Scene.trade("charizard", "ditto"),
                Scene.trade("charizard", "pikachu"));
        List<String> lines = look(null, interactions);
        assertEquals(4, lines.size());
        assertEquals(OFFER, lines.get(0));
        assertEquals("Charizard", lines.get(3).substring(lines.get(3).lastIndexOf(' ') + 1));
    }

    @Test
    void unencodableInteractionFallsBackToItsTradeResults() {
        // The unencodable result forces the fallback, and the trade beside it is still read.
        Interaction mixed = new Interaction(List.of(Scene.unencodable(),
                new OpenTradeInteractionResult("pikachu lvl:5", "ditto lvl:10")));
        assertEquals(List.of(OFFER), look(null, Scene.interactions(mixed)));
    }

    @Test
    void offerWithASideThatCannotBeParsedIsLeftOut() {
        // An unknown species or a level that is not a number drops the whole offer.
        assertEquals(List.of(OFFER), look(null, Scene.interactions(
                Scene.trade("missingno", "ditto"),
                Scene.trade("pikachu lvl:five", "ditto"),
                Scene.trade("pikachu lvl:5", "ditto lvl:10"))));
    }
}
