// Stand-in for Minecraft's Holder: a reference to a registry entry, known by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface Holder<T> {
    Optional<ResourceKey<T>> unwrapKey();

    static <T> Holder<T> of(ResourceKey<T> key) {
        return () -> Optional.of(key);
    }
}
