// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.animatable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

/** An animated item; each stack gets its own instance id, kept in its tag under "GeckoLibID". */
public interface GeoItem extends SingletonGeoAnimatable {
    /** The stack's instance id, assigned (and written to its tag) on first use. */
    static long getOrAssignId(ItemStack stack, ServerLevel level) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128441_("GeckoLibID"))
            return tag.m_128454_("GeckoLibID");
        long id = SyncedAnimatables.NEXT_STACK_ID.getAndIncrement();
        tag.m_128356_("GeckoLibID", id);
        return id;
    }

    /** Items have no tick of their own: the clock is wall time in 20-per-second ticks. */
    @Override
    default double getTick(Object itemStack) {
        return System.nanoTime() / 50_000_000d;
    }
}
