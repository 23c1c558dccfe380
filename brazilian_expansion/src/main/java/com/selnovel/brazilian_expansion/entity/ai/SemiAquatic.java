/*
 * Hooks SemiAquaticRandomSwimming casts its mob to when deciding whether to move.
 */
package com.selnovel.brazilian_expansion.entity.ai;

public interface SemiAquatic {
	boolean shouldEnterWater();

	boolean shouldLeaveWater();

	boolean shouldStopMoving();

	int getWaterSearchRange();
}
