/*
 * Decorates a finished tree with acai fruit. One roll against the configured probability decides
 * whether the tree gets any fruit. If it passes, each log no more than six blocks above the fifth
 * log may get an ACAI_FRUTA state on each of the four horizontal directions. The decorator's type
 * comes from ModDecorPlacers, so that registration must happen before m_6663_ is called.
 */
package com.selnovel.brazilian_expansion.worldgen.places;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.AcaiBlock;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class AcaiDecorator extends TreeDecorator {

    /**
     * Reads and writes only the probability field, and rejects values outside 0 to 1.
     */
    public static final Codec<AcaiDecorator> CODEC = Codec.floatRange(0.0F, 1.0F)
            .fieldOf("probability")
            .xmap(AcaiDecorator::new, decorator -> decorator.probability)
            .codec();

    private final float probability;

    public AcaiDecorator(float probability) {
        this.probability = probability;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_()
    {
        return ModDecorPlacers.ACAI_DECORATOR.get();
    }

    @Override
    public void m_214187_(Context context) {
        RandomSource randomsource = context.m_226067_();

        // Early exit if probability check fails
        if (randomsource.m_188501_() >= this.probability) {
            return;
        }

        List<BlockPos> logPositions = context.m_226068_();

        // Use the 5th log position as the reference height
        int groundY = logPositions.get(4).m_123342_();

        // Filter logs that are at most 6 blocks above the reference height
        logPositions.stream()
                .filter(pos -> pos.m_123342_() - groundY <= 6)
                .forEach(logPos -> {
                    for (Direction direction : Direction.Plane.HORIZONTAL) {
                        // Each direction is rolled on its own, so one log can carry zero to four
                        // fruits; draws run in log order, then direction order.
                        if (randomsource.m_188501_() <= 0.25f) {
                            Direction reverseDirection = direction.m_122424_();
                            BlockPos buttonPos = logPos.m_7918_(reverseDirection.m_122429_(), 4, reverseDirection.m_122431_());

                            // The fruit is set only where context.m_226059_ accepts buttonPos,
                            // with a random AGE from m_188503_(3) and f_54117_ set to the loop's
                            // direction.
                            if (context.m_226059_(buttonPos)) {
                                context.m_226061_(buttonPos, ModBlocks.ACAI_FRUTA.get().m_49966_()
                                        .m_61124_(AcaiBlock.AGE, randomsource.m_188503_(3))
                                        .m_61124_(AcaiBlock.f_54117_, direction));
                            }
                        }
                    }
                });
    }

}
