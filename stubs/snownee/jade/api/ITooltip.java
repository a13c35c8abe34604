// Stand-in for Jade's ITooltip: lines of elements; add starts a line, append adds to the last.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    void add(IElement element);

    void append(IElement element);

    default void add(Component text) {
        add(IElementHelper.get().text(text));
    }
}
