// Stand-in of Minecraft 1.20.1: FloatGoal, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends InertGoal {
    public FloatGoal(Mob mob) {}
}
