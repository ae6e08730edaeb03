// Stand-in of Minecraft 1.20.1: game difficulties.
package net.minecraft.world;

public enum Difficulty { PEACEFUL, EASY, NORMAL, HARD }
