/*
 * A goal that lets a quati take one FOOD_QUATI-tagged item from a nearby player and then flee.
 * m_8036_ requires the nearest food-carrying player to be within 2 blocks, the cooldown since the
 * quati's stored last-steal time to have passed, the quati not sitting or m_21824_, and stealing
 * to be enabled in config. Each m_8037_ call finds that player again and removes one eligible
 * item. On success it plays a sound, records the steal time on the quati, paths to a random spot
 * and triggers the advancement. The last-steal time lives on the entity and links m_8037_ to
 * canStealAgain.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.selnovel.brazilian_expansion.misc.BEConfig;
import com.selnovel.brazilian_expansion.misc.ModTags;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class QuatiStealFromPlayersGoal extends Goal {

    private final QuatiEntity quati;
    private final Level world;
    /**
     * 1500 ticks, which is 75 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN = 25 * 60;

    public QuatiStealFromPlayersGoal(QuatiEntity quati) {
        this.quati = quati;
        this.world = quati.m_9236_();
    }

    @Override
    public boolean m_8036_() {
        Player closestPlayer = getClosestValidPlayer();

        // Refuses once m_21216_ reaches COOLDOWN, except while game time is exactly 0.
        if (quati.m_21216_() >= COOLDOWN && world.m_46467_() != 0L) {
            return false;
        }

        if (quati.isSitting() || !BEConfig.quatiSteal || quati.m_21824_()) {
            return false;
        }

        // getClosestValidPlayer already returns only players with food, so hasFoods here repeats
        // that test.
        return closestPlayer != null && hasFoods(closestPlayer) && canStealAgain() && isCloseEnough(closestPlayer);
    }

    @Override
    public void m_8037_() {
        Player closestPlayer = getClosestValidPlayer();
        if (closestPlayer == null || !closestPlayer.m_6084_()) {
            return;
        }

        // This can come back empty when every matching item is blacklisted; in that case no sound,
        // cooldown or flight follows.
        ItemStack stolenFood = stealFoodFromPlayer(closestPlayer);
        if (!stolenFood.m_41619_()) {
            quati.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            quati.setLastStealTime(world.m_46467_());
            makeQuatiRunAway(closestPlayer);
            // The cast assumes the tick runs on the server side.
            BEAdvancementRegistry.QUATI_STEAL.trigger((ServerPlayer) closestPlayer);
        }
    }

    private boolean isCloseEnough(Player player) {
        return quati.m_20270_(player) <= 2.0;
    }

    private void makeQuatiRunAway(Player player) {
        BlockPos playerPos = player.m_20183_();
        // m_188503_(15) yields 0 to 14, so X and Z shift by -7 to 7 around the player while Y
        // stays at the player's block height.
        BlockPos randomPos = playerPos.m_7918_(
                quati.m_217043_().m_188503_(15) - 7,
                0,
                quati.m_217043_().m_188503_(15) - 7
        );

        // Paths only when that Y lies strictly between the level's m_141937_ and m_151558_ bounds,
        // moving at speed 2.0.
        if (randomPos.m_123342_() > player.m_9236_().m_141937_() && randomPos.m_123342_() < player.m_9236_().m_151558_()) {
            quati.m_21573_().m_26519_(randomPos.m_123341_(), randomPos.m_123342_(), randomPos.m_123343_(), 2.0);
        }
    }

    private boolean hasFoods(Player player) {
        Ingredient foodIngredient = Ingredient.m_204132_(ModTags.Items.FOOD_QUATI);
        // Only the f_35974_ list is scanned here, while stealFoodFromPlayer walks every index up
        // to m_6643_.
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (foodIngredient.test(itemStack)) {
                return true;
            }
        }
        return false;
    }

    private boolean canStealAgain() {
        // Example: last steal at 1000 and world time 2400 gives 1400, which is below 1500, so
        // false; at 2500 it becomes true.
        return world.m_46467_() - quati.getLastStealTime() >= COOLDOWN;
    }

    private ItemStack stealFoodFromPlayer(Player player) {
        Ingredient foodIngredient = Ingredient.m_204132_(ModTags.Items.FOOD_QUATI);
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // The blacklist is matched against the item's registry key in "namespace:path" string
            // form.
            if (foodIngredient.test(stack) && !stack.m_41619_()
                    && !BEConfig.quatiStealingBlacklist.contains(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString())) {
                // Splitting off one item shrinks the slot's stack, and that shrunken stack is
                // written back to slot i.
                ItemStack stolenItem = stack.m_41620_(1);
                player.m_150109_().m_6836_(i, stack);
                return stolenItem;
            }
        }
        // The empty stack signals that nothing was taken.
        return ItemStack.f_41583_;
    }

    private Player getClosestValidPlayer() {
        // Searches the quati's box grown by 10 horizontally and 25 vertically, filtered by
        // EntitySelector.f_20406_.
        List<Player> playersInRange = quati.m_9236_().m_6443_(
                Player.class,
                quati.m_20191_().m_82377_(10.0, 25.0, 10.0),
                EntitySelector.f_20406_
        );

        Player closest = null;
        if (!playersInRange.isEmpty()) {
            for (Player player : playersInRange) {
                // A player replaces the current pick only when strictly nearer and holding food,
                // so the result is the nearest food holder and ties keep the earlier one.
                if ((closest == null || closest.m_20270_(quati) > player.m_20270_(quati))) {
                    if (hasFoods(player)) {
                        closest = player;
                    }
                }
            }
        }
        return closest;
    }
}
