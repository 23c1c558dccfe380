package com.selnovel.brazilian_expansion;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.TornPageItem;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 9-12: the operator commands registered through ForgeBusEvents. */
class UnlockCommandsTest {
    private static CommandDispatcher<CommandSourceStack> commands() {
        return LoadedModHolder.mod().commands();
    }

    @Test
    void operatorGetsATornPageWithTheTypedKey() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        assertEquals(1, commands().execute("givetornpage amazon_fauna", new CommandSourceStack(player, 2)));
        ItemStack page = player.m_150109_().f_35974_.stream()
                .filter(stack -> stack.m_41720_() == ModItems.TORN_PAGE.get()).findFirst().orElseThrow();
        assertEquals("amazon_fauna", TornPageItem.getPageKey(page));
    }

    @Test
    void nonOperatorCannotRunTheCommands() {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        assertThrows(CommandSyntaxException.class,
                () -> commands().execute("givetornpage amazon_fauna", new CommandSourceStack(player, 0)));
    }

    @Test
    void inspectingWithoutABiopediaInHandSaysSo() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel(null));
        commands().execute("verlivroagora", new CommandSourceStack(player, 2));
        assertTrue(player.messages.stream().map(Component::getString).anyMatch(m -> m.contains("Segure uma Biopedia")));
    }
}
