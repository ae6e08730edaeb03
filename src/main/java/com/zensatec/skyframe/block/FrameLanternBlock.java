package com.zensatec.skyframe.block;

import net.minecraft.world.level.block.LanternBlock;

/**
 * A lantern of the frame set; behaves as the vanilla lantern.
 */
public class FrameLanternBlock extends LanternBlock {
    public FrameLanternBlock(Properties properties) {
        super(properties);
    }
}
