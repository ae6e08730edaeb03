// Stand-in of Minecraft 1.20.1: RandomLookAroundGoal, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends InertGoal {
    public RandomLookAroundGoal(Mob mob) {}
}
