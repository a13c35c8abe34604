// Stand-in for Pixelmon's Pokémon specification: a species and a level, from which a Pokémon is made.
package com.pixelmonmod.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public record PokemonSpecification(Species species, int level) {
    public Pokemon create() {
        Pokemon pokemon = new Pokemon(species);
        pokemon.setLevel(level);
        return pokemon;
    }
}
