// Stand-in of Minecraft 1.20.1: targets the nearest living entity of a class within follow range
// (players in creative are left alone); drops it once it is dead or out of range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import java.util.Comparator;
import java.util.EnumSet;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private LivingEntity found;

    /**
     * mustSee is ignored and there is no random interval in this stub, unlike Minecraft, which
     * checks line of sight and by default searches only one tick in ten.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private double range() { return mob.m_21133_(Attributes.f_22277_); }

    @Override
    public boolean m_8036_() {
        if (mob.m_5448_() != null) return false;
        found = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(range(), 4.0, range()),
                        e -> e != mob && !(e instanceof Player p && p.m_150110_().f_35937_))
                .stream().min(Comparator.comparingDouble(mob::m_20270_)).orElse(null);
        return found != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_20270_(target) <= range();
    }

    @Override
    public void m_8056_() { mob.m_6710_(found); }

    @Override
    public void m_8041_() { mob.m_6710_(null); }
}
