// Stand-in of Minecraft 1.20.1: a CraftingTable block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class CraftingTableBlock extends Block {
    public CraftingTableBlock(Properties properties) { super(properties); }
}
