// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network;

import net.minecraftforge.fml.LogicalSide;

/** Which way a packet travels. */
public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.SERVER),
    PLAY_TO_CLIENT(LogicalSide.CLIENT);

    private final LogicalSide receptionSide;

    NetworkDirection(LogicalSide receptionSide) {
        this.receptionSide = receptionSide;
    }

    /** The side that receives and handles the packet. */
    public LogicalSide getReceptionSide() {
        return receptionSide;
    }
}
