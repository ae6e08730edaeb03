// Stand-in of Forge: posted when a living entity lands; its multiplier scales the fall damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingFallEvent extends Event {
    private final LivingEntity entity;
    private float distance;
    private float damageMultiplier;

    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        this.entity = entity;
        this.distance = distance;
        this.damageMultiplier = damageMultiplier;
    }

    @Override public boolean isCancelable() { return true; }

    public LivingEntity getEntity() { return entity; }
    /**
     * There is no setter, whereas Forge's event also lets listeners change the distance.
     */
    public float getDistance() { return distance; }
    public float getDamageMultiplier() { return damageMultiplier; }
    public void setDamageMultiplier(float value) { damageMultiplier = value; }
}
