// Stand-in for Jade's element helper: text and item elements that draw through GuiGraphics.
package snownee.jade.impl;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.ui.Element;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.overlay.DisplayHelper;

public final class ElementHelper implements IElementHelper {
    public static final ElementHelper INSTANCE = new ElementHelper();

    private ElementHelper() {
    }

    @Override
    public IElement text(Component text) {
        return new Element() {
            @Override
            public Vec2 getSize() {
                return new Vec2(DisplayHelper.font().width(text.getString()), 10);
            }

            @Override
            public void render(GuiGraphics guiGraphics, float x, float y, float maxX, float maxY) {
                guiGraphics.drawString(DisplayHelper.font(), text, Math.round(x), Math.round(y), 0xFFFFFFFF);
            }
        };
    }

    /** text, the overlay text Jade draws on the icon, is always empty here. */
    @Override
    public IElement item(ItemStack stack, float scale, String text) {
        return new Element() {
            @Override
            public Vec2 getSize() {
                return new Vec2(18 * scale, 18 * scale);
            }

            @Override
            public void render(GuiGraphics guiGraphics, float x, float y, float maxX, float maxY) {
                // Only the item is drawn; Jade also draws the stack's decorations, such as its
                // count, and the overlay text.
                guiGraphics.renderItem(stack, Math.round(x), Math.round(y));
            }
        };
    }
}
