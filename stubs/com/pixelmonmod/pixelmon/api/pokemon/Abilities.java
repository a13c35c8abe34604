// Stand-in for a form's abilities: the regular ones and the hidden ones.
package com.pixelmonmod.pixelmon.api.pokemon;

import java.util.List;

public final class Abilities {
    private final List<Ability> regular;
    private final List<Ability> hidden;

    public Abilities(List<Ability> regular, List<Ability> hidden) {
        this.regular = regular;
        this.hidden = hidden;
    }

    /** The ability a new Pokémon gets, null where the form has none. */
    public Ability first() {
        return regular.isEmpty() ? null : regular.get(0);
    }

    public boolean isHiddenAbility(Ability ability) {
        return hidden.contains(ability);
    }
}
