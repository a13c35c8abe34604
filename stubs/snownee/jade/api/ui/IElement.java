// Stand-in for Jade's IElement: something drawn in a tooltip line, with its size and offset.
package snownee.jade.api.ui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.phys.Vec2;

public interface IElement {
    Vec2 getSize();

    void render(GuiGraphics guiGraphics, float x, float y, float maxX, float maxY);

    IElement translate(Vec2 translation);

    Vec2 getTranslation();
}
