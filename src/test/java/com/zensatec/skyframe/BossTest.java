/*
 * Drives The Framework boss and its falling pillars in a Host overworld whose floor the
 * constructor lays, judging behaviour by what players receive and what the level records. Each
 * test spawns the boss with spawnFromSky, reads it back as the first TheFrameworkEntity in the
 * level, advances time with host.tick and then checks phases, health, sounds, chat, titles, boss
 * bars and pillar counts. The long fight loops put the player's health, position and motion back
 * after every tick, so each tick's damage is read on its own. The last test also saves a pillar to
 * a tag and loads it again.
 */
package com.zensatec.skyframe;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zensatec.skyframe.entity.FallingPillarScaffoldEntity;
import com.zensatec.skyframe.entity.TheFrameworkEntity;
import com.zensatec.skyframe.entity.TheFrameworkEntity.Phase;
import com.zensatec.skyframe.registry.ModEntityTypes;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** F1-F7: The Framework fought in a level with a player, and its falling pillars. */
class BossTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test starts from its
     * own Host and a clean overworld.
     */
    private final Host host = new Host();
    private final ServerLevel level = host.overworld;

    BossTest() {
        // A 25 by 25 floor at y 99, from -12 to 12 on both axes, so a boss dropped at 0.5, 0.5
        // comes to rest at y 100, which the landing test checks.
        Host.fill(level, -12, 99, -12, 12, 99, 12, Blocks.f_50069_);
    }

    private TheFrameworkEntity spawnBoss(double y) {
        // spawnBoss assumes the level holds no other boss, because it takes the first
        // TheFrameworkEntity that Host.all returns.
        TheFrameworkEntity.spawnFromSky(level, 0.5, y, 0.5);
        return Host.all(level, TheFrameworkEntity.class).get(0);
    }

    private List<FallingPillarScaffoldEntity> pillars() {
        // Counts every falling pillar in the level; the fight loop compares counts from before and
        // after a tick to get the pillars that tick added.
        return Host.all(level, FallingPillarScaffoldEntity.class);
    }

    /**
     * A "player" source that names the entity, unlike the generic source with no entity used in
     * the threshold test.
     */
    private static DamageSource hit(Entity by) { return new DamageSource("player", by); }

    /** A player standing on a block of stone. */
    private ServerPlayer standing(double x, double z) {
        // Lays one block under the spot, so players can stand outside the 25 by 25 floor, for
        // example at z 40.5 or 70.5.
        level.m_7731_(net.minecraft.core.BlockPos.m_274561_(x, 99, z), Blocks.f_50069_.m_49966_(), 3);
        return host.join(level, x, 100, z);
    }

    private static List<ClientboundSoundPacket> music(ServerPlayer player) {
        // Keeps only the sound packets sent to this player's connection that carry the boss music
        // event, so the list size is how many times the music started for them.
        return player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundSoundPacket s
                && s.sound() == SoundEvents.f_184218_).map(p -> (ClientboundSoundPacket) p).toList();
    }

    private List<String> lines(ServerPlayer player) {
        // Boss speech is told apart from other chat by the "The Framework: " prefix.
        return player.received("chat").stream().filter(s -> s.startsWith("The Framework: ")).toList();
    }

    @Test
    void landsFromTheSkyThenAnnouncesItself() {
        // The near player is 40 blocks from the landing point and the far one is 70, which
        // brackets the range of the landing announcement.
        ServerPlayer near = standing(0.5, 40.5);
        ServerPlayer far = standing(0.5, 70.5);
        TheFrameworkEntity boss = spawnBoss(140);
        assertEquals(Phase.LANDING, boss.getPhase());
        double y = boss.m_20186_();
        while (boss.getPhase() == Phase.LANDING) {
            host.tick(1);
            // From y 140 down to 100 is 40 blocks, so with at most 0.8 per tick the descent lasts
            // at least 50 ticks; the 1e-9 margin covers rounding in the position.
            assertTrue(y - boss.m_20186_() <= 0.8 + 1e-9);
            y = boss.m_20186_();
        }
        assertEquals(100, boss.m_20186_(), 1e-9);
        assertEquals(Phase.IDLE, boss.getPhase());
        assertEquals(1, level.sounds(SoundEvents.f_11908_).size());
        assertEquals(1, lines(near).size());
        assertEquals(List.of("THE FRAMEWORK"), near.received("title"));
        assertEquals(List.of("The scaffolding answers your climb"), near.received("subtitle"));
        // The far player gets nothing at all, not even the title, so the announcement reaches 40
        // blocks but not 70.
        assertTrue(far.received.isEmpty());
    }

    @Test
    void fightsWithEachAttackThenCoolsDown() {
        TheFrameworkEntity boss = spawnBoss(100);
        ServerPlayer player = host.join(level, 0.5, 100, 7.5);
        Map<Phase, List<Float>> damage = new EnumMap<>(Phase.class);
        List<Integer> idleAfterAttack = new ArrayList<>();
        List<Long> music = new ArrayList<>();
        Phase last = Phase.IDLE;
        int idle = 0, collapsePillars = -1, spikePillars = -1;
        // Stops once four phases have recorded damage or entries and the music has started twice,
        // with a cap of 20000 ticks.
        for (int t = 0; t < 20000 && (damage.size() < 4 || music.size() < 2); t++) {
            int before = pillars().size();
            host.tick(1);
            Phase phase = boss.getPhase();
            // The player's health goes back to 20 at the end of every tick, so this is the damage
            // of this one tick alone.
            float taken = 20 - player.m_21223_();
            if (taken > 0 && phase != Phase.IDLE) damage.computeIfAbsent(phase, p -> new ArrayList<>()).add(taken);
            // COLLAPSE and SPIKES get an entry even when no pillar hits the player, so the map's
            // key set counts the phases seen.
            if (phase == Phase.COLLAPSE || phase == Phase.SPIKES) damage.computeIfAbsent(phase, p -> new ArrayList<>());
            int added = pillars().size() - before;
            // Records the first batch of pillars added on a tick whose previous tick was COLLAPSE.
            if (last == Phase.COLLAPSE && added > 0 && collapsePillars < 0) collapsePillars = added;
            if (phase == Phase.SPIKES && added > 0 && spikePillars < 0) {
                spikePillars = added;
                // Pillars with f_19797_ equal to 0 are the ones just added; each must be at least
                // 3.5 blocks from the boss across the ground.
                pillars().stream().filter(p -> p.f_19797_ == 0).forEach(p -> assertTrue(
                        Math.hypot(p.m_20185_() - boss.m_20185_(), p.m_20189_() - boss.m_20189_()) >= 3.5));
            }
            // idle counts the ticks of a quiet spell; the count is stored when an attack phase
            // follows it.
            if (phase == Phase.IDLE) idle++;
            else if (last == Phase.IDLE && idle > 0) {
                idleAfterAttack.add(idle);
                idle = 0;
            }
            // Notes the game time at which a new music packet appears, so the gap between the
            // first two starts can be checked.
            if (music.size() < music(player).size()) music.add(level.m_46467_());
            last = phase;
            player.m_21153_(20);
            player.m_6034_(0.5, 100, 7.5);
            player.m_20334_(0, 0, 0);
        }
        assertEquals(player, boss.m_5448_());
        // The key set must hold all Phase values but two; IDLE can never enter it (see the filter
        // above), so exactly one other phase stays out as well.
        assertEquals(EnumSet.allOf(Phase.class).size() - 2, damage.size(), "attacks seen " + damage.keySet());
        assertEquals(List.of(16.0F), damage.get(Phase.EXTEND).subList(0, 1));
        float slam = damage.get(Phase.SLAM).get(0);
        // At a distance of 7 the slam deals 36 times (1 - 7/12) = 15, which is above the floor of
        // 8.
        assertEquals(Math.max(8, 36 * (1 - 7.0F / 12)), slam, 0.01);
        assertTrue(collapsePillars >= 50 && collapsePillars <= 59, "collapse pillars " + collapsePillars);
        assertTrue(spikePillars >= 60 && spikePillars <= 81, "spike pillars " + spikePillars);
        // The first quiet spell, the one before the first attack, is skipped; every later one must
        // last at least 30 ticks.
        assertTrue(idleAfterAttack.subList(1, idleAfterAttack.size()).stream().allMatch(i -> i >= 30), "idle " + idleAfterAttack);
        // The music starts again 4720 ticks after its first start.
        assertEquals(4720, music.get(1) - music.get(0));
    }

    @Test
    void musicPlaysOnceToEachPlayerWithin64() {
        spawnBoss(100);
        // Two players 7 blocks away must each hear the music once, and one 70 blocks away must
        // not, which puts the music range at 64 blocks as the test name says.
        ServerPlayer one = standing(0.5, 7.5), two = standing(1.5, 7.5), far = standing(0.5, 70.5);
        host.tick(40);
        assertEquals(1, music(one).size());
        assertEquals(1, music(two).size());
        assertTrue(music(far).isEmpty());
    }

    @Test
    void enragesAndAnnouncesHealthThresholds() {
        TheFrameworkEntity boss = spawnBoss(100);
        ServerPlayer watcher = standing(0.5, 40.5);
        host.tick(2);
        int spoken = lines(watcher).size();
        // A generic source with no entity behind it.
        DamageSource unseen = new DamageSource("generic", null);
        // Assuming the 1000 health seen in the pillar test, 400 damage leaves 600, which brings
        // one more line but no rage.
        boss.m_6469_(unseen, 400);
        host.tick(1);
        assertEquals(spoken + 1, lines(watcher).size());
        assertFalse(boss.isEnraged());
        // 260 more leaves 340, enough for the rage, its title, one sound and a second line; 30
        // more at 364, leaving 310, brings a third line.
        boss.m_6469_(unseen, 260);
        host.tick(1);
        assertTrue(boss.isEnraged());
        assertEquals(spoken + 2, lines(watcher).size());
        assertTrue(watcher.received("title").contains("ENOUGH RESTRAINT"));
        assertEquals(1, level.sounds(SoundEvents.f_12563_).size());
        boss.m_6469_(unseen, 30);
        host.tick(1);
        assertEquals(spoken + 3, lines(watcher).size());

        // Enraged, it hits 1.3 times harder, chains attacks and plays them 1.35 times faster.
        ServerPlayer player = host.join(level, 0.5, 100, 7.5);
        // A second mob 2 blocks past the player, held at 40 health, so that 40 minus its health
        // gives the damage of the boss's EXTEND hit.
        var target = host.spawn(ModEntityTypes.ELITE_SCAFFOLDINGS.get(), level, 0.5, 100, 9.5);
        boss.m_21153_(300);
        boolean chained = false;
        float extend = 0;
        Phase last = boss.getPhase();
        // Runs until both an unbroken chain of two different attacks and an EXTEND hit on the
        // target have been seen, with a cap of 5000 ticks.
        for (int t = 0; t < 5000 && (!chained || extend == 0); t++) {
            host.tick(1);
            Phase phase = boss.getPhase();
            if (phase == Phase.EXTEND && target.m_21223_() < 40) extend = 40 - target.m_21223_();
            if (last != Phase.IDLE && phase != Phase.IDLE && phase != last) chained = true;
            if (phase != Phase.IDLE && phase != Phase.LANDING) {
                // Rendering the boss once makes its "state" animation controller exist and carry
                // the current speed, which must be 1.35 while enraged and in any phase other than
                // IDLE or LANDING.
                EntityRenderers.create(ModEntityTypes.THE_FRAMEWORK.get()).m_7392_(boss, 0, 1, new PoseStack(), null, 0);
                assertEquals(1.35, boss.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers()
                        .get("state").getAnimationSpeed(), 1e-9);
            }
            last = phase;
            player.m_21153_(20);
            player.m_6034_(0.5, 100, 7.5);
            player.m_20334_(0, 0, 0);
            target.m_21153_(40);
            target.m_6034_(0.5, 100, 9.5);
        }
        // 16 times 1.3 gives 20.8, checked with a small margin for float rounding.
        assertEquals(16 * 1.3F, extend, 1e-4);
        assertTrue(chained);
    }

    @Test
    void healsBesideScaffoldingAfterAQuietSpell() {
        // Fills the space under the floor from y 90 to 98 over 41 by 41 columns, so the boss has
        // scaffolding on every side.
        Host.fill(level, -20, 90, -20, 20, 98, 20, Blocks.f_50616_);
        TheFrameworkEntity boss = spawnBoss(100);
        ServerPlayer watcher = standing(0.5, 45.5);
        host.tick(1);
        boss.m_6469_(hit(watcher), 200);
        // 100 ticks after the hit the health is still 800, and within 30 more it has risen in
        // steps of 45, so healing waits for a quiet spell of 100 to 130 ticks.
        host.tick(99);
        assertEquals(800, boss.m_21223_());
        host.tick(30);
        assertTrue(boss.m_21223_() > 800);
        assertEquals(0, (boss.m_21223_() - 800) % 45);
        assertTrue(level.particles(net.minecraft.core.particles.ParticleTypes.f_123771_).size() >= 21);
        assertFalse(level.sounds(SoundEvents.f_12558_).isEmpty());

        Host bare = new Host();
        Host.fill(bare.overworld, -12, 99, -12, 12, 99, 12, Blocks.f_50069_);
        TheFrameworkEntity.spawnFromSky(bare.overworld, 0.5, 100, 0.5);
        TheFrameworkEntity alone = Host.all(bare.overworld, TheFrameworkEntity.class).get(0);
        bare.tick(1);
        alone.m_6469_(hit(alone), 200);
        // In a second Host without scaffolding, 300 ticks go by without any healing.
        bare.tick(300);
        assertEquals(800, alone.m_21223_());
    }

    @Test
    void bossBarFollowsSeeingPlayersAndTheDeathClearsIt() {
        ServerPlayer early = standing(0.5, 40.5);
        TheFrameworkEntity boss = spawnBoss(100);
        ServerPlayer late = standing(0.5, 50.5);
        // The player who joined before the spawn and the one who joined after it share one boss
        // bar.
        assertEquals(1, early.bossBars.size());
        assertEquals(early.bossBars, late.bossBars);
        var bar = early.bossBars.iterator().next();
        boss.m_6469_(hit(early), 250);
        host.tick(1);
        // 250 of 1000 health lost leaves the bar at 0.75.
        assertEquals(0.75F, bar.m_142717_(), 1e-6);
        level.removeEntity(late);
        assertTrue(late.bossBars.isEmpty());

        // 750 more takes the boss to 0, which clears the bar, shows the fall title, stops the
        // music and leaves 8 pillars in the level.
        boss.m_6469_(hit(early), 750);
        assertTrue(early.bossBars.isEmpty());
        assertTrue(early.received("title").contains("THE FRAMEWORK HAS FALLEN"));
        assertTrue(early.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundStopSoundPacket));
        assertEquals(8, pillars().size());
    }

    @Test
    void fallingPillarsHitFallRiseBreakAndSave() {
        ServerPlayer player = host.join(level, 0.5, 100, 0.5);
        // A pillar 4 blocks above the player with damage 9 leaves 20 - 9 = 11 health and adds an
        // effect lasting 20, and is gone within 20 ticks.
        FallingPillarScaffoldEntity.spawn(level, 0.5, 104, 0.5, 9);
        host.tick(20);
        assertEquals(11, player.m_21223_());
        assertEquals(20, player.m_21124_(MobEffects.f_19597_).m_19557_());
        assertTrue(pillars().isEmpty());
        assertFalse(level.sounds(SoundEvents.f_12336_).isEmpty());
        ServerPlayer over = host.join(level, 5.5, 100, 0.5);
        ServerPlayer beside = host.join(level, 5.9, 100, 0.9);
        // The player beside the rising pillar is 0.4 off on each axis and still takes the full 6,
        // leaving 14.
        FallingPillarScaffoldEntity.spawnRising(level, 5.5, 100, 0.5, 6, 4.5);
        host.tick(1);
        assertEquals(14, over.m_21223_());
        assertEquals(14, beside.m_21223_());

        TheFrameworkEntity boss = spawnBoss(100);
        FallingPillarScaffoldEntity.spawn(level, 0.5, 108, 8.5, 9);
        FallingPillarScaffoldEntity.spawnRising(level, 6.5, 100, 6.5, 5, 4.5);
        host.tick(1);
        // The boss keeps its 1000 health when its own pillars fall on it or rise under it.
        assertEquals(1000, boss.m_21223_());
        FallingPillarScaffoldEntity rising = pillars().stream().filter(p -> p.m_20185_() > 6).findFirst().orElseThrow();
        // The rising pillar starts at y 100 and stands at 101.1 after one tick; with a rise of 4.5
        // it is gone within 5 more.
        assertEquals(101.1, rising.m_20186_(), 1e-9);
        host.tick(5);
        assertTrue(rising.m_213877_());

        FallingPillarScaffoldEntity.spawnRising(level, 30.5, 100, 30.5, 7, 1000);
        FallingPillarScaffoldEntity longLived = pillars().stream().filter(p -> p.m_20185_() > 30).findFirst().orElseThrow();
        // With a rise of 1000 the pillar never gets to its target, yet it is still there after 200
        // ticks and gone after 201.
        host.tick(200);
        assertFalse(longLived.m_213877_());
        host.tick(1);
        assertTrue(longLived.m_213877_());

        CompoundTag saved = longLived.m_20240_(new CompoundTag());
        FallingPillarScaffoldEntity loaded = new FallingPillarScaffoldEntity(ModEntityTypes.FALLING_PILLAR_SCAFFOLD.get(), level);
        loaded.m_20258_(saved);
        CompoundTag again = loaded.m_20240_(new CompoundTag());
        assertEquals(7, again.m_128457_("Damage"));
        assertTrue(again.m_128471_("Rising"));
        // The saved rise target is the starting y plus the rise: 100 + 1000 = 1100.
        assertEquals(1100, again.m_128459_("RiseTargetY"));
        assertEquals(new Vec3(30.5, longLived.m_20186_(), 30.5).toString(), loaded.m_20182_().toString());
    }
}
