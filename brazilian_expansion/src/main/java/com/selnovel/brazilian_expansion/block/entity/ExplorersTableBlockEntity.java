/*
 * Runs a three-slot crafting station that, after a timed count, takes one Biopedia and one torn
 * page or manuscript and puts a Biopedia carrying an unlock flag in the output slot. Each tick
 * checks hasRecipe, advances progress, and on reaching maxProgress calls craftItem, which picks
 * craftTornPage or craftManuscript from the type of item in slot 1. Progress, status and
 * maxProgress are shared with the menu through the data object and saved with the inventory in
 * NBT. The item handler is offered as a capability only between onLoad and invalidateCaps.
 */
package com.selnovel.brazilian_expansion.block.entity;

import com.selnovel.brazilian_expansion.gui.menu.ExplorersTableMenu;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.ManuscriptItem;
import com.selnovel.brazilian_expansion.item.custom.TornPageItem;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class ExplorersTableBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Slots have fixed roles by index: 0 holds the Biopedia, 1 the torn page or manuscript, and 2
     * the result; hasRecipe and craftItem read them by these same numbers.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            // Every slot change calls m_6596_ on the owning entity, including the extractions and
            // the setStackInSlot done during a craft.
            ExplorersTableBlockEntity.this.m_6596_();
        }

        // Limits what the handler accepts in each slot, while slot 2 accepts anything.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            if (slot == 0) {
                // Slot 0: apenas Biopedia
                return stack.m_41720_() == ModItems.BIOPEDIA.get();
            }
            if (slot == 1) {
                // Slot 1: Torn Pages ou Manuscritos
                return stack.m_41720_() instanceof TornPageItem ||
                        stack.m_41720_() instanceof ManuscriptItem;
            }
            // Slot 2 (output): qualquer item
            return true;
        }
    };

    /**
     * Stays empty until onLoad wraps the handler, so capability lookups made before that get an
     * empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * Shared by index: 0 is progress, 1 is status and 2 is maxProgress.
     */
    protected final ContainerData data;
    private int progress = 0;
    /**
     * Number of advancing ticks a craft needs: with the default 100, the craft happens on the
     * hundredth tick in a row in which hasRecipe holds.
     */
    private int maxProgress = 100;
    private int status = 0;

    private void resetProgress() {
        this.progress = 0;
    }

    public ExplorersTableBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.EXPLORERS_TABLE_BE.get(), pos, blockState);
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                // Any other index reads as 0, and writes to it match no case and change nothing.
                return switch (index) {
                    case 0 -> ExplorersTableBlockEntity.this.progress;
                    case 1 -> ExplorersTableBlockEntity.this.status;
                    case 2 -> ExplorersTableBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> ExplorersTableBlockEntity.this.progress = value;
                    case 1 -> ExplorersTableBlockEntity.this.status = value;
                    case 2 -> ExplorersTableBlockEntity.this.maxProgress = value;
                }
            }

            @Override
            public int m_6499_() {
                // Matches the three indices handled by the two methods above.
                return 3;
            }
        };
    }

    /**
     * Progress only builds while hasRecipe holds on every tick, and one tick without a valid
     * recipe resets it to 0, so partial work is lost. Example: with maxProgress 100, the hundredth
     * valid tick brings progress to 100, crafts, then resets to 0.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.f_46443_) {
            if (hasRecipe()) {
                increaseCraftingProgress();
                // Called on every advancing tick, before the finish check.
                m_155232_(level, pos, state);

                if (hasProgressFinished()) {
                    craftItem(level, pos);
                    // The next cycle starts only once hasRecipe passes again, and that includes
                    // its check on slot 2.
                    resetProgress();
                }
            } else {
                resetProgress();
            }
        }
    }

    /**
     * The item in slot 1 decides the craft, and a torn page is tested first. If it is neither
     * kind, nothing is consumed.
     */
    private void craftItem(Level level, BlockPos pos) {
        ItemStack biopedia = itemHandler.getStackInSlot(0);
        ItemStack itemSecundario = itemHandler.getStackInSlot(1);

        // Detectar qual tipo de craft fazer
        if (isTornPage(itemSecundario)) {
            craftTornPage(level, pos, biopedia, itemSecundario);
        } else if (isManuscript(itemSecundario)) {
            craftManuscript(level, pos, biopedia, itemSecundario);
        }
    }

    /**
     * Sets one of four section flags on the result's tag: a page keyed "amazon_fauna" sets
     * amazon_fauna_unlocked to true. Any other key sets no flag, but one Biopedia and one page are
     * still extracted and the result still goes to slot 2.
     */
    private void craftTornPage(Level level, BlockPos pos, ItemStack biopedia, ItemStack tornPage) {
        String pageKey = TornPageItem.getPageKey(tornPage);

        CompoundTag tagAntes = biopedia.m_41783_();
        if (tagAntes != null) {
            for (String key : tagAntes.m_128431_()) {
                System.out.println("  " + key + " = " + tagAntes.m_128423_(key));
            }
        }

        ItemStack resultBiopedia = biopedia.m_41777_();
        CompoundTag novoTag = resultBiopedia.m_41784_();

        // Desbloquear a seção específica da página
        switch (pageKey) {
            case "amazon_florest" -> novoTag.m_128379_("amazon_florest_unlocked", true);
            case "amazon_fauna" -> novoTag.m_128379_("amazon_fauna_unlocked", true);
            case "amazon_flora" -> novoTag.m_128379_("amazon_flora_unlocked", true);
            case "amazon_items" -> novoTag.m_128379_("amazon_items_unlocked", true);
        }

        for (String s : novoTag.m_128431_()) {
        }


        // With simulate false, one item is really removed from each input, and setStackInSlot then
        // replaces whatever slot 2 holds.
        itemHandler.extractItem(0, 1, false);
        itemHandler.extractItem(1, 1, false);
        itemHandler.setStackInSlot(2, resultBiopedia);
    }

    /**
     * Unlike torn pages, the manuscript key itself is the tag name, with no suffix: key
     * "tales_of_shadow" sets tales_of_shadow to true. Any key is accepted, not just the names
     * listed in getManuscriptName.
     */
    private void craftManuscript(Level level, BlockPos pos, ItemStack biopedia, ItemStack manuscript) {
        String manuscriptKey = ManuscriptItem.getManuscriptKey(manuscript);

        CompoundTag tagAntes = biopedia.m_41783_();
        if (tagAntes != null) {
            for (String key : tagAntes.m_128431_()) {
                System.out.println("  " + key + " = " + tagAntes.m_128423_(key));
            }
        }

        ItemStack resultBiopedia = biopedia.m_41777_();
        CompoundTag novoTag = resultBiopedia.m_41784_();

        // Desbloquear o manuscrito
        novoTag.m_128379_(manuscriptKey, true);

        for (String s : novoTag.m_128431_()) {
        }

        // Consumes in the same order as craftTornPage: one item from each input, then the result
        // overwrites slot 2.
        itemHandler.extractItem(0, 1, false);
        itemHandler.extractItem(1, 1, false);
        itemHandler.setStackInSlot(2, resultBiopedia);
    }

    private boolean isManuscript(ItemStack stack) {
        return stack.m_41720_() instanceof ManuscriptItem;
    }

    // Método auxiliar para pegar o nome da página
    private String getTornPageName(String key) {
        // Maps the four page keys that craftTornPage knows to display names, and any other key
        // gets the fallback text.
        return switch (key) {
            case "amazon_florest" -> "Floresta Amazônica";
            case "amazon_fauna" -> "Fauna Amazônica";
            case "amazon_flora" -> "Flora Amazônica";
            case "amazon_items" -> "Itens Amazônicos";
            default -> "Página Desconhecida";
        };
    }

    // Método auxiliar para pegar o nome do manuscrito
    private String getManuscriptName(String key) {
        // Covers eight manuscript keys, and any other key gets the fallback text.
        return switch (key) {
            case "piranha_corrupted_docie" -> "Piranha Corrupted Docie";
            case "tales_of_shadow" -> "Tales of Shadow";
            case "tragedy_forest_1" -> "The Tragedy of the Forest I";
            case "tragedy_forest_2" -> "The Tragedy of the Forest II";
            case "tragedy_forest_3" -> "The Tragedy of the Forest III";
            case "mapinguari_docie" -> "Mapinguari Docie";
            case "the_cave_flora" -> "The Cave Flora";
            case "the_corrupt_plant" -> "The Corrupt Plant";
            default -> "Manuscrito Desconhecido";
        };
    }

    // Método auxiliar para pegar o nome de qualquer desbloqueio
    private String getUnlockName(String pageKey) {
        // Joins the two tables above under one lookup, with its own fallback text.
        return switch (pageKey) {
            case "amazon_florest" -> "Floresta Amazônica";
            case "amazon_fauna" -> "Fauna Amazônica";
            case "amazon_flora" -> "Flora Amazônica";
            case "amazon_items" -> "Itens Amazônicos";
            case "piranha_corrupted_docie" -> "Piranha Corrupted Docie";
            case "tales_of_shadow" -> "Tales of Shadow";
            case "tragedy_forest_1" -> "The Tragedy of the Forest I";
            case "tragedy_forest_2" -> "The Tragedy of the Forest II";
            case "tragedy_forest_3" -> "The Tragedy of the Forest III";
            case "mapinguari_docie" -> "Mapinguari Docie";
            case "the_cave_flora" -> "The Cave Flora";
            case "the_corrupt_plant" -> "The Corrupt Plant";
            default -> "Desconhecido";
        };
    }

    private void increaseCraftingProgress() {
        progress++;
    }

    private boolean hasProgressFinished() {
        // Uses >=, so a progress loaded above maxProgress still finishes: progress 150 against 100
        // crafts on the next valid tick.
        boolean finished = this.progress >= this.maxProgress;
        return finished;
    }

    /**
     * All three checks must pass: slot 0 holds the Biopedia item, slot 1 holds a TornPageItem or
     * ManuscriptItem, and the slot 2 stack passes m_41619_.
     */
    private boolean hasRecipe() {
        ItemStack biopedia = itemHandler.getStackInSlot(0);
        ItemStack itemSecundario = itemHandler.getStackInSlot(1);
        ItemStack result = itemHandler.getStackInSlot(2);

        if (!isBiopedia(biopedia)) {
            return false;
        }

        if (!isTornPage(itemSecundario) && !isManuscript(itemSecundario)) {
            return false;
        }

        if (!result.m_41619_()) {
            return false;
        }

        return true;
    }

    private boolean isBiopedia(ItemStack stack) {
        return stack.m_41720_() == ModItems.BIOPEDIA.get();
    }

    private boolean isTornPage(ItemStack stack) {
        return stack.m_41720_() instanceof TornPageItem;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side is not checked, so every side gets the same handler; any other capability goes
        // to the superclass.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Holders of the optional then see it as invalid, and it is rebuilt only if onLoad runs
        // again.
        lazyItemHandler.invalidate();
    }

    public void drops() {
        // Sized from the handler, so all three slots, the result included, are copied before being
        // passed to Containers.m_19002_ with this entity's f_58857_ and f_58858_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public Component m_5446_() {
        // The title comes from the key "block.brazilian_expansion.explore_table".
        return Component.m_237115_("block.brazilian_expansion.explore_table");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // The menu gets this entity and the live data object, so values read through data follow
        // the current fields.
        return new ExplorersTableMenu(containerId, playerInventory, this, this.data);
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("explore_table.progress", progress);
        nbt.m_128405_("explore_table.status", status);
        nbt.m_128405_("explore_table.max_progress", maxProgress);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Restores the slots and the counters, so a half-finished craft resumes from the stored
        // progress, for example 40 of 100.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("explore_table.progress");
        status = nbt.m_128451_("explore_table.status");
        maxProgress = nbt.m_128451_("explore_table.max_progress");
    }
}
