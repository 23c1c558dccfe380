// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml.event.lifecycle;

/** Common setup, fired on the MOD bus after registration and config loading. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public FMLCommonSetupEvent() {
    }
}
