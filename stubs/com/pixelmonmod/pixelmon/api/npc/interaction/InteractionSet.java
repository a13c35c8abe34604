// Stand-in for Pixelmon's NPC interaction set: the interactions an NPC offers.
package com.pixelmonmod.pixelmon.api.npc.interaction;

import java.util.Iterator;
import java.util.List;

public final class InteractionSet implements Iterable<Interaction> {
    private final List<Interaction> interactions;

    public InteractionSet(List<Interaction> interactions) {
        this.interactions = interactions;
    }

    @Override
    public Iterator<Interaction> iterator() {
        return interactions.iterator();
    }
}
