// Stand-in of Minecraft 1.20.1: hits the mob's target when it is within reach, once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

import java.util.EnumSet;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int cooldown;

    /**
     * The speed and followWithoutSight arguments are ignored in this stub, which never paths
     * toward the target, unlike Minecraft.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (cooldown > 0) cooldown--;
        double reach = mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
        if (cooldown <= 0 && mob.m_20182_().m_82546_(target.m_20182_()).m_82556_() <= reach) {
            cooldown = 20;
            mob.m_7327_(target);
        }
    }
}
