// Stand-in of Forge: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * Only five registries are here, whereas Forge's class has many more.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.of(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.of(Registries.f_256913_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = IForgeRegistry.of(Registries.f_256840_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = IForgeRegistry.of(Registries.f_256939_);
    public static final IForgeRegistry<Feature<?>> FEATURES = IForgeRegistry.of(Registries.f_256954_);

    private ForgeRegistries() {}
}
