/*
 * Checks the Explorer's table end to end through its menu. Each test places a table, puts two
 * stacks in the player's first hotbar slots, opens the table by using the block and shift-clicks
 * both stacks in. It then advances the level and reads the three table slots: 0 holds the
 * Biopedia, 1 the torn page or manuscript, and 2 the result. JUnit makes a new instance for each
 * test, so the level and player fields start fresh every time. The static overload of openTable
 * lets the save test open a table in a second level.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.entity.ExplorersTableBlockEntity;
import com.selnovel.brazilian_expansion.gui.menu.ExplorersTableMenu;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.ManuscriptItem;
import com.selnovel.brazilian_expansion.item.custom.TornPageItem;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Explorer's table turns a Biopedia and a page or manuscript into an unlocked copy. */
class ExplorersTableTest {
    /**
     * The table is always placed here, and the click that opens it is aimed at this same position
     * from above.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /** Menu indices of the first two hotbar slots (after 3 table slots and 27 inventory slots). */
    private static final int HOTBAR_0 = 30;
    private static final int HOTBAR_1 = 31;

    /**
     * These are new for each test instance, so blocks, items and progress from one test never
     * reach another.
     */
    private final ServerLevel level = new ServerLevel(new MinecraftServer());
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void loadMod() {
        LoadedModHolder.mod();
    }

