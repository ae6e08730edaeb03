package com.zensatec.skyframe.event;

import com.zensatec.skyframe.registry.ModDimensions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// A wind gust mechanic that occasionally knocks players off edges with a visible warning
@Mod.EventBusSubscriber(modid = "skyframe")
public class WindGustEvents {

    // Block distance from the player at which to probe for an edge
    private static final double EDGE_CHECK_RADIUS = 3.0;
    // Ticks of warning before the gust hits (2 seconds)
    private static final int TELEGRAPH_TICKS = 40;
    /**
     * 500 ticks is 25 seconds. It is counted from when a gust fires, not from when its warning
     * starts.
     */
    private static final int GUST_COOLDOWN = 500; // 25 seconds per player minimum between gusts
    // Gust strength
    private static final double GUST_STRENGTH = 0.9;

    // Tracks pending telegraphed gusts per player: UUID -> [remaining ticks]
    private static final Map<UUID, int[]>    telegraphTicks  = new HashMap<>();
    /**
     * Keyed by player UUID and shared server-wide. Telegraph and direction entries are added and
     * removed together.
     */
    private static final Map<UUID, Vec3>     pushDirections  = new HashMap<>();
    /**
     * Entries stay after a gust fires, because they are needed for the cooldown check.
     */
    private static final Map<UUID, Long>     lastGust        = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        ServerLevel level = player.m_284548_();
        if (level.m_46472_() != ModDimensions.SKYFRAME_LEVEL_KEY) return;

        UUID id = player.m_20148_();

        // Handle active telegraph
        int[] ticksLeft = telegraphTicks.get(id);
        // While a telegraph is pending, the method returns early, so no new gust can start and the
        // cooldown is not checked.
        if (ticksLeft != null) {
            // The count sits in an int[] so it can be decremented in place without putting it
            // back.
            ticksLeft[0]--;
            Vec3 dir = pushDirections.get(id);

            // Spawn warning particles on the player's side facing the gust
            spawnTelegraphParticles(level, player, dir);

            // Starting from 40, this reaches 0 on the 40th handled tick, about 2 seconds. Ticks
            // spent outside the dimension return earlier and pause the countdown.
            if (ticksLeft[0] <= 0) {
                // Fire the gust
                applyGust(level, player, dir);
                telegraphTicks.remove(id);
                pushDirections.remove(id);
                // Recording the firing time here starts the cooldown.
                lastGust.put(id, level.m_46467_());
            }
            return;
        }

        // Don't start one if on cooldown
        Long last = lastGust.get(id);
        if (last != null && (level.m_46467_() - last) < GUST_COOLDOWN) return;

        // Check if player is near a platform edge
        if (!isNearEdge(level, player.m_20183_())) return;

        // Roughly 1-in-160 chance per tick to start telegraphing
        if (level.f_46441_.m_188503_(160) != 0) return;

        // Find a random direction to push from - toward nearby air
        Vec3 pushDir = pickGustDirection(level, player.m_20183_());
        // Null when all 8 random probes miss. Nothing starts, and a later tick may roll again.
        if (pushDir == null) return;

        // Start telegraph
        telegraphTicks.put(id, new int[]{ TELEGRAPH_TICKS });
        pushDirections.put(id, pushDir);

        // Warn with a sound
        level.m_5594_(null, player.m_20183_(),
                SoundEvents.f_12230_, SoundSource.AMBIENT, 1.0f, 0.6f);
    }

    /**
     * Probes the 8 neighbours at 3 blocks per axis, on the player's block level. Each probe needs
     * both the block and the one beneath it to pass the same state check.
     */
    private static boolean isNearEdge(ServerLevel level, BlockPos pos) {
        // Check for a two-block air column EDGE_CHECK_RADIUS blocks away in any of 8 directions - if so this is near an edge
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                // Diagonal probes use 3 on both axes, so they sit about 4.24 blocks away (3√2).
                BlockPos check = pos.m_7918_((int)(dx * EDGE_CHECK_RADIUS), 0, (int)(dz * EDGE_CHECK_RADIUS));
                BlockState state = level.m_8055_(check);
                if (state.m_60795_() && level.m_8055_(check.m_7495_()).m_60795_()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Vec3 pickGustDirection(ServerLevel level, BlockPos pos) {
        // Find a direction that has air nearby - push the player toward the edge
        for (int attempts = 0; attempts < 8; attempts++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            double dx = Math.cos(angle);
            double dz = Math.sin(angle);
            // The (int) cast truncates toward zero, e.g. a component of 0.3 gives 0.9 and becomes
            // 0, so probes only hit offsets -3 to 3.
            BlockPos check = pos.m_7918_((int)(dx * EDGE_CHECK_RADIUS), 0, (int)(dz * EDGE_CHECK_RADIUS));
            if (level.m_8055_(check).m_60795_() && level.m_8055_(check.m_7495_()).m_60795_()) {
                // A small downward Y is added before normalizing. The direction points at the
                // probe that matched.
                return new Vec3(dx, -0.05, dz).m_82541_();
            }
        }
        return null;
    }

    private static void spawnTelegraphParticles(ServerLevel level, ServerPlayer player, Vec3 pushDir) {
        // Guards against a telegraph whose direction entry is absent.
        if (pushDir == null) return;
        // Particles on the incoming side
        Vec3 playerPos = player.m_20182_().m_82520_(0, 1.0, 0);
        for (int i = 0; i < 3; i++) {
            // Particles sit 1.5, 2.3 and 3.1 blocks opposite the push, 1 block above the feet,
            // each jittered by up to 0.3.
            Vec3 particlePos = playerPos
                    .m_82549_(pushDir.m_82490_(-1.5 - i * 0.8))
                    .m_82520_(
                            (level.f_46441_.m_188500_() - 0.5) * 0.6,
                            (level.f_46441_.m_188500_() - 0.5) * 0.6,
                            (level.f_46441_.m_188500_() - 0.5) * 0.6
                    );
            level.m_8767_(ParticleTypes.f_123796_,
                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                    1,
                    pushDir.f_82479_ * 0.05, 0.0, pushDir.f_82481_ * 0.05,
                    0.02);
        }
    }

    private static void applyGust(ServerLevel level, ServerPlayer player, Vec3 pushDir) {
        if (pushDir == null) return;
        // The push is added to the current velocity rather than replacing it, scaled to 0.9 along
        // the normalized direction.
        player.m_20256_(player.m_20184_().m_82549_(pushDir.m_82490_(GUST_STRENGTH)));
        player.f_19864_ = true;
        level.m_5594_(null, player.m_20183_(),
                SoundEvents.f_11886_, SoundSource.AMBIENT, 1.2f, 0.7f);
        level.m_8767_(ParticleTypes.f_123796_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                15, 0.4, 0.4, 0.4, 0.08);
    }
}
