/*
 * Registers the SkyframeChunkGenerator codec in the chunk-generator codec registry as
 * skyframe:skyframe_chunk_generator.
 */
package com.zensatec.skyframe.registry;

import com.mojang.serialization.Codec;
import com.zensatec.skyframe.worldgen.SkyframeChunkGenerator;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModChunkGenerators {
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS =
            DeferredRegister.create(Registries.f_256783_, "skyframe");

    /**
     * The supplier returns the existing static CODEC, so the registered entry is that very object.
     * The entry exists only after CHUNK_GENERATORS has been attached to an event bus.
     */
    public static final RegistryObject<Codec<? extends ChunkGenerator>> SKYFRAME = CHUNK_GENERATORS.register("skyframe_chunk_generator", () -> SkyframeChunkGenerator.CODEC);
}
