/*
 * Maps Pixelmon block registry ids to hand-written tooltip text and to the items or sprites each
 * block needs. The static initializer fills the map once, and after that it is read only through
 * get. The lines carry Minecraft § formatting codes inline, so callers add them as literal text.
 * The birdShrine and evolutionRock helpers build the repeated templates, so sibling blocks share
 * their wording and differ only in the arguments.
 */
package fr.elletia.pixelinformationjade.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hand-written usage explanations for special Pixelmon blocks (shrines, altars,
 * machines…). They describe what the block does when the player interacts with it.
 */
public final class BlockUsageIndex {

	/**
	 * Seventeen plates plus the Azure Flute, 18 ids in all; since the tooltip wraps item icons at
	 * nine per line, the chalice shows two full rows when every id resolves.
	 */
	private static final List<String> ARCEUS_PLATES = List.of(
			"pixelmon:draco_plate", "pixelmon:dread_plate", "pixelmon:earth_plate",
			"pixelmon:fist_plate", "pixelmon:flame_plate", "pixelmon:icicle_plate",
			"pixelmon:insect_plate", "pixelmon:iron_plate", "pixelmon:meadow_plate",
			"pixelmon:mind_plate", "pixelmon:pixie_plate", "pixelmon:sky_plate",
			"pixelmon:splash_plate", "pixelmon:spooky_plate", "pixelmon:stone_plate",
			"pixelmon:toxic_plate", "pixelmon:zap_plate", "pixelmon:azure_flute");

	/**
	 * Keyed by the full "namespace:path" string that the block registry key's toString gives; a
	 * second put with the same key would replace the first.
	 */
	private static final Map<String, BlockUsage> USAGES = new HashMap<>();

	static {
		// Arceus
		USAGES.put("pixelmon:arc_chalice", new BlockUsage(List.of(
				"§7Right-click with each §fplate§7 to fill the chalice,",
				"§7then use the §fAzure Flute§7 to summon §dArceus§7."), ARCEUS_PLATES));

		// Dialga, Palkia, Giratina
		USAGES.put("pixelmon:timespace_altar", new BlockUsage(List.of(
				"§7Bind the altar with a §fRed Chain§7, then right-click",
				"§7it with a Timespace Orb:",
				"§8• §fAdamant Orb §7→ §dDialga",
				"§8• §fLustrous Orb §7→ §dPalkia",
				"§8• §fGriseous Core §7→ §dGiratina"),
				List.of("pixelmon:red_chain", "pixelmon:adamant_orb", "pixelmon:lustrous_orb", "pixelmon:griseous_core")));

		// Legendary birds
		USAGES.put("pixelmon:articuno_shrine", birdShrine("Orb of Frozen Souls", "Articuno", "pixelmon:uno_orb"));
		// The three shrines share one template and differ only in the orb name, the legendary and
		// the orb item id.
		USAGES.put("pixelmon:zapdos_shrine", birdShrine("Orb of Static Souls", "Zapdos", "pixelmon:dos_orb"));
		USAGES.put("pixelmon:moltres_shrine", birdShrine("Orb of Fiery Souls", "Moltres", "pixelmon:tres_orb"));

		// Ilex Forest Shrine → Celebi
		USAGES.put("pixelmon:ilex_shrine", new BlockUsage(List.of(
				"§7Right-click with a §fGS Ball§7 to summon §dCelebi§7."),
				List.of("pixelmon:gs_ball")));

		// Zygarde Reassembly Unit
		USAGES.put("pixelmon:reassembly_unit", new BlockUsage(List.of(
				"§7Right-click with a §fZygarde Cube§7 holding cells and cores:",
				"§8• §f10 cells §7+ §f1 core §7→ §dZygarde 10%",
				"§8• §f50 cells §7+ §f1 core §7→ §dZygarde 50%",
				"§8• §f100 cells §7+ §f2 cores §7→ §dZygarde 50% §7(Power Construct)",
				"§7Can also separate a Zygarde back into cells."),
				List.of("pixelmon:zygarde_cube", "pixelmon:zygarde_cell", "pixelmon:zygarde_core")));

		// Cloning Machine → Mewtwo
		USAGES.put("pixelmon:cloning_machine", new BlockUsage(List.of(
				"§7Right-click to insert a §fMew§7, then a §fDitto§7 as catalyst,",
				"§7wait for the machine to finish, then retrieve §dMewtwo§7.",
				"§8A Mew can only be cloned 3 times.",
				"§8The machine can break; a broken one only drops Aluminum Ingots."),
				List.of(),
				List.of(BlockUsage.sprite("151", "mew"), BlockUsage.sprite("132", "ditto"))));

		// Evolution Rock — ice (Glaceon/Crabominable)
		USAGES.put("pixelmon:ice_rock", evolutionRock("§dGlaceon§7, Crabrawler §7→ §dCrabominable"));

		// Evolution Rock — moss (Leafeon)
		USAGES.put("pixelmon:moss_rock", evolutionRock("§dLeafeon"));
	}

	private BlockUsageIndex() {}

	/** Returns the usage for a block id, or null if the block has no hand-written info. */
	public static BlockUsage get(String blockId) {
		// Unlisted ids give null, which the tooltip provider treats as "add nothing".
		return USAGES.get(blockId);
	}

	/**
	 * For "Orb of Frozen Souls" and "Articuno" it yields "Right-click with a full Orb of Frozen
	 * Souls", then "to summon Articuno." and the KO note, with the orb as the only required item.
	 */
	private static BlockUsage birdShrine(String orbName, String legendary, String orbItem) {
		return new BlockUsage(List.of(
				"§7Right-click with a full §f" + orbName + "§7",
				"§7to summon §d" + legendary + "§7.",
				"§8The orb fills by 1 per KO and needs 375 KOs."),
				List.of(orbItem));
	}

	/**
	 * The argument is spliced in after "Eevee →", so the ice rock reads "Eevee → Glaceon,
	 * Crabrawler → Crabominable"; the empty item list means no "Needs" row is drawn.
	 */
	private static BlockUsage evolutionRock(String evolutions) {
		return new BlockUsage(List.of(
				"§7Level up a Pokémon next to this rock to evolve it:",
				"§8• §fEevee §7→ " + evolutions,
				"§8No item required."), List.of());
	}
}
