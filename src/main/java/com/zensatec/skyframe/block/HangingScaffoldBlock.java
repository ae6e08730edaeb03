package com.zensatec.skyframe.block;

import net.minecraft.world.level.block.ScaffoldingBlock;

/**
 * A scaffolding tier without occlusion. As a ScaffoldingBlock it extends and heals like the others.
 */
public class HangingScaffoldBlock extends ScaffoldingBlock {
    public HangingScaffoldBlock(Properties properties) {
        super(properties);
    }
}
