/*
 * Runs a boss mob as a phase state machine whose current phase and enraged flag live in synced
 * entity data, so both sides can read them. Each call to m_8107_ does only enraged particles on
 * the client and returns. On the server it runs enrage, roar, ambient and footstep checks, hands
 * off to the handler for the current phase, then counts down queued pillar markers and runs
 * announcements, healing and music. An attack begins through beginPhase, counts phaseTicks against
 * windup, active and recovery lengths passed through scaled(), and ends in finishAttack, which
 * returns to IDLE or, when enraged, may chain straight into another attack. COLLAPSE and SPIKES
 * only queue markers; the markers count down on their own lists, outlive the phase, and spawn
 * FallingPillarScaffoldEntity pillars when they expire.
 */
package com.zensatec.skyframe.entity;

import com.zensatec.skyframe.registry.ModEntityTypes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Framework boss.
 * Phases: LANDING → IDLE → EXTEND / SLAM / COLLAPSE / SPIKES.
 */
public class TheFrameworkEntity extends Monster implements GeoEntity {

    /**
     * PHASE stores the ordinal of these constants and getPhase indexes values() with it, so
     * reordering or inserting constants changes which phase a stored int means.
     */
    public enum Phase { LANDING, IDLE, EXTEND, SLAM, COLLAPSE, SPIKES }

