// Stand-in of Minecraft 1.20.1: a music disc; used on a jukebox it starts its record's sound.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import java.util.function.Supplier;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties properties, int lengthInSeconds) {
        super(properties);
        this.sound = sound;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!level.m_8055_(pos).m_60713_(Blocks.f_50131_)) return InteractionResult.PASS;
        if (!level.f_46443_) {
            level.m_5594_(null, pos, sound.get(), SoundSource.RECORDS, 4.0F, 1.0F);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
