// Stand-in for a species' form: its name, types (as registry holders), catch rate, EV yields and
// abilities.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.Abilities;
import com.pixelmonmod.pixelmon.api.pokemon.TypeEntry;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

public final class Form {
    private final String name;
    private final List<Holder<TypeEntry>> types;
    private final int catchRate;
    private final EVYields evYields;
    private final Abilities abilities;

    /** @param types type ids such as "fire", in order */
    public Form(String name, List<String> types, int catchRate, EVYields evYields, Abilities abilities) {
        this.name = name;
        this.types = types.stream().map(TypeEntry::holder).collect(Collectors.toList());
        this.catchRate = catchRate;
        this.evYields = evYields;
        this.abilities = abilities;
    }

    public String getName() {
        return name;
    }

    public List<Holder<TypeEntry>> getTypes() {
        return types;
    }

    public int getCatchRate() {
        return catchRate;
    }

    public EVYields getEVYields() {
        return evYields;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Component getTranslatedName() {
        return Component.translatableWithFallback("pixelmon.form." + name, name);
    }
}
