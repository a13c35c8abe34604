package fr.elletia.pixelinformationjade.integration;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/**
 * The Pokémon types, known by the path of their Pixelmon registry id ("fire", "water"…), which is
 * also how the Tera type travels in the server data.
 */
public enum PixelmonType {
    NORMAL, FIRE, WATER, GRASS, ELECTRIC, ICE, FIGHTING, POISON, GROUND,
    FLYING, PSYCHIC, BUG, ROCK, GHOST, DRAGON, DARK, STEEL, FAIRY, STELLAR;

    /** True when the registry path names one of the types. */
    public static boolean isValid(String path) {
        for (PixelmonType type : values()) {
            if (type.path().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** The type of a registry path; throws IllegalArgumentException for an unknown one. */
    public static PixelmonType of(String path) {
        if (!isValid(path)) {
            throw new IllegalArgumentException("Unknown Pokémon type: " + path);
        }
        return valueOf(path.toUpperCase(Locale.ROOT));
    }

    public String path() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The translated type name, with the English name ("Fire") as fallback. */
    public Component translatedComponent() {
        String name = name().charAt(0) + path().substring(1);
        return Component.translatableWithFallback("pixelmon.type." + path(), name);
    }
}
