/*
 * Supplies Jade with the icon and tooltip for a Pixelmon entity, with the work split between
 * server and client. On the server, appendServerData reads the looking player's Pokédex storage
 * and the Pokémon's IVs, EVs, nature, tera type, ability, held item, catch rate and EV yields into
 * a CompoundTag. On the client, getIcon and appendTooltip read that tag back by string key. The
 * tag keys are the only link between the two halves, so a key renamed on one side reads back as
 * empty, zero or false on the other. Crouching switches the tooltip from a compact layout to a
 * detailed one.
 */
package fr.elletia.pixelinformationjade.integration;

import com.pixelmonmod.pixelmon.api.pokedex.PokeDexStorageProxy;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexStorage;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelinformationjade.data.DropEntry;
import fr.elletia.pixelinformationjade.data.SpeciesDataIndex;
import fr.elletia.pixelinformationjade.data.SpeciesInfo;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/**
 * The single enum constant is the one provider instance, registered with Jade both for client
 * rendering and for server data collection.
 */
public enum PixelmonEntityComponentProvider implements IEntityComponentProvider, IServerDataProvider<EntityAccessor> {
    INSTANCE;

    /**
     * Only getIcon uses this helper, to build the sprite texture element.
     */
    final ElementHelperExt elementHelperExt = new ElementHelperExt();

    /**
     * Replaces Jade's default icon with the species sprite only when the server reported a Pokédex
     * seen count above zero. If the server sent no data, or the count is zero, the current icon is
     * returned unchanged. The sprite is drawn 32 by 32 and moved up by 5 units.
     */
    @Override
    @Nullable
    public IElement getIcon(EntityAccessor entityAccessor, IPluginConfig config, IElement currentIcon) {
        CompoundTag serverData = entityAccessor.getServerData();

        if (entityAccessor.getEntity() instanceof PixelmonEntity pixelmonEntity) {
            // The "seen" key exists only when appendServerData found Pokédex storage for a server
            // player, so the sprite also stays hidden when that storage was unavailable.
            if (serverData.contains("seen") && serverData.getInt("seen") > 0) {
                return elementHelperExt.texture(pixelmonEntity.getPokemon().getSprite(), 32, 32)
                        .translate(new Vec2(0.0F, -5.0F));
            }
        }

        return currentIcon;
    }

    /**
     * Adds lines only for Pixelmon entities. appendServerData writes "id_dex" together with every
     * other key, so its presence signals that server data arrived. Without it, the tooltip shows
     * only the dex line with "???".
     */
    @Override
    public void appendTooltip(ITooltip iTooltip, EntityAccessor entityAccessor, IPluginConfig iPluginConfig) {
        CompoundTag serverData = entityAccessor.getServerData();

        if (entityAccessor.getEntity() instanceof PixelmonEntity) {
            if (serverData.contains("id_dex")) {
                appendInfoPokemon(iTooltip, entityAccessor);
            } else {
                iTooltip.add(Component.translatable("pixelmoninformationjade.jade.pixelmon.id_dex", "???"));
            }
        }
    }

    private void appendInfoPokemon(ITooltip iTooltip, EntityAccessor entityAccessor) {
        var player = entityAccessor.getPlayer();

        // Crouching selects the detailed layout. Standing shows the compact one, which ends with a
        // hint telling the player to sneak.
        if (player.isCrouching()) {
            appendInfoPokemonAllInfos(iTooltip, entityAccessor);
        } else {
            appendInfoPokemonBasicInfos(iTooltip, entityAccessor);
        }
    }

