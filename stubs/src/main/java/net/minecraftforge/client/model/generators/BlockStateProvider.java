// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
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
 * {@link #registerStatesAndModels()}. Each helper builds the block's models in {@link #models()}
 * and its blockstate; run, the provider writes the block models, the item models of blocks that
 * have one, and each blockstate as {@code assets/<ns>/blockstates/<block>.json}.
 */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid);
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void m_213708_() throws IOException {
        registerStatesAndModels();
        blockModels.writeModels();
        itemModels.writeModels();
        for (Map.Entry<Block, VariantBlockStateBuilder> block : registeredBlocks.entrySet()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block.getKey());
            DataProvider.m_253162_(block.getValue().toJson(), output.m_245114_()
                    .resolve("assets/" + id.m_135827_() + "/blockstates/" + id.m_135815_() + ".json"));
        }
    }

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

    /** Every state of the block has the model. */
    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).variant("", model);
    }

    /** Also builds the block's item model, whose parent is the block's model. */
    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        itemModels.getBuilder(name(block)).parent(model.getLocation());
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String n = name(block);
        ModelFile stairs = models().singleTexture(n, mcLoc("block/stairs"), "all", texture);
        ModelFile inner = models().singleTexture(n + "_inner", mcLoc("block/inner_stairs"), "all", texture);
        ModelFile outer = models().singleTexture(n + "_outer", mcLoc("block/outer_stairs"), "all", texture);
        // Variants are keyed by shape only, with no rotation, unlike Forge, which also keys stairs
        // by facing and half and rotates the models.
        getVariantBuilder(block).variant("shape=straight", stairs)
                .variant("shape=inner_left", inner).variant("shape=inner_right", inner)
                .variant("shape=outer_left", outer).variant("shape=outer_right", outer);
    }

    /** The double slab uses the existing model {@code doubleslab}. */
    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        String n = name(block);
        getVariantBuilder(block).variant("type=bottom", models().singleTexture(n, mcLoc("block/slab"), "all", texture))
                .variant("type=top", models().singleTexture(n + "_top", mcLoc("block/slab_top"), "all", texture))
                .variant("type=double", new ModelFile(doubleslab));
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        String n = name(block);
        ModelFile side = models().singleTexture(n + "_side", mcLoc("block/fence_side"), "texture", texture);
        getVariantBuilder(block).part("", models().singleTexture(n + "_post", mcLoc("block/fence_post"), "texture", texture))
                .part("north=true", side).part("east=true", side).part("south=true", side).part("west=true", side);
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        String n = name(block);
        // Only the plain closed and open gate models are made, unlike Forge, which also builds the
        // in-wall gate models and rotates each variant by facing.
        getVariantBuilder(block).variant("open=false", models().singleTexture(n, mcLoc("block/template_fence_gate"), "texture", texture))
                .variant("open=true", models().singleTexture(n + "_open", mcLoc("block/template_fence_gate_open"), "texture", texture));
    }

    /**
     * The render type is ignored and only two left-hinge models are made, keyed by half alone,
     * unlike Forge, which sets the render type on the models and builds both hinges, open and
     * closed, for every facing.
     */
    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String n = name(block);
        getVariantBuilder(block)
                .variant("half=lower", models().withExistingParent(n + "_bottom", mcLoc("block/door_bottom_left")).texture("bottom", bottom).texture("top", top))
                .variant("half=upper", models().withExistingParent(n + "_top", mcLoc("block/door_top_left")).texture("bottom", bottom).texture("top", top));
    }

    /**
     * The render type is ignored and no state is rotated by facing, unlike Forge, which sets the
     * render type on each model and adds a rotated variant for each facing.
     */
    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String n = name(block);
        String prefix = orientable ? "block/template_orientable_trapdoor_" : "block/template_trapdoor_";
        getVariantBuilder(block)
                .variant("half=bottom,open=false", models().singleTexture(n + "_bottom", mcLoc(prefix + "bottom"), "texture", texture))
                .variant("half=top,open=false", models().singleTexture(n + "_top", mcLoc(prefix + "top"), "texture", texture))
                .variant("open=true", models().singleTexture(n + "_open", mcLoc(prefix + "open"), "texture", texture));
    }

    /** The standing and the wall sign share one model. */
    public void signBlock(StandingSignBlock signBlock, WallSignBlock wallSignBlock, ResourceLocation texture) {
        ModelFile sign = models().sign(name(signBlock), texture);
        simpleBlock(signBlock, sign);
        simpleBlock(wallSignBlock, sign);
    }

    private ResourceLocation mcLoc(String name) {
        return new ResourceLocation("minecraft", name);
    }
}
