/*
 * Lets a quati take one FOOD_QUATI item from the nearest player who carries one, then run off.
 * m_8036_ needs BEConfig.quatiSteal on, a quati neither sitting nor passing m_21824_, a chosen
 * player within 2 of it, and at least COOLDOWN units of world.m_46467_() since the steal time
 * stored on the quati. m_8037_ picks the player again, removes one item, plays a sound, records
 * the time, paths the quati to a random nearby spot and triggers QUATI_STEAL. world is captured
 * once, in the constructor.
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

public class QuatiStealFromPlayersGoal extends Goal {
    private final QuatiEntity quati;
    private final Level world;
    private static final int COOLDOWN = 1500;

    public QuatiStealFromPlayersGoal(QuatiEntity quati) {
        this.quati = quati;
        this.world = quati.m_9236_();
    }

    @Override
    public boolean m_8036_() {
        Player closestPlayer = this.getClosestValidPlayer();
        // && binds tighter than ||: the m_21216_ check blocks only when it is at least 1500 and
        // world.m_46467_() is nonzero, while each other clause blocks on its own.
        if (quati.m_21216_() >= 1500 && world.m_46467_() != 0L || quati.isSitting() || !BEConfig.quatiSteal || quati.m_21824_()) {
            return false;
        }
        return closestPlayer != null && hasFoods(closestPlayer) && canStealAgain() && isCloseEnough(closestPlayer);
    }

    @Override
    public void m_8037_() {
        Player closestPlayer = getClosestValidPlayer();
        if (closestPlayer != null && closestPlayer.m_6084_()) {
            ItemStack stolenFood = stealFoodFromPlayer(closestPlayer);

            // An empty stack means no slot matched, so no sound, time update, flight or trigger
            // happens.
            if (!stolenFood.m_41619_()) {
                quati.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
                quati.setLastStealTime(world.m_46467_());
                makeQuatiRunAway(closestPlayer);
                // This cast throws ClassCastException for a Player that is not a ServerPlayer.
                BEAdvancementRegistry.QUATI_STEAL.trigger((ServerPlayer) closestPlayer);
            }
        }
    }

    private boolean isCloseEnough(Player player) {
        return quati.m_20270_(player) <= 2.0F;
    }

    private void makeQuatiRunAway(Player player) {
        BlockPos playerPos = player.m_20183_();

        // Each horizontal offset is m_188503_(15) - 7; results 0 through 14 give -7 through 7
        // blocks from the player, at the player's own height.
        BlockPos randomPos = playerPos.m_7918_(
                quati.m_217043_().m_188503_(15) - 7,
                0,
                quati.m_217043_().m_188503_(15) - 7
        );

        // The y value is the player's, so the bounds compare the player's height with m_141937_
        // and m_151558_, both excluded; failing leaves the quati with no new path.
        if (randomPos.m_123342_() > player.m_9236_().m_141937_() && randomPos.m_123342_() < player.m_9236_().m_151558_()) {
            quati.m_21573_().m_26519_(randomPos.m_123341_(), randomPos.m_123342_(), randomPos.m_123343_(), 2.0D);
        }
    }

    private boolean hasFoods(Player player) {
        Ingredient foodIngredient = Ingredient.m_204132_(ModTags.Items.FOOD_QUATI);
        // Only f_35974_ is scanned here, while stealFoodFromPlayer walks every slot up to m_6643_,
        // so a matching item found there may sit outside f_35974_.
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (foodIngredient.test(itemStack)) {
                return true;
            }
        }
        return false;
    }

    private boolean canStealAgain() {
        // Example: a steal recorded at 1000 allows the next one from 2500 on.
        return world.m_46467_() - quati.getLastStealTime() >= COOLDOWN;
    }

    private ItemStack stealFoodFromPlayer(Player player) {
        Ingredient foodIngredient = Ingredient.m_204132_(ModTags.Items.FOOD_QUATI);
        for (int i = 0; i < player.m_150109_().m_6643_(); ++i) {
            ItemStack stack = player.m_150109_().m_8020_(i);

            if (foodIngredient.test(stack) && !stack.m_41619_()) {
                // The stack from m_41620_(1) is returned as the stolen item, and stack itself is
                // then written back into slot i with m_6836_.
                ItemStack stolenItem = stack.m_41620_(1);
                player.m_150109_().m_6836_(i, stack);
                return stolenItem;
            }
        }
        // Returned when no slot matched; m_8037_ detects it with m_41619_.
        return ItemStack.f_41583_;
    }

    private Player getClosestValidPlayer() {
        List<Player> playersInRange = quati.m_9236_().m_6443_(Player.class, quati.m_20191_().m_82377_(10.0D, 25.0D, 10.0D), EntitySelector.f_20406_);
        Player closest = null;

        if (!playersInRange.isEmpty()) {
            for (Player player : playersInRange) {
                // The distance test runs before hasFoods, and the strict > keeps the earlier
                // player on ties; a player without food is never picked, even if closest.
                if ((closest == null || closest.m_20270_(quati) > player.m_20270_(quati)) && this.hasFoods(player)) {
                    closest = player;
                }
            }
        }
        return closest;
    }
}
