/*
 * Registers every item of the mod under the namespace "skyframe": tools, armour, food, spawn eggs,
 * a music disc and a BlockItem for each placeable block. Each entry is a Supplier that
 * DeferredRegister runs during the item registry event. That delay lets the BlockItem lambdas call
 * get() on ModBlocks fields and lets the spawn eggs reference ModEntityTypes entries without
 * reading those values at class load. register(IEventBus) must run on the mod bus before that
 * event; afterwards get() on any field returns the one shared Item instance.
 */
package com.zensatec.skyframe.registry;

import com.zensatec.skyframe.item.CantileverBladeItem;
import com.zensatec.skyframe.item.GrapplingScaffoldItem;
import com.zensatec.skyframe.item.ScaffoldArmorItem;
import com.zensatec.skyframe.item.ScaffoldArmorMaterial;
import com.zensatec.skyframe.item.ScaffoldAxe;
import com.zensatec.skyframe.item.ScaffoldBellItem;
import com.zensatec.skyframe.item.ScaffoldBow;
import com.zensatec.skyframe.item.ScaffoldCompassItem;
import com.zensatec.skyframe.item.ScaffoldHoe;
import com.zensatec.skyframe.item.ScaffoldPickaxe;
import com.zensatec.skyframe.item.ScaffoldShovel;
import com.zensatec.skyframe.item.ScaffoldSword;
import com.zensatec.skyframe.item.ScaffoldVirusDiscItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CompassItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * All fields below feed this one register, so each name string must be unique here; a repeated
     * name makes DeferredRegister throw while this class initialises.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "skyframe");

    // ---- Tools ----
    public static final RegistryObject<Item> SCAFFOLD_SWORD = ITEMS.register("scaffold_sword",
            ScaffoldSword::new);
    /**
     * Constructor references such as ScaffoldPickaxe::new serve as the Supplier, so each of these
     * item classes needs a no-argument constructor that sets up its own properties.
     */
    public static final RegistryObject<Item> SCAFFOLD_PICKAXE = ITEMS.register("scaffold_pickaxe",
            ScaffoldPickaxe::new);
    /**
     * Like the other tools, no Item.Properties are passed from here; ScaffoldAxe builds its own.
     */
    public static final RegistryObject<Item> SCAFFOLD_AXE = ITEMS.register("scaffold_axe",
            ScaffoldAxe::new);
    public static final RegistryObject<Item> SCAFFOLD_SHOVEL = ITEMS.register("scaffold_shovel",
            ScaffoldShovel::new);
    public static final RegistryObject<Item> SCAFFOLD_HOE = ITEMS.register("scaffold_hoe",
            ScaffoldHoe::new);
    /**
     * ScaffoldBow is created the same way as the five tools above.
     */
    public static final RegistryObject<Item> SCAFFOLD_BOW = ITEMS.register("scaffold_bow",
            ScaffoldBow::new);

    // ---- Armor ----
    public static final RegistryObject<Item> SCAFFOLD_HELMET = ITEMS.register("scaffold_helmet",
            () -> new ScaffoldArmorItem(ArmorItem.Type.HELMET, ScaffoldArmorMaterial.SCAFFOLD));
    /**
     * All four armour pieces share ScaffoldArmorMaterial.SCAFFOLD and differ only in the
     * ArmorItem.Type slot, so a change to the material affects every piece at once.
     */
    public static final RegistryObject<Item> SCAFFOLD_CHESTPLATE = ITEMS.register("scaffold_chestplate",
            () -> new ScaffoldArmorItem(ArmorItem.Type.CHESTPLATE, ScaffoldArmorMaterial.SCAFFOLD));
    public static final RegistryObject<Item> SCAFFOLD_LEGGINGS = ITEMS.register("scaffold_leggings",
            () -> new ScaffoldArmorItem(ArmorItem.Type.LEGGINGS, ScaffoldArmorMaterial.SCAFFOLD));
    /**
     * BOOTS completes the four ArmorItem.Type values used here.
     */
    public static final RegistryObject<Item> SCAFFOLD_BOOTS = ITEMS.register("scaffold_boots",
            () -> new ScaffoldArmorItem(ArmorItem.Type.BOOTS, ScaffoldArmorMaterial.SCAFFOLD));

    // ---- Frame wood set as items ----
    public static final RegistryObject<Item> FRAME_PLANKS = ITEMS.register("frame_planks",
            () -> new BlockItem(ModBlocks.FRAME_PLANKS.get(), new Item.Properties()));
    /**
     * ModBlocks.FRAME_SLAB.get() sits inside the lambda on purpose. Forge fills the block registry
     * before the item registry, so the block exists when this runs, while calling get() as this
     * class initialises would fail because the block is not registered yet.
     */
    public static final RegistryObject<Item> FRAME_SLAB = ITEMS.register("frame_slab",
            () -> new BlockItem(ModBlocks.FRAME_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_STAIRS = ITEMS.register("frame_stairs",
            () -> new BlockItem(ModBlocks.FRAME_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_FENCE = ITEMS.register("frame_fence",
            () -> new BlockItem(ModBlocks.FRAME_FENCE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_FENCE_GATE = ITEMS.register("frame_fence_gate",
            () -> new BlockItem(ModBlocks.FRAME_FENCE_GATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_DOOR = ITEMS.register("frame_door",
            () -> new BlockItem(ModBlocks.FRAME_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_TRAPDOOR = ITEMS.register("frame_trapdoor",
            () -> new BlockItem(ModBlocks.FRAME_TRAPDOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_BUTTON = ITEMS.register("frame_button",
            () -> new BlockItem(ModBlocks.FRAME_BUTTON.get(), new Item.Properties()));
    /**
     * Each frame-wood BlockItem uses default Item.Properties with nothing changed.
     */
    public static final RegistryObject<Item> FRAME_PRESSURE_PLATE = ITEMS.register("frame_pressure_plate",
            () -> new BlockItem(ModBlocks.FRAME_PRESSURE_PLATE.get(), new Item.Properties()));

    // ---- Weathered Scaffolding ----
    public static final RegistryObject<Item> WEATHERED_SCAFFOLDING = ITEMS.register("weathered_scaffolding",
            () -> new BlockItem(ModBlocks.WEATHERED_SCAFFOLDING.get(), new Item.Properties()));

    // ---- More blocks as items ----
    public static final RegistryObject<Item> FRAME_WOOD = ITEMS.register("frame_wood",
            () -> new BlockItem(ModBlocks.FRAME_WOOD.get(), new Item.Properties()));
    /**
     * Wood and log are separate registry entries, each wrapping its own block.
     */
    public static final RegistryObject<Item> FRAME_LOG = ITEMS.register("frame_log",
            () -> new BlockItem(ModBlocks.FRAME_LOG.get(), new Item.Properties()));
    /**
     * REINFORCED_SCAFFOLDING, HANGING_SCAFFOLD and FRAME_BRIDGE wrap their blocks the same way,
     * and none sets extra properties.
     */
    public static final RegistryObject<Item> REINFORCED_SCAFFOLDING = ITEMS.register("reinforced_scaffolding",
            () -> new BlockItem(ModBlocks.REINFORCED_SCAFFOLDING.get(), new Item.Properties()));
    public static final RegistryObject<Item> HANGING_SCAFFOLD = ITEMS.register("hanging_scaffold",
            () -> new BlockItem(ModBlocks.HANGING_SCAFFOLD.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_BRIDGE = ITEMS.register("frame_bridge",
            () -> new BlockItem(ModBlocks.FRAME_BRIDGE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_LEAVES = ITEMS.register("frame_leaves",
            () -> new BlockItem(ModBlocks.FRAME_LEAVES.get(), new Item.Properties()));
    /**
     * FRAME_SAPLING is an ordinary BlockItem, so any growing behaviour belongs to the block, not
     * to this item.
     */
    public static final RegistryObject<Item> FRAME_SAPLING = ITEMS.register("frame_sapling",
            () -> new BlockItem(ModBlocks.FRAME_SAPLING.get(), new Item.Properties()));

    // ---- Scaffold Compass ----
    public static final RegistryObject<Item> SCAFFOLD_COMPASS = ITEMS.register("scaffold_compass",
            () -> new ScaffoldCompassItem(new Item.Properties().m_41487_(1)));

    // ---- Spawn eggs ----
    public static final RegistryObject<Item> SCAFFOLDINGS_SPAWN_EGG = ITEMS.register(
            "scaffoldings_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.SCAFFOLDINGS, 0x8C8C8C, 0x4A4A4A, new Item.Properties()));
    /**
     * Spawn eggs take the RegistryObject itself rather than its get(), because ForgeSpawnEggItem
     * resolves the entity type later. The two hex ints are the egg's base and spot colours, here
     * 0xDEDEDE and 0xC9A876.
     */
    public static final RegistryObject<Item> SHEEPOLDING_SPAWN_EGG = ITEMS.register(
            "sheepolding_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.SHEEPOLDING, 0xDEDEDE, 0xC9A876, new Item.Properties()));
    /**
     * Uses the same two colours as SHEEPOLDING_SPAWN_EGG, 0xDEDEDE and 0xC9A876, so both eggs
     * render alike.
     */
    public static final RegistryObject<Item> THE_FRAMEWORK_SPAWN_EGG = ITEMS.register(
            "the_framework_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.THE_FRAMEWORK, 0xDEDEDE, 0xC9A876, new Item.Properties()));

    // ---- Music Disc ----
    public static final RegistryObject<Item> SCAFFOLD_VIRUS_DISC = ITEMS.register("scaffold_virus_disc",
            ScaffoldVirusDiscItem::new);
    /**
     * A plain Item with default properties; no behaviour of its own is defined here.
     */
    public static final RegistryObject<Item> SCAFFOLD_DISC_FRAGMENT = ITEMS.register("scaffold_disc_fragment",
            () -> new Item(new Item.Properties()));

    // ---- Further blocks and items ----
    public static final RegistryObject<Item> FRAME_BRICKS = ITEMS.register("frame_bricks",
            () -> new BlockItem(ModBlocks.FRAME_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEATHERED_FRAME_PLANKS = ITEMS.register("weathered_frame_planks",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_PLANKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_LANTERN = ITEMS.register("frame_lantern",
            () -> new BlockItem(ModBlocks.FRAME_LANTERN.get(), new Item.Properties()));
    /**
     * FRAME_CARPET, like FRAME_LANTERN above, is an ordinary BlockItem with default properties.
     */
    public static final RegistryObject<Item> FRAME_CARPET = ITEMS.register("frame_carpet",
            () -> new BlockItem(ModBlocks.FRAME_CARPET.get(), new Item.Properties()));
    /**
     * FRAME_FLEECE is a plain Item rather than a BlockItem, unlike FRAME_WOOL further down, which
     * places a block.
     */
    public static final RegistryObject<Item> FRAME_FLEECE = ITEMS.register("frame_fleece",
            () -> new Item(new Item.Properties()));
    /**
     * The stew's FoodProperties builder gets 10 and 0.8F, and its Item.Properties also get
     * m_41487_(1), as the compass and bell entries do.
     */
    public static final RegistryObject<Item> SCAFFOLD_STEW = ITEMS.register("scaffold_stew",
            () -> new Item(new Item.Properties().m_41487_(1)
                    .m_41489_(new FoodProperties.Builder().m_38760_(10).m_38758_(0.8F).m_38767_())));
    /**
     * FRAME_FRUIT gets 4 and 0.4F, half of SCAFFOLD_STEW's 10 and 0.8F, and has no m_41487_ call.
     */
    public static final RegistryObject<Item> FRAME_FRUIT = ITEMS.register("frame_fruit",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4F).m_38767_())));

    // ---- Grappling Scaffold ----
    public static final RegistryObject<Item> GRAPPLING_SCAFFOLD = ITEMS.register("grappling_scaffold",
            () -> new GrapplingScaffoldItem(new Item.Properties().m_41487_(1).m_41503_(64)));

    // ---- Frame Compass ----
    public static final RegistryObject<Item> FRAME_COMPASS = ITEMS.register("frame_compass",
            () -> new CompassItem(new Item.Properties().m_41487_(1)));

    // ---- Cantilever Blade ----
    public static final RegistryObject<Item> CANTILEVER_BLADE = ITEMS.register("cantilever_blade",
            CantileverBladeItem::new);

    // ---- Frame Portal ----
    public static final RegistryObject<Item> FRAME_PORTAL = ITEMS.register("frame_portal",
            () -> new BlockItem(ModBlocks.FRAME_PORTAL.get(), new Item.Properties()));

    // ---- Frame Bricks variants ----
    public static final RegistryObject<Item> FRAME_BRICK_STAIRS = ITEMS.register("frame_brick_stairs",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_STAIRS.get(), new Item.Properties()));
    /**
     * The brick variants repeat the frame-wood pattern one for one, each BlockItem pointing at the
     * matching ModBlocks field; adding a variant needs both a block entry there and a line here.
     */
    public static final RegistryObject<Item> FRAME_BRICK_SLAB = ITEMS.register("frame_brick_slab",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_SLAB.get(), new Item.Properties()));
    /**
     * Button, door, fence, gate, plate and trapdoor each need their own BlockItem; without one,
     * the block has no item form.
     */
    public static final RegistryObject<Item> FRAME_BRICK_BUTTON = ITEMS.register("frame_brick_button",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_BUTTON.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_BRICK_DOOR = ITEMS.register("frame_brick_door",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_BRICK_FENCE = ITEMS.register("frame_brick_fence",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_FENCE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_BRICK_FENCE_GATE = ITEMS.register("frame_brick_fence_gate",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_FENCE_GATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_BRICK_PRESSURE_PLATE = ITEMS.register("frame_brick_pressure_plate",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_PRESSURE_PLATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FRAME_BRICK_TRAPDOOR = ITEMS.register("frame_brick_trapdoor",
            () -> new BlockItem(ModBlocks.FRAME_BRICK_TRAPDOOR.get(), new Item.Properties()));

    // ---- Weathered Frame variants ----
    public static final RegistryObject<Item> WEATHERED_FRAME_STAIRS = ITEMS.register("weathered_frame_stairs",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_STAIRS.get(), new Item.Properties()));
    /**
     * The weathered variants mirror the brick set: the same eight shapes built on WEATHERED_
     * blocks.
     */
    public static final RegistryObject<Item> WEATHERED_FRAME_SLAB = ITEMS.register("weathered_frame_slab",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEATHERED_FRAME_BUTTON = ITEMS.register("weathered_frame_button",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_BUTTON.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEATHERED_FRAME_DOOR = ITEMS.register("weathered_frame_door",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEATHERED_FRAME_FENCE = ITEMS.register("weathered_frame_fence",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_FENCE.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEATHERED_FRAME_FENCE_GATE = ITEMS.register("weathered_frame_fence_gate",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_FENCE_GATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEATHERED_FRAME_PRESSURE_PLATE = ITEMS.register("weathered_frame_pressure_plate",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_PRESSURE_PLATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> WEATHERED_FRAME_TRAPDOOR = ITEMS.register("weathered_frame_trapdoor",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_TRAPDOOR.get(), new Item.Properties()));

    // ---- Frame crafting table and bookshelf ----
    public static final RegistryObject<Item> FRAME_CRAFTING_TABLE = ITEMS.register("frame_crafting_table",
            () -> new BlockItem(ModBlocks.FRAME_CRAFTING_TABLE.get(), new Item.Properties()));
    /**
     * The crafting table and bookshelf entries only place their blocks; any behaviour when used
     * lies with the block classes.
     */
    public static final RegistryObject<Item> FRAME_BOOKSHELF = ITEMS.register("frame_bookshelf",
            () -> new BlockItem(ModBlocks.FRAME_BOOKSHELF.get(), new Item.Properties()));

    // ---- Weathered Frame blocks ----
    public static final RegistryObject<Item> WEATHERED_FRAME_CRAFTING_TABLE = ITEMS.register("weathered_frame_crafting_table",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_CRAFTING_TABLE.get(), new Item.Properties()));
    /**
     * The weathered crafting table and bookshelf pair with the two frame versions above.
     */
    public static final RegistryObject<Item> WEATHERED_FRAME_BOOKSHELF = ITEMS.register("weathered_frame_bookshelf",
            () -> new BlockItem(ModBlocks.WEATHERED_FRAME_BOOKSHELF.get(), new Item.Properties()));

    // ---- Frame Wool ----
    public static final RegistryObject<Item> FRAME_WOOL = ITEMS.register("frame_wool",
            () -> new BlockItem(ModBlocks.FRAME_WOOL.get(), new Item.Properties()));

    // ---- Scaffold Bell ----
    public static final RegistryObject<Item> SCAFFOLD_BELL = ITEMS.register("scaffold_bell",
            () -> new ScaffoldBellItem(new Item.Properties().m_41487_(1)));

    // ---- Framework Core (epic, fire resistant) ----
    public static final RegistryObject<Item> FRAMEWORK_CORE = ITEMS.register("framework_core",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * Hooks ITEMS to the mod event bus so its suppliers run at the item registry event. It must be
     * called from mod construction, before that event, or every get() on these fields fails.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
