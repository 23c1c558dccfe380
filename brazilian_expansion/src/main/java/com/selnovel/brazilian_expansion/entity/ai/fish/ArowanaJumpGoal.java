package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;

/**
 * The arowana leaps nearly straight up out of the water, as it does to snatch insects from
 * branches: now and then (1 in interval) at the surface, and only where it falls back into water.
 */
public class ArowanaJumpGoal extends BotoJumpGoal {
    public ArowanaJumpGoal(ArowanaEntity fish, int interval) {
        super(fish, interval, 0.3D, 0.8D, 1);
    }
}
