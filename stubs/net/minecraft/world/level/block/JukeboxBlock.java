// Stand-in of Minecraft 1.20.1: a jukebox, which holds one record.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Only has_record here; the game's jukebox also has a block entity.
 */
public class JukeboxBlock extends Block {
    public static final BooleanProperty f_54254_ = BooleanProperty.m_61465_("has_record");

    public JukeboxBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54254_); }
}
