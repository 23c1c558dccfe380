// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * The vanilla sound events the mod names. Where the callers make the meaning clear the id says it;
 * otherwise the id is "minecraft:sound.<field>".
 */
public class SoundEvents {
    /** ARMOR_EQUIP_GENERIC */
    public static final SoundEvent f_11679_ = register("item.armor.equip_generic");
    /** BOOK_PAGE_TURN */
    public static final SoundEvent f_11713_ = register("item.book.page_turn");
    /** CHICKEN_EGG */
    public static final SoundEvent f_11752_ = register("entity.chicken.egg");
    /**
     * A field whose id has the form sound.<field name>, like this one and the other uncommented
     * fields, carries an id that Minecraft does not give it, so its location names no vanilla
     * sound.
     */
    public static final SoundEvent f_11760_ = register("sound.f_11760_");
    public static final SoundEvent f_11772_ = register("sound.f_11772_");
    public static final SoundEvent f_11782_ = register("sound.f_11782_");
    public static final SoundEvent f_11789_ = register("sound.f_11789_");
    public static final SoundEvent f_11792_ = register("sound.f_11792_");
    public static final SoundEvent f_11799_ = register("sound.f_11799_");
    public static final SoundEvent f_11800_ = register("sound.f_11800_");
    public static final SoundEvent f_11801_ = register("sound.f_11801_");
    public static final SoundEvent f_11802_ = register("sound.f_11802_");
    public static final SoundEvent f_11803_ = register("sound.f_11803_");
    public static final SoundEvent f_11804_ = register("sound.f_11804_");
    public static final SoundEvent f_11807_ = register("sound.f_11807_");
    public static final SoundEvent f_11808_ = register("sound.f_11808_");
    public static final SoundEvent f_11828_ = register("sound.f_11828_");
    public static final SoundEvent f_11833_ = register("sound.f_11833_");
    /** GENERIC_DRINK */
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    public static final SoundEvent f_11912_ = register("sound.f_11912_");
    public static final SoundEvent f_11913_ = register("sound.f_11913_");
    public static final SoundEvent f_11940_ = register("sound.f_11940_");
    public static final SoundEvent f_11945_ = register("sound.f_11945_");
    public static final SoundEvent f_12019_ = register("sound.f_12019_");
    /** OCELOT_HURT */
    public static final SoundEvent f_12172_ = register("entity.ocelot.hurt");
    /** OCELOT_AMBIENT */
    public static final SoundEvent f_12173_ = register("entity.ocelot.ambient");
    /** OCELOT_DEATH */
    public static final SoundEvent f_12174_ = register("entity.ocelot.death");
    public static final SoundEvent f_12237_ = register("sound.f_12237_");
    public static final SoundEvent f_12313_ = register("sound.f_12313_");
    public static final SoundEvent f_12316_ = register("sound.f_12316_");
    public static final SoundEvent f_12317_ = register("sound.f_12317_");
    /** SALMON_AMBIENT */
    public static final SoundEvent f_12327_ = register("entity.salmon.ambient");
    /** SALMON_DEATH */
    public static final SoundEvent f_12328_ = register("entity.salmon.death");
    /** SALMON_HURT */
    public static final SoundEvent f_12330_ = register("entity.salmon.hurt");
    public static final SoundEvent f_12331_ = register("sound.f_12331_");
    public static final SoundEvent f_12334_ = register("sound.f_12334_");
    public static final SoundEvent f_12404_ = register("sound.f_12404_");
    public static final SoundEvent f_12457_ = register("sound.f_12457_");
    /** TURTLE_AMBIENT_LAND */
    public static final SoundEvent f_12485_ = register("entity.turtle.ambient_land");
    public static final SoundEvent f_12486_ = register("sound.f_12486_");
    public static final SoundEvent f_12487_ = register("sound.f_12487_");
    public static final SoundEvent f_12488_ = register("sound.f_12488_");
    public static final SoundEvent f_12489_ = register("sound.f_12489_");
    public static final SoundEvent f_12530_ = register("sound.f_12530_");
    public static final SoundEvent f_12531_ = register("sound.f_12531_");
    public static final SoundEvent f_12532_ = register("sound.f_12532_");
    public static final SoundEvent f_12536_ = register("sound.f_12536_");
    public static final SoundEvent f_12556_ = register("sound.f_12556_");
    public static final SoundEvent f_12599_ = register("sound.f_12599_");
    public static final SoundEvent f_12616_ = register("sound.f_12616_");
    public static final SoundEvent f_12630_ = register("sound.f_12630_");
    public static final SoundEvent f_12644_ = register("sound.f_12644_");
    public static final SoundEvent f_144119_ = register("sound.f_144119_");
    /** Mojang name of f_11713_ (the same event) */
    public static final SoundEvent BOOK_PAGE_TURN = f_11713_;
    /** GENERIC_EAT: Item's default eating sound */
    public static final SoundEvent GENERIC_EAT = register("entity.generic.eat");

    /**
     * This only builds the event. Minecraft's register also adds each event to the sound event
     * registry, and nothing is registered here.
     */
    private static SoundEvent register(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