    /**
     * A table placed in a ticking level and opened by a player, who shift-clicks the two stacks
     * from the first hotbar slots into it.
     */
    private static ExplorersTableMenu openTable(ServerLevel level, ServerPlayer player, ItemStack first, ItemStack second) {
        BlockState table = ModBlocks.EXPLORERS_TABLE.get().m_49966_();
        level.m_46597_(POS, table);
        player.m_150109_().f_35974_.set(0, first);
        player.m_150109_().f_35974_.set(1, second);
        // Using the block with the main hand opens the table's menu on the player. The cast below
        // throws a ClassCastException if any other menu ends up open.
        table.m_60734_().m_6227_(table, level, POS, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        ExplorersTableMenu menu = (ExplorersTableMenu) player.f_36096_;
        // The first stack is moved before the second. A stack that no input slot accepts stays in
        // the hotbar, as the refusal test checks.
        menu.m_7648_(player, HOTBAR_0);
        menu.m_7648_(player, HOTBAR_1);
        return menu;
    }

    private ExplorersTableMenu openTable(ItemStack first, ItemStack second) {
        return openTable(level, player, first, second);
    }

    private static ItemStack slot(ExplorersTableMenu menu, int index) {
        return menu.f_38839_.get(index).m_7993_();
    }

    private static ItemStack book(String flag) {
        ItemStack book = new ItemStack(ModItems.BIOPEDIA.get());
        book.m_41784_().m_128379_(flag, true);
        return book;
    }

    @Test
    void bookAndPageBecomeAnUnlockedCopyAfterAHundredTicks() {
        ExplorersTableMenu menu = openTable(new ItemStack(ModItems.BIOPEDIA.get()), TornPageItem.createWithKey("amazon_fauna"));
        // After 99 ticks the output is still empty. The 100th tick consumes both inputs and yields
        // a Biopedia flagged with the page key plus "_unlocked", so amazon_fauna becomes
        // amazon_fauna_unlocked.
        BlocksTest.tick(level, 99);
        assertTrue(slot(menu, 2).m_41619_());
        BlocksTest.tick(level, 1);
        assertTrue(slot(menu, 0).m_41619_() && slot(menu, 1).m_41619_());
        assertEquals(ModItems.BIOPEDIA.get(), slot(menu, 2).m_41720_());
        assertTrue(slot(menu, 2).m_41783_().m_128471_("amazon_fauna_unlocked"));
    }

    @Test
    void manuscriptSetsItsOwnKeyAndTheCopyKeepsEarlierUnlocks() {
        // A manuscript sets a flag named exactly by its key, tales_of_shadow with no suffix. The
        // flag already on the input book is carried over to the copy.
        ExplorersTableMenu menu = openTable(book("amazon_florest_unlocked"), ManuscriptItem.createWithKey("tales_of_shadow"));
        BlocksTest.tick(level, 100);
        CompoundTag tag = slot(menu, 2).m_41783_();
        assertTrue(tag.m_128471_("tales_of_shadow"));
        assertTrue(tag.m_128471_("amazon_florest_unlocked"));
    }

    @Test
    void wrongItemsAreRefusedByTheInputSlots() {
        // Neither input accepts the first stack, so it stays in hotbar slot 0. The Biopedia from
        // the second hotbar slot still lands in table slot 0.
        ExplorersTableMenu menu = openTable(new ItemStack(Items.f_42399_), new ItemStack(ModItems.BIOPEDIA.get()));
        assertEquals(Items.f_42399_, player.m_150109_().f_35974_.get(0).m_41720_());
        assertEquals(ModItems.BIOPEDIA.get(), slot(menu, 0).m_41720_());
        assertTrue(slot(menu, 1).m_41619_());
        // These placement checks are made directly on the slots: the page slot refuses a Biopedia
        // and the book slot refuses a torn page.
        assertFalse(menu.f_38839_.get(1).m_5857_(new ItemStack(ModItems.BIOPEDIA.get())));
        assertFalse(menu.f_38839_.get(0).m_5857_(TornPageItem.createWithKey("amazon_fauna")));
    }

    @Test
    void occupiedOutputWaitsAndTakingAnInputResetsProgress() {
        ExplorersTableMenu menu = openTable(new ItemStack(ModItems.BIOPEDIA.get()), TornPageItem.createWithKey("amazon_flora"));
        // A foreign item in the output blocks the table: after 100 ticks it is still there and
        // nothing is being crafted.
        menu.f_38839_.get(2).m_5852_(new ItemStack(Items.f_42399_));
        BlocksTest.tick(level, 100);
        assertEquals(Items.f_42399_, slot(menu, 2).m_41720_());
        assertFalse(menu.isCrafting());

        menu.f_38839_.get(2).m_5852_(ItemStack.f_41583_);
        BlocksTest.tick(level, 50);
        assertTrue(menu.isCrafting());
        ItemStack page = slot(menu, 1);
        // Taking the page out for a single tick stops crafting and drops the 50 ticks made so far.
        // After the page goes back, 99 ticks still leave the output empty and only the 100th
        // finishes.
        menu.f_38839_.get(1).m_5852_(ItemStack.f_41583_);
        BlocksTest.tick(level, 1);
        assertFalse(menu.isCrafting());
        menu.f_38839_.get(1).m_5852_(page);
        BlocksTest.tick(level, 99);
        assertTrue(slot(menu, 2).m_41619_());
        BlocksTest.tick(level, 1);
        assertTrue(slot(menu, 2).m_41783_().m_128471_("amazon_flora_unlocked"));
    }

    @Test
    void savedTableResumesItsProgressAndItems() throws Exception {
        ExplorersTableMenu menu = openTable(new ItemStack(ModItems.BIOPEDIA.get()), TornPageItem.createWithKey("amazon_items"));
        BlocksTest.tick(level, 40);
        CompoundTag saved = new CompoundTag();
        // The state is saved 40 ticks into the 100. The save method is not public, so it is looked
        // up by its declared name on the block entity class and made accessible before being
        // called on the menu's block entity.
        Method save = ExplorersTableBlockEntity.class.getDeclaredMethod("m_183515_", CompoundTag.class);
        save.setAccessible(true);
        save.invoke(menu.blockEntity, saved);

        ServerLevel reloaded = new ServerLevel(new MinecraftServer());
        // The second table is opened with empty stacks, so nothing is shift-clicked and its
        // contents come only from the loaded tag.
        ExplorersTableMenu again = openTable(reloaded, new ServerPlayer(reloaded), ItemStack.f_41583_, ItemStack.f_41583_);
        again.blockEntity.m_142466_(saved);
        // The loaded tag restores the inputs and the 40 ticks of progress, so 60 more are needed:
        // 59 leave the output empty and the 60th produces the copy.
        BlocksTest.tick(reloaded, 59);
        assertTrue(slot(again, 2).m_41619_());
        BlocksTest.tick(reloaded, 1);
        assertTrue(slot(again, 2).m_41783_().m_128471_("amazon_items_unlocked"));
    }
}
