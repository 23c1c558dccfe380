/*
 * Generates blockstate and block model files for the mod's wood sets and cassava crop during data
 * generation. registerStatesAndModels passes each block to inherited BlockStateProvider helpers.
 * Stairs, slabs, fences, gates and signs take the planks texture. Doors and trapdoors take
 * explicitly named paths under the mod's block folder. Local helpers give hanging signs one model
 * shared by the standing and wall block, give leaves a cutout model parented on vanilla leaves
 * plus an item model, and give the crop one model per value of its stage property.
 */
package com.selnovel.brazilian_expansion.datagen;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.CassavaCrop;

import java.util.function.Function;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The namespace passed here is what modLoc and blockTexture resolve against.
        super(output, "brazilian_expansion", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Each cast requires the registry object to hold that block class; otherwise generation
        // fails with a ClassCastException.
        stairsBlock(((StairBlock) ModBlocks.SAMUAMA_STAIRS.get()), blockTexture(ModBlocks.SAMUAMA_PLANKS.get()));
        // The same planks location is passed both as the double-slab model and as the slab
        // texture.
        slabBlock(((SlabBlock) ModBlocks.SAMUAMA_SLAB.get()), blockTexture(ModBlocks.SAMUAMA_PLANKS.get()), blockTexture(ModBlocks.SAMUAMA_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.SAMUAMA_FENCE.get()), blockTexture(ModBlocks.SAMUAMA_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.SAMUAMA_FENCE_GATE.get()), blockTexture(ModBlocks.SAMUAMA_PLANKS.get()));
        // Door texture paths are written out by hand rather than derived from the registry name,
        // so they must match the texture file names exactly as spelled.
        doorBlockWithRenderType(((DoorBlock) ModBlocks.SAMUAMA_DOOR.get()), modLoc("block/samauma_door_bottom"), modLoc("block/samauma_door_top"), "cutout");
        // The true flag requests the orientable trapdoor variant, and "cutout" sets the render
        // type so the texture's transparent pixels are not drawn.
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.SAMUAMA_TRAPDOOR.get()), modLoc("block/samauma_trapdoor"), true, "cutout");
        signBlock(((StandingSignBlock) ModBlocks.SAMUAMA_SIGN.get()), ((WallSignBlock) ModBlocks.SAMUAMA_WALL_SIGN.get()),blockTexture(ModBlocks.SAMUAMA_PLANKS.get() ));
        leavesBlock(ModBlocks.SAMUAMA_LEAVES);
        // Resolves to the local ResourceLocation overload, which builds one sign model and then
        // delegates to the ModelFile overload.
        hangingSignBlock(ModBlocks.SAMUAMA_HANGING_SIGN.get(), ModBlocks.SAMUAMA_WALL_HANGING_SIGN.get(), blockTexture(ModBlocks.SAMUAMA_PLANKS.get() ));

        stairsBlock(((StairBlock) ModBlocks.CHESTNUT_TREE_STAIRS.get()), blockTexture(ModBlocks.CHESTNUT_TREE_PLANKS.get()));
        slabBlock(((SlabBlock) ModBlocks.CHESTNUT_TREE_SLAB.get()), blockTexture(ModBlocks.CHESTNUT_TREE_PLANKS.get()), blockTexture(ModBlocks.CHESTNUT_TREE_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.CHESTNUT_TREE_FENCE.get()), blockTexture(ModBlocks.CHESTNUT_TREE_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.CHESTNUT_TREE_FENCE_GATE.get()), blockTexture(ModBlocks.CHESTNUT_TREE_PLANKS.get()));
        doorBlockWithRenderType(((DoorBlock) ModBlocks.CHESTNUT_TREE_DOOR.get()), modLoc("block/chestnut_tree_door_bottom"), modLoc("block/chestnut_tree_door_top"), "cutout");
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.CHESTNUT_TREE_TRAPDOOR.get()), modLoc("block/chestnut_tree_trapdoor"), true, "cutout");
        leavesBlock(ModBlocks.CHESTNUT_TREE_LEAVES);
        signBlock(((StandingSignBlock) ModBlocks.CHESTNUT_SIGN.get()), ((WallSignBlock) ModBlocks.CHESTNUT_WALL_SIGN.get()),blockTexture(ModBlocks.CHESTNUT_TREE_PLANKS.get() ));
        hangingSignBlock(ModBlocks.CHESTNUT_HANGING_SIGN.get(), ModBlocks.CHESTNUT_WALL_HANGING_SIGN.get(), blockTexture(ModBlocks.CHESTNUT_TREE_PLANKS.get() ));

        stairsBlock(((StairBlock) ModBlocks.ACAI_STAIRS.get()), blockTexture(ModBlocks.ACAI_PLANKS.get()));
        slabBlock(((SlabBlock) ModBlocks.ACAI_SLAB.get()), blockTexture(ModBlocks.ACAI_PLANKS.get()), blockTexture(ModBlocks.ACAI_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.ACAI_FENCE.get()), blockTexture(ModBlocks.ACAI_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.ACAI_FENCE_GATE.get()), blockTexture(ModBlocks.ACAI_PLANKS.get()));
        leavesBlock(ModBlocks.ACAI_PALM_LOG_TOP);
        doorBlockWithRenderType(((DoorBlock) ModBlocks.ACAI_DOOR.get()), modLoc("block/acai_door_bottom"), modLoc("block/acai_door_top"), "cutout");
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.ACAI_TRAPDOOR.get()), modLoc("block/acai_trapdoor"), true, "cutout");
        signBlock(((StandingSignBlock) ModBlocks.ACAI_SIGN.get()), ((WallSignBlock) ModBlocks.ACAI_WALL_SIGN.get()),blockTexture(ModBlocks.ACAI_PLANKS.get() ));
        hangingSignBlock(ModBlocks.ACAI_HANGING_SIGN.get(), ModBlocks.ACAI_WALL_HANGING_SIGN.get(), blockTexture(ModBlocks.ACAI_PLANKS.get() ));

        doorBlockWithRenderType(((DoorBlock) ModBlocks.CUPUACU_DOOR.get()), modLoc("block/cupuacu_door_bottom"), modLoc("block/cupuacu_door_top"), "cutout");
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.CUPUACU_TRAPDOOR.get()), modLoc("block/cupuacu_trapdoor"), true, "cutout");

        stairsBlock(((StairBlock) ModBlocks.CUPUACU_STAIRS.get()), blockTexture(ModBlocks.CUPUACU_PLANKS.get()));
        slabBlock(((SlabBlock) ModBlocks.CUPUACU_SLAB.get()), blockTexture(ModBlocks.CUPUACU_PLANKS.get()), blockTexture(ModBlocks.CUPUACU_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.CUPUACU_FENCE.get()), blockTexture(ModBlocks.CUPUACU_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.CUPUACU_FENCE_GATE.get()), blockTexture(ModBlocks.CUPUACU_PLANKS.get()));

        signBlock(((StandingSignBlock) ModBlocks.CUPUACU_SIGN.get()), ((WallSignBlock) ModBlocks.CUPUACU_WALL_SIGN.get()),blockTexture(ModBlocks.CUPUACU_PLANKS.get() ));
        hangingSignBlock(ModBlocks.CUPUACU_HANGING_SIGN.get(), ModBlocks.CUPUACU_WALL_HANGING_SIGN.get(), blockTexture(ModBlocks.CUPUACU_PLANKS.get() ));

        // Model and texture prefixes are identical, so each stage's model points at a texture of
        // the same name.
        makeCrop((CropBlock)ModBlocks.CASSAVA_CROP.get(), "cassava_crop_stage", "cassava_crop_stage");
    }
    /**
     * The model is named after the standing sign's registry path and takes the planks texture, and
     * the wall variant reuses it.
     */
    public void hangingSignBlock(Block signBlock, Block wallSignBlock, ResourceLocation texture)
    {
        ModelFile sign = models().sign(name(signBlock), texture);
        hangingSignBlock(signBlock, wallSignBlock, sign);
    }
    private String name(Block block)
    {
        // Returns only the path part of the registry key, dropping the namespace.
        return key(block).m_135815_();
    }
    private ResourceLocation key(Block block)
    {
        return ForgeRegistries.BLOCKS.getKey(block);
    }
    /**
     * Maps every state of both blocks to the same model, so there are no per-facing variants.
     */
    public void hangingSignBlock(Block signBlock, Block wallSignBlock, ModelFile sign)
    {
        simpleBlock(signBlock, sign);
        simpleBlock(wallSignBlock, sign);
    }
    private void leavesBlock(RegistryObject<Block> blockRegistryObject) {
        // Builds a model named after the block's registry path, parented on
        // minecraft:block/leaves, with the "all" texture slot set to the block's own texture and a
        // cutout render type. simpleBlockWithItem also writes the matching item model.
        simpleBlockWithItem(blockRegistryObject.get(), models().singleTexture(ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).m_135815_(),  new ResourceLocation("minecraft:block/leaves"), "all", blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * forAllStates calls the function once for every state of the block, and each call yields a
     * one-element model array.
     */
    public void makeCrop(CropBlock block, String modelName, String textureName) {
        Function<BlockState, ConfiguredModel[]> function = state -> states(state , block, modelName, textureName);

        getVariantBuilder(block).forAllStates(function);
    }

    /**
     * The block must be a CassavaCrop, since both lookups cast to it. For a state whose property
     * value is 3, the model is cassava_crop_stage3 with texture
     * brazilian_expansion:block/cassava_crop_stage3. States sharing a value get the same model
     * name.
     */
    private ConfiguredModel[] states(BlockState state, CropBlock block, String modelName, String textureName) {
        ConfiguredModel[] models = new ConfiguredModel[1];
        models[0] = new ConfiguredModel(models().crop(modelName + state.m_61143_(((CassavaCrop)block).m_7959_()),
                ResourceLocation.fromNamespaceAndPath("brazilian_expansion", "block/" + textureName + state.m_61143_(((CassavaCrop)block).m_7959_()))).renderType("cutout"));
        return models;
    }

    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        // Writes a cube model using the block's texture on all faces, plus an item model for it.
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