    /**
     * Synced holder for the current Phase ordinal; the server writes it through setPhase and
     * statePredicate reads it to choose the animation.
     */
    private static final EntityDataAccessor<Integer> PHASE =
            SynchedEntityData.m_135353_(TheFrameworkEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced enraged flag; checkEnrage sets it to true and nothing in this class sets it back, so
     * enrage lasts for the rest of the fight.
     */
    private static final EntityDataAccessor<Boolean> ENRAGED =
            SynchedEntityData.m_135353_(TheFrameworkEntity.class, EntityDataSerializers.f_135035_);

    // ---- tuning ----
    private static final int EXTEND_WINDUP = 52;
    /**
     * Tick counts in this block go through scaled() before use, so when enraged each shrinks to
     * 60%, e.g. EXTEND_WINDUP 52 becomes round(31.2) = 31.
     */
    private static final int EXTEND_ACTIVE = 32;
    private static final int EXTEND_RECOVERY = 10;
    private static final int SLAM_WINDUP = 30;
    private static final int SLAM_RECOVERY = 15;
    private static final int COLLAPSE_WINDUP = 15;
    private static final int COLLAPSE_TELEGRAPH = 20;
    private static final int COLLAPSE_RECOVERY = 15;
    /**
     * Serves as the distance limit in chooseAttack and as the reach of the sweep, both for the
     * search box and for the horizontal distance test.
     */
    private static final float EXTEND_RANGE = 14.0f;
    /**
     * The sweep runs from -100 to +100 degrees around the body yaw, half of this value on each
     * side.
     */
    private static final float EXTEND_ARC_DEGREES = 200.0f;
    private static final float EXTEND_DAMAGE = 16.0f;
    private static final float SLAM_RADIUS = 12.0f;
    /**
     * Peak slam damage at the boss's own position; performSlamImpact lowers it linearly with
     * distance, with a floor of 8.
     */
    private static final float SLAM_MAX_DAMAGE = 36.0f;
    private static final float COLLAPSE_DAMAGE = 28.0f;
    /**
     * Compared with the health ratio m_21223_() / m_21233_(); at or below 0.35 the boss enrages.
     */
    private static final float ENRAGE_THRESHOLD = 0.35f;
    private static final float ENRAGE_TIME_SCALE = 0.6f;
    private static final float ENRAGE_DAMAGE_SCALE = 1.3f;
    /**
     * Only used in finishAttack, and only while enraged and with a target.
     */
    private static final float CHAIN_CHANCE = 0.92f;

    /**
     * Cache handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Boss bar helper: players are added and removed through m_6457_ and m_6452_, it is refreshed
     * in tickIdle and m_8024_, and it is emptied on death.
     */
    private final ServerBossEventCompat bossEvent = new ServerBossEventCompat(this);

    /**
     * Ticks since the last beginPhase; each attack handler increments it first, while tickLanding
     * increments it only on ticks when m_20096_() is false.
     */
    private int phaseTicks;
    /**
     * Ticks IDLE waits before choosing an attack; checkRoar raises it to at least 15 and
     * finishAttack resets it.
     */
    private int attackCooldown = 10;
    /**
     * UUIDs already hit by the current EXTEND sweep, so each entity takes sweep damage at most
     * once per attack; beginPhase clears it.
     */
    private final Set<UUID> hitThisSwing = new HashSet<>();
    /** Marked future pillar drops from COLLAPSE. */
    private final List<CollapseMarker> collapseMarkers = new ArrayList<>();
    /** Marked future erupting spikes from SPIKES. */
    private final List<CollapseMarker> spikeMarkers = new ArrayList<>();

    /**
     * Each announced* flag makes its message play once per entity instance; announcedHealing is
     * the only one that is reset, whenever damage interrupts healing.
     */
    private boolean announcedSpawn = false;
    private boolean announced66 = false;
    private boolean announced33 = false;
    private boolean announcedEnrage = false;
    private boolean hasRoared = false;
    /**
     * Decremented only while IDLE, so the groan timer pauses during attacks.
     */
    private int ambientCooldown = 100; // ticks until next mechanical groan
    private int footstepCooldown = 0;
    /**
     * Game time of the last successful hit on the boss, or of landing; tickHealing measures the
     * idle delay from it.
     */
    private long lastDamageTime = 0;
    /**
     * Pulse countdown for tickHealing; it starts at 0, so the first eligible tick heals at once.
     */
    private int healPulseCooldown = 0;
    private boolean announcedHealing = false;
    /**
     * Ticks left before the music restarts; it only counts while musicPlaying is true.
     */
    private int musicTimer = 0;
    private boolean musicPlaying = false;

    // Spike cluster tuning
    private static final int SPIKES_WINDUP = 15;
    /**
     * Used only when not enraged; tickSpikes uses scaled(15) = 9 when enraged instead of
     * scaled(25) = 15.
     */
    private static final int SPIKES_TELEGRAPH = 25;
    private static final int SPIKES_RECOVERY = 15;
    /**
     * Spike points are placed on a ring from SPIKE_SAFE_RADIUS (4) out to this radius (34) around
     * the boss.
     */
    private static final double SPIKE_ARENA_RADIUS = 34.0;
    private static final double SPIKE_SAFE_RADIUS = 4.0;
    /**
     * The boss must go this many game ticks without a successful hit before tickHealing looks for
     * scaffolding.
     */
    private static final int HEAL_IDLE_TICKS = 100;
    private static final double HEAL_SEARCH_RADIUS = 50.0;
    private static final float HEAL_PER_PULSE = 45.0f;
    private static final int MUSIC_LENGTH_TICKS = 4720; // length of the music track in ticks

    /**
     * Immutable queued pillar point, shared by collapse and spike lists; each tick a marker is
     * replaced by a new record with one tick less.
     */
    private record CollapseMarker(double x, double z, int ticksUntilDrop) {}

    public TheFrameworkEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 500;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1000.0)
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22281_, 18.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22284_, 8.0);
    }

    /**
     * Registers the defaults for the synced fields (LANDING, not enraged) after super, so getPhase
     * and isEnraged have values before the first tick.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PHASE, Phase.LANDING.ordinal());
        this.f_19804_.m_135372_(ENRAGED, false);
    }

    /**
     * Throws if the stored int is not a valid ordinal; only setPhase and the default write it, and
     * both use real ordinals.
     */
    public Phase getPhase() {
        return Phase.values()[this.f_19804_.m_135370_(PHASE)];
    }

    private void setPhase(Phase p) {
        this.f_19804_.m_135381_(PHASE, p.ordinal());
    }

    public boolean isEnraged() {
        return this.f_19804_.m_135370_(ENRAGED);
    }

    /**
     * Enraged scale 0.6 shortens timings and 1.3 raises damage; both follow the synced flag and so
     * change the moment checkEnrage sets it.
     */
    private float timeScale() {
        return isEnraged() ? ENRAGE_TIME_SCALE : 1.0f;
    }

    private float damageScale() {
        return isEnraged() ? ENRAGE_DAMAGE_SCALE : 1.0f;
    }

    /**
     * Floor of 3 keeps every timed stage at least 3 ticks long; for example SLAM_RECOVERY 15
     * enraged gives round(9.0) = 9, and a base of 3 gives round(1.8) = 2, raised to 3.
     */
    private int scaled(int ticks) {
        return Math.max(3, Math.round(ticks * timeScale()));
    }

    /**
     * The movement goals keep the boss wandering and looking about; the two target goals set the
     * target that checkRoar, tickIdle, finishAttack and tickBossMusic read through m_5448_.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Creates the boss from the registered type, places it at the given coordinates with zero
     * rotation, forces LANDING, runs m_6518_ with TRIGGERED spawn type and adds it to the level;
     * it does nothing if the type returns null.
     */
    public static void spawnFromSky(ServerLevel level, double x, double y, double z) {
        TheFrameworkEntity boss = ModEntityTypes.THE_FRAMEWORK.get().m_20615_(level);
        if (boss == null) return;
        boss.m_7678_(x, y, z, 0.0f, 0.0f);
        boss.setPhase(Phase.LANDING);
        boss.m_6518_(level, level.m_6436_(boss.m_20183_()), MobSpawnType.TRIGGERED, null, null);
        level.m_7967_(boss);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false; // no fall damage
    }

    /**
     * Updates lastDamageTime only when the super call reports success, so hits that fail do not
     * delay healing.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        if (result && m_9236_() instanceof ServerLevel serverLevel) {
            this.lastDamageTime = serverLevel.m_46467_();
        }
        return result;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The client branch returns before any AI, so everything below runs only on the server.
        if (this.m_9236_().f_46443_) {
            // One random draw in three per tick gives a particle while enraged.
            if (isEnraged() && this.f_19796_.m_188503_(3) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123784_,
                        this.m_20208_(0.6), this.m_20187_(), this.m_20262_(0.6), 0.0, 0.02, 0.0);
            }
            return;
        }

        // Enrage runs before the phase handler, so the scaled timings and damage used this tick
        // already reflect a new enrage.
        checkEnrage();
        checkRoar();
        tickAmbient();
        tickFootsteps();

        switch (getPhase()) {
            case LANDING -> tickLanding();
            case IDLE -> tickIdle();
            case EXTEND -> tickExtend();
            case SLAM -> tickSlam();
            case COLLAPSE -> tickCollapse();
            case SPIKES -> tickSpikes();
        }

        // Markers tick after the phase handler, so markers queued this tick lose their first tick
        // in the same call.
        tickCollapseMarkers();
        tickSpikeMarkers();
        checkHealthAnnouncements();
        tickHealing();
        tickBossMusic();
    }

    /**
     * Fires once per boss, on the first tick m_5448_ returns a target, and puts off the first
     * attack by raising attackCooldown to at least 15.
     */
    private void checkRoar() {
        if (hasRoared) return;
        if (this.m_5448_() != null) {
            hasRoared = true;
            if (m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12363_, SoundSource.HOSTILE, 2.5f, 0.6f);
                serverLevel.m_8767_(ParticleTypes.f_123759_, m_20185_(), m_20186_() + 2.0, m_20189_(), 20, 1.0, 0.5, 1.0, 0.05);
            }
            // Hold attack for a heavy breath
            this.attackCooldown = Math.max(this.attackCooldown, 15);
        }
    }

    /**
     * Fires only in IDLE; after each groan the next wait is 140 ticks plus a random draw bounded
     * by 200.
     */
    private void tickAmbient() {
        if (getPhase() != Phase.IDLE) return;
        if (--ambientCooldown <= 0) {
            ambientCooldown = 140 + f_19796_.m_188503_(200);
            if (m_9236_() instanceof ServerLevel serverLevel) {
                float pitch = isEnraged() ? 0.7f : 0.55f;
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12058_, SoundSource.HOSTILE, 1.2f, pitch);
            }
        }
    }

    private void tickFootsteps() {
        // Counts as moving only when m_20096_() is true and the motion value from
        // m_20184_().m_165925_() is above 0.003.
        boolean moving = this.m_20184_().m_165925_() > 0.003 && this.m_20096_();
        if (!moving) return;
        // The cooldown only counts down while moving; from its initial 0 the first step sounds at
        // once, then at most every 8 moving ticks.
        if (--footstepCooldown > 0) return;
        footstepCooldown = 8;
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11668_, SoundSource.HOSTILE, 0.8f, 1.4f);
            serverLevel.m_8767_(ParticleTypes.f_123759_, m_20185_(), m_20186_() + 0.1, m_20189_(), 6, 0.4, 0.05, 0.4, 0.01);
        }
    }

    /**
     * The isEnraged guard means the sound plays only on the tick the flag flips; healing back
     * above 35% does not clear enrage.
     */
    private void checkEnrage() {
        float pct = this.m_21223_() / this.m_21233_();
        if (!isEnraged() && pct <= ENRAGE_THRESHOLD) {
            this.f_19804_.m_135381_(ENRAGED, true);
            if (!announcedEnrage) {
                announcedEnrage = true;
                announce("enrage");
                showTitle(Component.m_237113_("ENOUGH RESTRAINT").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD), Component.m_237119_());
            }
            if (m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.5f, 0.7f);
            }
        }
    }

    private void tickLanding() {
        // Takes the larger of the current vertical motion and -0.8, capping downward speed while
        // keeping horizontal motion.
        this.m_20334_(this.m_20184_().f_82479_,
                Math.max(this.m_20184_().f_82480_, -0.8), this.m_20184_().f_82481_);

        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_() + m_20206_(), m_20189_(),
                    2, 0.6, 0.1, 0.6, 0.01);
            // Awakening alarm a beat before impact
            if (phaseTicks == 20) {
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12090_,
                        SoundSource.HOSTILE, 1.0f, 0.4f);
            }
        }

        // The increment is skipped once m_20096_() is true, so the timeout counts only airborne
        // ticks; after about 201 of them the landing ends anyway.
        if (this.m_20096_() || phaseTicks++ > 200) {
            // Impact boom + tremor
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11908_,
                    SoundSource.HOSTILE, 2.0f, 0.7f);
            if (m_9236_() instanceof ServerLevel impactLevel) {
                impactLevel.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 3, 1.0, 0.2, 1.0, 0.0);
                impactLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11668_, SoundSource.HOSTILE, 3.0f, 0.5f);
            }
            if (!announcedSpawn) {
                announcedSpawn = true;
                announce("spawn");
                showTitle(Component.m_237113_("THE FRAMEWORK").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD),
                        Component.m_237113_("The scaffolding answers your climb").m_130940_(ChatFormatting.GRAY));
            }
            this.f_19789_ = 0.0f;
            // Start the healing delay from the moment of landing
            if (m_9236_() instanceof ServerLevel l) this.lastDamageTime = l.m_46467_();
            beginPhase(Phase.IDLE);
        }
    }

    /**
     * The boss bar is refreshed every IDLE tick before the cooldown check; with no target the
     * cooldown stays at 0, so the attack starts on the first tick a target exists.
     */
    private void tickIdle() {
        bossEvent.update();
        if (attackCooldown > 0) {
            attackCooldown--;
            return;
        }

        LivingEntity target = this.m_5448_();
        if (target == null) return;

        double dist = this.m_20270_(target);
        Phase next = chooseAttack(dist);
        beginPhase(next);
    }

    /**
     * With dist at most 14: r < 0.55 gives EXTEND, r < 0.80 gives SLAM, else COLLAPSE or SPIKES by
     * coin flip; e.g. dist 10 and r 0.7 gives SLAM. Beyond 14 the result is always the coin-flip
     * variant.
     */
    private Phase chooseAttack(double dist) {
        float r = this.f_19796_.m_188501_();
        Phase collapseVariant = this.f_19796_.m_188499_() ? Phase.COLLAPSE : Phase.SPIKES;
        Phase base;
        if (dist <= EXTEND_RANGE) {
            if (r < 0.55f) base = Phase.EXTEND;
            else if (r < 0.80f) base = Phase.SLAM;
            else base = collapseVariant;
        } else if (dist <= EXTEND_RANGE) {
            if (r < 0.55f) base = Phase.SLAM;
            else base = collapseVariant;
        } else {
            base = collapseVariant;
        }
        return base;
    }

    /**
     * Every attack, chained ones included, passes through here, so phaseTicks and the sweep hit
     * set always start fresh. The spoken key is the lowercase phase name, e.g. "slam" or "spikes",
     * with a 40% chance per non-IDLE phase.
     */
    private void beginPhase(Phase p) {
        setPhase(p);
        phaseTicks = 0;
        hitThisSwing.clear();
        // Occasionally announce the upcoming attack
        if (p != Phase.IDLE && this.f_19796_.m_188501_() < 0.4f) {
            announce(p.name().toLowerCase(Locale.ROOT));
        }
    }

    /**
     * Enraged with a target: 92% chance to start the next attack at once without passing through
     * IDLE. Enraged otherwise: IDLE with cooldown 3 plus a random draw bounded by 3. The last
     * branch runs only when not enraged, so scaled(baseCooldown) is just baseCooldown, e.g. 30 for
     * EXTEND plus a random draw bounded by 10.
     */
    private void finishAttack(int baseCooldown) {
        LivingEntity target = this.m_5448_();
        boolean canChain = isEnraged() && target != null && this.f_19796_.m_188501_() < CHAIN_CHANCE;

        if (canChain) {
            Phase next = chooseAttack(this.m_20270_(target));
            beginPhase(next);
        } else if (isEnraged()) {
            beginPhase(Phase.IDLE);
            attackCooldown = 3 + this.f_19796_.m_188503_(3);
        } else {
            beginPhase(Phase.IDLE);
            attackCooldown = scaled(baseCooldown) + this.f_19796_.m_188503_(10);
        }
    }

    /**
     * Not enraged: ticks 1-52 wind up, 53-84 sweep (t 1-32), 85-94 recover, and tick 95 (t 43 > 32
     * + 10) finishes. Enraged: windup 31, active 19, recovery 6.
     */
    private void tickExtend() {
        phaseTicks++;
        int windup = scaled(EXTEND_WINDUP);
        int active = scaled(EXTEND_ACTIVE);
        int recovery = scaled(EXTEND_RECOVERY);

        if (phaseTicks <= windup) return;

        int t = phaseTicks - windup;
        if (t <= active) {
            performExtendSweep(t, active);
        } else if (t > active + recovery) {
            finishAttack(30);
        }
    }

    /**
     * The sweep angle comes from progress t / active against the ±100 degree bounds, so each tick
     * moves the wedge further across the arc. An entity is hit only when it is within 14 blocks
     * horizontally, within -2 to +5 blocks in height, and has a bearing within 32 degrees of
     * baseYaw.
     */
    private void performExtendSweep(int t, int active) {
        float progress = (float) t / active;
        float sweep = Mth.m_14179_(progress, -EXTEND_ARC_DEGREES / 2f, EXTEND_ARC_DEGREES / 2f);
        float baseYaw = this.m_146908_() + sweep;

        float damage = EXTEND_DAMAGE * damageScale();
        AABB box = this.m_20191_().m_82400_(EXTEND_RANGE);
        for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, box,
                e -> e != this && e.m_6084_())) {
            // Entities outside the wedge are not added to the set, so they can still be hit later
            // in the same sweep when the wedge reaches them.
            if (hitThisSwing.contains(living.m_20148_())) continue;
            double dx = living.m_20185_() - this.m_20185_();
            double dz = living.m_20189_() - this.m_20189_();
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist > EXTEND_RANGE) continue;

            double heightDiff = living.m_20186_() - this.m_20186_();
            if (heightDiff < -2.0 || heightDiff > 5.0) continue;

            // The bearing from the boss is converted to degrees and shifted by -90 before
            // comparing with the yaw value, and the difference is passed through Mth.m_14175_
            // before the 32 degree test.
            double entityAngle = Mth.m_14175_(Math.toDegrees(Mth.m_14136_(dz, dx)) - 90.0);
            double delta = Mth.m_14175_(entityAngle - baseYaw);
            // Only a narrow wedge around the current sweep angle hits
            if (Math.abs(delta) <= 32.0) {
                living.m_6469_(this.m_269291_().m_269333_(this), damage);
                // Knockback vector is built from the offset between the two positions, with factor
                // 0.9 and 0.25 added on y.
                Vec3 kb = living.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.9).m_82520_(0.0, 0.25, 0.0);
                living.m_20256_(kb);
                hitThisSwing.add(living.m_20148_());
            }
        }
    }

    /**
     * Else-if order matters: the impact tick takes precedence, then the end check, then the growl.
     * Not enraged: growl at 20, impact at 30, finish at 46. Enraged: windup 18 and recovery 9, so
     * growl at 8, impact at 18, finish at 28.
     */
    private void tickSlam() {
        phaseTicks++;
        int windup = scaled(SLAM_WINDUP);
        int recovery = scaled(SLAM_RECOVERY);

        if (phaseTicks == windup) {
            performSlamImpact();
        } else if (phaseTicks > windup + recovery) {
            finishAttack(40);
        } else if (phaseTicks == Math.max(1, windup - 10) && m_9236_() instanceof ServerLevel serverLevel) {
            // Mid-windup growl builds tension
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11894_,
                    SoundSource.HOSTILE, 1.5f, isEnraged() ? 0.9f : 0.6f);
        }
    }

    /**
     * A single call per slam, so each entity is hit once without hitThisSwing. Enraged slams also
     * drop three pillars 3 to 12 blocks out and 10 blocks above, each with damage 28 * 0.6 = 16.8.
     */
    private void performSlamImpact() {
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 0.8f);
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123812_, m_20185_(), m_20186_(), m_20189_(), 1, 0, 0, 0, 0);
            if (isEnraged()) {
                for (int i = 0; i < 3; i++) {
                    double angle = f_19796_.m_188500_() * 2 * Math.PI;
                    double distance = 3 + f_19796_.m_188500_() * 9;
                    double rx = m_20185_() + Math.cos(angle) * distance;
                    double rz = m_20189_() + Math.sin(angle) * distance;
                    FallingPillarScaffoldEntity.spawn(serverLevel, rx, m_20186_() + 10.0, rz, COLLAPSE_DAMAGE * 0.6f);
                }
            }
        }

        float damageCap = SLAM_MAX_DAMAGE * damageScale();
        AABB box = this.m_20191_().m_82400_(SLAM_RADIUS);
        for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, box,
                e -> e != this && e.m_6084_())) {
            double dist = this.m_20270_(living);
            if (dist > SLAM_RADIUS) continue;
            // Damage is max(8, cap * (1 - dist/12)); not enraged with cap 36, dist 6 gives 18 and
            // dist 10 gives 6, raised to the floor 8. Enraged cap is 46.8.
            float falloff = 1.0f - (float) (dist / SLAM_RADIUS);
            float dmg = Math.max(8.0f, damageCap * falloff);
            living.m_6469_(this.m_269291_().m_269333_(this), dmg);
            Vec3 kb = living.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(1.4).m_82520_(0.0, 0.5, 0.0);
            living.m_20256_(kb);
        }
    }

    // Collapse — scatter pillar-drops, telegraph with ground particles
    private void tickCollapse() {
        // Markers are queued exactly at windup with the telegraph length; they then count down
        // through tickCollapseMarkers, independent of this phase's own finish time at windup +
        // telegraph + recovery.
        phaseTicks++;
        int windup = scaled(COLLAPSE_WINDUP);
        int telegraph = scaled(COLLAPSE_TELEGRAPH);
        int recovery = scaled(COLLAPSE_RECOVERY);

        if (phaseTicks == windup) {
            queueCollapseMarkers(telegraph);
        } else if (phaseTicks > windup + telegraph + recovery) {
            finishAttack(45);
        }
    }

    /**
     * Markers centre on the target's x/z, or on the boss if it has no target, within 10 blocks.
     * They are appended, so markers from an earlier attack still pending keep counting alongside
     * the new ones.
     */
    private void queueCollapseMarkers(int ticksUntilDrop) {
        LivingEntity target = this.m_5448_();
        double tx = target != null ? target.m_20185_() : this.m_20185_();
        double tz = target != null ? target.m_20189_() : this.m_20189_();

        // Base count 50, or 80 when enraged, plus a random extra bounded by 10, limited to 150.
        int baseCount = isEnraged() ? 80 : 50;
        int count = Math.min(150, baseCount + this.f_19796_.m_188503_(10));
        for (int i = 0; i < count; i++) {
            double angle = this.f_19796_.m_188500_() * Math.PI * 2;
            double radius = this.f_19796_.m_188500_() * 10.0;
            double x = tx + Math.cos(angle) * radius;
            double z = tz + Math.sin(angle) * radius;
            collapseMarkers.add(new CollapseMarker(x, z, ticksUntilDrop));
        }
    }

    // Spike cluster — rising pillars around the boss with a safe ring
    private void tickSpikes() {
        // The enraged telegraph goes through scaled() as well, so 15 becomes round(9.0) = 9 ticks.
        phaseTicks++;
        int windup = scaled(SPIKES_WINDUP);
        int telegraph = scaled(isEnraged() ? 15 : SPIKES_TELEGRAPH);
        int recovery = scaled(SPIKES_RECOVERY);

        if (phaseTicks == windup) {
            queueSpikeMarkers(telegraph);
        } else if (phaseTicks > windup + telegraph + recovery) {
            finishAttack(45);
        }
    }

    /**
     * Unlike collapse markers, spike points centre on the boss itself, placed on the 4 to 34 block
     * ring.
     */
    private void queueSpikeMarkers(int ticksUntilDrop) {
        int baseCount = isEnraged() ? 30 : 20;
        int count = baseCount + this.f_19796_.m_188503_(8);
        for (int i = 0; i < count; i++) {
            double angle = this.f_19796_.m_188500_() * Math.PI * 2;
            double radius = SPIKE_SAFE_RADIUS + this.f_19796_.m_188500_() * (SPIKE_ARENA_RADIUS - SPIKE_SAFE_RADIUS);
            double x = this.m_20185_() + Math.cos(angle) * radius;
            double z = this.m_20189_() + Math.sin(angle) * radius;

            // Drops any point whose offset from the boss measures under SPIKE_SAFE_RADIUS, keeping
            // the inner ring free of spikes.
            if (this.m_20182_().m_82492_(x, this.m_20186_(), z).m_165924_() < SPIKE_SAFE_RADIUS) continue;
            spikeMarkers.add(new CollapseMarker(x, z, ticksUntilDrop));
        }
        // Rising machine rumble
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_215762_, SoundSource.HOSTILE, 1.5f, 1.3f);
        }
    }

    private void tickSpikeMarkers() {
        if (spikeMarkers.isEmpty()) return;
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        // Per-pillar damage 28 * 0.9 = 25.2, or 28 * 1.3 * 0.9 = 32.76 when enraged.
        float damage = COLLAPSE_DAMAGE * damageScale() * 0.9f;
        // The floor height is taken from the boss's block position when the marker erupts, not
        // when it was queued, so markers follow the boss's current height.
        int floorY = this.m_20183_().m_123342_();

        List<CollapseMarker> survivors = new ArrayList<>();
        for (CollapseMarker marker : spikeMarkers) {
            // A marker queued with N ticks erupts on its N-th call: the first call, on the same
            // tick as queueing, leaves N-1, and the marker erupts when the count reaches 0.
            int left = marker.ticksUntilDrop() - 1;
            if (left <= 0) {
                eruptSpikeCluster(serverLevel, marker.x(), floorY, marker.z(), damage);
            } else {
                serverLevel.m_8767_(ParticleTypes.f_123798_, marker.x(), floorY + 0.15, marker.z(),
                        3, 0.15, 0.02, 0.15, 0.0);
                survivors.add(new CollapseMarker(marker.x(), marker.z(), left));
            }
        }
        // Rebuilding from survivors drops expired markers without removing from the list while
        // iterating over it.
        spikeMarkers.clear();
        spikeMarkers.addAll(survivors);
    }

    private void eruptSpikeCluster(ServerLevel level, double x, int floorY, double z, float damage) {
        // The (int) casts round toward zero, so for negative coordinates the sound block can be
        // one block off the spike point.
        level.m_5594_(null, new BlockPos((int) x, floorY, (int) z), SoundEvents.f_12339_,
                SoundSource.HOSTILE, 1.5f, 0.7f);
        // Single tall pillar at the core, with smaller side-pillars for flavor
        double tallHeight = isEnraged() ? 6.0 : 4.5;
        // Core pillar 4.5 blocks high, or 6 when enraged; the two side pillars are 70% of that
        // (3.15 or 4.2) and are placed 0.4 to either side in x and 0.25 forward in z.
        FallingPillarScaffoldEntity.spawnRising(level, x, floorY, z, damage, tallHeight);
        FallingPillarScaffoldEntity.spawnRising(level, x + 0.4, floorY, z + 0.25, damage, tallHeight * 0.7);
        FallingPillarScaffoldEntity.spawnRising(level, x - 0.4, floorY, z + 0.25, damage, tallHeight * 0.7);
        level.m_8767_(ParticleTypes.f_123759_, x, floorY, z, 10, 0.4, 0.1, 0.4, 0.02);
    }

    /**
     * Same countdown and rebuild as tickSpikeMarkers; expired markers spawn a falling pillar 15
     * blocks above the boss's current y, with damage 28, or 36.4 when enraged.
     */
    private void tickCollapseMarkers() {
        if (collapseMarkers.isEmpty()) return;
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        float damage = COLLAPSE_DAMAGE * damageScale();
        List<CollapseMarker> survivors = new ArrayList<>();
        for (CollapseMarker marker : collapseMarkers) {
            int left = marker.ticksUntilDrop() - 1;
            if (left <= 0) {
                FallingPillarScaffoldEntity.spawn(serverLevel, marker.x(), this.m_20186_() + 15.0, marker.z(), damage);
            } else {
                // Ground telegraph
                serverLevel.m_8767_(ParticleTypes.f_123796_, marker.x(), this.m_20186_() + 0.1, marker.z(),
                        1, 0.05, 0.01, 0.05, 0.0);
                survivors.add(new CollapseMarker(marker.x(), marker.z(), left));
            }
        }
        collapseMarkers.clear();
        collapseMarkers.addAll(survivors);
    }

    // ---- Health threshold announcements ----
    private void checkHealthAnnouncements() {
        // Because of the else-if only one message plays per tick; if a single hit drops health
        // below both thresholds, phase_three plays on the next tick.
        float pct = this.m_21223_() / this.m_21233_();
        if (!announced66 && pct <= 0.66f) {
            announced66 = true;
            announce("phase_two");
        } else if (!announced33 && pct <= 0.33f) {
            announced33 = true;
            announce("phase_three");
        }
    }

    // ---- Healing from nearby scaffolding when left undamaged ----
    private void tickHealing() {
        // Full health, damage within the last 100 ticks, or no scaffolding found all stop healing
        // for this tick; damage also re-arms the healing announcement.
        if (this.m_21223_() >= this.m_21233_()) return;
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        long elapsed = serverLevel.m_46467_() - lastDamageTime;
        if (elapsed < HEAL_IDLE_TICKS) {
            announcedHealing = false;
            return;
        }

        // The search is random and runs again on every eligible tick, so the anchor can change
        // from tick to tick and a tick can miss even when scaffolding is near.
        BlockPos anchor = findNearbyScaffold(serverLevel);
        if (anchor == null) return;

        if (!announcedHealing) {
            announcedHealing = true;
            announce("healing");
        }

        // Ticks with no anchor return before this decrement, so the countdown advances only when
        // scaffolding is found. After each pulse it is set to 7, and the next pulse comes on the
        // seventh later tick with an anchor; other ticks only draw the beam.
        if (--healPulseCooldown > 0) {
            drawHealBeam(serverLevel, anchor);
            return;
        }
        healPulseCooldown = 7;

        this.m_5634_(HEAL_PER_PULSE);
        drawHealBeam(serverLevel, anchor);
        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12558_, SoundSource.HOSTILE, 0.6f, 1.8f);

        // Occasionally consume the source block
        if (f_19796_.m_188501_() < 0.3f) {
            serverLevel.m_46961_(anchor, false);
        }
    }

    /**
     * Up to 40 random probes in a box about ±50 blocks across and -10 to +9 in height. Probes
     * outside the 50-block sphere are rejected by comparing squared distance with 50 * 50 = 2500.
     * Returns the first ScaffoldingBlock found, or null.
     */
    private BlockPos findNearbyScaffold(ServerLevel level) {
        BlockPos center = this.m_20183_();
        int r = (int) HEAL_SEARCH_RADIUS;
        for (int attempt = 0; attempt < 40; attempt++) {
            int dx = f_19796_.m_188503_(r * 2) - r;
            int dy = f_19796_.m_188503_(20) - 10;
            int dz = f_19796_.m_188503_(r * 2) - r;
            BlockPos candidate = center.m_7918_(dx, dy, dz);
            if (candidate.m_123331_(center) > HEAL_SEARCH_RADIUS * HEAL_SEARCH_RADIUS) continue;
            if (level.m_8055_(candidate).m_60734_() instanceof ScaffoldingBlock) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Draws 21 points, i = 0 to 20 inclusive, from the anchor block centre to the boss's
     * mid-height, so both ends are marked.
     */
    private void drawHealBeam(ServerLevel level, BlockPos anchor) {
        Vec3 start = Vec3.m_82512_(anchor);
        Vec3 end = this.m_20182_().m_82520_(0.0, this.m_20206_() / 2.0, 0.0);
        Vec3 delta = end.m_82546_(start);
        int steps = 20;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = start.m_82549_(delta.m_82490_((double) i / steps));
            level.m_8767_(ParticleTypes.f_123771_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0.0);
        }
    }

    // ---- Boss music: replayed for nearby players while engaged ----
    private void tickBossMusic() {
        // Engagement needs a target, a phase other than LANDING, and m_6084_() true.
        boolean engaged = this.m_5448_() != null && getPhase() != Phase.LANDING && this.m_6084_();
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        // Clearing musicPlaying here makes the next engaged tick start the track again at once,
        // instead of waiting out the old timer.
        if (!engaged) {
            musicPlaying = false;
            return;
        }

        // The track restarts every MUSIC_LENGTH_TICKS (4720 ticks, 236 seconds) for each player
        // within 64 blocks, played to that player alone, so players close together hear one copy.
        if (!musicPlaying || musicTimer <= 0) {
            // Only players within 64 blocks at each restart are sent the track; one who arrives
            // mid-track hears nothing until the next restart.
            List<ServerPlayer> nearby = serverLevel.m_45976_(ServerPlayer.class,
                    this.m_20191_().m_82400_(64.0));
            for (ServerPlayer player : nearby) {
                player.m_6330_(SoundEvents.f_184218_, SoundSource.MUSIC, 1.0f, 1.0f);
            }
            musicTimer = MUSIC_LENGTH_TICKS;
            musicPlaying = true;
        }
        musicTimer--;
    }

    /**
     * Sends the dialogue key to players within 48 blocks; the keys used here are spawn, enrage,
     * phase_two, phase_three, healing, death and the lowercase attack phase names.
     */
    private void announce(String key) {
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;
        List<ServerPlayer> nearby = serverLevel.m_45976_(ServerPlayer.class, m_20191_().m_82400_(48.0));
        TheFrameworkDialogue.speak(this, nearby, key);
    }

    /**
     * For each player within 48 blocks it sends the fade timing (10, 50, 15) first, then the
     * subtitle, then the title.
     */
    private void showTitle(Component title, Component subtitle) {
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;
        List<ServerPlayer> nearby = serverLevel.m_45976_(ServerPlayer.class, m_20191_().m_82400_(48.0));
        for (ServerPlayer player : nearby) {
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 50, 15));
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        // The boss bar is emptied right after super so that no player keeps it after death.
        super.m_6667_(source);
        bossEvent.removeAll();
        announce("death");
        // Stop boss music for all nearby players
        if (m_9236_() instanceof ServerLevel serverLevel) {
            List<ServerPlayer> nearby = serverLevel.m_45976_(ServerPlayer.class, m_20191_().m_82400_(64.0));
            for (ServerPlayer player : nearby) {
                // Stops the sound named by this location in the MUSIC source for players within 64
                // blocks.
                player.f_8906_.m_9829_(new ClientboundStopSoundPacket(
                        new ResourceLocation("minecraft", "music_disc.otherside"),
                        SoundSource.MUSIC));
            }
        }
        showTitle(Component.m_237113_("THE FRAMEWORK HAS FALLEN").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), Component.m_237119_());

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Death collapse: layered explosions and falling pillar-scaffolds
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 3.0f, 0.6f);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12556_, SoundSource.HOSTILE, 1.5f, 1.6f);

            // Eight blasts within 3 blocks at random heights up the body, each with a pillar
            // spawned 3 blocks above it and damage 0.
            for (int i = 0; i < 8; i++) {
                double angle = f_19796_.m_188500_() * Math.PI * 2;
                double distance = f_19796_.m_188500_() * 3.0;
                double rx = m_20185_() + Math.cos(angle) * distance;
                double rz = m_20189_() + Math.sin(angle) * distance;
                double ry = m_20186_() + f_19796_.m_188500_() * m_20206_();
                serverLevel.m_8767_(ParticleTypes.f_123812_, rx, ry, rz, 1, 0.0, 0.0, 0.0, 0.0);
                FallingPillarScaffoldEntity.spawn(serverLevel, rx, ry + 3.0, rz, 0.0f);
            }
            serverLevel.m_8767_(ParticleTypes.f_123759_, m_20185_(), m_20186_() + m_20206_() / 2.0, m_20189_(),
                    60, 1.5, 1.5, 1.5, 0.08);
        }
    }

    /**
     * Keeps bossEvent's player list in step with this callback and m_6452_, so players are added
     * and dropped through the same hooks.
     */
    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        bossEvent.addPlayer(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossEvent.removePlayer(player);
    }

    /**
     * Refreshes the boss bar on every call, not only in IDLE.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        bossEvent.update();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "state" with a 5-tick transition; statePredicate chooses the
        // clip on every evaluation.
        controllers.add(new AnimationController<>(this, "state", 5, this::statePredicate));
    }

    /**
     * Reads the synced phase and flag, so it works on the client. COLLAPSE and SPIKES share the
     * "collapse" clip. Enraged attacks and LANDING play at speed 1.35, while IDLE always plays at
     * 1.0.
     */
    private PlayState statePredicate(AnimationState<TheFrameworkEntity> event) {
        RawAnimation anim = switch (getPhase()) {
            case LANDING -> RawAnimation.begin().thenPlay("land");
            case IDLE -> event.isMoving()
                    ? RawAnimation.begin().thenLoop("walk")
                    : RawAnimation.begin().thenLoop("idle");
            case EXTEND -> RawAnimation.begin().thenPlay("extend");
            case SLAM -> RawAnimation.begin().thenPlay("slam");
            case COLLAPSE, SPIKES -> RawAnimation.begin().thenPlay("collapse");
        };
        event.getController().setAnimationSpeed(isEnraged() && getPhase() != Phase.IDLE ? 1.35 : 1.0);
        event.getController().setAnimation(anim);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
}
