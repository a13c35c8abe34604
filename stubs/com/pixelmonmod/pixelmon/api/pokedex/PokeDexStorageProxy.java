// Stand-in for Pixelmon's access to Pokédex storage: the player's storage, or null when none was set.
package com.pixelmonmod.pixelmon.api.pokedex;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class PokeDexStorageProxy {
    private static final Map<ServerPlayer, PokedexStorage> STORAGES = new WeakHashMap<>();

    private PokeDexStorageProxy() {
    }

    public static synchronized void setStorage(ServerPlayer player, PokedexStorage storage) {
        STORAGES.put(player, storage);
    }

    public static synchronized PokedexStorage getStorageNow(ServerPlayer player) {
        return STORAGES.get(player);
    }
}
