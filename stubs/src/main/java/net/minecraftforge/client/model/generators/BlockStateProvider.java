// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Block states and block models of a mod; subclasses add them in
 * {@link #registerStatesAndModels()}. Each helper builds the block's models in {@link #models()};
 * blockstate files are not written in this host.
 */
public abstract class BlockStateProvider {
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.modid = modid;
        this.blockModels = new BlockModelProvider(modid);
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() {
        return blockModels;
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    private String name(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).m_135815_();
    }

    /** modid:block/<registry name> */
    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_());
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    /** The block's blockstate file would name the model; no blockstate file is written here. */
    public void simpleBlock(Block block, ModelFile model) {
    }

    /** Also builds the block's item model. */
    public void simpleBlockWithItem(Block block, ModelFile model) {
        itemModels.getBuilder(name(block));
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String n = name(block);
        models().singleTexture(n, mcLoc("block/stairs"), "all", texture);
        models().singleTexture(n + "_inner", mcLoc("block/inner_stairs"), "all", texture);
        models().singleTexture(n + "_outer", mcLoc("block/outer_stairs"), "all", texture);
    }

    /** The double slab uses the existing model {@code doubleslab}. */
    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        String n = name(block);
        models().singleTexture(n, mcLoc("block/slab"), "all", texture);
        models().singleTexture(n + "_top", mcLoc("block/slab_top"), "all", texture);
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        String n = name(block);
        models().singleTexture(n + "_post", mcLoc("block/fence_post"), "texture", texture);
        models().singleTexture(n + "_side", mcLoc("block/fence_side"), "texture", texture);
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        String n = name(block);
        models().singleTexture(n, mcLoc("block/template_fence_gate"), "texture", texture);
        models().singleTexture(n + "_open", mcLoc("block/template_fence_gate_open"), "texture", texture);
    }

    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String n = name(block);
        models().withExistingParent(n + "_bottom", mcLoc("block/door_bottom_left"));
        models().withExistingParent(n + "_top", mcLoc("block/door_top_left"));
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String n = name(block);
        String prefix = orientable ? "block/template_orientable_trapdoor_" : "block/template_trapdoor_";
        models().singleTexture(n + "_bottom", mcLoc(prefix + "bottom"), "texture", texture);
        models().singleTexture(n + "_top", mcLoc(prefix + "top"), "texture", texture);
        models().singleTexture(n + "_open", mcLoc(prefix + "open"), "texture", texture);
    }

    /** The standing and the wall sign share one model. */
    public void signBlock(StandingSignBlock signBlock, WallSignBlock wallSignBlock, ResourceLocation texture) {
        models().sign(name(signBlock), texture);
    }

    private ResourceLocation mcLoc(String name) {
        return new ResourceLocation("minecraft", name);
    }
}
