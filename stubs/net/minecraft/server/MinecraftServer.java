// Stand-in of Minecraft 1.20.1: the server. Boots the overworld and every dimension in the loaded data,
// each made through its generator's registered codec, and ticks them with Forge's server tick events.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.Resources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.LinkedHashMap;
import java.util.Map;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    /**
     * Builds levels straight from the dimension JSON files, with no world save, and gives the
     * overworld no generator, unlike the game, where every level has one.
     */
    public MinecraftServer(long seed) {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, DimensionType.OVERWORLD, null, seed));
        IForgeRegistry<Codec<? extends ChunkGenerator>> codecs = IForgeRegistry.of(Registries.f_256783_);
        for (Map.Entry<ResourceLocation, JsonObject> dim : Resources.list("data", "dimension").entrySet()) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, dim.getKey());
            JsonObject typeFile = Resources.json("data", new ResourceLocation(dim.getValue().get("type").getAsString()), "dimension_type");
            DimensionType type = new DimensionType(typeFile.get("min_y").getAsInt(), typeFile.get("height").getAsInt());
            JsonObject gen = dim.getValue().getAsJsonObject("generator");
            Codec<? extends ChunkGenerator> codec = codecs.getValue(new ResourceLocation(gen.get("type").getAsString()));
            if (codec == null) throw new IllegalStateException("Unknown chunk generator " + gen.get("type") + " in " + dim.getKey());
            levels.put(key, new ServerLevel(this, key, type, codec.parse(JsonOps.INSTANCE, gen).getOrThrow(), seed));
        }
        ServerLifecycleHooks.setCurrentServer(this);
    }

    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerAdvancementManager m_129889_() { return advancements; }

    /** Host: a player joins the level at a position. */
    public ServerPlayer join(String name, ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(this, level, name);
        player.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(player);
        return player;
    }

    /**
     * Only fires the tick events around ticking each level; the game's tick also autosaves and
     * keeps the tick rate.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.values().forEach(Level::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
