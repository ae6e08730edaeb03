package com.zensatec.skyframe.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles right-clicking any {@link ScaffoldingBlock} with a non-vanilla
 * ScaffoldingBlock to extend the structure. Clicking the top or bottom face
 * extends in that direction; clicking a side face extends along the player's
 * horizontal look direction.
 *
 * <p>The walk continues as long as the next position is already a
 * ScaffoldingBlock. The held block is placed at the first air position found;
 * any other block stops the walk without placing.
 *
 * <p>Extension cap: {@link #MAX_REACH} blocks.
 */
@Mod.EventBusSubscriber(modid = "skyframe")
public class ScaffoldExtendEvents {

    /** Maximum number of blocks a single right-click can extend. */
    private static final int MAX_REACH = 50;

    @SubscribeEvent
    public static void onRightClickScaffold(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();

        // Must be a BlockItem whose block is a non-vanilla ScaffoldingBlock
        if (!(stack.m_41720_() instanceof BlockItem blockItem)) return;
        Block heldBlock = blockItem.m_40614_();
        // Holding Blocks.f_50616_ itself leaves its normal placement alone.
        if (!(heldBlock instanceof ScaffoldingBlock) || heldBlock == Blocks.f_50616_) return;

        Level level = event.getLevel();
        BlockPos clickedPos = event.getPos();
        BlockState clickedState = level.m_8055_(clickedPos);

        // Must be right-clicking a ScaffoldingBlock of any tier
        if (!(clickedState.m_60734_() instanceof ScaffoldingBlock)) return;

        // Player must not be sneaking — sneaking right-click should allow normal interaction
        Player player = event.getEntity();
        if (player.m_6144_()) return;

        Direction face = event.getFace();

        // For side clicks use the player's horizontal facing
        Direction walkDir;
        if (face != Direction.UP && face != Direction.DOWN) {
            Vec3 look = player.m_20252_(1.0f);
            // Snaps the look vector to the nearest horizontal direction and ignores pitch. Looking
            // steeply down at a side face still walks sideways.
            walkDir = Direction.m_122366_(look.f_82479_, 0, look.f_82481_);
        } else {
            walkDir = face;
        }

        // Walk outward from the clicked position along the chosen direction
        BlockPos.MutableBlockPos cursor = clickedPos.m_122032_();
        BlockPos targetPos = null;

        // At most 50 positions are checked. A longer run of scaffolding ends with no target, and
        // the click is left to normal handling.
        for (int i = 0; i < MAX_REACH; i++) {
            BlockPos next = cursor.m_121945_(walkDir);
            BlockState nextState = level.m_8055_(next);

            // Air is tested first, so only true air is filled. Any other non-scaffolding block,
            // replaceable or not, ends the walk.
            if (nextState.m_60795_()) {
                // Empty space — place scaffolding here
                targetPos = next;
                break;
            }

            if (nextState.m_60734_() instanceof ScaffoldingBlock) {
                // Already scaffolding — keep walking
                cursor.m_122190_(next);
                continue;
            }

            // Hit a non-air, non-scaffolding block — stop, don't replace it
            break;
        }

        if (targetPos == null) return; // nowhere to extend

        // Cancelled on both sides so both agree the click was used, but only the server places the
        // block.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        if (level.f_46443_) return; // server only

        // Place one block of the held tier's scaffolding at the target; where nothing can be
        // placed, as above the build height, no sound plays and no block is spent.
        if (!level.m_7731_(targetPos, heldBlock.m_49966_(), 3)) return;
        // The sound comes from the clicked block's sound type, not the placed block's.
        level.m_5594_(null, targetPos, clickedState.m_60827_().m_56777_(),
                SoundSource.BLOCKS, 1.0f, 1.0f);

        // In creative mode the held stack is not consumed.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }
}
