// Stand-in of Minecraft 1.20.1: Blender; carries nothing here.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
