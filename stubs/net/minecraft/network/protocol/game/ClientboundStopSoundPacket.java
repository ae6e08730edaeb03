// Stand-in of Minecraft 1.20.1: ClientboundStopSoundPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.network.protocol.Packet;

public record ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) implements Packet<Object> {
}
