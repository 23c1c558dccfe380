// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the MOD bus once per creative tab, to add items to it. */
public class BuildCreativeModeTabContentsEvent extends Event {
    public BuildCreativeModeTabContentsEvent() {
    }
}
