/*
 * Spawns the mod's mobs on a fresh Host and checks their attributes, targeting, melee, drops,
 * shearing, eating, breeding, spawn rules and rendering. The constructor lays a 21 by 21 floor of
 * block f_50069_ at y 99 from -10 to 10, so mobs and players spawned at y 100 stand on it. Drops
 * are random, so dropped sums stack counts by item and the tests assert ranges. The sheep test
 * takes a count before and after a death to isolate that one drop.
 */
package com.zensatec.skyframe;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zensatec.skyframe.entity.EliteScaffoldingsEntity;
import com.zensatec.skyframe.entity.FallingPillarScaffoldEntity;
import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.entity.SheepoldingEntity;
import com.zensatec.skyframe.entity.TheFrameworkEntity;
import com.zensatec.skyframe.registry.ModBlocks;
import com.zensatec.skyframe.registry.ModEntityTypes;
import com.zensatec.skyframe.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** E1-E5: the mod's mobs live, fight, drop, breed, follow their spawn rules and render. */
class MobsTest {
    private final Host host = new Host();
    private final ServerLevel level = host.overworld;

    MobsTest() {
        // This runs in the constructor, after the field initialisers have built host and level.
        Host.fill(level, -10, 99, -10, 10, 99, 10, Blocks.f_50069_);
    }

