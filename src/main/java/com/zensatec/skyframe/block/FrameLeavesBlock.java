package com.zensatec.skyframe.block;

import net.minecraft.world.level.block.LeavesBlock;

/**
 * Leaves of the frame tree; behave as vanilla leaves.
 */
public class FrameLeavesBlock extends LeavesBlock {
    public FrameLeavesBlock(Properties properties) {
        super(properties);
    }
}
