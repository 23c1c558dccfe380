package com.selnovel.brazilian_expansion.entity.ai.fish;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.WaterAnimal;

/**
 * Brings two adult fish of the same class that are in love (FishBreedingUtil) together. After 60
 * goal ticks within 3 blocks one of the two, picked at random, becomes pregnant; both leave love
 * and wait out the breed cooldown. FishGiveBirthGoal does the rest.
 */
public class FishBreedGoal extends Goal {
    private static final double PARTNER_SEARCH_RANGE = 8.0D;
    private static final int BREED_TICKS = 60;

    private final WaterAnimal fish;
    private final double speedModifier;
    @Nullable
    private WaterAnimal partner;
    private int breedTime;

    public FishBreedGoal(WaterAnimal fish, double speedModifier) {
        this.fish = fish;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!this.canMate(this.fish)) {
            return false;
        }
        this.partner = this.findPartner();
        return this.partner != null;
    }

    @Override
    public boolean m_8045_() {
        // Ends as soon as either fish left love, which is also what a finished breed does.
        return this.partner != null && this.partner.m_6084_() && FishBreedingUtil.isInLove(this.partner)
                && FishBreedingUtil.isInLove(this.fish) && this.breedTime < BREED_TICKS;
    }

    @Override
    public void m_8056_() {
        this.breedTime = 0;
    }

    @Override
    public void m_8041_() {
        this.partner = null;
        this.breedTime = 0;
    }

    @Override
    public void m_8037_() {
        if (this.partner == null) {
            return;
        }
        this.fish.m_21563_().m_24960_(this.partner, 10.0F, 40.0F);
        this.fish.m_21573_().m_5624_(this.partner, this.speedModifier);
        // Only time spent close together counts; drifting apart pauses the count.
        if (this.fish.m_20280_(this.partner) < 9.0D) {
            this.breedTime++;
            if (this.breedTime >= BREED_TICKS) {
                this.breed();
            }
        }
    }

    private void breed() {
        WaterAnimal mother = this.fish.m_217043_().m_188499_() ? this.fish : this.partner;
        FishBreedingUtil.setPregnant(mother, true);
        FishBreedingUtil.setLoveTime(this.fish, 0);
        FishBreedingUtil.setLoveTime(this.partner, 0);
        FishBreedingUtil.setBreedCooldown(this.fish, FishBreedingUtil.BREED_COOLDOWN);
        FishBreedingUtil.setBreedCooldown(this.partner, FishBreedingUtil.BREED_COOLDOWN);
    }

    /** An adult in love whose breed cooldown is over. */
    private boolean canMate(WaterAnimal candidate) {
        return FishBreedingUtil.isInLove(candidate) && !candidate.m_6162_() && FishBreedingUtil.getBreedCooldown(candidate) <= 0;
    }

    /** The nearest fish of exactly this fish's class within 8 blocks that can mate too. */
    @Nullable
    private WaterAnimal findPartner() {
        List<? extends WaterAnimal> nearby = this.fish.m_9236_().m_45976_(this.fish.getClass(),
                this.fish.m_20191_().m_82400_(PARTNER_SEARCH_RANGE));
        WaterAnimal nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (WaterAnimal candidate : nearby) {
            if (candidate != this.fish && candidate.m_6084_() && this.canMate(candidate)) {
                double distance = this.fish.m_20280_(candidate);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = candidate;
                }
            }
        }
        return nearest;
    }
}
