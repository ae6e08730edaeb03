package com.zensatec.skyframe.event;

import com.zensatec.skyframe.portal.PortalFrameHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles all portal-related events:
 *   • RightClickBlock + FlintAndSteel → auto-fill the portal
 *     inside a valid scaffold block frame.
 */
@Mod.EventBusSubscriber(modid = "skyframe")
public class PortalEvents {

    // ── Flint & Steel activation ──────────────────────────────────────────────

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof FlintAndSteelItem)) return;

        Level level = event.getLevel();
        // On the client the event is not cancelled, so the use goes ahead normally there.
        if (level.f_46443_) return; // server-side only

        // The position next to the clicked face is the interior air block.
        BlockPos clicked = event.getPos().m_121945_(event.getFace());
        // The cell against the clicked face is the candidate interior. If it is not air, flint and
        // steel acts as usual.
        if (!level.m_8055_(clicked).m_60795_()) return; // must be air

        List<BlockPos> interior = PortalFrameHelper.findInterior(level, clicked);
        // Null means no valid frame was found. The event is left untouched.
        if (interior == null) return;

        // Determine axis from the interior positions spread
        Direction.Axis axis = detectAxis(interior);

        // Fill
        PortalFrameHelper.fillPortal(level, interior, axis);
        level.m_5594_(null, clicked,
                SoundEvents.f_12288_,
                SoundSource.BLOCKS, 1.0F, 1.0F);

        // Damage flint & steel
        Player player = event.getEntity();
        if (!player.m_150110_().f_35937_) {
            // Costs one durability. The callback signals a break for the hand that was used.
            stack.m_41622_(1, player, p ->
                    p.m_21190_(event.getHand()));
        }

        // Cancelling stops the vanilla fire placement on the same click.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Expects a non-empty list. The first position whose x differs gives X, and the first whose z
     * differs gives Z. A single-block or purely vertical interior falls back to X.
     */
    private static Direction.Axis detectAxis(List<BlockPos> interior) {
        // All blocks share the same z for X-axis portals, same x for Z-axis
        BlockPos first = interior.get(0);
        for (BlockPos p : interior) {
            if (p.m_123341_() != first.m_123341_()) return Direction.Axis.X;
            if (p.m_123343_() != first.m_123343_()) return Direction.Axis.Z;
        }
        return Direction.Axis.X; // default
    }
}
