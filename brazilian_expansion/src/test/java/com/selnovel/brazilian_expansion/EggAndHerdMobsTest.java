/*
 * Tests for mod mobs in a flat test level: egg layers breeding and hatching clutches, quati food
 * theft, the irara hunting, prey fleeing, turtle hiding and deer waking. The helpers build a
 * floored level, spawn mobs pinned to the floor, and feed a pair through a player who holds the
 * food. They then tick the level until an egg block appears, and random-tick that clutch until it
 * is gone so the babies can be counted. Tests that change static `BEConfig` fields reset them in
 * `finally`, because those values are shared by every later test.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.ArrauEggBlock;
import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.ArrauEntity;
import com.selnovel.brazilian_expansion.entity.custom.CervoEntity;
import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.IraraEntity;
import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;
import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.misc.BEConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Egg layers and their clutches, the quati thief, the irara and honey, prey that alerts and flees. */
class EggAndHerdMobsTest {
    /**
     * A 40 by 40 box around the origin, matching the 20-block floor, from y = -2 up to 4. Every
     * entity count in this class is taken inside it.
     */
    private static final AABB AREA = new AABB(-20, -2, -20, 20, 4, 20);

    @BeforeAll
    static void loadMod() {
        // Runs once for the whole class, so the `ModEntities`, `ModBlocks` and `ModItems`
        // suppliers resolve before any test uses them.
        LoadedModHolder.mod();
    }

    /** A level with a floor of the given block under y = 0 around the origin. */
    private static ServerLevel levelOn(Block floor) {
        ServerLevel level = new ServerLevel(null);
        TestWorld.layer(level, floor, -1, 20);
        return level;
    }

