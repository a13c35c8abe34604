// Stand-in for a Pokémon's IVs or EVs: one value for each of the six stats.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.Arrays;

public final class StatValues {
    private final int[] values;

    /** In the order HP, attack, defense, special attack, special defense, speed. */
    public StatValues(int hp, int attack, int defense, int specialAttack, int specialDefense, int speed) {
        this.values = new int[] {hp, attack, defense, specialAttack, specialDefense, speed};
    }

    public int getStat(BattleStatsType stat) {
        return values[stat.ordinal()];
    }

    public int getTotal() {
        return Arrays.stream(values).sum();
    }
}
