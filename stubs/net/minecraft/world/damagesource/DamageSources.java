// Stand-in of Minecraft 1.20.1: builds damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Damage types are plain strings here, not damage-type registry entries as in Minecraft.
 */
public class DamageSources {
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob); }
    public DamageSource m_269564_(Entity entity) { return new DamageSource("falling_block", entity); }
    public DamageSource m_268989_() { return new DamageSource("fall", null); }
}
