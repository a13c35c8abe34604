// Stand-in for an entry of Pixelmon's registry of Pokémon types, which holders point at by key.
package com.pixelmonmod.pixelmon.api.pokemon;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TypeEntry {
    private TypeEntry() {
    }

    /** The holder of the type registered as "pixelmon:id". */
    public static Holder<TypeEntry> holder(String id) {
        return Holder.of(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("pixelmon", id)));
    }
}
