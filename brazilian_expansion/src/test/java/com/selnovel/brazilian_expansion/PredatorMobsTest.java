/*
 * Drives the jaguar, the venomous snakes, the anaconda and the white-lipped peccaries through
 * bites, feeding, combing, name tags, herd anger and loaded saves. Each test runs in a fresh
 * meadow from meadow(). spawn and player put entities one block above the floor with gravity off.
 * Most checks either call an entity method once and assert the result, or step the level with
 * tickUntil until a condition holds or a tick limit passes. Where movement would drift, the
 * condition lambda re-pins positions on every tick, so only the behaviour under test can satisfy
 * it.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.AnacondaEntity;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;
import com.selnovel.brazilian_expansion.entity.custom.JararacaEntity;
import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;
import com.selnovel.brazilian_expansion.entity.custom.SurucucuEntity;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import java.util.stream.Stream;

import static com.selnovel.brazilian_expansion.TestWorld.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jaguar, venomous snakes, anaconda, white-lipped peccaries. */
class PredatorMobsTest {
    /**
     * A server level with a grass floor at y 63 from x,z -12..12. Nothing collides here, so the
     * mobs and players put on it float (no gravity) instead of falling through.
     */
    private static ServerLevel meadow() {
        LoadedModHolder.mod();
        // Each call makes a new server, so tests never share entities.
        ServerLevel level = new ServerLevel(new MinecraftServer());
        TestWorld.layer(level, Blocks.f_50440_, 63, 12);
        return level;
    }

