// Stand-in of Minecraft 1.20.1: PanicGoal, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends InertGoal {
    public PanicGoal(PathfinderMob mob, double speed) {}
}
