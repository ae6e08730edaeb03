/*
 * Supplies GeckoLib with the geometry, texture and animation files for TheFrameworkEntity under
 * the "skyframe" namespace. The paths are the same for every instance, and each getter returns a
 * new ResourceLocation on every call.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.TheFrameworkEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheFrameworkModel extends GeoModel<TheFrameworkEntity> {
    @Override
    public ResourceLocation getModelResource(TheFrameworkEntity animatable) {
        return new ResourceLocation("skyframe", "geo/theframework.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(TheFrameworkEntity animatable) {
        return new ResourceLocation("skyframe", "textures/entity/theframework.png");
    }
    @Override
    public ResourceLocation getAnimationResource(TheFrameworkEntity animatable) {
        return new ResourceLocation("skyframe", "animations/theframework.animation.json");
    }
}
