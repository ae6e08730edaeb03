// Stand-in of Minecraft 1.20.1: an integer block position.
package net.minecraft.core;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }
    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }
    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    public double m_123331_(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); }
    public BlockPos m_7949_() { return new BlockPos(x, y, z); }

    @Override public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }
    /**
     * Mixes x first, while Minecraft's Vec3i mixes z first; equal positions still share a hash.
     */
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
    /**
     * Prints "(1, 2, 3)", whereas Minecraft prints the class name with x=, y= and z= fields, as in
     * BlockPos{x=1, y=2, z=3}.
     */
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public MutableBlockPos m_122190_(BlockPos p) {
            x = p.x;
            y = p.y;
            z = p.z;
            return this;
        }
    }
}
