// Stand-in of Minecraft 1.20.1: makes a level's terrain from its biome source.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * Keeps only the biome source and the abstract hooks a generator subclass must fill; the game's
 * class also carries shared decoration and structure logic that this stub lacks.
 */
public abstract class ChunkGenerator {
    protected final BiomeSource f_62137_;

    public ChunkGenerator(BiomeSource biomeSource) { this.f_62137_ = biomeSource; }

    public BiomeSource m_62218_() { return f_62137_; }

    protected abstract Codec<? extends ChunkGenerator> m_6909_();

    public abstract void m_213679_(WorldGenRegion region, long seed, RandomState random, BiomeManager biomes,
                                   StructureManager structures, ChunkAccess chunk, GenerationStep.Carving step);

    public abstract void m_214194_(WorldGenRegion region, StructureManager structures, RandomState random, ChunkAccess chunk);

    public abstract void m_6929_(WorldGenRegion region);

    public abstract int m_6331_();

    public abstract int m_6337_();

    public abstract int m_142062_();

    public abstract CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random,
                                                             StructureManager structures, ChunkAccess chunk);

    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);

    public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random);

    public abstract void m_213600_(List<String> lines, RandomState random, BlockPos pos);
}
