// Stand-in for a player's Pokédex: how many of each species the player has seen and caught.
package com.pixelmonmod.pixelmon.api.pokedex;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

import java.util.HashMap;
import java.util.Map;

public final class PokedexStorage {
    private final Map<Species, int[]> counts = new HashMap<>();

    public void setCounts(Species species, int seen, int caught) {
        counts.put(species, new int[] {seen, caught});
    }

    public int getSeenCount(Pokemon pokemon) {
        return counts.getOrDefault(pokemon.getSpecies(), new int[2])[0];
    }

    public int getCaughtCount(Pokemon pokemon) {
        return counts.getOrDefault(pokemon.getSpecies(), new int[2])[1];
    }
}
