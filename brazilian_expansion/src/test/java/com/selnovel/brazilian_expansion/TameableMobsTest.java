/*
 * Tests the mod's tameable animals. The checks cover taming by each animal's own item, owner
 * commands sent as chat keys, healing and dyeing by the owner, the capybara's comb drops and herd
 * blessing, the blessed fishing rod and the tapir as a mount. Most tests build a bare level with
 * nothing layered into it and spawn mobs at y 0 with gravity off. They then step each mob by
 * calling its m_8119_ in a loop rather than running the level. tame, ownerOf and seated put a pet
 * in a known owned or sitting state first, and lastMessage reads the last chat key a player
 * received.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.CervoEntity;
import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;
import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.selnovel.brazilian_expansion.entity.custom.TapirEntity;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Tameable companions, the capybara's comb and blessing, blessed fishing, collars, the tapir mount. */
class TameableMobsTest {
    @BeforeAll
    static void loadMod() {
        // Loaded once, so every ModEntities and ModItems supplier resolves.
        LoadedModHolder.mod();
    }

    /** A level with a grass floor under y = 0 around the origin. */
    private static ServerLevel grassLevel() {
        // The floor sits one below the spawn height of 0 and reaches 24 blocks out from the
        // origin.
        ServerLevel level = new ServerLevel(null);
        TestWorld.layer(level, Blocks.f_50440_, -1, 24);
        return level;
    }

