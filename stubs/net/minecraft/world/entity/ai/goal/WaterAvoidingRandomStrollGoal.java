// Stand-in of Minecraft 1.20.1: WaterAvoidingRandomStrollGoal, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends InertGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {}
}
