// Stand-in of Minecraft 1.20.1: MobSpawnType.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, CHUNK_GENERATION, SPAWNER, BREEDING, TRIGGERED, SPAWN_EGG, EVENT }
