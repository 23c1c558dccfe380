// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Wraps a bucket stack as a fluid container. Forge exposes it as its fluid-handler capability;
 * fluid handling is not rebuilt in this host, so it offers no capability.
 */
public class FluidBucketWrapper implements ICapabilityProvider {
    public FluidBucketWrapper(ItemStack container) {
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }
}
