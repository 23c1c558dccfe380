/*
 * Places and uses the mod's signs and boats, checks the registrations behind its banner patterns
 * and music disc, and checks that an irara near a beehive calms an angry bee after a harvest. Each
 * case drives the item use or event the game would, through the player helpers shared with
 * BlocksTest. It then asserts the resulting blocks, entities, drops or bee state. The mod is
 * loaded once before any test, and the bee helper runs one server tick after the click, so the bee
 * tests see the state that tick leaves.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.entity.ModBlockEntities;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.AcaiBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.AcaiChestBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.CupuacuBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.CupuacuChestBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.ModBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.ModChestBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.NutBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.NutChestBoatEntity;
import com.selnovel.brazilian_expansion.item.ModBannerPatterns;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Signs, boats, banner patterns and the disc, and the irara at the beehive. */
class PlaceablesTest {
    /**
     * Reused from BlocksTest; every placement below is an offset from it.
     */
    private static final BlockPos FLOOR = BlocksTest.FLOOR;

    @BeforeAll
    static void loadMod() {
        // Runs once, so every test here works on the loaded mod's registries.
        LoadedModHolder.mod();
    }

    private static void useOn(Player player, BlockPos pos, Direction face) {
        // Uses whatever the player holds in the main hand on the given face of pos, the way a
        // click on a block would.
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        stack.m_41720_().m_6225_(new UseOnContext(player.m_9236_(), player, InteractionHand.MAIN_HAND, stack, pos, face));
    }

    private static void assertCarries(Level level, BlockPos pos, Block block, BlockEntityType<?> type) {
        // Checks both the block and its block entity type; if no block entity is at pos, the
        // second check fails with an exception rather than an assertion message.
        assertEquals(block, level.m_8055_(pos).m_60734_());
        BlockEntity entity = level.m_7702_(pos);
        assertEquals(type, entity.m_58903_());
    }

    @Test
    void signsOfTheFourWoodsArePlacedWithTheModSignEntities() {
        // Each sign item maps to a pair: index 0 is the block it places when used, and index 1 is
        // its wall variant.
        Map<Item, List<Block>> signs = Map.of(
                ModItems.SAMUAMA_SIGN.get(), List.of(ModBlocks.SAMUAMA_SIGN.get(), ModBlocks.SAMUAMA_WALL_SIGN.get()),
                ModItems.CHESTNUT_SIGN.get(), List.of(ModBlocks.CHESTNUT_SIGN.get(), ModBlocks.CHESTNUT_WALL_SIGN.get()),
                ModItems.ACAI_SIGN.get(), List.of(ModBlocks.ACAI_SIGN.get(), ModBlocks.ACAI_WALL_SIGN.get()),
                ModItems.CUPUACU_SIGN.get(), List.of(ModBlocks.CUPUACU_SIGN.get(), ModBlocks.CUPUACU_WALL_SIGN.get()),
                ModItems.SAMUAMA_HANGING_SIGN.get(), List.of(ModBlocks.SAMUAMA_HANGING_SIGN.get(), ModBlocks.SAMUAMA_WALL_HANGING_SIGN.get()),
                ModItems.CHESTNUT_HANGING_SIGN.get(), List.of(ModBlocks.CHESTNUT_HANGING_SIGN.get(), ModBlocks.CHESTNUT_WALL_HANGING_SIGN.get()),
                ModItems.ACAI_HANGING_SIGN.get(), List.of(ModBlocks.ACAI_HANGING_SIGN.get(), ModBlocks.ACAI_WALL_HANGING_SIGN.get()),
                ModItems.CUPUACU_HANGING_SIGN.get(), List.of(ModBlocks.CUPUACU_HANGING_SIGN.get(), ModBlocks.CUPUACU_WALL_HANGING_SIGN.get()));
        signs.forEach((item, blocks) -> {
            // Hanging-sign items are told apart by their type. They expect the hanging sign entity
            // type, and the rest expect the plain sign one.
            boolean hanging = item instanceof HangingSignItem;
            BlockEntityType<?> type = hanging ? ModBlockEntities.MOD_HANGING_SIGN.get() : ModBlockEntities.MOD_SIGN.get();
            ServerPlayer player = BlocksTest.playerHolding(new ItemStack(item));
            Level level = player.m_9236_();
            // A standing sign goes on the floor, a hanging sign under a ceiling.
            BlockPos ceiling = FLOOR.m_6630_(3);
            // The block three above the floor is set for every sign, but only hanging signs are
            // used on it.
            level.m_46597_(ceiling, Blocks.f_49992_.m_49966_());
            // Standing signs are used on the floor's top face and should appear one above it.
            // Hanging signs are used on the ceiling block's bottom face and should appear one
            // below it, at FLOOR plus 2.
            useOn(player, hanging ? ceiling : FLOOR, hanging ? Direction.DOWN : Direction.UP);
            assertCarries(level, hanging ? ceiling.m_7495_() : FLOOR.m_7494_(), blocks.get(0), type);
            // The single sign item must be used up by the placement.
            assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
            // The wall variant is set directly, three blocks along x and one up, because only its
            // block entity type is under test here.
            BlockPos wall = FLOOR.m_7918_(3, 1, 0);
            level.m_46597_(wall, blocks.get(1).m_49966_());
            assertCarries(level, wall, blocks.get(1), type);
        });
    }

