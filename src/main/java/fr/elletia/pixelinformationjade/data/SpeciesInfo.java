package fr.elletia.pixelinformationjade.data;

import java.util.List;

/**
 * Données d'une espèce : tranche de rareté, meilleure valeur de rareté et
 * items droppés à la vaincre.
 *
 * @param rarityTier      tranche de rareté (ex. "COMMON", "RARE",
 *                        "ULTRA_RARE", "SUPER_RARE", "ABUNDANT", "VERY_COMMON"),
 *                        ou null si absente
 * @param bestRarityValue meilleure valeur de rareté (null si inconnue)
 * @param drops           items droppés à la vaincre (jamais null)
 */
public record SpeciesInfo(String rarityTier, Double bestRarityValue, List<DropEntry> drops) {}
