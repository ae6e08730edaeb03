// Stand-in of Forge: tick events, fired at the start and end of a tick.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public final Phase phase;

    protected TickEvent(Phase phase) { this.phase = phase; }

    public enum Phase { START, END }

    public static class ServerTickEvent extends TickEvent {
        /**
         * The server argument is dropped, whereas Forge's event keeps it for getServer().
         */
        public ServerTickEvent(Phase phase, MinecraftServer server) { super(phase); }

    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase phase, Player player) {
            super(phase);
            this.player = player;
        }
    }
}