    @Test
    void eachBoatItemLaunchesItsOwnBoatWhichDropsThatItemWhenBroken() {
        // Eight boat items, each mapped to the exact entity class it should spawn; the chest and
        // plain boats of one wood are separate classes.
        Map<Item, Class<? extends Boat>> boats = Map.of(
                ModItems.SAMUAMA_BOAT.get(), ModBoatEntity.class, ModItems.SAMUAMA_CHEST_BOAT.get(), ModChestBoatEntity.class,
                ModItems.CHESTNUT_BOAT.get(), NutBoatEntity.class, ModItems.CHESTNUT_CHEST_BOAT.get(), NutChestBoatEntity.class,
                ModItems.ACAI_BOAT.get(), AcaiBoatEntity.class, ModItems.ACAI_CHEST_BOAT.get(), AcaiChestBoatEntity.class,
                ModItems.CUPUACU_BOAT.get(), CupuacuBoatEntity.class, ModItems.CUPUACU_CHEST_BOAT.get(), CupuacuChestBoatEntity.class);
        boats.forEach((item, boatClass) -> {
            ServerPlayer player = BlocksTest.aboveWater(new ItemStack(item), FLOOR);
            Level level = player.m_9236_();
            BlocksTest.use(player);
            assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
            // Exactly one boat must be within two blocks of the floor box. The class check below
            // uses equality, so a subclass or sibling class fails.
            List<Boat> placed = level.m_45976_(Boat.class, new AABB(FLOOR).m_82400_(2.0));
            assertEquals(1, placed.size());
            Boat boat = placed.get(0);
            assertEquals(boatClass, boat.getClass());
            // Five damage from the player must remove the boat. The first item entity found nearby
            // must then be that same boat item; only the first drop is checked.
            boat.m_6469_(boat.m_269291_().m_269333_(player), 5.0F);
            assertTrue(boat.m_213877_());
            List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new AABB(FLOOR).m_82400_(2.0));
            assertEquals(item, drops.get(0).m_32055_().m_41720_());
        });
    }

    @Test
    void aBoatIsNotLaunchedIntoAirOrIntoAWall() {
        ServerPlayer player = BlocksTest.playerHolding(new ItemStack(ModItems.ACAI_BOAT.get()));
        Level level = player.m_9236_();
        // The first use has pitch -90 and aims into the air. The second comes after a block is set
        // two blocks along z and two up from the floor, with pitch 0 toward it. Neither use may
        // launch a boat, so the one item stays and no boat is within six blocks.
        player.m_7678_(0.5, FLOOR.m_123342_() + 1.0, 0.5, 0.0F, -90.0F);
        BlocksTest.use(player);
        level.m_46597_(FLOOR.m_7918_(0, 2, 2), Blocks.f_49992_.m_49966_());
        player.m_146926_(0.0F);
        BlocksTest.use(player);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(level.m_45976_(Boat.class, new AABB(FLOOR).m_82400_(6.0)).isEmpty());
    }

    @Test
    void bannerPatternsTheirItemsAndTheMapinguariDiscAreRegistered() {
        // registries maps each registry id to the ids the loaded mod put into it.
        Map<ResourceLocation, List<ResourceLocation>> registries = LoadedModHolder.mod().registries();
        assertTrue(registries.get(new ResourceLocation("minecraft:banner_pattern")).containsAll(List.of(
                new ResourceLocation("brazilian_expansion:guarana"), new ResourceLocation("brazilian_expansion:jaguar"))));
        assertTrue(registries.get(new ResourceLocation("minecraft:item")).containsAll(List.of(
                new ResourceLocation("brazilian_expansion:banner_pattern_guarana"), new ResourceLocation("brazilian_expansion:banner_pattern_jaguar"),
                new ResourceLocation("brazilian_expansion:music_disc_mapinguari"))));
        assertTrue(registries.get(new ResourceLocation("minecraft:sound_event")).contains(new ResourceLocation("brazilian_expansion:mapinguari_theme")));
        // Both items are expected to report 1 for this stack property.
        assertEquals(1, new ItemStack(ModItems.MAPINGUARI_MUSIC_DISC.get()).m_41741_());
        assertEquals(1, new ItemStack(ModItems.BANNER_PATTERN_JAGUAR.get()).m_41741_());
        // The loom offers each pattern item the patterns of the tag it names, which the mod's data fills.
        assertTrue(TagKey.m_203882_(Registries.f_256969_, new ResourceLocation("brazilian_expansion:pattern_item/guarana")).contains(ModBannerPatterns.GUARANA.get()));
        assertTrue(TagKey.m_203882_(Registries.f_256969_, new ResourceLocation("brazilian_expansion:pattern_item/jaguar")).contains(ModBannerPatterns.JAGUAR.get()));
    }

    /**
     * An angry bee chasing a player who right-clicks a beehive holding the stack, with an irara near
     * when wanted, one server tick after the click.
     */
    private static Bee beeAfterHarvest(ItemStack held, boolean irara) {
        // Each call builds its own hive, bee and optional irara around a new player holding the
        // stack.
        ServerPlayer player = BlocksTest.playerHolding(held);
        Level level = player.m_9236_();
        BlockPos hive = FLOOR.m_7918_(1, 1, 0);
        level.m_46597_(hive, Blocks.f_50718_.m_49966_());
        // The bee type is built locally, with a 0.7 by 0.6 size under the id "bee". The bee is
        // placed five blocks along x from the hive.
        Bee bee = new Bee(EntityType.Builder.<Bee>m_20704_(Bee::new, MobCategory.CREATURE).m_20699_(0.7F, 0.6F).m_20712_("bee"), level);
        bee.m_6034_(hive.m_123341_() + 5.0, hive.m_123342_(), hive.m_123343_());
        level.m_7967_(bee);
        // 400 is the value the calming case must bring to 0 and the other cases must leave as it
        // is.
        bee.m_7870_(400);
        bee.m_6710_(player);
        if (irara) {
            // The irara is spawned without any position being set.
            level.m_7967_(ModEntities.IRARA.get().m_20615_(level));
        }
        // The right-click is posted on the Forge event bus rather than used on the block. The one
        // tick that follows is part of what the callers check.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, hive));
        level.m_7654_().m_5705_(() -> true);
        return bee;
    }

    @Test
    void harvestingHoneyWithAnIraraNearbyCalmsTheBees() {
        // With the first vanilla item and an irara near, the value drops to 0 and the bee loses
        // its target.
        Bee bee = beeAfterHarvest(new ItemStack(Items.f_42590_), true);
        assertEquals(0, bee.m_6784_());
        assertNull(bee.m_5448_());
    }

    @Test
    void beesStayAngryWithoutAnIraraOrWithoutShearsOrBottle() {
        // Two cases must keep the value at 400: the other vanilla item without an irara, and a mod
        // fruit with an irara. The second must also keep its target.
        assertEquals(400, beeAfterHarvest(new ItemStack(Items.f_42574_), false).m_6784_());
        Bee other = beeAfterHarvest(new ItemStack(ModItems.ACAI_FRUTA.get()), true);
        assertEquals(400, other.m_6784_());
        assertNotNull(other.m_5448_());
    }
}
