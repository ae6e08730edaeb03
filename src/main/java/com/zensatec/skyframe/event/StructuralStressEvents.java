package com.zensatec.skyframe.event;

import com.zensatec.skyframe.registry.ModDimensions;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

// Creaking-style ambient atmospheric event for the Skyframe.
@Mod.EventBusSubscriber(modid = "skyframe")
public class StructuralStressEvents {

    // Bounds of the event cycle in ticks
    private static final int MIN_INTERVAL = 900;
    private static final int MAX_INTERVAL = 3000;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The server tick fires in both START and END phases, so acting only on END runs this once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        ServerLifecycleHooks.getCurrentServer().m_129785_().forEach(level -> {
            // This is a reference comparison against the registered key, so every other level is
            // skipped.
            if (level.m_46472_() != ModDimensions.SKYFRAME_LEVEL_KEY) return;

            tickDimension(level);
        });
    }

    /**
     * Works out this tick's interval and, on a hit, stresses every player in the dimension at
     * once.
     */
    private static void tickDimension(ServerLevel level) {
        long gameTime = level.m_46467_();
        // Offset the cycle by the world seed
        long phase = level.m_7328_() ^ 0x53746573L;
        // The interval is always 900 to 2999 ticks, and floorMod keeps it non-negative when phase
        // is negative. It shifts once per 20 ticks, e.g. a sum that is 100 modulo 2100 gives 1000.
        long interval = MIN_INTERVAL + Math.floorMod((gameTime / 20L) + phase, MAX_INTERVAL - MIN_INTERVAL);

        // Fires only when gameTime is a multiple of the current interval. Because the interval
        // keeps shifting, the gap between events varies.
        if (gameTime % interval != 0) return;

        // Apply stress effect to all players in this dimension
        for (ServerPlayer player : level.m_6907_()) {
            triggerStress(level, player);
        }
    }

    private static void triggerStress(ServerLevel level, ServerPlayer player) {
        // Creaking-style groan sound, pitched low
        var rand = level.f_46441_;
        // Pitch is in [0.4, 0.7), so the first sound plays at half of that, in [0.2, 0.35).
        float pitch = 0.4f + rand.m_188501_() * 0.3f;
        level.m_5594_(null, player.m_20183_(),
                SoundEvents.f_12442_, SoundSource.AMBIENT,
                0.8f, pitch * 0.5f);

        // Second creak at the base pitch
        level.m_5594_(null, player.m_20183_(),
                SoundEvents.f_12340_, SoundSource.AMBIENT,
                1.2f, pitch);

        // Random offset around the player
        double offsetX = (rand.m_188500_() - 0.5) * 20;
        // Together with the line above, X and Z land within 10 blocks of the player either way,
        // and Y within 5.
        double offsetZ = (rand.m_188500_() - 0.5) * 20;
        double offsetY = (rand.m_188500_() - 0.5) * 10;

        // Spawn a small particle burst near the player
        level.m_8767_(ParticleTypes.f_123759_,
                player.m_20185_() + offsetX, player.m_20186_() + offsetY, player.m_20189_() + offsetZ,
                4, 0.5, 0.5, 0.5, 0.01);
    }
}
