// Stand-in for Minecraft's Player: crouching is what the example and the tests set for sneaking.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private boolean crouching;

    public Player(Level level) {
        super(level);
    }

    public void setShiftKeyDown(boolean down) {
        crouching = down;
    }

    public boolean isCrouching() {
        return crouching;
    }
}
