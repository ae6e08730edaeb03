// Stand-in of Minecraft 1.20.1: ClientboundSoundPacket, a sound played for one client at a position.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record ClientboundSoundPacket(SoundEvent sound, SoundSource source, double x, double y, double z,
                                     float volume, float pitch) implements Packet<Object> {
}
