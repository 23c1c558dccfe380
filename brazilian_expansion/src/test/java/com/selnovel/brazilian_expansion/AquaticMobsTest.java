/*
 * Tests the aquatic mobs in a server level with no client. Each test builds a fresh pond with
 * pond() and places mobs and players with spawn or playerHolding. It then advances the world,
 * directly or through TestWorld.tickUntil and feedUntil, and asserts on effects, targets, entity
 * counts and dropped items. found and itemsOf only see the NEAR box, so anything a test counts
 * must lie inside it. Breeding tests rely on feedUntil feeding again every 600 ticks for up to ten
 * rounds and moving strays back into the water between ticks.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedingUtil;
import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;
import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;
import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaCorruptedEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;
import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;
import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static com.selnovel.brazilian_expansion.TestWorld.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Piranhas, dangerous fish, fish breeding and buckets, boto, manatee, giant otter. */
class AquaticMobsTest {
    /**
     * Spans x and z from -20 to 20 and y from 40 to 80. That covers the pond (x and z within 8, y
     * 40 to 63) with a margin, and also the dry spots at x 20.5 and 21.5, y 64, used by the
     * sunlight test; the otter pair at x 30.5 lies outside it, so that test searches its own box.
     */
    private static final AABB NEAR = new AABB(-20, 40, -20, 20, 80, 20);

    /** A server level with a pool of water from x,z -8..8 and y 40..63 (nothing stops a mob that leaves it). */
    private static ServerLevel pond() {
        // Loads the mod before any ModEntities or ModItems object is read; the client stingray
        // test, which skips pond(), calls it by hand for the same reason.
        LoadedModHolder.mod();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        // Twenty-four layers, y 40 to 63 inclusive, so mobs spawned at y 55 sit mid-depth and
        // anything at y 64 stands just above the top layer.
        for (int y = 40; y <= 63; y++) {
            TestWorld.layer(level, Blocks.f_49990_, y, 8);
        }
        return level;
    }

    /**
     * Returns the entity with its own type so tests can call mod-specific methods on it without
     * casts; it is added to the level before any tick runs.
     */
    private static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    private static ServerPlayer playerHolding(ServerLevel level, ItemStack stack) {
        // Spawned at (0.5, 64, 4.5), just above the pond and 4 blocks along z from the fish that
        // tests place at (0.5, 55, 0.5).
        ServerPlayer player = spawn(level, playerType(level), 0.5, 64, 4.5);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    @SuppressWarnings("unchecked")
    private static EntityType<ServerPlayer> playerType(ServerLevel level) {
        // The player entity type is read off a throwaway ServerPlayer made only for this; the cast
        // is unchecked, hence the suppression.
        return (EntityType<ServerPlayer>) new ServerPlayer(level).m_6095_();
    }

    /**
     * Feeds the fish (a player holding the food interacts with each, then leaves) and ticks, again
     * every 600 ticks, until the condition holds. Nothing holds a mob in the pond here (no
     * collision, and navigation does not move it), so a fish that strays out is put back.
     */
    @SafeVarargs
    private static boolean feedUntil(ServerLevel level, Item food, BooleanSupplier done, List<? extends Entity> fish,
                                     Consumer<ServerPlayer>... feeds) {
        // The condition is checked before each round, so if it already holds nothing is fed; at
        // most 10 rounds of 600 ticks, 6000 ticks in all.
        for (int round = 0; round < 10 && !done.getAsBoolean(); round++) {
            // One item per feed action, so each interaction can use up one; with two fish the
            // stack holds 2.
            ServerPlayer player = playerHolding(level, new ItemStack(food, feeds.length));
            for (Consumer<ServerPlayer> feed : feeds) {
                feed.accept(player);
            }
            // A fresh player is made every round, so the old one is removed each time rather than
            // left to pile up in the level.
            player.m_146870_();
            for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
                level.m_8793_(() -> true);
                // A fish below y 40, or more than 8 from the centre on x or z, goes back to (0.5,
                // 55, 0.5); for example a fish drifting to x 9.2 is put back mid-pond.
                fish.stream().filter(f -> f.m_20186_() < 40 || Math.abs(f.m_20185_()) > 8 || Math.abs(f.m_20189_()) > 8)
                        .forEach(f -> f.m_6034_(0.5, 55, 0.5));
            }
        }
        // Returns the final state of the condition so the caller can assert on it even after all
        // ten rounds run out.
        return done.getAsBoolean();
    }

