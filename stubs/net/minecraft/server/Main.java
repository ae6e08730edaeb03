// Stand-in of Minecraft 1.20.1 and Forge: the host's entry point. Loads the mods, boots a server with the
// overworld and every dimension in the data, prints what loaded, runs the asked number of ticks and stops.
package net.minecraft.server;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import java.util.List;

/**
 * Unlike the game's server Main, which parses named options and runs a dedicated server until
 * stopped, this one reads only an optional tick count (20 when absent), prints what each mod
 * registered, then runs that many ticks and returns.
 */
public final class Main {
    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        ModLoader.load();
        for (String mod : ModLoader.modIds()) {
            System.out.println("Loaded mod " + mod);
            for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                    IForgeRegistry.of(Registries.f_279569_), ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES,
                    ForgeRegistries.FEATURES, IForgeRegistry.of(Registries.f_256783_))) {
                System.out.println("  " + registry.getRegistryKey().m_135782_() + ": " + registry.count(mod));
            }
            List<EntityType<?>> types = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                    .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals(mod)).toList();
            System.out.println("  attributes: " + types.stream().filter(DefaultAttributes::m_22301_).count());
            System.out.println("  spawn rules: " + types.stream().filter(SpawnPlacements::has).count());
            System.out.println("  renderers: " + types.stream().filter(EntityRenderers::has).count());
        }
        System.out.println("  item properties: " + ItemProperties.count());
        ModLoader.subscribers().forEach(c -> System.out.println("  subscriber " + c.getName()));
        MinecraftServer server = new MinecraftServer(0L);
        for (ServerLevel level : server.m_129785_()) {
            System.out.println("Level " + level.m_46472_().m_135782_() + " (y " + level.m_141937_() + " to "
                    + (level.m_141937_() + level.m_141928_() - 1) + (level.generator() != null
                    ? ", generator " + level.generator().getClass().getSimpleName() : "") + ")");
        }
        for (int i = 0; i < ticks; i++) server.tick();
        System.out.println("Ran " + ticks + " ticks; stopping.");
    }

    private Main() {}
}
