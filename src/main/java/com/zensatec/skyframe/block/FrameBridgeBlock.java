package com.zensatec.skyframe.block;

import net.minecraft.world.level.block.Block;

/**
 * A plain walkway block built from the slab's properties.
 */
public class FrameBridgeBlock extends Block {
    public FrameBridgeBlock(Properties properties) {
        super(properties);
    }
}
