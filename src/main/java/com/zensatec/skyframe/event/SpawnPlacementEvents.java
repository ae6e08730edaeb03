/*
 * During common setup, queued work registers spawn placement rules for two mob types. Both use the
 * ON_GROUND type and the MOTION_BLOCKING_NO_LEAVES heightmap. They differ only in the spawn
 * predicate: Animal::m_218104_ for Sheepolding and Monster::m_219013_ for Scaffoldings.
 */
package com.zensatec.skyframe.event;

import com.zensatec.skyframe.registry.ModEntityTypes;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registers spawn placement rules for all mobs added by Skyframe.
 */
@Mod.EventBusSubscriber(modid = "skyframe", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpawnPlacementEvents {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork moves the registration onto the main thread, because common setup can run in
        // parallel across mods.
        event.enqueueWork(() -> {

            // Sheepolding — passive, spawns on the ground like animals
            SpawnPlacements.m_21754_(
                    ModEntityTypes.SHEEPOLDING.get(),
                    SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Animal::m_218104_);

            // Scaffoldings — hostile, spawn on ground in dark/dangerous areas
            SpawnPlacements.m_21754_(
                    ModEntityTypes.SCAFFOLDINGS.get(),
                    SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Monster::m_219013_);

        });
    }
}
