/*
 * Builds the Jade tooltip for Pixelmon NPCs: trade offers, party level range, party count and team
 * sprites. On the server, appendServerData writes the keys "trades", "party", "party_size",
 * "party_max", "party_min_level" and "party_max_level" into the payload. On the client,
 * appendTooltip reads back those same keys, so any rename must be made on both sides. Trades come
 * first and are written and shown independently of the party, so a trader with no team still gets
 * its offer lines.
 */
package fr.elletia.pixelinformationjade.integration;

import com.pixelmonmod.pixelmon.entities.npcs.NPC;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public enum TrainerComponentProvider implements IEntityComponentProvider, IServerDataProvider<EntityAccessor> {
    INSTANCE;

    private static final int SPRITE_SIZE = 24;
    private static final int TRADE_SPRITE_SIZE = 20;
    private static final Vec2 TRADE_TEXT_OFFSET = new Vec2(0, 6);

    @Override
    public void appendTooltip(ITooltip iTooltip, EntityAccessor entityAccessor, IPluginConfig iPluginConfig) {
        var serverData = entityAccessor.getServerData();

        if (!(entityAccessor.getEntity() instanceof NPC)) {
            return;
        }

        // This sits before the party-size check, so trades still render when the NPC has no team.
        if (iPluginConfig.get(PokedexPlugin.TRADER_SHOW_TRADE)) {
            this.appendTrades(iTooltip, entityAccessor, serverData);
        }

        // getInt returns 0 for a missing key, and appendServerData writes no party keys for an
        // empty or absent team, so such NPCs stop here.
        int teamSize = serverData.getInt("party_size");
        if (teamSize <= 0) {
            return;
        }

        var minLevel = serverData.getInt("party_min_level");
        var maxLevel = serverData.getInt("party_max_level");

        // For example, levels 5 and 12 give "5§7-§f12" (grey dash, white numbers), while equal
        // levels show a single number.
        String levelRange = minLevel == maxLevel ? String.valueOf(minLevel) : minLevel + "§7-§f" + maxLevel;
        iTooltip.add(Component.literal("§3Level§7: §f" + levelRange));

        int maxSize = serverData.getInt("party_max");
        // If party_max is smaller than the count, e.g. 3 members and a reported max of 0, the
        // count is used and the line shows "3/3" instead of an impossible "3/0".
        iTooltip.add(Component.literal("§3Pokémon§7: §f" + teamSize + "§7/§f" + Math.max(maxSize, teamSize)));

        if (iPluginConfig.get(PokedexPlugin.TRAINER_REVEAL_TEAM)) {
            this.appendTeam(iTooltip, serverData);
        }
    }

    private void appendTeam(ITooltip iTooltip, CompoundTag serverData) {
        ListTag party = serverData.getList("party", Tag.TAG_COMPOUND);
        if (party.isEmpty()) {
            return;
        }

        // All team sprites share one row, each labelled with its level.
        boolean firstOnLine = true;
        for (int i = 0; i < party.size(); i++) {
            var pokemon = party.getCompound(i);
            // tryParse yields null for a malformed id, and that member is skipped without breaking
            // the row.
            var spriteId = ResourceLocation.tryParse(pokemon.getString("sprite"));
            if (spriteId == null) {
                continue;
            }
            var sprite = new PokemonSpriteElement(spriteId, SPRITE_SIZE, String.valueOf(pokemon.getInt("level")));
            // add opens a new tooltip line and append extends it, so only the first drawable
            // sprite starts the row.
            if (firstOnLine) {
                iTooltip.add(sprite);
                firstOnLine = false;
            } else {
                iTooltip.append(sprite);
            }
        }
    }

    private void appendTrades(ITooltip iTooltip, EntityAccessor entityAccessor, CompoundTag serverData) {
        // getList returns an empty list when the key is absent, which is the case whenever the
        // server found no complete trades.
        var trades = serverData.getList("trades", Tag.TAG_COMPOUND);

        for (int i = 0; i < trades.size(); i++) {
            // One line per trade: the given Pokémon is shown first, then the required one.
            var trade = trades.getCompound(i);
            // Each trade begins a fresh line with add, and every later piece is appended to that
            // line.
            iTooltip.add(this.tradeText(Component.translatable("pixelmoninformationjade.jade.trade.gives").append(" ")));
            this.appendTradePokemon(iTooltip, entityAccessor, trade.getCompound("given"));
            iTooltip.append(this.tradeText(Component.literal("  ")
                    .append(Component.translatable("pixelmoninformationjade.jade.trade.wants"))
                    .append(" ")));
            this.appendTradePokemon(iTooltip, entityAccessor, trade.getCompound("required"));
        }
    }

    private void appendTradePokemon(ITooltip iTooltip, EntityAccessor entityAccessor, CompoundTag pokemon) {
        var sprite = ResourceLocation.tryParse(pokemon.getString("sprite"));
        if (sprite != null) {
            iTooltip.append(new PokemonSpriteElement(sprite, TRADE_SPRITE_SIZE, null));
        }
        Component name = null;
        try {
            // The name is the JSON string written by NPCTradeHelper.render, and decoding it needs
            // the level's registries.
            name = Component.Serializer.fromJson(pokemon.getString("name"),
                    entityAccessor.getLevel().registryAccess());
        } catch (RuntimeException ignored) {
            // A stale or malformed payload renders as a nameless sprite rather than a crash.
        }
        if (name != null) {
            iTooltip.append(this.tradeText(Component.literal("§f").append(name)));
        }
    }

    /**
     * Text element for a trade line, shifted down by {@link #TRADE_TEXT_OFFSET}.
     */
    private IElement tradeText(Component text) {
        // All trade text is shifted down 6 pixels so it sits lower than the 20-pixel sprites
        // beside it.
        return IElementHelper.get().text(text).translate(TRADE_TEXT_OFFSET);
    }

    @Override
    public void appendServerData(CompoundTag compoundTag, EntityAccessor entityAccessor) {
        Entity entity = entityAccessor.getEntity();
        if (!(entity instanceof NPC npc)) {
            return;
        }

        // Trade data is written before the party checks, whose early returns would otherwise drop
        // it for teamless traders.
        this.appendTradeData(compoundTag, npc);

        var party = npc.getParty();
        if (party == null) {
            return;
        }

        var team = party.getTeam();
        if (team == null || team.isEmpty()) {
            return;
        }

        // The sentinels start at the extremes so the first member sets both values. For example,
        // levels 8, 15 and 11 give min 8 and max 15. The members.isEmpty guard keeps MAX_VALUE
        // from ever being sent.
        int minLevel = Integer.MAX_VALUE;
        int maxLevel = 0;
        var members = new ListTag();

        for (var pokemon : team) {
            // Null slots are skipped, so party_size counts only real members and not the team list
            // length.
            if (pokemon == null) {
                continue;
            }
            int level = pokemon.getPokemonLevel();
            minLevel = Math.min(minLevel, level);
            maxLevel = Math.max(maxLevel, level);

            var member = new CompoundTag();
            member.putInt("level", level);
            member.putString("sprite", pokemon.getSprite().toString());
            members.add(member);
        }

        if (members.isEmpty()) {
            return;
        }

        compoundTag.putInt("party_size", members.size());
        compoundTag.putInt("party_max", party.maxSize());
        compoundTag.putInt("party_min_level", minLevel);
        compoundTag.putInt("party_max_level", maxLevel);
        compoundTag.put("party", members);
    }

    private void appendTradeData(CompoundTag compoundTag, NPC npc) {
        var trades = new ListTag();
        for (var trade : NPCTradeHelper.findTrades(npc)) {
            // render caches its tags per specification string and returns the shared instance, so
            // the copies below keep the cached tags out of this payload.
            var required = NPCTradeHelper.render(trade.required(), npc.registryAccess());
            var given = NPCTradeHelper.render(trade.given(), npc.registryAccess());
            if (required == null || given == null) {
                // A lost side drops the whole offer rather than showing half a trade.
                continue;
            }

            var member = new CompoundTag();
            member.put("required", required.copy());
            member.put("given", given.copy());
            trades.add(member);
        }
        // The key is left out when the list is empty, and the client reads it back as an empty
        // list.
        if (!trades.isEmpty()) {
            compoundTag.put("trades", trades);
        }
    }

    @Override
    public ResourceLocation getUid() {
        return PokedexPlugin.TRAINER_ENTITY;
    }
}
