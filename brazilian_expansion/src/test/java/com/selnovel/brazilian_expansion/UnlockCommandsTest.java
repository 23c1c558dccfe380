/*
 * Drives the mod's operator commands through the Brigadier dispatcher held by the loaded mod,
 * using a fresh ServerPlayer on a ServerLevel built with null in each test. Results are read back
 * from the player's collected chat messages, inventory stacks and the NBT tags of Biopedia books.
 * A command source at permission level 2 runs the commands, while level 0 is expected to make
 * execute throw a CommandSyntaxException. The tests cover giving a keyed torn page, inspecting a
 * held Biopedia, unlocking flags on every carried Biopedia, and resetting both the held book and
 * the player's persistent data.
 */
package com.selnovel.brazilian_expansion;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.TornPageItem;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The operator commands registered through ForgeBusEvents. */
class UnlockCommandsTest {
    /**
     * Fetched from LoadedModHolder on each call, so every test runs against the one dispatcher
     * that loading the mod filled.
     */
    private static CommandDispatcher<CommandSourceStack> commands() {
        return LoadedModHolder.mod().commands();
    }

    /**
     * Loads the mod before any test runs, so registry objects such as ModItems.TORN_PAGE and
     * ModItems.BIOPEDIA can be resolved with get() when the tests build stacks.
     */
    @BeforeAll
    static void loadMod() {
        LoadedModHolder.mod();
    }

    /**
     * Matches a substring of each message's plain text, so a test can look for a fragment such as
     * "Fauna: true" without knowing the whole message.
     */
    private static boolean said(ServerPlayer player, String text) {
        return player.messages.stream().map(Component::getString).anyMatch(m -> m.contains(text));
    }

    @Test
    void operatorGetsATornPageWithTheTypedKey() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        // execute returns the command's result, and 1 is the value expected for one successful
        // give.
        assertEquals(1, commands().execute("givetornpage amazon_fauna", new CommandSourceStack(player, 2)));
        // Takes the first stack of the torn page item in the inventory list; orElseThrow fails the
        // test if the command gave no page.
        ItemStack page = player.m_150109_().f_35974_.stream()
                .filter(stack -> stack.m_41720_() == ModItems.TORN_PAGE.get()).findFirst().orElseThrow();
        assertEquals("amazon_fauna", TornPageItem.getPageKey(page));
    }

    @Test
    void nonOperatorCannotRunTheCommands() {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        // At level 0 the source lacks the permission the commands need, so execute is expected to
        // throw rather than return a result.
        assertThrows(CommandSyntaxException.class,
                () -> commands().execute("givetornpage amazon_fauna", new CommandSourceStack(player, 0)));
    }

    @Test
    void inspectingWithoutABiopediaInHandSaysSo() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        // The main hand is empty here, so the only fitting reply is the prompt to hold a Biopedia.
        commands().execute("verlivroagora", new CommandSourceStack(player, 2));
        assertTrue(said(player, "Segure uma Biopedia"));
    }

    @Test
    void inspectingAHeldBiopediaPrintsItsPageAndManuscriptFlags() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        ItemStack book = new ItemStack(ModItems.BIOPEDIA.get());
        book.m_41784_().m_128379_("amazon_fauna_unlocked", true);
        book.m_41784_().m_128379_("tales_of_shadow", true);
        player.m_21008_(InteractionHand.MAIN_HAND, book);
        commands().execute("verlivroagora", new CommandSourceStack(player, 2));
        // Fauna and tales_of_shadow report the two flags set above; the flora flag was never set
        // and must print false, so a missing tag reads as false.
        assertTrue(said(player, "Fauna: true") && said(player, "Flora: false") && said(player, "tales_of_shadow: true"));
    }

    @Test
    void unlockCommandsFlagEveryCarriedBiopediaAndCountThem() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        ItemStack first = new ItemStack(ModItems.BIOPEDIA.get());
        ItemStack second = new ItemStack(ModItems.BIOPEDIA.get());
        player.m_21008_(InteractionHand.MAIN_HAND, first);
        // The second book goes into inventory slot 4, away from the hand, so the test shows that
        // the commands scan the whole inventory and not just the held item.
        player.m_150109_().f_35974_.set(4, second);
        commands().execute("desbloqueiatudo", new CommandSourceStack(player, 2));
        // mapinguari_docie names a single manuscript; the loop below checks that only this one was
        // set and that tales_of_shadow stayed false.
        commands().execute("desbloqueiamanuscript mapinguari_docie", new CommandSourceStack(player, 2));
        for (ItemStack book : new ItemStack[] {first, second}) {
            CompoundTag tag = book.m_41783_();
            assertTrue(tag.m_128471_("amazon_florest_unlocked") && tag.m_128471_("amazon_items_unlocked"));
            assertTrue(tag.m_128471_("mapinguari_docie") && !tag.m_128471_("tales_of_shadow"));
        }
        commands().execute("desbloqueiatodosmanuscritos", new CommandSourceStack(player, 2));
        // The held book sits in a slot of the inventory: each command counts it once.
        assertEquals(3, player.messages.stream().filter(m -> m.getString().contains(" 2 livros")).count());

        // A player who carries no books covers the zero case: the command still replies, with a
        // count of 0.
        ServerPlayer empty = new ServerPlayer(new ServerLevel(null));
        commands().execute("desbloqueiatodosmanuscritos", new CommandSourceStack(empty, 2));
        assertTrue(said(empty, "0 livros"));
    }

    @Test
    void resetCommandsClearTheHeldBookAndThePlayerFlag() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        // Run first with an empty hand, which should only produce the hold-a-Biopedia reply.
        commands().execute("resetlivro", new CommandSourceStack(player, 2));
        assertTrue(said(player, "Segure uma Biopedia na mão"));

        ItemStack book = new ItemStack(ModItems.BIOPEDIA.get());
        book.m_41784_().m_128379_("amazon_florest_unlocked", true);
        player.m_21008_(InteractionHand.MAIN_HAND, book);
        // This flag lives in the player's persistent data, separate from the book's own tag, so
        // each of the two reset commands has something to clear.
        player.getPersistentData().m_128379_("amazon_florest", true);
        commands().execute("resetlivro", new CommandSourceStack(player, 2));
        commands().execute("resetall", new CommandSourceStack(player, 2));
        // After both resets the held book's tag has no keys left, and the player's flag reads
        // false.
        assertTrue(player.m_21205_().m_41783_().m_128431_().isEmpty());
        assertFalse(player.getPersistentData().m_128471_("amazon_florest"));
    }
}