    private static <T extends Entity> List<T> found(ServerLevel level, Class<T> type) {
        return level.m_45976_(type, NEAR);
    }

    private static long itemsOf(ServerLevel level, Item item) {
        // Sums stack counts rather than counting entities, so one dropped entity holding 2 roe
        // counts as 2.
        return found(level, ItemEntity.class).stream().filter(e -> e.m_32055_().m_150930_(item))
                .mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    private static int duration(LivingEntity entity, MobEffect effect) {
        // Yields 0 when the effect is absent, so an assertion on a missing effect fails with a
        // value instead of a null dereference.
        return entity.m_21023_(effect) ? entity.m_21124_(effect).m_19557_() : 0;
    }

    // ---- red piranha ----

    @Test
    void corruptedAdultPiranhaTurnsIntoAFullHealthCorruptedOneKeepingItsName() {
        ServerLevel level = pond();
        PiranhaRedEntity piranha = spawn(level, ModEntities.PIRANHA.get(), 0.5, 55, 0.5);
        piranha.m_6593_(Component.m_237113_("Bitey"));
        // The effect is given for 200 ticks, but a single tick is enough for the conversion
        // checked below.
        piranha.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200));
        level.m_8793_(() -> true);
        // The red piranha must be removed, and exactly one corrupted piranha must exist in its
        // place.
        assertTrue(piranha.m_213877_());
        List<PiranhaCorruptedEntity> corrupted = found(level, PiranhaCorruptedEntity.class);
        assertEquals(1, corrupted.size());
        assertEquals("Bitey", corrupted.get(0).m_7770_().getString());
        // Current health equals maximum health, so the new piranha starts at full health.
        assertEquals(corrupted.get(0).m_21233_(), corrupted.get(0).m_21223_());
    }

    @Test
    void babyPiranhaWithCorruptionStaysRed() {
        ServerLevel level = pond();
        PiranhaRedEntity baby = spawn(level, ModEntities.PIRANHA.get(), 0.5, 55, 0.5);
        // A negative age of -12000 makes this a baby, the case in which corruption must not
        // convert it.
        baby.setAge(-12000);
        baby.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200));
        level.m_8793_(() -> true);
        assertFalse(baby.m_213877_());
        assertTrue(found(level, PiranhaCorruptedEntity.class).isEmpty());
    }

    @Test
    void rottenFleshInTheWaterSendsPiranhasIntoFrenzy() {
        ServerLevel level = pond();
        PiranhaRedEntity piranha = spawn(level, ModEntities.PIRANHA.get(), 0.5, 55, 0.5);
        // The dropped item sits 3 blocks along x from the piranha, inside the pond, and the
        // piranha must react to it within 3 ticks.
        level.m_7967_(new ItemEntity(level, 3.5, 55, 0.5, new ItemStack(Items.f_42583_)));
        assertTrue(tickUntil(level, 3, piranha::isInFrenzy));
    }

    @Test
    void piranhaBiteBleedsAndHittingOnePiranhaTurnsTheSchool() {
        ServerLevel level = pond();
        PiranhaRedEntity biter = spawn(level, ModEntities.PIRANHA.get(), 0.5, 55, 0.5);
        PiranhaRedEntity other = spawn(level, ModEntities.PIRANHA.get(), 6.5, 55, 0.5);
        ServerPlayer player = spawn(level, playerType(level), 1.5, 55, 0.5);
        assertTrue(biter.m_7327_(player));
        // Checked right after the bite with no tick in between, so the full 30 ticks remain; the
        // amplifier asserted next is the lowest level, 0.
        assertEquals(30, duration(player, ModEffects.BLEEDING.get()));
        assertEquals(0, player.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
        // Damage is sourced from the player, so the school should pick the player as its target.
        biter.m_6469_(player.m_269291_().m_269333_(player), 0.5F);
        // The second piranha, 6 blocks away and never hit, must target the player within 2 ticks.
        assertTrue(tickUntil(level, 2, () -> other.m_5448_() == player));
    }

    // ---- corrupted piranha ----

    @Test
    void corruptedPiranhaHasItsOwnAttributesRefusesCorruptionAndNeverBitesItsKind() {
        ServerLevel level = pond();
        PiranhaCorruptedEntity a = spawn(level, ModEntities.PIRANHA_CORRUPTED.get(), 0.5, 55, 0.5);
        PiranhaCorruptedEntity b = spawn(level, ModEntities.PIRANHA_CORRUPTED.get(), 1.5, 55, 0.5);
        // The corrupted form's own values: 12 maximum health and 4.0 for both attributes checked.
        assertEquals(12.0F, a.m_21233_());
        assertEquals(4.0, a.m_21133_(Attributes.f_22281_));
        assertEquals(4.0, a.m_21133_(Attributes.f_22284_));
        // The effect is refused outright: adding it returns false, and the next line checks that
        // it was not applied either.
        assertFalse(a.m_147207_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200), null));
        assertFalse(a.m_21023_(ModEffects.CORRUPTION.get()));
        // Attacking one of its own kind returns false, and the target keeps full health.
        assertFalse(a.m_7327_(b));
        assertEquals(b.m_21233_(), b.m_21223_());
    }

    @Test
    void corruptedPiranhaStrandedInSunlightBitesHarderAndSetsFire() {
        ServerLevel level = pond();
        // At x 20.5 the piranha is well outside the pond, which ends at x 8, so one tick is enough
        // to mark it burning.
        PiranhaCorruptedEntity piranha = spawn(level, ModEntities.PIRANHA_CORRUPTED.get(), 20.5, 64, 0.5);
        ServerPlayer player = spawn(level, playerType(level), 21.5, 64, 0.5);
        level.m_8793_(() -> true);
        assertTrue(piranha.isBurningInSun());
        float before = player.m_21223_();
        assertTrue(piranha.m_7327_(player));
        // The loss must be 1.5 times the attack attribute; with the 4.0 asserted in the previous
        // test, the player loses 6.0 health.
        assertEquals(piranha.m_21133_(Attributes.f_22281_) * 1.5, before - player.m_21223_(), 1e-4);
        // The saved player data must hold a positive Fire value, showing the bite set the player
        // alight.
        assertTrue(player.m_20240_(new CompoundTag()).m_128451_("Fire") > 0);
    }

    // ---- electric eel, stingray, payara ----

    @Test
    void electricEelShocksAPlayerBesideIt() {
        ServerLevel level = pond();
        spawn(level, ModEntities.PORAQUE.get(), 0.5, 55, 0.5);
        // One block along +x from the eel, so being pushed away shows as positive x motion.
        ServerPlayer player = spawn(level, playerType(level), 1.5, 55, 0.5);
        assertTrue(tickUntil(level, 5, () -> player.m_21023_(ModEffects.ELECTRIFIED.get())));
        assertTrue(player.m_20184_().f_82479_ > 0, "knocked away from the eel");
        // Both effects last about 100 ticks; a tolerance of 1 allows for a tick passing between
        // the shock and the check.
        assertEquals(100, duration(player, MobEffects.f_19610_), 1);
        assertEquals(100, duration(player, MobEffects.f_19604_), 1);
    }

    @Test
    void stingrayStingPoisonsAndAWaterBucketMakesItDig() {
        ServerLevel level = pond();
        ArraiaEntity ray = spawn(level, ModEntities.ARRAIA.get(), 0.5, 55, 0.5);
        // A single bucket in hand, used first as the sting target's equipment and then to make the
        // ray dig.
        ServerPlayer player = playerHolding(level, new ItemStack(Items.f_42447_));
        assertTrue(ray.m_7327_(player));
        assertEquals(200, duration(player, MobEffects.f_19614_));
        ray.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(ray.isDigging() && !ray.isHidden());
        // After the interaction the held item is the one the dispenser tests treat as the empty
        // bucket.
        assertSame(Items.f_42446_, player.m_21205_().m_41720_());
    }

    @Test
    void payaraBiteMakesTheTargetBleed() {
        ServerLevel level = pond();
        PayaraEntity payara = spawn(level, ModEntities.PAYARA.get(), 0.5, 55, 0.5);
        ServerPlayer player = spawn(level, playerType(level), 3.5, 55, 0.5);
        // The attack is called directly, so the 3-block gap does not matter; the bleeding lasts
        // 100 ticks here, against 30 for the piranha.
        assertTrue(payara.m_7327_(player));
        assertEquals(100, duration(player, ModEffects.BLEEDING.get()));
    }

    // ---- fish breeding, roe and buckets ----

    @Test
    void fedPiraputangasBreedAndGiveBirthToBabies() {
        ServerLevel level = pond();
        PirapuEntity a = spawn(level, ModEntities.PIRAPUTANGA.get(), 0.5, 55, 0.5);
        PirapuEntity b = spawn(level, ModEntities.PIRAPUTANGA.get(), 1.5, 55, 0.5);
        // Succeeds once any piraputanga in the NEAR box is a baby; each round feeds a and then b
        // with one item each.
        assertTrue(feedUntil(level, ModItems.GUARANA_BRUSH.get(),
                () -> found(level, PirapuEntity.class).stream().anyMatch(PirapuEntity::m_6162_), List.of(a, b),
                p -> a.m_6071_(p, InteractionHand.MAIN_HAND), p -> b.m_6071_(p, InteractionHand.MAIN_HAND)));
        // Breeding must leave the parent on a positive cooldown.
        assertTrue(FishBreedingUtil.getBreedCooldown(a) > 0);
    }

    @Test
    void babyFishIgnoresFoodAndOnlyTheRightFoodCounts() {
        ServerLevel level = pond();
        PirapuEntity baby = spawn(level, ModEntities.PIRAPUTANGA.get(), 0.5, 55, 0.5);
        // The baby is fed the same food that makes adult piraputangas breed, while the tambaqui is
        // the adult given a food it does not accept.
        baby.setAge(-12000);
        TambaquiEntity tambaqui = spawn(level, ModEntities.TAMBAQUI.get(), 1.5, 55, 0.5);
        ServerPlayer player = playerHolding(level, new ItemStack(ModItems.GUARANA_BRUSH.get()));
        baby.m_6071_(player, InteractionHand.MAIN_HAND);
        tambaqui.m_6071_(player, InteractionHand.MAIN_HAND);
        assertFalse(FishBreedingUtil.isInLove(baby));
        assertFalse(FishBreedingUtil.isInLove(tambaqui));
        // The one-item stack is unchanged, so neither interaction used the food.
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void aWaterMobMadeABabyTakesTheBabyBoxAndHealthAndGrowsBack() {
        ServerLevel level = pond();
        List<EntityType<? extends WaterAnimal>> types = List.of(ModEntities.PIRAPUTANGA.get(),
                ModEntities.PORAQUE.get(), ModEntities.TAMBAQUI.get(), ModEntities.APAIARI.get(),
                ModEntities.AROWANA.get(), ModEntities.BOTO.get(), ModEntities.PAYARA.get(),
                ModEntities.PIRANHA.get());
        for (EntityType<? extends WaterAnimal> type : types) {
            WaterAnimal mob = spawn(level, type, 0.5, 55, 0.5);
            // The adult width is captured first, so each later check compares against it.
            float width = mob.m_20205_();
            mob.m_6863_(true);
            // The scale factor is read after each toggle, so the expected width follows the scale
            // the mob reports in that state; for example, a 1.0-wide adult reporting 0.5 as a baby
            // must become 0.5 wide.
            assertEquals(width * mob.m_6134_(), mob.m_20205_(), 1e-4, type + " baby box");
            assertEquals(mob.m_21233_(), mob.m_21223_(), type + " baby health");
            mob.m_6863_(false);
            assertEquals(width * mob.m_6134_(), mob.m_20205_(), 1e-4, type + " grown box");
        }
        // The manatee is only checked for health, not for its box.
        ManateeEntity manatee = spawn(level, ModEntities.MANATEE.get(), 0.5, 55, 0.5);
        manatee.m_6863_(true);
        assertEquals(manatee.m_21233_(), manatee.m_21223_(), "manatee baby health");
    }

    @Test
    void arowanaBirthDropsRoeAndStartsTheLongCooldown() {
        ServerLevel level = pond();
        ArowanaEntity a = spawn(level, ModEntities.AROWANA.get(), 0.5, 55, 0.5);
        ArowanaEntity b = spawn(level, ModEntities.AROWANA.get(), 1.5, 55, 0.5);
        assertTrue(feedUntil(level, ModItems.GUARANA_BRUSH.get(), () -> itemsOf(level, ModItems.AROWANA_ROE.get()) > 0, List.of(a, b),
                p -> a.m_6071_(p, InteractionHand.MAIN_HAND), p -> b.m_6071_(p, InteractionHand.MAIN_HAND)));
        long roe = itemsOf(level, ModItems.AROWANA_ROE.get());
        // A birth must drop one or two roe, counted as items across all dropped stacks.
        assertTrue(roe >= 1 && roe <= 2);
        // Exactly one of the pair can breed afterwards, which shows that only one parent took the
        // long cooldown.
        assertTrue(a.canBreed() != b.canBreed());
    }

    @Test
    void waterBucketCapturesTheFishAndADispenserReleasesItWithItsVariant() {
        ServerLevel level = pond();
        TambaquiEntity fish = spawn(level, ModEntities.TAMBAQUI.get(), 0.5, 55, 0.5);
        // A variant other than the default, so the release check below shows the variant was
        // carried through the bucket.
        fish.setVariant(3);
        ServerPlayer player = playerHolding(level, new ItemStack(Items.f_42447_));
        fish.m_6071_(player, InteractionHand.MAIN_HAND);
        ItemStack bucket = player.m_21205_();
        assertSame(ModItems.TAMBAQUI_BUCKET.get(), bucket.m_41720_());
        // Capturing removes the fish from the level, so the single tambaqui found later must be
        // the one released.
        assertTrue(fish.m_213877_());

        DispenseItemBehavior behavior = DispenserBlock.behaviorFor(ModItems.TAMBAQUI_BUCKET.get());
        assertNotNull(behavior);
        // The dispenser sits at (0, 64, 8) facing up, so it releases into (0, 65, 8), just above
        // the pond's edge.
        BlockPos dispenser = new BlockPos(0, 64, 8);
        level.m_46597_(dispenser, new DispenserBlock().m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP));
        ItemStack left = behavior.m_6115_(new BlockSource(level, dispenser), bucket);
        assertSame(Items.f_42446_, left.m_41720_());
        // The block above the dispenser must now be the same block that fills the pond.
        assertSame(Blocks.f_49990_, level.m_8055_(dispenser.m_7494_()).m_60734_());
        List<TambaquiEntity> released = found(level, TambaquiEntity.class);
        assertEquals(1, released.size());
        assertEquals(3, released.get(0).getVariant());
    }

    @Test
    void dispenserFacingABlockThatHoldsNoWaterDropsTheBucketInstead() {
        ServerLevel level = pond();
        BlockPos dispenser = new BlockPos(0, 64, 8);
        level.m_46597_(dispenser, new DispenserBlock().m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP));
        // The block above the dispenser is set to one that, per the test name, holds no water.
        level.m_46597_(dispenser.m_7494_(), Blocks.f_50493_.m_49966_());
        ItemStack bucket = new ItemStack(ModItems.PAYARA_BUCKET.get());
        DispenserBlock.behaviorFor(bucket.m_41720_()).m_6115_(new BlockSource(level, dispenser), bucket);
        assertSame(Blocks.f_50493_, level.m_8055_(dispenser.m_7494_()).m_60734_());
        assertTrue(found(level, PayaraEntity.class).isEmpty());
        // The block stays as it was, no payara is released, and the bucket is dropped as a single
        // item entity instead.
        assertEquals(1, itemsOf(level, ModItems.PAYARA_BUCKET.get()));
    }

    // ---- boto ----

    @Test
    void fedBotoPullsInAPartnerAndTheyBreedABaby() {
        ServerLevel level = pond();
        BotoEntity a = spawn(level, ModEntities.BOTO.get(), 0.5, 55, 0.5);
        BotoEntity b = spawn(level, ModEntities.BOTO.get(), 1.5, 55, 0.5);
        // One fish, given to a only; b must come into love without being fed.
        ServerPlayer player = playerHolding(level, new ItemStack(ModItems.TUCUNARE_RAW.get()));
        a.m_6071_(player, InteractionHand.MAIN_HAND);
        player.m_146870_();
        // The held stack is empty, so the single fish was used up.
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(b.isInLove());
        // Up to 200 ticks for a third boto to appear in the NEAR box.
        assertTrue(tickUntil(level, 200, () -> found(level, BotoEntity.class).size() == 3));
        assertTrue(a.getBreedCooldown() > 0 && found(level, BotoEntity.class).stream().anyMatch(BotoEntity::m_6162_));
    }

    @Test
    void babyBotoIsNotPutInLove() {
        ServerLevel level = pond();
        BotoEntity baby = spawn(level, ModEntities.BOTO.get(), 0.5, 55, 0.5);
        // Age -24000, twice the baby age used for the fish, still counts as a baby.
        baby.setAge(-24000);
        ServerPlayer player = playerHolding(level, new ItemStack(ModItems.TUCUNARE_RAW.get()));
        baby.m_6071_(player, InteractionHand.MAIN_HAND);
        assertFalse(baby.isInLove());
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void botoGivenAnyTaggedFishGetsItsFish() {
        ServerLevel level = pond();
        BotoEntity boto = spawn(level, ModEntities.BOTO.get(), 0.5, 55, 0.5);
        // Two of a fish that, per the test name, is tagged for the boto; exactly one must be used.
        ServerPlayer player = playerHolding(level, new ItemStack(Items.f_42526_, 2));
        boto.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(boto.gotFish() && player.m_21205_().m_41613_() == 1, "fish branch, one cod used");
    }

    @Test
    void botoSwimmingWithAPlayerCharmsThem() {
        ServerLevel level = pond();
        spawn(level, ModEntities.BOTO.get(), 0.5, 55, 0.5);
        // Three blocks along x from the boto and one block higher, with a flag set on the player
        // before the ticks start.
        ServerPlayer player = spawn(level, playerType(level), 3.5, 56, 0.5);
        player.m_20282_(true);
        assertTrue(tickUntil(level, 20, () -> player.m_21023_(ModEffects.BOTO_CHARM.get())));
    }

    // ---- manatee ----

    @Test
    void emptyBucketMilksTheManatee() {
        ServerLevel level = pond();
        ManateeEntity manatee = spawn(level, ModEntities.MANATEE.get(), 0.5, 55, 0.5);
        // Two empty buckets: one is used up and the other stays in the held slot.
        ServerPlayer player = playerHolding(level, new ItemStack(Items.f_42446_, 2));
        manatee.m_6071_(player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21205_().m_41613_());
        // Because the held slot still holds a bucket, the milk must end up in inventory slot 1.
        assertTrue(player.m_150109_().f_35974_.get(1).m_150930_(ModItems.MANEATEE_MILK.get()));
    }

    @Test
    void swordPlantBreedsAManateePair() {
        ServerLevel level = pond();
        ManateeEntity a = spawn(level, ModEntities.MANATEE.get(), 0.5, 55, 0.5);
        spawn(level, ModEntities.MANATEE.get(), 1.5, 55, 0.5);
        // A single plant item, and only the first manatee is fed; the pair must still produce a
        // third manatee within 200 ticks.
        ServerPlayer player = playerHolding(level, new ItemStack(ModBlocks.AMAZON_SWORD.get()));
        a.m_6071_(player, InteractionHand.MAIN_HAND);
        player.m_146870_();
        assertTrue(tickUntil(level, 200, () -> found(level, ManateeEntity.class).size() == 3));
        assertTrue(found(level, ManateeEntity.class).stream().anyMatch(ManateeEntity::m_6162_));
    }

    @Test
    void manateeGrazesSeagrassAndHeals() {
        ServerLevel level = pond();
        ManateeEntity manatee = spawn(level, ModEntities.MANATEE.get(), 0.5, 55, 0.5);
        // Health is lowered to 5.0, so healing shows as at least 6.0 afterwards.
        manatee.m_21153_(5.0F);
        // The grass is placed in the manatee's own block at y 55, inside the pond.
        BlockPos grass = new BlockPos(0, 55, 0);
        level.m_46597_(grass, Blocks.f_50037_.m_49966_());
        assertTrue(tickUntil(level, 2000, () -> !level.m_8055_(grass).m_60713_(Blocks.f_50037_)));
        // Grazing must leave the pond's fill block behind rather than an empty space.
        assertSame(Blocks.f_49990_, level.m_8055_(grass).m_60734_());
        assertTrue(manatee.m_21223_() >= 6.0F);
    }

    // ---- giant otter ----

    @Test
    void tamedOtterTurnsOnWhoeverHurtsItsOwner() {
        ServerLevel level = pond();
        AriranhaEntity otter = spawn(level, ModEntities.ARIRANHA.get(), 0.5, 64, 0.5);
        AriranhaEntity wild = spawn(level, ModEntities.ARIRANHA.get(), 0.5, 64, 6.5);
        ServerPlayer owner = spawn(level, playerType(level), 10.5, 64, 0.5);
        // Only this otter is tamed by the owner; the wild one, 6 blocks away along z, serves as a
        // control.
        otter.m_21828_(owner);
        QueixadaEntity attacker = spawn(level, ModEntities.QUEIXADA.get(), 12.5, 64, 0.5);
        // The owner is hurt by damage sourced from the attacker, which is what should turn the
        // tamed otter.
        owner.m_6469_(owner.m_269291_().m_269333_(attacker), 1.0F);
        assertTrue(tickUntil(level, 5, () -> otter.m_5448_() == attacker));
        assertTrue(wild.m_5448_() != attacker);
    }

    @Test
    void otterHuntsFishNearby() {
        ServerLevel level = pond();
        AriranhaEntity otter = spawn(level, ModEntities.ARIRANHA.get(), 0.5, 55, 0.5);
        PirapuEntity fish = spawn(level, ModEntities.PIRAPUTANGA.get(), 3.5, 55, 0.5);
        // The fish is 3 blocks away; the otter must target it within 100 ticks.
        assertTrue(tickUntil(level, 100, () -> otter.m_5448_() == fish));
    }

    @Test
    void otterPairFedRawPiraputangaBreeds() {
        // On dry ground away from the pond, or they keep trying to reach the water.
        ServerLevel level = pond();
        AriranhaEntity a = spawn(level, ModEntities.ARIRANHA.get(), 30.5, 64, 0.5);
        AriranhaEntity b = spawn(level, ModEntities.ARIRANHA.get(), 31.5, 64, 0.5);
        a.m_20242_(true);
        b.m_20242_(true);
        // Two raw fish, one for each otter, so both can be put in love by the interactions that
        // follow.
        ServerPlayer player = playerHolding(level, new ItemStack(ModItems.PIRAPUTANGA_RAW.get(), 2));
        a.m_6071_(player, InteractionHand.MAIN_HAND);
        b.m_6071_(player, InteractionHand.MAIN_HAND);
        player.m_146870_();
        assertTrue(a.m_27593_() && b.m_27593_());
        // Searches a box around a, grown by 4, because x 30.5 lies outside NEAR and found() would
        // miss the baby.
        assertTrue(tickUntil(level, 400, () -> level.m_45976_(AriranhaEntity.class, a.m_20191_().m_82400_(4)).stream()
                .anyMatch(AriranhaEntity::m_6162_)));
    }

    @Test
    void rottenFleshLeftInTheWaterStartsANewFrenzyWhenOneRunsOut() {
        ServerLevel level = pond();
        PiranhaRedEntity piranha = spawn(level, ModEntities.PIRANHA.get(), 0.5, 55, 0.5);
        level.m_7967_(new ItemEntity(level, 3.5, 55, 0.5, new ItemStack(Items.f_42583_)));
        assertTrue(tickUntil(level, 3, piranha::isInFrenzy));
        // Runs 300 ticks with a condition that never holds, only to advance time past the first
        // frenzy.
        tickUntil(level, 300, () -> false);
        // The rotten flesh still in the water must have started a new frenzy, so the piranha is
        // still in one.
        assertTrue(piranha.isInFrenzy());
    }

    @Test
    void babyStingrayOnTheClientStaysABabyUntilTheServerGrowsIt() {
        // The client is told the baby flag but not the age, which stays 0 there.
        LoadedModHolder.mod();
        // The ray is created on a ClientLevel and never added to it; it is ticked by hand below.
        ArraiaEntity ray = ModEntities.ARRAIA.get().m_20615_(new ClientLevel());
        ray.m_6863_(true);
        float scale = ray.getEntityScale();
        // 24000 ticks, as long as the oldest baby age used in these tests, so the ray would have
        // grown had the client aged it.
        for (int i = 0; i < 24000; i++) {
            ray.m_8119_();
        }
        assertTrue(ray.m_6162_());
        assertEquals(scale, ray.getEntityScale());
    }

    @Test
    void piranhaKeepsItsSizeWhenReloadedOrReleasedFromABucket() {
        ServerLevel level = pond();
        PiranhaRedEntity piranha = spawn(level, ModEntities.PIRANHA.get(), 0.5, 55, 0.5);
        // The saved data is taken before the bucket is filled, so the reload and the bucket
        // release start from separate copies.
        CompoundTag saved = piranha.m_20240_(new CompoundTag());
        ItemStack bucket = new ItemStack(ModItems.PIRANHA_BUCKET.get());
        piranha.m_6872_(bucket);
        PiranhaRedEntity reloaded = ModEntities.PIRANHA.get().m_20615_(level);
        reloaded.m_7378_(saved);
        PiranhaRedEntity released = ModEntities.PIRANHA.get().m_20615_(level);
        // The released piranha reads the bucket stack's own tag, as emptying a bucket would.
        released.m_142278_(bucket.m_41784_());
        assertEquals(piranha.getEntityScale(), reloaded.getEntityScale());
        assertEquals(piranha.getEntityScale(), released.getEntityScale());
    }

    @Test
    void dispenserReleasesThePiranhaOfAPiranhaBucket() {
        ServerLevel level = pond();
        BlockPos dispenser = new BlockPos(0, 64, 8);
        level.m_46597_(dispenser, new DispenserBlock().m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP));
        DispenseItemBehavior behavior = DispenserBlock.behaviorFor(ModItems.PIRANHA_BUCKET.get());
        assertNotNull(behavior);
        ItemStack left = behavior.m_6115_(new BlockSource(level, dispenser), new ItemStack(ModItems.PIRANHA_BUCKET.get()));
        assertSame(Items.f_42446_, left.m_41720_());
        // Exactly one red piranha is released from the dispensed bucket.
        assertEquals(1, found(level, PiranhaRedEntity.class).size());
    }

    @Test
    void fishBucketEmptiedInAnUltraWarmDimensionPlacesNoWater() {
        ServerLevel level = pond();
        // The level's dimension type is replaced with one built with true, the ultra-warm case
        // named by the test.
        level.dimensionType = new DimensionType(true);
        BlockPos dispenser = new BlockPos(0, 64, 8);
        level.m_46597_(dispenser, new DispenserBlock().m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP));
        ItemStack left = DispenserBlock.behaviorFor(ModItems.TAMBAQUI_BUCKET.get())
                .m_6115_(new BlockSource(level, dispenser), new ItemStack(ModItems.TAMBAQUI_BUCKET.get()));
        assertSame(Items.f_42446_, left.m_41720_());
        // The bucket still comes back empty, but no water is placed: the state above passes
        // m_60795_.
        assertTrue(level.m_8055_(dispenser.m_7494_()).m_60795_());
    }
}
