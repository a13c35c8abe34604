package fr.elletia.pixelinformationjade.integration;

import fr.elletia.pixelinformationjade.data.DropEntry;
import fr.elletia.pixelinformationjade.data.SpeciesInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/**
 * Shared text/render helpers used by the component providers: item icons,
 * drop lines, rarity, nature and catch difficulty formatting.
 */
public final class PokemonInfoFormatter {

	/** Muted color used when the rarity tier is unknown. */
	private static final int COLOR_UNKNOWN = 0x6FAF83;

	/** Scale applied to item icons. 1.0 renders at 18x18 px. */
	public static final float ICON_SCALE = 1.0f;

	/** Height of a line of text, used to vertically center it next to an icon. */
	private static final float TEXT_HEIGHT = 8f;

	private PokemonInfoFormatter() {}

	/** Small item icon reused by every component (spawn drops, block needs…). */
	public static IElement itemIcon(ItemStack stack) {
		return IElementHelper.get().item(stack, ICON_SCALE, "");
	}

	/** Offset that vertically centers a line of text next to the item icons. */
	public static Vec2 textOffset() {
		// With ICON_SCALE 1.0 the icon is 18 px tall, so text is shifted down by (18 − 8) / 2 = 5
		// px. The shift is clamped to 0 if icons become shorter than the text.
		float iconHeight = (float) Math.floor(18f * ICON_SCALE);
		return new Vec2(0f, Math.max(0f, (iconHeight - TEXT_HEIGHT) / 2f));
	}

	/** Rarity tier in lowercase (ex. "ultra rare"), colored by tier. */
	public static MutableComponent rarity(String rarityTier) {
		if (rarityTier == null || rarityTier.isEmpty()) {
			return colored("unknown", COLOR_UNKNOWN);
		}
		// For example "ULTRA_RARE" becomes "ultra rare". The color is looked up from the original
		// tier string.
		String label = rarityTier.toLowerCase(Locale.ROOT).replace('_', ' ');
		return colored(label, rarityColor(rarityTier));
	}

	/**
	 * Stat boosted / weakened by a nature, as a suffix for the nature line.
	 * Returns "neutral" when either stat is missing.
	 */
	public static String natureModifiers(String increasedStat, String decreasedStat) {
		// If either stat is null or empty, the result is "neutral", even when the other one is
		// set.
		if (increasedStat == null || increasedStat.isEmpty()
				|| decreasedStat == null || decreasedStat.isEmpty()) {
			return " §8(§7neutral§8)";
		}

		return " §8(§a+10% " + statShortName(increasedStat) + " §7/ §c-10% "
				+ statShortName(decreasedStat) + "§8)";
	}

	/** Compact label for a stat ("Atk", "Def", "Spe"…). */
	public static String statShortName(String statName) {
		// Matching ignores case. Unrecognised names are returned unchanged.
		return switch (statName.toUpperCase(Locale.ROOT)) {
			case "HP" -> "HP";
			case "ATTACK" -> "Atk";
			case "DEFENSE" -> "Def";
			case "SPECIAL_ATTACK" -> "SpA";
			case "SPECIAL_DEFENSE" -> "SpD";
			case "SPEED" -> "Spe";
			default -> statName;
		};
	}

	/**
	 * Catch difficulty label (with the raw catchRate value), colored from red
	 * (hard) to green (easy).
	 */
	public static MutableComponent catchDifficulty(int catchRate) {
		// For example, catchRate 45 gives "Hard (45)" in orange.
		return colored(catchDifficultyLabel(catchRate) + " (" + catchRate + ")",
				catchDifficultyColor(catchRate));
	}

	/** Icon stacks of an entry's drops (missing items are skipped). */
	public static List<ItemStack> dropStacks(SpeciesInfo info) {
		List<ItemStack> stacks = new ArrayList<>();
		if (info == null) return stacks;
		for (DropEntry drop : info.drops()) {
			// The icon count is the drop's min, raised to at least 1 so drops with a zero minimum
			// still show.
			ItemStack stack = stackOf(drop.item(), Math.max(1, drop.min()));
			if (!stack.isEmpty()) stacks.add(stack);
		}
		return stacks;
	}

	/** Drop details next to its icon: name, quantity, drop chance. */
	public static MutableComponent dropLine(DropEntry drop, ItemStack stack) {
		MutableComponent line = Component.empty()
				.append(stack.getHoverName().copy()
						.withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xA8E6A0))));

		// For example, min 1 and max 3 give "x1-3", while min = max = 2 gives "x2".
		String amount = drop.min() == drop.max()
				? "x" + drop.min()
				: "x" + drop.min() + "-" + drop.max();
		line.append(Component.literal(" §7" + amount));
		line.append(Component.literal(" §8(" + formatChance(drop.chance()) + ")"));
		return line;
	}

	/** Stack for an item id, or EMPTY if the id is invalid or the item is unknown. */
	public static ItemStack stackOf(String itemId, int count) {
		ResourceLocation location = ResourceLocation.tryParse(itemId);
		if (location == null) return ItemStack.EMPTY;
		Item item = BuiltInRegistries.ITEM.get(location);
		// The item registry returns air for ids it doesn't know, so air counts as a missing item.
		if (item == Items.AIR) return ItemStack.EMPTY;
		// Counts below 1 are raised to 1, because a zero-count stack counts as empty.
		return new ItemStack(item, Math.max(1, count));
	}

	/** Readable drop chance: "12%", "3%", or one decimal ("2.5%") for non-integer values below 10%. */
	private static String formatChance(double chance) {
		double percent = chance * 100.0;
		// Examples: 0.125 gives 12.5, shown as "13%"; 0.25 gives "25%"; 0.025 gives "2.5%".
		if (percent >= 10.0 || percent == Math.floor(percent)) {
			return Math.round(percent) + "%";
		}
		return String.format(Locale.ROOT, "%.1f%%", percent);
	}

	/**
	 * Each threshold is an inclusive upper bound, and the bands must stay aligned with
	 * catchDifficultyColor.
	 */
	private static String catchDifficultyLabel(int catchRate) {
		if (catchRate <= 30) return "Very hard";
		if (catchRate <= 90) return "Hard";
		if (catchRate <= 150) return "Medium";
		if (catchRate <= 200) return "Easy";
		return "Very easy";
	}

	private static int catchDifficultyColor(int catchRate) {
		if (catchRate <= 30) return 0xFF5555;
		if (catchRate <= 90) return 0xFFA726;
		if (catchRate <= 150) return 0xFFEE58;
		if (catchRate <= 200) return 0x9CCC65;
		return 0x57D68D;
	}

	/** Color applied to the rarity tier. */
	private static int rarityColor(String rarityTier) {
		// SUPER_RARE and ULTRA_RARE share the same red. Unlisted tiers fall back to COLOR_UNKNOWN,
		// like a missing tier.
		return switch (rarityTier.toUpperCase(Locale.ROOT)) {
			case "ABUNDANT" -> 0xA8A8A8;
			case "VERY_COMMON" -> 0x8E8E8E;
			case "COMMON" -> 0x8BE0A8;
			case "UNCOMMON" -> 0x4CD97B;
			case "SCARCE" -> 0x6EC2FF;
			case "RARE" -> 0x4AA8FF;
			case "VERY_RARE" -> 0xB362FF;
			case "SUPER_RARE", "ULTRA_RARE" -> 0xFF5252;
			default -> COLOR_UNKNOWN;
		};
	}

	private static MutableComponent colored(String text, int rgb) {
		return Component.literal(text)
				.withStyle(Style.EMPTY.withColor(TextColor.fromRgb(rgb)));
	}
}
