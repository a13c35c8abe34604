// Stand-in for Jade's Element: the base of elements, keeping their offset.
package snownee.jade.api.ui;

import net.minecraft.world.phys.Vec2;

public abstract class Element implements IElement {
    private Vec2 translation = new Vec2(0, 0);

    @Override
    public IElement translate(Vec2 translation) {
        this.translation = translation;
        return this;
    }

    @Override
    public Vec2 getTranslation() {
        return translation;
    }
}
