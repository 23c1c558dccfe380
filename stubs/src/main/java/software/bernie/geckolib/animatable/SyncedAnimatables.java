// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.animatable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Shared state behind SingletonGeoAnimatable and GeoItem: the synced animatables and the next stack id. */
final class SyncedAnimatables {
    static final Map<String, GeoAnimatable> BY_ID = new ConcurrentHashMap<>();
    static final AtomicLong NEXT_STACK_ID = new AtomicLong();

    static String syncedIdOf(GeoAnimatable animatable) {
        return animatable.getClass().getName();
    }
}
