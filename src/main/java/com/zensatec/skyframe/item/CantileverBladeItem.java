/*
 * A netherite-tier sword whose m_7203_ override makes an area strike. When level.f_46443_ is false
 * and the item is not on cooldown, it calls m_6469_ with 8.0f on each other entity near the user
 * that passes m_6084_, gives each one an outward motion, plays a sound and starts a cooldown of
 * COOLDOWN_TICKS.
 */
package com.zensatec.skyframe.item;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CantileverBladeItem extends SwordItem {
    /**
     * 5 * 20 = 100 ticks, passed to m_41524_ only after a strike.
     */
    private static final int COOLDOWN_TICKS = 5 * 20;

    public CantileverBladeItem() {
        // Tier NETHERITE with modifiers 6 and -2.0f, and properties carrying Rarity.EPIC plus
        // m_41486_().
        super(Tiers.NETHERITE, 6, -2.0f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Both exits return the stack through m_19098_ and set no cooldown, so an ignored use
        // costs nothing.
        if (level.f_46443_ || player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        // The user's box grows by 4.0 on every side, so reach counts from the box faces, not the
        // centre.
        AABB scanBox = player.m_20191_().m_82400_(4.0D);
        // The filter drops the user and keeps only entities for which m_6084_ is true.
        List<LivingEntity> nearbyEntities = level.m_6443_(
                LivingEntity.class,
                scanBox,
                entity -> entity != player && entity.m_6084_());
        for (LivingEntity entity : nearbyEntities) {
            entity.m_6469_(player.m_269291_().m_269075_(player), 8.0f);
            // Unit vector from user to target, scaled to 1.2, then raised by 0.3. A target due
            // east gets (1.2, 0.3, 0).
            Vec3 pushDirection = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(1.2D)
                    .m_82520_(0.0D, 0.3D, 0.0D);
            entity.m_20256_(pushDirection);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 1.0f, 0.7f);
        // The cooldown starts even when the box held no entity.
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        return InteractionResultHolder.m_19090_(stack);
    }
}
