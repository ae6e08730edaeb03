// Stand-in of Minecraft 1.20.1: a chest's block entity, filled from its loot table when first opened.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity {
    public ResourceLocation lootTable;
    public long lootTableSeed;

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public void m_59626_(ResourceLocation table, long seed) {
        lootTable = table;
        lootTableSeed = seed;
    }
}
