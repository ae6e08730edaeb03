// Stand-in of Minecraft 1.20.1: BreedGoal, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends InertGoal {
    public BreedGoal(Animal animal, double speed) {}
}
