// Stand-in for Minecraft's Component: literal or translatable text with arguments, siblings and a
// style. Keys resolve from the assets/<namespace>/lang/en_us.json files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;

public interface Component {
    /** The text as the player reads it, translated, with its siblings after it. */
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, null, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, null, args);
    }

    static MutableComponent translatableWithFallback(String key, String fallback) {
        return new MutableComponent(null, key, fallback, new Object[0]);
    }

    /** Components to JSON and back, as the game sends them to the client. */
    final class Serializer {
        private Serializer() {
        }

        public static String toJson(Component component, HolderLookup.Provider registries) {
            // Always writes an object with text or translate, an extra array even when it is
            // empty, and any colour as #RRGGBB; the game writes unstyled literal text with no
            // siblings as a plain string, leaves out an empty extra and writes a named colour by
            // its name.
            return toTree((MutableComponent) component).toString();
        }

        /** Null for JSON null or an empty string; malformed JSON throws. */
        public static MutableComponent fromJson(String json, HolderLookup.Provider registries) {
            JsonElement tree = JsonParser.parseString(json);
            return tree.isJsonNull() ? null : fromTree(tree);
        }

        private static JsonObject toTree(MutableComponent component) {
            JsonObject json = new JsonObject();
            if (component.key == null) {
                json.addProperty("text", component.text);
            } else {
                json.addProperty("translate", component.key);
                if (component.fallback != null) {
                    json.addProperty("fallback", component.fallback);
                }
                JsonArray with = new JsonArray();
                for (Object arg : component.args) {
                    with.add(arg instanceof MutableComponent child ? toTree(child)
                            : arg instanceof Number number ? new JsonPrimitive(number) : new JsonPrimitive(String.valueOf(arg)));
                }
                json.add("with", with);
            }
            if (component.style.color() != null) {
                json.addProperty("color", String.format("#%06X", component.style.color().value()));
            }
            JsonArray extra = new JsonArray();
            component.siblings.forEach(sibling -> extra.add(toTree((MutableComponent) sibling)));
            json.add("extra", extra);
            return json;
        }

        private static MutableComponent fromTree(JsonElement tree) {
            if (tree.isJsonPrimitive()) {
                return literal(tree.getAsString());
            }
            JsonObject json = tree.getAsJsonObject();
            MutableComponent component;
            if (json.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (json.has("with")) {
                    json.getAsJsonArray("with").forEach(arg -> args.add(arg.isJsonPrimitive() ? arg.getAsString() : fromTree(arg)));
                }
                component = new MutableComponent(null, json.get("translate").getAsString(),
                        json.has("fallback") ? json.get("fallback").getAsString() : null, args.toArray());
            } else {
                component = literal(json.get("text").getAsString());
            }
            if (json.has("color")) {
                component.withStyle(Style.EMPTY.withColor(TextColor.fromRgb(
                        Integer.parseInt(json.get("color").getAsString().substring(1), 16))));
            }
            if (json.has("extra")) {
                json.getAsJsonArray("extra").forEach(sibling -> component.append(fromTree(sibling)));
            }
            return component;
        }
    }
}
