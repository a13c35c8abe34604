// Stand-in for Minecraft's MutableComponent: append and withStyle change this component, as in
// the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    final String text;
    final String key;
    final String fallback;
    final Object[] args;
    Style style = Style.EMPTY;
    final List<Component> siblings = new ArrayList<>();

    /** Literal text when key is null, else a translation key with its fallback and arguments. */
    MutableComponent(String text, String key, String fallback, Object[] args) {
        this.text = text;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String literal) {
        return append(Component.literal(literal));
    }

    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(ChatFormatting formatting) {
        // Keeps only the colour, unnamed; the game applies any formatting, such as bold, and keeps
        // a colour's name.
        return withStyle(style.withColor(TextColor.fromRgb(formatting.getColor())));
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : translated());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private String translated() {
        String template = Language.getInstance().getOrDefault(key, fallback == null ? key : fallback);
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        try {
            // Any String.format conversion works here; the game accepts only %s, %n$s and %% and
            // shows any other template unformatted.
            return String.format(Locale.ROOT, template, shown);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, fallback, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }
}
