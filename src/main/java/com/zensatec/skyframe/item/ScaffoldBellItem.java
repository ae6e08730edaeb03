/*
 * On use, when level.f_46443_ is false and the item is not on cooldown, plays a sound and finds
 * every ScaffoldingsEntity in a box around the user. It calls m_6710_(null) on each one and sets
 * its motion away from the user, then starts a cooldown of COOLDOWN_TICKS.
 */
package com.zensatec.skyframe.item;

import com.zensatec.skyframe.entity.ScaffoldingsEntity;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ScaffoldBellItem extends Item {
    private static final double RADIUS = 16.0D;
    /**
     * 10 * 20 = 200 ticks.
     */
    private static final int COOLDOWN_TICKS = 10 * 20;

    public ScaffoldBellItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_ || player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11699_, SoundSource.PLAYERS, 1.5f, 1.0f);
        // The box grows by 16 on every axis, so its corners reach farther than 16 horizontally and
        // it also spans 16 up and down.
        AABB area = player.m_20191_().m_82400_(RADIUS);
        List<ScaffoldingsEntity> scaffoldings = level.m_45976_(ScaffoldingsEntity.class, area);
        for (ScaffoldingsEntity scaffolding : scaffoldings) {
            scaffolding.m_6710_(null);
            Vec3 awayFromPlayer = scaffolding.m_20182_().m_82546_(player.m_20182_());
            // Offsets whose m_82556_ is at most 1.0E-3 skip the push, so a near-zero vector is
            // never normalised; m_6710_(null) has already been applied to them.
            if (awayFromPlayer.m_82556_() > 1.0E-3D) {
                awayFromPlayer = awayFromPlayer.m_82541_().m_82490_(1.5D);
                // Horizontal push of 1.5 away from the user with a fixed 0.4 upward. An entity 3
                // blocks toward negative z gets (0, 0.4, -1.5).
                scaffolding.m_20334_(awayFromPlayer.f_82479_, 0.4D, awayFromPlayer.f_82481_);
            }
        }
        // The cooldown is set even when the box held no entity.
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        return InteractionResultHolder.m_19090_(stack);
    }
}
