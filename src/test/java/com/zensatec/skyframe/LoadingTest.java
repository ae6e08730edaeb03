/*
 * Loads the mod and checks what it registers. This covers exact counts under the skyframe
 * namespace in several registries, default attributes, spawn placements, a renderer for every
 * skyframe entity type, the angle property of both compasses, a generator for the skyframe level,
 * and the creative tab's title, icon and contents. No Host is built here, so each test calls
 * ModLoader.load itself.
 */
package com.zensatec.skyframe;

import com.zensatec.skyframe.registry.ModCreativeTabs;
import com.zensatec.skyframe.registry.ModEntityTypes;
import com.zensatec.skyframe.registry.ModItems;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A1 and A2: the mod as the host loads it. */
class LoadingTest {

    @Test
    void loadingRegistersEverything() {
        ModLoader.load();
        assertEquals(List.of("skyframe"), ModLoader.modIds());
        // The counts are exact, so adding or removing any registered block, item, entity type,
        // feature or sound changes these numbers.
        assertEquals(43, ForgeRegistries.BLOCKS.count("skyframe"));
        assertEquals(67, ForgeRegistries.ITEMS.count("skyframe"));
        assertEquals(1, IForgeRegistry.of(Registries.f_279569_).count("skyframe"));
        assertEquals(1, ForgeRegistries.SOUND_EVENTS.count("skyframe"));
        assertEquals(5, ForgeRegistries.ENTITY_TYPES.count("skyframe"));
        assertEquals(3, ForgeRegistries.FEATURES.count("skyframe"));
        assertEquals(1, IForgeRegistry.of(Registries.f_256783_).count("skyframe"));
        assertTrue(DefaultAttributes.m_22301_(ModEntityTypes.SCAFFOLDINGS.get()));
        assertTrue(DefaultAttributes.m_22301_(ModEntityTypes.ELITE_SCAFFOLDINGS.get()));
        assertTrue(DefaultAttributes.m_22301_(ModEntityTypes.SHEEPOLDING.get()));
        assertTrue(DefaultAttributes.m_22301_(ModEntityTypes.THE_FRAMEWORK.get()));
        assertTrue(SpawnPlacements.has(ModEntityTypes.SHEEPOLDING.get()));
        assertTrue(SpawnPlacements.has(ModEntityTypes.SCAFFOLDINGS.get()));
        // Every entity type whose key namespace is skyframe must have a renderer. A new mob
        // without one fails with its type in the message.
        ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("skyframe"))
                .forEach(t -> assertTrue(EntityRenderers.has(t), t + " has a renderer"));
        assertNotNull(ItemProperties.m_117829_(ModItems.SCAFFOLD_COMPASS.get(), new ResourceLocation("angle")));
        assertNotNull(ItemProperties.m_117829_(ModItems.FRAME_COMPASS.get(), new ResourceLocation("angle")));

        // This server uses seed 1 rather than Host's 42. Only the presence of a generator on the
        // skyframe level is checked.
        MinecraftServer server = new MinecraftServer(1L);
        assertNotNull(server.m_129880_(com.zensatec.skyframe.registry.ModDimensions.SKYFRAME_LEVEL_KEY).generator());
    }

    @Test
    void creativeTabListsItsItems() {
        ModLoader.load();
        var tab = ModCreativeTabs.SKYFRAME_TAB.get();
        assertEquals("Skyframe", tab.m_40786_().getString());
        assertEquals(ModItems.SCAFFOLD_SWORD.get(), tab.m_40787_().m_41720_());
        // The tab lists 64 stacks against 67 registered items. The checks cover index 0 (the
        // sword, which is also the icon), index 4 (the hoe) and index 63, the last entry,
        // FRAME_WOOL.
        List<ItemStack> items = tab.buildContents();
        assertEquals(64, items.size());
        assertEquals(ModItems.SCAFFOLD_SWORD.get(), items.get(0).m_41720_());
        assertEquals(ModItems.SCAFFOLD_HOE.get(), items.get(4).m_41720_());
        assertEquals(ModItems.FRAME_WOOL.get(), items.get(63).m_41720_());
    }
}
