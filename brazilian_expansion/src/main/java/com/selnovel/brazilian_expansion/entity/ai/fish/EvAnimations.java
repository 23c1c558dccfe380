package com.selnovel.brazilian_expansion.entity.ai.fish;

import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Shared looping animations of the fish models: "swim" while in water and "flop" when stranded.
 * Each fish's animation file must hold both names.
 */
public class EvAnimations {
    public static final RawAnimation SWIM = RawAnimation.begin().thenLoop("swim");
    public static final RawAnimation FLOP = RawAnimation.begin().thenLoop("flop");

    private EvAnimations() {
    }
}
