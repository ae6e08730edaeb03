// Stand-in of Minecraft 1.20.1: a Slab block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) { super(properties); }
}
