// Stand-in of Minecraft 1.20.1: the spawn rule of each entity type, consulted before a natural spawn.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

import java.util.HashMap;
import java.util.Map;

public final class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> RULES = new HashMap<>();

    /**
     * The placement type and heightmap are ignored in this stub, unlike Minecraft, which stores
     * them with the rule so they can be read back later.
     */
    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> rule) {
        if (RULES.putIfAbsent(type, rule) != null) throw new IllegalStateException("Duplicate spawn registration for " + type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason,
                                                       BlockPos pos, RandomSource random) {
        SpawnPredicate<T> rule = (SpawnPredicate<T>) RULES.get(type);
        return rule == null || rule.m_217080_(type, level, reason, pos, random);
    }

    public static boolean has(EntityType<?> type) { return RULES.containsKey(type); }

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }

    private SpawnPlacements() {}
}
