// Stand-in of Minecraft 1.20.1: a dimension type's build height range.
package net.minecraft.world.level.dimension;

public record DimensionType(int minY, int height) {
    public static final DimensionType OVERWORLD = new DimensionType(-64, 384);
}
