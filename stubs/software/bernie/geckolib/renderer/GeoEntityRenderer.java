// Stand-in of GeckoLib 4: renders an animated entity. Resolves the model's geometry, texture and animation
// files (failing where one is missing) and runs the controllers, checking each chosen animation is in the
// animation file. Nothing is drawn.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.Resources;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation m_5478_(T entity) { return model.getTextureResource(entity); }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffer, int light) {
        asset(model.getModelResource(entity));
        // A missing texture throws here, whereas Minecraft draws its missing-texture placeholder.
        asset(m_5478_(entity));
        JsonObject animations = Resources.json(asset(model.getAnimationResource(entity))).getAsJsonObject("animations");
        // Movement comes from the entity's velocity here; GeckoLib derives it from the limb swing
        // amount.
        boolean moving = entity.m_20184_().m_165925_() > 1.0E-6;
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(entity.m_20148_().getLeastSignificantBits())
                .getAnimationControllers().values()) {
            controller.process(moving);
            RawAnimation animation = controller.getCurrentRawAnimation();
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.getAnimationStages()) {
                if (!animations.has(stage.animationName())) {
                    // This throws here, whereas GeckoLib logs this error and keeps rendering.
                    throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " for " + entity);
                }
            }
        }
    }

    private static String asset(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        if (!Resources.exists(path)) throw new IllegalStateException("Missing resource " + location);
        return path;
    }
}
