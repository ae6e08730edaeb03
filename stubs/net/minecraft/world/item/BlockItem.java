// Stand-in of Minecraft 1.20.1: the item form of a block; used on a face it places the block beside it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block m_40614_() { return block; }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The block always goes beside the clicked face and needs air there in this stub, while
        // Minecraft can replace a replaceable clicked block and applies placement rules.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.m_8055_(pos).m_60795_()) return InteractionResult.FAIL;
        level.m_7731_(pos, block.m_49966_(), 3);
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
