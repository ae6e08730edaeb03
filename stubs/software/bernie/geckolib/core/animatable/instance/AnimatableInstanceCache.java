// Stand-in of GeckoLib 4: an animatable's controllers, registered the first time they are asked for.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager<?> manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    /**
     * The id is ignored and one manager is shared, unlike GeckoLib's per-id instanced caches.
     */
    public AnimatableManager<?> getManagerForId(long id) {
        if (manager == null) {
            manager = new AnimatableManager<>();
            animatable.registerControllers(new AnimatableManager.ControllerRegistrar(manager));
        }
        return manager;
    }
}
