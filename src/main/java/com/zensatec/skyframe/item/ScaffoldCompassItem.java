/*
 * A compass whose use, on a ServerLevel, passes ModStructures.SKYFRAME_OUTPOST_TAG, the user's
 * position, 100 and false to m_215011_. A non-null result is written into the stack's tag under
 * lodestone keys: the position, the encoded dimension key and an untracked flag. It then sends a
 * found message and, for a ServerPlayer, awards the located_structure criterion of
 * skyframe:use_compass if that advancement exists. A null result only sends a not-found message.
 */
package com.zensatec.skyframe.item;

import com.zensatec.skyframe.registry.ModStructures;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CompassItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ScaffoldCompassItem extends CompassItem {
    public ScaffoldCompassItem(Item.Properties properties) {
        super(properties);
    }
     @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Levels that are not a ServerLevel skip the search and the tag writes entirely.
        if (level instanceof ServerLevel serverLevel) {
            BlockPos found = serverLevel.m_215011_(
                    ModStructures.SKYFRAME_OUTPOST_TAG,
                    player.m_20183_(),
                    100,
                    false
            );

            if (found != null) {
                // The tag is fetched only once a position is found, so a failed search writes
                // nothing. If encoding the dimension key gives no result, LodestoneDimension is
                // left out while LodestonePos is still written.
                CompoundTag tag = stack.m_41784_();

                // Set lodestone position
                tag.m_128365_("LodestonePos", NbtUtils.m_129224_(found));

                // Set dimension properly
                Level.f_46427_.encodeStart(
                        NbtOps.f_128958_,
                        serverLevel.m_46472_()
                ).result().ifPresent(dim -> tag.m_128365_("LodestoneDimension", dim));

                // Do not track a lodestone block
                tag.m_128379_("LodestoneTracked", false);

                player.m_5661_(
                        Component.m_237115_("item.skyframe.scaffold_compass.found"),
                        true
                );
                if (player instanceof ServerPlayer serverPlayer) {
                    // The advancement is looked up by id on each successful use, and a null lookup
                    // skips the award without a message.
                    Advancement adv =
                            serverPlayer.m_20194_().m_129889_()
                                    .m_136041_(new ResourceLocation("skyframe", "use_compass"));
                    if (adv != null) {
                        serverPlayer.m_8960_().m_135988_(adv, "located_structure");
                    }
                }
            } else {
                player.m_5661_(
                        Component.m_237115_("item.skyframe.scaffold_compass.not_found"),
                        true
                );
            }
        }

        // The result kind depends on level.f_46443_, so the client and the server return different
        // kinds for the same use.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
