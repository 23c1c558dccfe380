// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world;

/** Outcome of a use/interact call. */
public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /** sidedSuccess(isClientSide): SUCCESS on the client, CONSUME on the server */
    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }

}
