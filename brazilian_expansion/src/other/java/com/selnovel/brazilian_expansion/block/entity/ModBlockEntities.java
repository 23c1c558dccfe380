/*
 * Declares the mod's block entity types on a deferred register for the brazilian_expansion
 * namespace: one type shared by all eight standing and wall signs, and one shared by all eight
 * hanging and wall hanging signs. The suppliers run only when Forge fires registration, after
 * register(eventBus) has attached the register to the bus, so every ModBlocks object they call
 * get() on must be present by then.
 */
package com.selnovel.brazilian_expansion.block.entity;

import com.selnovel.brazilian_expansion.block.ModBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "brazilian_expansion");

    /**
     * Each block passed here is recorded as a valid host for this type, so a new wood's standing
     * and wall signs belong in this list and its hanging signs in the list below.
     */
    public static final RegistryObject<BlockEntityType<ModSignBlockEntity>> MOD_SIGN =
            BLOCK_ENTITIES.register("mod_sign", () ->
                    BlockEntityType.Builder.m_155273_(ModSignBlockEntity::new,
                            (Block) ModBlocks.SAMUAMA_SIGN.get(), (Block) ModBlocks.SAMUAMA_WALL_SIGN.get(),
                            (Block) ModBlocks.CUPUACU_SIGN.get(), (Block) ModBlocks.CUPUACU_WALL_SIGN.get(),
                            (Block) ModBlocks.CHESTNUT_SIGN.get(), (Block) ModBlocks.CHESTNUT_WALL_SIGN.get(),
                            (Block) ModBlocks.ACAI_SIGN.get(), (Block) ModBlocks.ACAI_WALL_SIGN.get()
                    ).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ModHangingSignBlockEntity>> MOD_HANGING_SIGN =
            BLOCK_ENTITIES.register("mod_hanging_sign", () ->
                    BlockEntityType.Builder.m_155273_(ModHangingSignBlockEntity::new,
                            (Block) ModBlocks.SAMUAMA_HANGING_SIGN.get(), (Block) ModBlocks.SAMUAMA_WALL_HANGING_SIGN.get(),
                            (Block) ModBlocks.CHESTNUT_HANGING_SIGN.get(), (Block) ModBlocks.CHESTNUT_WALL_HANGING_SIGN.get(),
                            (Block) ModBlocks.ACAI_HANGING_SIGN.get(), (Block) ModBlocks.ACAI_WALL_HANGING_SIGN.get(),
                            (Block) ModBlocks.CUPUACU_HANGING_SIGN.get(), (Block) ModBlocks.CUPUACU_WALL_HANGING_SIGN.get()
                            ).m_58966_(null));
    /**
     * Attaches the register to the given bus; without this call neither type is ever registered
     * and both get() calls fail.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
