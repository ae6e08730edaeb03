// Stand-in of Minecraft 1.20.1 and Forge: the attributes created for each living entity type.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

import java.util.HashMap;
import java.util.Map;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Only the player type is registered up front in this stub, unlike Minecraft, which maps
        // every vanilla living type.
        SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
    }

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new NullPointerException("Entity " + type + " has no attributes");
        return supplier;
    }

    public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }

    private DefaultAttributes() {}
}
