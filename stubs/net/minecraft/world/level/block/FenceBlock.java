// Stand-in of Minecraft 1.20.1: a Fence block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
    public FenceBlock(Properties properties) { super(properties); }
}
