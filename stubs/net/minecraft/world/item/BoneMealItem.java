// Stand-in of Minecraft 1.20.1: bone meal grows a bonemealable block it is used on that can still grow.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockState state = context.m_43725_().m_8055_(context.m_8083_());
        // Using bone meal on or beside water does nothing in this stub, unlike Minecraft, which
        // can grow seagrass and coral underwater.
        if (!(state.m_60734_() instanceof BonemealableBlock block)
                || !block.m_7370_(context.m_43725_(), context.m_8083_(), state, context.m_43725_().f_46443_)) return InteractionResult.PASS;
        if (context.m_43725_() instanceof ServerLevel level) {
            if (block.m_214167_(level, level.f_46441_, context.m_8083_(), state)) {
                block.m_214148_(level, level.f_46441_, context.m_8083_(), state);
            }
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
