// Stand-in of Minecraft 1.20.1: a player's connection; packets sent are kept for the host to read.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.List;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * Unlike Minecraft, nothing goes over the network: the packet is only kept in sent, and any
     * title or subtitle is also logged.
     */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        if (packet instanceof ClientboundSetTitleTextPacket t) player.record("title", t.text().getString());
        if (packet instanceof ClientboundSetSubtitleTextPacket s) player.record("subtitle", s.text().getString());
    }
}
