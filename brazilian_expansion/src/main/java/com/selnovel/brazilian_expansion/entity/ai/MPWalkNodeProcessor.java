/*
 * A WalkNodeEvaluator subclass that adds nothing and acts exactly like its parent.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class MPWalkNodeProcessor extends WalkNodeEvaluator
{
}
