/*
 * Points GeckoLib at the geometry, texture and animation files for EliteScaffoldingsEntity, all
 * under the "skyframe" namespace. The three paths are the same scaffoldings files that
 * ScaffoldingsModel uses, so both entities share one look and one animation set unless these paths
 * change.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.EliteScaffoldingsEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EliteScaffoldingsModel extends GeoModel<EliteScaffoldingsEntity> {
    @Override
    public ResourceLocation getModelResource(EliteScaffoldingsEntity animatable) {
        return new ResourceLocation("skyframe", "geo/scaffoldings.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(EliteScaffoldingsEntity animatable) {
        return new ResourceLocation("skyframe", "textures/entity/scaffoldings.png");
    }
    @Override
    public ResourceLocation getAnimationResource(EliteScaffoldingsEntity animatable) {
        return new ResourceLocation("skyframe", "animations/scaffoldings.animation.json");
    }
}
