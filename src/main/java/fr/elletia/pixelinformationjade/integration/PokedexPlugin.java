/*
 * Hooks the mod into Jade by binding its providers to Pixelmon entities, NPCs and every block, and
 * by declaring two tooltip toggles. The common registration installs the server-side data
 * providers that build NBT payloads, while the client registration installs the tooltip components
 * and icon that read those payloads. The same singleton instances serve both sides, so each
 * provider's NBT keys and its tooltip code stay paired.
 */
package fr.elletia.pixelinformationjade.integration;

import com.pixelmonmod.pixelmon.entities.npcs.NPC;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class PokedexPlugin implements IWailaPlugin {
    /**
     * All identifiers share one namespace, and TRAINER_ENTITY is the uid that
     * TrainerComponentProvider reports.
     */
    public static final ResourceLocation PIXELMON_ENTITY = ResourceLocation.fromNamespaceAndPath("pixelmoninformationjade", "pokemon_stats");
    public static final ResourceLocation TRAINER_ENTITY = ResourceLocation.fromNamespaceAndPath("pixelmoninformationjade", "trainer_stats");
    public static final ResourceLocation BLOCK_USAGE = ResourceLocation.fromNamespaceAndPath("pixelmoninformationjade", "block_usage");
    public static final ResourceLocation TRAINER_REVEAL_TEAM = ResourceLocation.fromNamespaceAndPath("pixelmoninformationjade", "trainer_reveal_team");
    public static final ResourceLocation TRADER_SHOW_TRADE = ResourceLocation.fromNamespaceAndPath("pixelmoninformationjade", "trader_show_trade");

    @Override
    public void register(IWailaCommonRegistration registration) {
        // Registering against NPC.class covers every NPC, including NPCs that only trade and have
        // no battle team.
        registration.registerEntityDataProvider(PixelmonEntityComponentProvider.INSTANCE, PixelmonEntity.class);
        registration.registerEntityDataProvider(TrainerComponentProvider.INSTANCE, NPC.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(PixelmonEntityComponentProvider.INSTANCE, PixelmonEntity.class);
        registration.registerEntityIcon(PixelmonEntityComponentProvider.INSTANCE, PixelmonEntity.class);

        // Both toggles default to on. TrainerComponentProvider reads them at tooltip time, and
        // turning one off hides its section while the server still sends the data.
        registration.addConfig(TRAINER_REVEAL_TEAM, true);
        registration.addConfig(TRADER_SHOW_TRADE, true);

        registration.registerEntityComponent(TrainerComponentProvider.INSTANCE, NPC.class);
        registration.registerBlockComponent(BlockUsageComponentProvider.INSTANCE, Block.class);
    }
}
