package com.zensatec.skyframe.worldgen;

import com.zensatec.skyframe.registry.ModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class DeepPillarHelper {
    // 1 in 6 pillar indices are deep pillars
    private static final int DEEP_PILLAR_FREQUENCY = 6;

    public static boolean isDeepPillar(int pillarIndex) {
        // floorMod keeps negative indices in range, so -6, 0 and 6 are all deep pillars.
        return Math.floorMod(pillarIndex, DEEP_PILLAR_FREQUENCY) == 0;
    }

    public static final int EXTRA_DEPTH = 40;

    // Every fourth layer uses the ore block, the rest weathered scaffolding
    public static BlockState deepFillBlock(int y, int baseY) {
        // baseY is not read; only y picks the layer. For example, y -60 and -56 get the ore block
        // and y -59 does not.
        if (Math.floorMod(y, 4) == 0) return Blocks.f_152550_.m_49966_();
        return ModBlocks.WEATHERED_SCAFFOLDING.get().m_49966_();
    }
}
