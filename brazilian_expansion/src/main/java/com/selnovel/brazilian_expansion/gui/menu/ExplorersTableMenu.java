/*
 * Builds the container for the explorer's table. It adds three slots backed by the block entity's
 * item handler capability, then 27 inventory slots and 9 hotbar slots, and syncs a three-value
 * data array to the client. The screen reads progress through isCrafting and getScaledProgress.
 * Shift-clicks move stacks between the table and the player through m_7648_, whose index ranges
 * depend on that slot order.
 */
package com.selnovel.brazilian_expansion.gui.menu;

import com.selnovel.brazilian_expansion.block.entity.ExplorersTableBlockEntity;
import com.selnovel.brazilian_expansion.gui.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The Explorer's table menu: the table's three slots (book, page or manuscript, result) above the
 * player's inventory and hotbar, and the table's progress data.
 */
public class ExplorersTableMenu extends AbstractContainerMenu {
    /**
     * Slot indices 0 to 2 are the table's and every player slot comes after them, so shift-click
     * routing relies on the table slots being added first.
     */
    private static final int TABLE_SLOTS = 3;
    public final ExplorersTableBlockEntity blockEntity;
    private final ContainerData data;

    /** Client side: the table's position comes in the extra data. */
    public ExplorersTableMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        // The position read from the buffer finds the client's own block entity. The
        // SimpleContainerData of size 3 starts at zero and takes the server's values once m_38884_
        // registers it.
        this(containerId, inventory, (ExplorersTableBlockEntity) inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(3));
    }

    public ExplorersTableMenu(int containerId, Inventory inventory, ExplorersTableBlockEntity blockEntity, ContainerData data) {
        super(ModMenus.EXPLORE_TABLE_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;
        // If the capability is absent, no table slots are added and the player slots start at
        // index 0, which shifts the ranges m_7648_ uses.
        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 26, 35));
            this.m_38897_(new SlotItemHandler(handler, 1, 62, 35));
            this.m_38897_(new SlotItemHandler(handler, 2, 134, 35));
        });
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Inventory index column + row * 9 + 9 skips the 9 hotbar entries; for example,
                // row 1, column 2 is index 20, drawn at x 44, y 102.
                this.m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            // Hotbar indices 0 to 8 sit in one row at y 142, below the main inventory.
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
        this.m_38884_(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    /** Progress scaled to the 22-pixel arrow of the screen. */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(2);
        // Example: progress 30 of a maximum of 120 gives 30 * 22 / 120 = 5 pixels. A zero maximum
        // returns 0 before any division; data index 1 is not read here.
        return maxProgress != 0 && progress != 0 ? progress * 22 / maxProgress : 0;
    }

    /** Shift-click: table slots go to the inventory, inventory stacks go to the table's inputs. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot source = this.f_38839_.get(index);
        if (!source.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = source.m_7993_();
        ItemStack copy = stack.m_41777_();
        if (index < TABLE_SLOTS) {
            // The reverse flag true makes stacks leaving the table fill the player slots starting
            // from the end of the list.
            if (!this.m_38903_(stack, TABLE_SLOTS, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(stack, 0, TABLE_SLOTS - 1, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) {
            source.m_5852_(ItemStack.f_41583_);
        } else {
            source.m_6654_();
        }
        source.m_142406_(player, stack);
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return !blockEntity.m_58901_();
    }
}
