/*
 * Declares the mod's blocks as deferred registry entries, grouped into wood sets, plants, pots,
 * vines, water plants, roe, eggs and two single blocks. No block is built when the class loads:
 * each field's supplier runs only when the block registry event fires, after register has hooked
 * BLOCKS to the bus. Field initializers run in textual order, so BLOCKS must come first because
 * every later field registers through it. Each registerBlock call also touches ModItems.ITEMS, so
 * initializing this class loads ModItems too. The private helpers build the Properties chains that
 * the suppliers start from, and pot wraps a plant in a flower pot.
 */
package com.selnovel.brazilian_expansion.block;

import com.selnovel.brazilian_expansion.block.custom.AcaiBlock;
import com.selnovel.brazilian_expansion.block.custom.AcaiLog;
import com.selnovel.brazilian_expansion.block.custom.AcaiLogTop;
import com.selnovel.brazilian_expansion.block.custom.ArrauEggBlock;
import com.selnovel.brazilian_expansion.block.custom.CassavaCrop;
import com.selnovel.brazilian_expansion.block.custom.DwarfCaimanEggBlock;
import com.selnovel.brazilian_expansion.block.custom.ExplorersTableBlock;
import com.selnovel.brazilian_expansion.block.custom.GuaranaSodaBlock;
import com.selnovel.brazilian_expansion.block.custom.IguanaEggBlock;
import com.selnovel.brazilian_expansion.block.custom.ModHangingSignBlock;
import com.selnovel.brazilian_expansion.block.custom.ModStandingSignBlock;
import com.selnovel.brazilian_expansion.block.custom.ModWallHangingSignBlock;
import com.selnovel.brazilian_expansion.block.custom.ModWallSignBlock;
import com.selnovel.brazilian_expansion.block.custom.TeiuEggBlock;
import com.selnovel.brazilian_expansion.block.custom.VictroriaGiantBlock;
import com.selnovel.brazilian_expansion.block.custom.VictroriaSmallBlock;
import com.selnovel.brazilian_expansion.block.custom.WaterFlowerBlock;
import com.selnovel.brazilian_expansion.block.custom.fish.ApaiariRoeBlock;
import com.selnovel.brazilian_expansion.block.custom.fish.ArowanaRoeBlock;
import com.selnovel.brazilian_expansion.block.custom.fish.PayaraRoeBlock;
import com.selnovel.brazilian_expansion.block.custom.fish.PiranhaRoeBlock;
import com.selnovel.brazilian_expansion.block.custom.fish.PiraputangaRoeBlock;
import com.selnovel.brazilian_expansion.block.custom.fish.PoraqueRoeBlock;
import com.selnovel.brazilian_expansion.block.custom.fish.TambaquiRoeBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.util.ModWoodTypes;
import com.selnovel.brazilian_expansion.worldgen.tree.AcaiTreeGrower;
import com.selnovel.brazilian_expansion.worldgen.tree.BrazilNutTreeGrower;
import com.selnovel.brazilian_expansion.worldgen.tree.CupuacuTreeGrower;
import com.selnovel.brazilian_expansion.worldgen.tree.SamaumaTreeGrower;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import java.util.function.Supplier;

/**
 * Central block registry. Blocks registered through registerBlock also get a plain BlockItem in
 * ModItems.ITEMS under the same id; blocks whose item ModItems registers itself (signs, roe, vines,
 * lilies, soda, crops, fruit, brush) and blocks that are never held (wall signs, potted plants,
 * vine bodies) are registered without one.
 */
