/*
 * Adds a block's hand-written usage to its Jade tooltip. The block's registry id picks a
 * BlockUsage, and its text lines are added first. A "Needs" row of item icons follows, then a
 * "Needs" row of sprites, each only when it has something to show.
 */
package fr.elletia.pixelinformationjade.integration;

import fr.elletia.pixelinformationjade.data.BlockUsage;
import fr.elletia.pixelinformationjade.data.BlockUsageIndex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElementHelper;

public enum BlockUsageComponentProvider implements IBlockComponentProvider {
	INSTANCE;

	private static final int ICONS_PER_LINE = 9;
	private static final int SPRITE_SIZE = 24;

	@Override
	public void appendTooltip(ITooltip iTooltip, BlockAccessor blockAccessor, IPluginConfig iPluginConfig) {
		var blockId = BuiltInRegistries.BLOCK.getKey(blockAccessor.getBlock());
		if (blockId == null) return;

		BlockUsage usage = BlockUsageIndex.get(blockId.toString());
		if (usage == null) return;

		for (String line : usage.lines()) {
			iTooltip.add(Component.literal(line));
		}

		appendRequiredItems(iTooltip, usage.requiredItems());
		appendRequiredSprites(iTooltip, usage.requiredSprites());
	}

	private void appendRequiredSprites(ITooltip iTooltip, List<String> requiredSprites) {
		if (requiredSprites.isEmpty()) return;

		IElementHelper helper = IElementHelper.get();
		// The label is added only once, before the first sprite whose path parses, and later
		// sprites are appended to that same line with no wrapping; if no path parses, nothing is
		// shown.
		boolean firstOnLine = true;

		for (String spritePath : requiredSprites) {
			var sprite = ResourceLocation.tryParse(spritePath);
			if (sprite == null) continue;

			if (firstOnLine) {
				iTooltip.add(helper.text(Component.literal("§3Needs§7: "))
						.translate(PokemonInfoFormatter.textOffset()));
				firstOnLine = false;
			}

			iTooltip.append(new PokemonSpriteElement(sprite, SPRITE_SIZE, null));
		}
	}

	private void appendRequiredItems(ITooltip iTooltip, List<String> requiredItems) {
		// Ids that do not resolve to a registered item are dropped before layout, so the wrapping
		// counts only the resolved icons.
		List<ItemStack> stacks = new ArrayList<>();
		for (String itemId : requiredItems) {
			ItemStack stack = PokemonInfoFormatter.stackOf(itemId, 1);
			if (!stack.isEmpty()) stacks.add(stack);
		}

		if (stacks.isEmpty()) return;

		IElementHelper helper = IElementHelper.get();
		// textOffset moves the label down by (18 − 8) / 2 = 5 px, which centres it beside the 18
		// px icons.
		iTooltip.add(helper.text(Component.literal("§3Needs§7: "))
				.translate(PokemonInfoFormatter.textOffset()));

		for (int i = 0; i < stacks.size(); i++) {
			// add starts a new tooltip line and append extends the current one; with 18 icons,
			// indices 0–8 follow the label and 9–17 form a second line.
			if (i > 0 && i % ICONS_PER_LINE == 0) {
				iTooltip.add(PokemonInfoFormatter.itemIcon(stacks.get(i)));
			} else {
				iTooltip.append(PokemonInfoFormatter.itemIcon(stacks.get(i)));
			}
		}
	}

	@Override
	public ResourceLocation getUid() {
		return PokedexPlugin.BLOCK_USAGE;
	}
}
