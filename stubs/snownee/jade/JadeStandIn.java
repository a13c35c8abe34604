// Stand-in for Jade itself: it loads plug-ins, keeps what they register (providers by target
// class, config toggles, settable as in Jade's config screen) and, for what the player looks at,
// runs the providers as Jade does and renders each tooltip line as text without colour codes.
package snownee.jade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;

public final class JadeStandIn implements IWailaCommonRegistration, IWailaClientRegistration, IPluginConfig {
    /** What the player sees: the icon (null for Jade's default) and the tooltip lines. */
    public record View(String icon, List<String> lines) {
    }

    public final Map<Class<?>, List<IServerDataProvider<EntityAccessor>>> entityData = new LinkedHashMap<>();
    public final Map<Class<?>, List<IEntityComponentProvider>> entityComponents = new LinkedHashMap<>();
    public final Map<Class<?>, List<IEntityComponentProvider>> entityIcons = new LinkedHashMap<>();
    public final Map<Class<?>, List<IBlockComponentProvider>> blockComponents = new LinkedHashMap<>();
    /** The config toggles with their default values. */
    public final Map<ResourceLocation, Boolean> defaults = new LinkedHashMap<>();
    private final Map<ResourceLocation, Boolean> config = new HashMap<>();

    public JadeStandIn(IWailaPlugin plugin) {
        plugin.register(this);
        plugin.registerClient(this);
    }

    @Override
    public void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<? extends Entity> target) {
        entityData.computeIfAbsent(target, key -> new ArrayList<>()).add(provider);
    }

    @Override
    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> target) {
        entityComponents.computeIfAbsent(target, key -> new ArrayList<>()).add(provider);
    }

    @Override
    public void registerEntityIcon(IEntityComponentProvider provider, Class<? extends Entity> target) {
        entityIcons.computeIfAbsent(target, key -> new ArrayList<>()).add(provider);
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> target) {
        blockComponents.computeIfAbsent(target, key -> new ArrayList<>()).add(provider);
    }

    @Override
    public void addConfig(ResourceLocation key, boolean defaultValue) {
        defaults.put(key, defaultValue);
        config.put(key, defaultValue);
    }

    /** What the player sets in the config screen. */
    public void set(ResourceLocation key, boolean value) {
        config.put(key, value);
    }

    @Override
    public boolean get(ResourceLocation key) {
        return config.getOrDefault(key, false);
    }

    /** The label the config screen shows for a provider uid or a toggle. */
    public String label(ResourceLocation key) {
        return Component.translatable("config.jade.plugin_" + key.getNamespace() + "." + key.getPath()).getString();
    }

    /** Server data first (sent as a copy, as over the network), then the icon, then the tooltip. */
    public View lookAt(ServerPlayer player, Entity entity) {
        CompoundTag data = new CompoundTag();
        EntityAccessor server = new EntityAccessor(entity, player, data);
        providers(entityData, entity).forEach(provider -> provider.appendServerData(data, server));

        EntityAccessor client = new EntityAccessor(entity, player, data.copy());
        IElement icon = null;
        for (IEntityComponentProvider provider : providers(entityIcons, entity)) {
            IElement given = provider.getIcon(client, this, icon);
            icon = given == null ? icon : given;
        }
        Tooltip tooltip = new Tooltip();
        providers(entityComponents, entity).forEach(provider -> provider.appendTooltip(tooltip, client, this));
        return new View(icon == null ? null : render(List.of(icon)), tooltip.render());
    }

    public View lookAt(Block block) {
        Tooltip tooltip = new Tooltip();
        BlockAccessor accessor = new BlockAccessor(block);
        providers(blockComponents, block).forEach(provider -> provider.appendTooltip(tooltip, accessor, this));
        // Blocks get neither server data nor an icon here, though Jade provides both for blocks.
        return new View(null, tooltip.render());
    }

    private static <P> List<P> providers(Map<Class<?>, List<P>> registered, Object target) {
        // Takes every registered class the target is an instance of, in registration order; Jade
        // sorts providers by priority and skips those whose uid is switched off in the config.
        return registered.entrySet().stream().filter(entry -> entry.getKey().isInstance(target))
                .flatMap(entry -> entry.getValue().stream()).collect(Collectors.toList());
    }

    /** Draws the elements left to right and reads back what was drawn. */
    private static String render(List<IElement> line) {
        GuiGraphics graphics = new GuiGraphics();
        float x = 0;
        for (IElement element : line) {
            Vec2 size = element.getSize();
            Vec2 shift = element.getTranslation();
            element.render(graphics, x + shift.x, shift.y, x + size.x, size.y);
            x += size.x;
        }
        return graphics.drawn().stream().map(drawn -> drawn.replaceAll("§.", "").trim())
                .filter(drawn -> !drawn.isEmpty()).collect(Collectors.joining(" "));
    }

    private static final class Tooltip implements ITooltip {
        private final List<List<IElement>> lines = new ArrayList<>();

        @Override
        public void add(IElement element) {
            lines.add(new ArrayList<>(List.of(element)));
        }

        @Override
        public void append(IElement element) {
            if (lines.isEmpty()) {
                add(element);
            } else {
                lines.get(lines.size() - 1).add(element);
            }
        }

        List<String> render() {
            return lines.stream().map(JadeStandIn::render).collect(Collectors.toList());
        }
    }
}
