// Stand-in of Minecraft 1.20.1: a Leaves block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    public LeavesBlock(Properties properties) { super(properties); }
}
