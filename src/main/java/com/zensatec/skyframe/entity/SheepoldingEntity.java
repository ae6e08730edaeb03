/*
 * Defines a breedable animal that can be sheared once for scaffolding and fleece drops, and that
 * is animated through GeckoLib. Two boolean flags live in the entity's SynchedEntityData: SHEARED
 * is also written to and read from the save tag, while EATING only drives which animation plays. A
 * player interaction checks the held item and m_6220_, then m_5851_ plays a sound, marks the
 * entity sheared and drops items. After that, m_6220_ stays false and the death drops skip the
 * extra poles.
 */
package com.zensatec.skyframe.entity;

import com.zensatec.skyframe.entity.goal.EatScaffoldingGoal;
import com.zensatec.skyframe.registry.ModEntityTypes;
import com.zensatec.skyframe.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class SheepoldingEntity extends Animal implements GeoEntity, Shearable {

    /**
     * These static accessors are shared by all instances. Each instance's own value is given a
     * default in m_8097_ and is then read or written through the getters and setters below.
     */
    private static final EntityDataAccessor<Boolean> SHEARED =
            SynchedEntityData.m_135353_(SheepoldingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> EATING =
            SynchedEntityData.m_135353_(SheepoldingEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the GeckoLib animation state for this entity, which getAnimatableInstanceCache hands
     * out.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SheepoldingEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.23);
    }

    @Override
    protected void m_8097_() {
        // The base call comes first, then both flags are given false, so a new entity starts
        // unsheared and not eating.
        super.m_8097_();
        this.f_19804_.m_135372_(SHEARED, false);
        this.f_19804_.m_135372_(EATING, false);
    }

    public boolean isSheared() {
        return this.f_19804_.m_135370_(SHEARED);
    }

    public void setSheared(boolean sheared) {
        this.f_19804_.m_135381_(SHEARED, sheared);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only SHEARED is saved, under the key "Sheared". EATING is not written, so after a reload
        // it is back at its false default.
        tag.m_128379_("Sheared", this.isSheared());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setSheared(tag.m_128471_("Sheared"));
    }

    public boolean isEating() {
        return this.f_19804_.m_135370_(EATING);
    }

    public void setEating(boolean eating) {
        this.f_19804_.m_135381_(EATING, eating);
    }

    @Override
    protected void m_8099_() {
        // The numbers order the goals for the selector. EatScaffoldingGoal at 4 comes after
        // floating, panic, breeding and following a parent, and before wandering and looking
        // around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new FollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(4, new EatScaffoldingGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    // Shearing
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only a stack matching Items.f_42574_, on an entity for which m_6220_ is true, is handled
        // here. Anything else, including that item used on an already sheared entity, goes to the
        // parent interaction.
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_150930_(Items.f_42574_) && this.m_6220_()) {
            // m_5851_ runs before the f_46443_ check, so it runs on whichever side handles the
            // click. Only when f_46443_ is false is m_41622_ called on the stack with 1, and its
            // callback passes the hand on to m_21190_.
            this.m_5851_(SoundSource.PLAYERS);
            if (!this.m_9236_().f_46443_) {
                stack.m_41622_(1, player, holder -> holder.m_21190_(hand));
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_5851_(SoundSource source) {
        this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_, source, 1.0f, 1.0f);
        // Marking the entity sheared here makes m_6220_ false from now on and stops the extra
        // poles in m_7472_.
        this.setSheared(true);

        // Drop 1-3 scaffolding poles
        int poles = 1 + this.f_19796_.m_188503_(3);
        for (int i = 0; i < poles; i++) {
            this.m_19983_(new ItemStack(Blocks.f_50616_.m_5456_()));
        }

        // Drop 1-2 frame fleece
        int fleece = 1 + this.f_19796_.m_188503_(2);
        for (int i = 0; i < fleece; i++) {
            this.m_19983_(new ItemStack(ModItems.FRAME_FLEECE.get()));
        }
    }

    @Override
    public boolean m_6220_() {
        // This is true only when m_6084_ holds, SHEARED is false and m_6162_ is false. m_6071_
        // checks it before shearing.
        return this.m_6084_() && !this.isSheared() && !this.m_6162_();
    }

    // Breeding
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob other) {
        // The other parent is never read. Each offspring is created fresh from
        // ModEntityTypes.SHEEPOLDING in the given level.
        return ModEntityTypes.SHEEPOLDING.get().m_20615_(level);
    }

    // Extra death drops; Looting affects the amount
    @Override
    protected void m_7472_(DamageSource source, int lootingLevel, boolean isRecentKill) {
        // The base drops come first. Extra poles drop only if the entity was never sheared, and
        // they come as one stack of 1 + m_188503_(2 + lootingLevel). For example, looting 2 passes
        // a bound of 4, where no looting passes 2.
        super.m_7472_(source, lootingLevel, isRecentKill);
        if (!this.isSheared()) {
            // Looting boosts additional pole drops
            int additionalPoles = 1 + this.f_19796_.m_188503_(2 + lootingLevel);
            this.m_19983_(new ItemStack(Blocks.f_50616_.m_5456_(), additionalPoles));
        }
    }

    // GeckoLib
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "movement", with a transition time of 5 ticks, calls
        // movementPredicate to pick the looping clip.
        controllers.add(new AnimationController<>(this, "movement", 5, this::movementPredicate));
    }

    private PlayState movementPredicate(AnimationState<SheepoldingEntity> state) {
        // EATING is checked first, so an eating entity plays "eat" even while it moves. Otherwise
        // movement picks "walk" over "idle".
        if (this.isEating()) {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("eat"));
        } else if (state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("walk"));
        } else {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
        }
        // The predicate always returns CONTINUE, so one of the three loops is playing at all
        // times.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
