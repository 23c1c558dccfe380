/*
 * Tests for the mod's status effects on server players, zombies and capybaras: each test builds a
 * fresh player with `player()` or `spawn()`, applies an effect, advances it with `tick()` and
 * checks the results. Those results are effect amplifiers and durations, attribute values, sent
 * packets, chat messages, stack tags and HUD event cancels. Shared client state used by the HUD
 * test is swapped and then restored, so test order does not matter.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The mod's effects ticking on entities, and the events around them. */
class EffectsTest {
    /**
     * Zombie type built locally with this builder chain and shared by every test that needs a
     * monster target. The corruption tests rely on it to show that monster targets are treated
     * differently from animal and player targets.
     */
    static final EntityType<Zombie> ZOMBIE = EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.95F).m_20712_("zombie");

    /** A server player (with a connection) in a new level, the mod loaded. */
    static ServerPlayer player() {
        // The mod is loaded first so the `ModEffects` and `ModEntities` suppliers resolve before
        // any effect or entity is created.
        LoadedModHolder.mod();
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        // A connection is attached because several tests read `f_8906_.sent` afterwards to look
        // for a stop-sound packet, or to check that nothing was sent.
        player.f_8906_ = new ServerGamePacketListenerImpl(new Connection());
        return player;
    }

    /**
     * Positions the entity on the x axis at y = 0 and z = 0, adds it to the level and returns the
     * same object, so callers can spawn and keep a typed reference in one expression.
     */
    static <T extends Entity> T spawn(T entity, ServerLevel level, double x) {
        entity.m_6034_(x, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Calls `m_8119_` `times` times in a row; a count of zero or less runs no tick at all.
     */
    static void tick(LivingEntity entity, int times) {
        for (int i = 0; i < times; i++) {
            entity.m_8119_();
        }
    }

    @Test
    void bleedingHurtsByAmplifierCappedAtTen() {
        ServerPlayer player = player();
        // Amplifier 14 is far above the cap of ten named by the test. So the single tick below
        // must produce the capped hit, and the asserted 10.0F can only come out if the cap
        // applies.
        player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 100, 14));
        tick(player, 1);
        assertEquals(10.0F, player.m_21223_());
    }

    @Test
    void corruptionDeathInfectsEveryoneAroundOneLevelHigher() {
        ServerPlayer player = player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        // The zombie is at x = 2 and the capybara at x = -2, both within reach of the dying
        // player. They give one monster target and one animal target from the same burst.
        Zombie zombie = spawn(ZOMBIE.m_20615_(level), level, 2);
        Entity capybara = spawn(ModEntities.CAPIVARA.get().m_20615_(level), level, -2);
        // The player is left with 1.0F so that the first corruption tick is enough to kill it, and
        // the burst happens within this single tick.
        player.m_21153_(1.0F);
        player.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200, 0));
        tick(player, 1);
        assertTrue(player.m_21224_());
        MobEffectInstance onZombie = zombie.m_21124_(ModEffects.CORRUPTION.get());
        // The source had amplifier 0, so amplifier 1 on the zombie is the "one level higher" of
        // the test name.
        assertEquals(1, onZombie.m_19564_());
        assertEquals(600, onZombie.m_19557_());
        // The capybara gets 400 ticks against the zombie's 600 from the same 200-tick source, so
        // the duration given depends on the kind of target.
        assertEquals(400, ((LivingEntity) capybara).m_21124_(ModEffects.CORRUPTION.get()).m_19557_());
    }

    @Test
    void corruptionSpreadsByTargetKind() {
        ServerPlayer source = player();
        ServerLevel level = (ServerLevel) source.m_9236_();
        Zombie monster = spawn(ZOMBIE.m_20615_(level), level, 1);
        LivingEntity animal = spawn((LivingEntity) ModEntities.CAPIVARA.get().m_20615_(level), level, -1);
        ServerPlayer other = spawn(new ServerPlayer(level), level, 0.5);
        MobEffect corruption = ModEffects.CORRUPTION.get();
        // Amplifier 7 caps the chance at 0.95 per spread tick (every 60 ticks of the source).
        source.m_7292_(new MobEffectInstance(corruption, 10000, 7));
        // Runs at most 8 spread rounds and stops as soon as all three targets carry corruption.
        // With a 0.95 chance per target each round, one target stays uninfected after 8 rounds
        // with probability 0.05^8, about 4e-11.
        for (int i = 0; i < 8 && !(monster.m_21023_(corruption) && animal.m_21023_(corruption) && other.m_21023_(corruption)); i++) {
            // Setting `f_19797_` to 59 makes the next tick land on the source's 60-tick spread
            // boundary, so every round of the loop is a spread round.
            source.f_19797_ = 59;
            // The source's value is reset to 20.0F before every round, so each spread tick starts
            // from the same state.
            source.m_21153_(20.0F);
            tick(source, 1);
        }
        // Compared with the amplifier-7 source, a monster keeps the same level (7), another player
        // gets one lower (6) and an animal gets one higher (8). The next two lines show that only
        // the animal also gains `f_19613_`.
        assertEquals(7, monster.m_21124_(corruption).m_19564_());
        assertEquals(6, other.m_21124_(corruption).m_19564_());
        assertEquals(8, animal.m_21124_(corruption).m_19564_());
        assertTrue(animal.m_21023_(MobEffects.f_19613_));
        assertFalse(monster.m_21023_(MobEffects.f_19613_));
    }

    /** Posts the health and armor HUD events for the given client player and mode; how many were canceled. */
    private static int vanillaBarsHidden(ServerPlayer player, GameType mode) {
        // `Minecraft.m_91087_()` is a process-wide instance. The game mode and camera are saved
        // first so the `finally` block can put them back whatever the posts do.
        Minecraft mc = Minecraft.m_91087_();
        MultiPlayerGameMode oldMode = mc.f_91072_;
        Entity oldCamera = mc.f_91075_;
        try {
            // The installed `MultiPlayerGameMode` carries the `GameType` under test, and the
            // camera is pointed at the given player, so the overlay handlers judge this player in
            // this mode.
            mc.f_91072_ = new MultiPlayerGameMode(mode);
            mc.f_91075_ = player;
            RenderGuiOverlayEvent.Pre health = new RenderGuiOverlayEvent.Pre(new GuiGraphics(), VanillaGuiOverlay.PLAYER_HEALTH.type());
            RenderGuiOverlayEvent.Pre armor = new RenderGuiOverlayEvent.Pre(new GuiGraphics(), VanillaGuiOverlay.ARMOR_LEVEL.type());
            // Each `post` returns true when a handler canceled the event, so the sum is 0, 1 or 2.
            // For example, it is 2 when both the health and the armor bars are suppressed.
            return (MinecraftForge.EVENT_BUS.post(health) ? 1 : 0) + (MinecraftForge.EVENT_BUS.post(armor) ? 1 : 0);
        } finally {
            // Restoring here is what keeps the swapped mode and camera from leaking into later
            // tests that use the same client instance.
            mc.f_91072_ = oldMode;
            mc.f_91075_ = oldCamera;
        }
    }

    @Test
    void onlyACorruptedSurvivalPlayerGetsCorruptedHeartsInsteadOfVanillaBars() {
        ServerPlayer corrupted = player();
        corrupted.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200, 0));
        // A corrupted player in survival has both bars canceled. The same player in creative, or
        // an uncorrupted survival player, has neither bar canceled.
        assertEquals(2, vanillaBarsHidden(corrupted, GameType.SURVIVAL));
        assertEquals(0, vanillaBarsHidden(corrupted, GameType.CREATIVE));
        assertEquals(0, vanillaBarsHidden(player(), GameType.SURVIVAL));
    }

    @Test
    void toxicConvictionSlowsWarnsAndKills() {
        ServerPlayer player = player();
        // A 50-tick dose at amplifier 0; the attribute value is checked at once, before any tick.
        player.m_7292_(new MobEffectInstance(ModEffects.TOXIC_CONVICTION.get(), 50, 0));
        // 0.04 is below the 0.1 that `botosCharmSwimBoostEndsOnLandAndWithTheEffect` asserts once
        // its boost is gone, so applying the effect alone lowers this attribute.
        assertEquals(0.04, player.m_21133_(Attributes.f_22279_), 1e-9);
        tick(player, 1);
        // The first tick posts the "message.heart.racing" key as the player's first message, and
        // the player is still alive at that point.
        assertEquals("message.heart.racing", player.messages.get(0).getString());
        assertFalse(player.m_21224_());
        // Ten more ticks, eleven in all, are enough for death, far within the 50-tick duration.
        // The stop-sound packet then shows the heartbeat sound is ended on death.
        tick(player, 10);
        assertTrue(player.m_21224_());
        assertTrue(player.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundStopSoundPacket));
    }

    /** Bleeding, Corruption and a lethal Toxic Conviction dose hurt with the damage types of the mod's data. */
    @Test
    void effectsHurtWithTheModsOwnDamageTypes() {
        // Loads the mod directly, because this test builds its own player subclass instead of
        // using `player()`.
        LoadedModHolder.mod();
        // `types` and `effects` are parallel arrays: index i pairs a damage type path with the
        // effect expected to use it, and the loop bound assumes they have the same length.
        String[] types = {"bleeding", "corruption", "toxic_conviction"};
        MobEffect[] effects = {ModEffects.BLEEDING.get(), ModEffects.CORRUPTION.get(), ModEffects.TOXIC_CONVICTION.get()};
        for (int i = 0; i < types.length; i++) {
            List<DamageSource> hits = new ArrayList<>();
            // The anonymous subclass records every `DamageSource` passed to `m_6469_` before it
            // delegates, so the test can inspect the type of the hit without changing its effect.
            ServerPlayer player = new ServerPlayer(new ServerLevel(null)) {
                @Override
                public boolean m_6469_(DamageSource source, float amount) {
                    hits.add(source);
                    return super.m_6469_(source, amount);
                }
            };
            player.f_8906_ = new ServerGamePacketListenerImpl(new Connection());
            // Each effect gets the same 30-tick, amplifier-0 instance. That is short enough for
            // Toxic Conviction to be a lethal dose, per the method's doc, and one tick is expected
            // to produce a hit for all three effects.
            player.m_7292_(new MobEffectInstance(effects[i], 30, 0));
            tick(player, 1);
            // Builds the key in the damage-type registry under the "brazilian_expansion" namespace
            // with the effect's path, for example `brazilian_expansion:bleeding` for i = 0.
            ResourceKey<DamageType> type = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("brazilian_expansion", types[i]));
            // The type name is passed as the assertion message, so a failure reports which effect
            // used the wrong damage type.
            assertTrue(hits.stream().anyMatch(source -> source.m_276093_(type)), types[i]);
        }
    }

    @Test
    void strongerToxicConvictionBecomesAShortLevelOneDose() {
        ServerPlayer player = player();
        // A 150-tick dose at amplifier 1; after one tick it must have been replaced by an
        // amplifier-0 instance lasting 80 ticks.
        player.m_7292_(new MobEffectInstance(ModEffects.TOXIC_CONVICTION.get(), 150, 1));
        tick(player, 1);
        MobEffectInstance effect = player.m_21124_(ModEffects.TOXIC_CONVICTION.get());
        assertEquals(0, effect.m_19564_());
        assertEquals(80, effect.m_19557_());
    }

    @Test
    void drinkingMilkCuresEverythingButToxicConviction() {
        ServerPlayer player = player();
        MobEffect venom = ModEffects.TOXIC_CONVICTION.get();
        player.m_7292_(new MobEffectInstance(venom, 1200, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        // The stack is put in the main hand before drinking, because Toxic Conviction resists
        // removal only while a milk bucket is held.
        ItemStack milk = new ItemStack(Items.f_42455_);
        player.m_21008_(InteractionHand.MAIN_HAND, milk);
        // Whatever the drink returns is put back into the hand, as normal use would do. `f_19614_`
        // is then gone while the venom stays.
        player.m_21008_(InteractionHand.MAIN_HAND, milk.m_41720_().m_5922_(milk, player.m_9236_(), player));
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(venom));
        // With no milk bucket in either hand the effect can be removed.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // `m_21195_` returning true shows that the effect was actually present and removed once
        // the hand was emptied.
        assertTrue(player.m_21195_(venom));
    }

    @Test
    void antivenomCuresToxicConvictionAndLeavesABottle() {
        ServerPlayer player = player();
        player.m_7292_(new MobEffectInstance(ModEffects.TOXIC_CONVICTION.get(), 200, 0));
        // One tick first lets the dose start its heartbeat, so the cure below has a sound to stop
        // and a progress flag to clear.
        tick(player, 1);
        // The returned stack is what the player keeps after drinking, and it must be an
        // `Items.f_42590_` stack.
        ItemStack left = ModItems.ANTIVENOM.get().m_5922_(new ItemStack(ModItems.ANTIVENOM.get()), player.m_9236_(), player);
        assertFalse(player.m_21023_(ModEffects.TOXIC_CONVICTION.get()));
        assertTrue(left.m_150930_(Items.f_42590_));
        // The heartbeat is stopped and the dose's progress flags are cleared.
        assertTrue(player.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundStopSoundPacket));
        assertFalse(player.getPersistentData().m_128441_("toxic_conviction_heartbeat_played"));
    }

    @Test
    void antivenomWithoutTheVenomTouchesNoOtherEffect() {
        ServerPlayer player = player();
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        ItemStack left = ModItems.ANTIVENOM.get().m_5922_(new ItemStack(ModItems.ANTIVENOM.get()), player.m_9236_(), player);
        assertTrue(player.m_21023_(MobEffects.f_19614_));
        assertTrue(left.m_150930_(Items.f_42590_));
        // The `sent` list is empty: with no venom to cure, not even a stop-sound packet goes out,
        // and the unrelated effect is kept.
        assertTrue(player.f_8906_.sent.isEmpty());
    }

    @Test
    void botosCharmHealsAndSpeedsUpInWater() {
        ServerPlayer player = player();
        // Places `f_49990_` at the player's own block position, so the charm sees the player as in
        // water.
        player.m_9236_().m_46597_(player.m_20183_(), Blocks.f_49990_.m_49966_());
        player.m_21153_(10.0F);
        player.m_7292_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 100, 1));
        tick(player, 1);
        // From 10.0F, one tick at amplifier 1 gives 10.1F, an increase of 0.1 per tick at this
        // level.
        assertEquals(10.1F, player.m_21223_(), 1e-5);
        // Level II: +10% swimming speed.
        assertEquals(0.11, player.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void refreshingSpeedsUpFromItsFirstApplication() {
        ServerPlayer player = player();
        player.m_7292_(new MobEffectInstance(ModEffects.REFRESCANTE.get(), 300, 0));
        // Both attribute values are checked with no tick at all, so the speed-up has to come from
        // applying the effect, not from its tick.
        assertEquals(0.13, player.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(5.2, player.m_21133_(Attributes.f_22283_), 1e-6);
    }

    @Test
    void blessingOfTheRiversTagsTheHeldRodEveryTwentyTicks() {
        ServerPlayer player = player();
        ItemStack rod = new ItemStack(new FishingRodItem(new Item.Properties()));
        player.m_21008_(InteractionHand.MAIN_HAND, rod);
        // Amplifier 2 with a 41-tick duration. The test expects no tag after the first tick and
        // the tag after the second, so the twenty-tick check falls on the second tick.
        player.m_7292_(new MobEffectInstance(ModEffects.BLESSING_OF_THE_RIVERS.get(), 41, 2));
        tick(player, 1);
        assertNull(rod.m_41783_());
        tick(player, 1);
        assertTrue(rod.m_41783_().m_128471_("BlessingOfTheRivers"));
        // `FishingLuck` is 3, one more than the effect's amplifier of 2.
        assertEquals(3, rod.m_41783_().m_128451_("FishingLuck"));
    }

    @Test
    void aDyingCorruptedEntityBurstsOnlyOnce() {
        ServerPlayer player = player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        Zombie zombie = spawn(ZOMBIE.m_20615_(level), level, 2);
        player.m_21153_(1.0F);
        player.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200, 0));
        tick(player, 1);
        // The first tick kills the corrupted player and infects the zombie. The test then removes
        // the zombie's corruption by hand, and the call returning true confirms it was there.
        assertTrue(zombie.m_21195_(ModEffects.CORRUPTION.get()));
        // A second tick of the dead player must not infect the zombie again, so the burst happens
        // once per death.
        tick(player, 1);
        assertFalse(zombie.m_21023_(ModEffects.CORRUPTION.get()));
    }

    @Test
    void aSurvivedToxicConvictionDoseLeavesTheNextDoseLethal() {
        ServerPlayer player = player();
        // With `m_20331_` set to true, the first 41-tick dose runs two ticks without killing the
        // player.
        player.m_20331_(true);
        player.m_7292_(new MobEffectInstance(ModEffects.TOXIC_CONVICTION.get(), 41, 0));
        tick(player, 2);
        player.m_20331_(false);
        // A new 50-tick dose on the same player, who survived the first dose, is lethal within 11
        // ticks, the same count `toxicConvictionSlowsWarnsAndKills` needs.
        player.m_7292_(new MobEffectInstance(ModEffects.TOXIC_CONVICTION.get(), 50, 0));
        tick(player, 11);
        assertTrue(player.m_21224_());
    }

    @Test
    void botosCharmSwimBoostEndsOnLandAndWithTheEffect() {
        ServerPlayer player = player();
        player.m_9236_().m_46597_(player.m_20183_(), Blocks.f_49990_.m_49966_());
        // A 3-tick charm at amplifier 1: the first tick is in water, the second on land and the
        // third back in water, and the effect has run out by then.
        player.m_7292_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 3, 1));
        tick(player, 1);
        // Replaces the water at the player's position with `f_50016_`, so the next tick is on
        // land.
        player.m_9236_().m_46597_(player.m_20183_(), Blocks.f_50016_.m_49966_());
        tick(player, 1);
        // 0.1 is back to the value without the +10% boost, so leaving the water removes the boost
        // at once.
        assertEquals(0.1, player.m_21133_(Attributes.f_22279_), 1e-9);
        player.m_9236_().m_46597_(player.m_20183_(), Blocks.f_49990_.m_49966_());
        // On this third tick the effect expires. The value stays at 0.1, so a return to water
        // cannot bring back a boost whose effect is gone.
        tick(player, 1);
        assertFalse(player.m_21023_(ModEffects.BOTO_CHARM.get()));
        assertEquals(0.1, player.m_21133_(Attributes.f_22279_), 1e-9);
    }
}
