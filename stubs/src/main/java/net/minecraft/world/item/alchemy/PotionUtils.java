// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    /** setPotion: stores the potion's id under "Potion" in the stack's tag; returns the stack */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = Registry.byKey(ResourceKey.<Potion>m_135788_(new ResourceLocation("minecraft", "potion"))).getKey(potion);
        String name = id != null ? id.toString() : potion.name != null ? "minecraft:" + potion.name : "minecraft:empty";
        stack.m_41784_().m_128359_("Potion", name);
        return stack;
    }
}
