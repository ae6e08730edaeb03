/*
 * Makes a netherite-tier hoe that, when used on one of six listed crop blocks, applies that
 * block's bonemeal growth directly and spends one point of durability. m_6225_ reads the target
 * state only when level.f_46443_ is false. It asks isCrop to match the block, then asks
 * applyBonemealEffect to check and run the growth. Only a true result charges durability and
 * returns SUCCESS. Any other block, a crop that refuses the growth, or a call with f_46443_ true
 * falls through to the parent hoe behaviour.
 */
package com.zensatec.skyframe.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class ScaffoldHoe extends HoeItem {

    private static final int DURABILITY_COST = 1;

    public ScaffoldHoe() {
        super(Tiers.NETHERITE, -2, -1.0f, new Properties());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();

        if (!level.f_46443_) {
            BlockState state = level.m_8055_(pos);

            if (isCrop(state)) {
                if (applyBonemealEffect(level, pos, state, stack)) {
                    // Damage is charged only after growth has actually run, and the lambda hands
                    // the context's hand to m_21190_ on the player when the stack's damage
                    // callback fires.
                    stack.m_41622_(DURABILITY_COST, context.m_43723_(),
                            p -> p.m_21190_(context.m_43724_()));
                    return InteractionResult.SUCCESS;
                }
            }
        }

        return super.m_6225_(context);
    }

    private boolean isCrop(BlockState state) {
        return state.m_60713_(Blocks.f_50092_)
                || state.m_60713_(Blocks.f_50249_)
                || state.m_60713_(Blocks.f_50250_)
                || state.m_60713_(Blocks.f_50444_)
                || state.m_60713_(Blocks.f_50200_)
                || state.m_60713_(Blocks.f_50262_);
    }

    private boolean applyBonemealEffect(Level level, BlockPos pos, BlockState state, ItemStack stack) {
        // A block that matched isCrop but is not a BonemealableBlock returns false here, so the
        // use falls back to the parent.
        if (state.m_60734_() instanceof BonemealableBlock bonemealable) {
            // A crop that is already grown is not a valid target, so it falls to the parent.
            if (bonemealable.m_7370_(level, pos, state, level.f_46443_)
                    && bonemealable.m_214167_(level, level.f_46441_, pos, state)) {
                // The growth call needs a ServerLevel, so on any other Level both checks may pass
                // while nothing grows and false is returned.
                if (level instanceof ServerLevel serverLevel) {
                    bonemealable.m_214148_(serverLevel, level.f_46441_, pos, state);
                    return true;
                }
            }
        }
        return false;
    }
}
