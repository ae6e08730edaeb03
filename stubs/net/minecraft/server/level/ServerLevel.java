// Stand-in of Minecraft 1.20.1: a server level. A level made from a dimension file generates each chunk
// through its chunk generator, then places its biome's features, the first time a block in it is read;
// each tick gives its randomly ticking blocks their random ticks.
package net.minecraft.server.level;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.Resources;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServerLevel extends Level implements WorldGenLevel {
    private record StructureStart(ResourceLocation structure, BlockPos pos) {}

    private final MinecraftServer server;
    private final ChunkGenerator generator;
    private final long seed;
    private final Set<ChunkPos> generated = new HashSet<>();
    private final List<StructureStart> structures = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type,
                       @Nullable ChunkGenerator generator, long seed) {
        super(dimension, type, false);
        this.server = server;
        this.generator = generator;
        this.seed = seed;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    public MinecraftServer m_7654_() { return server; }
    public ChunkGenerator generator() { return generator; }
    @Override public long m_7328_() { return seed; }
    @Override public ServerLevel m_6018_() { return this; }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    /**
     * Returns the count asked for, unlike Minecraft, which returns how many players the particles
     * were sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, new Vec3(x, y, z), count));
        return count;
    }

    /**
     * One game tick, then random ticks as at random tick speed 3 (three positions in each 16x16x16
     * section): each block whose class has a random tick gets one with odds 3 in 4096.
     */
    @Override
    public void tick() {
        super.tick();
        for (BlockPos pos : List.copyOf(randomTicking)) {
            if (f_46441_.m_188503_(4096) >= 3) continue;
            BlockState state = m_8055_(pos);
            state.m_60734_().m_213898_(state, this, pos, f_46441_);
        }
    }

    @Override
    protected void ensureChunk(BlockPos pos) {
        if (generator == null) return;
        ChunkPos chunk = new ChunkPos(pos);
        if (!generated.add(chunk)) return;
        generator.m_213974_(Runnable::run, null, null, null, new ChunkAccess(this, chunk)).join();
        placeFeatures(chunk);
    }

    /** The biome's placed features, in file order, each with a random seeded from the chunk. */
    private void placeFeatures(ChunkPos chunk) {
        ResourceLocation biomeId = generator.m_62218_().biomeAt(chunk.m_45604_(), chunk.m_45605_());
        JsonObject biome = Resources.json("data", biomeId, "worldgen/biome");
        if (biome == null) return;
        int index = 0;
        for (JsonElement step : biome.getAsJsonArray("features")) {
            for (JsonElement placed : (JsonArray) step) {
                // The seed mixes the level seed, the chunk and a running index, unlike Minecraft's
                // decoration and feature seeds per generation step.
                RandomSource random = RandomSource.m_216335_(seed ^ chunk.f_45578_ * 341873128712L ^ chunk.f_45579_ * 132897987541L ^ index++);
                JsonObject placedFile = Resources.json("data", new ResourceLocation(placed.getAsString()), "worldgen/placed_feature");
                JsonObject configured = Resources.json("data", new ResourceLocation(placedFile.get("feature").getAsString()), "worldgen/configured_feature");
                // The placed feature's placement modifiers are ignored here: each feature is
                // placed once, at the chunk's corner at the level's lowest y, unlike Minecraft.
                place(ForgeRegistries.FEATURES.getValue(new ResourceLocation(configured.get("type").getAsString())),
                        configured.get("config"), random, new BlockPos(chunk.m_45604_(), m_141937_(), chunk.m_45605_()));
            }
        }
    }

    private <FC extends FeatureConfiguration> void place(Feature<FC> feature, JsonElement config, RandomSource random, BlockPos origin) {
        FC parsed = feature.configCodec().parse(JsonOps.INSTANCE, config).getOrThrow();
        feature.m_142674_(new FeaturePlaceContext<>(this, generator, random, origin, parsed));
    }

    /** Host: a structure start, as world generation would place it. */
    public void placeStructure(ResourceLocation structure, BlockPos pos) { structures.add(new StructureStart(structure, pos)); }

    /** The nearest structure start whose structure is in the tag, within the radius in chunks. */
    @Nullable
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radius, boolean skipKnown) {
        JsonObject file = Resources.json("data", tag.f_203868_(), "tags/worldgen/structure");
        if (file == null) return null;
        Set<String> members = new HashSet<>();
        file.getAsJsonArray("values").forEach(v -> members.add(v.getAsString()));
        ChunkPos origin = new ChunkPos(from);
        BlockPos best = null;
        for (StructureStart start : structures) {
            ChunkPos at = new ChunkPos(start.pos());
            if (!members.contains(start.structure().toString())
                    || Math.max(Math.abs(at.f_45578_ - origin.f_45578_), Math.abs(at.f_45579_ - origin.f_45579_)) > radius) continue;
            if (best == null || start.pos().m_123331_(from) < best.m_123331_(from)) best = start.pos();
        }
        return best;
    }
}
