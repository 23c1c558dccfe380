// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.damagesource;

/** A kind of damage, identified in the registry by a ResourceKey; here it only carries its message id. */
public class DamageType {
    private final String msgId;

    public DamageType(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        return "DamageType[" + msgId + "]";
    }
}
