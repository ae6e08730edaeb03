// Stand-in of Minecraft 1.20.1: ClientboundSetSubtitleTextPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetSubtitleTextPacket(Component text) implements Packet<Object> {
}