    private static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T e = type.m_20615_(level);
        // y 64 is directly above the floor at 63.
        e.m_6034_(x, 64, z);
        e.m_20242_(true);
        level.m_7967_(e);
        return e;
    }

    private static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, z);
        player.m_20242_(true);
        level.m_7967_(player);
        return player;
    }

    /**
     * Returns null when the entity lacks the effect; callers that read from the result rely on the
     * effect being present.
     */
    private static MobEffectInstance effect(LivingEntity entity, MobEffect effect) {
        return entity.m_21124_(effect);
    }

    // ---- jaguar ----

    @Test
    void droppedPremiumKibbleIsEatenAndSometimesCalmsTheJaguar() {
        ServerLevel level = meadow();
        JaguarEntity jaguar = spawn(level, ModEntities.JAGUAR.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 3.5, 0.5);
        player.m_150110_().f_35937_ = true; // creative: an onlooker the alerted jaguar leaves alone
        // Up to 40 kibble drops, and the loop stops as soon as one calms the jaguar, so a chance
        // per meal only has to come up once in 40 tries.
        for (int i = 0; i < 40 && !jaguar.isPacified(); i++) {
            ItemEntity kibble = new ItemEntity(level, jaguar.m_20185_(), jaguar.m_20186_(), jaguar.m_20189_(),
                    new ItemStack(ModItems.KIBBLE_PREMIUM.get()));
            kibble.m_20242_(true);
            level.m_7967_(kibble);
            // Kept at the jaguar's feet: the jaguar may walk off before its next 10-tick look.
            assertTrue(tickUntil(level, 20, () -> {
                kibble.m_6034_(jaguar.m_20185_(), jaguar.m_20186_(), jaguar.m_20189_());
                // The creative onlooker is kept three blocks off the jaguar along x on every tick.
                player.m_6034_(jaguar.m_20185_() + 3, jaguar.m_20186_(), jaguar.m_20189_());
                return kibble.m_213877_();
            }));
            // Waits up to 200 ticks for the alert after the meal to pass before the next drop;
            // this result is not asserted.
            tickUntil(level, 200, () -> !jaguar.isAlert());
        }
        assertTrue(jaguar.isPacified());
        // The friendship trigger must have fired for the player who stood by. Within 2 ticks the
        // calmed jaguar must be sitting or in the other checked state.
        assertTrue(BEAdvancementRegistry.FRIEND_JAGUAR.triggeredFor().contains(player));
        assertTrue(tickUntil(level, 2, () -> jaguar.isSitting() || jaguar.m_5803_()));
    }

    @Test
    void combingOnlyAPacifiedJaguarYieldsFur() {
        ServerLevel level = meadow();
        JaguarEntity jaguar = spawn(level, ModEntities.JAGUAR.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 1.5, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMB.get()));
        // 100 combs on an unpacified jaguar must drop nothing within three blocks.
        for (int i = 0; i < 100; i++) {
            jaguar.m_6071_(player, InteractionHand.MAIN_HAND);
        }
        assertTrue(level.m_45976_(ItemEntity.class, jaguar.m_20191_().m_82400_(3)).isEmpty());
        jaguar.setPacified(true);
        // Once the jaguar is pacified, combing is retried up to 200 times until something drops,
        // since one comb need not yield; the drop must be 1 or 2 jaguar fur.
        for (int i = 0; i < 200 && level.m_45976_(ItemEntity.class, jaguar.m_20191_().m_82400_(3)).isEmpty(); i++) {
            jaguar.m_6071_(player, InteractionHand.MAIN_HAND);
        }
        ItemStack fur = level.m_45976_(ItemEntity.class, jaguar.m_20191_().m_82400_(3)).get(0).m_32055_();
        assertSame(ModItems.JAGUAR_FUR.get(), fur.m_41720_());
        assertTrue(fur.m_41613_() >= 1 && fur.m_41613_() <= 2);
    }

    @Test
    void hittingAPacifiedJaguarEndsTheCalmAndEnragesIt() {
        ServerLevel level = meadow();
        JaguarEntity jaguar = spawn(level, ModEntities.JAGUAR.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 1.5, 0.5);
        jaguar.setPacified(true);
        // A 1-point hit from the player clears the pacified flag, sets raging and makes that
        // player the target.
        jaguar.m_6469_(player.m_269291_().m_269333_(player), 1.0F);
        assertFalse(jaguar.isPacified());
        assertTrue(jaguar.isRaging());
        assertSame(player, jaguar.m_5448_());
    }

    // ---- venomous snakes ----

    @Test
    void jararacaBitePoisonsABarefootPlayer() {
        ServerLevel level = meadow();
        JararacaEntity snake = spawn(level, ModEntities.JARARACA.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 1.5, 0.5);
        // With no boots the bite lands, and the two values read from the poison are 700 and 1,
        // against 100 and 0 through leather boots below.
        assertTrue(snake.m_7327_(player));
        assertEquals(700, effect(player, MobEffects.f_19614_).m_19557_());
        assertEquals(1, effect(player, MobEffects.f_19614_).m_19564_());
    }

    /** Bites until one poisons (each on a fresh player), or gives up after 60: null. */
    private static MobEffectInstance poisonThroughBoots(Item boots) {
        // The one snake bites a new booted player each round, so an earlier bite's poison never
        // carries over; after 60 misses the result is null.
        ServerLevel level = meadow();
        JararacaEntity snake = spawn(level, ModEntities.JARARACA.get(), 0.5, 0.5);
        for (int i = 0; i < 60; i++) {
            ServerPlayer player = player(level, 1.5, 0.5);
            player.m_8061_(EquipmentSlot.FEET, new ItemStack(boots));
            snake.m_7327_(player);
            if (player.m_21023_(MobEffects.f_19614_)) {
                return effect(player, MobEffects.f_19614_);
            }
        }
        return null;
    }

    @Test
    void bootsWeakenOrStopTheJararacaVenom() {
        // Leather boots weaken the venom to 100 and 0, and the second boots item stops it in all
        // 60 bites.
        MobEffectInstance leather = poisonThroughBoots(Items.f_42463_);
        assertEquals(100, leather.m_19557_());
        assertEquals(0, leather.m_19564_());
        assertNull(poisonThroughBoots(Items.f_42471_));
    }

    @Test
    void touchingARestingSnakeWakesItButCreativePlayersAreIgnored() {
        ServerLevel level = meadow();
        JararacaEntity jararaca = spawn(level, ModEntities.JARARACA.get(), 0.5, 0.5);
        SurucucuEntity surucucu = spawn(level, ModEntities.SURUCUCU.get(), 4.5, 0.5);
        ServerPlayer creative = player(level, 1.5, 0.5);
        creative.m_150110_().f_35937_ = true;
        jararaca.setResting(true);
        // A creative player's interaction passes, the bite fails and the snake keeps resting.
        assertSame(InteractionResult.PASS, jararaca.m_6071_(creative, InteractionHand.MAIN_HAND));
        assertFalse(jararaca.m_7327_(creative));
        assertTrue(jararaca.isResting());

        ServerPlayer player = player(level, 2.5, 0.5);
        // A survival player's touch wakes the jararaca into the alert state. The same touch wakes
        // the surucucu and makes that player its target.
        jararaca.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(!jararaca.isResting() && jararaca.isAlert());
        surucucu.setResting(true);
        surucucu.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(!surucucu.isResting() && surucucu.m_5448_() == player);
    }

    @Test
    void surucucuStrikeGivesToxicConviction() {
        ServerLevel level = meadow();
        spawn(level, ModEntities.SURUCUCU.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 1.5, 0.5);
        // The surucucu is given no target: it must find the player one block away and strike
        // within 400 ticks, leaving the mod effect with 0 as the checked value.
        assertTrue(tickUntil(level, 400, () -> player.m_21023_(ModEffects.TOXIC_CONVICTION.get())));
        assertEquals(0, effect(player, ModEffects.TOXIC_CONVICTION.get()).m_19564_());
    }

    // ---- anaconda ----

    private static ItemStack nameTag(String name) {
        // A null name leaves the tag blank; any other name is put on it as a literal component.
        ItemStack tag = new ItemStack(Items.f_42656_);
        return name == null ? tag : tag.m_41714_(Component.m_237113_(name));
    }

    @Test
    void warriorNameTagTurnsTheAnacondaIntoAWarrior() {
        ServerLevel level = meadow();
        AnacondaEntity anaconda = spawn(level, ModEntities.ANACONDA.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 6.5, 0.5);
        // The name has a leading formatting code and a trailing space, and the anaconda must still
        // turn warrior.
        player.m_21008_(InteractionHand.MAIN_HAND, nameTag("\u00a7cwarrior "));
        anaconda.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(anaconda.isWarrior());
        // A warrior has 200 health and 12 and 8 on the two checked attributes, and the tag is used
        // up.
        assertEquals(200.0F, anaconda.m_21223_());
        assertEquals(12.0D, anaconda.m_21133_(Attributes.f_22281_));
        assertEquals(8.0D, anaconda.m_21133_(Attributes.f_22284_));
        assertTrue(player.m_21205_().m_41619_());
        // Health is lowered to 120 before saving. The reloaded snake must keep 120 as well as the
        // warrior flag, so loading does not reset health to the warrior's 200.
        anaconda.m_21153_(120.0F);
        AnacondaEntity reloaded = ModEntities.ANACONDA.get().m_20615_(level);
        reloaded.m_7378_(anaconda.m_20240_(new CompoundTag()));
        assertTrue(reloaded.isWarrior());
        assertEquals(120.0F, reloaded.m_21223_());
    }

    @Test
    void vovozonaTagMakesAnElderAndABlankTagDoesNothing() {
        ServerLevel level = meadow();
        AnacondaEntity anaconda = spawn(level, ModEntities.ANACONDA.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 6.5, 0.5);
        // A blank tag changes nothing and is not used up.
        player.m_21008_(InteractionHand.MAIN_HAND, nameTag(null));
        anaconda.m_6071_(player, InteractionHand.MAIN_HAND);
        assertFalse(anaconda.m_8077_());
        assertEquals(1, player.m_21205_().m_41613_());
        player.m_21008_(InteractionHand.MAIN_HAND, nameTag("Vovozona"));
        anaconda.m_6071_(player, InteractionHand.MAIN_HAND);
        // "Vovozona" makes an elder that is not a warrior and keeps that exact name.
        assertTrue(anaconda.isElder() && !anaconda.isWarrior());
        assertEquals("Vovozona", anaconda.m_7770_().getString());
    }

    @Test
    void anacondaSeizesAndStranglesPrey() {
        ServerLevel level = meadow();
        AnacondaEntity anaconda = spawn(level, ModEntities.ANACONDA.get(), 0.5, 0.5);
        // A capybara does not bite back: a peccary's revenge bite made the snake let go at once.
        CapivaraEntity prey = spawn(level, ModEntities.CAPIVARA.get(), 1.5, 0.5);
        // Snake and prey are held side by side: navigation does not walk the snake after it here,
        // and with nothing to collide with, a wander step could carry the snake off the floor.
        assertTrue(tickUntil(level, 400, () -> {
            anaconda.m_6034_(0.5, 64, 0.5);
            prey.m_6034_(1.5, 64, 0.5);
            return anaconda.isStrangling();
        }));
        // The strangled entity must be the capybara itself.
        assertSame(prey, anaconda.getStrangledEntity());
    }

    @Test
    void aHelperAnacondaHitByAPlayerLetsGoOfTheMainStrangler() {
        ServerLevel level = meadow();
        AnacondaEntity main = spawn(level, ModEntities.ANACONDA.get(), 0.5, 0.5);
        AnacondaEntity helper = spawn(level, ModEntities.ANACONDA.get(), 0.5, 1.5);
        // The main strangler starts with a count of 2, and the helper points at it by entity id.
        main.setStrangling(true);
        main.setStrangleCount(2);
        helper.setStrangling(true);
        helper.setStrangledByEntityId(main.m_19879_());
        ServerPlayer player = player(level, 3.5, 0.5);
        // A player's hit makes the helper let go and resets its link to -1. It also lowers the
        // main strangler's count from 2 to 1.
        helper.m_6469_(player.m_269291_().m_269333_(player), 1.0F);
        assertFalse(helper.isStrangling());
        assertEquals(-1, helper.getStrangledByEntityId());
        assertEquals(1, main.getStrangleCount());
    }

    // ---- white-lipped peccaries ----

    @Test
    void hittingOnePeccaryTurnsTheWholeHerdOnTheAttacker() {
        ServerLevel level = meadow();
        QueixadaEntity hit = spawn(level, ModEntities.QUEIXADA.get(), 0.5, 0.5);
        QueixadaEntity second = spawn(level, ModEntities.QUEIXADA.get(), 2.5, 0.5);
        QueixadaEntity third = spawn(level, ModEntities.QUEIXADA.get(), 0.5, 2.5);
        ServerPlayer player = player(level, 5.5, 5.5);
        level.m_8793_(() -> true);
        // Only hit is struck. The other two, two blocks away, must also target the player within
        // 20 ticks, and second must share hit's group.
        hit.m_6469_(player.m_269291_().m_269333_(player), 1.0F);
        assertTrue(tickUntil(level, 20, () -> Stream.of(hit, second, third).allMatch(q -> q.m_5448_() == player)));
        assertSame(hit.getGroup(), second.getGroup());
    }

    @Test
    void chasingPeccaryBreaksTheFenceInItsWay() {
        ServerLevel level = meadow();
        QueixadaEntity peccary = spawn(level, ModEntities.QUEIXADA.get(), 0.5, 0.5);
        ServerPlayer player = player(level, 0.5, 8.5);
        // The peccary targets the player eight blocks along z, with a samuama fence one block
        // ahead at z 1.
        peccary.m_6710_(player);
        BlockPos fence = new BlockPos(0, 64, 1);
        level.m_46597_(fence, ModBlocks.SAMUAMA_FENCE.get().m_49966_());
        // For up to 2000 ticks the peccary is held in place with yaw and pitch 0, facing the
        // fence, until the fence position passes the check.
        assertTrue(tickUntil(level, 2000, () -> {
            peccary.m_6034_(0.5, 64, 0.5);
            peccary.m_146922_(0.0F);
            peccary.m_146926_(0.0F);
            return level.m_8055_(fence).m_60795_();
        }));
    }

    @Test
    void jaguarClosesOnPreyBeyondTwentyBlocks() {
        ServerLevel level = meadow();
        JaguarEntity jaguar = spawn(level, ModEntities.JAGUAR.get(), -10.5, 0.5);
        CapivaraEntity prey = spawn(level, ModEntities.CAPIVARA.get(), 15.5, 0.5);
        // 26 blocks off: beyond the 20-block stalking band, inside the 40-block follow range.
        jaguar.m_6710_(prey);
        // The prey is pinned on each tick. The check passes once the jaguar's x exceeds -5,
        // meaning it closed more than 5.5 of the 26 blocks within 200 ticks.
        assertTrue(tickUntil(level, 200, () -> {
            prey.m_6034_(15.5, 64, 0.5);
            return jaguar.m_20185_() > -5.0;
        }));
    }

    @Test
    void ragingJaguarStrikesWithTheBoostOnce() {
        ServerLevel level = meadow();
        JaguarEntity jaguar = spawn(level, ModEntities.JAGUAR.get(), 0.5, 0.5);
        // Setting health to 20 must put the jaguar into rage within 2 ticks.
        jaguar.m_21153_(20.0F);
        assertTrue(tickUntil(level, 2, jaguar::isRaging));
        ServerPlayer player = player(level, 1.5, 0.5);
        // One attack on a player next to it; the 1.0E-4 tolerance below allows only float error.
        assertTrue(jaguar.m_7327_(player));
        // The attribute's 10 with the 50% rage boost: 15, not 22.5.
        assertEquals(20.0F - 15.0F, player.m_21223_(), 1.0E-4F);
    }

    @Test
    void peccaryLoadedAsleepInDaylightWakesUp() {
        ServerLevel level = meadow();
        QueixadaEntity peccary = spawn(level, ModEntities.QUEIXADA.get(), 0.5, 0.5);
        CompoundTag saved = new CompoundTag();
        // A save with Sleeping true loads the peccary asleep. With the level's time as created, it
        // must wake within 20 ticks.
        saved.m_128379_("Sleeping", true);
        peccary.m_7378_(saved);
        assertTrue(peccary.m_5803_());
        assertTrue(tickUntil(level, 20, () -> !peccary.m_5803_()));
    }
}
