// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/** A block: its properties, its states (built from createBlockStateDefinition) and default state. */
public class Block extends BlockBehaviour implements ItemLike {
    /** Numeric ids of states, in the order they were first asked for (getId). */
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private final SoundType soundType = new SoundType(null);
    private Item item;
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** box: a shape from coordinates in 1/16 block units */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShape.box(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    /** getId: a number standing for the state (used by level events) */
    public static int m_49956_(@Nullable BlockState state) {
        if (state == null) {
            return 0;
        }
        synchronized (STATE_IDS) {
            int i = STATE_IDS.indexOf(state);
            if (i < 0) {
                STATE_IDS.add(state);
                i = STATE_IDS.size() - 1;
            }
            return i;
        }
    }

    /** popResource: drops the stack as an item entity at the centre of pos (server only) */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) {
            return;
        }
        RandomSource random = level.f_46441_;
        double x = pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.5D;
        double y = pos.m_123342_() + 0.5D + (random.m_188500_() - 0.5D) * 0.5D;
        double z = pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.5D;
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    /** createBlockStateDefinition: subclasses add their properties */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return this.defaultState;
    }

    /** The block's state definition. */
    public StateDefinition<Block, BlockState> stateDefinition() {
        return this.f_49792_;
    }

    /** getStateForPlacement: the default state */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_();
    }

    /** getCloneItemStack: one of the block's item */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        Item it = this.m_5456_();
        return it == null ? ItemStack.f_41583_ : new ItemStack(it);
    }

    /** animateTick: client-side effects; nothing by default */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** Forge getToolModifiedState: no change (null) by default */
    @Nullable
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        return null;
    }

    /** asItem: the block item made for this block (null before one is made) */
    @Override
    public Item m_5456_() {
        return this.item;
    }

    /** Called by the BlockItem made for this block, so that asItem returns it. */
    public void bindItem(Item item) {
        if (this.item == null) {
            this.item = item;
        }
    }

    /** getDescriptionId: "block.namespace.path" from the registry name */
    public String m_7705_() {
        if (this.descriptionId == null) {
            ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
            this.descriptionId = key == null ? "block.unregistered" : "block." + key.m_135827_() + "." + key.m_135815_();
        }
        return this.descriptionId;
    }

    /** Gives a vanilla block its id (set by Blocks). */
    void setDescriptionId(String id) {
        this.descriptionId = id;
    }

    /** The block's sounds. */
    public SoundType soundType() {
        return this.soundType;
    }

    @Override
    public String toString() {
        return "Block{" + (this.descriptionId != null ? this.descriptionId : getClass().getSimpleName()) + "}";
    }
}
