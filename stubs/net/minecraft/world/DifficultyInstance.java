// Stand-in of Minecraft 1.20.1: the local difficulty at a position.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) {
}
