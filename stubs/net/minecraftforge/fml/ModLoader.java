// Stand-in of Forge FML: loads the mods on the classpath once per JVM, as Forge does: finds each
// @Mod class of a mods.toml, builds it with its mod bus, registers its @Mod.EventBusSubscriber classes,
// then fires the registry events (blocks, items, the rest), attribute creation, common and client setup.
package net.minecraftforge.fml;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.Resources;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ModLoader {
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static EventBus modBus;

    private ModLoader() {}

    public static List<String> modIds() { return MOD_IDS; }
    public static List<Class<?>> subscribers() { return SUBSCRIBERS; }
    public static EventBus modBus() { return modBus; }

    public static synchronized void load() {
        if (modBus != null) return;
        modBus = new EventBus();
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : Resources.roots("META-INF/mods.toml")) {
            try {
                // Mod ids are found with a regular expression over each [[mods]] section rather
                // than a TOML parser, so only a double-quoted modId is read.
                for (String section : Files.readString(root.resolve("META-INF/mods.toml")).split("\\[\\[")) {
                    Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(section);
                    if (section.startsWith("mods]]") && m.find()) MOD_IDS.add(m.group(1));
                }
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(f).toString().replace('\\', '/').replace('/', '.');
                        try {
                            classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                        } catch (ClassNotFoundException | LinkageError ignored) {
                            // not loadable on its own; Forge would skip it too
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null || !MOD_IDS.contains(mod.value())) continue;
            try {
                c.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to build mod " + mod.value(), e);
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !MOD_IDS.contains(sub.modid())) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            SUBSCRIBERS.add(c);
        }
        // Only these seven registries get a RegisterEvent, whereas Forge fires one per registry,
        // so a deferred register for any other registry is never filled here.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS,
                ForgeRegistries.ENTITY_TYPES, ForgeRegistries.FEATURES, IForgeRegistry.of(Registries.f_256783_),
                IForgeRegistry.of(Registries.f_279569_))) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        // Both setup events always run in sequence on this thread, each followed by its queued
        // work, whereas Forge posts client setup only on a physical client.
        for (ParallelDispatchEvent event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(event);
            event.runWork();
        }
    }
}
