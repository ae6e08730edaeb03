/*
 * On use, casts a ray of up to MAX_RANGE along the user's look vector against block colliders,
 * ignoring fluids. It then sets the user's motion toward the block hit, or toward the ray's far
 * end. Next it writes a deadline 40 ticks ahead under skyframe_dash_grace, starts a cooldown,
 * plays a sound and calls m_41622_ on the stack with 1.
 */
package com.zensatec.skyframe.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class GrapplingScaffoldItem extends Item {
    /**
     * 2 * 20 = 40 ticks.
     */
    private static final int COOLDOWN_TICKS = 2 * 20;
    private static final double MAX_RANGE = 20.0D;

    public GrapplingScaffoldItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_ || player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20252_(1.0f);
        Vec3 end = start.m_82549_(look.m_82490_(MAX_RANGE));
        // The ray runs from player.m_146892_() to that point plus the look vector scaled by 20.
        HitResult hit = level.m_45547_(new ClipContext(
                start,
                end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));

        Vec3 targetPoint;
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            targetPoint = hit.m_82450_();
        } else {
            // With no block hit, the pull aims at the ray's end, so use in open air still dashes.
            targetPoint = end;
        }

        // Distance is measured from player.m_20182_(), not from the ray's start.
        Vec3 pull = targetPoint.m_82546_(player.m_20182_());
        double distance = pull.m_82553_();
        // Targets closer than 1.5 end the use with m_19098_, with no cooldown or durability cost.
        if (distance < 1.5D) {
            return InteractionResultHolder.m_19098_(stack);
        }
        Vec3 direction = pull.m_82541_();
        // Speed starts at 0.4 and adds 0.2 per block, capped at 1.6. A target 3 blocks away gives
        // 0.4 + 0.6 = 1.0, and 6 or more blocks gives 1.6.
        double speed = Math.min(1.6D, 0.4D + distance * 0.2D);
        player.m_20256_(direction.m_82490_(speed));
        player.f_19864_ = true;
        player.f_19789_ = 0.0f;
        // Stores an absolute game time, the current one plus 40, which other code can compare
        // against; this method only writes it.
        player.getPersistentData().m_128356_("skyframe_dash_grace", level.m_46467_() + 40L);
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11941_, SoundSource.PLAYERS, 1.0f, 1.3f);
        // The callback passed to m_41622_ calls m_21190_ with the hand that was used.
        stack.m_41622_(1, player, user -> user.m_21190_(hand));
        return InteractionResultHolder.m_19090_(stack);
    }
}
