// Stand-in of Minecraft 1.20.1: grows the tree its configured-feature key names, as the data file describes
// (a "minecraft:tree" with a simple-state trunk and foliage, a straight trunk and a blob of leaves).
package net.minecraft.world.level.block.grower;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.Resources;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;

/**
 * Grows a tree by reading the configured feature's JSON and placing a straight trunk and a blob of
 * leaves itself, where the game runs the registered feature. Only "minecraft:tree" files work,
 * flowers nearby are never considered, and it returns false if any block above the sapling up to
 * the trunk height is not air.
 */
public abstract class AbstractTreeGrower {
    @Nullable
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> key = m_213888_(random, false);
        JsonObject file = key == null ? null : Resources.json("data", key.m_135782_(), "worldgen/configured_feature");
        if (file == null || !"minecraft:tree".equals(file.get("type").getAsString())) return false;
        JsonObject config = file.getAsJsonObject("config");
        BlockState log = stateOf(config, "trunk_provider");
        BlockState leaves = stateOf(config, "foliage_provider");
        JsonObject trunk = config.getAsJsonObject("trunk_placer");
        int height = trunk.get("base_height").getAsInt() + random.m_188503_(trunk.get("height_rand_a").getAsInt() + 1);
        JsonObject foliage = config.getAsJsonObject("foliage_placer");
        int radius = foliage.get("radius").getAsInt();
        int layers = foliage.get("height").getAsInt();

        for (int y = 1; y < height; y++) {
            if (!level.m_8055_(pos.m_6630_(y)).m_60795_()) return false;
        }
        for (int y = 0; y < height; y++) level.m_7731_(pos.m_6630_(y), log, 3);
        BlockPos top = pos.m_6630_(height - 1);
        for (int dy = 1 - layers; dy <= 1; dy++) {
            int r = dy == 1 ? radius - 1 : radius;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && r > 0) continue;
                    BlockPos p = top.m_7918_(dx, dy, dz);
                    if (level.m_8055_(p).m_60795_()) level.m_7731_(p, leaves, 3);
                }
            }
        }
        return true;
    }

    private static BlockState stateOf(JsonObject config, String provider) {
        String name = config.getAsJsonObject(provider).getAsJsonObject("state").get("Name").getAsString();
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        if (block == null) throw new IllegalStateException("Unknown block " + name);
        return block.m_49966_();
    }
}
