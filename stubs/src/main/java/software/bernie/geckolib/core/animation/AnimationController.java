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
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final int transitionLength;
    protected final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    protected RawAnimation triggeredAnimation;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;
    protected boolean needsAnimationReload;
    protected double animationSpeed = 1;
    /** The animatable's tick at which the current animation (re)started. */
    protected double animationStartTick;
    protected double lastTick;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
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
        this.needsAnimationReload = true;
        return true;
    }

    /** The triggerable animation now playing, or null. */
    public RawAnimation getTriggeredAnimation() {
        return this.triggeredAnimation;
    }

    /**
     * Sets the animation to play. The same animation keeps playing unless forceAnimationReset() was
     * called or the controller is stopped, in which case it starts over. Null or empty stops.
     */
    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (this.needsAnimationReload || this.animationState == State.STOPPED || !rawAnimation.equals(this.currentRawAnimation)) {
            this.currentRawAnimation = rawAnimation;
            this.animationStartTick = this.lastTick;
            this.needsAnimationReload = false;
        }
    }

    public RawAnimation getCurrentRawAnimation() {
        return this.currentRawAnimation;
    }

    public double getAnimationStartTick() {
        return this.animationStartTick;
    }

    public State getAnimationState() {
        return this.animationState;
    }

    /** Halts the controller (a triggered animation ends too); the next animation set starts over. */
    public void stop() {
        this.animationState = State.STOPPED;
        this.triggeredAnimation = null;
    }

    /** Makes the next setAnimation start its animation over even if it is the current one. */
    public void forceAnimationReset() {
        this.needsAnimationReload = true;
    }

    public void setAnimationSpeed(double speed) {
        this.animationSpeed = speed;
    }

    public double getAnimationSpeed() {
        return this.animationSpeed;
    }

    /** One processing pass: plays a triggered animation, otherwise asks the handler. */
    public void process(AnimationState<T> state) {
        this.lastTick = state.animationTick;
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
