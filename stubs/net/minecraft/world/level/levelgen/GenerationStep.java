// Stand-in of Minecraft 1.20.1: generation steps.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    public enum Carving { AIR, LIQUID }

    private GenerationStep() {}
}
