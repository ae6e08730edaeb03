/*
 * Draws SheepoldingEntity through GeckoLib with a SheepoldingModel, whose texture switches on
 * shearing. It sets the inherited f_114477_ to 0.5f.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.SheepoldingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SheepoldingRenderer extends GeoEntityRenderer<SheepoldingEntity> {
    public SheepoldingRenderer(EntityRendererProvider.Context context) {
        super(context, new SheepoldingModel());
        this.f_114477_ = 0.5f;
    }
}
