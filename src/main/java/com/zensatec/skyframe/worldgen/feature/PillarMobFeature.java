/*
 * Spawns one Scaffoldings mob above some pillar tops: it locates the chunk's pillar center, passes
 * a one-in-five roll, searches upward for two stacked air blocks, then creates, positions,
 * initialises and adds the entity. Each failed step returns false and places nothing.
 */
package com.zensatec.skyframe.worldgen.feature;

import com.mojang.serialization.Codec;
import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.registry.ModEntityTypes;
import com.zensatec.skyframe.worldgen.PillarGrid;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Spawns a Scaffoldings on top of some pillars.
 */
public class PillarMobFeature extends Feature<NoneFeatureConfiguration> {

    public PillarMobFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level  = ctx.m_159774_();
        RandomSource  rng    = ctx.m_225041_();
        BlockPos      origin = ctx.m_159777_();

        ChunkPos cp  = new ChunkPos(origin);
        BlockPos top = pillarTopIn(cp);
        if (top == null) return false;

        // Spawn on 1 in 5 pillars
        if (rng.m_188503_(5) != 0) return false;

        BlockPos spawnPos = findClearSpawnPos(level, top);
        if (spawnPos == null) return false;

        // Creation can yield null, in which case no entity is added.
        ScaffoldingsEntity jeb = ModEntityTypes.SCAFFOLDINGS.get().m_20615_(level.m_6018_());
        if (jeb == null) return false;
        // Centres the mob on the block by adding 0.5 to x and z, with a random facing from 0 to
        // 360 degrees and zero pitch.
        jeb.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                rng.m_188501_() * 360f, 0f);
        jeb.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.CHUNK_GENERATION, null, null);
        return level.m_7967_(jeb);
    }

    /** Scan upward from the pillar top and return the nearest pair of air blocks. */
    private BlockPos findClearSpawnPos(WorldGenLevel level, BlockPos top) {
        // Checks y from 201 to 212; the first height where that block and the one above are both
        // air wins, so blocks already on the top push the spawn higher, and twelve blocked heights
        // give null.
        for (int dy = 0; dy < 12; dy++) {
            BlockPos check = top.m_6630_(dy);
            if (level.m_8055_(check).m_60795_() && level.m_8055_(check.m_7494_()).m_60795_())
                return check;
        }
        return null;
    }

    /**
     * Same center search as the other pillar features: only a column on a multiple of 32 in both
     * axes qualifies.
     */
    private BlockPos pillarTopIn(ChunkPos cp) {
        for (int lx = 0; lx < 16; lx++)
            for (int lz = 0; lz < 16; lz++) {
                int wx = cp.m_45604_() + lx;
                int wz = cp.m_45605_() + lz;
                if (!PillarGrid.isPillarColumn(wx, wz)) continue;
                if (wx == PillarGrid.pillarCenter(wx) && wz == PillarGrid.pillarCenter(wz))
                    return new BlockPos(wx, PillarGrid.TOP_Y + 1, wz);
            }
        return null;
    }
}
