package com.zensatec.skyframe;

import com.zensatec.skyframe.registry.ModBlocks;
import com.zensatec.skyframe.registry.ModChunkGenerators;
import com.zensatec.skyframe.registry.ModCreativeTabs;
import com.zensatec.skyframe.registry.ModEntityTypes;
import com.zensatec.skyframe.registry.ModFeatures;
import com.zensatec.skyframe.registry.ModItems;
import com.zensatec.skyframe.registry.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. Forge builds it once while loading, and that is the only moment the
 * deferred registers can be attached to the mod event bus.
 */
@Mod(Skyframe.MOD_ID)
public class Skyframe {
    public static final String MOD_ID = "skyframe";

    public Skyframe() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);
        ModSounds.register(modBus);
        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModChunkGenerators.CHUNK_GENERATORS.register(modBus);
    }

    /**
     * An id in the mod's namespace, for example skyframe:music_disc_scaffold_virus.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
