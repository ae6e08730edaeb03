// Stand-in of Minecraft 1.20.1: a kind of damage and who dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import javax.annotation.Nullable;

public record DamageSource(String type, @Nullable Entity entity) {
    public Entity m_7639_() { return entity; }
}
