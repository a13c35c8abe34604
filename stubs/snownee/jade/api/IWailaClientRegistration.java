// Stand-in for Jade's client-side registration: tooltip and icon providers, config toggles.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;

/**
 * Holds only these registrations, a few of the many that Jade's client registration declares.
 */
public interface IWailaClientRegistration {
    void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> target);

    void registerEntityIcon(IEntityComponentProvider provider, Class<? extends Entity> target);

    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> target);

    void addConfig(ResourceLocation key, boolean defaultValue);
}
