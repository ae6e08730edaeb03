// Stand-in of Minecraft 1.20.1: a block's sounds.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Keeps only a place sound; the game's also has break, step, hit and fall sounds.
 */
public record SoundType(SoundEvent placeSound) {
    public static final SoundType STONE = new SoundType(SoundEvents.STONE_PLACE);
    public static final SoundType SCAFFOLDING = new SoundType(SoundEvents.SCAFFOLDING_PLACE);

    public SoundEvent m_56777_() { return placeSound; }
}
