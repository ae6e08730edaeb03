// Stand-in of Minecraft 1.20.1: runs goals by priority; a goal starts only when no running goal of the
// same or a higher priority holds one of its flags, and a lower-priority holder is stopped for it.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Wrapped> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        // Goals are re-sorted by priority on every add in this stub, unlike Minecraft, which keeps
        // them in insertion order.
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }

    public List<Goal> running() {
        return goals.stream().filter(w -> w.running).map(w -> w.goal).toList();
    }

    public void tick() {
        for (Wrapped w : goals) {
            if (w.running && !w.goal.m_8045_()) {
                w.running = false;
                w.goal.m_8041_();
            }
        }
        for (Wrapped w : goals) {
            if (w.running || !canTakeFlags(w) || !w.goal.m_8036_()) continue;
            for (Wrapped other : goals) {
                if (other.running && shares(other, w)) {
                    other.running = false;
                    other.goal.m_8041_();
                }
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : goals) {
            if (w.running) w.goal.m_8037_();
        }
    }

    /**
     * A holder's isInterruptable is never consulted and no flags can be disabled in this stub,
     * unlike Minecraft's selector.
     */
    private boolean canTakeFlags(Wrapped w) {
        return goals.stream().noneMatch(o -> o.running && o.priority <= w.priority && shares(o, w));
    }

    private static boolean shares(Wrapped a, Wrapped b) {
        return a != b && a.goal.m_7684_().stream().anyMatch(b.goal.m_7684_()::contains);
    }
}
