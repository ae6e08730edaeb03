// Stand-in of Minecraft 1.20.1: the blocks of one column, from a minimum y.
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.BlockState;

public class NoiseColumn {
    private final int minY;
    private final BlockState[] column;

    public NoiseColumn(int minY, BlockState[] column) {
        this.minY = minY;
        this.column = column;
    }

    public BlockState m_183556_(int y) { return column[y - minY]; }
}
