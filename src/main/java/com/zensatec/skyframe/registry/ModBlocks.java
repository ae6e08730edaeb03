/*
 * Declares the mod's blocks as lazily built entries in one Forge DeferredRegister for blocks,
 * under the skyframe namespace. Each field holds a RegistryObject whose supplier builds its block
 * only after register(IEventBus) has hooked BLOCKS onto a bus and the block registry event fires;
 * until then there is nothing for get() to return. Properties come from
 * BlockBehaviour.Properties.m_60926_, applied either to a vanilla Blocks constant or, for the
 * brick and weathered families, to a block from this same register. Some suppliers read other
 * entries through get(), so the order of entries matters.
 */
package com.zensatec.skyframe.registry;

import com.zensatec.skyframe.block.FrameBridgeBlock;
import com.zensatec.skyframe.block.FrameLanternBlock;
import com.zensatec.skyframe.block.FrameLeavesBlock;
import com.zensatec.skyframe.block.FramePortalBlock;
import com.zensatec.skyframe.block.FrameSaplingBlock;
import com.zensatec.skyframe.block.HangingScaffoldBlock;
import com.zensatec.skyframe.block.ReinforcedScaffoldBlock;
import com.zensatec.skyframe.worldgen.ModTreeGrowers;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * This must stay above every RegistryObject field. Static fields initialise in textual order,
     * and each initializer below calls BLOCKS.register, so moving this down would leave BLOCKS
     * null when they run. The "skyframe" namespace prefixes each id given here; for example,
     * frame_planks becomes skyframe:frame_planks.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "skyframe");

    /**
     * Each name passed to register must be unique within BLOCKS, because DeferredRegister rejects
     * a second entry with the same name. FRAME_PLANKS and WEATHERED_FRAME_PLANKS copy the same
     * Blocks constant, so only their ids tell them apart.
     */
    public static final RegistryObject<Block> FRAME_PLANKS = BLOCKS.register("frame_planks", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));
    /**
     * RotatedPillarBlock gives the log and wood an axis state, which the plain Block used for
     * planks does not have.
     */
    public static final RegistryObject<Block> FRAME_LOG = BLOCKS.register("frame_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));
    public static final RegistryObject<Block> FRAME_WOOD = BLOCKS.register("frame_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)));
    public static final RegistryObject<Block> FRAME_SLAB = BLOCKS.register("frame_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_)));
    /**
     * The base state is handed over as a supplier, so FRAME_PLANKS.get().m_49966_() is read later,
     * when StairBlock needs it, rather than while this supplier runs. This keeps the stairs
     * independent of whether the planks entry was already created at that moment.
     */
    public static final RegistryObject<Block> FRAME_STAIRS = BLOCKS.register("frame_stairs", () -> new StairBlock(() -> FRAME_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50086_)));

    public static final RegistryObject<Block> FRAME_FENCE = BLOCKS.register("frame_fence", () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_)));
    public static final RegistryObject<Block> FRAME_FENCE_GATE = BLOCKS.register("frame_fence_gate", () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_), WoodType.f_61830_));
    /**
     * The plank door, trapdoor, button and pressure plate all pass BlockSetType.f_271198_, so a
     * change to that set has to be repeated on all four lines.
     */
    public static final RegistryObject<Block> FRAME_DOOR = BLOCKS.register("frame_door", () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_), BlockSetType.f_271198_));
    public static final RegistryObject<Block> FRAME_TRAPDOOR = BLOCKS.register("frame_trapdoor", () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_), BlockSetType.f_271198_));
    /**
     * Every button in this register passes the same 30 and true arguments; keep them in step if
     * one of them changes.
     */
    public static final RegistryObject<Block> FRAME_BUTTON = BLOCKS.register("frame_button", () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50251_), BlockSetType.f_271198_, 30, true));
    /**
     * Sensitivity.EVERYTHING lets any entity press the plate, not only mobs; all three pressure
     * plates in this register use it.
     */
    public static final RegistryObject<Block> FRAME_PRESSURE_PLATE = BLOCKS.register("frame_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(Blocks.f_50167_), BlockSetType.f_271198_));

    /**
     * The three scaffolding entries copy the same Blocks constant. The first two add m_60988_ and
     * the hanging one adds m_60955_ instead, which is the only difference in their properties.
     */
    public static final RegistryObject<Block> WEATHERED_SCAFFOLDING = BLOCKS.register("weathered_scaffolding", () -> new ScaffoldingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50616_).m_60988_()));
    public static final RegistryObject<Block> REINFORCED_SCAFFOLDING = BLOCKS.register("reinforced_scaffolding", () -> new ReinforcedScaffoldBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50616_).m_60988_()));
    public static final RegistryObject<Block> HANGING_SCAFFOLD = BLOCKS.register("hanging_scaffold", () -> new HangingScaffoldBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50616_).m_60955_()));
    /**
     * FRAME_BRIDGE starts from the same Blocks constant as FRAME_SLAB and adds m_60955_ on top of
     * it.
     */
    public static final RegistryObject<Block> FRAME_BRIDGE = BLOCKS.register("frame_bridge", () -> new FrameBridgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_).m_60955_()));
    public static final RegistryObject<Block> FRAME_PORTAL = BLOCKS.register("frame_portal", () -> new FramePortalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50142_)));

    public static final RegistryObject<Block> FRAME_LEAVES = BLOCKS.register("frame_leaves", () -> new FrameLeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    /**
     * ModTreeGrowers.FRAME is read only when this supplier runs at registration. So ModTreeGrowers
     * gets initialised then, not when ModBlocks loads.
     */
    public static final RegistryObject<Block> FRAME_SAPLING = BLOCKS.register("frame_sapling", () -> new FrameSaplingBlock(ModTreeGrowers.FRAME, BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));

    public static final RegistryObject<Block> FRAME_BRICKS = BLOCKS.register("frame_bricks", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50222_)));
    public static final RegistryObject<Block> WEATHERED_FRAME_PLANKS = BLOCKS.register("weathered_frame_planks", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));

    public static final RegistryObject<Block> FRAME_LANTERN = BLOCKS.register("frame_lantern", () -> new FrameLanternBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50681_)));
    public static final RegistryObject<Block> FRAME_CARPET = BLOCKS.register("frame_carpet", () -> new CarpetBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50336_)));

    public static final RegistryObject<Block> FRAME_WOOL = BLOCKS.register("frame_wool", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_)));
    /**
     * Both crafting tables are plain CraftingTableBlock instances with identical properties, and
     * both bookshelves are plain Block instances with identical properties. Only the ids separate
     * each plain entry from its weathered twin.
     */
    public static final RegistryObject<Block> FRAME_CRAFTING_TABLE = BLOCKS.register("frame_crafting_table", () -> new CraftingTableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_)));
    public static final RegistryObject<Block> FRAME_BOOKSHELF = BLOCKS.register("frame_bookshelf", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50078_)));

    public static final RegistryObject<Block> WEATHERED_FRAME_CRAFTING_TABLE = BLOCKS.register("weathered_frame_crafting_table", () -> new CraftingTableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_)));
    public static final RegistryObject<Block> WEATHERED_FRAME_BOOKSHELF = BLOCKS.register("weathered_frame_bookshelf", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50078_)));

    /**
     * Unlike the plank stairs, this family passes FRAME_BRICKS.get() straight into m_60926_ when
     * its suppliers run. That means FRAME_BRICKS must already exist at that point. It is declared
     * earlier in BLOCKS; moving it below these entries would make get() fail during registration.
     */
    public static final RegistryObject<Block> FRAME_BRICK_STAIRS = BLOCKS.register("frame_brick_stairs", () -> new StairBlock(() -> FRAME_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get())));
    public static final RegistryObject<Block> FRAME_BRICK_SLAB = BLOCKS.register("frame_brick_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get())));
    /**
     * The brick button, door, pressure plate and trapdoor use BlockSetType.f_271100_ instead of
     * the plank family's set.
     */
    public static final RegistryObject<Block> FRAME_BRICK_BUTTON = BLOCKS.register("frame_brick_button", () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get()), BlockSetType.f_271100_, 30, true));
    /**
     * In the brick and weathered families, only the doors and trapdoors add m_60955_ to the copied
     * properties; every other member copies them unchanged.
     */
    public static final RegistryObject<Block> FRAME_BRICK_DOOR = BLOCKS.register("frame_brick_door", () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get()).m_60955_(), BlockSetType.f_271100_));
    public static final RegistryObject<Block> FRAME_BRICK_FENCE = BLOCKS.register("frame_brick_fence", () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get())));
    /**
     * Both derived fence gates take WoodType.f_61831_, while FRAME_FENCE_GATE takes
     * WoodType.f_61830_.
     */
    public static final RegistryObject<Block> FRAME_BRICK_FENCE_GATE = BLOCKS.register("frame_brick_fence_gate", () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get()), WoodType.f_61831_));
    public static final RegistryObject<Block> FRAME_BRICK_PRESSURE_PLATE = BLOCKS.register("frame_brick_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get()), BlockSetType.f_271100_));
    public static final RegistryObject<Block> FRAME_BRICK_TRAPDOOR = BLOCKS.register("frame_brick_trapdoor", () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(FRAME_BRICKS.get()).m_60955_(), BlockSetType.f_271100_));

    /**
     * The weathered family mirrors the brick family entry for entry, with the same set and
     * wood-type constants. WEATHERED_FRAME_PLANKS supplies both its stair base state and its
     * copied properties, so these entries must stay after that one.
     */
    public static final RegistryObject<Block> WEATHERED_FRAME_STAIRS = BLOCKS.register("weathered_frame_stairs", () -> new StairBlock(() -> WEATHERED_FRAME_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get())));
    public static final RegistryObject<Block> WEATHERED_FRAME_SLAB = BLOCKS.register("weathered_frame_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get())));
    public static final RegistryObject<Block> WEATHERED_FRAME_BUTTON = BLOCKS.register("weathered_frame_button", () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get()), BlockSetType.f_271100_, 30, true));
    public static final RegistryObject<Block> WEATHERED_FRAME_DOOR = BLOCKS.register("weathered_frame_door", () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get()).m_60955_(), BlockSetType.f_271100_));
    public static final RegistryObject<Block> WEATHERED_FRAME_FENCE = BLOCKS.register("weathered_frame_fence", () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get())));
    public static final RegistryObject<Block> WEATHERED_FRAME_FENCE_GATE = BLOCKS.register("weathered_frame_fence_gate", () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get()), WoodType.f_61831_));
    public static final RegistryObject<Block> WEATHERED_FRAME_PRESSURE_PLATE = BLOCKS.register("weathered_frame_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get()), BlockSetType.f_271100_));
    public static final RegistryObject<Block> WEATHERED_FRAME_TRAPDOOR = BLOCKS.register("weathered_frame_trapdoor", () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(WEATHERED_FRAME_PLANKS.get()).m_60955_(), BlockSetType.f_271100_));

    /**
     * Attaches BLOCKS to the given bus. Until this runs, none of the suppliers above are called
     * and get() on any of these fields has nothing to return. Call it once, before anything reads
     * a block from this class.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
