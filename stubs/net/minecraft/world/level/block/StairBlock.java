// Stand-in of Minecraft 1.20.1: stairs built on a base state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

import java.util.function.Supplier;

public class StairBlock extends Block {
    private final Supplier<BlockState> base;

    public StairBlock(Supplier<BlockState> base, Properties properties) {
        super(properties);
        this.base = base;
    }
}
