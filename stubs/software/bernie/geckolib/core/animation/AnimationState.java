// Stand-in of GeckoLib 4: what a controller's predicate sees in one frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    /**
     * This is kept but never exposed; GeckoLib's AnimationState returns it from getAnimatable().
     */
    private final T animatable;
    private final boolean moving;
    private AnimationController<T> controller;

    public AnimationState(T animatable, boolean moving) {
        this.animatable = animatable;
        this.moving = moving;
    }

    public boolean isMoving() { return moving; }
    public AnimationController<T> getController() { return controller; }
    void withController(AnimationController<T> value) { controller = value; }
}
