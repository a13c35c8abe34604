// Stand-in for Pixelmon's battle stats.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.Arrays;

public enum BattleStatsType {
    HP, ATTACK, DEFENSE, SPECIAL_ATTACK, SPECIAL_DEFENSE, SPEED, NONE;

    /** The six stats that have IVs and EVs. */
    public static BattleStatsType[] getEVIVStatValues() {
        return Arrays.copyOf(values(), 6);
    }
}
