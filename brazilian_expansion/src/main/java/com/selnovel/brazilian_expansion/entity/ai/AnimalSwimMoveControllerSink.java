package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.Mob;

/**
 * The swim controller of SwimMoveControllerSink under the name the anaconda uses. It adds nothing,
 * so all behaviour comes from SwimMoveControllerSink.
 */
public class AnimalSwimMoveControllerSink extends SwimMoveControllerSink {

    public AnimalSwimMoveControllerSink(Mob mob, float speedMulti, float ySpeedMod) {
        super(mob, speedMulti, ySpeedMod);
    }
}
