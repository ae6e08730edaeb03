/*
 * Supplies GeckoLib with the geometry, texture and animation files for ScaffoldingsEntity under
 * the "skyframe" namespace. Each getter ignores the entity passed in and builds a new
 * ResourceLocation on every call, so every ScaffoldingsEntity looks the same.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.ScaffoldingsEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScaffoldingsModel extends GeoModel<ScaffoldingsEntity> {
    @Override
    public ResourceLocation getModelResource(ScaffoldingsEntity animatable) {
        return new ResourceLocation("skyframe", "geo/scaffoldings.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(ScaffoldingsEntity animatable) {
        return new ResourceLocation("skyframe", "textures/entity/scaffoldings.png");
    }
    @Override
    public ResourceLocation getAnimationResource(ScaffoldingsEntity animatable) {
        return new ResourceLocation("skyframe", "animations/scaffoldings.animation.json");
    }
}
