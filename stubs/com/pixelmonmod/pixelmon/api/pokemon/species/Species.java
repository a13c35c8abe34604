// Stand-in for Pixelmon's species. There is no species database: the example and the tests make
// the species and register them, so that specifications can name them.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public final class Species {
    private static final Map<String, Species> REGISTERED = new HashMap<>();

    private final String name;
    private final int dex;
    private final int generation;
    private final Form defaultForm;

    public Species(String name, int dex, int generation, Form defaultForm) {
        this.name = name;
        this.dex = dex;
        this.generation = generation;
        this.defaultForm = defaultForm;
    }

    public static synchronized Species register(Species species) {
        REGISTERED.put(species.name.toLowerCase(Locale.ROOT), species);
        return species;
    }

    /** The registered species of that name, in any case. */
    public static synchronized Optional<Species> get(String name) {
        return Optional.ofNullable(REGISTERED.get(name.toLowerCase(Locale.ROOT)));
    }

    public String getName() {
        return name;
    }

    public int getDex() {
        return dex;
    }

    public int getGeneration() {
        return generation;
    }

    public Form getDefaultForm() {
        return defaultForm;
    }
}
