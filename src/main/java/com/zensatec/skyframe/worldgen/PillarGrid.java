package com.zensatec.skyframe.worldgen;

import net.minecraft.core.BlockPos;

/**
 * Deterministic pillar placement math.
 *
 * Pillars exist on a world grid: any (X, Z) column where both
 * X mod SPACING and Z mod SPACING are below RADIUS * 2 + 1
 * is a pillar column. The grid point itself (a multiple of SPACING)
 * is treated as the pillar's center.
 *
 * This is a pure function - no world state, safe during chunkgen.
 */
public class PillarGrid {

    public static final int SPACING  = 32;
    public static final int RADIUS   = 1; // pillar is RADIUS * 2 + 1 blocks wide
    public static final int BASE_Y   = -60;
    public static final int TOP_Y    = 200;

    /** True if (x, z) is any pillar column. */
    public static boolean isPillarColumn(int x, int z) {
        int rx = Math.floorMod(x, SPACING);
        int rz = Math.floorMod(z, SPACING);
        // The footprint runs upward from the grid point, not around it. With SPACING 32, X 0, 1, 2
        // and -32, -31, -30 qualify, but X -1 does not.
        return rx < RADIUS * 2 + 1 && rz < RADIUS * 2 + 1;
    }

    /** The nearest pillar center X/Z for a given world position. */
    public static int pillarCenter(int coord) {
        // Rounds to the nearest multiple of SPACING, halves upward: 40 gives 32, 48 gives 64, -16
        // gives 0.
        return Math.round((float) coord / SPACING) * SPACING;
    }

    /** World position just above the top of the nearest pillar. */
    public static BlockPos nearestPillarTop(int worldX, int worldZ) {
        int cx = pillarCenter(worldX);
        int cz = pillarCenter(worldZ);
        return new BlockPos(cx, TOP_Y + 1, cz);
    }

    /**
     * Pillar index: long key for a given grid cell.
     */
    public static long pillarIndex(int worldX, int worldZ) {
        // floorDiv puts X -1 in cell -1, not 0, so cells stay 32 wide across zero.
        long px = Math.floorDiv(worldX, SPACING);
        long pz = Math.floorDiv(worldZ, SPACING);
        // Simple hash spread
        return px * 341873128712L + pz * 132897987541L;
    }
}
