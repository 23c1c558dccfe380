/*
 * Book item that lists its unlocked pages in the tooltip and, on use, opens the BioPediaProvider
 * screen. Page keys come from a string list under "UnlockedPages" in the stack's tag, and
 * getPageName turns them into fixed Portuguese names. The use path writes the whole stack into the
 * open request so the menu can read it back.
 */
package com.selnovel.brazilian_expansion.item.custom.livro;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class BioPedia extends Item {

    public BioPedia(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltipComponents, flag);

        if (stack.m_41782_() && stack.m_41783_().m_128441_("UnlockedPages")) {
            // Element type 8 is the NBT string tag type, which matches the m_128778_ string reads
            // below.
            ListTag unlockedPages = stack.m_41783_().m_128437_("UnlockedPages", 8);

            // The gold header appears only when at least one key is present. For example, the list
            // ["amazon_fauna", "x"] gives the header, then "• Fauna Amazônica" and "•
            // Desconhecida".
            if (!unlockedPages.isEmpty()) {
                tooltipComponents.add(Component.m_237115_("gui.brazilian_expansion.biopediatitulo").m_130940_(ChatFormatting.GOLD));

                for (int i = 0; i < unlockedPages.size(); i++) {
                    String pageKey = unlockedPages.m_128778_(i);

                    String pageName = getPageName(pageKey);
                    tooltipComponents.add(Component.m_237113_("• " + pageName).m_130940_(ChatFormatting.GREEN));
                }
            }
        }
    }

    private String getPageName(String pageKey) {
        // The names are fixed strings here rather than looked up by key. Any key outside the four
        // cases, including an empty one, becomes "Desconhecida".
        switch (pageKey) {
            case "amazon_florest":
                return "Floresta Amazônica";
            case "amazon_fauna":
                return "Fauna Amazônica";
            case "amazon_flora":
                return "Flora Amazônica";
            case "amazon_items":
                return "Itens Amazônicos";
            default:
                return "Desconhecida";
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // When f_46443_ is set, the stack is returned without opening anything, so the cast to
        // ServerPlayer below is reached only otherwise.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(itemstack);
        }

        NetworkHooks.openScreen((ServerPlayer)player, new BioPediaProvider(),
                buf -> {
                    // The extra data sent with the open request is the book, as BioPediaMenu reads it.
                    buf.m_130055_(itemstack);
                });

        return InteractionResultHolder.m_19096_(itemstack);
    }

}
