/*
 * Checks the Skyframe level that Host builds from the dimension file: the pillar columns its chunk
 * generator lays, what the pillar tops carry, and the timed events that reach players in it. The
 * generator is read both through placed blocks and through its heightmap and noise-column answers,
 * and is encoded with its codec and decoded again. The event tests place players on small stone
 * floors made by the standing helper and drive game time and persistent data by hand, checking the
 * same events stay out of the overworld. The last test calls the static DeepPillarHelper rules
 * directly.
 */
package com.zensatec.skyframe;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.registry.ModBlocks;
import com.zensatec.skyframe.worldgen.DeepPillarHelper;
import com.zensatec.skyframe.worldgen.SkyframeChunkGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** D1-D7: the Skyframe level made from its dimension file, its pillar tops and its events. */
class DimensionTest {
    /**
     * A new Host for every test instance, with the Skyframe level held as sky.
     */
    private final Host host = new Host();
    private final ServerLevel sky = host.skyframe;

    private Block at(int x, int y, int z) { return sky.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    private List<ScaffoldingsEntity> scaffoldings(ServerLevel level) {
        return Host.all(level, ScaffoldingsEntity.class);
    }

    @Test
    void pillarColumnsHoldStoneAndScaffoldingAndNothingElse() {
        Block reinforced = ModBlocks.REINFORCED_SCAFFOLDING.get();
        // Four pillar columns: empty at y -61, three blocks of one kind from -60 to -58,
        // reinforced scaffolding sampled every 17 from -57 with the top at 200, and nothing at
        // 201.
        for (int[] c : new int[][] {{1, 1}, {2, 0}, {-31, -30}, {65, 66}}) {
            assertEquals(Blocks.f_50016_, at(c[0], -61, c[1]));
            for (int y = -60; y <= -58; y++) assertEquals(Blocks.f_50069_, at(c[0], y, c[1]));
            for (int y = -57; y <= 200; y += 17) assertEquals(reinforced, at(c[0], y, c[1]));
            assertEquals(reinforced, at(c[0], 200, c[1]));
            assertEquals(Blocks.f_50016_, at(c[0], 201, c[1]));
        }
        for (int[] c : new int[][] {{3, 0}, {-1, 0}, {0, -1}, {16, 40}}) {
            // Off-pillar columns are sampled every 5 blocks from -64 up to 319 and must be empty.
            for (int y = -64; y < 320; y += 5) assertEquals(Blocks.f_50016_, at(c[0], y, c[1]));
        }

        ChunkGenerator generator = sky.generator();
        // The heightmap gives 201 over a pillar, one above its top block at 200, and -60 off the
        // pillars.
        assertEquals(201, generator.m_214096_(1, 1, Heightmap.Types.WORLD_SURFACE_WG, sky, null));
        assertEquals(-60, generator.m_214096_(3, 0, Heightmap.Types.WORLD_SURFACE_WG, sky, null));
        NoiseColumn column = generator.m_214184_(1, 1, sky, null);
        // The noise column must match the placed blocks up to y 200 and be empty above.
        for (int y = -60; y < 320; y++) assertEquals(column.m_183556_(y).m_60734_(), y > 200 ? Blocks.f_50016_ : at(1, y, 1));
        assertEquals(Blocks.f_50016_, generator.m_214184_(3, 0, sky, null).m_183556_(100).m_60734_());

        // Encoding the generator to JSON and decoding it again must keep the fixed biome id.
        JsonElement json = SkyframeChunkGenerator.CODEC.encodeStart(JsonOps.INSTANCE, (SkyframeChunkGenerator) generator).getOrThrow();
        SkyframeChunkGenerator back = SkyframeChunkGenerator.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals("skyframe:skyframe_biome", ((FixedBiomeSource) back.m_62218_()).biome().toString());
    }

    @Test
    void pillarTopsGetTreesChestsAndMobs() {
        int trees = 0, chests = 0, bare = 0;
        // Grid points every 32 blocks, 144 in all, sorted into trees, chests and tops with neither
        // a mob nor anything else.
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < 12; j++) {
                int x = i * 32, z = j * 32;
                Block top = at(x, 201, z);
                if (top == ModBlocks.FRAME_LOG.get()) {
                    trees++;
                    // The leaves sit 2 blocks east of the trunk at y 206, or at 207 when the trunk
                    // reaches 206.
                    assertEquals(ModBlocks.FRAME_LEAVES.get(), at(x + 2, at(x, 206, z) == ModBlocks.FRAME_LOG.get() ? 207 : 206, z));
                } else if (top == Blocks.f_50087_) {
                    chests++;
                    ChestBlockEntity chest = (ChestBlockEntity) sky.m_7702_(new BlockPos(x, 201, z));
                    assertEquals("skyframe:chests/skyframe_pillar_chest", chest.lootTable.toString());
                } else if (sky.m_45976_(ScaffoldingsEntity.class, new AABB(x, 201, z, x + 1, 214, z + 1)).isEmpty()) {
                    bare++;
                }
            }
        }
        // Between 31 and 69 of the 144 tops must carry a tree, and the whole level between 11 and
        // 49 mobs.
        assertTrue(trees > 30 && trees < 70, "trees " + trees);
        assertTrue(chests > 0, "chests " + chests);
        assertTrue(bare > 0, "bare " + bare);
        int mobs = scaffoldings(sky).size();
        assertTrue(mobs > 10 && mobs < 50, "mobs " + mobs);
        // Chunks without a pillar grid point get nothing.
        assertEquals(Blocks.f_50016_, at(16, 201, 0));
    }

    private ServerPlayer standing(ServerLevel level, int x, int y, int z) {
        // An 11 by 11 floor one block below the spot, so the player has ground even far from any
        // pillar.
        Host.fill(level, x - 5, y - 1, z - 5, x + 5, y - 1, z + 5, Blocks.f_50069_);
        return host.join(level, x + 0.5, y, z + 0.5);
    }

    @Test
    void deepZoneSpawnsBelowMinusSixtyOnTheInterval() {
        // Only the Skyframe player at y -62 is deep; the one at -50 is too high and the one at -62
        // is in the overworld.
        ServerPlayer deep = standing(sky, 16, -62, 16);
        ServerPlayer shallow = standing(sky, 300, -50, 300);
        ServerPlayer home = standing(host.overworld, 16, -62, 16);
        host.tick(200);
        assertTrue(scaffoldings(sky).isEmpty());
        for (int k = 1; k <= 30 && scaffoldings(sky).isEmpty(); k++) {
            // Setting the time to 240k - 1 before one tick makes that tick land on a multiple of
            // 240, trying up to 30 such ticks.
            sky.setGameTime(240L * k - 1);
            host.overworld.setGameTime(240L * k - 1);
            host.tick(1);
        }
        List<ScaffoldingsEntity> spawned = scaffoldings(sky);
        assertEquals(1, spawned.size());
        double distance = Math.sqrt(Math.pow(spawned.get(0).m_20185_() - deep.m_20185_(), 2) + Math.pow(spawned.get(0).m_20189_() - deep.m_20189_(), 2));
        // The one spawned mob stands 8 to 16 blocks from the deep player across the ground, at the
        // player's own height.
        assertTrue(distance >= 8 && distance <= 16, "distance " + distance);
        assertEquals(deep.m_20186_(), spawned.get(0).m_20186_(), 1e-9);
        assertTrue(scaffoldings(host.overworld).isEmpty());
        assertTrue(shallow.m_6084_() && home.m_6084_());
    }

    @Test
    void swarmsComeAfterEightMinutesOutsideTheCooldown() {
        ServerPlayer player = standing(sky, 16, 100, 16);
        sky.setGameTime(10000);
        var data = player.getPersistentData();
        for (int i = 0; i < 100 && player.received("chat").isEmpty(); i++) {
            // Setting 9599 before each tick lets the tick bring the time in the dimension to 9600,
            // which at 20 ticks a second is the eight minutes of the test name.
            data.m_128405_("skyframe_time_in_dimension", 9599);
            host.tick(1);
        }
        assertEquals(List.of("Something stirs nearby..."), player.received("chat"));
        int count = scaffoldings(sky).size();
        assertTrue(count >= 4 && count <= 6, "swarm of " + count);
        // The swarm of 4 to 6 mobs stores the game time of its arrival as skyframe_last_swarm.
        assertEquals(sky.m_46467_(), data.m_128454_("skyframe_last_swarm"));

        for (int i = 0; i < 100; i++) {
            // 100 more ticks at 10199, past the threshold, bring no second message while that
            // swarm is recent.
            data.m_128405_("skyframe_time_in_dimension", 10199);
            host.tick(1);
        }
        assertEquals(1, player.received("chat").size());

        ServerPlayer home = standing(host.overworld, 16, 100, 16);
        home.getPersistentData().m_128405_("skyframe_time_in_dimension", 9599);
        host.tick(1);
        // The overworld player's counter stays at 9599, so time in the dimension is only counted
        // in the Skyframe.
        assertEquals(9599, home.getPersistentData().m_128451_("skyframe_time_in_dimension"));
    }

    @Test
    void gustsWarnThenPushTowardTheEdge() {
        // One player stands on the top of pillar (1, 1), whose highest block is at 200; the other
        // stands on a floor of its own at y 150, 500 blocks away.
        ServerPlayer edge = host.join(sky, 1.5, 201, 1.5);
        ServerPlayer middle = standing(sky, 500, 150, 500);
        long warned = -1;
        for (int i = 0; i < 2000 && sky.sounds(SoundEvents.f_11886_).isEmpty(); i++) {
            host.tick(1);
            if (warned < 0 && !sky.sounds(SoundEvents.f_12230_).isEmpty()) warned = sky.m_46467_();
        }
        assertEquals(1, sky.sounds(SoundEvents.f_12230_).size());
        // The push sound comes exactly 40 ticks after the warning, and the edge player then moves
        // at 0.9.
        assertEquals(warned + 40, sky.m_46467_());
        assertEquals(0.9, edge.m_20184_().m_165924_(), 0.01);
        assertTrue(sky.sounds(SoundEvents.f_12230_).get(0).pos().m_82554_(edge.m_20182_()) < 2);
        // The player far from the edge keeps y 150, so the push does not reach them.
        assertEquals(150, middle.m_20186_(), 1e-9);
    }

    @Test
    void stressCreaksOnTheSeedShiftedInterval() {
        ServerPlayer player = standing(sky, 16, 100, 16);
        ServerPlayer home = standing(host.overworld, 16, 100, 16);
        int ticks = 0;
        while (sky.sounds(SoundEvents.f_12442_).isEmpty() && ticks++ < 40000) host.tick(1);
        long time = sky.m_46467_();
        // The first creak comes at tick 900 or later, together with one other sound.
        assertTrue(time >= 900, "first creak at " + time);
        assertEquals(1, sky.sounds(SoundEvents.f_12340_).size());
        // The creak is played at the middle of the player's block: floor(100) + 0.5 = 100.5.
        assertEquals(Math.floor(player.m_20186_()) + 0.5, sky.sounds(SoundEvents.f_12442_).get(0).pos().f_82480_, 1e-9);
        host.tick(1);
        // One tick later there is still only one creak, and the overworld player hears none.
        assertEquals(1, sky.sounds(SoundEvents.f_12442_).size());
        assertTrue(host.overworld.sounds(SoundEvents.f_12442_).isEmpty() && home.m_6084_());
    }

    @Test
    void deepPillarRules() {
        // 0, -6 and 12 count as deep pillars, and 1 and -1 do not.
        assertTrue(DeepPillarHelper.isDeepPillar(-6) && DeepPillarHelper.isDeepPillar(0) && DeepPillarHelper.isDeepPillar(12));
        assertFalse(DeepPillarHelper.isDeepPillar(1) || DeepPillarHelper.isDeepPillar(-1));
        assertEquals(Blocks.f_152550_.m_49966_(), DeepPillarHelper.deepFillBlock(-60, 0));
        assertEquals(Blocks.f_152550_.m_49966_(), DeepPillarHelper.deepFillBlock(-56, 7));
        // At the same column 0, depth -60 gives one block and -59 gives weathered scaffolding; -56
        // at column 7 gives the same block as -60.
        assertEquals(ModBlocks.WEATHERED_SCAFFOLDING.get().m_49966_(), DeepPillarHelper.deepFillBlock(-59, 0));
    }
}
