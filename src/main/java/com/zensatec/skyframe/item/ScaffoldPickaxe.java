/*
 * Makes a netherite-tier pickaxe whose use action scans a cube around the player for sixteen
 * listed ore blocks and draws a line of particles from the player's block to each match. m_6225_
 * runs the scan only when the player is non-null, level.f_46443_ is false and the item is off
 * cooldown, and then starts the cooldown. scanForOres collects every match with isOre and then
 * hands each position to spawnParticleTrail. The ores themselves are never changed.
 */
package com.zensatec.skyframe.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ScaffoldPickaxe extends PickaxeItem {

    /**
     * The cooldown is set after every scan, and while it runs a use returns PASS instead of
     * reaching the parent.
     */
    private static final int COOLDOWN_TICKS = 40;
    /**
     * Offsets run from -8 to 8 on each axis, so one scan reads 17 × 17 × 17 = 4913 block states.
     */
    private static final int SEARCH_RANGE = 8;

    public ScaffoldPickaxe() {
        super(Tiers.NETHERITE, 1, -2.8f, new Properties());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();

        if (player != null && !level.f_46443_) {
            if (!player.m_36335_().m_41519_(this)) {
                scanForOres(level, player.m_20183_(), player);
                player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
                return InteractionResult.SUCCESS;
            }
            // On cooldown the use is reported as PASS instead of running the parent pickaxe
            // behaviour.
            return InteractionResult.PASS;
        }

        return super.m_6225_(context);
    }

    private void scanForOres(Level level, BlockPos center, Player player) {
        List<BlockPos> orePositions = new ArrayList<>();

        for (int x = -SEARCH_RANGE; x <= SEARCH_RANGE; x++) {
            for (int y = -SEARCH_RANGE; y <= SEARCH_RANGE; y++) {
                for (int z = -SEARCH_RANGE; z <= SEARCH_RANGE; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);

                    if (isOre(state)) {
                        orePositions.add(pos);
                    }
                }
            }
        }

        // Positions are all collected before any trail is drawn, and particles need a ServerLevel,
        // so on any other Level the scan finds ores but shows nothing.
        if (!orePositions.isEmpty() && level instanceof ServerLevel serverLevel) {
            for (BlockPos orePos : orePositions) {
                spawnParticleTrail(serverLevel, center, orePos);
            }
        }
    }

    private boolean isOre(BlockState state) {
        return state.m_60713_(Blocks.f_49997_)
                || state.m_60713_(Blocks.f_152469_)
                || state.m_60713_(Blocks.f_49996_)
                || state.m_60713_(Blocks.f_152468_)
                || state.m_60713_(Blocks.f_49995_)
                || state.m_60713_(Blocks.f_152467_)
                || state.m_60713_(Blocks.f_50089_)
                || state.m_60713_(Blocks.f_152474_)
                || state.m_60713_(Blocks.f_152505_)
                || state.m_60713_(Blocks.f_152506_)
                || state.m_60713_(Blocks.f_50173_)
                || state.m_60713_(Blocks.f_152473_)
                || state.m_60713_(Blocks.f_50059_)
                || state.m_60713_(Blocks.f_152472_)
                || state.m_60713_(Blocks.f_50264_)
                || state.m_60713_(Blocks.f_152479_);
    }

    // Draws a line of particles from the player to the ore, two per block of distance
    private void spawnParticleTrail(ServerLevel level, BlockPos from, BlockPos to) {
        double dx = to.m_123341_() - from.m_123341_();
        double dy = to.m_123342_() - from.m_123342_();
        double dz = to.m_123343_() - from.m_123343_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Two particles per block of straight-line distance, truncated. An ore at offset (3, 4, 0)
        // is 5 blocks away and gets 10 particles, while an ore in the player's own block gets
        // none.
        int particleCount = (int) (distance * 2);

        for (int i = 0; i < particleCount; i++) {
            // t runs from 0 up to (n-1)/n, so the line starts at the player's block and stops one
            // step short of the ore; with 10 particles the last one sits at t = 0.9.
            double t = (double) i / particleCount;
            // Adding 0.5 puts each point in the middle of its block rather than on its corner.
            double px = from.m_123341_() + dx * t + 0.5;
            double py = from.m_123342_() + dy * t + 0.5;
            double pz = from.m_123343_() + dz * t + 0.5;

            level.m_8767_(ParticleTypes.f_123810_, px, py, pz, 1, 0, 0, 0, 0);
        }
    }
}
