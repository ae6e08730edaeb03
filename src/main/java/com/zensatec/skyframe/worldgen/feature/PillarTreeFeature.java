/*
 * Grows a fixed-shape tree of frame logs and leaves on some pillar tops: it finds the chunk's
 * pillar center, passes a one-in-three roll, stacks a trunk upward from just above the tower, then
 * wraps a leaf blob around the trunk's tip. Logs overwrite whatever is there; leaves only fill
 * air.
 */
package com.zensatec.skyframe.worldgen.feature;

import com.mojang.serialization.Codec;
import com.zensatec.skyframe.registry.ModBlocks;
import com.zensatec.skyframe.worldgen.PillarGrid;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Places a simple tree on top of some pillars.
 */
public class PillarTreeFeature extends Feature<NoneFeatureConfiguration> {

    public PillarTreeFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel  level  = ctx.m_159774_();
        RandomSource   rng    = ctx.m_225041_();
        BlockPos       origin = ctx.m_159777_();

        ChunkPos cp  = new ChunkPos(origin);
        BlockPos top = pillarTopIn(cp);
        if (top == null) return false;

        // 1 in 3 pillars get a tree
        if (rng.m_188503_(3) != 0) return false;

        BlockState log    = ModBlocks.FRAME_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.FRAME_LEAVES.get().m_49966_();

        // The trunk is 5 or 6 logs; with 5 they occupy y 201 to 205 above the tower top at 200.
        int trunkHeight = 5 + rng.m_188503_(2);
        for (int y = 0; y < trunkHeight; y++)
            level.m_7731_(top.m_6630_(y), log, 3);

        // Simple blob canopy centred at top of trunk
        BlockPos canopy = top.m_6630_(trunkHeight);
        // Covers a 5 by 5 by 3 box around the block above the trunk; skipping the four corners of
        // each layer leaves 21 positions per layer, 63 in all. The lowest layer includes the
        // trunk's last log, which the air check leaves in place.
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++)
                for (int dy = -1; dy <= 1; dy++) {
                    if (Math.abs(dx) == 2 && Math.abs(dz) == 2) continue; // trim corners
                    BlockPos lp = canopy.m_7918_(dx, dy, dz);
                    if (level.m_8055_(lp).m_60795_())
                        level.m_7731_(lp, leaves, 3);
                }
        return true;
    }

    /**
     * Returns the pillar center column in this chunk at y 201, or null for a chunk with no
     * multiple of 32 on both axes, such as one spanning x 16 to 31.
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
