/*
 * Decides where an entity arrives when it changes dimension, and makes sure a portal stands there.
 * getPortalInfo picks one of two searches based on the destination key fixed at construction.
 * Trips into SKYFRAME_LEVEL_KEY search above the pillar top that PillarGrid gives for the source x
 * and z. Every other destination searches a cube centred at height 100 over the source column.
 * Either search returns the first FramePortalBlock it finds; if none is found, buildFrame places a
 * scaffolding frame filled with portal blocks and returns one of those portal cells.
 */
package com.zensatec.skyframe.dimension;

import com.zensatec.skyframe.block.FramePortalBlock;
import com.zensatec.skyframe.registry.ModBlocks;
import com.zensatec.skyframe.registry.ModDimensions;
import com.zensatec.skyframe.worldgen.PillarGrid;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class SkyframeTeleporter implements ITeleporter{
    /**
     * Fixed for the teleporter's lifetime and read on every getPortalInfo call to choose the
     * search.
     */
    private final ResourceKey<Level> destination;

    public SkyframeTeleporter(ResourceKey<Level> destination) {
        this.destination = destination;
    }

    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        BlockPos target;

        // Any destination other than SKYFRAME_LEVEL_KEY takes the outbound search, so this
        // teleporter handles only these two kinds of trip.
        if (destination == ModDimensions.SKYFRAME_LEVEL_KEY) {
            target = findOrCreatePillarPortal(destWorld, entity.m_20183_());
        } else {
            target = findOrCreatePortal(destWorld, entity.m_20183_());
        }

        // The arrival point is built from the found or newly built portal block, and the last two
        // arguments are read from the entity itself.
        return new PortalInfo(
                                Vec3.m_82539_(target),
                                Vec3.f_82478_,
                                entity.m_146908_(),
                                entity.m_146909_()
        );
    }

    //Nearest existing portal in the 7×7 area around the pillar top; generate one if none is found.
    private BlockPos findOrCreatePillarPortal(ServerLevel level, BlockPos sourcePos) //FOR TELEPORTS INTO THE SKYFRAME
    {
        BlockPos pillarTop = PillarGrid.nearestPillarTop(sourcePos.m_123341_(), sourcePos.m_123343_());

        // Scans 7×7×7 = 343 cells: x and z from -3 to 3, and y from 0 to 6 above the pillar top.
        // The first match in scan order is returned (lowest dx, then dy, then dz), which is not
        // always the closest one.
        for (int dx = -3; dx <= 3; dx++)
            for (int dy = 0; dy <= 6; dy++)
                for (int dz = -3; dz <= 3; dz++)
                {
                    BlockPos check = pillarTop.m_7918_(dx, dy, dz);
                    if (level.m_8055_(check).m_60734_() instanceof FramePortalBlock)
                        return check;
                }
        // Inbound portals sit directly on the pillar top, with no platform laid under them.
        return buildPortalOn(level, pillarTop);
    }

    private BlockPos findOrCreatePortal(ServerLevel level, BlockPos sourcePos) { //FOR TELEPORTS OUT OF THE SKYFRAME

        // Only x and z come from the source position; the search height is always 100.
        BlockPos searchOrigin = new BlockPos(sourcePos.m_123341_(), 100, sourcePos.m_123343_());

        // Scans 17×17×17 = 4913 cells, from y 92 to 108 for the fixed origin.
        for (int dx = -8; dx <= 8; dx++)
            for (int dy = -8; dy <= 8; dy++)
                for (int dz = -8; dz <= 8; dz++) {
                    BlockPos check = searchOrigin.m_7918_(dx, dy, dz);
                    if (level.m_8055_(check).m_60734_() instanceof FramePortalBlock)
                        return check;
                }

        // The portal is built inside the search cube, so later trips from nearby columns find it
        // instead of building another.
        return buildPortal(level, searchOrigin);
    }

    //DEFAULT PORTAL BUILD STRUCTURE
    private BlockPos buildPortal(ServerLevel level, BlockPos center)
    {
        // The 5×5 platform sits two blocks below the centre; for a centre at y 100 it covers y 98,
        // x and z ±2.
        BlockPos floor = center.m_6625_(2);
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++)
                level.m_7731_(floor.m_7918_(dx, 0, dz), Blocks.f_50069_.m_49966_(), 3);

        return buildFrame(level, floor.m_7494_());
    }


    private BlockPos buildPortalOn(ServerLevel level, BlockPos surface) {
        return buildFrame(level, surface);
    }

    /**
     * Builds a 4×4 frame in one z plane, shifted -1 in x and z from the given position. Example:
     * floor (10,64,10) gives an origin of (9,64,9), frame columns x 9 to 12, rows y 64 to 67, all
     * at z 9. The corner blocks are written by both loops.
     */
    private BlockPos buildFrame(ServerLevel level, BlockPos floor) {
        BlockState frame = ModBlocks.REINFORCED_SCAFFOLDING.get().m_49966_();
        BlockPos frameOrigin = floor.m_7918_(-1, 0, -1);

        for (int i = 0; i < 4; i++) {
            level.m_7731_(frameOrigin.m_7918_(i, 0, 0), frame, 3); //BASE
            level.m_7731_(frameOrigin.m_7918_(i, 3, 0), frame, 3); //TOP
        }

        for (int y = 0; y <= 3; y++) {
            level.m_7731_(frameOrigin.m_7918_(0, y, 0), frame, 3); //LEFT
            level.m_7731_(frameOrigin.m_7918_(3, y, 0), frame, 3); //RIGHT
        }

        // The frame runs along x, so the portal blocks are given the X axis to match it.
        BlockState portal = ModBlocks.FRAME_PORTAL.get().m_49966_()
                .m_61124_(FramePortalBlock.AXIS, FramePortalBlock.Axis.X);

        // Fills the 2×2 opening: for the example, x 10 to 11 and y 65 to 66.
        for (int x = 1; x <= 2; x++)
            for (int y = 1; y <= 2; y++)
                level.m_7731_(frameOrigin.m_7918_(x, y, 0), portal, 3);

        // Returns the lower inner portal cell, (10,65,9) in the example, which is a
        // FramePortalBlock that later searches can find.
        return frameOrigin.m_7918_(1, 1, 0);
    }
}
