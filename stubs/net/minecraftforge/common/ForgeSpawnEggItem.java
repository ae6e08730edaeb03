// Stand-in of Forge: a spawn egg whose entity type is resolved when used.
package net.minecraftforge.common;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

import java.util.function.Supplier;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Both colours are dropped here, whereas Forge keeps them to tint the egg.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public EntityType<?> m_43228_(CompoundTag tag) { return type.get(); }
}
