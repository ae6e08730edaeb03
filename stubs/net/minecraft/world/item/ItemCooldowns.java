// Stand-in of Minecraft 1.20.1: a player's item cooldowns, counted down with the player's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public boolean m_41519_(Item item) { return remaining.getOrDefault(item, 0) > 0; }

    public void m_41524_(Item item, int ticks) { remaining.put(item, ticks); }

    public int remaining(Item item) { return remaining.getOrDefault(item, 0); }

    public void m_41518_() { remaining.replaceAll((item, ticks) -> ticks - 1); }
}
