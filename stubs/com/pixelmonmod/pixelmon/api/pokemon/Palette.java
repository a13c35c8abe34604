// Stand-in for a Pokémon's palette (its colouring): "none" for the usual one, "shiny" for shiny.
package com.pixelmonmod.pixelmon.api.pokemon;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class Palette {
    private final String name;

    public Palette(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isShiny() {
        return name.equals("shiny");
    }

    public MutableComponent getTranslatedName() {
        return Component.translatableWithFallback("pixelmon.palette." + name, name);
    }
}
