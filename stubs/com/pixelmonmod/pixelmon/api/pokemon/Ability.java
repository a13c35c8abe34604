// Stand-in for Pixelmon's ability: its English name, and the key of its translated name.
package com.pixelmonmod.pixelmon.api.pokemon;

public final class Ability {
    private final String name;

    public Ability(String name) {
        this.name = name;
    }

    public String getLocalizedName() {
        return name;
    }

    public String getTranslationKey() {
        return "ability." + name.toLowerCase().replaceAll("[^a-z0-9]", "");
    }
}
