/*
 * A ground navigator whose node-reach distance scales with the mob's width. m_7636_ sets that
 * reach on every call. It advances to the next node when the mob is within reach, or when
 * m_264193_ holds for the next node's type and m_26559_ finds the mob already past the current
 * node, then calls m_6481_.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigatorWide extends GroundPathNavigation
{

    /**
     * Width multiplier for the reach; at the default 0.75, a mob 2.0 wide advances within 1.5
     * blocks horizontally.
     */
    private float distancemodifier = 0.75f;

    public GroundPathNavigatorWide(Mob entitylivingIn, Level worldIn)
    {
        super(entitylivingIn, worldIn);
    }

    public GroundPathNavigatorWide(Mob entitylivingIn, Level worldIn, float distancemodifier)
    {
        super(entitylivingIn, worldIn);
        this.distancemodifier = distancemodifier;
    }

    /**
     * Advances along the path, using the entity width scaled by distancemodifier as the node reach distance.
     */
    protected void m_7636_()
    {
        Vec3 vec3d = this.m_7475_();
        this.f_26505_ = this.f_26494_.m_20205_() * this.distancemodifier;

        Vec3i vec3i = this.f_26496_.m_77400_();
        double dx = Math.abs(this.f_26494_.m_20185_() - ((double)vec3i.m_123341_() + 0.5D));
        double dy = Math.abs(this.f_26494_.m_20186_() - (double)vec3i.m_123342_());
        double dz = Math.abs(this.f_26494_.m_20189_() - ((double)vec3i.m_123343_() + 0.5D));
        // Horizontal distances are taken to the block centre (+0.5), while the vertical limit
        // stays one block whatever the width.
        boolean reachedNode = dx < (double)this.f_26505_ && dz < (double)this.f_26505_ && dy < 1.0D;

        if (reachedNode || this.m_264193_(this.f_26496_.m_77401_().f_77282_) && this.m_26559_(vec3d))
        {
            this.f_26496_.m_77374_();
        }

        this.m_6481_(vec3d);
    }

    /**
     * Returns true when the entity is near the current node and already heading past it towards the next node.
     */
    private boolean m_26559_(Vec3 currentPosition)
    {
        // With no node after the current one there is no direction to compare against.
        if (this.f_26496_.m_77399_() + 1 >= this.f_26496_.m_77398_())
        {
            return false;
        }
        else
        {
            Vec3 vec3 = Vec3.m_82539_(this.f_26496_.m_77400_());

            if (!currentPosition.m_82509_(vec3, 2.0D))
            {
                return false;
            }
            else
            {
                Vec3 vec31 = Vec3.m_82539_(this.f_26496_.m_77396_(this.f_26496_.m_77399_() + 1));
                Vec3 vec32 = vec31.m_82546_(vec3);
                Vec3 vec33 = currentPosition.m_82546_(vec3);
                // A positive dot product means the mob's offset from the current node points along
                // the step to the next node, so it is already past it.
                return vec32.m_82526_(vec33) > 0.0D;
            }
        }
    }
}
