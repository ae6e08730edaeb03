// Stand-in of Minecraft 1.20.1: StructureManager; carries nothing here.
package net.minecraft.world.level;

public class StructureManager {
}
