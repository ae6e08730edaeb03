// Stand-in of Minecraft 1.20.1: a chunk being generated; it writes straight into its level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    private final Level level;
    private final ChunkPos pos;

    public ChunkAccess(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ChunkPos m_7697_() { return pos; }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) { return level.putBlock(pos, state); }
}
