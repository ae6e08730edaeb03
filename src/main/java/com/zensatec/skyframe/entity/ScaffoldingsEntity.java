/*
 * Defines a hostile GeckoLib-animated mob. It sets base attributes, registers goals to wander,
 * look around and melee players, drops a random count of one block on death, and runs one
 * animation controller that loops "walk" while moving and "idle" otherwise.
 * EliteScaffoldingsEntity extends it and builds on its attribute builder and its drop method
 * through super.
 */
package com.zensatec.skyframe.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ScaffoldingsEntity extends Monster implements GeoEntity {

    /**
     * One cache per instance, created with this and returned by getAnimatableInstanceCache for
     * GeckoLib to keep this mob's animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ScaffoldingsEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Sets four attributes on the Monster builder; EliteScaffoldingsEntity starts from this
     * builder and overrides three of them.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence when goals conflict. The melee goal's false means it does
        // not keep chasing a target it cannot see.
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // Targets whoever hurt it first, otherwise the nearest player; true requires line of
        // sight.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean byPlayer) {
        super.m_7472_(source, looting, byPlayer);
        // The count is 1 plus a draw with bound 2 + looting; looting 0 gives a bound of 2.
        int count = 1 + f_19796_.m_188503_(2 + looting);
        m_19983_(new ItemStack(Blocks.f_50616_.m_5456_(), count));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // "movement" blends over 5 ticks; the "walk" and "idle" names in the predicate must exist
        // in the entity's animation file.
        controllers.add(new AnimationController<>(this, "movement", 5, this::movementPredicate));
    }

    private PlayState movementPredicate(AnimationState<ScaffoldingsEntity> state) {
        if (state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("walk"));
        } else {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
        }
        // Always returns CONTINUE, so the controller never stops and one of the two loops is
        // always playing.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
