package fr.elletia.pixelinformationjade.data;

import java.util.List;

/**
 * How certain blocks/platforms are used (summoning, evolution, etc.).
 *
 * @param lines         one tooltip line per usage (or requirement), already formatted
 * @param requiredItems item IDs the player needs to use the block; empty when none
 * @param requiredSprites Pokémon sprite resources ("pixelmon:textures/pokemon/&lt;dex&gt;_&lt;species&gt;/all/base/none/sprite.png")
 */
public record BlockUsage(List<String> lines, List<String> requiredItems, List<String> requiredSprites) {

	/** Usage without required sprites. */
	public BlockUsage(List<String> lines, List<String> requiredItems) {
		// Keeps requiredSprites an empty list rather than null, so the tooltip code can call
		// isEmpty() on it directly.
		this(lines, requiredItems, List.of());
	}

	/** Resource path of a regular Pokémon sprite (Pixelmon's "all/base/none" art). */
	public static String sprite(String dex3, String species) {
		// Example: sprite("151", "mew") gives
		// "pixelmon:textures/pokemon/151_mew/all/base/none/sprite.png". dex3 is inserted as given,
		// with no padding.
		return "pixelmon:textures/pokemon/" + dex3 + "_" + species + "/all/base/none/sprite.png";
	}
}
