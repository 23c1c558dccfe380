/*
 * Gives players near a capivara the BLESSING_OF_THE_RIVERS effect when enough capivaras surround
 * them. m_8036_ returns true once any player within radius of this capivara has at least
 * requiredTamedCount CapivaraEntity instances passing TamableAnimal::m_21824_ inside that player's
 * bounding box grown by radius, and m_8045_ reuses that same test. m_8037_ walks the level's
 * players again, re-adding a 210-tick effect to each qualifying player and removing it from
 * in-radius players that fall short. m_8041_ strips it from every player still within radius. MOVE
 * and LOOK are passed to m_7021_.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LuckyPlayerNearbyGoal extends Goal {
	private final CapivaraEntity capivara;
    /**
     * Used twice: as the distance limit from this capivara to a player, and as how far the
     * player's box is grown when counting capivaras.
     */
    private final double radius;
    /**
     * Compared with >=, so exactly 3 qualifying capivaras is enough.
     */
    private final int requiredTamedCount;

    public LuckyPlayerNearbyGoal(CapivaraEntity capivara) {
    	this.capivara = capivara;
        this.radius = 10.0;
        this.requiredTamedCount = 3;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Only active if the goal owner (CapivaraEntity) is tamed
        if (!capivara.m_21824_()) {
            return false;
        }

        Level level = capivara.m_9236_(); // Get the level where this entity exists
        if (level == null || level.m_6907_().isEmpty()) {
            return false;
        }

        // Check if there is at least one valid player nearby
        for (Player player : level.m_6907_()) {
            if (isPlayerInRadius(player)) {
                // This capivara is counted too whenever it sits inside the player's grown box and
                // passes the filter.
                long tamedCapivarasCount = countNearbyTamedCapivaras(player);
                if (tamedCapivarasCount >= requiredTamedCount) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void m_8056_() {
        // No initial setup needed for this goal
    }

    @Override
    public void m_8037_() {
        applyOrRefreshBlessingEffect();
    }

    @Override
    public void m_8041_() {
        removeBlessingEffect();
    }

    @Override
    public boolean m_8045_() {
        return m_8036_(); // Keep executing as long as the conditions are True
    }

    private boolean isPlayerInRadius(Player player) {
        // Check if the player is within the radius of the capybara
        return player.m_6084_() && player.m_20270_(capivara) <= radius;
    }

    private long countNearbyTamedCapivaras(Player player) {
        Level level = capivara.m_9236_();
        if (level == null) return 0;

        // Count only nearby tamed capybaras
        List<CapivaraEntity> nearbyCapivaras = level.m_6443_(CapivaraEntity.class,
                player.m_20191_().m_82400_(radius),
                TamableAnimal::m_21824_);
        return nearbyCapivaras.size();
    }

    private void applyOrRefreshBlessingEffect() {
        Level level = capivara.m_9236_();
        if (level == null || level.m_6907_().isEmpty()) {
            return;
        }

        for (Player player : level.m_6907_()) {
            if (isPlayerInRadius(player)) {
                long tamedCapivarasCount = countNearbyTamedCapivaras(player);

                if (tamedCapivarasCount >= requiredTamedCount) {
                    // Duration 210, amplifier 0; because m_8037_ re-adds it on each call while the
                    // conditions hold, the effect is renewed before it can run out.
                    MobEffectInstance blessingEffect = new MobEffectInstance(
                            ModEffects.BLESSING_OF_THE_RIVERS.get(),
                            210,
                            0,
                            true,
                            false,
                            true
                    );
                    player.m_7292_(blessingEffect); // Refresh the effect
                } else {
                    // Only in-radius players reach this branch, so a player who walks out of
                    // radius keeps whatever effect time remains.
                    removeBlessingEffectFromPlayer(player);
                }
            }
        }
    }

    private void removeBlessingEffect() {
        Level level = capivara.m_9236_();
        if (level == null || level.m_6907_().isEmpty()) {
            return;
        }

        for (Player player : level.m_6907_()) {
            if (isPlayerInRadius(player)) {
                // Players outside radius are skipped here as well, so their effect is left to run
                // out on its own.
                removeBlessingEffectFromPlayer(player);
            }
        }
    }

    private void removeBlessingEffectFromPlayer(Player player) {
        // Removal is attempted only when m_21023_ reports the effect present.
        if (player.m_21023_(ModEffects.BLESSING_OF_THE_RIVERS.get())) {
            player.m_21195_(ModEffects.BLESSING_OF_THE_RIVERS.get()); // Remove the effect
        }
    }
}
