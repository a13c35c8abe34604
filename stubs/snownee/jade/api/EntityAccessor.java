// Stand-in for Jade's EntityAccessor: the entity looked at, the player, and the server's tag.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A class given its values directly, unlike Jade's EntityAccessor, an interface built through a
 * builder.
 */
public class EntityAccessor {
    private final Entity entity;
    private final Player player;
    private final CompoundTag serverData;

    public EntityAccessor(Entity entity, Player player, CompoundTag serverData) {
        this.entity = entity;
        this.player = player;
        this.serverData = serverData;
    }

    public Entity getEntity() {
        return entity;
    }

    public Player getPlayer() {
        return player;
    }

    public Level getLevel() {
        return entity.level();
    }

    public CompoundTag getServerData() {
        return serverData;
    }
}
