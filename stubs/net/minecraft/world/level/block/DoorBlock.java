// Stand-in of Minecraft 1.20.1: a Door of a block set.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DoorBlock extends Block {
    public DoorBlock(Properties properties, BlockSetType type) { super(properties); }
}
