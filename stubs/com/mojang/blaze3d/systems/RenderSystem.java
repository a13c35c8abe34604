// Stand-in for Mojang's RenderSystem: there is no GPU state to set.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableBlend() {
    }
}
