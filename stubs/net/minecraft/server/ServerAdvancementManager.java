// Stand-in of Minecraft 1.20.1: the advancements read from data/<ns>/advancements.
package net.minecraft.server;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.Resources;

import java.util.HashMap;
import java.util.Map;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    /**
     * Keeps only criterion names, ignoring parents, requirements and rewards.
     */
    public ServerAdvancementManager() {
        for (Map.Entry<ResourceLocation, JsonObject> e : Resources.list("data", "advancements").entrySet()) {
            advancements.put(e.getKey(), new Advancement(e.getKey(), e.getValue().getAsJsonObject("criteria").keySet()));
        }
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
