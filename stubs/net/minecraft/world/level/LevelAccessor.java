// Stand-in of Minecraft 1.20.1: block and entity access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    BlockState m_8055_(BlockPos pos);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    BlockEntity m_7702_(BlockPos pos);

    boolean m_7967_(Entity entity);

    DifficultyInstance m_6436_(BlockPos pos);

    Difficulty m_46791_();
}
