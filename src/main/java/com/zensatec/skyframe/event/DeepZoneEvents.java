package com.zensatec.skyframe.event;

import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.registry.ModDimensions;
import com.zensatec.skyframe.registry.ModEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the emergency spawning of Scaffoldings when a player is
 * in the "Deep Zones" (Y < -60) of the Skyframe dimension.
 */
@Mod.EventBusSubscriber(modid = "skyframe")
public class DeepZoneEvents {

    private static final int DEEP_ZONE_Y = -60;
    /**
     * The check runs only when level game time is a multiple of 240.
     */
    private static final int SPAWN_CHECK_INTERVAL = 240; // Checked every 240 game ticks

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        ServerLevel level = player.m_284548_();
        if (level.m_46472_() != ModDimensions.SKYFRAME_LEVEL_KEY) return;

        // Only trigger if player is below the deep zone height
        if (player.m_20186_() < DEEP_ZONE_Y) {
            // Level time is shared, so every deep player is tested on the same ticks.
            if (level.m_46467_() % SPAWN_CHECK_INTERVAL != 0) return;
            // One interval hit in three spawns, so on average one spawn per 720 ticks per deep
            // player.
            if (level.f_46441_.m_188503_(3) != 0) return; // 33% chance

            // Attempt emergency spawn
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
            // The spawn lands 8 to 16 blocks away horizontally at the player's own Y. Nothing
            // checks that the spot is open.
            double radius = 8.0 + level.f_46441_.m_188500_() * 8.0;
            double x = player.m_20185_() + Math.cos(angle) * radius;
            double z = player.m_20189_() + Math.sin(angle) * radius;

            ScaffoldingsEntity scaffold = ModEntityTypes.SCAFFOLDINGS.get().m_20615_(level);
            if (scaffold != null) {
                scaffold.m_7678_(x, player.m_20186_(), z, level.f_46441_.m_188501_() * 360.0f, 0.0f);
                scaffold.m_6518_(level, level.m_6436_(scaffold.m_20183_()), MobSpawnType.EVENT, null, null);
                level.m_7967_(scaffold);
            }
        }
    }
}