    /**
     * Version simplifiée pour les infos de base
     */
    private void appendInfoPokemonBasicInfos(ITooltip iTooltip, EntityAccessor entityAccessor) {
        // The cast holds because appendTooltip reaches this method only after its instanceof
        // check. Name, gender, types and dex number come from the client-side Pokemon object. IVs,
        // nature and EV yield come from the server tag.
        var pixelmonEntity = (PixelmonEntity) entityAccessor.getEntity();
        var pokemon = pixelmonEntity.getPokemon();
        var serverData = entityAccessor.getServerData();

        String name = pokemon.getDisplayName().getString();

        String genderSymbol = "";
        // Only male and female get a coloured symbol. Any other gender value leaves the string
        // empty, so the header shows no marker.
        switch (pokemon.getGender()) {
            case MALE -> genderSymbol = " §b♂";
            case FEMALE -> genderSymbol = " §d♀";
        }

        List<PixelmonType> types = PixelmonTypeHelper.getPokemonTypes(pokemon);
        // Type names are joined with a white slash followed by the grey code, so a dual type
        // renders as two grey names with a white "/" between them.
        String typeString = types.stream()
                .map(type -> type.translatedComponent().getString())
                .collect(Collectors.joining("§f/§7"));

        // Header line: teal name, gender symbol, bracketed types, then "#" and the dex number.
        iTooltip.add(Component.literal("§3" + name + "§7" + genderSymbol + " §8[§7" + typeString + "§8] §7#§f" + pokemon.getDex()));
        // Each section has its own try block, so an exception while reading one tag only prints to
        // stderr and the later sections still render.
        try {
            if (entityAccessor.getServerData().contains("ivs")) {
                CompoundTag ivsTag = entityAccessor.getServerData().getCompound("ivs");
                int hp = ivsTag.getInt("hp");
                int atk = ivsTag.getInt("atk");
                int def = ivsTag.getInt("def");
                int spa = ivsTag.getInt("spa");
                int spd = ivsTag.getInt("spd");
                int spe = ivsTag.getInt("spe");
                int total = hp + atk + def + spa + spd + spe;
                int maxPossibleIVs = 186; // 31 * 6
                // The six IVs are summed and taken as a share of 186, which is six times the
                // maximum of 31. The int cast truncates the result, so a total of 100 gives 100 /
                // 186 * 100 = 53.76, shown as 53%.
                int ivPercentage = (int) ((float) total / maxPossibleIVs * 100);

                // Compact order is HP, Atk, Def, SpA, SpD, Spe, each in its own colour. These are
                // the same colours the EV yield line uses for those stats.
                iTooltip.add(Component.literal("§3IVs§7: " +
                        "§c" + hp + " §8| §6" + atk + " §8| §e" + def + " §8| §b" + spa + " §8| §a" + spd + " §8| §d" + spe +
                        " §8(§a" + ivPercentage + "%§8)"));
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de la récupération des IVs: " + e.getMessage());
        }

        // Nature
        try {
            if (serverData.contains("nature")) {
                String natureName = serverData.getString("nature");
                // appendServerData writes nature_up and nature_down only under certain conditions.
                // When they are absent, getString returns empty strings, and those empty strings
                // are what natureModifiers receives.
                iTooltip.add(Component.literal("§3Nature§7: §f" + natureName + PokemonInfoFormatter.natureModifiers(serverData.getString("nature_up"), serverData.getString("nature_down"))));
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de la récupération de la nature: " + e.getMessage());
        }

        try {
            if (serverData.contains("ev_yield")) {
                CompoundTag evYieldTag = serverData.getCompound("ev_yield");
                StringBuilder evYieldLine = new StringBuilder("§3EV Yield§7: ");
                boolean hasYield = false;

                // Vérification de chaque stat
                BattleStatsType[] stats = BattleStatsType.getEVIVStatValues();
                // Keys are the lowercased enum names, the same form appendServerData writes. So
                // SPECIAL_ATTACK is looked up as "special_attack", not as the short "spa" used in
                // the IV tag. Only yields above zero are listed.
                for (BattleStatsType statType : stats) {
                    String statKey = statType.name().toLowerCase();
                    if (evYieldTag.contains(statKey)) {
                        int yield = evYieldTag.getInt(statKey);
                        if (yield > 0) {
                            hasYield = true;
                            String colorCode = "";
                            String displayName = "";

                            switch (statType) {
                                case HP -> { colorCode = "§c"; displayName = "HP"; }
                                case ATTACK -> { colorCode = "§6"; displayName = "Atk"; }
                                case DEFENSE -> { colorCode = "§e"; displayName = "Def"; }
                                case SPECIAL_ATTACK -> { colorCode = "§b"; displayName = "SpA"; }
                                case SPECIAL_DEFENSE -> { colorCode = "§a"; displayName = "SpD"; }
                                case SPEED -> { colorCode = "§d"; displayName = "Spe"; }
                                // The default case covers any stat from getEVIVStatValues outside
                                // the six named cases, shown in white under its raw enum name.
                                default -> { colorCode = "§f"; displayName = statType.name(); }
                            }

                            // Each entry ends with a grey ", " separator. For example, an HP yield
                            // of 2 appends "§c+2 HP§7, ".
                            evYieldLine.append(colorCode).append("+").append(yield).append(" ").append(displayName).append("§7, ");
                        }
                    }
                }

                if (hasYield) {
                    // Removing the last two characters drops only the trailing ", " and keeps the
                    // grey code before it. hasYield guarantees at least one entry, so the header
                    // is never added alone.
                    String finalLine = evYieldLine.substring(0, evYieldLine.length() - 2); // Enlever la dernière virgule
                    iTooltip.add(Component.literal(finalLine));
                }
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de la récupération de l'EV Yield: " + e.getMessage());
        }

        // === ITEMS DROPPABLES ===
        SpeciesInfo speciesInfo = SpeciesDataIndex.get(pokemon.getSpecies().getName());

        appendRarity(iTooltip, speciesInfo);
        appendCatchDifficulty(iTooltip, serverData, pokemon);
        appendDropsCompact(iTooltip, speciesInfo);


        // The compact layout always closes with this underlined, bold hint pointing to the
        // sneaking layout.
        iTooltip.add(Component.literal("§n§l§7Sneak for more information"));
    }

    /**
     * Version complète pour les infos détaillées
     */
    private void appendInfoPokemonAllInfos(ITooltip iTooltip, EntityAccessor entityAccessor) {
        // The detailed layout has the same header, then tera type, level, palette, form,
        // generation, seen and caught counts, nature, IVs, EVs, EV yield, ability, rarity, catch
        // difficulty, held item and the full drop list. Here nature comes before the IVs, the
        // reverse of the compact layout.
        var pixelmonEntity = (PixelmonEntity) entityAccessor.getEntity();
        var serverData = entityAccessor.getServerData();
        var pokemon = pixelmonEntity.getPokemon();

        String name = pokemon.getDisplayName().getString();

        String genderSymbol = "";
        switch (pokemon.getGender()) {
            case MALE -> genderSymbol = " §b♂";
            case FEMALE -> genderSymbol = " §d♀";
        }

        List<PixelmonType> types = PixelmonTypeHelper.getPokemonTypes(pokemon);
        String typeString = types.stream()
                .map(type -> type.translatedComponent().getString())
                .collect(Collectors.joining("§f/§7"));

        iTooltip.add(Component.literal("§3" + name + "§7" + genderSymbol + " §8[§7" + typeString + "§8] §7#§f" + pokemon.getDex()));

        appendTeraType(iTooltip, serverData);
        iTooltip.add(Component.literal("§3Level§7: " + pokemon.getPokemonLevel()));

        // Palette
        var paletteComponent = pokemon.getPalette().getTranslatedName();
        // For shiny palettes, the translated name is turned yellow and gets a star appended before
        // it is placed into the translatable line.
        if (pokemon.getPalette().isShiny()) {
            paletteComponent.withStyle(ChatFormatting.YELLOW).append(" ⭐");
        }
        iTooltip.add(Component.translatable("pixelmoninformationjade.jade.pixelmon.palette", paletteComponent));

        // Forme
        iTooltip.add(Component.translatable("pixelmoninformationjade.jade.pixelmon.form",
                pokemon.getForm().getTranslatedName()));

        // Génération
        iTooltip.add(Component.translatable("pixelmoninformationjade.jade.pixelmon.gen",
                pokemon.getSpecies().getGeneration()));

        // Statistiques détaillées
        iTooltip.add(Component.translatable("pixelmoninformationjade.jade.pixelmon.seen", serverData.getInt("seen")));
        // appendServerData writes both counts together with id_dex, which appendTooltip has
        // already confirmed is present.
        iTooltip.add(Component.translatable("pixelmoninformationjade.jade.pixelmon.caught", serverData.getInt("caught")));


        try {
            if (serverData.contains("nature")) {
                String natureName = serverData.getString("nature");
                iTooltip.add(Component.literal("§3Nature§7: §f" + natureName + PokemonInfoFormatter.natureModifiers(serverData.getString("nature_up"), serverData.getString("nature_down"))));
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de la récupération de la nature: " + e.getMessage());
        }

        try {
            if (entityAccessor.getServerData().contains("ivs")) {
                CompoundTag ivsTag = entityAccessor.getServerData().getCompound("ivs");
                int hp = ivsTag.getInt("hp");
                int atk = ivsTag.getInt("atk");
                int def = ivsTag.getInt("def");
                int spa = ivsTag.getInt("spa");
                int spd = ivsTag.getInt("spd");
                int spe = ivsTag.getInt("spe");
                int total = hp + atk + def + spa + spd + spe;
                int maxPossibleIVs = 186; // 31 * 6
                // Same truncated share of 186 as in the compact layout. The detailed line labels
                // each stat by name instead of relying on colour alone.
                int ivPercentage = (int) ((float) total / maxPossibleIVs * 100);
                iTooltip.add(Component.literal("§3IVs§7: §7HP §f:§c " + hp + " §8| §7ATK §f:§6 " + atk +
                        " §8| §7DEF §f:§e " + def + " §8| §7SPATK §f:§b " + spa +
                        " §8| §7SPDEF §f:§a " + spd + " §8| §7SPD §f:§d " + spe + " §8(§a" + ivPercentage + "%§8)"));
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de la récupération des IVs: " + e.getMessage());
        }


        try {
            if (serverData.contains("evs")) {
                CompoundTag evsTag = serverData.getCompound("evs");
                int hp = evsTag.getInt("hp");
                int atk = evsTag.getInt("atk");
                int def = evsTag.getInt("def");
                int spa = evsTag.getInt("spa");
                int spd = evsTag.getInt("spd");
                int spe = evsTag.getInt("spe");
                int total = evsTag.getInt("total");
                // The total is read from the tag, not summed from the six values, and taken as a
                // share of 510. A total of 255 gives 50%, while 100 gives 19.6, shown as 19%.
                int evPercentage = (int) ((float) total / 510 * 100);
                iTooltip.add(Component.literal("§3EVs§7: §7HP §f:§c " + hp + " §8| §7ATK §f:§6 " + atk +
                        " §8| §7DEF §f:§e " + def + " §8| §7SPATK §f:§b " + spa +
                        " §8| §7SPDEF §f:§a " + spd + " §8| §7SPD §f:§d " + spe + " §8(§a" + evPercentage + "%§8)"));
                        
            } else {
                // Unlike the IV and nature sections, the EV section always adds a line: "Not
                // available" when no tag was sent, and "Error" when reading the tag throws.
                iTooltip.add(Component.literal("EVs: §cNot available").withStyle(ChatFormatting.DARK_PURPLE));
            }
        } catch (Exception e) {
            System.err.println("Error getting EVs: " + e.getMessage());
            iTooltip.add(Component.literal("EVs: §cError").withStyle(ChatFormatting.DARK_RED));
        }
        try {
            if (serverData.contains("ev_yield")) {
                CompoundTag evYieldTag = serverData.getCompound("ev_yield");
                StringBuilder evYieldLine = new StringBuilder("§3EV Yield§7: ");
                boolean hasYield = false;

                BattleStatsType[] stats = BattleStatsType.getEVIVStatValues();
                for (BattleStatsType statType : stats) {
                    String statKey = statType.name().toLowerCase();
                    if (evYieldTag.contains(statKey)) {
                        int yield = evYieldTag.getInt(statKey);
                        if (yield > 0) {
                            hasYield = true;
                            String colorCode = "";
                            String displayName = "";

                            switch (statType) {
                                case HP -> { colorCode = "§c"; displayName = "HP"; }
                                case ATTACK -> { colorCode = "§6"; displayName = "Atk"; }
                                case DEFENSE -> { colorCode = "§e"; displayName = "Def"; }
                                case SPECIAL_ATTACK -> { colorCode = "§b"; displayName = "SpA"; }
                                case SPECIAL_DEFENSE -> { colorCode = "§a"; displayName = "SpD"; }
                                case SPEED -> { colorCode = "§d"; displayName = "Spe"; }
                                default -> { colorCode = "§f"; displayName = statType.name(); }
                            }

                            evYieldLine.append(colorCode).append("+").append(yield).append(" ").append(displayName).append("§7, ");
                        }
                    }
                }

                if (hasYield) {
                    String finalLine = evYieldLine.substring(0, evYieldLine.length() - 2);
                    iTooltip.add(Component.literal(finalLine));
                }
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de la récupération de l'EV Yield: " + e.getMessage());
        }

        // The ability line appears only in the detailed layout, after the EV yield.
        appendAbility(iTooltip, serverData);
        // === ITEMS DROPPABLES ===
        SpeciesInfo speciesInfo = SpeciesDataIndex.get(pokemon.getSpecies().getName());

        appendRarity(iTooltip, speciesInfo);
        appendCatchDifficulty(iTooltip, serverData, pokemon);
        appendHeldItem(iTooltip, serverData);
        appendDropsDetailed(iTooltip, speciesInfo);
    }

    /**
     * Adds a Tera line only when the server sent a type name that PixelmonType.isValid accepts. A
     * missing or unrecognised name adds nothing.
     */
    private void appendTeraType(ITooltip iTooltip, CompoundTag serverData) {
        if (!serverData.contains("tera_type")) {
            return;
        }

        String teraType = serverData.getString("tera_type");
        if (!PixelmonType.isValid(teraType)) {
            return;
        }

        iTooltip.add(Component.literal("§3Tera§7: ").append(PixelmonType.of(teraType).translatedComponent()));
    }

    /**
     * Uses the translation key when the server sent one, with the localized name as fallback. A
     * key that was never written reads back as an empty string, which selects the plain literal
     * name. The "(hidden)" suffix appears only when the server wrote ability_hidden as true;
     * getBoolean returns false for an absent key.
     */
    private void appendAbility(ITooltip iTooltip, CompoundTag serverData) {
        if (!serverData.contains("ability")) {
            return;
        }

        String abilityName = serverData.getString("ability");
        String abilityKey = serverData.getString("ability_key");
        var ability = abilityKey.isEmpty() ? Component.literal(abilityName)
                : Component.translatableWithFallback(abilityKey, abilityName);
        var line = Component.literal("§3Ability§7: ").append(ability.withStyle(ChatFormatting.WHITE));
        if (serverData.getBoolean("ability_hidden")) {
            line.append(Component.literal(" §6(hidden)"));
        }

        iTooltip.add(line);
    }

    /**
     * Rebuilds the held item from its registry id and count. If no id was sent, or stackOf returns
     * an empty stack, the line shows "N/A". Otherwise the label, item icon and hover name share
     * one tooltip line, and both text parts are shifted by the shared text offset to line up with
     * the icon.
     */
    private void appendHeldItem(ITooltip iTooltip, CompoundTag serverData) {
        ItemStack heldItem = ItemStack.EMPTY;
        if (serverData.contains("held_item")) {
            heldItem = PokemonInfoFormatter.stackOf(serverData.getString("held_item"), serverData.getInt("held_item_count"));
        }

        if (heldItem.isEmpty()) {
            iTooltip.add(Component.literal("§3Item§7: §8N/A"));
            return;
        }

        IElementHelper helper = IElementHelper.get();
        var textOffset = PokemonInfoFormatter.textOffset();
        iTooltip.add(helper.text(Component.literal("§3Item§7: ")).translate(textOffset));
        iTooltip.append(PokemonInfoFormatter.itemIcon(heldItem));
        iTooltip.append(helper.text(heldItem.getHoverName().copy().withStyle(ChatFormatting.WHITE))
                .translate(textOffset));
    }

    /**
     * A null species info passes a null tier to PokemonInfoFormatter.rarity, which produces the
     * displayed value.
     */
    private void appendRarity(ITooltip iTooltip, @Nullable SpeciesInfo speciesInfo) {
        iTooltip.add(Component.literal("§3Rarity§7: ")
                .append(PokemonInfoFormatter.rarity(speciesInfo == null ? null : speciesInfo.rarityTier())));
    }

    /**
     * Prefers the catch rate the server sent and falls back to the client-side form. If neither is
     * available, no line is added.
     */
    private void appendCatchDifficulty(ITooltip iTooltip, CompoundTag serverData, Pokemon pokemon) {
        int catchRate;
        if (serverData.contains("catch_rate")) {
            catchRate = serverData.getInt("catch_rate");
        } else if (pokemon.getForm() != null) {
            catchRate = pokemon.getForm().getCatchRate();
        } else {
            return;
        }

        iTooltip.add(Component.literal("§3Catch§7: ").append(PokemonInfoFormatter.catchDifficulty(catchRate)));
    }

    /**
     * Compact droppable items display for basic info
     */
    private void appendDropsCompact(ITooltip iTooltip, @Nullable SpeciesInfo speciesInfo) {
        // The compact form puts the label and one icon per stack from dropStacks on a single line.
        // An empty list shows "No known drops" instead.
        List<ItemStack> stacks = PokemonInfoFormatter.dropStacks(speciesInfo);

        if (stacks.isEmpty()) {
            iTooltip.add(Component.literal("§3Drops§7: §8No known drops"));
            return;
        }

        IElementHelper helper = IElementHelper.get();
        iTooltip.add(helper.text(Component.literal("§3Drops§7: ")).translate(PokemonInfoFormatter.textOffset()));

        for (ItemStack stack : stacks) {
            iTooltip.append(PokemonInfoFormatter.itemIcon(stack));
        }
    }

    /**
     * Detailed droppable items display for advanced info
     */
    private void appendDropsDetailed(ITooltip iTooltip, @Nullable SpeciesInfo speciesInfo) {
        // The detailed form puts each drop on its own line: an icon followed by the text from
        // dropLine. The displayed count is the drop's minimum raised to at least 1, so a minimum
        // of 0 still gives a visible stack of 1. Drops whose stack comes back empty are skipped,
        // so the label can appear with no entries beneath it.
        if (speciesInfo == null || speciesInfo.drops().isEmpty()) {
            iTooltip.add(Component.literal("§3Drops§7: §8No known drops"));
            return;
        }

        iTooltip.add(Component.literal("§3Drops§7:"));

        IElementHelper helper = IElementHelper.get();
        var textOffset = PokemonInfoFormatter.textOffset();
        for (DropEntry drop : speciesInfo.drops()) {
            ItemStack stack = PokemonInfoFormatter.stackOf(drop.item(), Math.max(1, drop.min()));
            if (stack.isEmpty()) {
                continue;
            }

            iTooltip.add(PokemonInfoFormatter.itemIcon(stack));
            iTooltip.append(helper.text(PokemonInfoFormatter.dropLine(drop, stack))
                    .translate(textOffset));
        }
    }

    /**
     * Runs on the server for the entity being looked at. It writes nothing unless the entity is a
     * PixelmonEntity, the player is a ServerPlayer and Pokédex storage exists. In every other case
     * the client finds no id_dex and shows "???".
     */
    @Override
    public void appendServerData(CompoundTag compoundTag, EntityAccessor entityAccessor) {
        if (entityAccessor.getEntity() instanceof PixelmonEntity pixelmonEntity) {
            var player = entityAccessor.getPlayer();
            if (player instanceof ServerPlayer serverPlayer) {
                PokedexStorage pokedexStorage = PokeDexStorageProxy.getStorageNow(serverPlayer);
                if (pokedexStorage != null) {
                    var pokemon = pixelmonEntity.getPokemon();
                    int seenCount = pokedexStorage.getSeenCount(pokemon);
                    compoundTag.putInt("seen", seenCount);
                    compoundTag.putShort("id_dex", (short) pokemon.getDex());
                    // Gender is stored by enum ordinal, so the stored byte depends on the
                    // declaration order of the gender enum.
                    compoundTag.putByte("gender", (byte) pokemon.getGender().ordinal());
                    compoundTag.putString("form", pokemon.getFormName());
                    compoundTag.putString("palette", pokemon.getPaletteName());
                    compoundTag.putInt("caught", pokedexStorage.getCaughtCount(pokemon));

                    var ivs = pokemon.getIVs();
                    if (ivs != null) {
                        var ivsTag = new CompoundTag();
                        // IVs use the short keys hp, atk, def, spa, spd and spe, which are exactly
                        // the keys both tooltip layouts read back.
                        ivsTag.putInt("hp", ivs.getStat(BattleStatsType.HP));
                        ivsTag.putInt("atk", ivs.getStat(BattleStatsType.ATTACK));
                        ivsTag.putInt("def", ivs.getStat(BattleStatsType.DEFENSE));
                        ivsTag.putInt("spa", ivs.getStat(BattleStatsType.SPECIAL_ATTACK));
                        ivsTag.putInt("spd", ivs.getStat(BattleStatsType.SPECIAL_DEFENSE));
                        ivsTag.putInt("spe", ivs.getStat(BattleStatsType.SPEED));
                        compoundTag.put("ivs", ivsTag);
                    }

                    var evs = pokemon.getEVs();
                    if (evs != null) {
                        var evsTag = new CompoundTag();
                        evsTag.putInt("hp", evs.getStat(BattleStatsType.HP));
                        evsTag.putInt("atk", evs.getStat(BattleStatsType.ATTACK));
                        evsTag.putInt("def", evs.getStat(BattleStatsType.DEFENSE));
                        evsTag.putInt("spa", evs.getStat(BattleStatsType.SPECIAL_ATTACK));
                        evsTag.putInt("spd", evs.getStat(BattleStatsType.SPECIAL_DEFENSE));
                        evsTag.putInt("spe", evs.getStat(BattleStatsType.SPEED));
                        // The total comes from getTotal and is what the client's EV percentage is
                        // based on. The client never sums the six stored values.
                        evsTag.putInt("total", evs.getTotal());
                        compoundTag.put("evs", evsTag);
                    }

                    var nature = pokemon.getNature();
                    if (nature != null) {
                        compoundTag.putString("nature", nature.getLocalizedName());
                        var increased = nature.getIncreasedStat();
                        var decreased = nature.getDecreasedStat();
                        // Both modifier names are written only when the raised and lowered stats
                        // are both non-null and not NONE. Otherwise both keys are left out
                        // together.
                        if (increased != null && increased != BattleStatsType.NONE
                                && decreased != null && decreased != BattleStatsType.NONE) {
                            compoundTag.putString("nature_up", increased.name());
                            compoundTag.putString("nature_down", decreased.name());
                        }
                    }

                    try {
                        var teraType = pokemon.getTeraType();
                        if (teraType != null) {
                            // Stores only the path of the tera type's registry key, without its
                            // namespace. The client passes that path to PixelmonType.isValid and
                            // PixelmonType.of. Any exception here is printed, and the remaining
                            // keys are still written.
                            teraType.unwrapKey().ifPresent(key -> compoundTag.putString("tera_type", key.location().getPath()));
                        }
                    } catch (Exception e) {
                        System.err.println("Erreur lors de la récupération du type Tera: " + e.getMessage());
                    }

                    var ability = pokemon.getAbility();
                    if (ability != null) {
                        compoundTag.putString("ability", ability.getLocalizedName());
                        try {
                            // If getTranslationKey throws, ability_key is skipped and the client
                            // falls back to the localized name written just above.
                            compoundTag.putString("ability_key", ability.getTranslationKey());
                        } catch (Exception ignored) {
                        }
                        if (pokemon.getForm() != null) {
                            var abilities = pokemon.getForm().getAbilities();
                            if (abilities != null) {
                                // ability_hidden is written only when the form and its ability
                                // list are both non-null.
                                compoundTag.putBoolean("ability_hidden", abilities.isHiddenAbility(ability));
                            }
                        }
                    }

                    ItemStack heldItem = pokemon.getHeldItem();
                    if (heldItem != null && !heldItem.isEmpty()) {
                        // The held item is stored as its full registry id string, namespace
                        // included, together with the stack count. appendHeldItem turns these back
                        // into a stack.
                        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(heldItem.getItem());
                        if (itemId != null) {
                            compoundTag.putString("held_item", itemId.toString());
                            compoundTag.putInt("held_item_count", heldItem.getCount());
                        }
                    }

                    if (pokemon.getForm() != null) {
                        compoundTag.putInt("catch_rate", pokemon.getForm().getCatchRate());
                    }

                    // Only per-stat yields above zero are stored, under lowercase enum names. The
                    // ev_yield tag is omitted entirely when no stat yields anything, so the client
                    // adds no yield line.
                    if (pokemon.getForm() != null) {
                        EVYields evYields = pokemon.getForm().getEVYields();
                        if (evYields != null) {
                            CompoundTag evYieldTag = new CompoundTag();

                            // Récupérer les EV Yields pour chaque stat individuellement
                            for (BattleStatsType stat : BattleStatsType.getEVIVStatValues()) {
                                int yield = evYields.getYield(stat);
                                if (yield > 0) {
                                    evYieldTag.putInt(stat.name().toLowerCase(), yield);
                                }
                            }

                            if (!evYieldTag.isEmpty()) {
                                compoundTag.put("ev_yield", evYieldTag);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the identifier Jade uses for this provider, taken from PokedexPlugin.
     */
    public ResourceLocation getUid() {
        return PokedexPlugin.PIXELMON_ENTITY;
    }
}
