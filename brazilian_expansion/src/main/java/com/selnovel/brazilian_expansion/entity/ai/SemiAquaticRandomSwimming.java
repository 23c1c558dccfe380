/*
 * Random-stroll goal that picks water or water-surface destinations for an Animal that must also
 * implement SemiAquatic. m_8036_ refuses while m_20160_ holds, shouldStopMoving is true, a target
 * exists, or neither m_20069_ nor m_20077_ holds and shouldEnterWater is false; otherwise it
 * applies the chance roll, asks m_7037_ for a point and stores it in f_25726_ through f_25728_.
 * m_7037_ heads back toward the restriction center when outside it, sometimes tries
 * findSurfaceTarget, and otherwise retries random points until one passes the fluid or water-path
 * test.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.misc.AMBlockPos;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;

public class SemiAquaticRandomSwimming extends RandomStrollGoal {
	
    public SemiAquaticRandomSwimming(Animal creature, double speed, int chance) {
        super(creature, speed, chance, false);
        
    }

    @Override
    public boolean m_8036_() {
        // Precondition: the mob must implement SemiAquatic, because this cast is unconditional,
        // unlike the instanceof check two branches below, and throws ClassCastException otherwise.
        if (this.f_25725_.m_20160_() || (((SemiAquatic)this.f_25725_).shouldStopMoving())) {
            return false;
        } else if (this.f_25725_.m_5448_() != null) {
            return false;
        } else if (!this.f_25725_.m_20069_() && !this.f_25725_.m_20077_() && this.f_25725_ instanceof SemiAquatic && !((SemiAquatic)this.f_25725_).shouldEnterWater()) {
            return false;
        } else {
        	// When f_25731_ is set the roll is skipped; it is cleared below once a target is
        	// stored, so it forces only one pick.
        	if (!this.f_25731_ && this.f_25725_.m_217043_().m_188503_(this.f_25730_) != 0) {
        		return false;
        	} else {
        		Vec3 vector3d = this.m_7037_();
        		if (vector3d == null) {
        			return false;
        		} else {
        			this.f_25726_ = vector3d.f_82479_;
        			this.f_25727_ = vector3d.f_82480_;
        			this.f_25728_ = vector3d.f_82481_;
        			this.f_25731_ = false;
        			return true;
        		}
        	}
        }
    }

    @Override
    @Nullable
    protected Vec3 m_7037_() {

    	// Squared distance is compared with the squared m_21535_ value, avoiding a square root;
    	// for example m_21535_ of 16 gives a limit of 256.
    	if (this.f_25725_.m_21536_() && this.f_25725_.m_20238_(Vec3.m_82512_(this.f_25725_.m_21534_())) > (double)(this.f_25725_.m_21535_() * this.f_25725_.m_21535_())) {
    		return DefaultRandomPos.m_148412_(this.f_25725_, 7, 3, Vec3.m_82539_(this.f_25725_.m_21534_()), 1.0);
    	} else if (this.f_25725_.m_217043_().m_188501_() < 0.3F){
   		Vec3 vector3d = this.findSurfaceTarget(this.f_25725_, 15, 7);
   		if (vector3d != null) {
   			return vector3d;
   		}
   	}

   	Vec3 randomTarget = DefaultRandomPos.m_148403_(this.f_25725_, 7, 3);
   	int tries = 0;
   	// Retries while the candidate is not tagged f_13131_ and its block fails the WATER path check.
   	// tries++ is evaluated last, so it counts only rejected candidates, capped at 15. After that
   	// the last candidate is returned as is. A null candidate ends the loop and returns null.
   	while (true) {
   		if (randomTarget != null
   				&& !this.f_25725_.m_9236_().m_6425_(AMBlockPos.fromVec3(randomTarget)).m_205070_(FluidTags.f_13131_)
   				&& !this.f_25725_.m_9236_().m_8055_(AMBlockPos.fromVec3(randomTarget))
   				.m_60647_(this.f_25725_.m_9236_(), AMBlockPos.fromVec3(randomTarget), PathComputationType.WATER)
   				&& tries++ < 15) {
   			// Retries use the wider ranges 10 and 7, against 7 and 3 for the first pick.
   			randomTarget = DefaultRandomPos.m_148403_(this.f_25725_, 10, 7);
   			continue;
   		}
   		return randomTarget;
   	}
    }
    
    private boolean canJumpTo(BlockPos pos, int dx, int dz, int scale) {
		BlockPos blockpos = pos.m_7918_(dx * scale, 0, dz * scale);
		// && binds tighter than ||, so the f_13132_ tag alone is enough, while the f_13131_ tag
		// also needs the block to fail m_280555_.
		return this.f_25725_.m_9236_().m_6425_(blockpos).m_205070_(FluidTags.f_13132_) || this.f_25725_.m_9236_().m_6425_(blockpos).m_205070_(FluidTags.f_13131_) && !this.f_25725_.m_9236_().m_8055_(blockpos).m_280555_();
	}

	private boolean isAirAbove(BlockPos pos, int dx, int dz, int scale) {
		// Both blocks one and two above the offset position must pass m_60795_.
		return this.f_25725_.m_9236_().m_8055_(pos.m_7918_(dx * scale, 1, dz * scale)).m_60795_() && this.f_25725_.m_9236_().m_8055_(pos.m_7918_(dx * scale, 2, dz * scale)).m_60795_();
	}

    @Nullable
	protected Vec3 findSurfaceTarget(PathfinderMob creature, int horizontalRange, int verticalRange) {
		BlockPos upPos;
		// Empty loop body: climbs from the mob's block while its fluid carries either tag,
		// stopping at the first block above that has neither.
		for(upPos = creature.m_20183_(); creature.m_9236_().m_6425_(upPos).m_205070_(FluidTags.f_13131_) || creature.m_9236_().m_6425_(upPos).m_205070_(FluidTags.f_13132_); upPos = upPos.m_7494_()) {
		}

		// Both helpers get scale 0, so their offsets vanish and they test the top fluid block one
		// below upPos; for example a mob at y 60 in fluid up to y 62 ends with upPos at y 63 and
		// returns a target at y 62, centred in x and z.
		if(this.isAirAbove(upPos.m_7495_(), 0, 0, 0) && this.canJumpTo(upPos.m_7495_(), 0, 0, 0)) {
			return new Vec3((float)upPos.m_123341_() + 0.5F, upPos.m_123342_() - 1.0F, (float)upPos.m_123343_() + 0.5F);
		} else {
			return null;
		}
	}
    
}
