/*
 * Exercises the building side through players who hold items and click block faces in a Host
 * overworld: scaffolding extension, lighting frames, travel through frame portals, the mod blocks'
 * parent classes and the frame sapling. The frame helper lays a border of blocks around an
 * interior given by its lower-left cell, and the portal tests light that interior from the block
 * below it. Travel is checked across both Host levels, the overworld and the Skyframe, including
 * the portal and platform built at the far end. Each test reads results back from the block states
 * and from the held stack.
 */
package com.zensatec.skyframe;

import com.zensatec.skyframe.block.FramePortalBlock;
import com.zensatec.skyframe.registry.ModBlocks;
import com.zensatec.skyframe.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** C1-C5: building with scaffolding, lighting and using frame portals, growing frame trees. */
class BuildingTest {
    /**
     * A new Host for every test instance, so blocks placed by one test are not seen by another.
     */
    private final Host host = new Host();
    private final ServerLevel level = host.overworld;

    /**
     * Joins a player at the spot and puts the stack in their main hand, which is the hand every
     * useItemOn call here uses.
     */
    private ServerPlayer holding(ServerLevel in, double x, double y, double z, Item item, int count) {
        ServerPlayer p = host.join(in, x, y, z);
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item, count));
        return p;
    }

    private Block at(ServerLevel in, int x, int y, int z) { return in.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    @Test
    void extensionWalksThroughScaffoldingToTheFirstAir() {
        Block reinforced = ModBlocks.REINFORCED_SCAFFOLDING.get();
        // A column of scaffolding at x 0 from y 100 to 102, with two reinforced blocks branching
        // off at y 101 toward +x.
        Host.fill(level, 0, 100, 0, 0, 102, 0, Blocks.f_50616_);
        Host.fill(level, 1, 101, 0, 2, 101, 0, reinforced);
        ServerPlayer p = holding(level, 0.5, 90, 3.5, ModItems.REINFORCED_SCAFFOLDING.get(), 10);
        // Clicking the bottom block from above walks up through 101 and 102 and places at the
        // first air, 103; clicking the top block downward places at 99.
        assertEquals(InteractionResult.SUCCESS, p.useItemOn(MAIN_HAND, new BlockPos(0, 100, 0), Direction.UP));
        assertEquals(reinforced, at(level, 0, 103, 0));
        assertEquals(InteractionResult.SUCCESS, p.useItemOn(MAIN_HAND, new BlockPos(0, 102, 0), Direction.DOWN));
        assertEquals(reinforced, at(level, 0, 99, 0));
        p.m_146922_(-90); // looking east along +x
        // The clicked face is NORTH, yet the block lands at x 3, past the two reinforced ones,
        // along the way the player faces.
        assertEquals(InteractionResult.SUCCESS, p.useItemOn(MAIN_HAND, new BlockPos(0, 101, 0), Direction.NORTH));
        assertEquals(reinforced, at(level, 3, 101, 0));
        // Three placements take the stack from 10 to 7.
        assertEquals(7, p.m_21120_(MAIN_HAND).m_41613_());

        p.m_150110_().f_35937_ = true;
        // After the ability flag at 541 is set, placement still walks up to 104 but the stack
        // stays at 7.
        p.useItemOn(MAIN_HAND, new BlockPos(0, 100, 0), Direction.UP);
        assertEquals(reinforced, at(level, 0, 104, 0));
        assertEquals(7, p.m_21120_(MAIN_HAND).m_41613_());

        // A sneaking player and a stone in the way are left to the plain placement, which finds no room.
        p.m_20260_(true);
        // While sneaking the click reaches the plain placement, which fails and leaves 105 empty;
        // standing up again with a block at 105 fails as well.
        assertEquals(InteractionResult.FAIL, p.useItemOn(MAIN_HAND, new BlockPos(0, 100, 0), Direction.UP));
        assertTrue(level.m_8055_(new BlockPos(0, 105, 0)).m_60795_());
        p.m_20260_(false);
        level.m_7731_(new BlockPos(0, 105, 0), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, p.useItemOn(MAIN_HAND, new BlockPos(0, 100, 0), Direction.UP));
    }

    /** A frame of the block around an interior of width by height, from the lower-left interior cell. */
    private void frame(BlockPos interior, Direction across, int width, int height, Block block) {
        // Runs a from -1 to width and y from -1 to height and sets only the border; for width 2
        // and height 3 that is 4 by 5 cells less a 2 by 3 interior, so 14 blocks.
        for (int a = -1; a <= width; a++)
            for (int y = -1; y <= height; y++)
                if (a == -1 || a == width || y == -1 || y == height)
                    level.m_7731_(interior.m_5484_(across, a).m_6630_(y), block.m_49966_(), 3);
    }

    @Test
    void flintAndSteelFillsCompleteFramesOnTheirAxis() {
        // Interior x 1 to 2, y 101 to 103 on the x axis, framed in reinforced scaffolding; a frame
        // of the other scaffolding follows along z.
        frame(new BlockPos(1, 101, 0), Direction.EAST, 2, 3, ModBlocks.REINFORCED_SCAFFOLDING.get());
        frame(new BlockPos(20, 101, 5), Direction.SOUTH, 5, 4, Blocks.f_50616_);
        ServerPlayer p = holding(level, 5.5, 101, 5.5, Items.f_42409_, 1);
        // Lighting from the frame's bottom block fills the interior with portal on axis X, wears
        // the item by 1 and plays one sound.
        assertEquals(InteractionResult.SUCCESS, p.useItemOn(MAIN_HAND, new BlockPos(1, 100, 0), Direction.UP));
        BlockState portal = level.m_8055_(new BlockPos(2, 103, 0));
        assertEquals(FramePortalBlock.Axis.X, portal.m_61143_(FramePortalBlock.AXIS));
        assertEquals(1, p.m_21120_(MAIN_HAND).m_41773_());
        assertEquals(1, level.sounds(SoundEvents.f_12288_).size());

        p.useItemOn(MAIN_HAND, new BlockPos(20, 100, 7), Direction.UP);
        // The second frame's whole 5 by 4 interior, z 5 to 9 and y 101 to 104, must be portal on
        // axis Z.
        for (int z = 5; z < 10; z++)
            for (int y = 101; y < 105; y++)
                assertEquals(FramePortalBlock.Axis.Z, level.m_8055_(new BlockPos(20, y, z)).m_61143_(FramePortalBlock.AXIS));

        frame(new BlockPos(40, 101, 0), Direction.EAST, 2, 3, Blocks.f_50616_);
        // The frame spans x 39 to 42 and y 100 to 104, so this removes its top-right corner;
        // without it lighting gives PASS and the interior stays empty.
        level.m_7731_(new BlockPos(42, 104, 0), Blocks.f_50016_.m_49966_(), 3);
        assertEquals(InteractionResult.PASS, p.useItemOn(MAIN_HAND, new BlockPos(40, 100, 0), Direction.UP));
        assertTrue(level.m_8055_(new BlockPos(40, 101, 0)).m_60795_());
    }

    @Test
    void portalsCarryPlayersToThePillarTopsAndBack() {
        frame(new BlockPos(1, 101, 0), Direction.EAST, 2, 3, Blocks.f_50616_);
        ServerPlayer p = holding(level, 0.5, 90, 3.5, Items.f_42409_, 1);
        p.useItemOn(MAIN_HAND, new BlockPos(1, 100, 0), Direction.UP);

        ServerPlayer traveller = host.join(level, 1.5, 101, 0.5);
        traveller.m_146922_(33);
        traveller.m_146926_(12);
        // A slight push keeps the traveller in the portal cell for the tick.
        traveller.m_20334_(0, 0, 0.01);
        host.tick(1);
        assertEquals(host.skyframe, traveller.m_9236_());
        // The traveller arrives at 0, 202, -1 in the Skyframe with yaw 33 and pitch 12 kept,
        // beside a new portal and a reinforced block at -1, 201, -1.
        assertEquals(new BlockPos(0, 202, -1), traveller.m_20183_());
        assertEquals(33, traveller.m_146908_());
        assertEquals(12, traveller.m_146909_());
        assertTrue(host.skyframe.m_8055_(new BlockPos(0, 202, -1)).m_60734_() instanceof FramePortalBlock);
        assertEquals(ModBlocks.REINFORCED_SCAFFOLDING.get(), at(host.skyframe, -1, 201, -1));
        // After 20 more ticks the traveller is still in the Skyframe, because standing in the
        // arrival portal keeps renewing the cooldown, as FramePortalBlock does.
        host.tick(20);
        assertEquals(host.skyframe, traveller.m_9236_());

        // The second traveller arrives at the portal already standing there.
        int changes = host.skyframe.blockChanges.size();
        ServerPlayer second = host.join(level, 2.5, 101, 0.5);
        host.tick(1);
        assertEquals(new BlockPos(0, 202, -1), second.m_20183_());
        // An unchanged count of block changes shows the second arrival reuses the portal already
        // there.
        assertEquals(changes, host.skyframe.blockChanges.size());

        // Back from a portal lit far out on a pillar: a platform and portal are built near y 100.
        Host.fill(host.skyframe, 640, 201, 640, 643, 201, 640, Blocks.f_50616_);
        Host.fill(host.skyframe, 640, 205, 640, 643, 205, 640, Blocks.f_50616_);
        Host.fill(host.skyframe, 640, 202, 640, 640, 204, 640, Blocks.f_50616_);
        Host.fill(host.skyframe, 643, 202, 640, 643, 204, 640, Blocks.f_50616_);
        ServerPlayer lighter = holding(host.skyframe, 641.5, 202, 642.5, Items.f_42409_, 1);
        lighter.useItemOn(MAIN_HAND, new BlockPos(641, 201, 640), Direction.UP);
        ServerPlayer home = host.join(host.skyframe, 641.5, 202, 640.5);
        host.tick(1);
        assertEquals(level, home.m_9236_());
        // The return lands at 641, 100, 639 in the overworld, with stone at y 98 below and a
        // motion reading of 0.
        assertEquals(new BlockPos(641, 100, 639), home.m_20183_());
        assertEquals(Blocks.f_50069_, at(level, 641, 98, 640));
        assertEquals(0, home.m_20184_().m_165925_(), 1e-9);
    }

    @Test
    void modBlocksBehaveAsTheirParents() {
        assertTrue(ModBlocks.REINFORCED_SCAFFOLDING.get() instanceof ScaffoldingBlock);
        assertTrue(ModBlocks.HANGING_SCAFFOLD.get() instanceof ScaffoldingBlock);
        assertFalse(ModBlocks.FRAME_PORTAL.get().m_49966_().hasCollision());
        assertTrue(ModBlocks.FRAME_LEAVES.get().properties().noOcclusion);
        assertTrue(ModBlocks.FRAME_BRIDGE.get().properties().noOcclusion);
        assertEquals(FramePortalBlock.Axis.Z, ModBlocks.FRAME_PORTAL.get().m_49966_()
                .m_61124_(FramePortalBlock.AXIS, FramePortalBlock.Axis.Z).m_61143_(FramePortalBlock.AXIS));
        // The AXIS property exists only on the portal's states, so setting it on a lantern state
        // throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> ModBlocks.FRAME_LANTERN.get().m_49966_().m_61124_(FramePortalBlock.AXIS, FramePortalBlock.Axis.Z));
    }

    @Test
    void saplingGrowsTheFrameTree() {
        ServerPlayer p = holding(level, 5.5, 100, 5.5, Items.f_42499_, 64);
        level.m_7731_(new BlockPos(0, 100, 0), ModBlocks.FRAME_SAPLING.get().m_49966_(), 3);
        // Up to 64 uses of the held item on the sapling, stopping once a log stands in its place.
        for (int i = 0; i < 64 && at(level, 0, 100, 0) != ModBlocks.FRAME_LOG.get(); i++) {
            p.useItemOn(MAIN_HAND, new BlockPos(0, 100, 0), Direction.UP);
        }
        // The grown tree is a trunk from y 100 to 103 with leaves at 2, 103, 0.
        for (int y = 100; y < 104; y++) assertEquals(ModBlocks.FRAME_LOG.get(), at(level, 0, y, 0));
        assertEquals(ModBlocks.FRAME_LEAVES.get(), at(level, 2, 103, 0));

        // A sapling with no room above stays a sapling.
        level.m_7731_(new BlockPos(10, 100, 0), ModBlocks.FRAME_SAPLING.get().m_49966_(), 3);
        // The block at 102 leaves no room for the trunk, so 20 uses change nothing.
        level.m_7731_(new BlockPos(10, 102, 0), Blocks.f_50069_.m_49966_(), 3);
        for (int i = 0; i < 20; i++) p.useItemOn(MAIN_HAND, new BlockPos(10, 100, 0), Direction.UP);
        assertEquals(ModBlocks.FRAME_SAPLING.get(), at(level, 10, 100, 0));

        // Left alone, a sapling grows by random ticks (about once in 9,600 ticks; the seed is fixed).
        Host quiet = new Host();
        quiet.overworld.m_7731_(new BlockPos(0, 100, 0), ModBlocks.FRAME_SAPLING.get().m_49966_(), 3);
        // A new Host with a fixed seed, ticked up to 100000 times, gives the random ticks time to
        // grow the sapling on its own.
        for (int i = 0; i < 100_000 && at(quiet.overworld, 0, 100, 0) == ModBlocks.FRAME_SAPLING.get(); i++) quiet.tick(1);
        for (int y = 100; y < 104; y++) assertEquals(ModBlocks.FRAME_LOG.get(), at(quiet.overworld, 0, y, 0));
    }
}
