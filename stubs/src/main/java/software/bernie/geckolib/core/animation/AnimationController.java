// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * One named animation channel of an animatable. Each processing pass calls the handler given at
 * construction (unless a triggered animation is playing) and keeps the animation it set.
 * Animation files are not read, so an animation has no length: a started animation, a
 * PLAY_ONCE one included, plays until the handler answers STOP, stop() is called or another
 * animation is set.
 */
public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    protected RawAnimation triggeredAnimation;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    /** Registers an animation that tryTriggerAnimation(name) can start. */
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerableAnimations.put(name, animation);
        return this;
    }

    /** Starts a registered triggerable animation; false when the name is unknown. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = this.triggerableAnimations.get(animName);
        if (anim == null)
            return false;
        this.triggeredAnimation = anim;
        return true;
    }

    /** Sets the animation to play. Null or empty stops. */
    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        this.currentRawAnimation = rawAnimation;
    }

    public State getAnimationState() {
        return this.animationState;
    }

    /** Halts the controller (a triggered animation ends too). */
    public void stop() {
        this.animationState = State.STOPPED;
        this.triggeredAnimation = null;
    }

    /** Would start the current animation over; an animation has no length here, so nothing changes. */
    public void forceAnimationReset() {
    }

    /** The speed only changes how fast frames would be drawn; nothing is drawn here. */
    public void setAnimationSpeed(double speed) {
    }

    /** One processing pass: plays a triggered animation, otherwise asks the handler. */
    public void process(AnimationState<T> state) {
        state.withController(this);
        if (this.triggeredAnimation != null) {
            setAnimation(this.triggeredAnimation);
            this.animationState = State.RUNNING;
            return;
        }
        PlayState playState = this.stateHandler.handle(state);
        if (playState == PlayState.STOP || this.currentRawAnimation == null) {
            this.animationState = State.STOPPED;
            return;
        }
        this.animationState = State.RUNNING;
    }

    public enum State {
        RUNNING,
        STOPPED
    }

    /** The mod's predicate: picks the animation for this pass and answers CONTINUE or STOP. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
