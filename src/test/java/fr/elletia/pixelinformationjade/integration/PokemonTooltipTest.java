/*
 * Checks the Pokémon tooltip that JadeStandIn builds for wild entities, and the formatting helpers
 * behind it. A player with no Pokédex storage gets only the dex line. Standing gives the basic
 * view and sneaking gives the detailed one. Species data such as rarity and drops comes from
 * SpeciesDataIndex, whose lookups are tested separately. The last tests pin the exact text of drop
 * lines, catch bands and nature modifiers, colour codes included.
 */
package fr.elletia.pixelinformationjade.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.StatValues;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelinformationjade.data.DropEntry;
import fr.elletia.pixelinformationjade.data.SpeciesDataIndex;
import fr.elletia.pixelinformationjade.data.SpeciesInfo;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import snownee.jade.JadeStandIn;

class PokemonTooltipTest {
    /**
     * The shiny palette picks the shiny sprite folder. The Pokémon icon is drawn at 32x32, larger
     * than the 24x24 team sprites.
     */
    private static final String SPRITE = "[texture pixelmon:textures/pokemon/025_pikachu/all/base/shiny/sprite.png 32x32]";

    /** A shiny male Pikachu, level 12, Modest, Tera Water, hidden ability, holding a Light Ball. */
    private static PixelmonEntity wildPikachu() {
        Pokemon pikachu = Scene.pokemon(Scene.PIKACHU, 12);
        pikachu.setGender(Gender.MALE);
        pikachu.setPalette("shiny");
        // The IVs sum to 135 of a possible 186 (six times 31), about 72.6%, which is shown as 72%.
        pikachu.setIVs(new StatValues(31, 20, 15, 28, 10, 31));
        // The EVs sum to 255, half of 510, so the detailed view shows 50%.
        pikachu.setEVs(new StatValues(4, 0, 0, 0, 0, 251));
        pikachu.setNature(Nature.MODEST);
        pikachu.setTeraType("water");
        pikachu.setAbility(Scene.LIGHTNING_ROD);
        pikachu.setHeldItem(new ItemStack(BuiltInRegistries.ITEM.get(Scene.pixelmon("light_ball")), 1));
        return new PixelmonEntity(Scene.LEVEL, pikachu);
    }

    @Test
    void standingShowsTheBasicView() {
        // Pikachu is seen three times and caught once; these counts reappear as "Seen: 3" and
        // "Caught: 1" in the detailed view.
        JadeStandIn.View view = Scene.jade().lookAt(Scene.player(3, 1), wildPikachu());

        assertEquals(SPRITE, view.icon());
        // The basic view gives the IVs with their total share, and it shows drops as icons only,
        // without counts or chances.
        assertEquals(List.of(
                "Pikachu ♂ [Electric] #25",
                "IVs: 31 | 20 | 15 | 28 | 10 | 31 (72%)",
                "Nature: Modest (+10% SpA / -10% Atk)",
                "EV Yield: +2 Spe",
                "Rarity: uncommon",
                "Catch: Easy (190)",
                "Drops: [item pixelmon:thunder_stone x1] [item pixelmon:light_ball x1]",
                "Sneak for more information"), view.lines());
    }

    @Test
    void sneakingShowsTheDetailedView() {
        ServerPlayer player = Scene.player(3, 1);
        player.setShiftKeyDown(true);

        assertEquals(List.of(
                "Pikachu ♂ [Electric] #25",
                "Tera: Water",
                "Level: 12",
                "Palette: shiny ⭐",
                "Form: base",
                "Generation: 1",
                "Seen: 3",
                "Caught: 1",
                "Nature: Modest (+10% SpA / -10% Atk)",
                "IVs: HP : 31 | ATK : 20 | DEF : 15 | SPATK : 28 | SPDEF : 10 | SPD : 31 (72%)",
                "EVs: HP : 4 | ATK : 0 | DEF : 0 | SPATK : 0 | SPDEF : 0 | SPD : 251 (50%)",
                "EV Yield: +2 Spe",
                "Ability: Lightning Rod (hidden)",
                "Rarity: uncommon",
                "Catch: Easy (190)",
                "Item: [item pixelmon:light_ball x1] item.pixelmon.light_ball",
                "Drops:",
                "[item pixelmon:thunder_stone x1] item.pixelmon.thunder_stone x1 (13%)",
                "[item pixelmon:light_ball x1] item.pixelmon.light_ball x1 (2.5%)"),
                Scene.jade().lookAt(player, wildPikachu()).lines());
    }

    @Test
    void withoutPokedexDataOnlyTheDexLineAndJadesIcon() {
        // This player has no Pokédex storage at all.
        JadeStandIn.View view = Scene.jade().lookAt(new ServerPlayer(Scene.LEVEL), wildPikachu());
        assertEquals(List.of("Pokédex: #???"), view.lines());
        assertNull(view.icon());

        // With storage but the species never seen, Jade's icon stays too.
        assertNull(Scene.jade().lookAt(Scene.player(0, 0), wildPikachu()).icon());
    }

