/*
 * Defines a music disc item that keeps the parent record behaviour and adds a fixed translated
 * line to its tooltip. When a use succeeds for a ServerPlayer, it also grants a criterion of the
 * skyframe:play_disc advancement. m_6225_ always delegates to the parent first and adds the
 * advancement step only afterward, so whatever the parent does with the stack and the block is
 * unchanged.
 */
package com.zensatec.skyframe.item;

import com.zensatec.skyframe.registry.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ScaffoldVirusDiscItem extends RecordItem {

    public ScaffoldVirusDiscItem() {
        // The sound is passed as a supplier, so the registry entry is resolved only when it is
        // needed, not when the item is built. The length is in ticks: 195 seconds.
        super(
                15,
                ModSounds.MUSIC_DISC_SCAFFOLD_VIRUS::get,
                new Properties().m_41487_(1).m_41497_(Rarity.RARE),
                195 * 20
        );
        System.out.println("Created ScaffoldVirusDiscItem");
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        System.out.println("Custom useOn called!");

        InteractionResult result = super.m_6225_(context);
        System.out.println("Result = " + result);

        // The advancement step runs only when the parent's result passes m_19077_ and the user is
        // a ServerPlayer; a null player or any other result skips it.
        if (result.m_19077_() && context.m_43723_() instanceof ServerPlayer serverPlayer) {
            Advancement advancement = serverPlayer.m_20194_()
                    .m_129889_()
                    .m_136041_(new ResourceLocation("skyframe", "play_disc"));
            // When no advancement exists under this id, nothing is awarded and the parent's result
            // is still returned.
            if (advancement != null) {
                serverPlayer.m_8960_().m_135988_(advancement, "played_disc");
            }
        }

        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.skyframe.scaffold_virus_disc.desc"));
    }
}
