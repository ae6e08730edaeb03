// Stand-in of GeckoLib 4: the controllers of one animatable.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public Map<String, AnimationController<?>> getAnimationControllers() { return controllers; }

    public record ControllerRegistrar(AnimatableManager<?> manager) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> c : added) manager.controllers.put(c.getName(), c);
            return this;
        }
    }
}
