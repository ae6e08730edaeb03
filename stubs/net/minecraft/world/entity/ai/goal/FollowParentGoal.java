// Stand-in of Minecraft 1.20.1: FollowParentGoal, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends InertGoal {
    public FollowParentGoal(Animal animal, double speed) {}
}
