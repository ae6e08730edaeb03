// Stand-in of Minecraft 1.20.1: a Scaffolding block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class ScaffoldingBlock extends Block {
    public ScaffoldingBlock(Properties properties) { super(properties); }
}
