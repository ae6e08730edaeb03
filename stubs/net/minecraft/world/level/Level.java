// Stand-in of Minecraft 1.20.1: a level holding blocks in a map (air where unset), block entities and a
// list of entities ticked with it; sounds, particles and block changes are recorded for a run to read.
package net.minecraft.world.level;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public abstract class Level implements LevelAccessor {
    public static final Codec<ResourceKey<Level>> f_46427_ = ResourceKey.m_195966_(Registries.f_256858_);
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    public record Sound(SoundEvent event, Vec3 pos, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, Vec3 pos, int count) {}

    public final boolean f_46443_;
    /**
     * Seeded with 0, so each run draws the same numbers; Minecraft creates a level's random
     * without a fixed seed.
     */
    public RandomSource f_46441_ = RandomSource.m_216335_(0);
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** Where the blocks whose class has a random tick stand. */
    protected final Set<BlockPos> randomTicking = new LinkedHashSet<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private BlockPos spawn = new BlockPos(0, 64, 0);
    public Difficulty difficulty = Difficulty.NORMAL;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<BlockPos> blockChanges = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, DimensionType type, boolean clientSide) {
        this.dimension = dimension;
        this.dimensionType = type;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public BlockPos m_220360_() { return spawn; }
    public void setSpawn(BlockPos pos) { spawn = pos; }
    @Override public int m_141928_() { return dimensionType.height(); }
    @Override public int m_141937_() { return dimensionType.minY(); }
    @Override public Difficulty m_46791_() { return difficulty; }
    /**
     * Built from the difficulty alone; Minecraft's local difficulty also weighs day time, moon
     * phase and how long the chunk has been inhabited.
     */
    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty); }

    /** Called before a block is read or written, so a generated level can make the chunk first. */
    protected void ensureChunk(BlockPos pos) {}

    @Override
    public BlockState m_8055_(BlockPos pos) {
        ensureChunk(pos);
        // Unset positions read as air even outside the build height, where Minecraft returns void
        // air.
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        ensureChunk(pos);
        // Flags are ignored, no neighbours update, and this always returns true; Minecraft returns
        // false for an unchanged state or a position outside the world.
        putBlock(pos, state);
        blockChanges.add(pos);
        return true;
    }

    /** Writes a block without generating or recording (chunk generation). */
    public BlockState putBlock(BlockPos pos, BlockState state) {
        BlockPos key = pos.m_7949_();
        BlockState old = state.m_60795_() ? blocks.remove(key) : blocks.put(key, state);
        if (state.m_60734_() instanceof EntityBlock b) blockEntities.put(key, b.m_142194_(key, state));
        else blockEntities.remove(key);
        if (state.m_60734_().randomTicks) randomTicking.add(key); else randomTicking.remove(key);
        return old == null ? Blocks.f_50016_.m_49966_() : old;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        // drop is ignored: no items fall and no break effect plays, unlike Minecraft.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        ensureChunk(pos);
        return blockEntities.get(pos);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, Vec3.m_82512_(pos), source, volume, pitch));
    }

    public void m_6269_(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, entity.m_20182_(), source, volume, pitch));
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(particle, new Vec3(x, y, z), 1));
    }

    public void m_7605_(Entity entity, byte event) {}

    public List<Entity> entities() { return List.copyOf(entities); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except); }

    @Override
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        forSeeing(entity, true);
        return true;
    }

    /** Takes an entity out of the level (it died, was discarded or changed dimension). */
    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) forSeeing(entity, false);
    }

    private void forSeeing(Entity entity, boolean start) {
        for (Entity other : List.copyOf(entities)) {
            if (other == entity) continue;
            if (entity instanceof ServerPlayer p) {
                if (start) other.m_6457_(p); else other.m_6452_(p);
            }
            if (other instanceof ServerPlayer p) {
                if (start) entity.m_6457_(p); else entity.m_6452_(p);
            }
        }
    }

    /** One game tick: time advances, every entity ticks, removed and dead ones leave. */
    public void tick() {
        gameTime++;
        for (Entity e : List.copyOf(entities)) {
            if (e.m_9236_() == this && !e.m_213877_()) e.m_8119_();
        }
        for (Entity e : List.copyOf(entities)) {
            // Dead mobs leave in the tick they die; Minecraft keeps them 20 ticks for the death
            // animation. No block or random ticks run here.
            if (e.m_213877_() || (e instanceof LivingEntity l && l.m_21224_() && !(e instanceof Player))) removeEntity(e);
        }
    }

    /** Steps along the ray and stops in the first block that has collision. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_();
        Vec3 step = to.m_82546_(from);
        // Samples the ray every 0.05 blocks against collision only; Minecraft walks each block the
        // ray crosses exactly and tests the shape and fluid the context asks for.
        int steps = (int) Math.ceil(step.m_82553_() / 0.05);
        BlockPos last = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(step.m_82490_((double) i / Math.max(1, steps)));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (m_8055_(pos).hasCollision()) {
                Vec3 outside = from.m_82549_(step.m_82490_((double) Math.max(0, i - 1) / Math.max(1, steps)));
                for (int k = 0; k < 12; k++) {
                    Vec3 mid = outside.m_82549_(point.m_82546_(outside).m_82490_(0.5));
                    if (BlockPos.m_274561_(mid.f_82479_, mid.f_82480_, mid.f_82481_).equals(pos)) point = mid; else outside = mid;
                }
                Direction face = Direction.m_122366_(last.m_123341_() - pos.m_123341_(),
                        last.m_123342_() - pos.m_123342_(), last.m_123343_() - pos.m_123343_());
                return new BlockHitResult(point, face, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    public List<Sound> sounds(SoundEvent event) { return sounds.stream().filter(s -> s.event() == event).toList(); }

    public List<Particle> particles(ParticleOptions type) { return particles.stream().filter(p -> p.type() == type).toList(); }
}
