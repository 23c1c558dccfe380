// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.commands;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: the player (if any) and its permission level. */
public class CommandSourceStack {
    @Nullable private final ServerPlayer player;
    private final int permissionLevel;

    /** A source for the player (null: the server console) with the given permission level. */
    public CommandSourceStack(@Nullable ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    /** hasPermission */
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here", "", 0);
        return player;
    }

    /** sendSuccess: the message goes to the player's chat */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        if (player != null) player.m_5661_(message.get(), false);
    }
}
