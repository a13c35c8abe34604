/*
 * Reads a JSON resource bundled in the jar, under a top-level "species" object, into a map from
 * normalized species name to SpeciesInfo. The first call to get triggers the load, and the
 * synchronized ensureLoaded sets its flag before reading, so the file is read at most once. A
 * missing or malformed file is not retried, and lookups then return null. Names are normalized
 * both when stored and when looked up, so case and punctuation variants meet on one key.
 */
package fr.elletia.pixelinformationjade.data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Catalogue statique embarqué dans le jar : index espèce → données (drops,
 * rareté). Le fichier JSON est chargé une seule fois, au premier accès.
 */
public final class SpeciesDataIndex {

	private static final Logger LOGGER = LogUtils.getLogger();
	private static final String RESOURCE_PATH = "/assets/pixelinformationjade/spawn_drop_index.json";

	private static final Map<String, SpeciesInfo> BY_KEY = new HashMap<>();
	private static boolean loadAttempted;

	private SpeciesDataIndex() {}

	/** Retourne les données drops/rareté de l'espèce, ou null si inconnue. */
	public static SpeciesInfo get(String speciesName) {
		ensureLoaded();
		// Null or empty names return null before normalize, which would throw on null.
		if (speciesName == null || speciesName.isEmpty()) return null;
		return BY_KEY.get(normalize(speciesName));
	}

	private static synchronized void ensureLoaded() {
		if (loadAttempted) return;
		// Set before reading so that a failed load is not retried; later calls see only the
		// entries that were put before the failure.
		loadAttempted = true;

		try (InputStream stream = SpeciesDataIndex.class.getResourceAsStream(RESOURCE_PATH)) {
			if (stream == null) {
				LOGGER.error("Ressource introuvable: {}", RESOURCE_PATH);
				return;
			}

			JsonObject root = new Gson().fromJson(
					new InputStreamReader(stream, StandardCharsets.UTF_8),
					JsonObject.class);
			if (root == null || !root.has("species")) {
				LOGGER.error("{} ne contient pas d'objet 'species'", RESOURCE_PATH);
				return;
			}

			JsonObject species = root.getAsJsonObject("species");
			for (Map.Entry<String, JsonElement> entry : species.entrySet()) {
				// Non-object values are skipped; if two keys normalize alike, such as "Mr. Mime"
				// and "mr-mime", only the one put later remains.
				if (!entry.getValue().isJsonObject()) continue;
				BY_KEY.put(normalize(entry.getKey()), parse(entry.getValue().getAsJsonObject()));
			}

			LOGGER.info("{} espèces chargées depuis {} (Pixelmon {})",
					BY_KEY.size(), RESOURCE_PATH,
					root.has("pixelmonVersion") ? root.get("pixelmonVersion").getAsString() : "?");
		} catch (Exception e) {
			// A parse error in one species, such as a non-numeric "min", ends up here and stops
			// the loop, keeping only the species already stored.
			LOGGER.error("Échec du chargement de {}", RESOURCE_PATH, e);
		}
	}

	/**
	 * Drops that are not objects or have no "item" are skipped; a missing min, max or chance
	 * defaults to 1, 1 or 1.0, which is a certain single drop.
	 */
	private static SpeciesInfo parse(JsonObject json) {
		String rarityTier = hasNonNull(json, "rarityTier") ? json.get("rarityTier").getAsString() : null;
		Double bestRarityValue = hasNonNull(json, "bestRarityValue")
				? json.get("bestRarityValue").getAsDouble()
				: null;

		List<DropEntry> drops = new ArrayList<>();
		if (hasNonNull(json, "drops")) {
			JsonArray array = json.getAsJsonArray("drops");
			for (JsonElement element : array) {
				if (!element.isJsonObject()) continue;
				JsonObject drop = element.getAsJsonObject();
				if (!hasNonNull(drop, "item")) continue;
				drops.add(new DropEntry(
						drop.get("item").getAsString(),
						hasNonNull(drop, "min") ? drop.get("min").getAsInt() : 1,
						hasNonNull(drop, "max") ? drop.get("max").getAsInt() : 1,
						hasNonNull(drop, "chance") ? drop.get("chance").getAsDouble() : 1.0));
			}
		}

		return new SpeciesInfo(rarityTier, bestRarityValue, Collections.unmodifiableList(drops));
	}

	private static boolean hasNonNull(JsonObject json, String key) {
		return json.has(key) && !json.get(key).isJsonNull();
	}

	/**
	 * Keeps only letters and digits, lowercased: "Ho-Oh" becomes "hooh" and "Porygon-Z" becomes
	 * "porygonz".
	 */
	private static String normalize(String name) {
		StringBuilder builder = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				builder.append(Character.toLowerCase(c));
			}
		}
		return builder.toString();
	}
}
