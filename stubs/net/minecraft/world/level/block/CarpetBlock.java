// Stand-in of Minecraft 1.20.1: a Carpet block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class CarpetBlock extends Block {
    public CarpetBlock(Properties properties) { super(properties); }
}
