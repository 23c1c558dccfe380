package com.selnovel.brazilian_expansion.entity.ai.fish;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Love, breed cooldown and pregnancy of fish that are not Animals and so have none of their own.
 * The state is kept per entity here; the fish save and load it themselves under LoveTime,
 * BreedCooldown and Pregnant, and call tick from m_8107_ so the counters run down.
 */
public class FishBreedingUtil {
    /** Ticks a fed fish stays in love. */
    public static final int LOVE_TIME = 600;
    /** Ticks both parents wait after mating before they can mate again. */
    public static final int BREED_COOLDOWN = 6000;

    // Weak keys: a removed fish that nothing references any more drops out of the map.
    private static final Map<WaterAnimal, BreedingState> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private FishBreedingUtil() {
    }

    private static BreedingState state(WaterAnimal fish) {
        return STATES.computeIfAbsent(fish, f -> new BreedingState());
    }

    public static boolean isInLove(WaterAnimal fish) {
        return getLoveTime(fish) > 0;
    }

    /**
     * Starts the love countdown. The player is the one who fed the fish; it is not kept. Event 18
     * is the entity event clients turn into heart particles.
     */
    public static void setInLove(WaterAnimal fish, Player player) {
        setLoveTime(fish, LOVE_TIME);
        if (!fish.m_9236_().f_46443_) {
            fish.m_9236_().m_7605_(fish, (byte) 18);
        }
    }

    public static int getLoveTime(WaterAnimal fish) {
        return state(fish).loveTime;
    }

    public static void setLoveTime(WaterAnimal fish, int loveTime) {
        state(fish).loveTime = Math.max(0, loveTime);
    }

    public static int getBreedCooldown(WaterAnimal fish) {
        return state(fish).breedCooldown;
    }

    public static void setBreedCooldown(WaterAnimal fish, int cooldown) {
        state(fish).breedCooldown = Math.max(0, cooldown);
    }

    public static boolean isPregnant(WaterAnimal fish) {
        return state(fish).pregnant;
    }

    public static void setPregnant(WaterAnimal fish, boolean pregnant) {
        state(fish).pregnant = pregnant;
    }

    /**
     * One step of the love and cooldown counters. While in love a server fish shows a heart every
     * 10 ticks.
     */
    public static void tick(WaterAnimal fish) {
        BreedingState state = state(fish);
        if (state.loveTime > 0) {
            state.loveTime--;
            if (fish.m_9236_() instanceof ServerLevel serverLevel && state.loveTime % 10 == 0) {
                serverLevel.m_8767_(ParticleTypes.f_123750_, fish.m_20185_(), fish.m_20186_() + 0.5D, fish.m_20189_(),
                        1, 0.3D, 0.3D, 0.3D, 0.0D);
            }
        }
        if (state.breedCooldown > 0) {
            state.breedCooldown--;
        }
    }

    /**
     * Takes one of the food items, except from players in creative mode.
     */
    public static void usePlayerItem(Player player, ItemStack stack) {
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }

    private static final class BreedingState {
        private int loveTime;
        private int breedCooldown;
        private boolean pregnant;
    }
}
