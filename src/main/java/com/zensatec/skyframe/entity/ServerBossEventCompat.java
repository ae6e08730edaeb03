/*
 * Keeps one boss bar for a TheFrameworkEntity, titled in bold dark red with a red bar split into
 * 10 notches. The caller must call update to refresh the bar from the owner's values and must add
 * and remove players itself.
 */
package com.zensatec.skyframe.entity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;

public class ServerBossEventCompat {

    private final TheFrameworkEntity owner;
    private final ServerBossEvent bossEvent;

    public ServerBossEventCompat(TheFrameworkEntity owner) {
        this.owner = owner;
        this.bossEvent = new ServerBossEvent(
                Component.m_237113_("THE FRAMEWORK").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                     BossEvent.BossBarColor.RED,
                     BossEvent.BossBarOverlay.NOTCHED_10
        );
        this.bossEvent.m_7003_(true);
        this.bossEvent.m_7006_(true);
    }

    public void update() {
        // Progress is m_21223_ divided by m_21233_, with 0 used when the divisor is not positive;
        // 30 of 120 gives 0.25.
        float progress = owner.m_21233_() <= 0 ? 0 : owner.m_21223_() / owner.m_21233_();
        // Clamped to 0 to 1, so values out of range never reach the bar.
        bossEvent.m_142711_(Math.max(0, Math.min(1, progress)));
    }

    public void addPlayer(ServerPlayer player) {
        bossEvent.m_6543_(player);
    }

    public void removePlayer(ServerPlayer player) {
        bossEvent.m_6539_(player);
    }

    public void removeAll() {
        bossEvent.m_7706_();
    }
}