    /** A player at the origin of the level, holding the given stack. */
    private static ServerPlayer playerHolding(ServerLevel level, ItemStack stack) {
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    private static <T extends TamableAnimal> T spawn(ServerLevel level, EntityType<T> type, double x) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 0, 0);
        mob.m_20242_(true); // no collision in the stand-in: keep it on the floor
        level.m_7967_(mob);
        return mob;
    }

    /** Offers the held item until the mob is tamed; returns the number of tries. */
    private static int tame(TamableAnimal mob, ServerPlayer player) {
        int tries = 0;
        // Stops at 200 tries. Each try must return SUCCESS, so a refusal fails the test at once
        // instead of looping.
        while (!mob.m_21824_() && tries < 200) {
            assertEquals(InteractionResult.SUCCESS, mob.m_6071_(player, InteractionHand.MAIN_HAND));
            tries++;
        }
        return tries;
    }

    /** A new player who tames the pet with its taming item, then holds nothing. */
    private static ServerPlayer ownerOf(TamableAnimal pet, ItemLike tamingItem) {
        // 200 items, so taming never runs out before the 200-try cap; the hand is emptied
        // afterwards, so later interactions carry no item.
        ServerPlayer owner = playerHolding((ServerLevel) pet.m_9236_(), new ItemStack(tamingItem, 200));
        tame(pet, owner);
        owner.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        return owner;
    }

    private static String lastMessage(ServerPlayer player) {
        // Throws if the player has no messages, since the index would then be -1.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void eachCompanionIsTamedByItsOwnItemAndSits() {
        // Eight companions, each paired with its taming item; two of them share the raw tambaqui.
        Map<Supplier<? extends EntityType<? extends TamableAnimal>>, ItemLike> taming = Map.of(
                ModEntities.CAPIVARA, ModItems.COMB.get(),
                ModEntities.CERVO, ModItems.GUARANA_BRUSH.get(),
                ModEntities.IRARA, Items.f_42787_,
                ModEntities.QUATI, ModItems.ACAI_FRUTA.get(),
                ModEntities.JAGUATIRICA, ModItems.TAMBAQUI_RAW.get(),
                ModEntities.ARIRANHA, ModItems.TAMBAQUI_RAW.get(),
                ModEntities.DWARF_CAIMAN, ModItems.KIBBLE.get(),
                ModEntities.BRAZILIAN_TAPIR, ModItems.CUPUACU.get());
        taming.forEach((type, item) -> {
            // Each companion gets a fresh level, so earlier mobs and players play no part.
            ServerLevel level = new ServerLevel(null);
            ServerPlayer player = playerHolding(level, new ItemStack(item, 200));
            TamableAnimal mob = spawn(level, type.get(), 2);
            int tries = tame(mob, player);
            assertTrue(mob.m_21824_() && mob.m_21830_(player), type.get() + " tamed");
            // The tapir reports sitting through its own isSitting; the others use the shared
            // check.
            assertTrue(mob instanceof TapirEntity tapir ? tapir.isSitting() : mob.m_21827_(), type.get() + " sits");
            // One item per try: a pet tamed on the third try must leave 200 - 3 = 197.
            assertEquals(200 - tries, player.m_21205_().m_41613_(), "one item per try");
        });
    }

    @Test
    void sneakingOwnerCyclesTheCapybaraThroughFollowSitAndWander() {
        ServerLevel level = grassLevel();
        CapivaraEntity capybara = spawn(level, ModEntities.CAPIVARA.get(), 2);
        ServerPlayer owner = ownerOf(capybara, ModItems.COMB.get());
        // Sneaking makes each interaction step the capybara's mode, and the keys come in the order
        // command_1, command_2, command_0.
        owner.m_20260_(true);

        assertEquals(InteractionResult.SUCCESS, capybara.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertEquals("entity.brazilian_expansion.all.command_1", lastMessage(owner));
        owner.m_6034_(10, 0, 0);
        // Up to 60 calls, until the measure to the owner at x 10 is at most 9.
        for (int i = 0; i < 60 && capybara.m_20280_(owner) > 9; i++) capybara.m_8119_();
        assertTrue(capybara.m_20280_(owner) <= 9, "walks up to its owner");

        capybara.m_6071_(owner, InteractionHand.MAIN_HAND);
        assertEquals("entity.brazilian_expansion.all.command_2", lastMessage(owner));
        owner.m_6034_(-10, 0, 0);
        // With the owner now at x -10, the sitting capybara's x must stay within 0.01 over 60
        // calls.
        double x = capybara.m_20185_();
        for (int i = 0; i < 60; i++) capybara.m_8119_();
        assertTrue(capybara.isSitting());
        assertEquals(x, capybara.m_20185_(), 0.01, "a sitting capybara stays");

        capybara.m_6071_(owner, InteractionHand.MAIN_HAND);
        assertEquals("entity.brazilian_expansion.all.command_0", lastMessage(owner));
        assertFalse(capybara.isSitting());
    }

    @Test
    void strangersAreRefusedAndWildPetsIgnoreOtherItems() {
        ServerLevel level = new ServerLevel(null);
        QuatiEntity quati = spawn(level, ModEntities.QUATI.get(), 2);
        ownerOf(quati, ModItems.ACAI_FRUTA.get());
        ServerPlayer stranger = playerHolding(level, new ItemStack(ModItems.ACAI_FRUTA.get(), 5));
        // A stranger holding the taming item gets FAIL, keeps all 5 and receives no message.
        assertEquals(InteractionResult.FAIL, quati.m_6071_(stranger, InteractionHand.MAIN_HAND));
        assertEquals(5, stranger.m_21205_().m_41613_());
        assertTrue(stranger.messages.isEmpty());

        QuatiEntity wild = spawn(level, ModEntities.QUATI.get(), -2);
        ServerPlayer withComb = playerHolding(level, new ItemStack(ModItems.COMB.get(), 5));
        // A wild quati offered a comb instead of its taming item passes, stays wild and leaves the
        // comb stack at 5.
        assertEquals(InteractionResult.PASS, wild.m_6071_(withComb, InteractionHand.MAIN_HAND));
        assertFalse(wild.m_21824_());
        assertEquals(5, withComb.m_21205_().m_41613_());
    }

    @Test
    void quatiTakesCommandsFromAnOwnerWhoDoesNotSneak() {
        ServerLevel level = new ServerLevel(null);
        QuatiEntity quati = spawn(level, ModEntities.QUATI.get(), 2);
        ServerPlayer owner = ownerOf(quati, ModItems.ACAI_FRUTA.get());
        // Two plain interactions from the owner: the key of the second is command_2, and the quati
        // sits.
        quati.m_6071_(owner, InteractionHand.MAIN_HAND);
        quati.m_6071_(owner, InteractionHand.MAIN_HAND);
        assertEquals("entity.brazilian_expansion.all.command_2", lastMessage(owner));
        assertTrue(quati.isSitting());

        owner.m_20260_(true);
        quati.m_6071_(owner, InteractionHand.MAIN_HAND);
        // Sneaking adds no message, so the count stays at the two from before, and the quati keeps
        // sitting.
        assertEquals(2, owner.messages.size(), "no command while sneaking");
        assertTrue(quati.isSitting());
    }

    @Test
    void ownerFeedingAHurtPetHealsItInsteadOfGivingACommand() {
        ServerLevel level = new ServerLevel(null);
        AriranhaEntity otter = spawn(level, ModEntities.ARIRANHA.get(), 2);
        ServerPlayer owner = ownerOf(otter, ModItems.TAMBAQUI_RAW.get());
        otter.m_21153_(4.0F);
        // At health 4 with two fish held, one fish is eaten and health rises by its food value, so
        // the SUCCESS here comes from feeding, not from a command.
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PIRAPUTANGA_RAW.get(), 2));
        assertEquals(InteractionResult.SUCCESS, otter.m_6071_(owner, InteractionHand.MAIN_HAND));
        FoodProperties food = ModItems.PIRAPUTANGA_RAW.get().m_41473_();
        assertEquals(4.0F + food.m_38744_(), otter.m_21223_(), 0.001F);
        assertEquals(1, owner.m_21205_().m_41613_());
        assertTrue(owner.messages.isEmpty(), "no command given");
    }

    @Test
    void combingAWildCapybaraDropsTicks() {
        ServerLevel level = new ServerLevel(null);
        ServerPlayer player = playerHolding(level, new ItemStack(ModItems.COMB.get(), 3));
        CapivaraEntity capybara = spawn(level, ModEntities.CAPIVARA.get(), 2);
        // One comb on a wild capybara drops exactly one ticks item within five blocks.
        capybara.m_6071_(player, InteractionHand.MAIN_HAND);
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new AABB(-5, -5, -5, 5, 5, 5));
        assertEquals(1, drops.size());
        assertEquals(ModItems.TICKS.get(), drops.get(0).m_32055_().m_41720_());
        assertEquals(1, drops.get(0).m_32055_().m_41613_());
    }

    @Test
    void threeTamedCapybarasBlessTheNearbyPlayerUntilOneLeaves() {
        ServerLevel level = new ServerLevel(null);
        ServerPlayer player = playerHolding(level, ItemStack.f_41583_);
        List<CapivaraEntity> herd = List.of(spawn(level, ModEntities.CAPIVARA.get(), 2),
                spawn(level, ModEntities.CAPIVARA.get(), 3), spawn(level, ModEntities.CAPIVARA.get(), 4));
        // All three are tamed to the player, and the two calls on the first come before the check.
        herd.forEach(capybara -> capybara.m_21828_(player));
        herd.get(0).m_8119_();
        herd.get(0).m_8119_();
        MobEffectInstance blessing = player.m_21124_(ModEffects.BLESSING_OF_THE_RIVERS.get());
        // 210 is the expected remaining value on the blessing.
        assertEquals(210, blessing.m_19557_());

        // After the third capybara is removed, two more calls on the first must clear the
        // blessing, so two capybaras are not enough.
        herd.get(2).m_146870_();
        herd.get(0).m_8119_();
        herd.get(0).m_8119_();
        assertFalse(player.m_21023_(ModEffects.BLESSING_OF_THE_RIVERS.get()));
    }

    @Test
    void blessedRodReplacesTheCatchWithARareItem() {
        ServerLevel level = new ServerLevel(null);
        ServerPlayer player = playerHolding(level, new ItemStack(new FishingRodItem(new Item.Properties())));
        // The blessing is given at amplifier 3 for 40. After 20 player calls the held rod must
        // carry FishingLuck 4.
        player.m_7292_(new MobEffectInstance(ModEffects.BLESSING_OF_THE_RIVERS.get(), 40, 3));
        for (int i = 0; i < 20; i++) player.m_8119_();
        assertEquals(4, player.m_21205_().m_41783_().m_128451_("FishingLuck"));

        // The fished event's drop list must be emptied, and exactly one other non-empty stack, of
        // size 1, must reach the inventory.
        ItemFishedEvent event = new ItemFishedEvent(List.of(new ItemStack(Items.f_42526_)), player);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getDrops().isEmpty(), "the catch is replaced");
        List<ItemStack> gained = player.m_150109_().f_35974_.stream()
                .filter(stack -> !stack.m_41619_() && !(stack.m_41720_() instanceof FishingRodItem)).toList();
        assertEquals(1, gained.size());
        assertEquals(1, gained.get(0).m_41613_());
    }

    @Test
    void plainRodKeepsTheCatch() {
        ServerLevel level = new ServerLevel(null);
        ServerPlayer player = playerHolding(level, new ItemStack(new FishingRodItem(new Item.Properties())));
        // Without the effect or a FishingLuck tag, the catch of one stays.
        ItemFishedEvent event = new ItemFishedEvent(List.of(new ItemStack(Items.f_42526_)), player);
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(1, event.getDrops().size());
    }

    @Test
    void ownerDyesTheCollarOnceAndTheSameColourChangesNothing() {
        ServerLevel level = new ServerLevel(null);
        DwarfCaimanEntity caiman = spawn(level, ModEntities.DWARF_CAIMAN.get(), 2);
        ServerPlayer owner = ownerOf(caiman, ModItems.KIBBLE.get());
        // Two blue dyes: the first use sets the collar and spends one.
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties()), 2));
        caiman.m_6071_(owner, InteractionHand.MAIN_HAND);
        assertEquals(DyeColor.BLUE, caiman.getCollarColor());
        assertEquals(1, owner.m_21205_().m_41613_());

        // The same colour again returns CONSUME, spends no dye and sends no command.
        assertEquals(InteractionResult.CONSUME, caiman.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertEquals(1, owner.m_21205_().m_41613_());
        assertTrue(owner.messages.isEmpty(), "no command given");
    }

    @Test
    void ownerRidesAnAdultTapirButABabyOnlyTakesACommand() {
        ServerLevel level = new ServerLevel(null);
        ServerPlayer owner = playerHolding(level, new ItemStack(ModItems.CUPUACU.get(), 200));
        TapirEntity tapir = spawn(level, ModEntities.BRAZILIAN_TAPIR.get(), 2);
        TapirEntity baby = spawn(level, ModEntities.BRAZILIAN_TAPIR.get(), -2);
        // Made a baby before taming; both tapirs draw on the same 200-item stack.
        baby.m_6863_(true);
        tame(tapir, owner);
        tame(baby, owner);
        owner.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);

        assertEquals(InteractionResult.SUCCESS, tapir.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertTrue(tapir.m_20363_(owner));
        assertEquals(owner, tapir.m_6688_());
        assertTrue(tapir.isMounted());
        owner.f_20902_ = 1.0F; // the rider presses forward
        for (int i = 0; i < 20; i++) tapir.m_8119_();
        // After 20 calls with forward input, the measure from the start point must exceed 1.
        assertTrue(tapir.m_20275_(2, 0, 0) > 1, "the rider steers it");

        // The baby gives SUCCESS too, but it takes no rider and sends command_1 instead.
        assertEquals(InteractionResult.SUCCESS, baby.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertFalse(baby.m_20160_());
        assertEquals("entity.brazilian_expansion.all.command_1", lastMessage(owner));
    }

    @Test
    void aSprintingRiderBreaksLeavesAroundTheTapirAnotherRiderDoesNot() {
        ServerLevel level = new ServerLevel(null);
        TapirEntity tapir = spawn(level, ModEntities.BRAZILIAN_TAPIR.get(), 0);
        ServerPlayer owner = ownerOf(tapir, ModItems.CUPUACU.get());
        // This interaction mounts the owner; the 1875 leaf positions are filled after it.
        tapir.m_6071_(owner, InteractionHand.MAIN_HAND);
        LEAF_BOX.forEach(pos -> level.m_46597_(pos, Blocks.f_50053_.m_49966_()));
        // 100 calls without sprinting must leave every leaf in place.
        for (int i = 0; i < 100; i++) tapir.m_8119_();
        assertEquals(LEAF_BOX.size(), leaves(level), "not sprinting");

        owner.m_6858_(true);
        // With sprinting on, up to 200 calls until at least one leaf is gone.
        for (int i = 0; i < 200 && leaves(level) == LEAF_BOX.size(); i++) tapir.m_8119_();
        assertTrue(leaves(level) < LEAF_BOX.size(), "sprinting");
    }

    /** 25 x 3 x 25 positions around the origin, from the floor up. */
    private static final List<BlockPos> LEAF_BOX = IntStream.rangeClosed(-12, 12).boxed()
            .flatMap(x -> IntStream.rangeClosed(0, 2).boxed()
                    .flatMap(y -> IntStream.rangeClosed(-12, 12).mapToObj(z -> new BlockPos(x, y, z))))
            .toList();

    private static long leaves(ServerLevel level) {
        // Counts the positions that still hold the leaf block.
        return LEAF_BOX.stream().filter(pos -> level.m_8055_(pos).m_60713_(Blocks.f_50053_)).count();
    }

    @Test
    void aStrangersCombNeverTakesATamedCapybara() {
        ServerLevel level = new ServerLevel(null);
        CapivaraEntity capybara = spawn(level, ModEntities.CAPIVARA.get(), 2);
        ServerPlayer owner = ownerOf(capybara, ModItems.COMB.get());
        ServerPlayer stranger = playerHolding(level, new ItemStack(ModItems.COMB.get(), 64));
        // 50 comb uses by a stranger must leave the owner unchanged.
        for (int i = 0; i < 50; i++) capybara.m_6071_(stranger, InteractionHand.MAIN_HAND);
        assertTrue(capybara.m_21830_(owner));
    }

    @Test
    void ownerFeedingAHurtCervoHealsItWithOneItem() {
        ServerLevel level = new ServerLevel(null);
        CervoEntity cervo = spawn(level, ModEntities.CERVO.get(), 2);
        ServerPlayer owner = ownerOf(cervo, ModItems.GUARANA_BRUSH.get());
        cervo.m_21153_(4.0F);
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CUPUACU.get(), 2));
        // As with the otter, one of two cupuacu is eaten and health rises by its food value.
        assertEquals(InteractionResult.SUCCESS, cervo.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertEquals(4.0F + ModItems.CUPUACU.get().m_41473_().m_38744_(), cervo.m_21223_(), 0.001F);
        assertEquals(1, owner.m_21205_().m_41613_());
    }

    @Test
    void feedingABabyQuatiUsesOneItem() {
        ServerLevel level = new ServerLevel(null);
        QuatiEntity baby = spawn(level, ModEntities.QUATI.get(), 2);
        baby.m_6863_(true);
        ServerPlayer player = playerHolding(level, new ItemStack(ModItems.CUPUACU.get(), 5));
        // A baby quati eats one of the five cupuacu.
        baby.m_6071_(player, InteractionHand.MAIN_HAND);
        assertEquals(4, player.m_21205_().m_41613_());
    }

    @Test
    void blessedRodCancelsTheNormalCatch() {
        ServerLevel level = new ServerLevel(null);
        ItemStack rod = new ItemStack(new FishingRodItem(new Item.Properties()));
        // FishingLuck is set on the rod directly here, with no blessing effect, and that alone
        // must cancel the event.
        rod.m_41784_().m_128405_("FishingLuck", 4);
        ServerPlayer player = playerHolding(level, rod);
        ItemFishedEvent event = new ItemFishedEvent(List.of(new ItemStack(Items.f_42526_)), player);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.isCanceled(), "the hook drops no normal catch");
    }

    /** A pet tamed by a new player and sitting, alone in its own level. */
    private static TamableAnimal seated(EntityType<? extends TamableAnimal> type) {
        ServerLevel level = new ServerLevel(null);
        TamableAnimal pet = spawn(level, type, 2);
        // Tamed to a new empty-handed player in its own level with nothing layered into it, then
        // set sitting.
        pet.m_21828_(playerHolding(level, ItemStack.f_41583_));
        pet.m_21839_(true);
        return pet;
    }

    @Test
    void seatedPetsWithNothingBelowThemFall() {
        ServerLevel level = new ServerLevel(null);
        ServerPlayer owner = playerHolding(level, ItemStack.f_41583_);
        IguanaEntity iguana = spawn(level, ModEntities.IGUANA.get(), 2);
        iguana.m_21828_(owner);
        iguana.m_6071_(owner, InteractionHand.MAIN_HAND); // the owner's order to sit
        List<TamableAnimal> pets = List.of(iguana, seated(ModEntities.CAPIVARA.get()), seated(ModEntities.CERVO.get()),
                seated(ModEntities.JAGUATIRICA.get()), seated(ModEntities.QUATI.get()), seated(ModEntities.TEGU.get()));
        // Gravity is turned back on for all six pets, then each gets 20 calls; every pet must
        // still be sitting and below y -1.
        pets.forEach(pet -> pet.m_20242_(false));
        for (int i = 0; i < 20; i++) pets.forEach(TamableAnimal::m_8119_);
        pets.forEach(pet -> assertTrue(pet.m_21827_() && pet.m_20186_() < -1, pet.m_6095_() + " falls sitting"));
    }

    @Test
    void anIguanaSittingOnTheClientStaysSeated() {
        // The client is told the sitting flag but not forcedSit.
        IguanaEntity iguana = ModEntities.IGUANA.get().m_20615_(new ClientLevel());
        // Sitting is set on a mob in a client level, and 20 calls must not clear it.
        iguana.m_21839_(true);
        for (int i = 0; i < 20; i++) iguana.m_8119_();
        assertTrue(iguana.isSitting());
    }
}
