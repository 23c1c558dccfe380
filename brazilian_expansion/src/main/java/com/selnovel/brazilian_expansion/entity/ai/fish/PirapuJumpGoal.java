package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;

/**
 * The piraputanga jumps out of the water, as it does for fruit hanging over the river: now and then
 * (1 in interval) at the surface, a short arc forward that ends in water.
 */
public class PirapuJumpGoal extends BotoJumpGoal {
    public PirapuJumpGoal(PirapuEntity fish, int interval) {
        super(fish, interval, 0.4D, 0.5D, 2);
    }
}
