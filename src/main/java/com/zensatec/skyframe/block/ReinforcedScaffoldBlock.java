package com.zensatec.skyframe.block;

import net.minecraft.world.level.block.ScaffoldingBlock;

/**
 * A sturdier scaffolding tier. As a ScaffoldingBlock it counts as scaffolding for portal frames, extension and the boss's healing.
 */
public class ReinforcedScaffoldBlock extends ScaffoldingBlock {
    public ReinforcedScaffoldBlock(Properties properties) {
        super(properties);
    }
}
