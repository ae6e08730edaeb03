// Stand-in of Minecraft 1.20.1: a mob with an age; babies are below 0.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    /**
     * The age stays fixed here, while vanilla moves it one step toward 0 each tick.
     */
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);

    public void m_146762_(int value) { age = value; }

    @Override
    public boolean m_6162_() { return age < 0; }
}
