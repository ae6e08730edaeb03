/*
 * Places a loot chest on some pillar tops, one attempt per chunk: it finds the chunk's pillar
 * center column, rolls a chance, then writes the chest and gives it the loot table with a seed
 * drawn from the same random source. It returns false whenever nothing is placed.
 */
package com.zensatec.skyframe.worldgen.feature;

import com.mojang.serialization.Codec;
import com.zensatec.skyframe.worldgen.PillarGrid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class PillarChestFeature extends Feature<NoneFeatureConfiguration> {

    public static final ResourceLocation LOOT_TABLE =
            new ResourceLocation("skyframe", "chests/skyframe_pillar_chest");

    public PillarChestFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel  level  = ctx.m_159774_();
        RandomSource   rng    = ctx.m_225041_();
        BlockPos       origin = ctx.m_159777_();

        // The search covers the origin's whole chunk, not just the origin column.
        ChunkPos cp = new ChunkPos(origin);
        BlockPos top = pillarTopIn(cp);
        if (top == null) return false;

        // Rare: 1 in 17 pillars get a chest
        if (rng.m_188503_(17) != 0) return false;
        // Refuses to overwrite: if the spot above the tower is not air, for example because
        // another feature already filled it, no chest appears.
        if (!level.m_8055_(top).m_60795_()) return false;

        level.m_7731_(top, Blocks.f_50087_.m_49966_()
                .m_61124_(ChestBlock.f_51478_, Direction.NORTH), 3);

        BlockEntity be = level.m_7702_(top);
        if (be instanceof ChestBlockEntity chest) {
            chest.m_59626_(LOOT_TABLE, rng.m_188505_());
        }
        return true;
    }

    /**
     * Returns the first column that is both a pillar column and its own grid center, at y 201. The
     * center test only passes on multiples of 32 (for wx = 33, pillarCenter gives 32, so it is
     * skipped), so a chunk holds at most one.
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
