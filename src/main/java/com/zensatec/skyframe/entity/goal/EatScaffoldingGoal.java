/*
 * Lets a sheared SheepoldingEntity eat a nearby Blocks.f_50616_ block and lose its sheared state.
 * m_8036_ needs both the sheared flag and a hit from findScaffolding. m_8056_ starts a 40-step
 * timer and sets the eating flag. m_8037_ counts the timer down and acts once, at 4. m_8045_ holds
 * while the timer is above 0, and m_8041_ then clears the timer and the eating flag.
 */
package com.zensatec.skyframe.entity.goal;

import com.zensatec.skyframe.entity.SheepoldingEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;

public class EatScaffoldingGoal extends Goal {
    private final SheepoldingEntity sheepolding;
    /**
     * Set to 40 by m_8056_ and lowered by one on each m_8037_ call, never below 0; m_8045_ reports
     * true while it is above 0.
     */
    private int timer;

    public EatScaffoldingGoal(SheepoldingEntity sheepolding) {
        this.sheepolding = sheepolding;
        // Passes Goal.Flag.MOVE as the only flag to m_7021_.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!sheepolding.isSheared()) {
            return false;
        }
        return findScaffolding() != null;
    }

    @Override
    public void m_8056_() {
        this.timer = 40;
        sheepolding.setEating(true);
        sheepolding.m_9236_().m_7605_(sheepolding, (byte) 10);
    }

    @Override
    public void m_8041_() {
        this.timer = 0;
        sheepolding.setEating(false);
    }

    @Override
    public boolean m_8045_() {
        return this.timer > 0;
    }

    @Override
    public void m_8037_() {
        this.timer = Math.max(0, this.timer - 1);
        // Starting from 40, this is reached on the 36th call. The block is searched for again here
        // rather than remembered, so if none is left nearby, nothing is broken and the sheared
        // flag stays.
        if (this.timer == 4) {
            BlockPos pos = findScaffolding();
            if (pos != null) {
                Level level = sheepolding.m_9236_();
                // Only a ServerLevel has the block removed, but the sheared flag and the game
                // event below are applied on any side that finds a block.
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_46961_(pos, false);
                }
                sheepolding.setSheared(false);
                sheepolding.m_146850_(GameEvent.f_157806_);
            }
        }
    }

    /**
     * Scans the 3x3x3 cube around the entity's m_20183_ position, with x outermost and y
     * innermost, and returns the first match or null.
     */
    private BlockPos findScaffolding() {
        BlockPos base = sheepolding.m_20183_();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                for (int y = -1; y <= 1; y++) {
                    BlockPos check = base.m_7918_(x, y, z);
                    if (sheepolding.m_9236_().m_8055_(check).m_60713_(Blocks.f_50616_)) {
                        return check;
                    }
                }
            }
        }
        return null;
    }
}
