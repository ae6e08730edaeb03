package com.zensatec.skyframe.block;

import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;

/**
 * Grows the tree its grower names, on bone meal or a random tick, as a vanilla sapling does.
 */
public class FrameSaplingBlock extends SaplingBlock {
    public FrameSaplingBlock(AbstractTreeGrower grower, Properties properties) {
        super(grower, properties);
    }
}
