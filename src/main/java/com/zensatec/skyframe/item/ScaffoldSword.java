/*
 * Makes a netherite-tier sword whose use action launches the player along their look direction.
 * m_7203_ acts only when level.f_46443_ is false and the item is off cooldown. It replaces the
 * player's motion, sets f_19864_, clears f_19789_, records a grace deadline in persistent data,
 * starts a 160-tick cooldown and plays a sound.
 */
package com.zensatec.skyframe.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ScaffoldSword extends SwordItem {

    private static final int COOLDOWN_TICKS = 160;

    public ScaffoldSword() {
        super(Tiers.NETHERITE, 3, -2.4F, new Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_ && !player.m_36335_().m_41519_(this)) {
            Vec3 lookVec = player.m_20252_(1.0F);
            double launchDistance = 5.5;

            // The look vector is scaled to length 5.5 and raised by 0.5, so looking straight along
            // +X gives a motion of (5.5, 0.5, 0) no matter what the player's earlier velocity was.
            Vec3 launchVec = lookVec.m_82490_(launchDistance).m_82520_(0, 0.5, 0);
            player.m_20334_(launchVec.f_82479_, launchVec.f_82480_, launchVec.f_82481_);
            player.f_19864_ = true;
            player.f_19789_ = 0.0F;
            // The stored value is the current game time plus 40 ticks, kept on the player under
            // this key so it outlives this call.
            player.getPersistentData().m_128356_("skyframe_dash_grace", level.m_46467_() + 40);

            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);

            level.m_5594_(null, player.m_20183_(),
                    SoundEvents.f_11941_,
                    SoundSource.PLAYERS,
                    1.0F, 1.2F);

            return InteractionResultHolder.m_19090_(stack);
        }

        return InteractionResultHolder.m_19098_(stack);
    }
}
