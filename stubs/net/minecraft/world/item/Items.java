// Stand-in of Minecraft 1.20.1: the vanilla items the mod and the host use, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    /**
     * A plain Item here; Minecraft's shears have their own item class.
     */
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41503_(238)));
    public static final Item f_42409_ = register("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
    public static final Item f_42499_ = register("bone_meal", new BoneMealItem(new Item.Properties()));
    /**
     * A plain BlockItem here; Minecraft uses a block item made for scaffolding.
     */
    public static final Item SCAFFOLDING = register("scaffolding", new BlockItem(Blocks.f_50616_, new Item.Properties()));
    public static final Item JUKEBOX = register("jukebox", new BlockItem(Blocks.f_50131_, new Item.Properties()));

    private static Item register(String path, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }

    private Items() {}
}
