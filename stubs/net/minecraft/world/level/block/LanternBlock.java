// Stand-in of Minecraft 1.20.1: a Lantern block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class LanternBlock extends Block {
    public LanternBlock(Properties properties) { super(properties); }
}
