// Stand-in for Jade's IEntityComponentProvider: an entity's tooltip lines and icon.
package snownee.jade.api;

import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;

public interface IEntityComponentProvider extends IJadeProvider {
    void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config);

    /** The icon to show, given the current one; null leaves the current one. */
    default IElement getIcon(EntityAccessor accessor, IPluginConfig config, IElement currentIcon) {
        return null;
    }
}
