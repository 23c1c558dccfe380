/*
 * Defines two ArmorMaterial constants as anonymous classes, each looking up per-slot values from
 * small int tables and returning fixed numbers, a sound, an Ingredient of one mod item and a name
 * for the rest. Both map ArmorItem.Type to the same index order, boots 0 through helmet 3, so
 * every table must keep that order. The enclosing class implements the same interface with its own
 * fixed returns.
 */
package com.selnovel.brazilian_expansion.client;

import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class BeArmorMaterials implements ArmorMaterial {

    public static final ArmorMaterial MAPINGUARI_MATERIAL = new ArmorMaterial() {
        // Holds exactly four entries, one per index the switch below can produce; a shorter table
        // would throw ArrayIndexOutOfBoundsException.
        private static final int[] DURABILITY_PER_SLOT = new int[]{429, 495, 528, 363};
        private static final int[] PROTECTION_PER_SLOT = new int[]{7, 10, 9, 8};

        // The switch expression lists all four Type constants with no default, so the compiler
        // accepts it only while every constant is covered.
        public int m_266425_(ArmorItem.Type type) {
            // Slot order: boots, leggings, chestplate, helmet
            int slotIndex = switch (type) {
                case BOOTS -> 0;
                case LEGGINGS -> 1;
                case CHESTPLATE -> 2;
                case HELMET -> 3;
            };
            // The table values already hold the multiplier (13, 15, 16 and 11 times 33), so they
            // are returned as they are, e.g. chestplate 528.
            return DURABILITY_PER_SLOT[slotIndex];
        }

        // Uses the same mapping into PROTECTION_PER_SLOT, e.g. LEGGINGS gives index 1 and returns
        // 10, HELMET gives index 3 and returns 8.
        public int m_7366_(ArmorItem.Type type) {
            int slotIndex = switch (type) {
                case BOOTS -> 0;
                case LEGGINGS -> 1;
                case CHESTPLATE -> 2;
                case HELMET -> 3;
            };
            return PROTECTION_PER_SLOT[slotIndex];
        }

        public int m_6646_() {
            return 12;
        }

        public SoundEvent m_7344_() {
            return SoundEvents.f_11679_;
        }

        // MAPINGUARI_FUR.get() runs inside the method on each call, not when the constant is
        // built, so creating the material does not require the item to be available yet.
        public Ingredient m_6230_() {
            return Ingredient.m_43929_(new ItemLike[]{ModItems.MAPINGUARI_FUR.get()});
        }

        public String m_6082_() {
            return "mapinguari";
        }

        public float m_6651_() {
            return 2.7F;
        }

        public float m_6649_() {
            return 0.5F;
        }
    };

    public static final ArmorMaterial CORRUPTION_MATERIAL = new ArmorMaterial() {
        // Like the Mapinguari table, these values are returned as they are, e.g. chestplate gives
        // 628.
        private static final int[] BASE_DURABILITY = {529, 595, 628, 563};
        // Read with the same boots-to-helmet index, e.g. chestplate index 2 gives 9 and leggings
        // index 1 gives 7.
        private static final int[] PROTECTION_PER_SLOT = {5, 7, 9, 5};

        public int m_266425_(ArmorItem.Type type) {
            // Slot order: boots, leggings, chestplate, helmet
            int slotIndex = switch (type) {
                case BOOTS -> 0;
                case LEGGINGS -> 1;
                case CHESTPLATE -> 2;
                case HELMET -> 3;
            };
            return BASE_DURABILITY[slotIndex];
        }

        public int m_7366_(ArmorItem.Type type) {
            int slotIndex = switch (type) {
                case BOOTS -> 0;
                case LEGGINGS -> 1;
                case CHESTPLATE -> 2;
                case HELMET -> 3;
            };
            return PROTECTION_PER_SLOT[slotIndex];
        }

        public int m_6646_() {
            return 15;
        }

        public SoundEvent m_7344_() {
            return SoundEvents.f_11679_;
        }

        // As with the Mapinguari material, CORRUPT_SUBSTANCE.get() is called each time this method
        // runs.
        public Ingredient m_6230_() {
            return Ingredient.m_43929_(new ItemLike[]{ModItems.CORRUPT_SUBSTANCE.get()});
        }

        public String m_6082_() {
            return "corruption";
        }

        public float m_6651_() {
            return 3.0F;
        }

        public float m_6649_() {
            return 0.2F;
        }
    };

    /**
     * These members belong to the enclosing class itself, not to either constant, and return fixed
     * values.
     */
    public int m_266425_(ArmorItem.Type type) {
        return 0;
    }

    public int m_7366_(ArmorItem.Type type) {
        return 0;
    }

    public int m_6646_() {
        return 0;
    }

    public SoundEvent m_7344_() {
        return null;
    }

    public Ingredient m_6230_() {
        return null;
    }

    public String m_6082_() {
        return "";
    }

    public float m_6651_() {
        return 0.0F;
    }

    public float m_6649_() {
        return 0.0F;
    }

}
