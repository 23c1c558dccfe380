// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;

/** Adds blocks to a grown tree (fruit, cocoa...), after its logs and leaves are placed. */
public abstract class TreeDecorator {
    /** type: the registered type of this decorator. */
    protected abstract TreeDecoratorType<?> m_6663_();

    /** place: decorates the tree described by the context. */
    public abstract void m_214187_(Context context);

    /** What a decorator sees of the tree just grown, and how it places blocks. */
    public static final class Context {
        private final LevelSimulatedReader level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final List<BlockPos> logs;

        public Context(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random,
                       Set<BlockPos> logs) {
            this.level = level;
            this.decorationSetter = decorationSetter;
            this.random = random;
            this.logs = sortedByHeight(logs);
        }

        private static List<BlockPos> sortedByHeight(Set<BlockPos> positions) {
            List<BlockPos> list = new ArrayList<>(positions);
            list.sort(Comparator.comparingInt(BlockPos::m_123342_));
            return list;
        }

        /** isAir: whether the block at pos is air. */
        public boolean m_226059_(BlockPos pos) {
            return level.m_7433_(pos, state -> state.m_60795_());
        }

        /** setBlock: places a decoration block. */
        public void m_226061_(BlockPos pos, BlockState state) {
            decorationSetter.accept(pos, state);
        }

        /** random */
        public RandomSource m_226067_() {
            return random;
        }

        /** logs: the tree's log positions, lowest first. */
        public List<BlockPos> m_226068_() {
            return logs;
        }
    }
}
