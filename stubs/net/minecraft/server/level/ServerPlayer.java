// Stand-in of Minecraft 1.20.1: a player on the server; records and prints the chat, action-bar lines,
// titles and advancements it receives.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final String name;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    /** The boss bars the player sees. */
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();
    /** Everything the player was shown, as "kind: text". */
    public final List<String> received = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.name = name;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    @Override public MinecraftServer m_20194_() { return server; }
    public PlayerAdvancements m_8960_() { return advancements; }

    /** Plays a sound for this player alone, at its position. */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        f_8906_.m_9829_(new ClientboundSoundPacket(sound, source, m_20185_(), m_20186_(), m_20189_(), volume, pitch));
    }

    /**
     * Unlike Minecraft, which sends a system message to the client as a packet, this stub only
     * adds it to received as chat and prints it to standard output.
     */
    @Override public void m_213846_(Component message) { record("chat", message.getString()); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { record(actionBar ? "actionbar" : "chat", message.getString()); }

    public void record(String kind, String text) {
        received.add(kind + ": " + text);
        System.out.println("[" + name + "] " + kind + ": " + text);
    }

    public List<String> received(String kind) {
        return received.stream().filter(s -> s.startsWith(kind + ": ")).map(s -> s.substring(kind.length() + 2)).toList();
    }
}
