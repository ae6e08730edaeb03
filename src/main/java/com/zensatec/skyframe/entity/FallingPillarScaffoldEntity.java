/*
 * Runs a short-lived damaging pillar piece in one of two modes chosen at spawn. A falling piece
 * starts moving downward and speeds up every tick. A rising piece keeps its upward velocity until
 * it reaches riseTargetY or a collision flag is set. On the server each tick, it damages living
 * entities in its box (except TheFrameworkEntity), applies an effect, and calls breakApart under
 * the mode's end conditions. Damage and mode are kept in synced data, while riseTargetY exists
 * only in the field and in saved NBT.
 */
package com.zensatec.skyframe.entity;

import com.zensatec.skyframe.registry.ModEntityTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class FallingPillarScaffoldEntity extends Entity {

    /**
     * Defaults to 8 in m_8097_; both spawn methods replace that value.
     */
    private static final EntityDataAccessor<Float> DAMAGE =
            SynchedEntityData.m_135353_(FallingPillarScaffoldEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> RISING =
            SynchedEntityData.m_135353_(FallingPillarScaffoldEntity.class, EntityDataSerializers.f_135035_);

    private double riseTargetY; //Y at which a rising pillar breaks apart

    public FallingPillarScaffoldEntity(EntityType<? extends FallingPillarScaffoldEntity> type, Level level) {
        super(type, level);
    }


    /**
     * Falling starts with a vertical velocity of -0.15, which the tick adds -0.06 to each time:
     * -0.21, then -0.27, and so on.
     */
    public static void spawn(Level level, double x, double y, double z, float damage) {
        FallingPillarScaffoldEntity entity = new FallingPillarScaffoldEntity(ModEntityTypes.FALLING_PILLAR_SCAFFOLD.get(), level);
        entity.m_6034_(x, y, z);
        entity.f_19804_.m_135381_(DAMAGE, damage);
        entity.m_20334_(0, -0.15, 0);
        level.m_7967_(entity);
    }


    /**
     * Rising keeps 1.1 upward, since the rising branch of the tick never changes velocity. Height
     * 5 from ground y 64 gives a target of 69.
     */
    public static void spawnRising(Level level, double x, double groundY, double z, float damage, double height) {
        FallingPillarScaffoldEntity entity = new FallingPillarScaffoldEntity(ModEntityTypes.FALLING_PILLAR_SCAFFOLD.get(), level);
        entity.m_6034_(x, groundY, z);
        entity.f_19804_.m_135381_(DAMAGE, damage);
        entity.f_19804_.m_135381_(RISING, true);
        entity.riseTargetY = groundY + height;
        entity.m_20334_(0, 1.1, 0);
        level.m_7967_(entity);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DAMAGE, 8f);
        f_19804_.m_135372_(RISING, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Removes the entity once the f_19797_ counter passes 200, whatever the mode.
        if (f_19797_ > 200) { m_146870_(); return; }

        boolean rising = f_19804_.m_135370_(RISING);
        if (rising) {
            m_6478_(MoverType.SELF, m_20184_());
        } else {
            m_20256_(m_20184_().m_82520_(0, -0.06, 0));
            m_6478_(MoverType.SELF, m_20184_());
        }

        // Damage, the end checks and breakApart run only when f_46443_ is false; the other side
        // only emits a trail particle.
        if (!m_9236_().f_46443_) {
            AABB hit = m_20191_();
            List<Entity> entities = m_9236_().m_45933_(this, hit);

            float damage = f_19804_.m_135370_(DAMAGE);
            for (Entity e : entities) {
                // The pillar never damages TheFrameworkEntity.
                if (e instanceof TheFrameworkEntity) continue;
                if (!(e instanceof LivingEntity living)) continue;
                if (!living.m_6084_()) continue;

                living.m_6469_(m_269291_().m_269564_(this), damage);
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 1));

                // A falling piece ends on its first hit. A rising piece keeps going and can hit
                // every living entity in its box on every tick it overlaps them.
                if (!rising) {
                    breakApart();
                    return;
                }
            }

            if (rising) {
                // A rising piece ends at its target height or when either of the two flags is set,
                // so an early obstacle cuts it short.
                if (m_20186_() >= riseTargetY || f_19862_ || f_19863_)
                    breakApart();
            } else {
                BlockState below = m_9236_().m_8055_(m_20183_().m_7495_());
                // A falling piece ends when m_20096_ is true or the block state under it fails
                // m_60795_.
                if (m_20096_() || !below.m_60795_()) breakApart();
            }

        } else {
            m_9236_().m_7106_(ParticleTypes.f_123797_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
        }
    }

    /**
     * Plays the sound, spawns 8 particles only when the level is a ServerLevel, then removes the
     * entity.
     */
    private void breakApart() {
        Level level = m_9236_();
        level.m_5594_(null, m_20183_(), SoundEvents.f_12336_,
                SoundSource.HOSTILE, 1.0f, 1.0f);

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123759_,
                    m_20185_(), m_20186_(), m_20189_(), 8, 0.3, 0.3, 0.3, 0.02);
        }
        m_146870_();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Keys must match those written in m_7380_ ("Damage", "Rising", "RiseTargetY") so a
        // reloaded pillar keeps its mode and target.
        f_19804_.m_135381_(DAMAGE, tag.m_128457_("Damage"));
        f_19804_.m_135381_(RISING, tag.m_128471_("Rising"));
        riseTargetY = tag.m_128459_("RiseTargetY");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Damage", f_19804_.m_135370_(DAMAGE));
        tag.m_128379_("Rising", f_19804_.m_135370_(RISING));
        tag.m_128347_("RiseTargetY", riseTargetY);
    }

    @Override public boolean m_6051_() { return false; }
}
