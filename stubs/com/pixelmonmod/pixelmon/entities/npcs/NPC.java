// Stand-in for Pixelmon's NPC: a trainer, a trader or both, with a party and interactions (either
// may be null).
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.api.npc.interaction.InteractionSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class NPC extends Entity {
    private final Party party;
    private final InteractionSet interactions;

    public NPC(Level level, Party party, InteractionSet interactions) {
        super(level);
        this.party = party;
        this.interactions = interactions;
    }

    public Party getParty() {
        return party;
    }

    public InteractionSet getInteractions() {
        return interactions;
    }
}
