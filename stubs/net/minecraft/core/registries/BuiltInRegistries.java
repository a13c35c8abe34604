// Stand-in for Minecraft's built-in registries of items (unknown ids give air) and blocks.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Items.AIR);
    public static final Registry<Block> BLOCK = new Registry<>(null);

    static {
        Registry.register(ITEM, ResourceLocation.fromNamespaceAndPath("minecraft", "air"), Items.AIR);
    }

    private BuiltInRegistries() {
    }
}
