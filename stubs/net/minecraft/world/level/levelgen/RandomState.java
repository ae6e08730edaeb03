// Stand-in of Minecraft 1.20.1: RandomState; carries nothing here.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