public class ModBlocks {
    /**
     * Entries land in the Forge block registry under the brazilian_expansion namespace. A
     * RegistryObject here holds no block until that registry's event has run, so calling get() on
     * any field earlier fails.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "brazilian_expansion");

    // Samaúma wood set
    public static final RegistryObject<Block> SAMUAMA_LOG = registerBlock("samauma_log", () -> new RotatedPillarBlock(wood()));
    /**
     * Log and wood are both plain RotatedPillarBlocks with identical wood() properties and differ
     * only by id. Nothing in this class links a log to its stripped form.
     */
    public static final RegistryObject<Block> SAMUAMA_WOOD = registerBlock("samauma_wood", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> STRIPPED_SAMUAMA_LOG = registerBlock("stripped_samauma_log", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> STRIPPED_SAMUAMA_WOOD = registerBlock("stripped_samauma_wood", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> SAMUAMA_PLANKS = registerBlock("samauma_planks", () -> new Block(wood()));
    /**
     * The outer supplier runs at registration, after SAMUAMA_PLANKS, which is queued earlier in
     * this list and so built first. The inner supplier defers reading the planks' m_49966_ state
     * until StairBlock calls it.
     */
    public static final RegistryObject<Block> SAMUAMA_STAIRS = registerBlock("samauma_stairs", () -> new StairBlock(() -> SAMUAMA_PLANKS.get().m_49966_(), wood()));
    public static final RegistryObject<Block> SAMUAMA_SLAB = registerBlock("samauma_slab", () -> new SlabBlock(wood()));
    public static final RegistryObject<Block> SAMUAMA_FENCE = registerBlock("samauma_fence", () -> new FenceBlock(wood()));
    /**
     * The fence gate and all four signs take ModWoodTypes.SAMUAMA. The door, trapdoor, pressure
     * plate and button take BlockSetType.f_271198_, the set type every wood set in this class
     * uses.
     */
    public static final RegistryObject<Block> SAMUAMA_FENCE_GATE = registerBlock("samauma_fence_gate", () -> new FenceGateBlock(wood(), ModWoodTypes.SAMUAMA));
    /**
     * The extra m_60955_ for doors and trapdoors, and m_60910_ for plates and buttons, is chained
     * onto this block's own wood() call rather than onto a shared object.
     */
    public static final RegistryObject<Block> SAMUAMA_DOOR = registerBlock("samauma_door", () -> new DoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> SAMUAMA_TRAPDOOR = registerBlock("samauma_trapdoor", () -> new TrapDoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> SAMUAMA_PRESSURE_PLATE = registerBlock("samauma_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, wood().m_60910_(), BlockSetType.f_271198_));
    /**
     * 30 and true go straight to ButtonBlock's constructor; every button in this class passes the
     * same pair.
     */
    public static final RegistryObject<Block> SAMUAMA_BUTTON = registerBlock("samauma_button", () -> new ButtonBlock(wood().m_60910_(), BlockSetType.f_271198_, 30, true));
    public static final RegistryObject<Block> SAMUAMA_LEAVES = registerBlock("samauma_leaves", () -> new LeavesBlock(leaves()));
    /**
     * A new SamaumaTreeGrower is created inside the supplier, so each sapling block holds its own
     * grower. Saplings add m_60977_ to the plant() chain.
     */
    public static final RegistryObject<Block> SAMUAMA_SAPLING = registerBlock("samauma_sapling", () -> new SaplingBlock(new SamaumaTreeGrower(), plant().m_60977_()));
    /**
     * Signs bypass registerBlock, so no BlockItem is made here. Each wood set has four sign ids
     * (standing, wall, hanging, wall hanging), all carrying the same wood type.
     */
    public static final RegistryObject<Block> SAMUAMA_SIGN = BLOCKS.register("samauma_sign", () -> new ModStandingSignBlock(wood().m_60910_(), ModWoodTypes.SAMUAMA));
    public static final RegistryObject<Block> SAMUAMA_WALL_SIGN = BLOCKS.register("samauma_wall_sign", () -> new ModWallSignBlock(wood().m_60910_(), ModWoodTypes.SAMUAMA));
    public static final RegistryObject<Block> SAMUAMA_HANGING_SIGN = BLOCKS.register("samauma_hanging_sign", () -> new ModHangingSignBlock(wood().m_60910_(), ModWoodTypes.SAMUAMA));
    public static final RegistryObject<Block> SAMUAMA_WALL_HANGING_SIGN = BLOCKS.register("samauma_wall_hanging_sign", () -> new ModWallHangingSignBlock(wood().m_60910_(), ModWoodTypes.SAMUAMA));

    // Chestnut (brazil nut) wood set
    public static final RegistryObject<Block> CHESTNUT_TREE_LOG = registerBlock("chestnut_tree_log", () -> new RotatedPillarBlock(wood()));
    /**
     * The chestnut set repeats the samaúma pattern, but its ids mix chestnut_tree, chestnut and
     * brazil_nut prefixes, so they must be copied exactly. For example, the sapling is
     * brazil_nut_sapling.
     */
    public static final RegistryObject<Block> CHESTNUT_TREE_WOOD = registerBlock("chestnut_tree_wood", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> STRIPPED_CHESTNUT_TREE_LOG = registerBlock("stripped_chestnut_tree_log", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> STRIPPED_CHESTNUT_TREE_WOOD = registerBlock("stripped_chestnut_tree_wood", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> CHESTNUT_TREE_PLANKS = registerBlock("chestnut_tree_planks", () -> new Block(wood()));
    /**
     * Same lazy planks lookup as the samaúma stairs, read from CHESTNUT_TREE_PLANKS.
     */
    public static final RegistryObject<Block> CHESTNUT_TREE_STAIRS = registerBlock("chestnut_tree_stairs", () -> new StairBlock(() -> CHESTNUT_TREE_PLANKS.get().m_49966_(), wood()));
    public static final RegistryObject<Block> CHESTNUT_TREE_SLAB = registerBlock("chestnut_tree_slab", () -> new SlabBlock(wood()));
    public static final RegistryObject<Block> CHESTNUT_TREE_FENCE = registerBlock("chestnut_tree_fence", () -> new FenceBlock(wood()));
    public static final RegistryObject<Block> CHESTNUT_TREE_FENCE_GATE = registerBlock("chestnut_tree_fence_gate", () -> new FenceGateBlock(wood(), ModWoodTypes.CHESTNUT));
    public static final RegistryObject<Block> CHESTNUT_TREE_DOOR = registerBlock("chestnut_tree_door", () -> new DoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> CHESTNUT_TREE_TRAPDOOR = registerBlock("chestnut_tree_trapdoor", () -> new TrapDoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> CHESTNUT_TREE_PRESSURE_PLATE = registerBlock("chestnut_tree_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, wood().m_60910_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> CHESTNUT_TREE_BUTTON = registerBlock("chestnut_tree_button", () -> new ButtonBlock(wood().m_60910_(), BlockSetType.f_271198_, 30, true));
    public static final RegistryObject<Block> CHESTNUT_TREE_LEAVES = registerBlock("chestnut_tree_leaves", () -> new LeavesBlock(leaves()));
    /**
     * This set has two leaf blocks, CHESTNUT_TREE_LEAVES and BRAZIL_NUT_LEAVES, both plain
     * LeavesBlocks with leaves() properties and each with its own item.
     */
    public static final RegistryObject<Block> BRAZIL_NUT_LEAVES = registerBlock("brazil_nut_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<Block> BRAZIL_NUT_SAPLING = registerBlock("brazil_nut_sapling", () -> new SaplingBlock(new BrazilNutTreeGrower(), plant().m_60977_()));
    /**
     * All four chestnut signs carry ModWoodTypes.CHESTNUT, matching the fence gate.
     */
    public static final RegistryObject<Block> CHESTNUT_SIGN = BLOCKS.register("chestnut_sign", () -> new ModStandingSignBlock(wood().m_60910_(), ModWoodTypes.CHESTNUT));
    public static final RegistryObject<Block> CHESTNUT_WALL_SIGN = BLOCKS.register("chestnut_wall_sign", () -> new ModWallSignBlock(wood().m_60910_(), ModWoodTypes.CHESTNUT));
    public static final RegistryObject<Block> CHESTNUT_HANGING_SIGN = BLOCKS.register("chestnut_hanging_sign", () -> new ModHangingSignBlock(wood().m_60910_(), ModWoodTypes.CHESTNUT));
    public static final RegistryObject<Block> CHESTNUT_WALL_HANGING_SIGN = BLOCKS.register("chestnut_wall_hanging_sign", () -> new ModWallHangingSignBlock(wood().m_60910_(), ModWoodTypes.CHESTNUT));

    // Açaí palm wood set: AcaiLog strips the palm log and wood, AcaiLogTop sits on a palm log and
    // AcaiBlock is the fruit that grows on its faces.
    public static final RegistryObject<Block> ACAI_PALM_LOG = registerBlock("acai_palm_log", () -> new AcaiLog(wood().m_60977_()));
    /**
     * Palm log and palm wood are both AcaiLog, but only the log adds m_60977_ to wood().
     */
    public static final RegistryObject<Block> ACAI_PALM_WOOD = registerBlock("acai_palm_wood", () -> new AcaiLog(wood()));
    /**
     * The log top starts from the leaves() chain with 0.2F rather than the wood() chain with 2.0F.
     */
    public static final RegistryObject<Block> ACAI_PALM_LOG_TOP = registerBlock("acai_palm_log_top", () -> new AcaiLogTop(leaves()));
    /**
     * The stripped palm ids drop the acai prefix: stripped_palm_log and stripped_palm_wood.
     */
    public static final RegistryObject<Block> STRIPPED_PALM_LOG = registerBlock("stripped_palm_log", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> STRIPPED_PALM_WOOD = registerBlock("stripped_palm_wood", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> ACAI_PLANKS = registerBlock("acai_planks", () -> new Block(wood()));
    /**
     * Same lazy planks lookup as the other stairs, read from ACAI_PLANKS.
     */
    public static final RegistryObject<Block> ACAI_STAIRS = registerBlock("acai_stairs", () -> new StairBlock(() -> ACAI_PLANKS.get().m_49966_(), wood()));
    public static final RegistryObject<Block> ACAI_SLAB = registerBlock("acai_slab", () -> new SlabBlock(wood()));
    public static final RegistryObject<Block> ACAI_FENCE = registerBlock("acai_fence", () -> new FenceBlock(wood()));
    /**
     * The açaí fence gate and the four açaí signs share ModWoodTypes.ACAI.
     */
    public static final RegistryObject<Block> ACAI_FENCE_GATE = registerBlock("acai_fence_gate", () -> new FenceGateBlock(wood(), ModWoodTypes.ACAI));
    public static final RegistryObject<Block> ACAI_DOOR = registerBlock("acai_door", () -> new DoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> ACAI_TRAPDOOR = registerBlock("acai_trapdoor", () -> new TrapDoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> ACAI_PRESSURE_PLATE = registerBlock("acai_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, wood().m_60910_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> ACAI_BUTTON = registerBlock("acai_button", () -> new ButtonBlock(wood().m_60910_(), BlockSetType.f_271198_, 30, true));
    public static final RegistryObject<Block> ACAI_SAPLING = registerBlock("acai_sapling", () -> new SaplingBlock(new AcaiTreeGrower(), plant().m_60977_()));
    /**
     * The fruit gets no item from this class. Its chain is plant() plus m_60955_, the same chain
     * roe() builds.
     */
    public static final RegistryObject<Block> ACAI_FRUTA = BLOCKS.register("acai_fruta", () -> new AcaiBlock(plant().m_60955_()));
    public static final RegistryObject<Block> ACAI_SIGN = BLOCKS.register("acai_sign", () -> new ModStandingSignBlock(wood().m_60910_(), ModWoodTypes.ACAI));
    public static final RegistryObject<Block> ACAI_WALL_SIGN = BLOCKS.register("acai_wall_sign", () -> new ModWallSignBlock(wood().m_60910_(), ModWoodTypes.ACAI));
    public static final RegistryObject<Block> ACAI_HANGING_SIGN = BLOCKS.register("acai_hanging_sign", () -> new ModHangingSignBlock(wood().m_60910_(), ModWoodTypes.ACAI));
    public static final RegistryObject<Block> ACAI_WALL_HANGING_SIGN = BLOCKS.register("acai_wall_hanging_sign", () -> new ModWallHangingSignBlock(wood().m_60910_(), ModWoodTypes.ACAI));

    // Cupuaçu wood set
    public static final RegistryObject<Block> CUPUACU_LOG = registerBlock("cupuacu_log", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> CUPUACU_WOOD = registerBlock("cupuacu_wood", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> STRIPPED_CUPUACU_LOG = registerBlock("stripped_cupuacu_log", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> STRIPPED_CUPUACU_WOOD = registerBlock("stripped_cupuacu_wood", () -> new RotatedPillarBlock(wood()));
    public static final RegistryObject<Block> CUPUACU_PLANKS = registerBlock("cupuacu_planks", () -> new Block(wood()));
    public static final RegistryObject<Block> CUPUACU_STAIRS = registerBlock("cupuacu_stairs", () -> new StairBlock(() -> CUPUACU_PLANKS.get().m_49966_(), wood()));
    public static final RegistryObject<Block> CUPUACU_SLAB = registerBlock("cupuacu_slab", () -> new SlabBlock(wood()));
    public static final RegistryObject<Block> CUPUACU_FENCE = registerBlock("cupuacu_fence", () -> new FenceBlock(wood()));
    /**
     * The cupuaçu fence gate and signs share ModWoodTypes.CUPUACU; the rest of the set mirrors the
     * samaúma blocks line for line.
     */
    public static final RegistryObject<Block> CUPUACU_FENCE_GATE = registerBlock("cupuacu_fence_gate", () -> new FenceGateBlock(wood(), ModWoodTypes.CUPUACU));
    public static final RegistryObject<Block> CUPUACU_DOOR = registerBlock("cupuacu_door", () -> new DoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> CUPUACU_TRAPDOOR = registerBlock("cupuacu_trapdoor", () -> new TrapDoorBlock(wood().m_60955_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> CUPUACU_PRESSURE_PLATE = registerBlock("cupuacu_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, wood().m_60910_(), BlockSetType.f_271198_));
    public static final RegistryObject<Block> CUPUACU_BUTTON = registerBlock("cupuacu_button", () -> new ButtonBlock(wood().m_60910_(), BlockSetType.f_271198_, 30, true));
    public static final RegistryObject<Block> CUPUACU_LEAVES = registerBlock("cupuacu_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<Block> CUPUACU_SAPLING = registerBlock("cupuacu_sapling", () -> new SaplingBlock(new CupuacuTreeGrower(), plant().m_60977_()));
    public static final RegistryObject<Block> CUPUACU_SIGN = BLOCKS.register("cupuacu_sign", () -> new ModStandingSignBlock(wood().m_60910_(), ModWoodTypes.CUPUACU));
    public static final RegistryObject<Block> CUPUACU_WALL_SIGN = BLOCKS.register("cupuacu_wall_sign", () -> new ModWallSignBlock(wood().m_60910_(), ModWoodTypes.CUPUACU));
    public static final RegistryObject<Block> CUPUACU_HANGING_SIGN = BLOCKS.register("cupuacu_hanging_sign", () -> new ModHangingSignBlock(wood().m_60910_(), ModWoodTypes.CUPUACU));
    public static final RegistryObject<Block> CUPUACU_WALL_HANGING_SIGN = BLOCKS.register("cupuacu_wall_hanging_sign", () -> new ModWallHangingSignBlock(wood().m_60910_(), ModWoodTypes.CUPUACU));

    // Flowers and plants; the flowers can be potted.
    public static final RegistryObject<Block> CATTLEYA = registerBlock("cattleya", () -> new FlowerBlock(() -> MobEffects.f_19605_, 5, plant()));
    /**
     * All three flowers pass the same effect supplier and the number 5 to FlowerBlock. The
     * supplier delays reading MobEffects.f_19605_ until FlowerBlock asks for it.
     */
    public static final RegistryObject<Block> MONKEY_ORCHID = registerBlock("monkey_orchid", () -> new FlowerBlock(() -> MobEffects.f_19605_, 5, plant()));
    public static final RegistryObject<Block> SNAPDRAGON_FLOWER = registerBlock("snapdragon_flower", () -> new FlowerBlock(() -> MobEffects.f_19605_, 5, plant()));
    /**
     * These bushes add no behaviour of their own: BushBlock supplies the placement rules and
     * plant() the properties.
     */
    public static final RegistryObject<Block> PARROTS_PLANTAIN = registerBlock("parrots_plantain", () -> new BushBlock(plant()));
    public static final RegistryObject<Block> FERN = registerBlock("fern", () -> new BushBlock(plant()));
    public static final RegistryObject<Block> CYCLODIUM = registerBlock("cyclodium", () -> new BushBlock(plant()));
    public static final RegistryObject<Block> TORN_IMBE = registerBlock("torn_imbe", () -> new BushBlock(plant()));
    public static final RegistryObject<Block> AMAZON_SWORD = registerBlock("amazon_sword", () -> new BushBlock(plant()));
    /**
     * The tall Amazon sword is a single BushBlock like the short one, not a two-block plant.
     */
    public static final RegistryObject<Block> AMAZON_SWORD_TALL = registerBlock("amazon_sword_tall", () -> new BushBlock(plant()));
    /**
     * Guarana brush and the cassava crop get no BlockItem here. CassavaCrop names ModItems.CASSAVA
     * as its seed item.
     */
    public static final RegistryObject<Block> GUARANA_BRUSH = BLOCKS.register("guarana_brush", () -> new BushBlock(plant()));
    public static final RegistryObject<Block> CASSAVA_CROP = BLOCKS.register("cassava_crop", () -> new CassavaCrop(plant().m_60977_()));

    /**
     * Each potted block is queued after the plant it holds and receives that plant's
     * RegistryObject, so the plant is read only when FlowerPotBlock uses the supplier. The three
     * flowers and the four saplings have pots; the bushes have none.
     */
    public static final RegistryObject<Block> POTTED_CATTLEYA = BLOCKS.register("potted_cattleya", () -> pot(CATTLEYA));
    public static final RegistryObject<Block> POTTED_ORCHID = BLOCKS.register("potted_orchid", () -> pot(MONKEY_ORCHID));
    public static final RegistryObject<Block> POTTED_SNAPDRAGON = BLOCKS.register("potted_snapdragon", () -> pot(SNAPDRAGON_FLOWER));
    public static final RegistryObject<Block> POTTED_SAMUAMA = BLOCKS.register("potted_samauma", () -> pot(SAMUAMA_SAPLING));
    /**
     * POTTED_CHESTNUT holds BRAZIL_NUT_SAPLING, the only sapling of the chestnut set.
     */
    public static final RegistryObject<Block> POTTED_CHESTNUT = BLOCKS.register("potted_chestnut", () -> pot(BRAZIL_NUT_SAPLING));
    public static final RegistryObject<Block> POTTED_ACAI = BLOCKS.register("potted_acai", () -> pot(ACAI_SAPLING));
    public static final RegistryObject<Block> POTTED_CUPUACU = BLOCKS.register("potted_cupuacu", () -> pot(CUPUACU_SAPLING));

    // Corrupted cave vines and roots: the head is placed from its item, the body is what it grows into.
    public static final RegistryObject<Block> ROTTEN_VINES = registerBlock("rotten_vines", () -> new Block(plant()));
    /**
     * Every vine and root block here is a plain Block with plant() properties. Among them, only
     * ROTTEN_VINES goes through registerBlock and so gets a BlockItem from this class.
     */
    public static final RegistryObject<Block> DEAD_LEAF_VINE = BLOCKS.register("dead_leaf_vine", () -> new Block(plant()));
    public static final RegistryObject<Block> DEAD_LEAF_VINE_BODY = BLOCKS.register("dead_leaf_vine_body", () -> new Block(plant()));
    public static final RegistryObject<Block> DEAD_ROOTS = BLOCKS.register("dead_roots", () -> new Block(plant()));
    public static final RegistryObject<Block> DEAD_ROOTS_BODY = BLOCKS.register("dead_roots_body", () -> new Block(plant()));
    public static final RegistryObject<Block> DRY_VINES = BLOCKS.register("dry_vines", () -> new Block(plant()));
    public static final RegistryObject<Block> DRY_VINES_BODY = BLOCKS.register("dry_vines_body", () -> new Block(plant()));
    /**
     * The spikes build their own chain, passing 1.5F and 6.0F to m_60913_ and then m_60955_, and
     * share no helper.
     */
    public static final RegistryObject<Block> CORRUPTED_SPIKES = registerBlock("corrupted_spikes", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60955_()));

    // Water plants
    public static final RegistryObject<Block> VICTORIA_AMAZONICA_SMALL = BLOCKS.register("victoria_amazonica_small", () -> new VictroriaSmallBlock(plant()));
    /**
     * The medium lily reuses VictroriaSmallBlock, so small and medium differ only by id, while the
     * giant lily has its own class. None of the lilies or the hyacinth gets an item here.
     */
    public static final RegistryObject<Block> VICTORIA_AMAZONICA_MEDIUM = BLOCKS.register("victoria_amazonica_medium", () -> new VictroriaSmallBlock(plant()));
    public static final RegistryObject<Block> VICTORIA_AMAZONICA_GIANT = BLOCKS.register("victoria_amazonica_giant", () -> new VictroriaGiantBlock(plant()));
    public static final RegistryObject<Block> WATER_HYACINTH = BLOCKS.register("water_hyacinth", () -> new WaterFlowerBlock(plant()));

    // Fish roe (their items come from ModItems)
    public static final RegistryObject<Block> PIRAPUTANGA_ROE_BLOCK = BLOCKS.register("piraputanga_roe_block", () -> new PiraputangaRoeBlock(roe()));
    /**
     * Each species has its own roe class, but all seven call roe() separately for identical
     * properties.
     */
    public static final RegistryObject<Block> APAIARI_ROE_BLOCK = BLOCKS.register("apaiari_roe_block", () -> new ApaiariRoeBlock(roe()));
    public static final RegistryObject<Block> TAMBAQUI_ROE_BLOCK = BLOCKS.register("tambaqui_roe_block", () -> new TambaquiRoeBlock(roe()));
    public static final RegistryObject<Block> PIRANHA_ROE_BLOCK = BLOCKS.register("piranha_roe_block", () -> new PiranhaRoeBlock(roe()));
    public static final RegistryObject<Block> PORAQUE_ROE_BLOCK = BLOCKS.register("poraque_roe_block", () -> new PoraqueRoeBlock(roe()));
    public static final RegistryObject<Block> PAYARA_ROE_BLOCK = BLOCKS.register("payara_roe_block", () -> new PayaraRoeBlock(roe()));
    public static final RegistryObject<Block> AROWANA_ROE_BLOCK = BLOCKS.register("arowana_roe_block", () -> new ArowanaRoeBlock(roe()));

    // Reptile and turtle eggs
    public static final RegistryObject<Block> IGUANA_EGG = registerBlock("iguana_egg", () -> new IguanaEggBlock(egg(), ModEntities.IGUANA));
    /**
     * Each egg takes its entity as a Supplier (the ModEntities field) rather than an EntityType,
     * so the type is resolved only when a clutch hatches. ArrauEggBlock, for example, calls
     * hatchling.get() inside its random tick. TEIU_EGG hatches ModEntities.TEGU, so its id and
     * entity name differ.
     */
    public static final RegistryObject<Block> TEIU_EGG = registerBlock("teiu_egg", () -> new TeiuEggBlock(egg(), ModEntities.TEGU));
    /**
     * DwarfCaimanEggBlock only forwards to IguanaEggBlock, so this clutch follows the iguana egg
     * rules.
     */
    public static final RegistryObject<Block> DWCAIMAN_EGG = registerBlock("dwcaiman_egg", () -> new DwarfCaimanEggBlock(egg(), ModEntities.DWARF_CAIMAN));
    /**
     * On sand, each random tick passes one time in three. HATCH goes 0 to 1, then 1 to 2, and the
     * third success hatches, so a clutch needs three successes, about nine random ticks on
     * average.
     */
    public static final RegistryObject<Block> ARRAU_EGG = registerBlock("arrau_egg", () -> new ArrauEggBlock(egg(), ModEntities.ARRAU));
    /**
     * The matamata clutch reuses ArrauEggBlock, so it hatches on sand, and that class's instanceof
     * branch sets a MatamataEntity's home to the nest position.
     */
    public static final RegistryObject<Block> MATAMATA_EGG = registerBlock("matamata_egg", () -> new ArrauEggBlock(egg(), ModEntities.MATA_MATA));

    /**
     * The soda block takes its own chain, 0.5F then m_60955_, and no item here.
     */
    public static final RegistryObject<Block> GUARANA_SODA = BLOCKS.register("guarana_soda", () -> new GuaranaSodaBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_()));
    /**
     * The table goes through registerBlock, so it gets a plain BlockItem. Its menu, ticking and
     * drops are handled in ExplorersTableBlock.
     */
    public static final RegistryObject<Block> EXPLORERS_TABLE = registerBlock("explorers_table", () -> new ExplorersTableBlock(wood().m_60955_()));

    /**
     * This is the base for every wood-set block and the table. Callers chain extra modifiers onto
     * the returned object.
     */
    private static BlockBehaviour.Properties wood() {
        return BlockBehaviour.Properties.m_284310_().m_60978_(2.0F);
    }

    /**
     * Used by all leaf blocks and the açaí log top.
     */
    private static BlockBehaviour.Properties leaves() {
        return BlockBehaviour.Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_();
    }

    /**
     * Used by flowers, bushes, saplings, the crop, vines and water plants. Saplings and the crop
     * append m_60977_, and the açaí fruit appends m_60955_.
     */
    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_();
    }

    /**
     * This is the plant() chain with m_60955_ appended.
     */
    private static BlockBehaviour.Properties roe() {
        return BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60955_();
    }

    /**
     * This has the same modifier shape as leaves(), with 0.5F in place of 0.2F, and is used by all
     * five egg blocks.
     */
    private static BlockBehaviour.Properties egg() {
        return BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60977_().m_60955_();
    }

    /**
     * The cast of Blocks.f_50276_ to FlowerPotBlock happens only when FlowerPotBlock calls the
     * first supplier, not at class load. The plant's RegistryObject serves as the content
     * supplier.
     */
    private static FlowerPotBlock pot(RegistryObject<Block> plant) {
        return new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, plant, BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_());
    }

    /**
     * The item supplier captures toReturn and calls get() only during item registration, which
     * Forge runs after block registration, so the BlockItem wraps the built block. Block and item
     * share the path name; for example, "acai_planks" names both.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    /**
     * Must be called with the mod event bus from the mod constructor.
     */
    public static void register(IEventBus eventBus) {
        // Only the block register is hooked here. The BlockItems queued by registerBlock sit in
        // ModItems.ITEMS and appear only if that register is hooked to the bus as well.
        BLOCKS.register(eventBus);
    }
}
