package fr.elletia.pixelinformationjade.integration;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Reads Pixelmon data into the addon's own types.
 */
public final class PixelmonTypeHelper {

    private PixelmonTypeHelper() {
    }

    /** The types of the Pokémon's form, in order. A type outside {@link PixelmonType} is left out. */
    public static List<PixelmonType> getPokemonTypes(Pokemon pokemon) {
        if (pokemon.getForm() == null) {
            return List.of();
        }
        return pokemon.getForm().getTypes().stream()
                .flatMap(type -> type.unwrapKey().stream())
                .map(key -> key.location().getPath())
                .filter(PixelmonType::isValid)
                .map(PixelmonType::of)
                .collect(Collectors.toList());
    }
}
