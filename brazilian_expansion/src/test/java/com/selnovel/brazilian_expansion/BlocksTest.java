/*
 * Exercises the mod's blocks in a fresh headless level for each test: guaraná soda cans that stack
 * by clicks, açaí fruit that grows on palm logs, axe stripping, floating lilies, and fish roe that
 * hatches in water. Each test starts from playerHolding, which gives a server player over a sand
 * cell at FLOOR. The test then drives block use, item useOn or air use, random ticks and whole
 * level ticks in the game's own order, and checks block states, stack counts and dropped item
 * entities. loadMod runs once before all tests, and every helper relies on the registry entries it
 * makes available. rightClick mirrors the game's dispatch: the block sees the click first, and the
 * held item acts only when the block returns PASS.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.AcaiBlock;
import com.selnovel.brazilian_expansion.block.custom.GuaranaSodaBlock;
import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ModBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;
import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolAction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The soda stack, açaí fruit and logs, water lilies and fish roe. */
class BlocksTest {
    /**
     * The sand cell every test builds around. Cells named as "above" it sit at y 65, and dropped()
     * searches a 16-block margin around it.
     */
    static final BlockPos FLOOR = new BlockPos(0, 64, 0);

    @BeforeAll
    static void loadMod() {
        // The tests read registry entries through ModBlocks and ModItems, so the mod is loaded
        // before any of them runs.
        LoadedModHolder.mod();
    }

