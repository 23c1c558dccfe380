/*
 * Keeps a string key in each manuscript stack's NBT under "ManuscriptKey", and turns it into
 * translation keys for both the display name and the tooltip. Static helpers create, tag and read
 * stacks. Reading falls back to "unknown" when the stack has no tag or the tag lacks the key, so
 * an untagged manuscript behaves like one keyed "unknown". isValidManuscript pairs an item-type
 * check with an exact key match.
 */
package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ManuscriptItem extends Item {
    // Constants
    public static final String MANUSCRIPT_KEY_TAG = "ManuscriptKey";
    /**
     * Returned whenever no key is stored. It is also the one key whose tooltip is shown in dark
     * grey.
     */
    public static final String DEFAULT_KEY = "unknown";

    public ManuscriptItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltipComponents, flag);

        String manuscriptKey = getManuscriptKey(stack);
        // Any key other than "unknown" gets a gold tooltip whose translation key ends with the
        // stored string. The value "unknown", whether stored or defaulted, gets the fixed dark
        // grey line.
        if (!manuscriptKey.equals(DEFAULT_KEY)) {
            tooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.manuscript." + manuscriptKey)
                    .m_130940_(ChatFormatting.GOLD));
        } else {
            tooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.manuscript.unknown")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    // Create a new ItemStack with a specific manuscript key
    public static ItemStack createWithKey(String manuscriptKey) {
        ItemStack stack = new ItemStack(ModItems.MANUSCRIPT.get());
        setManuscriptKey(stack, manuscriptKey);
        return stack;
    }

    // Set the key on an existing ItemStack
    public static void setManuscriptKey(ItemStack stack, String manuscriptKey) {
        CompoundTag tag = stack.m_41784_();
        // Writing the same tag name again replaces the earlier value, so a stack holds at most one
        // key.
        tag.m_128359_(MANUSCRIPT_KEY_TAG, manuscriptKey);
    }

    // Get the key from an ItemStack
    public static String getManuscriptKey(ItemStack stack) {
        // m_41783_ is read only after m_41782_ passes, and a tag without the key also falls back
        // to DEFAULT_KEY.
        if (stack.m_41782_() && stack.m_41783_().m_128441_(MANUSCRIPT_KEY_TAG)) {
            return stack.m_41783_().m_128461_(MANUSCRIPT_KEY_TAG);
        }
        return DEFAULT_KEY;
    }

    // Get the display name based on the key
    @Override
    public Component m_7626_(ItemStack stack) {
        String manuscriptKey = getManuscriptKey(stack);
        // Example: key "x" yields item.brazilian_expansion.manuscript.x, and an untagged stack
        // yields item.brazilian_expansion.manuscript.unknown.
        return Component.m_237115_("item.brazilian_expansion.manuscript." + manuscriptKey);
    }

    // Helper method to check if a manuscript is of a specific type
    public static boolean isValidManuscript(ItemStack stack, String expectedKey) {
        // Any other item returns false even if it carries the same NBT key. A manuscript with no
        // key matches only when expectedKey is "unknown".
        return stack.m_41720_() instanceof ManuscriptItem &&
                getManuscriptKey(stack).equals(expectedKey);
    }
}
