/*
 * Declares the mod's block entity types in a deferred register under the "brazilian_expansion"
 * namespace: one type for the explorer's table, one shared type for standing and wall signs, and
 * one for hanging signs. Entries are created only after register attaches the register to an event
 * bus. ExplorersTableBlockEntity's constructor calls EXPLORERS_TABLE_BE.get(), so table entities
 * can only be built after that.
 */
package com.selnovel.brazilian_expansion.block.entity;

import com.selnovel.brazilian_expansion.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "brazilian_expansion");

    /**
     * Bound only to ModBlocks.EXPLORERS_TABLE and built with ExplorersTableBlockEntity::new, and
     * m_58966_ receives null.
     */
    public static final RegistryObject<BlockEntityType<ExplorersTableBlockEntity>> EXPLORERS_TABLE_BE =
            BLOCK_ENTITIES.register("explorers_table_be", () ->
                    BlockEntityType.Builder.m_155273_(ExplorersTableBlockEntity::new,
                            ModBlocks.EXPLORERS_TABLE.get()).m_58966_(null));

    /**
     * One type serves eight blocks, a standing and a wall sign for each of samuama, cupuacu,
     * chestnut and acai, all made by ModSignBlockEntity::new.
     */
    public static final RegistryObject<BlockEntityType<ModSignBlockEntity>> MOD_SIGN =
            BLOCK_ENTITIES.register("mod_sign", () ->
                    BlockEntityType.Builder.m_155273_(ModSignBlockEntity::new,
                            ModBlocks.SAMUAMA_SIGN.get(), ModBlocks.SAMUAMA_WALL_SIGN.get(),
                            ModBlocks.CUPUACU_SIGN.get(), ModBlocks.CUPUACU_WALL_SIGN.get(),
                            ModBlocks.CHESTNUT_SIGN.get(), ModBlocks.CHESTNUT_WALL_SIGN.get(),
                            ModBlocks.ACAI_SIGN.get(), ModBlocks.ACAI_WALL_SIGN.get())
                            .m_58966_(null));

    /**
     * The same eight-block pattern for hanging signs, listed in a different wood order, which does
     * not change which blocks are covered.
     */
    public static final RegistryObject<BlockEntityType<ModHangingSignBlockEntity>> MOD_HANGING_SIGN =
            BLOCK_ENTITIES.register("mod_hanging_sign", () ->
                    BlockEntityType.Builder.m_155273_(ModHangingSignBlockEntity::new,
                            ModBlocks.SAMUAMA_HANGING_SIGN.get(), ModBlocks.SAMUAMA_WALL_HANGING_SIGN.get(),
                            ModBlocks.CHESTNUT_HANGING_SIGN.get(), ModBlocks.CHESTNUT_WALL_HANGING_SIGN.get(),
                            ModBlocks.ACAI_HANGING_SIGN.get(), ModBlocks.ACAI_WALL_HANGING_SIGN.get(),
                            ModBlocks.CUPUACU_HANGING_SIGN.get(), ModBlocks.CUPUACU_WALL_HANGING_SIGN.get())
                            .m_58966_(null));

    /**
     * Must be called with the event bus that runs registration, or none of the three entries above
     * are registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
