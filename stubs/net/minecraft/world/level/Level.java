// Stand-in for Minecraft's Level: the world entities live in, with its registries.
package net.minecraft.world.level;

import net.minecraft.core.HolderLookup;

public class Level {
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {
    };

    public HolderLookup.Provider registryAccess() {
        return registries;
    }
}
