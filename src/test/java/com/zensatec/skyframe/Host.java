/*
 * Boots the mod and then a server seeded with 42, and gives tests helpers that act on that server:
 * joining a player, spawning and listing entities, stepping ticks and filling a box of blocks. The
 * constructor loads the mod before it builds the server, and it reads both level fields from that
 * server, one of them by the mod's own dimension key.
 */
package com.zensatec.skyframe;

import com.zensatec.skyframe.registry.ModDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;

import java.util.List;

/** The mod loaded by the stand-in host, a fresh server booted, and what a test does in it. */
final class Host {
    final MinecraftServer server;
    final ServerLevel overworld;
    final ServerLevel skyframe;

    Host() {
        ModLoader.load();
        server = new MinecraftServer(42L);
        overworld = server.m_129783_();
        skyframe = server.m_129880_(ModDimensions.SKYFRAME_LEVEL_KEY);
    }

    ServerPlayer join(ServerLevel level, double x, double y, double z) {
        return server.join("Steve", level, x, y, z);
    }

    <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    /** Every entity of the class in the level. */
    static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Runs server.tick() once per requested tick, so a count of zero or less runs nothing.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /**
     * Both corners are inclusive, so fill(level, 5, 80, 0, 5, 99, 0, b) sets 20 blocks in one
     * column. If any lower bound exceeds its upper bound, no block is set. Each position gets
     * block.m_49966_() with flag 3.
     */
    static void fill(ServerLevel level, int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }
}
