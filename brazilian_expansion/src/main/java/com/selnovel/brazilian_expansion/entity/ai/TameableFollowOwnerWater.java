package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.TamableAnimal;

/**
 * TameableAIFollowOwner for animals at home in water (capybara, dwarf caiman): a teleport to the
 * owner may also land in water, so an owner swimming or standing at a river keeps the animal
 * close.
 */
public class TameableFollowOwnerWater extends TameableAIFollowOwner {

    public TameableFollowOwnerWater(TamableAnimal tameable, double speed, float minDist, float maxDist, boolean teleportToLeaves) {
        super(tameable, speed, minDist, maxDist, teleportToLeaves);
    }

    @Override
    protected boolean canTeleportTo(BlockPos pos) {
        if (this.tameable.m_9236_().m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
            return this.isFreeAndNotLeaves(pos);
        }
        return super.canTeleportTo(pos);
    }
}
