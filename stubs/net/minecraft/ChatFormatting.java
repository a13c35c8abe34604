// Stand-in for Minecraft's ChatFormatting: the colours the project styles text with.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED(0xAA0000),
    DARK_PURPLE(0xAA00AA),
    YELLOW(0xFFFF55),
    WHITE(0xFFFFFF);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
