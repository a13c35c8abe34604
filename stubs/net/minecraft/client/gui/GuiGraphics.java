// Stand-in for Minecraft's GuiGraphics, the renderer: it draws nothing and writes down, in order,
// what it is asked to draw, so that a tooltip can be printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    /** What was drawn: text as it reads, "[item id xN]", "[texture id WxH]". */
    public List<String> drawn() {
        return drawn;
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        drawn.add(text);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text.getString(), x, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add("[item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + "]");
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        drawn.add("[texture " + texture + " " + width + "x" + height + "]");
    }

    public void setColor(float red, float green, float blue, float alpha) {
    }
}