    @Test
    void detailedViewFallsBackWhereDataIsMissing() {
        Pokemon charizard = Scene.pokemon(Scene.CHARIZARD, 40);
        // "shadow" is not a PixelmonType path, so the Tera line is left out instead of failing.
        charizard.setTeraType("shadow");
        // Null EVs show "EVs: Not available". No nature, ability or held item is set, so the view
        // falls back to Hardy, to the form's normal ability Blaze, and to "N/A".
        charizard.setEVs(null);
        ServerPlayer player = Scene.player(1, 0);
        player.setShiftKeyDown(true);

        List<String> lines = Scene.jade().lookAt(player, new PixelmonEntity(Scene.LEVEL, charizard)).lines();

        assertEquals("Charizard [Fire/Flying] #6", lines.get(0));
        assertEquals("Level: 40", lines.get(1), "an unknown Tera type is left out");
        assertTrue(lines.contains("Nature: Hardy (neutral)"));
        assertTrue(lines.contains("EVs: Not available"));
        // Scene gives Charizard an empty EV yield, so the whole line is left out rather than
        // printed with nothing after its label.
        assertFalse(lines.stream().anyMatch(line -> line.startsWith("EV Yield")));
        assertTrue(lines.contains("Ability: Blaze"));
        assertTrue(lines.contains("Item: N/A"));
        assertTrue(lines.contains("Rarity: ultra rare"));
        assertTrue(lines.contains("Catch: Hard (45)"));
        // charcoal is not a registered item, so only the fire stone shows.
        assertEquals("[item pixelmon:fire_stone x1] item.pixelmon.fire_stone x1-2 (25%)", lines.get(lines.size() - 1));
        // This throw is why unknown types must be filtered with isValid before calling of.
        assertThrows(IllegalArgumentException.class, () -> PixelmonType.of("shadow"));
    }

    @Test
    void speciesIndexMatchesNamesHoweverWrittenAndDefaultsMissingFields() {
        SpeciesInfo mrMime = SpeciesDataIndex.get("mr_mime");
        // Differently written names reach one entry: "MR. MIME" and "mr_mime" give the same
        // SpeciesInfo.
        assertEquals(mrMime, SpeciesDataIndex.get("MR. MIME"));
        assertEquals(List.of(new DropEntry("pixelmon:light_clay", 1, 1, 1.0)), mrMime.drops());

        SpeciesInfo porygonZ = SpeciesDataIndex.get("Porygon Z");
        // Missing rarity fields stay null instead of getting a default, and the formatter turns a
        // null tier into "unknown".
        assertNull(porygonZ.rarityTier());
        assertNull(porygonZ.bestRarityValue());
        assertEquals("unknown", PokemonInfoFormatter.rarity(porygonZ.rarityTier()).getString());
        // min 0 still gives one item to show.
        assertEquals(1, PokemonInfoFormatter.dropStacks(porygonZ).get(0).getCount());

        // A species without drops gets an empty list, and an unknown name gives null.
        assertTrue(SpeciesDataIndex.get("Ditto").drops().isEmpty());
        assertNull(SpeciesDataIndex.get("Missingno"));
        assertNull(SpeciesDataIndex.get(""));
    }

    @Test
    void dropLineShowsQuantityAndChance() {
        ItemStack stone = PokemonInfoFormatter.stackOf("pixelmon:thunder_stone", 1);
        // The quantity is a range when min and max differ and a single number when they match. A
        // chance of 0.125 is rounded to 13%, while 0.025 keeps its decimal as 2.5%.
        assertEquals("item.pixelmon.thunder_stone §7x1-3 §8(13%)",
                PokemonInfoFormatter.dropLine(new DropEntry("pixelmon:thunder_stone", 1, 3, 0.125), stone).getString());
        assertEquals("item.pixelmon.thunder_stone §7x2 §8(2.5%)",
                PokemonInfoFormatter.dropLine(new DropEntry("pixelmon:thunder_stone", 2, 2, 0.025), stone).getString());
        assertEquals("item.pixelmon.thunder_stone §7x1 §8(5%)",
                PokemonInfoFormatter.dropLine(new DropEntry("pixelmon:thunder_stone", 1, 1, 0.05), stone).getString());
        // An id that is not a valid resource location gives an empty stack instead of throwing.
        assertTrue(PokemonInfoFormatter.stackOf("pixelmon:Not An Id", 1).isEmpty());
    }

    @Test
    void catchDifficultyBandsEndAtTheirUpperBound() {
        // Each band is checked at both ends: up to 30 is Very hard, 31–90 Hard, 91–150 Medium,
        // 151–200 Easy, and above 200 Very easy.
        String[][] bands = {{"30", "Very hard"}, {"31", "Hard"}, {"90", "Hard"}, {"91", "Medium"},
                {"150", "Medium"}, {"151", "Easy"}, {"200", "Easy"}, {"201", "Very easy"}};
        for (String[] band : bands) {
            assertEquals(band[1] + " (" + band[0] + ")",
                    PokemonInfoFormatter.catchDifficulty(Integer.parseInt(band[0])).getString());
        }
    }

    @Test
    void natureModifiersAreNeutralUnlessBothStatsAreKnown() {
        // The first argument is the raised stat and the second the lowered one. Upper-case and
        // underscored names both match, and they are shown abbreviated, SPEED as Spe and
        // special_defense as SpD.
        assertEquals(" §8(§a+10% Spe §7/ §c-10% SpD§8)", PokemonInfoFormatter.natureModifiers("SPEED", "special_defense"));
        assertEquals(" §8(§7neutral§8)", PokemonInfoFormatter.natureModifiers("ATTACK", ""));
        // The result is neutral whenever either stat is missing or not recognised.
        assertEquals(" §8(§7neutral§8)", PokemonInfoFormatter.natureModifiers(null, "ATTACK"));
    }
}
