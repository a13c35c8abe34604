// Stand-in for Pixelmon's natures: each raises one stat and lowers another, in the games' order
// (five rows by raised stat, five columns by lowered stat); the diagonal is neutral.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;

import static com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType.*;

public enum Nature {
    HARDY, LONELY, BRAVE, ADAMANT, NAUGHTY,
    BOLD, DOCILE, RELAXED, IMPISH, LAX,
    TIMID, HASTY, SERIOUS, JOLLY, NAIVE,
    MODEST, MILD, QUIET, BASHFUL, RASH,
    CALM, GENTLE, SASSY, CAREFUL, QUIRKY;

    private static final BattleStatsType[] ORDER = {ATTACK, DEFENSE, SPEED, SPECIAL_ATTACK, SPECIAL_DEFENSE};

    public String getLocalizedName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }

    /** NONE for a neutral nature. */
    public BattleStatsType getIncreasedStat() {
        return isNeutral() ? NONE : ORDER[ordinal() / 5];
    }

    /** NONE for a neutral nature. */
    public BattleStatsType getDecreasedStat() {
        return isNeutral() ? NONE : ORDER[ordinal() % 5];
    }

    private boolean isNeutral() {
        return ordinal() / 5 == ordinal() % 5;
    }
}
