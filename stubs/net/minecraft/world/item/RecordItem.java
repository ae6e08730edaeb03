// Stand-in of Minecraft 1.20.1: a music disc; used on an empty jukebox it goes in and starts its record's sound.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.state.BlockState;

import java.util.function.Supplier;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties properties, int lengthInTicks) {
        super(properties);
        this.sound = sound;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        if (!state.m_60713_(Blocks.f_50131_) || state.m_61143_(JukeboxBlock.f_54254_)) return InteractionResult.PASS;
        if (!level.f_46443_) {
            // Only the flag is set and the sound recorded; Minecraft also stores the disc in the
            // jukebox's block entity.
            level.m_7731_(pos, state.m_61124_(JukeboxBlock.f_54254_, true), 2);
            level.m_5594_(null, pos, sound.get(), SoundSource.RECORDS, 4.0F, 1.0F);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
