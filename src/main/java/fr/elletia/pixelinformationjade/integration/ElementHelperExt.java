package fr.elletia.pixelinformationjade.integration;

import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.ui.IElement;

/**
 * Elements Jade's own helper doesn't offer.
 */
public class ElementHelperExt {

    /**
     * Element drawing the whole texture at width × height. Pixelmon sprites are square, so the
     * sprite element draws it at width.
     */
    public IElement texture(ResourceLocation texture, int width, int height) {
        return new PokemonSpriteElement(texture, width, null);
    }
}
