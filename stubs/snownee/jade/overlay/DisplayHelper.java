// Stand-in for Jade's DisplayHelper: the font, and text drawing.
package snownee.jade.overlay;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public final class DisplayHelper {
    public static final DisplayHelper INSTANCE = new DisplayHelper();
    private static final Font FONT = new Font();

    private DisplayHelper() {
    }

    /**
     * Returns a fixed Font of its own, where Jade gives the game client's font.
     */
    public static Font font() {
        return FONT;
    }

    public void drawText(GuiGraphics guiGraphics, String text, float x, float y, int color) {
        guiGraphics.drawString(FONT, text, Math.round(x), Math.round(y), color);
    }
}
