/*
 * Finds an empty rectangle enclosed by frame blocks around a starting position and fills it with
 * the portal block. findInterior tries the X-axis plane first and the Z-axis plane only if that
 * fails. scanAxis measures the air run sideways and vertically, rechecks every interior cell and
 * asks isFramed to verify the border. fillPortal takes its axis from the caller, because
 * findInterior returns only the positions and not which plane matched.
 */
package com.zensatec.skyframe.portal;

import com.zensatec.skyframe.block.FramePortalBlock;
import com.zensatec.skyframe.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PortalFrameHelper {

    /**
     * These limits apply to the interior without the frame: width counts cells across the plane,
     * height counts cells vertically.
     */
    private static final int MIN_WIDTH  = 2;
    private static final int MAX_WIDTH  = 21;
    private static final int MIN_HEIGHT = 3;
    private static final int MAX_HEIGHT = 21;

    public static List<BlockPos> findInterior(Level level, BlockPos origin) {
        List<BlockPos> result = scanAxis(level, origin, Direction.Axis.X);
        if (result != null) return result;
        return scanAxis(level, origin, Direction.Axis.Z);
    }

    private static List<BlockPos> scanAxis(Level level, BlockPos origin, Direction.Axis axis) {
        Direction across = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;

        // countAir starts one step away from origin, so width adds 1 for origin itself: 1 air cell
        // on one side and 2 on the other give 1 + 2 + 1 = 4.
        int leftCount  = countAir(level, origin, across.m_122424_());
        int rightCount = countAir(level, origin, across);
        int width = leftCount + rightCount + 1;
        if (width < MIN_WIDTH || width > MAX_WIDTH) return null;

        BlockPos leftBottom = origin.m_5484_(across.m_122424_(), leftCount);

        // Height is measured from the leftmost column, not from origin: 0 air cells below it and 2
        // above give 0 + 2 + 1 = 3, the smallest height allowed.
        int downCount = countAir(level, leftBottom, Direction.DOWN);
        int upCount   = countAir(level, leftBottom, Direction.UP);
        int height = downCount + upCount + 1;
        if (height < MIN_HEIGHT || height > MAX_HEIGHT) return null;

        BlockPos bottomLeft = leftBottom.m_6625_(downCount);

        List<BlockPos> interior = new ArrayList<>();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                BlockPos pos = bottomLeft.m_5484_(across, x).m_6630_(y);
                // The runs only followed one row and one column, so every cell of the rectangle,
                // origin included, is checked again, and any cell that fails m_60795_ rejects this
                // axis.
                if (!level.m_8055_(pos).m_60795_()) return null;
                interior.add(pos);
            }
        }

        if (!isFramed(level, bottomLeft, across, width, height)) return null;

        return interior;
    }

    private static int countAir(Level level, BlockPos from, Direction direction) {
        int count = 0;
        BlockPos cursor = from.m_121945_(direction);
        // The cap is also used vertically, where MAX_HEIGHT has the same value: a capped run of 21
        // plus the origin cell exceeds 21, so an open space is rejected instead of scanned without
        // end.
        while (count < MAX_WIDTH && level.m_8055_(cursor).m_60795_()) {
            cursor = cursor.m_121945_(direction);
            count++;
        }
        return count;
    }

    private static boolean isFramed(Level level, BlockPos bottomLeft, Direction across, int width, int height) {
        // Bottom and top rows, corners included
        for (int x = -1; x <= width; x++) {
            BlockPos below = bottomLeft.m_5484_(across, x).m_7495_();
            BlockPos above = bottomLeft.m_5484_(across, x).m_6630_(height);
            if (!isFrameBlock(level, below) || !isFrameBlock(level, above)) return false;
        }
        // Left and right columns
        for (int y = -1; y <= height; y++) {
            // Columns run from -1 to height, so the four corners the rows already checked are
            // checked again; every border cell must be a frame block.
            BlockPos lEdge = bottomLeft.m_121945_(across.m_122424_()).m_6630_(y);
            BlockPos rEdge = bottomLeft.m_5484_(across, width).m_6630_(y);
            if (!isFrameBlock(level, lEdge) || !isFrameBlock(level, rEdge)) return false;
        }
        return true;
    }

    private static boolean isFrameBlock(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(ModBlocks.REINFORCED_SCAFFOLDING.get())
                || state.m_60713_(Blocks.f_50616_);
    }

    public static void fillPortal(Level level, List<BlockPos> interior, Direction.Axis axis) {
        FramePortalBlock.Axis frameAxis = axis == Direction.Axis.X
                ? FramePortalBlock.Axis.X
                : FramePortalBlock.Axis.Z;

        BlockState portalState = ModBlocks.FRAME_PORTAL.get().m_49966_()
                .m_61124_(FramePortalBlock.AXIS, frameAxis);

        for (BlockPos pos : interior) {
            // Every interior cell gets the same state, with AXIS taken only from the axis argument
            // and never from what findInterior matched.
            level.m_7731_(pos, portalState, 3);
        }
    }
}
