// Stand-in of Minecraft 1.20.1: the base of the vanilla movement goals, which never start here (no pathfinding).
package net.minecraft.world.entity.ai.goal;

public abstract class InertGoal extends Goal {
    @Override
    public boolean m_8036_() { return false; }
}
