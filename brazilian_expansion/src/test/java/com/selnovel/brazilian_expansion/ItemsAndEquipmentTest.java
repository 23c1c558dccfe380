/*
 * Checks the mod's consumables, armor, hats and weapons by calling item methods directly. Foods
 * and drinks go through the item's finish-using method. Armor bonuses are measured as health after
 * fixed hits, and hats through attribute values, creeper goals, active effects and client
 * renderers. Weapons are checked through the item's hit method with a player as attacker. Players,
 * zombies, spawning and ticking come from the helpers imported from EffectsTest, while creepers
 * come from a local entity type. Results are read from health, effect amplifiers and durations,
 * stack tags and item entities dropped in the level.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.client.BeArmorMaterials;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.client.CocarRender;
import com.selnovel.brazilian_expansion.item.client.CuryHatRender;
import com.selnovel.brazilian_expansion.item.client.IguanaCuryHatRender;
import com.selnovel.brazilian_expansion.item.client.JaguarHelmetRender;
import com.selnovel.brazilian_expansion.item.client.MysteriousFedoraRender;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import static com.selnovel.brazilian_expansion.EffectsTest.ZOMBIE;
import static com.selnovel.brazilian_expansion.EffectsTest.player;
import static com.selnovel.brazilian_expansion.EffectsTest.spawn;
import static com.selnovel.brazilian_expansion.EffectsTest.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Foods and drinks, armor set bonuses, helmets and weapons. */
class ItemsAndEquipmentTest {
    /**
     * This creeper type has a 0.6 by 1.7 box and the id "creeper". creeperNear uses it to spawn
     * the creeper whose goals are inspected.
     */
    private static final EntityType<Creeper> CREEPER = EntityType.Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.7F).m_20712_("creeper");

    private static final TooltipFlag NORMAL = () -> false;

    /** The player finishes using one of the item (eating or drinking it); returns what is left in hand. */
    private static ItemStack consume(ServerPlayer player, Item item, int count) {
        // The method works on a new stack of the given size, not the one in hand, so the returned
        // stack shows the use directly. Three raw arraia come back as two, and a single drink
        // comes back as its container.
        return item.m_5922_(new ItemStack(item, count), player.m_9236_(), player);
    }

    private static int countOf(ServerPlayer player, Item item) {
        // Adds up the sizes of every matching stack in the inventory list, so an item spread over
        // several slots is still counted in full.
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void rawArraiaFeedsAndGivesHungerAndNausea() {
        ServerPlayer player = player();
        // The food level is set to 10 first so the gain is visible: one raw arraia raises it to
        // 11. It also adds hunger at amplifier 2 for 300 ticks.
        player.m_36324_().m_38705_(10);
        ItemStack left = consume(player, ModItems.ARRAIA_RAW.get(), 3);
        assertEquals(2, left.m_41613_());
        assertEquals(11, player.m_36324_().m_38702_());
        MobEffectInstance hunger = player.m_21124_(MobEffects.f_19612_);
        assertEquals(2, hunger.m_19564_());
        assertEquals(300, hunger.m_19557_());
        assertTrue(player.m_21023_(MobEffects.f_19604_));
    }

    @Test
    void juicesGiveTheirEffectAndLeaveABottle() {
        ServerPlayer player = player();
        // Each drink is checked right after it is consumed: guaraná juice returns the bottle item
        // and leaves amplifier 2, and açaí juice leaves amplifier 1.
        ItemStack left = consume(player, ModItems.GUARANA_JUICE.get(), 1);
        assertTrue(left.m_150930_(Items.f_42590_));
        assertEquals(2, player.m_21124_(MobEffects.f_19598_).m_19564_());
        consume(player, ModItems.ACAI_JUICE.get(), 1);
        assertEquals(1, player.m_21124_(MobEffects.f_19605_).m_19564_());
        // Cupuaçu juice has its own food entry: Strength II, 5 s.
        consume(player, ModItems.CUPUACU_JUICE.get(), 1);
        assertEquals(100, player.m_21124_(MobEffects.f_19600_).m_19557_());
    }

    @Test
    void guaranaSodaRefreshesAndPutsTheEmptyCanInTheInventory() {
        ServerPlayer player = player();
        // Two cans go in and one comes back. The empty can is put into the inventory rather than
        // returned, so countOf finds exactly one.
        ItemStack left = consume(player, ModItems.GUARANA_SODA.get(), 2);
        assertEquals(1, left.m_41613_());
        assertEquals(2, player.m_21124_(ModEffects.REFRESCANTE.get()).m_19564_());
        assertEquals(1, countOf(player, ModItems.EMPTY_GUARANA_CAN.get()));
    }

    @Test
    void soupsAndStewsGiveTheirBowlBack() {
        ServerPlayer player = player();
        // Each bowl food returns its own container: turtle soup an arrau bowl, arraia stew the
        // vanilla item.
        assertTrue(consume(player, ModItems.TURTLE_SOUP.get(), 1).m_150930_(ModItems.ARRAU_BOWL.get()));
        assertTrue(consume(player, ModItems.ARRAIA_STEW.get(), 1).m_150930_(Items.f_42399_));
    }

    @Test
    void creativeDrinkerKeepsTheDrinkAndGetsNoContainer() {
        ServerPlayer player = player();
        // With creative mode on, the drink comes back unchanged and no bottle reaches the
        // inventory.
        player.m_150110_().f_35937_ = true;
        ItemStack left = consume(player, ModItems.GUARANA_JUICE.get(), 1);
        assertTrue(left.m_150930_(ModItems.GUARANA_JUICE.get()));
        assertEquals(0, countOf(player, Items.f_42590_));
    }

    @Test
    void manateeMilkClearsHarmfulEffectsOnlyAndRegenerates() {
        ServerPlayer player = player();
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        player.m_7292_(new MobEffectInstance(ModEffects.ELECTRIFIED.get(), 100, 0));
        player.m_7292_(new MobEffectInstance(ModEffects.TOXIC_CONVICTION.get(), 1200, 0));
        // The poison and ELECTRIFIED effects are removed while TOXIC_CONVICTION survives. The milk
        // returns a different container than the juices and adds an effect lasting 600 ticks.
        ItemStack left = consume(player, ModItems.MANEATEE_MILK.get(), 1);
        assertTrue(left.m_150930_(Items.f_42446_));
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertFalse(player.m_21023_(ModEffects.ELECTRIFIED.get()));
        assertTrue(player.m_21023_(ModEffects.TOXIC_CONVICTION.get()));
        assertEquals(600, player.m_21124_(MobEffects.f_19605_).m_19557_());
    }

    private static void wear(ServerPlayer player, Item head, Item chest, Item legs, Item feet) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(head));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(chest));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(legs));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(feet));
    }

    /** Health left after a magic hit of 4 and then (past the hurt cooldown) a melee hit of 4. */
    private static float[] healthAfterMagicThenMelee(ServerPlayer player) {
        player.m_6469_(player.m_269291_().m_269425_(), 4.0F);
        float afterMagic = player.m_21223_();
        // Setting this field to zero lets the second hit land at once. The player starts at 20
        // health, so with no bonus each hit of 4 takes off 4.
        player.f_19802_ = 0;
        player.m_6469_(player.m_269291_().m_269333_(player), 4.0F);
        return new float[]{afterMagic, player.m_21223_()};
    }

    @Test
    void fullMapinguariSetStopsMagicButNotMelee() {
        ServerPlayer player = player();
        wear(player, ModItems.MAPINGUARI_HELMET.get(), ModItems.MAPINGUARI_CHEST.get(),
                ModItems.MAPINGUARI_LEGGINGS.get(), ModItems.MAPINGUARI_BOOTS.get());
        // With the full set the magic hit is stopped and health stays at 20, but the melee hit
        // still costs 4, leaving 16. The corrupted set gives the same magic protection.
        float[] health = healthAfterMagicThenMelee(player);
        assertEquals(20.0F, health[0]);
        assertEquals(16.0F, health[1]);
        ServerPlayer corrupted = player();
        wear(corrupted, ModItems.MAPINGUARI_S_HELMET.get(), ModItems.MAPINGUARI_S_CHEST.get(),
                ModItems.MAPINGUARI_S_LEGGINGS.get(), ModItems.MAPINGUARI_S_BOOTS.get());
        assertEquals(20.0F, healthAfterMagicThenMelee(corrupted)[0]);
    }

    @Test
    void mapinguariArmourLastsAsLongAsItsTableSays() {
        // How long each piece lasts comes from the material's table: 528 for the chestplate and
        // 429 for the boots.
        assertEquals(528, BeArmorMaterials.MAPINGUARI_MATERIAL.m_266425_(ArmorItem.Type.CHESTPLATE));
        assertEquals(429, BeArmorMaterials.MAPINGUARI_MATERIAL.m_266425_(ArmorItem.Type.BOOTS));
    }

    @Test
    void partialOrMixedMapinguariSetGivesNoBonus() {
        ServerPlayer three = player();
        // The bonus needs all four pieces of one set. Three pieces with other boots, or the normal
        // set with corrupted boots, both let the magic hit take 20 down to 16.
        wear(three, ModItems.MAPINGUARI_HELMET.get(), ModItems.MAPINGUARI_CHEST.get(),
                ModItems.MAPINGUARI_LEGGINGS.get(), Items.f_42463_);
        assertEquals(16.0F, healthAfterMagicThenMelee(three)[0]);
        ServerPlayer mixed = player();
        wear(mixed, ModItems.MAPINGUARI_HELMET.get(), ModItems.MAPINGUARI_CHEST.get(),
                ModItems.MAPINGUARI_LEGGINGS.get(), ModItems.MAPINGUARI_S_BOOTS.get());
        assertEquals(16.0F, healthAfterMagicThenMelee(mixed)[0]);
    }

    /** The creeper's JaguarFearGoal, which the mod adds when the creeper joins a level. */
    private static Goal fearGoal(Creeper creeper) {
        // Searches every goal the creeper holds for one whose simple class name is JaguarFearGoal.
        // orElseThrow fails the test if the creeper joined the level without it.
        return creeper.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_)
                .filter(g -> g.getClass().getSimpleName().equals("JaguarFearGoal")).findFirst().orElseThrow();
    }

    /** A creeper on a dirt floor with a player three blocks away. */
    private static Creeper creeperNear(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        TestWorld.layer(level, Blocks.f_50493_, -1, 16);
        spawn(player, level, 3);
        return spawn(CREEPER.m_20615_(level), level, 0);
    }

    @Test
    void jaguarHelmetSpeedsTheWearerAndScaresCreepers() {
        ServerPlayer player = player();
        Creeper creeper = creeperNear(player);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.JAGUAR_HELMET.get()));
        // One tick after the helmet goes on, the two attributes read 5.0 and 0.11. One tick after
        // it comes off they are back to 4.0 and 0.1.
        tick(player, 1);
        assertEquals(5.0, player.m_21133_(Attributes.f_22283_), 1e-9);
        assertEquals(0.11, player.m_21133_(Attributes.f_22279_), 1e-9);
        Goal fear = fearGoal(creeper);
        // The fear goal's start check is asked up to 50 times and the test passes on the first
        // yes, so a single no does not fail it.
        assertTrue(IntStream.range(0, 50).anyMatch(i -> fear.m_8036_()));
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick(player, 1);
        assertEquals(4.0, player.m_21133_(Attributes.f_22283_), 1e-9);
        assertEquals(0.1, player.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void creepersIgnorePlayersWithoutTheJaguarHelmet() {
        ServerPlayer player = player();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.CURY_HAT.get()));
        Goal fear = fearGoal(creeperNear(player));
        // With a different hat, all 50 checks must answer no.
        assertFalse(IntStream.range(0, 50).anyMatch(i -> fear.m_8036_()));
    }

    @Test
    void mysteriousFedoraKeepsWaterBreathingAndBotosCharmGoing() {
        ServerPlayer player = player();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.MYSTERIOUS_FEDORA.get()));
        tick(player, 1);
        // After one tick the water breathing has 199 ticks left, so it was set at 200. Without
        // renewal, 25 further ticks would bring it to 174, so the checks for 180 or more show it
        // was topped up.
        assertEquals(199, player.m_21124_(MobEffects.f_19608_).m_19557_());
        tick(player, 25);
        // Renewed to 200 once below 180, then counted down again.
        assertTrue(player.m_21124_(ModEffects.BOTO_CHARM.get()).m_19557_() >= 180);
        assertTrue(player.m_21124_(MobEffects.f_19608_).m_19557_() >= 180);
    }

    @Test
    void everyHatIsDrawnByItsOwnGeckoLibRenderer() {
        // Map.of rejects duplicate keys, so each of the five hats is paired with exactly one
        // renderer class.
        Map<Item, Class<?>> renderers = Map.of(ModItems.MYSTERIOUS_FEDORA.get(), MysteriousFedoraRender.class,
                ModItems.CURY_HAT.get(), CuryHatRender.class, ModItems.CURY_HAT_IGUANA.get(), IguanaCuryHatRender.class,
                ModItems.COCAR_PENACHOS.get(), CocarRender.class, ModItems.JAGUAR_HELMET.get(), JaguarHelmetRender.class);
        ServerPlayer player = player();
        renderers.forEach((hat, renderer) -> {
            List<IClientItemExtensions> extensions = new ArrayList<>();
            // initializeClient passes the hat's client extension to the consumer. The first
            // collected entry must hand back that hat's renderer for the head slot even when no
            // default model is given.
            hat.initializeClient(extensions::add);
            assertInstanceOf(renderer, extensions.get(0).getHumanoidArmorModel(player, new ItemStack(hat), EquipmentSlot.HEAD, null));
        });
    }

    /** A zombie one block from the player, in its level. */
    private static Zombie zombieBy(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        return spawn(ZOMBIE.m_20615_(level), level, 1);
    }

    @Test
    void krathuaPoisonsAndDaggerBleedsWhatTheyHit() {
        ServerPlayer player = player();
        Zombie zombie = zombieBy(player);
        ItemStack krathua = new ItemStack(ModItems.ARRAIA_KRATHUA.get());
        // The hit method is called directly with the zombie as target and the player as attacker.
        // The krathua leaves 60 ticks of poison and writes Damage 1 into its own tag. The dagger
        // then leaves 60 ticks of bleeding.
        krathua.m_41720_().m_7579_(krathua, zombie, player);
        assertEquals(60, zombie.m_21124_(MobEffects.f_19614_).m_19557_());
        assertEquals(1, krathua.m_41783_().m_128451_("Damage"));
        ItemStack dagger = new ItemStack(ModItems.PAYARA_DAGGER.get());
        dagger.m_41720_().m_7579_(dagger, zombie, player);
        assertEquals(60, zombie.m_21124_(ModEffects.BLEEDING.get()).m_19557_());
    }

    @Test
    void macuahuitlKillsSometimesDropAHeadButLivingTargetsNothing() {
        ServerPlayer player = player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        Item macuahuitl = ModItems.WILD_MACUAHUITL.get();
        Zombie alive = zombieBy(player);
        // A living target only starts bleeding. The search box spans 50 blocks each way from the
        // origin, so an empty result means nothing dropped.
        macuahuitl.m_7579_(new ItemStack(macuahuitl), alive, player);
        assertTrue(alive.m_21023_(ModEffects.BLEEDING.get()));
        assertTrue(level.m_6443_(ItemEntity.class, new AABB(-50, -50, -50, 50, 50, 50), e -> true).isEmpty());
        // Forty zombies have their health set to zero before the hit, so each counts as a kill. At
        // least one drop must appear across them, and every drop must be the same item.
        for (int i = 0; i < 40; i++) {
            Zombie killed = zombieBy(player);
            killed.m_21153_(0.0F);
            macuahuitl.m_7579_(new ItemStack(macuahuitl), killed, player);
        }
        List<ItemEntity> drops = level.m_6443_(ItemEntity.class, new AABB(-50, -50, -50, 50, 50, 50), e -> true);
        assertFalse(drops.isEmpty());
        assertTrue(drops.stream().allMatch(d -> d.m_32055_().m_150930_(Items.f_42681_)));
    }

    @Test
    void macuahuitlTooltipDetailsWithShift() {
        // This test builds no player, so it makes sure the mod is loaded itself.
        LoadedModHolder.mod();
        Item macuahuitl = ModItems.WILD_MACUAHUITL.get();
        // Left shift is added to the client window's held keys only for the second tooltip. It is
        // removed in finally, so even a failing call leaves no key held for later tests.
        Set<Integer> keys = Minecraft.m_91087_().m_91268_().heldKeys;
        List<Component> plain = new ArrayList<>();
        List<Component> detailed = new ArrayList<>();
        try {
            macuahuitl.m_7373_(new ItemStack(macuahuitl), null, plain, NORMAL);
            keys.add(GLFW.GLFW_KEY_LEFT_SHIFT);
            macuahuitl.m_7373_(new ItemStack(macuahuitl), null, detailed, NORMAL);
        } finally {
            keys.remove(GLFW.GLFW_KEY_LEFT_SHIFT);
        }
        // Only the first line of each tooltip is checked: without shift it is the shared armas
        // line, with shift the macuahuitl's shift_down line.
        assertEquals("tooltip.brazilian_expansion.armas", plain.get(0).getString());
        assertEquals("tooltip.brazilian_expansion.wild_macuahuitl.shift_down", detailed.get(0).getString());
    }

    @Test
    void iguanaWhipStartsItsAttackAnimationOnHit() {
        ServerPlayer player = player();
        Zombie zombie = zombieBy(player);
        ItemStack whip = new ItemStack(ModItems.WHIP_IGUANA.get());
        player.m_21008_(InteractionHand.MAIN_HAND, whip);
        whip.m_41720_().m_7579_(whip, zombie, player);
        assertEquals(1, whip.m_41783_().m_128451_("Damage"));
        // The GeckoLibID in the stack's tag identifies the animatable instance. Its manager holds
        // the Activation controller, which one process call with a blank state must leave running.
        long id = whip.m_41783_().m_128454_("GeckoLibID");
        var controller = ((GeoItem) whip.m_41720_()).getAnimatableInstanceCache()
                .getManagerForId(id).getAnimationControllers().get("Activation");
        controller.process(new AnimationState<>(null, 0, 0, 0, false));
        assertEquals(AnimationController.State.RUNNING, controller.getAnimationState());
    }
}
