// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml.event.lifecycle;

/** Client setup, fired on the MOD bus after common setup. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent() {
    }
}
