// Stand-in of Minecraft 1.20.1: a structure; the host places structure starts by id.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
