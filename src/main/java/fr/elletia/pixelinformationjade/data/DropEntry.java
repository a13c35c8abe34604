package fr.elletia.pixelinformationjade.data;

/**
 * Item droppé quand le Pokémon est vaincu.
 *
 * @param item   identifiant de l'item (ex. "pixelmon:air_balloon")
 * @param min    quantité minimum droppée
 * @param max    quantité maximum droppée
 * @param chance probabilité du drop, entre 0.0 et 1.0
 */
public record DropEntry(String item, int min, int max, double chance) {}
