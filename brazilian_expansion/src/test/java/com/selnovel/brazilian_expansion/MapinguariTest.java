/*
 * Runs the Mapinguari fight on a bare server and level, ticking the server directly and reading
 * the boss's state flags, health and attributes. Players get a packet listener on a new connection
 * so the packets sent to them can be searched by text. The boss bar check reads CommonProxy's
 * shared map from bar ids to render types. Screen shake and bar drawing are checked by posting
 * client events on the Forge bus, with the client player swapped in and restored afterwards.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.config.BEConfigHolder;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.MapinguariEntity;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Mapinguari boss fight, its boss bar and the screen shake. */
class MapinguariTest {
    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each call runs one server tick, and the supplier answers true every time.
            server.m_5705_(() -> true);
        }
    }

    /** A player with a connection; the test world has no ground, so players and the boss float. */
    private static ServerPlayer player(ServerLevel level, double x) {
        ServerPlayer player = new ServerPlayer(level);
        // The listener keeps everything sent to the player in its sent list, which sent() searches
        // and some tests clear.
        player.f_8906_ = new ServerGamePacketListenerImpl(new Connection());
        player.m_6034_(x, 64, 0);
        player.m_20242_(true);
        player.m_6853_(true);
        level.m_7967_(player);
        return player;
    }

    private static MapinguariEntity boss(ServerLevel level) {
        LoadedModHolder.mod();
        MapinguariEntity boss = ModEntities.MAPINGUARI.get().m_20615_(level);
        boss.m_6034_(0, 64, 0);
        boss.m_20242_(true);
        boss.m_6853_(true);
        // The boss finishes spawning as a natural spawn before it joins the level, and it starts
        // with 350 health, as the projectile test reads.
        boss.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        level.m_7967_(boss);
        return boss;
    }

    private static boolean sent(ServerPlayer player, String text) {
        // Packets are matched by their text form, so the searched string must appear in toString,
        // as a sound id does.
        return player.f_8906_.sent.stream().anyMatch(p -> p.toString().contains(text));
    }

    @Test
    void bossSleepsWakesFakesDeathThenDiesForGoodInPhaseTwo() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        // The player ticks before the boss, so the test ends with the final blast.
        ServerPlayer player = player(level, 100);
        player.m_150110_().f_35937_ = true;
        MapinguariEntity boss = boss(level);

        // With the player 100 blocks away, 140 ticks leave the boss asleep.
        tick(server, 140);
        assertTrue(boss.m_5803_());

        // Moved in to 4 blocks, the player's hit of 5 is accepted and starts the waking, leaving
        // 350 - 5 = 345. The waking is over 245 ticks later.
        player.m_6034_(4, 64, 0);
        assertTrue(boss.m_6469_(player.m_269291_().m_269333_(player), 5));
        assertTrue(boss.isWakingUp());
        assertEquals(345, boss.m_21223_(), 1e-3);
        tick(server, 245);
        assertFalse(boss.isWakingUp());

        // A hit that would leave 10 or less starts the fake death instead.
        assertFalse(boss.m_6469_(player.m_269291_().m_269333_(player), 340));
        assertTrue(boss.isFakeDeath());
        // The hit of 340 would leave 5, so the call answers false and the fake death begins. After
        // 200 ticks the boss is transforming in phase 2 at 175 health, half of 350. After 190 more
        // it is done, with the attribute at 0.26.
        tick(server, 200);
        assertTrue(boss.isTransforming());
        assertEquals(MapinguariEntity.PHASE_2, boss.getPhase());
        assertEquals(175, boss.m_21223_(), 1e-3);
        tick(server, 190);
        assertFalse(boss.isTransforming());
        assertEquals(0.26, boss.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);

        // In phase 2 a lethal hit also answers false and starts the dying state. 201 ticks later
        // the boss is gone.
        assertFalse(boss.m_6469_(player.m_269291_().m_269333_(player), 500));
        assertTrue(boss.isDying());
        tick(server, 201);
        assertTrue(boss.m_213877_());
        // First kill: 23 batches of 960 XP, the final blast weakens the player, the kill is credited.
        assertEquals(23 * 960, level.m_45976_(ExperienceOrb.class, boss.m_20191_().m_82400_(10)).stream()
                .mapToInt(orb -> orb.m_20240_(new net.minecraft.nbt.CompoundTag()).m_128451_("Value")).sum());
        assertTrue(player.m_21023_(MobEffects.f_19613_));
        assertTrue(BEAdvancementRegistry.DEATH_MAPINGUARI.triggeredFor().contains(player));
        // The blast throws the player away from the boss.
        assertTrue(player.m_20184_().f_82479_ > 0);
    }

    @Test
    void projectilesAndUnlistedEffectsDoNothing() {
        ServerLevel level = new ServerLevel(new MinecraftServer());
        MapinguariEntity boss = boss(level);
        ServerPlayer player = player(level, 4);
        ThrownTrident trident = EntityType.Builder.<ThrownTrident>m_20704_(ThrownTrident::new, MobCategory.MISC)
                .m_20712_("trident").m_20615_(level);

        // The trident's damage answers false and health stays at 350. Two effects are refused
        // while a third is accepted, so refusal depends on the effect.
        assertFalse(boss.m_6469_(boss.m_269291_().m_269036_(trident, player), 20));
        assertEquals(350, boss.m_21223_(), 1e-3);
        assertFalse(boss.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200, 0)));
        assertFalse(boss.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0)));
        assertTrue(boss.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0)));
    }

    @Test
    void roarThrowsPlayersBackTwentyTicksLaterAndCallDebuffsThem() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MapinguariEntity boss = boss(level);
        ServerPlayer player = player(level, 4);
        player.m_150110_().f_35937_ = true;

        // The roar does not move the player for its first 67 ticks. By tick 87 the player is
        // further out along x and above 64, and 100 ticks later the roar has ended.
        boss.startRoar();
        tick(server, 67);
        assertEquals(4, player.m_20185_(), 1e-9);
        tick(server, 20);
        assertTrue(player.m_20185_() > 4 && player.m_20186_() > 64);
        tick(server, 100);
        assertFalse(boss.isRoaring());

        // The player is put back at 4 before the call. 44 ticks later it carries exactly one
        // effect with 200 ticks left, give or take one.
        player.m_6034_(4, 64, 0);
        boss.startCall();
        tick(server, 44);
        assertEquals(1, player.m_21220_().size());
        assertEquals(200, player.m_21220_().iterator().next().m_19557_(), 1);
    }

    /** A hit of 345 sends the boss through its fake death; 390 ticks later it stands in phase 2. */
    private static void toPhaseTwo(MinecraftServer server, MapinguariEntity boss, ServerPlayer player) {
        // 350 - 345 leaves 5, within the limit of 10, so this hit starts the fake death. 390 is
        // the 200 ticks to transformation plus the 190 of transforming.
        boss.m_6469_(player.m_269291_().m_269333_(player), 345);
        tick(server, 390);
    }

    @Test
    void phaseTwoBossOpensOnItsTargetWithASpecialThatHurts() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MapinguariEntity boss = boss(level);
        ServerPlayer player = player(level, 0);
        player.m_6034_(0, 64, 4);
        toPhaseTwo(server, boss, player);
        assertEquals(MapinguariEntity.PHASE_2, boss.getPhase());

        // Once the target is set, one tick is enough for either special to begin, and within 110
        // more ticks the player's health drops below 20.
        boss.m_6710_(player);
        tick(server, 1);
        assertTrue(boss.isSpecial1() || boss.isSpecial2());
        tick(server, 110);
        assertTrue(player.m_21223_() < 20);
    }

    @Test
    void explosiveWalkChasesItsTargetAfterTheCharge() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MapinguariEntity boss = boss(level);
        ServerPlayer player = player(level, 12);
        toPhaseTwo(server, boss, player);

        // Cooldowns left, so the melee goal takes the target without a random special.
        CompoundTag cooldowns = new CompoundTag();
        cooldowns.m_128405_("Special1Cooldown", 5);
        cooldowns.m_128405_("Special2Cooldown", 5);
        // The cooldowns are read into the boss from a tag, as from a save.
        boss.m_7378_(cooldowns);
        boss.m_6710_(player);
        tick(server, 1);
        // The explosive walk is started by hand. For its first 20 ticks the boss holds its x, and
        // 5 ticks later it is still in the special and has moved over half a block toward the
        // player at x 12.
        boss.startSpecial2();
        double start = boss.m_20185_();
        tick(server, 20);
        assertEquals(start, boss.m_20185_(), 1e-9);
        tick(server, 5);
        assertTrue(boss.isSpecial2());
        assertTrue(boss.m_20185_() > start + 0.5);
    }

    @Test
    void explosiveWalkThrowsNearbyVictimsAway() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MapinguariEntity boss = boss(level);
        ServerPlayer player = player(level, 4);
        player.m_150110_().f_35937_ = true;
        toPhaseTwo(server, boss, player);

        // 21 ticks into the explosive walk, the creative player at x 4 has velocity along +x, away
        // from the boss at 0.
        boss.startSpecial2();
        tick(server, 21);
        assertTrue(player.m_20184_().f_82479_ > 0);
    }

    @Test
    void fightingPlayerHearsThePhaseOneThemeUntilHeWalksAway() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MapinguariEntity boss = boss(level);
        ServerPlayer player = player(level, 4);
        player.m_150110_().f_35937_ = true;

        // The hit wakes the boss, and within 20 ticks a packet naming the phase 1 theme has
        // reached the player.
        boss.m_6469_(player.m_269291_().m_269333_(player), 5);
        tick(server, 20);
        assertTrue(sent(player, "mapinguari_phase1_theme"));

        // Clearing the list first means only packets sent after the player moves to x 100 are
        // searched, and among them must be the stop-sound packet for that theme.
        player.f_8906_.sent.clear();
        player.m_6034_(100, 64, 0);
        tick(server, 20);
        assertTrue(sent(player, "ClientboundStopSoundPacket{brazilian_expansion:mapinguari_phase1_theme"));
    }

    @Test
    void bossBarTellsTheClientWhichCustomBarToDraw() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MapinguariEntity boss = boss(level);
        ServerPlayer player = player(level, 4);
        player.m_150110_().f_35937_ = true;
        // The map is static and shared between tests, so its keys are copied first and only the id
        // added here is examined.
        Set<UUID> before = new HashSet<>(CommonProxy.bossBarRenderTypes.keySet());

        // This call with the player adds one new bar id, with render type 0 in phase 1. The
        // matching call at the end removes it.
        boss.m_6457_(player);
        Set<UUID> ids = new HashSet<>(CommonProxy.bossBarRenderTypes.keySet());
        ids.removeAll(before);
        assertEquals(1, ids.size());
        UUID id = ids.iterator().next();
        assertEquals(0, CommonProxy.bossBarRenderTypes.get(id));

        CustomizeGuiOverlayEvent.BossEventProgress ours = new CustomizeGuiOverlayEvent.BossEventProgress(new GuiGraphics(),
                new LerpingBossEvent(id, Component.m_237113_("MAPINGUARI"), 1, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS), 0, 0);
        CustomizeGuiOverlayEvent.BossEventProgress other = new CustomizeGuiOverlayEvent.BossEventProgress(new GuiGraphics(),
                new LerpingBossEvent(UUID.randomUUID(), Component.m_237113_("Wither"), 1, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS), 0, 0);
        // The draw event for this boss's bar is canceled, while a bar with any other id is left
        // alone.
        MinecraftForge.EVENT_BUS.post(ours);
        MinecraftForge.EVENT_BUS.post(other);
        assertTrue(ours.isCanceled());
        assertFalse(other.isCanceled());

        // After the fake-death hit and 200 ticks, the boss is in phase 2 and the same id maps to
        // 1.
        boss.m_6469_(player.m_269291_().m_269333_(player), 345);
        tick(server, 200);
        assertEquals(1, CommonProxy.bossBarRenderTypes.get(id));

        boss.m_6452_(player);
        assertFalse(CommonProxy.bossBarRenderTypes.containsKey(id));
    }

    private static float shake() {
        // The event starts from all-zero angles, so any nonzero sum of absolute pitch, yaw and
        // roll is shake added by a handler.
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(new Camera(), 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(event);
        return Math.abs(event.getPitch()) + Math.abs(event.getYaw()) + Math.abs(event.getRoll());
    }

    @Test
    void walkingBossShakesTheCameraOfANearPlayerUnlessShakingIsOff() throws Exception {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MapinguariEntity boss = boss(level);
        ServerPlayer near = player(level, 5);
        ServerPlayer far = player(level, 25);
        near.m_150110_().f_35937_ = true; // creative: the boss does not swing at it
        Path config = Files.createTempFile("be-client", ".toml");
        // The real client player is kept so finally can put it back.
        Player clientPlayer = Minecraft.m_91087_().f_91074_;
        try {
            // The handler compares the boss's position with the one it saw on its previous call.
            Minecraft.m_91087_().f_91074_ = near;
            // This first call only records the boss's position for the handler to compare against.
            shake();
            boss.m_20256_(new Vec3(0.1, 0, 0));
            tick(server, 1);
            assertTrue(boss.isMoving());
            Minecraft.m_91087_().f_91074_ = far;
            // The player at 25 blocks gets no shake. After another tick the player at 5 blocks
            // does.
            assertEquals(0, shake());
            tick(server, 1);
            Minecraft.m_91087_().f_91074_ = near;
            assertNotEquals(0, shake());

            // With shaking off in the client config the boss still moves, but the near player gets
            // no shake.
            Files.writeString(config, "\"Screen Shaking\" = false\n");
            BEConfigHolder.CLIENT_SPEC.loadFrom(config);
            tick(server, 1);
            assertTrue(boss.isMoving());
            assertEquals(0, shake());
        } finally {
            // This runs in finally so later tests have shaking on and the original client player,
            // even if an assertion failed.
            Files.writeString(config, "\"Screen Shaking\" = true\n");
            BEConfigHolder.CLIENT_SPEC.loadFrom(config);
            Minecraft.m_91087_().f_91074_ = clientPlayer;
        }
    }
}
