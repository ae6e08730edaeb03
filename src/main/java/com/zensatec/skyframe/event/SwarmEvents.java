package com.zensatec.skyframe.event;

import com.zensatec.skyframe.entity.EliteScaffoldingsEntity;
import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.registry.ModDimensions;
import com.zensatec.skyframe.registry.ModEntityTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Scaffolding swarm event - rare chance to trigger when a player has been in the Skyframe long enough
@Mod.EventBusSubscriber(modid = "skyframe")
public class SwarmEvents {

    /**
     * Both keys live in the player's persistent data, so renaming them drops the counters already
     * stored for existing players.
     */
    private static final String TAG_TIME_IN_DIM = "skyframe_time_in_dimension";
    private static final String TAG_LAST_SWARM   = "skyframe_last_swarm";

    /**
     * At 20 ticks per second, 9600 is 8 minutes and 7200 is 6 minutes.
     */
    private static final int SWARM_ELIGIBLE_AFTER = 9600;  // 8 minutes in dimension before swarms can start
    private static final int SWARM_COOLDOWN       = 7200;  // 6 minutes between swarm events per player
    /**
     * This is used as a modulus on the per-player counter. 600 ticks is 30 seconds.
     */
    private static final int SWARM_CHECK_INTERVAL = 600;   // check every 30 seconds while eligible
    /**
     * A roll passes when the float is at or below 0.12.
     */
    private static final float SWARM_TRIGGER_CHANCE = 0.12f; // 12% when eligible and interval passes

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Only ServerPlayer instances count time and trigger swarms.
        if (!(event.player instanceof ServerPlayer player)) return;

        ServerLevel level = player.m_284548_();
        var key = level.m_46472_();
        if (key != ModDimensions.SKYFRAME_LEVEL_KEY) return;

        CompoundTag data = player.getPersistentData();

        // The count rises by one per END-phase tick spent in the dimension. It is written back
        // each tick so it stays with the player's data.
        int timeInDim = data.m_128451_(TAG_TIME_IN_DIM) + 1;
        data.m_128405_(TAG_TIME_IN_DIM, timeInDim);

        // Not eligible yet
        if (timeInDim < SWARM_ELIGIBLE_AFTER) return;

        // Check cooldown
        long lastSwarm = data.m_128454_(TAG_LAST_SWARM);
        // The cooldown uses world game time, while eligibility and the roll interval use the
        // per-player counter, so the two clocks differ.
        if (level.m_46467_() - lastSwarm < SWARM_COOLDOWN) return;

        // Only roll on the check interval
        if (timeInDim % SWARM_CHECK_INTERVAL != 0) return;

        // Roll for trigger
        if (level.f_46441_.m_188501_() > SWARM_TRIGGER_CHANCE) return;

        // The swarm time is stored after spawning, so the cooldown counts from this tick.
        triggerSwarm(level, player);
        data.m_128356_(TAG_LAST_SWARM, level.m_46467_());
    }

    /**
     * Plays the warning, then places spawns at random angles 6 to 12 blocks out.
     */
    private static void triggerSwarm(ServerLevel level, ServerPlayer player) {
        // Warning sound + chat message
        level.m_5594_(null, player.m_20183_(),
                SoundEvents.f_12363_, SoundSource.HOSTILE, 1.5f, 1.3f);
        player.m_213846_(Component.m_237113_("Something stirs nearby...")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));

        // Spawn 4-6 Scaffoldings in a ring around the player
        int count = 4 + level.f_46441_.m_188503_(3);
        // About a 35% chance that slot 0 of the ring is an elite instead of a normal spawn.
        boolean spawnElite = level.f_46441_.m_188501_() < 0.35f;

        for (int i = 0; i < count; i++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            double dist  = 6.0 + level.f_46441_.m_188500_() * 6.0;
            double sx = player.m_20185_() + Math.cos(angle) * dist;
            double sz = player.m_20189_() + Math.sin(angle) * dist;
            // Every spawn uses the player's own Y, whatever the ground is there.
            double sy = player.m_20186_();

            if (spawnElite && i == 0) {
                EliteScaffoldingsEntity.spawnElite(level, sx, sy, sz);
            } else {
                ScaffoldingsEntity scaffold = ModEntityTypes.SCAFFOLDINGS.get().m_20615_(level);
                // If creation yields null, that slot is skipped, so fewer than count may appear.
                if (scaffold != null) {
                    scaffold.m_7678_(sx, sy, sz, level.f_46441_.m_188501_() * 360f, 0.0f);
                    scaffold.m_6518_(level, level.m_6436_(scaffold.m_20183_()),
                            MobSpawnType.EVENT, null, null);
                    level.m_7967_(scaffold);
                }
            }
        }
    }
}
