// Stand-in of Minecraft 1.20.1: one biome everywhere.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;

public class FixedBiomeSource extends BiomeSource {
    /**
     * An id here; Minecraft holds the biome itself.
     */
    private final ResourceLocation biome;

    public FixedBiomeSource(ResourceLocation biome) { this.biome = biome; }

    public ResourceLocation biome() { return biome; }

    @Override public ResourceLocation biomeAt(int x, int z) { return biome; }
}
