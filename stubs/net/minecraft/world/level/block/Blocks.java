// Stand-in of Minecraft 1.20.1: the vanilla blocks the mod names, registered under their ids; ids the mod
// does not name are the field names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    /**
     * No hardness or tool requirement is given here; Minecraft's stone and ores set both in their
     * properties.
     */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));
    /**
     * Registered under its field name rather than Minecraft's id for this block.
     */
    public static final Block f_152550_ = register("f_152550_", new Block(Properties.m_284310_()));
    /**
     * A plain Block here; Minecraft's water is a liquid block backed by a fluid.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_()));
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_284310_()));
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(Properties.m_284310_()));
    public static final Block f_50011_ = register("oak_wood", new RotatedPillarBlock(Properties.m_284310_()));
    public static final Block f_50398_ = register("oak_slab", new SlabBlock(Properties.m_284310_()));
    public static final Block f_50086_ = register("oak_stairs", new StairBlock(() -> f_50705_.m_49966_(), Properties.m_284310_()));
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(Properties.m_284310_()));
    /**
     * Fence gate, door, trapdoor, button, pressure plate, portal and sapling are plain Blocks here
     * without their behaviour; Minecraft gives each its own block class.
     */
    public static final Block f_50192_ = register("oak_fence_gate", new Block(Properties.m_284310_()));
    public static final Block f_50154_ = register("oak_door", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_50216_ = register("oak_trapdoor", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_50251_ = register("oak_button", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50167_ = register("oak_pressure_plate", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50616_ = register("scaffolding", new ScaffoldingBlock(Properties.m_284310_().m_60918_(SoundType.SCAFFOLDING).m_60988_()));
    public static final Block f_50142_ = register("nether_portal", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60955_()));
    public static final Block f_50746_ = register("oak_sapling", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50222_ = register("stone_bricks", new Block(Properties.m_284310_()));
    public static final Block f_50681_ = register("lantern", new LanternBlock(Properties.m_284310_().m_60955_()));
    public static final Block f_50336_ = register("white_carpet", new CarpetBlock(Properties.m_284310_()));
    public static final Block f_50041_ = register("white_wool", new Block(Properties.m_284310_()));
    public static final Block f_50091_ = register("crafting_table", new CraftingTableBlock(Properties.m_284310_()));
    public static final Block f_50078_ = register("bookshelf", new Block(Properties.m_284310_()));
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_()));
    public static final Block f_50131_ = register("jukebox", new JukeboxBlock(Properties.m_284310_()));
    // Crops the scaffold hoe lists.
    public static final Block f_50092_ = register("wheat", new CropBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50249_ = register("carrots", new CropBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50250_ = register("potatoes", new CropBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50444_ = register("beetroots", new CropBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50200_ = register("nether_wart", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50262_ = register("cocoa", new CocoaBlock(Properties.m_284310_().m_60910_()));
    // Ores the scaffold pickaxe lists.
    public static final Block f_49997_ = register("coal_ore", new Block(Properties.m_284310_()));
    public static final Block f_152469_ = register("deepslate_coal_ore", new Block(Properties.m_284310_()));
    public static final Block f_49996_ = register("iron_ore", new Block(Properties.m_284310_()));
    public static final Block f_152468_ = register("deepslate_iron_ore", new Block(Properties.m_284310_()));
    public static final Block f_49995_ = register("gold_ore", new Block(Properties.m_284310_()));
    public static final Block f_152467_ = register("deepslate_gold_ore", new Block(Properties.m_284310_()));
    public static final Block f_50089_ = register("diamond_ore", new Block(Properties.m_284310_()));
    public static final Block f_152474_ = register("deepslate_diamond_ore", new Block(Properties.m_284310_()));
    public static final Block f_152505_ = register("copper_ore", new Block(Properties.m_284310_()));
    public static final Block f_152506_ = register("deepslate_copper_ore", new Block(Properties.m_284310_()));
    public static final Block f_50173_ = register("redstone_ore", new Block(Properties.m_284310_()));
    public static final Block f_152473_ = register("deepslate_redstone_ore", new Block(Properties.m_284310_()));
    public static final Block f_50059_ = register("lapis_ore", new Block(Properties.m_284310_()));
    public static final Block f_152472_ = register("deepslate_lapis_ore", new Block(Properties.m_284310_()));
    public static final Block f_50264_ = register("emerald_ore", new Block(Properties.m_284310_()));
    public static final Block f_152479_ = register("deepslate_emerald_ore", new Block(Properties.m_284310_()));

    private static Block register(String path, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", path), block);
        return block;
    }

    private Blocks() {}
}
