/*
 * Runs client setup work for the mod. It attaches renderers to five entity types and registers an
 * "angle" item property for two compass items. Each property finds the horizontal bearing from the
 * holder to a target position with Mth.m_14136_, turns it into a fraction of a turn, and makes it
 * relative to the holder's m_146908_ yaw. The scaffold compass reads its target from the stack's
 * LodestonePos tag. The frame compass uses the holder's level m_220360_ position, so it needs no
 * tag.
 */
package com.zensatec.skyframe.event;

import com.zensatec.skyframe.entity.client.EliteScaffoldingsRenderer;
import com.zensatec.skyframe.entity.client.FallingPillarScaffoldRenderer;
import com.zensatec.skyframe.entity.client.ScaffoldingsRenderer;
import com.zensatec.skyframe.entity.client.SheepoldingRenderer;
import com.zensatec.skyframe.entity.client.TheFrameworkRenderer;
import com.zensatec.skyframe.registry.ModEntityTypes;
import com.zensatec.skyframe.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "skyframe", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetupEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers these registrations to the main thread, because mod setup events can
        // run in parallel with other mods.
        event.enqueueWork(() -> {
            // Entity Renderers
            EntityRenderers.m_174036_(ModEntityTypes.SCAFFOLDINGS.get(), ScaffoldingsRenderer::new);
            EntityRenderers.m_174036_(ModEntityTypes.ELITE_SCAFFOLDINGS.get(), EliteScaffoldingsRenderer::new);
            EntityRenderers.m_174036_(ModEntityTypes.SHEEPOLDING.get(), SheepoldingRenderer::new);
            EntityRenderers.m_174036_(ModEntityTypes.THE_FRAMEWORK.get(), TheFrameworkRenderer::new);
            EntityRenderers.m_174036_(ModEntityTypes.FALLING_PILLAR_SCAFFOLD.get(), FallingPillarScaffoldRenderer::new);

            // COMPASS: points toward stored lodestone
            ItemProperties.register(
                    ModItems.SCAFFOLD_COMPASS.get(),
                    new ResourceLocation("angle"),
                    (stack, level, entity, seed) -> {
                        // When no entity is passed, the function falls back to the f_91074_ field
                        // of the Minecraft instance; if that is also null, the needle value is 0.
                        Entity target = entity != null ? entity : Minecraft.m_91087_().f_91074_;
                        if (target == null) return 0F;

                        CompoundTag tag = stack.m_41783_();
                        // A stack without a LodestonePos tag always gives 0, the same value as
                        // having no holder.
                        if (tag != null && tag.m_128441_("LodestonePos")) {
                            BlockPos pos = NbtUtils.m_129239_(tag.m_128469_("LodestonePos"));
                            double dx = pos.m_123341_() - target.m_20185_();
                            double dz = pos.m_123343_() - target.m_20189_();
                            // The m_14136_ angle is divided by 2π to give a fraction of a turn,
                            // then shifted by 0.25; for example, an angle of π becomes 0.5 + 0.25
                            // = 0.75.
                            double targetAngle = (Mth.m_14136_(dz, dx) / (2.0 * Math.PI)) + 0.25;
                            // The holder's yaw is subtracted and the bearing added, in turns, so the
                            // needle is relative to facing, then the result is reduced modulo 1.0.
                            // Example: yaw 90 (facing -X) and targetAngle 0.25 (a target due +X,
                            // behind) give 0.5 - 0.25 + 0.25 = 0.5.
                            double result = 0.5 - (target.m_146908_() / 360.0) + targetAngle;
                            return (float) Mth.m_14109_(result, 1.0);
                        }
                        return 0F;
                    }
            );

            // FRAME COMPASS: points toward the level's spawn point
            ItemProperties.register(
                    ModItems.FRAME_COMPASS.get(),
                    new ResourceLocation("angle"),
                    (stack, level, entity, seed) -> {
                        Entity target = entity != null ? entity : Minecraft.m_91087_().f_91074_;
                        // Also returns 0 when the holder has no level to read a spawn position
                        // from.
                        if (target == null || target.m_9236_() == null) return 0F;

                        // The target is read fresh on every evaluation, so the needle follows any
                        // change to the level's m_220360_ position.
                        BlockPos spawn = target.m_9236_().m_220360_();
                        double dx = spawn.m_123341_() - target.m_20185_();
                        double dz = spawn.m_123343_() - target.m_20189_();
                        double targetAngle = (Mth.m_14136_(dz, dx) / (2.0 * Math.PI)) + 0.25;
                        // Same yaw-relative formula as the scaffold compass: yaw 0 and targetAngle
                        // 0.75 give 0.5 + 0.75 = 1.25, which reduces to 0.25.
                        double result = 0.5 - (target.m_146908_() / 360.0) + targetAngle;
                        return (float) Mth.m_14109_(result, 1.0);
                    }
            );
        });
    }
}
