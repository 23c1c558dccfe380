/*
 * Page item whose identity is a single string stored under "PageKey" in the stack's tag.
 * setPageKey and createWithKey write it, and getPageKey reads it back with "amazon_florest" as the
 * fallback. The tooltip, the display name and isValidPage all derive from that one value.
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

public class TornPageItem extends Item {
    public static final String PAGE_KEY_TAG = "PageKey";
    public static final String DEFAULT_KEY = "amazon_florest";

    public TornPageItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltipComponents, flag);
        // With no stored key this falls back to DEFAULT_KEY, giving the tooltip key
        // "tooltip.brazilian_expansion.torn_page.amazon_florest".
        String pageKey = getPageKey(stack);
        tooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.torn_page." + pageKey).m_130940_(ChatFormatting.GREEN));
    }

    // Método para criar uma página com uma chave específica
    public static ItemStack createWithKey(String pageKey) {
        ItemStack stack = new ItemStack(ModItems.TORN_PAGE.get());
        setPageKey(stack, pageKey);
        return stack;
    }

    // Método para definir a chave da página
    public static void setPageKey(ItemStack stack, String pageKey) {
        CompoundTag tag = stack.m_41784_();
        // Writing PAGE_KEY_TAG again replaces the earlier value, so a stack holds one key at a
        // time.
        tag.m_128359_(PAGE_KEY_TAG, pageKey);
    }

    // Método para obter a chave da página
    public static String getPageKey(ItemStack stack) {
        // Both checks guard the read: a stack with no tag, or a tag lacking PageKey, yields
        // DEFAULT_KEY.
        if (stack.m_41782_() && stack.m_41783_().m_128441_(PAGE_KEY_TAG)) {
            return stack.m_41783_().m_128461_(PAGE_KEY_TAG);
        }
        return DEFAULT_KEY;
    }

    // Método para obter o nome traduzido da página
    @Override
    public Component m_7626_(ItemStack stack) {
        String pageKey = getPageKey(stack);
        return Component.m_237115_("item.brazilian_expansion.torn_page." + pageKey);
    }

    /**
     * Requires both the item type and an exact, case-sensitive key match. A stack with no stored
     * key matches only an expectedKey of "amazon_florest", and a null expectedKey gives false.
     */
    public static boolean isValidPage(ItemStack stack, String expectedKey) {
        return stack.m_41720_() instanceof TornPageItem &&
                getPageKey(stack).equals(expectedKey);
    }
}
