// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

/** Vanilla armor materials the mod names. Durability = base per piece x multiplier. */
public enum ArmorMaterials implements ArmorMaterial {
    LEATHER("leather", 5, new int[]{1, 2, 3, 1}, 15, "item.armor.equip_leather"),
    IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, "item.armor.equip_iron");

    /** base durability of boots, leggings, chestplate, helmet */
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] defense;
    private final int enchantmentValue;
    private final SoundEvent sound;

    ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, String sound) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", sound));
    }

    private static int index(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    @Override public int m_266425_(ArmorItem.Type type) { return BASE_DURABILITY[index(type)] * durabilityMultiplier; }
    @Override public int m_7366_(ArmorItem.Type type) { return defense[index(type)]; }
    @Override public int m_6646_() { return enchantmentValue; }
    @Override public SoundEvent m_7344_() { return sound; }
    /** the repair items are not modelled: an ingredient matching nothing */
    @Override public Ingredient m_6230_() { return Ingredient.m_43929_(); }
    @Override public String m_6082_() { return name; }
    @Override public float m_6651_() { return 0.0f; }
    @Override public float m_6649_() { return 0.0f; }
}
