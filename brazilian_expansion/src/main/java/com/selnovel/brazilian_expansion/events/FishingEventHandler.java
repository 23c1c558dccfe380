/*
 * Replaces a fishing catch with one item drawn from a fixed list when the stack from
 * player.m_21205_() carries a FishingLuck number in its tag. The annotation puts onItemFished on
 * the Forge bus. The handler reads that number and rolls a shared Random against 0.3 per level. On
 * success it clears and cancels the event. Only where f_46443_ is false does it then pass the
 * drawn stack to m_36356_ and send a sound event at the player's coordinates.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FishingEventHandler {

    /**
     * Shared by every catch for both the chance roll and the item index.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        Player player = event.getEntity();  // Pega o jogador que fez a pescaria

        ItemStack mainHandItem = player.m_21205_();
        // The null check on m_41783_() guards the key lookup, and a stack that fails any of these
        // tests keeps its normal catch.
        if (mainHandItem.m_41782_() && mainHandItem.m_41783_() != null && mainHandItem.m_41783_().m_128441_("FishingLuck")) {
            int fishingLuckLevel = mainHandItem.m_41783_().m_128451_("FishingLuck");

            // Ajusta a chance de obter um item raro baseado no nível de fishingLuck
            double commonChance = 0.3 * fishingLuckLevel;
            // nextFloat is in [0, 1), so level 1 passes 30% of the time and level 3 passes 90%.
            // Level 4 gives 1.2 and always passes, while level 0 or below never does.
            if (RANDOM.nextFloat() < commonChance) {
                System.out.println("Chance comum ativada!");
                // Cancelling discards the normal catch (the drop list is only a copy), but a
                // replacement is given only when f_46443_ is false.
                event.getDrops().clear();
                event.setCanceled(true);
                if (!player.m_9236_().f_46443_) {
                    // Lista de itens raros
                    ItemStack[] rareItems = new ItemStack[] {
                            new ItemStack(Items.f_42715_),
                            new ItemStack(Items.f_42437_),
                            new ItemStack(Items.f_42415_),
                            new ItemStack(Items.f_42616_),
                            new ItemStack(Items.f_42716_),
                            new ItemStack(Items.f_42713_),
                            new ItemStack(Items.f_151059_),
                            new ItemStack(Items.f_42614_),
                            new ItemStack(Items.f_271356_),
                            new ItemStack(Items.f_42747_),
                            new ItemStack(Items.f_42690_),
                            new ItemStack(ModItems.CURY_HAT.get()),
                            new ItemStack(ModItems.ARRAIA_KRATHUA.get()),
                            new ItemStack(ModItems.ELETRICAL_GLAND.get()),
                            new ItemStack(ModItems.COMB.get()),
                            new ItemStack(ModItems.ELECTRIC_EEL_ROE.get())
                    };

                    // nextInt(16) yields 0 to 15, giving each of the sixteen entries a 1 in 16
                    // chance. The array is rebuilt for every catch, so each stack handed out is a
                    // new one.
                    ItemStack rareItem = rareItems[RANDOM.nextInt(rareItems.length)];
                    player.m_36356_(rareItem);

                    // Toca um som de "sucesso" ao obter o item raro
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_, player.m_5720_(), 1.0F, 1.0F);
                }
            }
        }
    }
}
