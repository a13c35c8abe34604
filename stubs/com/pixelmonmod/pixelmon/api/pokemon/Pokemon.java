// Stand-in for Pixelmon's Pokémon. A new one is level 1, genderless, of its species' default
// form and usual palette, with zero IVs and EVs, a Hardy nature, its first type as Tera type, its
// form's first ability and no held item; the example and the tests set the rest.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Form;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.StatValues;

import java.util.Locale;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class Pokemon {
    private final Species species;
    private final Form form;
    private int level = 1;
    private Gender gender = Gender.NONE;
    private Palette palette = new Palette("none");
    private StatValues ivs = new StatValues(0, 0, 0, 0, 0, 0);
    private StatValues evs = new StatValues(0, 0, 0, 0, 0, 0);
    private Nature nature = Nature.HARDY;
    private Holder<TypeEntry> teraType;
    private Ability ability;
    private ItemStack heldItem = ItemStack.EMPTY;

    /**
     * Pixelmon rolls gender, nature, IVs and ability for a new Pokémon, while this stub fixes
     * them, so every new Pokémon of a species comes out alike.
     */
    public Pokemon(Species species) {
        this.species = species;
        this.form = species.getDefaultForm();
        this.teraType = form.getTypes().get(0);
        this.ability = form.getAbilities().first();
    }

    /** "pixelmon:textures/pokemon/<3-digit dex>_<species>/all/<form>/<palette>/sprite.png" */
    public ResourceLocation getSprite() {
        String species = this.species.getName().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        return ResourceLocation.fromNamespaceAndPath("pixelmon", String.format(Locale.ROOT,
                "textures/pokemon/%03d_%s/all/%s/%s/sprite.png", getDex(), species, form.getName(), palette.getName()));
    }

    /**
     * Always the species' English name here, whereas Pixelmon shows the nickname when one is set.
     */
    public Component getDisplayName() {
        return Component.literal(species.getName());
    }

    public Species getSpecies() {
        return species;
    }

    public int getDex() {
        return species.getDex();
    }

    public Form getForm() {
        return form;
    }

    public String getFormName() {
        return form.getName();
    }

    public int getPokemonLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Palette getPalette() {
        return palette;
    }

    public String getPaletteName() {
        return palette.getName();
    }

    public void setPalette(String name) {
        this.palette = new Palette(name);
    }

    public StatValues getIVs() {
        return ivs;
    }

    public void setIVs(StatValues ivs) {
        this.ivs = ivs;
    }

    /** Null where the EVs are not known. */
    public StatValues getEVs() {
        return evs;
    }

    public void setEVs(StatValues evs) {
        this.evs = evs;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public Holder<TypeEntry> getTeraType() {
        return teraType;
    }

    /** @param id a type id such as "fire" */
    public void setTeraType(String id) {
        this.teraType = TypeEntry.holder(id);
    }

    public Ability getAbility() {
        return ability;
    }

    public void setAbility(Ability ability) {
        this.ability = ability;
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack heldItem) {
        this.heldItem = heldItem;
    }
}
