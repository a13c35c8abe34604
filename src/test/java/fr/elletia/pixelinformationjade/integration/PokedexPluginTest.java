/*
 * Checks what PokedexPlugin registers with JadeStandIn. It covers which provider sits on each
 * class for server data, components and icons, the defaults of the two toggles, and the set of
 * provider ids. It also checks that every id and toggle key has a translated label.
 */
package fr.elletia.pixelinformationjade.integration;

import static fr.elletia.pixelinformationjade.integration.PokedexPlugin.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.pixelmonmod.pixelmon.entities.npcs.NPC;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

import snownee.jade.JadeStandIn;
import snownee.jade.api.IJadeProvider;

class PokedexPluginTest {

    @Test
    void registersEachProviderOnItsSideWithBothTogglesOn() {
        JadeStandIn jade = Scene.jade();

        // The same two providers appear for server data and for tooltip components, so each entity
        // provider is registered on both sides.
        assertEquals(Map.of(PixelmonEntity.class, List.of(PixelmonEntityComponentProvider.INSTANCE),
                NPC.class, List.of(TrainerComponentProvider.INSTANCE)), jade.entityData);
        assertEquals(Map.of(PixelmonEntity.class, List.of(PixelmonEntityComponentProvider.INSTANCE),
                NPC.class, List.of(TrainerComponentProvider.INSTANCE)), jade.entityComponents);
        // Only Pokémon entities get an icon provider; trainers get none.
        assertEquals(Map.of(PixelmonEntity.class, List.of(PixelmonEntityComponentProvider.INSTANCE)), jade.entityIcons);
        assertEquals(Map.of(Block.class, List.of(BlockUsageComponentProvider.INSTANCE)), jade.blockComponents);
        assertEquals(Map.of(TRAINER_REVEAL_TEAM, true, TRADER_SHOW_TRADE, true), jade.defaults);

        // Gathers the id of every registered provider; exactly three ids means there is no
        // provider beyond the expected three.
        Set<ResourceLocation> uids = Stream.of(jade.entityData, jade.entityComponents, jade.blockComponents)
                .flatMap(map -> map.values().stream()).flatMap(List::stream)
                .map(provider -> ((IJadeProvider) provider).getUid()).collect(Collectors.toSet());
        assertEquals(Set.of(PIXELMON_ENTITY, TRAINER_ENTITY, BLOCK_USAGE), uids);
        for (ResourceLocation key : List.of(PIXELMON_ENTITY, TRAINER_ENTITY, BLOCK_USAGE, TRAINER_REVEAL_TEAM, TRADER_SHOW_TRADE)) {
            // A label that still starts with "config.jade." is taken as a key without a
            // translation.
            assertFalse(jade.label(key).startsWith("config.jade."), "no label for " + key);
        }
    }
}
