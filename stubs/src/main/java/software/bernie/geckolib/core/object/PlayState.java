// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.core.object;

/** What an animation handler answers: keep playing, or stop the controller. */
public enum PlayState {
    CONTINUE,
    STOP
}
