/*
 * Draws ScaffoldingsEntity with GeckoLib using its own ScaffoldingsModel. It sets the inherited
 * f_114477_ to 0.3f right after the parent constructor runs.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.ScaffoldingsEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ScaffoldingsRenderer extends GeoEntityRenderer<ScaffoldingsEntity> {
    public ScaffoldingsRenderer(EntityRendererProvider.Context context) {
        super(context, new ScaffoldingsModel());
        this.f_114477_ = 0.3f;
    }
}