    /**
     * Positions the new mob at y = 0, on top of the floor that `levelOn` lays at y = -1.
     * `m_20242_` and `m_6853_` are both set before it is added, so it starts the first tick in
     * that state.
     */
    private static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 0, z);
        mob.m_20242_(true); // no collision in the stand-in: keep it standing on the floor
        mob.m_6853_(true);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Scans only the y = 0 layer, x from -20 to 20 and z from -20 to 20 inside each x, which is
     * 1681 positions. It returns the first match in that order, or null when there is none.
     */
    private static BlockPos findBlock(ServerLevel level, Block block) {
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                if (level.m_8055_(new BlockPos(x, 0, z)).m_60713_(block)) {
                    return new BlockPos(x, 0, z);
                }
            }
        }
        return null;
    }

    /** Feeds the pair and ticks the level until one of them lays the egg block; returns the clutch. */
    private static BlockPos layClutch(ServerLevel level, List<? extends Animal> pair, ItemStack food, Block egg) {
        // A real player in the level does the feeding, so `m_6071_` runs the mobs' own interaction
        // code with the food held in the main hand.
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, food);
        level.m_8793_(() -> true); // they have lived a tick before they are fed
        // Callers pass a stack of two, matching the two mobs fed from it one after the other.
        pair.forEach(mob -> mob.m_6071_(player, InteractionHand.MAIN_HAND));
        assertTrue(pair.get(0).m_27593_() && pair.get(1).m_27593_(), "both in love");

        BlockPos clutch = null;
        // Runs up to 2000 level ticks and scans after each one. It stops at the first tick that
        // shows an egg block, so the position returned is the first clutch found.
        for (int i = 0; i < 2000 && clutch == null; i++) {
            level.m_8793_(() -> true);
            clutch = findBlock(level, egg);
        }
        assertTrue(clutch != null, "an egg was laid");
        return clutch;
    }

    /**
     * Feeds a pair of the type on the given floor until one lays the egg block and gives that
     * clutch random ticks; returns the babies that hatched.
     */
    private static <T extends Animal> List<T> breedAndHatch(Block floor, EntityType<T> type, Class<T> kind, ItemStack food, Block egg) {
        ServerLevel level = levelOn(floor);
        BlockPos clutch = layClutch(level, List.of(spawn(level, type, 1, 0), spawn(level, type, -1, 0)), food, egg);
        // The egg count is read before hatching, because the block is gone once it hatches.
        int eggs = level.m_8055_(clutch).m_61143_(ArrauEggBlock.EGGS);
        randomTicks(level, clutch);
        assertTrue(level.m_8055_(clutch).m_60795_(), "the clutch hatched");
        // The two parents are also of type T and inside `AREA`. The `m_6162_` filter is what keeps
        // them out, so the count can equal the egg count: a clutch of three eggs must give exactly
        // three.
        List<T> babies = level.m_6443_(kind, AREA, T::m_6162_);
        assertEquals(eggs, babies.size());
        return babies;
    }

    @Test
    void fedIguanasLayAClutchOnGrassThatHatchesIntoBabies() {
        breedAndHatch(Blocks.f_50440_, ModEntities.IGUANA.get(), IguanaEntity.class, new ItemStack(Items.f_42410_, 2),
                ModBlocks.IGUANA_EGG.get());
    }

    @Test
    void fedTurtlesLayAClutchOnSandThatHatchesAndAGrownHatchlingShedsAScute() {
        ArrauEntity hatchling = breedAndHatch(Blocks.f_49992_, ModEntities.ARRAU.get(), ArrauEntity.class,
                new ItemStack(Blocks.f_50037_, 2), ModBlocks.ARRAU_EGG.get()).get(0);
        // `m_146762_(-1)` and then a single tick must leave exactly one `ARRAU_SCUTE` item within
        // a block of the hatchling.
        hatchling.m_146762_(-1);
        hatchling.m_8119_();
        assertEquals(1, hatchling.m_9236_().m_6443_(ItemEntity.class, hatchling.m_20191_().m_82400_(1),
                item -> item.m_32055_().m_150930_(ModItems.ARRAU_SCUTE.get())).size());
    }

    @Test
    void fedMatamatasLayAClutchOnSandThatHatches() {
        breedAndHatch(Blocks.f_49992_, ModEntities.MATA_MATA.get(), MatamataEntity.class,
                new ItemStack(ModItems.PIRAPUTANGA_RAW.get(), 2), ModBlocks.MATAMATA_EGG.get());
    }

    /** Random ticks, as the level gives them, to the block at pos until it is gone (at most 300). */
    private static void randomTicks(ServerLevel level, BlockPos pos) {
        // Makes at most 300 calls and stops as soon as the block at `pos` is gone. If it is still
        // there after 300, the method returns silently and the caller's assertions report it.
        for (int i = 0; i < 300 && !level.m_8055_(pos).m_60795_(); i++) {
            // The state is read again every round, because each random tick can replace it with
            // the next hatch stage.
            BlockState state = level.m_8055_(pos);
            // Calls the block's `m_213898_` directly with the level's own random source
            // `f_46441_`, in place of the level picking this block among others.
            state.m_60734_().m_213898_(state, level, pos, level.f_46441_);
        }
    }

    @Test
    void aTurtleClutchOffSandNeverHatches() {
        // A `f_50440_` floor rather than sand. After 300 random ticks, `HATCH` is still 0 and no
        // turtle exists anywhere in `AREA`.
        ServerLevel level = levelOn(Blocks.f_50440_);
        BlockPos pos = new BlockPos(0, 0, 0);
        level.m_46597_(pos, ModBlocks.ARRAU_EGG.get().m_49966_());
        randomTicks(level, pos);
        assertEquals(0, level.m_8055_(pos).m_61143_(ArrauEggBlock.HATCH));
        assertTrue(level.m_6443_(ArrauEntity.class, AREA, e -> true).isEmpty());
    }

    @Test
    void grownTurtleHatchlingsLayTheirClutchWhereTheyHatched() {
        ServerLevel level = levelOn(Blocks.f_49992_);
        BlockPos nest = new BlockPos(15, 0, 15); // over 9 blocks from the origin, a home never set
        // Two eggs, so the clutch hatches into exactly the pair that is bred below.
        level.m_46597_(nest, ModBlocks.ARRAU_EGG.get().m_49966_().m_61124_(ArrauEggBlock.EGGS, 2));
        randomTicks(level, nest);
        List<ArrauEntity> pair = level.m_6443_(ArrauEntity.class, AREA, turtle -> true);
        // Each hatchling is made grown with `m_146762_(0)` and given the same flags as `spawn`, so
        // it can breed and stays on the floor.
        pair.forEach(turtle -> {
            turtle.m_146762_(0);
            turtle.m_20242_(true);
            turtle.m_6853_(true);
        });
        BlockPos clutch = layClutch(level, pair, new ItemStack(Blocks.f_50037_, 2), ModBlocks.ARRAU_EGG.get());
        // The clutch has to be within 9 blocks of the nest's centre, even though breeding started
        // wherever the hatchlings stood.
        assertTrue(clutch.m_203195_(Vec3.m_82512_(nest), 9.0), "laid at " + clutch);
    }

    /** A level past the quati's first cooldown, with a player carrying 5 cupuaçu (quati food in the shipped tag data). */
    private static ServerPlayer playerCarryingQuatiFood() {
        ServerLevel level = levelOn(Blocks.f_50440_);
        // Advances the new level 1500 ticks before any quati exists.
        for (int i = 0; i < 1500; i++) level.m_8793_(() -> true);
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_20242_(true);
        player.m_150109_().m_6836_(5, new ItemStack(ModItems.CUPUACU.get(), 5)); // carried, not held: held food tempts it to stay
        return player;
    }

    @Test
    void wildQuatiStealsOneFoodAndRunsOffThenWaitsOutItsCooldown() {
        ServerPlayer player = playerCarryingQuatiFood();
        ServerLevel level = (ServerLevel) player.m_9236_();
        // The loop below watches this one stack object, so a theft must shrink it in place rather
        // than replace the stack in slot 5.
        ItemStack food = player.m_150109_().m_8020_(5);
        QuatiEntity quati = spawn(level, ModEntities.QUATI.get(), 1.5, 0);
        QuatiEntity tamed = spawn(level, ModEntities.QUATI.get(), -1.5, 0);
        // Owned by a separate player, so any food taken can come only from the wild quati at 1.5.
        tamed.m_21828_(new ServerPlayer(level));
        // Up to 10 ticks, stopping at the first change in the count; the assertion then expects
        // exactly one item gone, 5 to 4.
        for (int i = 0; i < 10 && food.m_41613_() == 5; i++) level.m_8793_(() -> true);
        assertEquals(4, food.m_41613_(), "one food taken, none by the tamed quati");
        assertTrue(quati.m_21573_().m_26570_() != null, "runs off");
        // The steal also triggers the `QUATI_STEAL` advancement for the player who was robbed.
        assertTrue(BEAdvancementRegistry.QUATI_STEAL.triggeredFor().contains(player));

        // The thief is put back next to the player. After 100 ticks, still within its cooldown, it
        // takes nothing, so the count stays at 4.
        quati.m_6034_(1.5, 0, 0);
        for (int i = 0; i < 100; i++) level.m_8793_(() -> true);
        assertEquals(4, food.m_41613_(), "cooldown");
    }

    @Test
    void noQuatiStealsWhenTheConfigTurnsItOff() {
        // A static config shared across tests. The `finally` block sets it back to true so that
        // later quati tests still see stealing turned on.
        BEConfig.quatiSteal = false;
        try {
            ServerPlayer player = playerCarryingQuatiFood();
            ServerLevel level = (ServerLevel) player.m_9236_();
            spawn(level, ModEntities.QUATI.get(), 1.5, 0);
            for (int i = 0; i < 10; i++) level.m_8793_(() -> true);
            assertEquals(5, player.m_150109_().m_8020_(5).m_41613_());
        } finally {
            BEConfig.quatiSteal = true;
        }
    }

    @Test
    void quatiLeavesTheFoodThatTheConfigBlacklists() {
        // The blacklist entry is an item id string, here the cupuaçu carried in slot 5.
        BEConfig.quatiStealingBlacklist = List.of("brazilian_expansion:cupuacu");
        try {
            ServerPlayer player = playerCarryingQuatiFood();
            ServerLevel level = (ServerLevel) player.m_9236_();
            ItemStack guarana = new ItemStack(ModItems.GUARANA_BRUSH.get(), 3);
            // A second food, three guaraná items, goes into slot 8. It is not blacklisted, so it
            // is the one the quati should take.
            player.m_150109_().m_6836_(8, guarana);
            spawn(level, ModEntities.QUATI.get(), 1.5, 0);
            for (int i = 0; i < 10 && guarana.m_41613_() == 3; i++) level.m_8793_(() -> true);
            assertEquals(2, guarana.m_41613_(), "the other food is taken");
            assertEquals(5, player.m_150109_().m_8020_(5).m_41613_(), "the listed food is left");

            // A fresh level and player carrying only the blacklisted food: over 10 ticks the quati
            // takes nothing.
            ServerPlayer onlyListed = playerCarryingQuatiFood();
            ServerLevel other = (ServerLevel) onlyListed.m_9236_();
            spawn(other, ModEntities.QUATI.get(), 1.5, 0);
            for (int i = 0; i < 10; i++) other.m_8793_(() -> true);
            assertEquals(5, onlyListed.m_150109_().m_8020_(5).m_41613_(), "nothing taken");
        } finally {
            // Reset to an empty list, so later tests steal without restrictions.
            BEConfig.quatiStealingBlacklist = List.of();
        }
    }

    @Test
    void iraraHuntsANearbyIguana() {
        ServerLevel level = levelOn(Blocks.f_50440_);
        IraraEntity irara = spawn(level, ModEntities.IRARA.get(), 0, 0);
        IguanaEntity iguana = spawn(level, ModEntities.IGUANA.get(), 1.5, 0); // in its follow range (3) and reach
        float health = iguana.m_21223_();
        // Both are held in place: a stroll could take either out of that range before the irara picks its target.
        for (int i = 0; i < 200 && iguana.m_21223_() == health; i++) {
            // Both positions are reset before every tick, and the loop ends at the first tick on
            // which the iguana has lost health, with at most 200 ticks.
            irara.m_6034_(0, 0, 0);
            iguana.m_6034_(1.5, 0, 0);
            level.m_8793_(() -> true);
        }
        // The asserted target is the iguana, so the lost health comes from this hunt and not from
        // some other cause.
        assertEquals(iguana, irara.m_5448_());
        assertTrue(iguana.m_21223_() < health, "bitten");
    }

    @Test
    void aHurtDeerAlertsItsWildHerdButNotATamedOne() {
        ServerLevel level = deepGrassLevel();
        ServerPlayer hunter = new ServerPlayer(level);
        hunter.m_20260_(true); // sneaking: the deer do not simply avoid the player
        level.m_7967_(hunter);
        CervoEntity hurt = spawn(level, ModEntities.CERVO.get(), 3, 0);
        CervoEntity wild = spawn(level, ModEntities.CERVO.get(), 4, 2);
        CervoEntity tamed = spawn(level, ModEntities.CERVO.get(), 4, -2);
        tamed.m_21828_(new ServerPlayer(level));
        tamed.m_21839_(true); // sitting, as taming leaves it: only an alert would move it
        // Damage built from the hurt deer's own damage sources and credited to the hunter is what
        // the herd alert reacts to.
        hurt.m_6469_(hurt.m_269291_().m_269333_(hunter), 1.0F);
        level.m_8793_(() -> true);
        // One tick, then up to five more, until the wild deer has a path.
        for (int i = 0; i < 5 && wild.m_21573_().m_26570_() == null; i++) level.m_8793_(() -> true);
        Path flight = wild.m_21573_().m_26570_();
        assertTrue(flight != null, "the wild deer flees");
        // The end of the flight path must be farther from the hunter than the deer's present
        // distance, less one block of slack.
        assertTrue(distanceToPathEnd(hunter, flight) > Math.sqrt(wild.m_20280_(hunter)) - 1, "on the side away from the hunter");
        assertTrue(tamed.m_21573_().m_26571_(), "the tamed deer stays");
    }

    @Test
    void aQuatiRunsFromAJaguatirica() {
        ServerLevel level = deepGrassLevel();
        QuatiEntity quati = spawn(level, ModEntities.QUATI.get(), 0, 0);
        OcelotEntity cat = spawn(level, ModEntities.JAGUATIRICA.get(), 3, 0);
        level.m_8793_(() -> true);
        Path flight = quati.m_21573_().m_26570_();
        // The quati starts 3 blocks from the cat, so the end of its flight path must be more than
        // 3 blocks from the cat after a single tick.
        assertTrue(distanceToPathEnd(cat, flight) > Math.sqrt(quati.m_20280_(cat)), "away from the cat");
    }

    /**
     * A grass level with ground 8 blocks deep: a random flight spot is tried from 7 blocks below to
     * 7 above the mob and kept only over ground, so each try then finds one more often than not.
     */
    private static ServerLevel deepGrassLevel() {
        ServerLevel level = levelOn(Blocks.f_50440_);
        // Lays `f_50493_` at each y from -9 to -2, under the grass floor at -1.
        for (int y = -9; y < -1; y++) {
            TestWorld.layer(level, Blocks.f_50493_, y, 20);
        }
        return level;
    }

    /** Distance from the entity to the bottom centre of the path's last block. */
    private static double distanceToPathEnd(Entity entity, Path path) {
        // The last node is at index `m_77398_() - 1`. Its x and z are moved to the block centre,
        // while y stays at the block's bottom.
        BlockPos end = path.m_77396_(path.m_77398_() - 1);
        return Math.sqrt(entity.m_20275_(end.m_123341_() + 0.5, end.m_123342_(), end.m_123343_() + 0.5));
    }

    @Test
    void aTurtleHidesFromAPlayerAndComesOutOnceThePlayerLeaves() {
        ServerLevel level = levelOn(Blocks.f_49992_);
        ArrauEntity turtle = spawn(level, ModEntities.ARRAU.get(), 0, 0);
        ServerPlayer player = new ServerPlayer(level);
        // Set on the player too, so it stays where it is placed below.
        player.m_20242_(true);
        player.m_6034_(0, 0, 0); // touching it
        level.m_7967_(player);
        level.m_8793_(() -> true);
        // A single level tick is enough for the turtle to hide.
        assertTrue(turtle.hasRetreated(), "hides");
        player.m_6034_(15, 0, 0); // out of its 10-block range
        level.m_8793_(() -> true);
        // One tick after the player moves out of range, the turtle is out again.
        assertFalse(turtle.hasRetreated(), "comes out");
    }

    @Test
    void aMatamataWithAnEggGoesHomeToLayIt() {
        ServerLevel level = levelOn(Blocks.f_49992_);
        BlockPos home = new BlockPos(15, 0, 15); // over 9 blocks from where they breed
        List<MatamataEntity> pair = List.of(spawn(level, ModEntities.MATA_MATA.get(), 1, 0),
                spawn(level, ModEntities.MATA_MATA.get(), -1, 0));
        // Both mates get the same far home. The test passes only if a clutch appears within
        // `findBlock`'s ±20 scan, which includes (15, 0, 15).
        pair.forEach(matamata -> matamata.setHomePos(home));
        layClutch(level, pair, new ItemStack(ModItems.PIRAPUTANGA_RAW.get(), 2), ModBlocks.MATAMATA_EGG.get());
    }

    @Test
    void aDeerLoadedAsleepInDaylightWakesUp() {
        ServerLevel level = levelOn(Blocks.f_50440_);
        CervoEntity deer = spawn(level, ModEntities.CERVO.get(), 0, 0);
        CompoundTag saved = new CompoundTag();
        // Only the "Sleeping" flag is written, and reading it with `m_7378_` must leave the deer
        // asleep at once.
        saved.m_128379_("Sleeping", true);
        deer.m_7378_(saved);
        assertTrue(deer.m_5803_());
        // The deer has to wake up within 20 level ticks.
        assertTrue(TestWorld.tickUntil(level, 20, () -> !deer.m_5803_()));
    }
}
