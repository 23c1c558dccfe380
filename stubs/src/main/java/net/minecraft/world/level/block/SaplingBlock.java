// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A sapling with the tree grower it grows into. */
public class SaplingBlock extends BushBlock {
    private final AbstractTreeGrower treeGrower;

    public SaplingBlock(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
    }
}
