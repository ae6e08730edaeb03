/*
 * Renders FallingPillarScaffoldEntity as a single REINFORCED_SCAFFOLDING block in its default
 * state rather than as an entity model, then lets the base renderer do its own pass. The block is
 * drawn with the entity's light value, and yaw is only passed on to the base renderer, so the
 * block never turns.
 */
package com.zensatec.skyframe.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zensatec.skyframe.entity.FallingPillarScaffoldEntity;
import com.zensatec.skyframe.registry.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class FallingPillarScaffoldRenderer extends EntityRenderer<FallingPillarScaffoldEntity> {

    public FallingPillarScaffoldRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(FallingPillarScaffoldEntity entity, float yaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        // A block model spans 0 to 1 from its corner, so shifting by -0.5 on x and z centers the
        // block on the entity's position. The push just above keeps this shift local.
        poseStack.m_85837_(-0.5, 0.0, -0.5);

        BlockRenderDispatcher blockRenderer =
                Minecraft.m_91087_().m_91289_();

        blockRenderer.m_110912_(
                ModBlocks.REINFORCED_SCAFFOLDING.get().m_49966_(),
                poseStack, buffer, light, OverlayTexture.f_118083_
        );

        // Popping the pose before the super call keeps the offset out of whatever the base
        // renderer draws.
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(FallingPillarScaffoldEntity entity) {
        return new ResourceLocation("minecraft:textures/block/scaffolding_top.png");
    }
}