    /** Item counts dropped in the level, by item. */
    private int dropped(Item item) {
        // Adds the stack counts of every ItemEntity in the level holding the given item. Drops
        // left from earlier steps of the same test are counted too.
        return Host.all(level, ItemEntity.class).stream()
                .filter(e -> e.m_32055_().m_150930_(item)).mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    /**
     * Each mob is killed in one call by giving it damage equal to its health with this source.
     */
    private static DamageSource generic() { return new DamageSource("generic", null); }

    @Test
    void scaffoldingsTargetsMeleesAndDrops() {
        ScaffoldingsEntity mob = host.spawn(ModEntityTypes.SCAFFOLDINGS.get(), level, 0.5, 100, 0.5);
        assertEquals(8, mob.m_21223_());
        assertEquals(0.28, mob.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(2, mob.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(16, mob.m_21133_(Attributes.f_22277_), 1e-9);
        // The player at x 1.0, half a block from the mob, becomes its target and loses 2 health in
        // one tick, matching the f_22281_ value of 2. The player 30 blocks away, beyond the
        // f_22277_ value of 16, keeps 20.
        ServerPlayer player = host.join(level, 1.0, 100, 0.5);
        ServerPlayer farAway = host.join(level, 0.5, 100, 30.5);
        host.tick(1);
        assertEquals(player, mob.m_5448_());
        assertEquals(18, player.m_21223_());
        assertEquals(20, farAway.m_21223_());

        // Damage 8 equals the mob's health of 8, so it dies and leaves 1 or 2 SCAFFOLDING items.
        mob.m_6469_(generic(), 8);
        assertFalse(mob.m_6084_());
        int poles = dropped(Items.SCAFFOLDING);
        assertTrue(poles >= 1 && poles <= 2, "poles " + poles);
    }

    @Test
    void eliteScaffoldingsIsBiggerAndDropsReinforcedScaffolding() {
        // spawnElite adds the mob to the level itself, so no separate add is made here.
        EliteScaffoldingsEntity elite = EliteScaffoldingsEntity.spawnElite(level, 3.5, 100, 3.5);
        assertTrue(level.entities().contains(elite));
        assertEquals(40, elite.m_21223_());
        assertEquals(7, elite.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(0.32, elite.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(4, elite.m_21133_(Attributes.f_22284_), 1e-9);
        assertEquals(0.4, elite.m_21133_(Attributes.f_22278_), 1e-9);
        assertEquals(1.6F, elite.m_6134_());
        // Damage 40 equals the elite's health, and its death leaves 2 to 4 reinforced and 1 to 2
        // plain scaffolding.
        elite.m_6469_(generic(), 40);
        int reinforced = dropped(ModItems.REINFORCED_SCAFFOLDING.get());
        int poles = dropped(Items.SCAFFOLDING);
        assertTrue(reinforced >= 2 && reinforced <= 4 && poles >= 1 && poles <= 2, reinforced + " and " + poles);

        // A client-side elite ticked 40 times on its own ClientLevel emits f_123784_ particles
        // there, while the server level has none.
        ClientLevel client = new ClientLevel(Level.f_46428_, DimensionType.OVERWORLD);
        EliteScaffoldingsEntity shown = ModEntityTypes.ELITE_SCAFFOLDINGS.get().m_20615_(client);
        client.m_7967_(shown);
        for (int i = 0; i < 40; i++) client.tick();
        assertFalse(client.particles(ParticleTypes.f_123784_).isEmpty());
        assertTrue(level.particles(ParticleTypes.f_123784_).isEmpty());
    }

    @Test
    void sheepoldingShearsEatsScaffoldingRegrowsAndBreeds() {
        SheepoldingEntity sheep = host.spawn(ModEntityTypes.SHEEPOLDING.get(), level, 0.5, 100, 0.5);
        ServerPlayer player = host.join(level, 2.5, 100, 0.5);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42574_));
        // Using item f_42574_ returns CONSUME, shears the sheep and costs the item 1 damage. It
        // also drops 1 to 3 poles and 1 to 2 fleece.
        assertEquals(InteractionResult.CONSUME, player.interactOn(sheep, InteractionHand.MAIN_HAND));
        assertTrue(sheep.isSheared());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
        int poles = dropped(Items.SCAFFOLDING), fleece = dropped(ModItems.FRAME_FLEECE.get());
        assertTrue(poles >= 1 && poles <= 3 && fleece >= 1 && fleece <= 2, poles + " and " + fleece);
        // A second try on the sheared sheep returns PASS and leaves the damage at 1.
        assertEquals(InteractionResult.PASS, player.interactOn(sheep, InteractionHand.MAIN_HAND));
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
        // Saving to a CompoundTag and loading into a new entity keeps the sheared flag.
        SheepoldingEntity reloaded = ModEntityTypes.SHEEPOLDING.get().m_20615_(level);
        reloaded.m_20258_(sheep.m_20240_(new CompoundTag()));
        assertTrue(reloaded.isSheared());

        // The block one step from the sheep is still there after 35 ticks while the sheep is
        // eating. On tick 36 it is gone and the sheep is no longer sheared.
        BlockPos food = new BlockPos(1, 100, 0);
        level.m_7731_(food, Blocks.f_50616_.m_49966_(), 3);
        host.tick(35);
        assertTrue(sheep.isEating() && level.m_8055_(food).m_60713_(Blocks.f_50616_));
        host.tick(1);
        assertTrue(level.m_8055_(food).m_60795_());
        assertFalse(sheep.isSheared());

        // m_27563_ adds one SheepoldingEntity. That is the third in list order, and m_6162_ holds
        // for it.
        SheepoldingEntity other = host.spawn(ModEntityTypes.SHEEPOLDING.get(), level, -3.5, 100, 0.5);
        sheep.m_27563_(level, other);
        List<SheepoldingEntity> all = Host.all(level, SheepoldingEntity.class);
        assertEquals(3, all.size());
        assertTrue(all.get(2).m_6162_());

        // Unsheared, it drops extra scaffolding on death; sheared, it does not.
        int before = dropped(Items.SCAFFOLDING);
        other.m_6469_(generic(), 10);
        int extra = dropped(Items.SCAFFOLDING) - before;
        assertTrue(extra >= 1 && extra <= 2, "extra " + extra);
        sheep.setSheared(true);
        sheep.m_6469_(generic(), 10);
        assertEquals(before + extra, dropped(Items.SCAFFOLDING));
    }

    @Test
    void spawnRulesFollowTheAnimalAndMonsterRules() {
        // Block f_50440_ replaces the floor at (0, 99, 0). The sheep may spawn only over it, not
        // over the floor block at x 1. Scaffoldings may spawn at x 1, y 100, but not at y 150,
        // where the block below is air, and not at all once the difficulty is PEACEFUL.
        level.m_7731_(new BlockPos(0, 99, 0), Blocks.f_50440_.m_49966_(), 3);
        EntityType<SheepoldingEntity> sheep = ModEntityTypes.SHEEPOLDING.get();
        EntityType<ScaffoldingsEntity> scaffoldings = ModEntityTypes.SCAFFOLDINGS.get();
        assertTrue(SpawnPlacements.m_217074_(sheep, level, MobSpawnType.NATURAL, new BlockPos(0, 100, 0), level.f_46441_));
        assertFalse(SpawnPlacements.m_217074_(sheep, level, MobSpawnType.NATURAL, new BlockPos(1, 100, 0), level.f_46441_));
        assertTrue(SpawnPlacements.m_217074_(scaffoldings, level, MobSpawnType.NATURAL, new BlockPos(1, 100, 0), level.f_46441_));
        assertFalse(SpawnPlacements.m_217074_(scaffoldings, level, MobSpawnType.NATURAL, new BlockPos(1, 150, 0), level.f_46441_));
        level.difficulty = Difficulty.PEACEFUL;
        assertFalse(SpawnPlacements.m_217074_(scaffoldings, level, MobSpawnType.NATURAL, new BlockPos(1, 100, 0), level.f_46441_));
    }

    /** Renders the entity with its registered renderer; the animation its controller picked. */
    private <T extends Entity> String render(T entity, String controller) {
        @SuppressWarnings("unchecked")
        EntityRenderer<T> renderer = EntityRenderers.create((EntityType<T>) entity.m_6095_());
        renderer.m_7392_(entity, 0, 1, new PoseStack(), null, 0);
        // Entities that are not GeoAnimatable return null, which is why the pillar below passes a
        // null controller name.
        if (!(entity instanceof GeoAnimatable geo)) return null;
        // Reads animation manager id 0 and the name of the first stage of the controller's current
        // raw animation.
        return geo.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get(controller)
                .getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    @Test
    void renderersDrawEachMobWithItsAnimation() {
        ScaffoldingsEntity mob = host.spawn(ModEntityTypes.SCAFFOLDINGS.get(), level, 0.5, 100, 0.5);
        assertEquals("idle", render(mob, "movement"));
        // A velocity of 0.2 along x switches the movement controller from idle to walk.
        mob.m_20334_(0.2, 0, 0);
        assertEquals("walk", render(mob, "movement"));
        EliteScaffoldingsEntity elite = host.spawn(ModEntityTypes.ELITE_SCAFFOLDINGS.get(), level, 3.5, 100, 0.5);
        assertEquals("idle", render(elite, "movement"));

        SheepoldingEntity sheep = host.spawn(ModEntityTypes.SHEEPOLDING.get(), level, 5.5, 100, 0.5);
        assertEquals("idle", render(sheep, "movement"));
        // With eating set, the result is eat even though the velocity alone would give walk.
        sheep.setEating(true);
        sheep.m_20334_(0.2, 0, 0);
        assertEquals("eat", render(sheep, "movement"));
        // Setting the sheared flag switches the texture to the sheared file. The render after it
        // only has to complete without throwing.
        sheep.setSheared(true);
        @SuppressWarnings("unchecked")
        EntityRenderer<SheepoldingEntity> sheepRenderer = (EntityRenderer<SheepoldingEntity>) (EntityRenderer<?>) EntityRenderers.create(ModEntityTypes.SHEEPOLDING.get());
        assertEquals("skyframe:textures/entity/sheepolding_sheared.png", sheepRenderer.m_5478_(sheep).toString());
        render(sheep, "movement");

        // The boss is spawned at y 130, 30 above the floor, and its state controller reports land.
        TheFrameworkEntity boss = host.spawn(ModEntityTypes.THE_FRAMEWORK.get(), level, 0.5, 130, 8.5);
        assertEquals("land", render(boss, "state"));

        // The pillar is taken as the last entity in the level list. It is not GeoAnimatable, so
        // render returns null, and the block renderer's lastRendered holds the default state of
        // REINFORCED_SCAFFOLDING.
        FallingPillarScaffoldEntity.spawn(level, 0.5, 120, 0.5, 8);
        Entity pillar = level.entities().get(level.entities().size() - 1);
        assertNull(render(pillar, null));
        assertEquals(ModBlocks.REINFORCED_SCAFFOLDING.get().m_49966_(), Minecraft.m_91087_().m_91289_().lastRendered);
    }
}
