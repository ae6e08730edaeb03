// Stand-in of Minecraft 1.20.1: a boss bar shown to the players added to it.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    /**
     * Sends no packet; the game shows the bar to the player if visible.
     */
    public void m_6543_(ServerPlayer player) {
        players.add(player);
        player.bossBars.add(this);
    }

    public void m_6539_(ServerPlayer player) {
        players.remove(player);
        player.bossBars.remove(this);
    }

    public void m_7706_() { Set.copyOf(players).forEach(this::m_6539_); }
}
