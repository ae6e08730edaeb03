/*
 * Builds a world made only of pillars on the PillarGrid lattice: the fill pass writes a stone base
 * and a reinforced scaffolding tower into every pillar column of a chunk and leaves all other
 * columns untouched. The height and noise-column queries answer from the same PillarGrid tests
 * instead of reading chunks, so they agree with the fill pass only while both use the same bounds
 * and blocks. The carving, surface and decoration-style passes are empty.
 */
package com.zensatec.skyframe.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zensatec.skyframe.registry.ModBlocks;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

public class SkyframeChunkGenerator extends ChunkGenerator {

    /**
     * Persists only the biome source, under the key biome_source; the pillar layout comes from
     * PillarGrid constants, so nothing else needs saving.
     */
    public static final Codec<SkyframeChunkGenerator> CODEC =
            RecordCodecBuilder.create(i -> i.group(
                    BiomeSource.f_47888_.fieldOf("biome_source")
                            .forGetter(g -> g.f_62137_)
            ).apply(i, i.stable(SkyframeChunkGenerator::new)));

    public SkyframeChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * Left empty, so this and the next two passes add nothing beyond what the fill pass writes.
     */
    @Override public void m_213679_(WorldGenRegion r, long s, RandomState rs, BiomeManager bm, StructureManager sm, ChunkAccess c, GenerationStep.Carving step) {}
    @Override public void m_214194_(WorldGenRegion r, StructureManager sm, RandomState rs, ChunkAccess c) {}
    @Override public void m_6929_(WorldGenRegion r) {}
    /**
     * Fixed values returned for every world, not derived from PillarGrid.
     */
    @Override public int m_6331_() { return 384; }
    @Override public int m_6337_() { return -63; }
    @Override public int m_142062_() { return 0; }

    /**
     * Runs on the calling thread and returns an already completed future, so the executor is
     * unused. Example: for the chunk covering x and z 0 to 15, only columns with both coordinates
     * 0, 1 or 2 pass, giving nine towers of 261 blocks (-60 to 200); a chunk covering 16 to 31 on
     * either axis gets none, because floorMod leaves 16 to 31 there.
     */
    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor ex, Blender blender, RandomState rs,
                                                    StructureManager sm, ChunkAccess chunk) {
        ChunkPos cp = chunk.m_7697_();
        BlockState scaffolding = ModBlocks.REINFORCED_SCAFFOLDING.get().m_49966_();
        BlockState stone       = Blocks.f_50069_.m_49966_();

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                // Pillar membership depends on absolute position, so local offsets are turned into
                // world coordinates first.
                int wx = cp.m_45604_() + lx;
                int wz = cp.m_45605_() + lz;

                if (!PillarGrid.isPillarColumn(wx, wz)) continue;

                // Stone seal at base
                for (int y = PillarGrid.BASE_Y; y <= PillarGrid.BASE_Y + 2; y++)
                    chunk.m_6978_(new BlockPos(wx, y, wz), stone, false);

                // Scaffolding tower up to TOP_Y
                for (int y = PillarGrid.BASE_Y + 3; y <= PillarGrid.TOP_Y; y++)
                    chunk.m_6978_(new BlockPos(wx, y, wz), scaffolding, false);
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * Reports one above the tower top (201) for pillar columns and BASE_Y (-60) for every other
     * column, without consulting the chunk.
     */
    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState rs) {
        if (PillarGrid.isPillarColumn(x, z)) return PillarGrid.TOP_Y + 1;
        return PillarGrid.BASE_Y;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState rs) {
        // One slot per block of the level's height, so the column spans the full build range.
        BlockState[] states = new BlockState[level.m_141928_()];
        boolean pillar      = PillarGrid.isPillarColumn(x, z);

        for (int i = 0; i < states.length; i++) {
            int y = level.m_141937_() + i;
            // Slot i is y = minimum build height + i. In pillar columns y BASE_Y to BASE_Y + 2
            // report stone; below BASE_Y, as the fill pass leaves it, is air.
            if      (pillar && y < PillarGrid.BASE_Y)      states[i] = Blocks.f_50016_.m_49966_();
            else if (pillar && y <= PillarGrid.BASE_Y + 2) states[i] = Blocks.f_50069_.m_49966_();
            else if (pillar && y <= PillarGrid.TOP_Y)      states[i] = ModBlocks.REINFORCED_SCAFFOLDING.get().m_49966_();
            else                                            states[i] = Blocks.f_50016_.m_49966_();
        }
        return new NoiseColumn(level.m_141937_(), states);
    }

    @Override
    public void m_213600_(List<String> lines, RandomState rs, BlockPos pos) {}
}
