// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client-side level; everything the mod calls on it is Level's. */
public class ClientLevel extends Level {
    /** Host constructor: a level on the client side (isClientSide true). */
    public ClientLevel() {
        super(true);
    }
}
