/*
 * Supplies GeckoLib with the files for SheepoldingEntity, where only the texture depends on the
 * entity. The texture follows isSheared, which reads the synched SHEARED flag, so a shear also
 * shows on clients.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.SheepoldingEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SheepoldingModel extends GeoModel<SheepoldingEntity> {
    @Override
    public ResourceLocation getModelResource(SheepoldingEntity animatable) {
        return new ResourceLocation("skyframe", "geo/sheepolding.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(SheepoldingEntity animatable) {
        // For example, a sheared entity gets skyframe:textures/entity/sheepolding_sheared.png,
        // while an unsheared one gets sheepolding.png.
        String variant = animatable.isSheared() ? "sheepolding_sheared" : "sheepolding";
        return new ResourceLocation("skyframe", "textures/entity/" + variant + ".png");
    }
    @Override
    public ResourceLocation getAnimationResource(SheepoldingEntity animatable) {
        return new ResourceLocation("skyframe", "animations/sheepolding.animation.json");
    }
}
