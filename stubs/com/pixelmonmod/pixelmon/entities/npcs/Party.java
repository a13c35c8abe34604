// Stand-in for an NPC's party: its team (slots may be empty) and how many it can hold.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.List;

public final class Party {
    private final List<Pokemon> team;
    private final int maxSize;

    public Party(List<Pokemon> team, int maxSize) {
        this.team = team;
        this.maxSize = maxSize;
    }

    public List<Pokemon> getTeam() {
        return team;
    }

    public int maxSize() {
        return maxSize;
    }
}
