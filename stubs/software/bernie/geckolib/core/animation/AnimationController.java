// Stand-in of GeckoLib 4: picks an animation each frame through its predicate.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;
    private double speed = 1.0;

    /**
     * transitionTicks is ignored here; GeckoLib blends into each new animation over that many
     * ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }
    public void setAnimation(RawAnimation animation) { current = animation; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    /**
     * The speed is only stored here; GeckoLib scales playback by it.
     */
    public void setAnimationSpeed(double value) { speed = value; }
    public double getAnimationSpeed() { return speed; }

    /** Runs the predicate for one frame; returns the state it asked for. */
    public PlayState process(boolean moving) {
        AnimationState<T> state = new AnimationState<>(animatable, moving);
        state.withController(this);
        return handler.handle(state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
