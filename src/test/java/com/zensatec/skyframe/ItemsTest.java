/*
 * Checks the mod's items end to end. A player joins a fresh Host at (0.5, 100, 0.5) and holds or
 * uses each item, and the test asserts on the resulting velocity, persistent data, cooldowns,
 * sounds, particles, block states and spawned entities. JUnit builds a new instance for each test,
 * so the field initialisers give every test its own Host and player. fall goes further and builds
 * another Host per call, and the compass test starts a second Host for a search with no nearby
 * outpost. Client-side behaviour is checked on a separate ClientLevel and LocalPlayer.
 */
package com.zensatec.skyframe;

import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.entity.SheepoldingEntity;
import com.zensatec.skyframe.item.ScaffoldArmorMaterial;
import com.zensatec.skyframe.registry.ModEntityTypes;
import com.zensatec.skyframe.registry.ModItems;
import com.zensatec.skyframe.registry.ModSounds;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.Consumer;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** B1-B13: a player joined to the booted server uses the mod's items. */
class ItemsTest {
    private final Host host = new Host();
    /**
     * The spawn point centres the player on block column (0, 0), so blocks that tests place at (0,
     * 99, 0) lie directly under its feet.
     */
    private final ServerPlayer player = host.join(host.overworld, 0.5, 100, 0.5);

