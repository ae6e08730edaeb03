/*
 * Supplies a tree grower whose choice is fixed: every growth request resolves to the same
 * configured-feature key, whatever random source or flower flag it receives.
 */
package com.zensatec.skyframe.worldgen;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Tree grower for the frame tree.
 */
public class ModTreeGrowers {

    /**
     * Key with namespace skyframe and path frame_tree; the grower hands back this key rather than
     * a built feature.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> FRAME_TREE_KEY =
            ResourceKey.m_135785_(Registries.f_256911_,
                    new ResourceLocation("skyframe", "frame_tree"));

    public static final AbstractTreeGrower FRAME = new AbstractTreeGrower() {
        @Nullable
        @Override
        protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
            return FRAME_TREE_KEY;
        }
    };
}
