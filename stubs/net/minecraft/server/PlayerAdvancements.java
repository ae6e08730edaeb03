// Stand-in of Minecraft 1.20.1: the criteria a player has been awarded.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;

import java.util.HashSet;
import java.util.Set;

public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Set<String> awarded = new HashSet<>();

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    /**
     * Records the criterion only; the game also grants rewards and announces a finished
     * advancement.
     */
    public boolean m_135988_(Advancement advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) return false;
        boolean added = awarded.add(advancement.id() + "/" + criterion);
        if (added) player.record("advancement", advancement.id() + " " + criterion);
        return added;
    }

    public boolean has(String advancementAndCriterion) { return awarded.contains(advancementAndCriterion); }
}
