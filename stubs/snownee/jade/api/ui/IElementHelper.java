// Stand-in for Jade's IElementHelper: makes text and item elements.
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import snownee.jade.impl.ElementHelper;

public interface IElementHelper {
    static IElementHelper get() {
        return ElementHelper.INSTANCE;
    }

    IElement text(Component text);

    IElement item(ItemStack stack, float scale, String text);
}
