package fr.elletia.pixelinformationjade.integration;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.ui.Element;
import snownee.jade.overlay.DisplayHelper;
import snownee.jade.overlay.OverlayRenderer;

/**
 * Pixelmon species sprite rendered as a Jade IElement. Not provided by Jade
 * itself, hence why this element lives in the addon.
 */
public class PokemonSpriteElement extends Element {

	private static final int LABEL_HEIGHT = 9;
	private static final int LABEL_COLOR = 0xFFFFFFFF;
	private static final int GAP = 2;

	private final ResourceLocation sprite;
	private final int size;
	private final String label;

	/**
	 * @param label text rendered above the sprite, null for no label
	 */
	public PokemonSpriteElement(ResourceLocation sprite, int size, String label) {
		this.sprite = sprite;
		this.size = size;
		this.label = label;
	}

	@Override
	public Vec2 getSize() {
		// Width adds GAP, so sprites appended on one row sit 2 px apart. Height grows by
		// LABEL_HEIGHT only when a label is drawn.
		return new Vec2(size + GAP, size + (label == null ? 0 : LABEL_HEIGHT));
	}

	@Override
	public void render(GuiGraphics guiGraphics, float x, float y, float maxX, float maxY) {
		float spriteY = y;

		if (label != null) {
			// Centers the label over the sprite. A label wider than size gets a negative offset
			// and extends to the left.
			float labelX = x + (size - DisplayHelper.font().width(label)) / 2f;
			DisplayHelper.INSTANCE.drawText(guiGraphics, label, labelX, y, LABEL_COLOR);
			spriteY += LABEL_HEIGHT;
		}

		RenderSystem.enableBlend();
		// Uses the overlay's current alpha so the sprite fades with the tooltip. The color is
		// reset to opaque afterwards so later draws aren't tinted.
		guiGraphics.setColor(1f, 1f, 1f, OverlayRenderer.alpha);
		// Texture dimensions are given as size × size, so the whole image fills the drawn square.
		guiGraphics.blit(sprite,
				Math.round(x), Math.round(spriteY),
				0f, 0f,
				size, size,
				size, size);
		guiGraphics.setColor(1f, 1f, 1f, 1f);
	}
}
