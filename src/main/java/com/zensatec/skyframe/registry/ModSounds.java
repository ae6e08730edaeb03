/*
 * Registers one sound event, named "skyframe:music_disc_scaffold_virus", on a DeferredRegister
 * that register(IEventBus) attaches to the mod bus.
 */
package com.zensatec.skyframe.registry;

import com.zensatec.skyframe.Skyframe;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "skyframe");

    /**
     * The id given to m_262824_ comes from Skyframe.id with the same path as the registry name.
     */
    public static final RegistryObject<SoundEvent> MUSIC_DISC_SCAFFOLD_VIRUS =
            SOUNDS.register("music_disc_scaffold_virus",
                    () -> SoundEvent.m_262824_(Skyframe.id("music_disc_scaffold_virus")));

    public static void register(IEventBus modBus) {
        SOUNDS.register(modBus);
    }
}
