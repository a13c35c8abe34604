/*
 * Checks the block tooltips on Scene's registered blocks. The chalice shows two text lines and
 * eighteen icons split into two rows. An unregistered required item is dropped from the altar's
 * row. The cloning machine shows Pokémon sprites, and a block without an entry shows nothing.
 */
package fr.elletia.pixelinformationjade.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class BlockTooltipTest {

    /**
     * Counts the "[item " markers by splitting: "Needs: [item a] [item b]" splits into three
     * pieces, which gives two items.
     */
    private static int items(String line) {
        return line.split("\\[item ").length - 1;
    }

    @Test
    void chaliceShowsItsLinesAndEighteenIconsInTwoRows() {
        List<String> lines = Scene.jade().lookAt(Scene.CHALICE).lines();

        assertEquals(List.of("Right-click with each plate to fill the chalice,",
                "then use the Azure Flute to summon Arceus."), lines.subList(0, 2));
        assertEquals(4, lines.size());
        assertTrue(lines.get(2).startsWith("Needs: [item pixelmon:draco_plate x1]"));
        // Seventeen plates plus the Azure Flute make eighteen icons, nine per row.
        assertEquals(9, items(lines.get(2)));
        assertEquals(9, items(lines.get(3)));
        assertTrue(lines.get(3).endsWith("[item pixelmon:azure_flute x1]"));
    }

    @Test
    void unregisteredItemIsSkipped() {
        List<String> lines = Scene.jade().lookAt(Scene.ALTAR).lines();
        assertEquals("Needs: [item pixelmon:red_chain x1] [item pixelmon:adamant_orb x1] [item pixelmon:lustrous_orb x1]",
                lines.get(lines.size() - 1));
    }

    @Test
    void cloningMachineShowsSpritesAndNoItemRow() {
        List<String> lines = Scene.jade().lookAt(Scene.CLONING_MACHINE).lines();
        assertEquals(5, lines.size());
        assertEquals("Needs: [texture pixelmon:textures/pokemon/151_mew/all/base/none/sprite.png 24x24]"
                + " [texture pixelmon:textures/pokemon/132_ditto/all/base/none/sprite.png 24x24]", lines.get(4));
    }

    @Test
    void blockWithoutAnEntryAddsNothing() {
        // The first block is registered under the pixelmon namespace but has no entry, and the
        // second has no id at all; both give no lines.
        Block stone = Registry.register(BuiltInRegistries.BLOCK, Scene.pixelmon("plain_stone"), new Block());
        assertEquals(List.of(), Scene.jade().lookAt(stone).lines());
        assertEquals(List.of(), Scene.jade().lookAt(new Block()).lines());
    }
}
