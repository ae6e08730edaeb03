// Stand-in of Minecraft 1.20.1: where and with what a feature is placed.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Unlike Minecraft's context, this one has no optional top-level configured feature.
 */
public record FeaturePlaceContext<FC extends FeatureConfiguration>(WorldGenLevel level, ChunkGenerator generator,
                                                                   RandomSource random, BlockPos origin, FC config) {
    public WorldGenLevel m_159774_() { return level; }
    public RandomSource m_225041_() { return random; }
    public BlockPos m_159777_() { return origin; }
}
