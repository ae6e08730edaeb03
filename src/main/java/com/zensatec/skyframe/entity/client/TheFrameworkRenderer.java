/*
 * Draws TheFrameworkEntity through GeckoLib with a TheFrameworkModel. It sets the inherited
 * f_114477_ to 1.5f, the largest value among these renderers.
 */
package com.zensatec.skyframe.entity.client;

import com.zensatec.skyframe.entity.TheFrameworkEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheFrameworkRenderer extends GeoEntityRenderer<TheFrameworkEntity> {
    public TheFrameworkRenderer(EntityRendererProvider.Context context) {
        super(context, new TheFrameworkModel());
        this.f_114477_ = 1.5f;
    }
}
