// Stand-in of Minecraft 1.20.1: a RotatedPillar block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(Properties properties) { super(properties); }
}
