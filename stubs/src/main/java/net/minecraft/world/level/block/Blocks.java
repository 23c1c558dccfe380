// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names (meanings taken from how the mod uses them). */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = vanilla("air", new Block(props().m_60996_().m_280170_().m_60910_()), false);
    /** WATER */
    public static final Block f_49990_ = vanilla("water", new LiquidBlock(Fluids.f_76193_, props().m_60978_(100.0F)), false);
    /** LAVA */
    public static final Block f_49991_ = vanilla("lava", new LiquidBlock(Fluids.f_76195_, props().m_60978_(100.0F)), false);
    /** SAND */
    public static final Block f_49992_ = vanilla("sand", new Block(props().m_60978_(0.5F)), true);
    /** GRAVEL */
    public static final Block f_49994_ = vanilla("gravel", new Block(props().m_60978_(0.6F)), true);
    /** a log (tree trunk provider) */
    public static final Block f_50002_ = vanilla("jungle_log", new RotatedPillarBlock(props().m_60978_(2.0F)), true);
    /** leaves (tree foliage provider) */
    public static final Block f_50053_ = vanilla("jungle_leaves", new LeavesBlock(props().m_60978_(0.2F).m_60977_().m_60955_()), true);
    /** COBWEB */
    public static final Block f_50033_ = vanilla("cobweb", new Block(props().m_60910_().m_60978_(4.0F)), true);
    /** GRASS (short grass plant) */
    public static final Block f_50034_ = vanilla("grass", new BushBlock(props().m_60910_().m_60966_().m_280170_()), true);
    /** SEAGRASS */
    public static final Block f_50037_ = vanilla("seagrass", new BushBlock(props().m_60910_().m_60966_().m_280170_()), true);
    /** OBSIDIAN */
    public static final Block f_50080_ = vanilla("obsidian", new Block(props().m_60913_(50.0F, 1200.0F)), true);
    /** CLAY */
    public static final Block f_50129_ = vanilla("clay", new Block(props().m_60978_(0.6F)), true);
    /** SOUL_SAND */
    public static final Block f_50135_ = vanilla("soul_sand", new Block(props().m_60978_(0.5F)), true);
    /** SOUL_SOIL */
    public static final Block f_50136_ = vanilla("soul_soil", new Block(props().m_60978_(0.5F)), true);
    /** VINE */
    public static final Block f_50191_ = vanilla("vine", new Block(props().m_60910_().m_60978_(0.2F).m_60977_().m_280170_()), true);
    /** FLOWER_POT (the empty pot) */
    public static final Block f_50276_ = vanilla("flower_pot", new FlowerPotBlock(null, () -> Blocks.f_50016_, props().m_60966_().m_60955_()), true);
    /** TALL_GRASS */
    public static final Block f_50359_ = vanilla("tall_grass", new BushBlock(props().m_60910_().m_60966_().m_280170_()), true);
    /** GRASS_BLOCK */
    public static final Block f_50440_ = vanilla("grass_block", new Block(props().m_60978_(0.6F).m_60977_()), true);
    /** DIRT */
    public static final Block f_50493_ = vanilla("dirt", new Block(props().m_60978_(0.5F)), true);
    /** a climbable plant block the jaguar paths through */
    public static final Block f_50571_ = vanilla("bamboo", new Block(props().m_60978_(1.0F).m_60977_().m_60955_()), true);
    /** BEE_NEST */
    public static final Block f_50717_ = vanilla("bee_nest", new BeehiveBlock(props().m_60978_(0.3F)), true);
    /** BEEHIVE */
    public static final Block f_50718_ = vanilla("beehive", new BeehiveBlock(props().m_60978_(0.6F)), true);
    /** a plant that tree placements check survival with */
    public static final Block f_50749_ = vanilla("jungle_sapling", new BushBlock(props().m_60910_().m_60966_().m_60977_()), true);
    /** MUD */
    public static final Block f_220864_ = vanilla("mud", new Block(props().m_60978_(0.5F)), true);
    /** SUSPICIOUS_SAND */
    public static final Block f_271439_ = vanilla("suspicious_sand", new Block(props().m_60978_(0.25F)), true);
    /** SUSPICIOUS_GRAVEL */
    public static final Block f_276445_ = vanilla("suspicious_gravel", new Block(props().m_60978_(0.25F)), true);

    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.m_284310_();
    }

    private static Block vanilla(String name, Block block, boolean hasItem) {
        block.setDescriptionId("block.minecraft." + name);
        Registry.byKey(ForgeRegistries.BLOCKS.getRegistryKey()).register(new ResourceLocation("minecraft", name), block);
        if (hasItem) {
            // In the game, vanilla block items are created in the Items class and registered
            // there. This stub creates one here, only for blocks flagged with hasItem, and keeps
            // no reference to the result.
            new BlockItem(block, new Item.Properties());
        }
        return block;
    }
}