    /**
     * Overwrites the main-hand slot with a fresh one-item stack, so any earlier held item and its
     * damage or tag are dropped.
     */
    private void hold(Item item) { player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item)); }

    /**
     * Compares each component within 1e-6, because expected values such as 1.2, 0.3 or the scaled
     * grapple vector are not exact in binary floating point.
     */
    private static void assertVec(double x, double y, double z, Vec3 v) {
        assertEquals(x, v.f_82479_, 1e-6);
        assertEquals(y, v.f_82480_, 1e-6);
        assertEquals(z, v.f_82481_, 1e-6);
    }

    @Test
    void swordDashesOffCooldownOnTheServerOnly() {
        hold(ModItems.SCAFFOLD_SWORD.get());
        // The game time is fixed at 1000, so the grace value 1040 read below is this time plus 40.
        // The grapple test, which leaves the time at 0, reads the same offset as plain 40.
        host.overworld.setGameTime(1000);
        assertEquals(InteractionResult.SUCCESS, player.useItem(MAIN_HAND).m_19089_());
        assertVec(0, 0.5, 5.5, player.m_20184_());
        assertEquals(1040, player.getPersistentData().m_128454_("skyframe_dash_grace"));
        assertEquals(160, player.m_36335_().remaining(ModItems.SCAFFOLD_SWORD.get()));
        assertEquals(1, host.overworld.sounds(SoundEvents.f_11941_).size());

        // Velocity is zeroed first, so the refused second use, made while the 160-tick cooldown
        // runs, can be shown to add nothing.
        player.m_20334_(0, 0, 0);
        assertEquals(InteractionResult.PASS, player.useItem(MAIN_HAND).m_19089_());
        assertVec(0, 0, 0, player.m_20184_());

        // A fresh LocalPlayer on its own ClientLevel, with no cooldown, still gets PASS and no
        // velocity. This shows that only the server player dashes.
        LocalPlayer client = new LocalPlayer(new ClientLevel(Level.f_46428_, DimensionType.OVERWORLD));
        client.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SCAFFOLD_SWORD.get()));
        assertEquals(InteractionResult.PASS, client.useItem(MAIN_HAND).m_19089_());
        assertVec(0, 0, 0, client.m_20184_());
    }

    /** Health after the player falls from the height onto stone. */
    private float fall(int height, Consumer<ServerPlayer> setup) {
        Host h = new Host();
        h.overworld.m_7731_(new BlockPos(0, 99, 0), Blocks.f_50069_.m_49966_(), 3);
        ServerPlayer p = h.join(h.overworld, 0.5, 100 + height, 0.5);
        setup.accept(p);
        for (int i = 0; i < 200 && !p.m_20096_(); i++) h.tick(1);
        assertTrue(p.m_20096_());
        return p.m_21223_();
    }

    @Test
    void fallDamageFollowsShovelArmourAndDashGrace() {
        // These are the values of m_21223_ after a 20-block fall: 4 with nothing equipped, 12 with
        // the shovel in the off hand and 20 with all four armour pieces worn.
        assertEquals(4, fall(20, p -> {}));
        assertEquals(12, fall(20, p -> p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.SCAFFOLD_SHOVEL.get()))));
        assertEquals(20, fall(20, p -> {
            p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.SCAFFOLD_HELMET.get()));
            p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.SCAFFOLD_CHESTPLATE.get()));
            p.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.SCAFFOLD_LEGGINGS.get()));
            p.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.SCAFFOLD_BOOTS.get()));
        }));
        // A grace tick already past does nothing and stays.
        ServerPlayer[] late = new ServerPlayer[1];
        assertEquals(4, fall(20, p -> {
            p.getPersistentData().m_128356_("skyframe_dash_grace", 1);
            late[0] = p;
        }));
        assertEquals(1, late[0].getPersistentData().m_128454_("skyframe_dash_grace"));
        // A dash straight down lands inside its grace window: no damage, and the grace is used up.
        ServerPlayer[] dashed = new ServerPlayer[1];
        // This fall starts from 30 blocks, higher than the others. The 90 passed to m_146926_ is
        // applied before the sword is used, so the dash is made with it, and the result is still
        // the full 20.
        assertEquals(20, fall(30, p -> {
            p.m_146926_(90);
            p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SCAFFOLD_SWORD.get()));
            p.useItem(MAIN_HAND);
            dashed[0] = p;
        }));
        // After this landing the key is gone, whereas in the late case above it was still 1.
        assertFalse(dashed[0].getPersistentData().m_128441_("skyframe_dash_grace"));
    }

    @Test
    void playerTickBoostsSoftensAndClimbs() {
        // A block f_50616_ sits under the player before any tick. Two ticks with the sword held
        // give 0.1 × 1.15, and one tick after switching to FRAME_FLEECE returns the value to 0.1.
        host.overworld.m_7731_(new BlockPos(0, 99, 0), Blocks.f_50616_.m_49966_(), 3);
        hold(ModItems.SCAFFOLD_SWORD.get());
        host.tick(2);
        assertEquals(0.1F * 1.15F, player.m_6113_(), 1e-6);
        hold(ModItems.FRAME_FLEECE.get());
        host.tick(1);
        assertEquals(0.1F, player.m_6113_(), 1e-6);

        // This builds a 20-block column at x 5 from y 80 to 99, so the sneaker spawned at y 95
        // starts inside it. After three ticks with m_20260_(true), its vertical velocity is
        // exactly -0.15, checked within 1e-9.
        Host.fill(host.overworld, 5, 80, 0, 5, 99, 0, Blocks.f_50616_);
        ServerPlayer sneaker = host.join(host.overworld, 5.5, 95, 0.5);
        sneaker.m_20260_(true);
        host.tick(3);
        assertEquals(-0.15, sneaker.m_20184_().f_82480_, 1e-9);

        // This builds an 11-block column at x 11 from y 100 to 110. The climber at x 10.5 is
        // pushed into it by a velocity of 0.5 along x, so after one tick f_19862_ holds and its
        // vertical velocity is exactly 0.15.
        Host.fill(host.overworld, 11, 100, 0, 11, 110, 0, Blocks.f_50069_);
        ServerPlayer climber = host.join(host.overworld, 10.5, 105, 0.5);
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            climber.m_8061_(slot, new ItemStack(List.of(ModItems.SCAFFOLD_HELMET, ModItems.SCAFFOLD_CHESTPLATE,
                    ModItems.SCAFFOLD_LEGGINGS, ModItems.SCAFFOLD_BOOTS).get(slot.ordinal() - 2).get()));
        }
        climber.m_20334_(0.5, 0, 0);
        host.tick(1);
        assertTrue(climber.f_19862_);
        assertEquals(0.15, climber.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void pickaxeTrailsToListedOresInRange() {
        // The three blocks lie at distances of about 5.8, 8.1 and 9.1 from the clicked block (0,
        // 99, 0). Each one has a different block type.
        host.overworld.m_7731_(new BlockPos(3, 104, 0), Blocks.f_49997_.m_49966_(), 3);
        host.overworld.m_7731_(new BlockPos(0, 100, 8), Blocks.f_152474_.m_49966_(), 3);
        host.overworld.m_7731_(new BlockPos(9, 100, 0), Blocks.f_49996_.m_49966_(), 3);
        hold(ModItems.SCAFFOLD_PICKAXE.get());
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(MAIN_HAND, new BlockPos(0, 99, 0), Direction.UP));
        // One use spawns 26 particles, written as 10 + 16. The use also starts a 40-tick cooldown.
        assertEquals(10 + 16, host.overworld.particles(ParticleTypes.f_123810_).size());
        assertEquals(40, player.m_36335_().remaining(ModItems.SCAFFOLD_PICKAXE.get()));
        // A second click while that cooldown runs returns PASS and adds no particles, so the total
        // stays at 26.
        assertEquals(InteractionResult.PASS, player.useItemOn(MAIN_HAND, new BlockPos(0, 99, 0), Direction.UP));
        assertEquals(26, host.overworld.particles(ParticleTypes.f_123810_).size());
    }

    @Test
    void hoeGrowsListedCropsOnly() {
        BlockPos wheat = new BlockPos(0, 99, 0);
        host.overworld.m_7731_(wheat, Blocks.f_50092_.m_49966_(), 3);
        hold(ModItems.SCAFFOLD_HOE.get());
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(MAIN_HAND, wheat, Direction.UP));
        // Only a lower bound is set on the wheat age, since one use may raise it by more. A single
        // use costs exactly 1 damage.
        assertTrue(host.overworld.m_8055_(wheat).m_61143_(CropBlock.f_52244_) >= 2);
        assertEquals(1, player.m_21120_(MAIN_HAND).m_41773_());

        BlockPos cocoa = new BlockPos(2, 99, 0);
        host.overworld.m_7731_(cocoa, Blocks.f_50262_.m_49966_(), 3);
        // The hoe has no cooldown, so it works again at once. The cocoa's age reaches 1 and the
        // damage rises to 2.
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(MAIN_HAND, cocoa, Direction.UP));
        assertEquals(1, host.overworld.m_8055_(cocoa).m_61143_(CocoaBlock.f_51736_));
        assertEquals(2, player.m_21120_(MAIN_HAND).m_41773_());

        // Wheat already at age 7 gets PASS with no extra damage. A block f_50069_ at the same spot
        // does too, so the damage stays at 2.
        host.overworld.m_7731_(wheat, Blocks.f_50092_.m_49966_().m_61124_(CropBlock.f_52244_, 7), 3);
        assertEquals(InteractionResult.PASS, player.useItemOn(MAIN_HAND, wheat, Direction.UP));
        assertEquals(2, player.m_21120_(MAIN_HAND).m_41773_());
        host.overworld.m_7731_(wheat, Blocks.f_50069_.m_49966_(), 3);
        assertEquals(InteractionResult.PASS, player.useItemOn(MAIN_HAND, wheat, Direction.UP));
        assertEquals(2, player.m_21120_(MAIN_HAND).m_41773_());
    }

    @Test
    void cantileverBladeHitsEveryoneNearAndCoolsDown() {
        // The three mobs stand 2, 3 and 10 blocks from the player, who is at (0.5, 100, 0.5).
        SheepoldingEntity sheep = host.spawn(ModEntityTypes.SHEEPOLDING.get(), host.overworld, 2.5, 100, 0.5);
        ScaffoldingsEntity close = host.spawn(ModEntityTypes.SCAFFOLDINGS.get(), host.overworld, 0.5, 100, 3.5);
        SheepoldingEntity far = host.spawn(ModEntityTypes.SHEEPOLDING.get(), host.overworld, 10.5, 100, 0.5);
        hold(ModItems.CANTILEVER_BLADE.get());
        // The sheep 2 blocks away drops to health 2 and is pushed by (1.2, 0.3, 0), along +x, away
        // from the player. The mob 3 away dies, and the one 10 away keeps 10. The blade then has a
        // 100-tick cooldown, and reusing it returns PASS with no further hit.
        assertEquals(InteractionResult.SUCCESS, player.useItem(MAIN_HAND).m_19089_());
        assertEquals(2, sheep.m_21223_());
        assertVec(1.2, 0.3, 0, sheep.m_20184_());
        assertFalse(close.m_6084_());
        assertEquals(10, far.m_21223_());
        assertEquals(1, host.overworld.sounds(SoundEvents.f_11668_).size());
        assertEquals(100, player.m_36335_().remaining(ModItems.CANTILEVER_BLADE.get()));
        assertEquals(InteractionResult.PASS, player.useItem(MAIN_HAND).m_19089_());
        assertEquals(2, sheep.m_21223_());

        // A player at (500, 100, 500) with no mob near still gets the 100-tick cooldown, so the
        // cooldown starts whether or not anything is hit.
        ServerPlayer alone = host.join(host.overworld, 500, 100, 500);
        alone.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.CANTILEVER_BLADE.get()));
        alone.useItem(MAIN_HAND);
        assertEquals(100, alone.m_36335_().remaining(ModItems.CANTILEVER_BLADE.get()));
    }

    @Test
    void grapplePullsTowardTheHit() {
        // The block at (0, 101, 10) lies ahead of the player along z.
        host.overworld.m_7731_(new BlockPos(0, 101, 10), Blocks.f_50069_.m_49966_(), 3);
        hold(ModItems.GRAPPLING_SCAFFOLD.get());
        assertEquals(InteractionResult.SUCCESS, player.useItem(MAIN_HAND).m_19089_());
        // The expected velocity is (0, 1.62, 9.5) rescaled to length 1.6. Its length is about
        // 9.637, which gives roughly (0, 0.269, 1.577).
        Vec3 expected = new Vec3(0, 1.62, 9.5).m_82541_().m_82490_(1.6);
        assertVec(expected.f_82479_, expected.f_82480_, expected.f_82481_, player.m_20184_());
        // Grace is stored as 40 with the game time left at 0, the same 40-tick offset the sword
        // gives at time 1000.
        assertEquals(40, player.getPersistentData().m_128454_("skyframe_dash_grace"));
        assertEquals(40, player.m_36335_().remaining(ModItems.GRAPPLING_SCAFFOLD.get()));
        // One successful pull costs exactly 1 damage.
        assertEquals(1, player.m_21120_(MAIN_HAND).m_41773_());

        // A short pull: looking down at the floor under the feet does nothing.
        host.overworld.m_7731_(new BlockPos(20, 99, 0), Blocks.f_50069_.m_49966_(), 3);
        ServerPlayer down = host.join(host.overworld, 20.5, 100, 0.5);
        down.m_146926_(90);
        down.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GRAPPLING_SCAFFOLD.get()));
        assertEquals(InteractionResult.PASS, down.useItem(MAIN_HAND).m_19089_());
        // The refused pull starts no cooldown either.
        assertFalse(down.m_36335_().m_41519_(ModItems.GRAPPLING_SCAFFOLD.get()));
    }

    @Test
    void bellScattersScaffoldingsInRange() {
        // The scaffoldings stand 4 and 20 blocks from the player, and both are made to target it
        // first.
        ScaffoldingsEntity near = host.spawn(ModEntityTypes.SCAFFOLDINGS.get(), host.overworld, 4.5, 100, 0.5);
        ScaffoldingsEntity far = host.spawn(ModEntityTypes.SCAFFOLDINGS.get(), host.overworld, 20.5, 100, 0.5);
        near.m_6710_(player);
        far.m_6710_(player);
        hold(ModItems.SCAFFOLD_BELL.get());
        // The nearer one loses its target and is pushed by (1.5, 0.4, 0), along +x, away from the
        // player, while the one 20 away keeps the player as its target. After that come one sound,
        // a 200-tick cooldown and PASS on reuse.
        assertEquals(InteractionResult.SUCCESS, player.useItem(MAIN_HAND).m_19089_());
        assertNull(near.m_5448_());
        assertVec(1.5, 0.4, 0, near.m_20184_());
        assertEquals(player, far.m_5448_());
        assertEquals(1, host.overworld.sounds(SoundEvents.f_11699_).size());
        assertEquals(200, player.m_36335_().remaining(ModItems.SCAFFOLD_BELL.get()));
        assertEquals(InteractionResult.PASS, player.useItem(MAIN_HAND).m_19089_());
    }

    @Test
    void compassLocatesTheNearestOutpost() {
        // An outpost placed at (800, 70, 0) is found from x 0.5. The compass tag then holds its
        // position, the overworld dimension, and a LodestoneTracked key that is present but false.
        host.overworld.placeStructure(new ResourceLocation("minecraft", "pillager_outpost"), new BlockPos(800, 70, 0));
        hold(ModItems.SCAFFOLD_COMPASS.get());
        player.useItem(MAIN_HAND);
        var tag = player.m_21120_(MAIN_HAND).m_41783_();
        assertEquals(new BlockPos(800, 70, 0), NbtUtils.m_129239_(tag.m_128469_("LodestonePos")));
        assertEquals(new StringTag("minecraft:overworld"), tag.m_128423_("LodestoneDimension"));
        assertTrue(tag.m_128441_("LodestoneTracked") && !tag.m_128471_("LodestoneTracked"));
        assertEquals(List.of("Structure located"), player.received("actionbar"));
        assertTrue(player.m_8960_().has("skyframe:use_compass/located_structure"));

        // A separate Host keeps the first outpost out of this search. An outpost at (3000, 70, 0)
        // is not found, so the stack gets no tag at all and only the failure message is sent.
        Host other = new Host();
        other.overworld.placeStructure(new ResourceLocation("minecraft", "pillager_outpost"), new BlockPos(3000, 70, 0));
        ServerPlayer lost = other.join(other.overworld, 0.5, 100, 0.5);
        lost.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SCAFFOLD_COMPASS.get()));
        lost.useItem(MAIN_HAND);
        assertNull(lost.m_21120_(MAIN_HAND).m_41783_());
        assertEquals(List.of("No structure found nearby"), lost.received("actionbar"));
    }

    @Test
    void compassNeedlesPointRelativeToTheHolder() {
        ResourceLocation angle = new ResourceLocation("angle");
        ItemStack compass = new ItemStack(ModItems.SCAFFOLD_COMPASS.get());
        // A compass with no LodestonePos reads 0 for the angle property.
        assertEquals(0, ItemProperties.read(compass, angle, null, player));
        compass.m_41784_().m_128365_("LodestonePos", NbtUtils.m_129224_(new BlockPos(100, 70, 0)));
        // The player stands at (0, 100, 0) with the target 100 blocks along +x, so only the yaw
        // decides the reading.
        player.m_6034_(0, 100, 0);
        player.m_146922_(-90); // facing +X: the lodestone is straight ahead
        assertEquals(0F, ItemProperties.read(compass, angle, null, player), 1e-6);
        player.m_146922_(90); // facing -X: straight behind
        assertEquals(0.5F, ItemProperties.read(compass, angle, null, player), 1e-6);
        // A null holder reads 0 even though the stack carries a target.
        assertEquals(0, ItemProperties.read(compass, angle, null, null));

        // FRAME_COMPASS is read with the level and a null entity, so its reading depends on the
        // LocalPlayer placed on Minecraft.m_91087_(). The spawn is at x -100, so yaw 90 reads 0
        // and yaw -90 reads 0.5, which is the reverse of the lodestone case above.
        ClientLevel level = new ClientLevel(Level.f_46428_, DimensionType.OVERWORLD);
        level.setSpawn(new BlockPos(-100, 64, 0));
        LocalPlayer local = new LocalPlayer(level);
        net.minecraft.client.Minecraft.m_91087_().f_91074_ = local;
        ItemStack frameCompass = new ItemStack(ModItems.FRAME_COMPASS.get());
        try {
            local.m_146922_(90);
            assertEquals(0F, ItemProperties.read(frameCompass, angle, level, null), 1e-6);
            local.m_146922_(-90);
            assertEquals(0.5F, ItemProperties.read(frameCompass, angle, level, null), 1e-6);
        } finally {
            net.minecraft.client.Minecraft.m_91087_().f_91074_ = null;
        }
    }

    @Test
    void discPlaysOnAJukeboxAndDescribesItself() {
        // A block f_50131_ is placed at (0, 99, 0) and a block f_50069_ at (3, 99, 0).
        host.overworld.m_7731_(new BlockPos(0, 99, 0), Blocks.f_50131_.m_49966_(), 3);
        host.overworld.m_7731_(new BlockPos(3, 99, 0), Blocks.f_50069_.m_49966_(), 3);
        hold(ModItems.SCAFFOLD_VIRUS_DISC.get());
        // Used on the f_50069_ block, the disc returns PASS and grants no advancement.
        assertEquals(InteractionResult.PASS, player.useItemOn(MAIN_HAND, new BlockPos(3, 99, 0), Direction.UP));
        assertFalse(player.m_8960_().has("skyframe:play_disc/played_disc"));
        assertTrue(player.useItemOn(MAIN_HAND, new BlockPos(0, 99, 0), Direction.UP).m_19077_());
        assertEquals(1, host.overworld.sounds(ModSounds.MUSIC_DISC_SCAFFOLD_VIRUS.get()).size());
        assertTrue(player.m_8960_().has("skyframe:play_disc/played_disc"));
        // The jukebox now holds a record: another disc is refused and stays in the hand.
        ServerPlayer second = host.join(host.overworld, 0.5, 100, 0.5);
        second.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SCAFFOLD_VIRUS_DISC.get()));
        assertEquals(InteractionResult.PASS, second.useItemOn(MAIN_HAND, new BlockPos(0, 99, 0), Direction.UP));
        assertEquals(1, second.m_21120_(MAIN_HAND).m_41613_());
        assertEquals(1, host.overworld.sounds(ModSounds.MUSIC_DISC_SCAFFOLD_VIRUS.get()).size());
        assertFalse(second.m_8960_().has("skyframe:play_disc/played_disc"));
        assertEquals("Scaffold Virus", new ItemStack(ModItems.SCAFFOLD_VIRUS_DISC.get())
                .m_41651_(player, TooltipFlag.f_256752_).get(0).getString());
    }

    @Test
    void armourCopiesNetherite() {
        // Both per-type values are compared for every ArmorItem.Type, so any new type must match
        // as well.
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            assertEquals(ArmorMaterials.NETHERITE.m_266425_(type), ScaffoldArmorMaterial.SCAFFOLD.m_266425_(type));
            assertEquals(ArmorMaterials.NETHERITE.m_7366_(type), ScaffoldArmorMaterial.SCAFFOLD.m_7366_(type));
        }
        assertEquals(15, ScaffoldArmorMaterial.SCAFFOLD.m_6646_());
        assertEquals(3.0F, ScaffoldArmorMaterial.SCAFFOLD.m_6651_());
        assertEquals(0.1F, ScaffoldArmorMaterial.SCAFFOLD.m_6649_());
        assertEquals(SoundEvents.f_11679_, ScaffoldArmorMaterial.SCAFFOLD.m_7344_());
        assertTrue(ScaffoldArmorMaterial.SCAFFOLD.m_6230_().test(new ItemStack(Items.f_42418_)));
        assertEquals("skyframe:scaffold", ScaffoldArmorMaterial.SCAFFOLD.m_6082_());
        // The helmet's value of 407 is checked directly on the item.
        assertEquals(407, ModItems.SCAFFOLD_HELMET.get().m_41462_());
    }

    @Test
    void plainItemsAndSpawnEggs() {
        assertEquals(1, ModItems.SCAFFOLD_BOW.get().m_41459_());
        assertEquals(410, ModItems.SCAFFOLD_BOW.get().m_41462_());
        assertEquals(Tiers.NETHERITE, ((TieredItem) ModItems.SCAFFOLD_AXE.get()).m_43314_());
        assertEquals(Tiers.NETHERITE, ((TieredItem) ModItems.SCAFFOLD_SHOVEL.get()).m_43314_());
        assertEquals(10, ModItems.SCAFFOLD_STEW.get().getFoodProperties().m_38744_());
        assertEquals(0.8F, ModItems.SCAFFOLD_STEW.get().getFoodProperties().m_38745_());
        assertEquals(1, ModItems.SCAFFOLD_STEW.get().m_41459_());
        assertEquals(4, ModItems.FRAME_FRUIT.get().getFoodProperties().m_38744_());
        assertEquals(0.4F, ModItems.FRAME_FRUIT.get().getFoodProperties().m_38745_());
        assertEquals(Rarity.EPIC, ModItems.FRAMEWORK_CORE.get().rarity());
        assertTrue(ModItems.FRAMEWORK_CORE.get().m_41475_());
        // The exact class must be Item, so a subclass would fail these two checks.
        assertEquals(Item.class, ModItems.FRAME_FLEECE.get().getClass());
        assertEquals(Item.class, ModItems.SCAFFOLD_DISC_FRAGMENT.get().getClass());

        // Each egg is used on the top face of the block at (0, 99, 0). The last entity in the
        // level list is taken as the one spawned, must stand at (0.5, 100, 0.5), and its type is
        // recorded in use order.
        host.overworld.m_7731_(new BlockPos(0, 99, 0), Blocks.f_50069_.m_49966_(), 3);
        List<EntityType<?>> spawned = new java.util.ArrayList<>();
        for (var egg : List.of(ModItems.SCAFFOLDINGS_SPAWN_EGG, ModItems.SHEEPOLDING_SPAWN_EGG, ModItems.THE_FRAMEWORK_SPAWN_EGG)) {
            hold(egg.get());
            player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, 99, 0), Direction.UP);
            var entity = host.overworld.entities().get(host.overworld.entities().size() - 1);
            assertVec(0.5, 100, 0.5, entity.m_20182_());
            spawned.add(entity.m_6095_());
        }
        assertEquals(List.of(ModEntityTypes.SCAFFOLDINGS.get(), ModEntityTypes.SHEEPOLDING.get(), ModEntityTypes.THE_FRAMEWORK.get()), spawned);
    }
}
