// Stand-in of Minecraft 1.20.1: WorldGenRegion; carries nothing here.
package net.minecraft.server.level;

public class WorldGenRegion {
}
