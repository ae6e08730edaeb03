/*
 * Draws EliteScaffoldingsEntity through GeckoLib with a new EliteScaffoldingsModel for each
 * renderer. It sets the inherited f_114477_ to 0.3f, the same value ScaffoldingsRenderer uses.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.EliteScaffoldingsEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EliteScaffoldingsRenderer extends GeoEntityRenderer<EliteScaffoldingsEntity> {
    public EliteScaffoldingsRenderer(EntityRendererProvider.Context context) {
        super(context, new EliteScaffoldingsModel());
        this.f_114477_ = 0.3f;
    }
}
