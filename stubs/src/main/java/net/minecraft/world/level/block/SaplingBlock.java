// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A sapling with the tree grower it grows into. It grows in two stages: the first random tick
 * (one in seven, in light 9 or more) or bone meal sets STAGE 1, the next one grows the tree.
 */
public class SaplingBlock extends BushBlock implements BonemealableBlock {
    /** STAGE */
    public static final IntegerProperty f_55973_ = IntegerProperty.m_61631_("stage", 0, 1);
    private final AbstractTreeGrower treeGrower;

    public SaplingBlock(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_55973_, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55973_);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.m_46803_(pos.m_7494_()) >= 9 && random.m_188503_(7) == 0) {
            this.advanceTree(level, pos, state, random);
        }
    }

    /** advanceTree: stage 0 goes to stage 1; stage 1 grows the tree. */
    public void advanceTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (state.m_61143_(f_55973_) == 0) {
            level.m_7731_(pos, state.m_61124_(f_55973_, 1), 4);
        } else {
            this.treeGrower.growTree(level, pos, state, random);
        }
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    /** isBonemealSuccess: 45% */
    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return random.m_188501_() < 0.45F;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        this.advanceTree(level, pos, state, random);
    }
}
