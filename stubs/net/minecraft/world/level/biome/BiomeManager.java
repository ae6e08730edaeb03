// Stand-in of Minecraft 1.20.1: BiomeManager; carries nothing here.
package net.minecraft.world.level.biome;

public class BiomeManager {
}
