/*
 * Item that appends a fixed tooltip and overrides two further methods with constant results. In
 * order, m_7373_ adds a blue ingredients header, a gray corrupt_substance line, an empty
 * component, a gray applies_to header, a blue equipment line, then a gray ingredients header and a
 * blue corrupt_substance line. No line depends on the stack or the level.
 */
package com.selnovel.brazilian_expansion.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TemplateItem extends Item {
    public TemplateItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> components, TooltipFlag isAdv) {
        if (isAdv.m_257552_()) {
        }
        components.add(Component.m_237115_("item.modifiers.ingredients").m_130940_(ChatFormatting.BLUE));

        // Adiciona os ingredientes necessários
        Component ingredient = Component.m_237115_("item.brazilian_expansion.corrupt_substance").m_130940_(ChatFormatting.GRAY);
        components.add(Component.m_237113_(" ").m_7220_(ingredient));
        components.add(Component.m_237119_());
        // Adiciona o texto "Applies to"
        components.add(Component.m_237115_("item.modifiers.applies_to").m_130940_(ChatFormatting.GRAY));

        // Adiciona os itens que podem ser modificados
        Component equipment = Component.m_237115_("item.modifiers.mapingauri_equipment").m_130940_(ChatFormatting.BLUE);
        components.add(Component.m_237113_(" ").m_7220_(equipment));

        // This second header and entry repeat the first pair's keys with the colours swapped: a
        // gray header and a blue entry.
        components.add(Component.m_237115_("item.modifiers.ingredients").m_130940_(ChatFormatting.GRAY));
        Component baseIngredient = Component.m_237115_("item.brazilian_expansion.corrupt_substance").m_130940_(ChatFormatting.BLUE);
        components.add(Component.m_237113_(" ").m_7220_(baseIngredient));
    }

    @Override
    public String m_5671_(ItemStack stack) {
        // Usa a chave padrão do item, independente do stack
        return this.m_5524_();
    }

    /**
     * Returns false whatever the stack holds.
     */
    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }
}
