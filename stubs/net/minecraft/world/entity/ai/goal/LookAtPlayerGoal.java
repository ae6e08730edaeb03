// Stand-in of Minecraft 1.20.1: LookAtPlayerGoal, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends InertGoal {
    /**
     * No LOOK flag is set in this stub, unlike Minecraft.
     */
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) {}
}
