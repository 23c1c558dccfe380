// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.core.animation;

/** Holds the loop types a RawAnimation stage can use. Animation files are not read here. */
public final class Animation {
    /** How a stage ends: play once, hold its last frame, or loop. */
    public enum LoopType {
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME,
        LOOP
    }
}
