// Stand-in of Minecraft 1.20.1: the six block faces.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String m_7912_() { return name().toLowerCase(java.util.Locale.ROOT); }

    public int m_122429_() { return x; }
    public int m_122430_() { return y; }
    public int m_122431_() { return z; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH;
            case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /** The direction whose step is closest to the given vector. */
    public static Direction m_122366_(double dx, double dy, double dz) {
        Direction best = NORTH;
        // Starting below every dot product, a zero vector gives DOWN here; Minecraft starts at
        // Float.MIN_VALUE, so (0, 0, 0) gives NORTH there.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = dx * d.x + dy * d.y + dz * d.z;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public enum Axis { X, Y, Z }
}
