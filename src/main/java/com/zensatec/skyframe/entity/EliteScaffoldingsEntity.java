/*
 * Makes a tougher variant of ScaffoldingsEntity that keeps its goals and animation. It changes
 * attributes on top of the base builder, sometimes spawns particles from its per-tick method, and
 * drops extra scaffolding after the base drops. spawnElite creates, places, finalizes and adds one
 * to a server level.
 */
package com.zensatec.skyframe.entity;

import com.zensatec.skyframe.registry.ModBlocks;
import com.zensatec.skyframe.registry.ModEntityTypes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EliteScaffoldingsEntity extends ScaffoldingsEntity {

    public EliteScaffoldingsEntity(EntityType<? extends ScaffoldingsEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Works on the base builder: it overrides three of the base values (f_22276_ 8 to 40, f_22281_
     * 2 to 7, f_22279_ 0.28 to 0.32) and adds f_22284_ and f_22278_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return ScaffoldingsEntity.createAttributes()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 7.0)
                .m_22268_(Attributes.f_22279_, 0.32)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22278_, 0.4);
    }

    @Override
    public float m_6134_() {
        return 1.6f;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs only when the level's f_46443_ flag is set, and only when a draw with bound 4 comes
        // up 0.
        if (m_9236_().f_46443_ && f_19796_.m_188503_(4) == 0) {
            m_9236_().m_7106_(
                    ParticleTypes.f_123784_,
                    m_20208_(0.6), m_20187_(), m_20262_(0.6),
                    0, 0.02, 0
            );
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean byPlayer) {
        super.m_7472_(source, looting, byPlayer);
        // Calls super first, so the base class's drop also happens. The extra count is 2 plus a
        // draw with bound 3 + looting; looting 2 gives a bound of 5.
        int extra = 2 + f_19796_.m_188503_(3 + looting);
        m_19983_(new ItemStack(ModBlocks.REINFORCED_SCAFFOLDING.get().m_5456_(), extra));
    }
    /**
     * Returns null if the entity type fails to create an instance, so callers must check for it.
     */
    public static EliteScaffoldingsEntity spawnElite(ServerLevel level, double x, double y, double z) {
        EliteScaffoldingsEntity elite = ModEntityTypes.ELITE_SCAFFOLDINGS.get().m_20615_(level);
        if (elite == null) return null;

        // Gives the elite a random value scaled to 0 to 360 and a 0 as its two angles.
        elite.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360, 0);
        // Finalizes with MobSpawnType.EVENT before adding the entity to the level at the next
        // step.
        elite.m_6518_(level, level.m_6436_(elite.m_20183_()),
                MobSpawnType.EVENT, null, null);
        level.m_7967_(elite);
        return elite;
    }
}
