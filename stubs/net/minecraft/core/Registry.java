// Stand-in for Minecraft's registries: ids to entries and back. Registering is how the example and
// the tests put Pixelmon's items and blocks into the game.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> byEntry = new IdentityHashMap<>();
    private final T defaultEntry;

    /** @param defaultEntry what get answers for an unknown id, null for none */
    public Registry(T defaultEntry) {
        this.defaultEntry = defaultEntry;
    }

    public static <T> T register(Registry<T> registry, ResourceLocation id, T entry) {
        if (registry.byId.containsKey(id) || registry.byEntry.containsKey(entry)) {
            throw new IllegalStateException("Already registered: " + id);
        }
        registry.byId.put(id, entry);
        registry.byEntry.put(entry, id);
        return entry;
    }

    public T get(ResourceLocation id) {
        return byId.getOrDefault(id, defaultEntry);
    }

    /** The id the entry was registered under, null for an unregistered one. */
    public ResourceLocation getKey(T entry) {
        return byEntry.get(entry);
    }
}