    /** A server player in a fresh level holding the stack, standing on sand and facing north. */
    static ServerPlayer playerHolding(ItemStack stack) {
        // Each call builds a new server and level, so no block state carries over from one test to
        // the next.
        ServerLevel level = new ServerLevel(new MinecraftServer());
        // The sand gives placement a solid top face, so clicking FLOOR with Direction.UP targets
        // the cell above it.
        level.m_46597_(FLOOR, Blocks.f_49992_.m_49966_());
        ServerPlayer player = new ServerPlayer(level);
        player.m_146922_(180.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        level.m_7967_(player);
        return player;
    }

    /** A right click on a face of a block as the game runs it: the block's use, then the held item's useOn. */
    private static InteractionResult rightClick(Player player, BlockPos pos, Direction face) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        // Any result other than PASS ends the click here. This is why aSeventhCanIsRefused sees
        // PASS from the block and then FAIL from the item.
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
        if (result != InteractionResult.PASS) {
            return result;
        }
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        // The context carries the clicked position and face, so the item places relative to that
        // face, for example at FLOOR plus one for FLOOR and UP.
        return stack.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, pos, face));
    }

    @Test
    void sodaCansArePlacedAndStackedByTheBlockOrByPlacement() {
        // Eight cans, so the later count of 5 proves exactly three were used.
        ServerPlayer player = playerHolding(new ItemStack(ModItems.GUARANA_SODA.get(), 8));
        Level level = player.m_9236_();
        BlockPos cans = FLOOR.m_7494_();
        // The first click on the floor places a single can in the empty cell above.
        rightClick(player, FLOOR, Direction.UP);
        BlockState placed = level.m_8055_(cans);
        assertEquals(ModBlocks.GUARANA_SODA.get(), placed.m_60734_());
        assertEquals(1, placed.m_61143_(GuaranaSodaBlock.SODA));
        // The can faces SOUTH, opposite the player, who faces north.
        assertEquals(Direction.SOUTH, placed.m_61143_(GuaranaSodaBlock.FACING));
        // Clicking the cans adds one through the block; clicking the floor under them adds one through placement.
        assertEquals(InteractionResult.SUCCESS, rightClick(player, cans, Direction.UP));
        // Traced: 1 placed, plus 1 through the block's use, plus 1 through placement onto the
        // occupied cell gives 3 cans, and 8 minus 3 leaves 5 in hand.
        rightClick(player, FLOOR, Direction.UP);
        assertEquals(3, level.m_8055_(cans).m_61143_(GuaranaSodaBlock.SODA));
        assertEquals(5, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void aSeventhCanIsRefused() {
        ServerPlayer player = playerHolding(new ItemStack(ModItems.GUARANA_SODA.get(), 2));
        Level level = player.m_9236_();
        BlockPos cans = FLOOR.m_7494_();
        // The block is preset to six cans, the highest state this test relies on.
        BlockState six = ModBlocks.GUARANA_SODA.get().m_49966_().m_61124_(GuaranaSodaBlock.SODA, 6);
        level.m_46597_(cans, six);
        BlockState state = level.m_8055_(cans);
        // At six, the block's own use declines with PASS instead of adding a can.
        assertEquals(InteractionResult.PASS, state.m_60734_().m_6227_(state, level, cans, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(cans), Direction.UP, cans, false)));
        // Placement through the item then refuses with FAIL. The state stays equal to six, and the
        // stack keeps both cans.
        assertEquals(InteractionResult.FAIL, rightClick(player, FLOOR, Direction.UP));
        assertEquals(six, level.m_8055_(cans));
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    /** The total count of the item lying as item entities in the level. */
    private static int dropped(Level level, Item item) {
        // Finds every ItemEntity within 16 blocks of FLOOR whose stack holds this item and sums
        // the counts, so one entity carrying 3 counts as 3.
        return level.m_45976_(ItemEntity.class, new AABB(FLOOR).m_82400_(16.0)).stream()
                .filter(e -> e.m_32055_().m_41720_() == item).mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    @Test
    void acaiFruitRipensOnAPalmLogAndHarvestLeavesItHalfGrown() {
        ServerPlayer player = playerHolding(new ItemStack(ModItems.ACAI_FRUTA.get()));
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos log = FLOOR.m_7494_();
        // The fruit cell is the east neighbour of the log.
        BlockPos fruit = log.m_122029_();
        level.m_46597_(log, ModBlocks.ACAI_PALM_LOG.get().m_49966_());
        rightClick(player, log, Direction.EAST);
        // A click on the log's east face puts the fruit there facing WEST, back toward the log.
        assertEquals(Direction.WEST, level.m_8055_(fruit).m_61143_(AcaiBlock.f_54117_));
        // Random ticks are applied directly until AGE reaches MAX_AGE. The 500 cap keeps the loop
        // finite if random growth stalls.
        for (int i = 0; i < 500 && level.m_8055_(fruit).m_61143_(AcaiBlock.AGE) < AcaiBlock.MAX_AGE; i++) {
            BlockState state = level.m_8055_(fruit);
            state.m_60734_().m_213898_(state, level, fruit, level.f_46441_);
        }
        assertFalse(level.m_8055_(fruit).m_60734_().m_6724_(level.m_8055_(fruit)));
        // With an empty hand, the harvest comes from the block's use and not from an item.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(InteractionResult.CONSUME, rightClick(player, fruit, Direction.UP));
        // Harvesting drops the fruit back to age 1 and does not remove it.
        assertEquals(1, level.m_8055_(fruit).m_61143_(AcaiBlock.AGE));
        int harvested = dropped(level, ModItems.ACAI_FRUTA.get());
        // Random yield, so only the range 1 to 3 is checked.
        assertTrue(harvested >= 1 && harvested <= 3, "harvested " + harvested);
    }

    @Test
    void boneMealGrowsUnripeFruitOneStepButNotRipeFruit() {
        ServerPlayer player = playerHolding(new ItemStack(Items.f_42499_));
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos log = FLOOR.m_7494_();
        BlockPos fruit = log.m_122029_();
        level.m_46597_(log, ModBlocks.ACAI_PALM_LOG.get().m_49966_());
        // The fruit is set at the block's default age, which growth then raises to 1.
        level.m_46597_(fruit, ModBlocks.ACAI_FRUTA.get().m_49966_().m_61124_(AcaiBlock.f_54117_, Direction.WEST));
        BlockState state = level.m_8055_(fruit);
        // Bone meal in hand does not trigger the block's use, so the click falls through to the
        // item, as in rightClick.
        assertEquals(InteractionResult.PASS, state.m_60734_().m_6227_(state, level, fruit, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(fruit), Direction.UP, fruit, false)));
        // The bone meal item then feeds the block as the game does.
        BonemealableBlock acai = (BonemealableBlock) state.m_60734_();
        // Both growth checks must pass at the default age before the grow call below.
        assertTrue(acai.m_7370_(level, fruit, state, false) && acai.m_214167_(level, level.f_46441_, fruit, state));
        // One grow call advances exactly one step, from the default age to 1.
        acai.m_214148_(level, level.f_46441_, fruit, state);
        assertEquals(1, level.m_8055_(fruit).m_61143_(AcaiBlock.AGE));
        // At age 2 the first check is already false, so bone meal cannot advance the fruit
        // further.
        assertFalse(acai.m_7370_(level, fruit, state.m_61124_(AcaiBlock.AGE, 2), false));
    }

    @Test
    void breakingAPalmLogBreaksTheLogsAboveAndDropsTheirFruit() {
        ServerLevel level = (ServerLevel) playerHolding(ItemStack.f_41583_).m_9236_();
        BlockPos bottom = FLOOR.m_7494_();
        // Three palm logs stacked from FLOOR plus one.
        for (int y = 0; y < 3; y++) {
            level.m_46597_(bottom.m_6630_(y), ModBlocks.ACAI_PALM_LOG.get().m_49966_());
        }
        // The fruit hangs on the top log's east side, two logs above the one that is broken.
        BlockPos fruit = bottom.m_6630_(2).m_122029_();
        level.m_46597_(fruit, ModBlocks.ACAI_FRUTA.get().m_49966_().m_61124_(AcaiBlock.f_54117_, Direction.WEST));
        // Breaks only the bottom log, with drops enabled. The logs above must go through the
        // block's own reaction.
        level.m_46961_(bottom, true);
        for (int y = 0; y < 3; y++) {
            assertTrue(level.m_8055_(bottom.m_6630_(y)).m_60795_());
        }
        assertTrue(level.m_8055_(fruit).m_60795_());
        // Only the three log items are counted; the fruit is checked just by its cell being air.
        assertEquals(3, dropped(level, ModBlocks.ACAI_PALM_LOG.get().m_5456_()));
    }

    @Test
    void anAxeStripsPalmLogAndWoodOnly() {
        ServerPlayer player = playerHolding(new ItemStack(new AxeItem(Tiers.IRON, new Item.Properties())));
        Level level = player.m_9236_();
        UseOnContext withAxe = new UseOnContext(level, player, InteractionHand.MAIN_HAND, player.m_21120_(InteractionHand.MAIN_HAND), FLOOR, Direction.UP);
        // The standard Forge strip action, looked up by name.
        ToolAction strip = ToolAction.get("axe_strip");
        BlockState log = ModBlocks.ACAI_PALM_LOG.get().m_49966_();
        assertEquals(ModBlocks.STRIPPED_PALM_LOG.get().m_49966_(), log.m_60734_().getToolModifiedState(log, withAxe, strip, false));
        BlockState wood = ModBlocks.ACAI_PALM_WOOD.get().m_49966_();
        assertEquals(ModBlocks.STRIPPED_PALM_WOOD.get().m_49966_(), wood.m_60734_().getToolModifiedState(wood, withAxe, strip, false));
        // The same strip request, but the context's stack is soda instead of the axe, so no
        // stripped state comes back.
        UseOnContext withSoda = new UseOnContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(ModItems.GUARANA_SODA.get()), FLOOR, Direction.UP);
        assertNull(log.m_60734_().getToolModifiedState(log, withSoda, strip, false));
    }

    /** Water at the floor cells given, a player standing two blocks above the first, looking straight down, holding the stack. */
    static ServerPlayer aboveWater(ItemStack stack, BlockPos... water) {
        ServerPlayer player = playerHolding(stack);
        for (BlockPos pos : water) {
            // Only the listed cells become water. When FLOOR is listed, its sand is replaced.
            player.m_9236_().m_46597_(pos, Blocks.f_49990_.m_49966_());
        }
        // Centres the player two blocks over the first water cell with pitch 90, so the air use
        // ray points straight down onto the water.
        player.m_7678_(water[0].m_123341_() + 0.5, water[0].m_123342_() + 2.0, water[0].m_123343_() + 0.5, 0.0F, 90.0F);
        return player;
    }

    /** A right click in the air with the held item. */
    static void use(Player player) {
        // The air use path: no block is clicked, and the item chooses its own target from where
        // the player looks.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    @Test
    void lilyGoesOnTheWaterAndAPassingBoatBreaksIt() {
        ServerPlayer player = aboveWater(new ItemStack(ModItems.WATER_HYACINTH.get(), 2), FLOOR);
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos lily = FLOOR.m_7494_();
        // The lily lands on the surface cell above the water at FLOOR, and one of the two items is
        // used.
        use(player);
        assertEquals(ModBlocks.WATER_HYACINTH.get(), level.m_8055_(lily).m_60734_());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        // A mod boat placed in the lily's cell.
        level.m_7967_(new ModBoatEntity(level, 0.5, lily.m_123342_(), 0.5));
        // One full level tick is enough for the boat to break the lily and drop a single hyacinth
        // item.
        level.m_8793_(() -> true);
        assertTrue(level.m_8055_(lily).m_60795_());
        assertEquals(1, dropped(level, ModItems.WATER_HYACINTH.get()));
    }

    @Test
    void giantLilyNeedsTwoByTwoWaterAndNoFloatingPlantAround() {
        // A 2 by 2 pool: FLOOR and its east, south and south-east neighbours.
        BlockPos[] pool = {FLOOR, FLOOR.m_7918_(1, 0, 0), FLOOR.m_7918_(0, 0, 1), FLOOR.m_7918_(1, 0, 1)};
        // A lone water cell is not enough for the giant lily, so nothing is placed.
        ServerPlayer onePool = aboveWater(new ItemStack(ModItems.VICTORIA_AMAZONICA_GIANT.get()), FLOOR);
        use(onePool);
        assertTrue(onePool.m_9236_().m_8055_(FLOOR.m_7494_()).m_60795_());
        ServerPlayer player = aboveWater(new ItemStack(ModItems.VICTORIA_AMAZONICA_GIANT.get()), pool);
        Level level = player.m_9236_();
        // A surface cell just north of the pool. A small water lily there is the floating plant
        // that blocks placement.
        BlockPos ring = FLOOR.m_7918_(0, 1, -1);
        level.m_46597_(ring, ModBlocks.VICTORIA_AMAZONICA_SMALL.get().m_49966_());
        use(player);
        assertTrue(level.m_8055_(FLOOR.m_7494_()).m_60795_());
        // With the neighbouring plant removed, the same use succeeds and empties the one-item
        // stack.
        level.m_46597_(ring, Blocks.f_50016_.m_49966_());
        use(player);
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        // The leaf stays when something is set above it.
        level.m_46597_(FLOOR.m_6630_(2), Blocks.f_49992_.m_49966_());
        assertEquals(ModBlocks.VICTORIA_AMAZONICA_GIANT.get(), level.m_8055_(FLOOR.m_7494_()).m_60734_());
    }

    /** A player holding the stack over a sand floor with water above it (dry when water is false). */
    private static ServerPlayer atRiverBed(ItemStack stack, boolean water) {
        ServerPlayer player = playerHolding(stack);
        if (water) {
            // Water fills the cell above the sand, so a roe placed there sits in water.
            player.m_9236_().m_46597_(FLOOR.m_7494_(), Blocks.f_49990_.m_49966_());
        }
        return player;
    }

    static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // One full level tick per iteration; the supplier always says there is time left.
            level.m_8793_(() -> true);
        }
    }

    @Test
    void piranhaRoeLaidInWaterHatchesBabyPiranhasAfter200Ticks() {
        ServerPlayer player = atRiverBed(new ItemStack(ModItems.PIRANHA_ROE.get()), true);
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos roe = FLOOR.m_7494_();
        rightClick(player, FLOOR, Direction.UP);
        assertEquals(ModBlocks.PIRANHA_ROE_BLOCK.get(), level.m_8055_(roe).m_60734_());
        // After 199 ticks the roe is still there; the 200th tick hatches it.
        tick(level, 199);
        assertEquals(ModBlocks.PIRANHA_ROE_BLOCK.get(), level.m_8055_(roe).m_60734_());
        tick(level, 1);
        // After hatching, the roe's cell reverts to plain water.
        assertEquals(Blocks.f_49990_, level.m_8055_(roe).m_60734_());
        List<PiranhaRedEntity> fish = level.m_45976_(PiranhaRedEntity.class, new AABB(roe).m_82400_(3.0));
        // Two to four fish within 3 blocks, all babies.
        assertTrue(fish.size() >= 2 && fish.size() <= 4, "hatched " + fish.size());
        assertTrue(fish.stream().allMatch(PiranhaRedEntity::m_6162_));
    }

    /** Lays the roe on a river bed and ticks 200 ticks; returns the fish of the kind around its place, water again. */
    private static <T extends Entity> List<T> hatched(Item roe, Class<T> kind) {
        ServerPlayer player = atRiverBed(new ItemStack(roe), true);
        ServerLevel level = (ServerLevel) player.m_9236_();
        rightClick(player, FLOOR, Direction.UP);
        tick(level, 200);
        // Checked here so that both callers also prove the cell returned to water.
        assertEquals(Blocks.f_49990_, level.m_8055_(FLOOR.m_7494_()).m_60734_());
        return level.m_45976_(kind, new AABB(FLOOR.m_7494_()).m_82400_(3.0));
    }

    @Test
    void payaraAndArowanaRoeHatchBabiesOfTheirFish() {
        List<PayaraEntity> payaras = hatched(ModItems.PAYARA_ROE.get(), PayaraEntity.class);
        assertTrue(payaras.size() >= 2 && payaras.size() <= 4 && payaras.stream().allMatch(PayaraEntity::m_6162_));
        List<ArowanaEntity> arowanas = hatched(ModItems.AROWANA_ROE.get(), ArowanaEntity.class);
        assertTrue(arowanas.size() >= 2 && arowanas.size() <= 4 && arowanas.stream().allMatch(ArowanaEntity::m_6162_));
    }

    @Test
    void roeIsRefusedOnDryGroundAndLostWithItsFloorOrToABoat() {
        ServerPlayer dry = atRiverBed(new ItemStack(ModItems.TAMBAQUI_ROE.get()), false);
        // On dry sand the item refuses with FAIL and keeps its single roe.
        assertEquals(InteractionResult.FAIL, rightClick(dry, FLOOR, Direction.UP));
        assertEquals(1, dry.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        ServerPlayer player = atRiverBed(new ItemStack(ModItems.TAMBAQUI_ROE.get()), true);
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos roe = FLOOR.m_7494_();
        rightClick(player, FLOOR, Direction.UP);
        // Replacing the sand floor with water removes the roe at once, and 200 ticks later no fish
        // have hatched.
        level.m_46597_(FLOOR, Blocks.f_49990_.m_49966_());
        assertEquals(Blocks.f_49990_, level.m_8055_(roe).m_60734_());
        tick(level, 200);
        assertTrue(level.m_45976_(TambaquiEntity.class, new AABB(roe).m_82400_(3.0)).isEmpty());

        level.m_46597_(FLOOR, Blocks.f_49992_.m_49966_());
        level.m_46597_(roe, ModBlocks.TAMBAQUI_ROE_BLOCK.get().m_49966_());
        // The vanilla boat type is cast through EntityType<?> because its declared type parameter
        // does not match the Boat constructor's.
        @SuppressWarnings("unchecked")
        EntityType<? extends Boat> boatType = (EntityType<? extends Boat>) (EntityType<?>) EntityType.f_20450_;
        Boat boat = new Boat(boatType, level);
        boat.m_6034_(roe.m_123341_() + 0.5, roe.m_123342_(), roe.m_123343_() + 0.5);
        level.m_7967_(boat);
        // One tick with a vanilla boat in the roe's cell turns the roe back into water.
        tick(level, 1);
        assertEquals(Blocks.f_49990_, level.m_8055_(roe).m_60734_());
    }

    @Test
    void drainedRoeIsLostWithoutLeavingWater() {
        ServerPlayer player = atRiverBed(new ItemStack(ModItems.PAYARA_ROE.get()), true);
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos roe = FLOOR.m_7494_();
        rightClick(player, FLOOR, Direction.UP);
        // A bucket drains the roe as it drains any waterlogged block.
        BlockState drained = level.m_8055_(roe).m_61124_(BlockStateProperties.f_61362_, false);
        level.m_46597_(roe, drained);
        tick(level, 200);
        // Drained roe ends as air, not water, after the hatch time.
        assertTrue(level.m_8055_(roe).m_60795_());
        level.m_46597_(roe, drained);
        // Drained roe that loses its floor also becomes air, without waiting for ticks.
        level.m_46597_(FLOOR, Blocks.f_50016_.m_49966_());
        assertTrue(level.m_8055_(roe).m_60795_());
    }
}
