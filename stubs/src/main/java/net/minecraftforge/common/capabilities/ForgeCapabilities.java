// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("IItemHandler");
}
