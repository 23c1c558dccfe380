// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * An animatable that is one object for many instances (an Item). Triggers made on the server
 * side reach only animatables registered with registerSyncedAnimatable; host and client are one
 * process, so the trigger is applied directly instead of being sent as a packet.
 */
public interface SingletonGeoAnimatable extends GeoAnimatable {
    /** Registers the animatable so that server-side triggerAnim calls reach it. */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SyncedAnimatables.BY_ID.put(SyncedAnimatables.syncedIdOf(animatable), animatable);
    }

    /** Starts the triggerable animation animName of the named controller for one instance. */
    default void triggerAnim(Entity relatedEntity, long instanceId, String controllerName, String animName) {
        GeoAnimatable target = this;
        if (relatedEntity == null || !relatedEntity.m_9236_().m_5776_()) {
            target = SyncedAnimatables.BY_ID.get(SyncedAnimatables.syncedIdOf(this));
            if (target == null)
                return;
        }
        target.getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}
