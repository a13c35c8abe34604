// Stand-in for Pixelmon's specification parser: "species [lvl:N]", against the species the
// scene registered.
package com.pixelmonmod.api.pokemon;

import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public final class PokemonSpecificationProxy {
    private PokemonSpecificationProxy() {
    }

    public static ParseAttempt<PokemonSpecification> create(String spec) {
        String[] words = spec.trim().split("\\s+");
        Species species = Species.get(words[0]).orElse(null);
        if (species == null) {
            return ParseAttempt.error("Unknown species: " + words[0]);
        }
        int level = 1;
        for (int i = 1; i < words.length; i++) {
            // Only level requirements are read, so ones Pixelmon also takes, such as shiny or
            // gender, fail here.
            if (!words[i].matches("(lvl|level):\\d{1,3}")) {
                return ParseAttempt.error("Unknown requirement: " + words[i]);
            }
            level = Integer.parseInt(words[i].substring(words[i].indexOf(':') + 1));
        }
        return ParseAttempt.success(new PokemonSpecification(species, level));
    }
}
