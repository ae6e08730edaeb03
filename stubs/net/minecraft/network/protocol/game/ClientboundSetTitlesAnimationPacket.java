// Stand-in of Minecraft 1.20.1: ClientboundSetTitlesAnimationPacket.
package net.minecraft.network.protocol.game;


import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<Object> {
}
