// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

/** The local player's game mode. */
public class MultiPlayerGameMode {
    private final GameType playerMode;

    /** Harness constructor. */
    public MultiPlayerGameMode(GameType playerMode) {
        this.playerMode = playerMode;
    }

    /** getPlayerMode */
    public GameType m_105295_() {
        return playerMode;
    }
}
