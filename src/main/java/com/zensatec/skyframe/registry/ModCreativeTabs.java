/*
 * Registers one creative-mode tab for the mod through a DeferredRegister. Its icon, text key and
 * contents are set in a single builder chain inside the registry supplier. That chain only runs
 * once register(IEventBus) has attached CREATIVE_MODE_TABS to a bus and the registry event fires.
 * The icon and the contents are lambdas of their own, so the ModItems entries they read are looked
 * up only when those lambdas run, not at class load or when the tab is built.
 */
package com.zensatec.skyframe.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    /**
     * This stays above SKYFRAME_TAB because static initialisers run top to bottom and SKYFRAME_TAB
     * calls register on it.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "skyframe");

    /**
     * The registry id, skyframe:radish_unleashed_tab, and the creativetab.skyframe.skyframe_tab
     * key below are separate strings, so changing one leaves the other untouched. The supplier
     * given to m_257737_ builds a new ItemStack of SCAFFOLD_SWORD each time it is called.
     */
    public static final RegistryObject<CreativeModeTab> SKYFRAME_TAB = CREATIVE_MODE_TABS.register("radish_unleashed_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.SCAFFOLD_SWORD.get()))
                    .m_257941_(Component.m_237115_("creativetab.skyframe.skyframe_tab"))
                    .m_257501_((parameters, output) -> {
                        // Items are passed to output one per call, and the tab keeps that order,
                        // so reordering these lines reorders the tab; tools, armour, blocks and
                        // spawn eggs stay interleaved exactly as written. Each line calls get() on
                        // a ModItems entry, so that item must be registered by the time the
                        // contents are built. Minecraft rejects the same item being added twice to
                        // one tab, so a new line must not repeat an item already listed.
                        output.m_246326_(ModItems.SCAFFOLD_SWORD.get());
                        output.m_246326_(ModItems.SCAFFOLD_PICKAXE.get());
                        output.m_246326_(ModItems.SCAFFOLD_AXE.get());
                        output.m_246326_(ModItems.SCAFFOLD_SHOVEL.get());
                        output.m_246326_(ModItems.SCAFFOLD_HOE.get());
                        output.m_246326_(ModItems.SCAFFOLD_HELMET.get());
                        output.m_246326_(ModItems.SCAFFOLD_CHESTPLATE.get());
                        output.m_246326_(ModItems.SCAFFOLD_LEGGINGS.get());
                        output.m_246326_(ModItems.SCAFFOLD_BOOTS.get());
                        output.m_246326_(ModItems.FRAME_PLANKS.get());
                        output.m_246326_(ModItems.FRAME_SLAB.get());
                        output.m_246326_(ModItems.FRAME_STAIRS.get());
                        output.m_246326_(ModItems.FRAME_FENCE.get());
                        output.m_246326_(ModItems.FRAME_FENCE_GATE.get());
                        output.m_246326_(ModItems.FRAME_DOOR.get());
                        output.m_246326_(ModItems.FRAME_TRAPDOOR.get());
                        output.m_246326_(ModItems.FRAME_BUTTON.get());
                        output.m_246326_(ModItems.FRAME_PRESSURE_PLATE.get());
                        output.m_246326_(ModItems.FRAME_BRIDGE.get());
                        output.m_246326_(ModItems.HANGING_SCAFFOLD.get());
                        output.m_246326_(ModItems.REINFORCED_SCAFFOLDING.get());
                        output.m_246326_(ModItems.WEATHERED_SCAFFOLDING.get());
                        output.m_246326_(ModItems.FRAME_WOOD.get());
                        output.m_246326_(ModItems.FRAME_LOG.get());
                        output.m_246326_(ModItems.SCAFFOLD_VIRUS_DISC.get());
                        output.m_246326_(ModItems.THE_FRAMEWORK_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SHEEPOLDING_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SCAFFOLDINGS_SPAWN_EGG.get());
                        output.m_246326_(ModItems.FRAME_LEAVES.get());
                        output.m_246326_(ModItems.FRAME_SAPLING.get());
                        output.m_246326_(ModItems.SCAFFOLD_COMPASS.get());
                        output.m_246326_(ModItems.SCAFFOLD_BOW.get());
                        output.m_246326_(ModItems.SCAFFOLD_DISC_FRAGMENT.get());
                        output.m_246326_(ModItems.FRAME_BRICKS.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_PLANKS.get());
                        output.m_246326_(ModItems.FRAME_LANTERN.get());
                        output.m_246326_(ModItems.FRAME_CARPET.get());
                        output.m_246326_(ModItems.SCAFFOLD_BELL.get());
                        output.m_246326_(ModItems.SCAFFOLD_STEW.get());
                        output.m_246326_(ModItems.FRAME_FRUIT.get());
                        output.m_246326_(ModItems.GRAPPLING_SCAFFOLD.get());
                        output.m_246326_(ModItems.FRAMEWORK_CORE.get());
                        output.m_246326_(ModItems.CANTILEVER_BLADE.get());
                        output.m_246326_(ModItems.FRAME_PORTAL.get());
                        // The weathered and brick variants follow in the same relative order as
                        // their declarations in ModBlocks.
                        output.m_246326_(ModItems.WEATHERED_FRAME_STAIRS.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_SLAB.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_BUTTON.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_DOOR.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_FENCE.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_FENCE_GATE.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_PRESSURE_PLATE.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_TRAPDOOR.get());
                        output.m_246326_(ModItems.FRAME_BRICK_STAIRS.get());
                        output.m_246326_(ModItems.FRAME_BRICK_SLAB.get());
                        output.m_246326_(ModItems.FRAME_BRICK_BUTTON.get());
                        output.m_246326_(ModItems.FRAME_BRICK_FENCE.get());
                        output.m_246326_(ModItems.FRAME_BRICK_FENCE_GATE.get());
                        output.m_246326_(ModItems.FRAME_BRICK_PRESSURE_PLATE.get());
                        output.m_246326_(ModItems.FRAME_BRICK_TRAPDOOR.get());
                        // The crafting tables and bookshelves close the list, with the weathered
                        // table placed before the plain one.
                        output.m_246326_(ModItems.WEATHERED_FRAME_CRAFTING_TABLE.get());
                        output.m_246326_(ModItems.FRAME_BOOKSHELF.get());
                        output.m_246326_(ModItems.WEATHERED_FRAME_BOOKSHELF.get());
                        output.m_246326_(ModItems.FRAME_CRAFTING_TABLE.get());
                        output.m_246326_(ModItems.FRAME_WOOL.get());
                    }).m_257652_());

    /**
     * Attaches CREATIVE_MODE_TABS to the given bus; without this call SKYFRAME_TAB is never
     * created and its get() has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
