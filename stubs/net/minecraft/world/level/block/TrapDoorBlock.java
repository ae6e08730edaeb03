// Stand-in of Minecraft 1.20.1: a TrapDoor of a block set.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class TrapDoorBlock extends Block {
    public TrapDoorBlock(Properties properties, BlockSetType type) { super(properties); }
}
