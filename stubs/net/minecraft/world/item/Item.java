// Stand-in of Minecraft 1.20.1: an item and the properties it is built from.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;
    private final FoodProperties food;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
        fireResistant = properties.fireResistant;
        food = properties.food;
    }

    /**
     * Always hands back the held stack unchanged; in Minecraft this path starts eating when the
     * item is edible.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    public Rarity rarity() { return rarity; }
    public boolean m_41475_() { return fireResistant; }
    public FoodProperties getFoodProperties() { return food; }

    @Override
    public Item m_5456_() { return this; }

    @Override
    public String toString() {
        Object id = ForgeRegistries.ITEMS.getKey(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        FoodProperties food;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }
        public Properties m_41497_(Rarity value) { rarity = value; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties m_41489_(FoodProperties value) { food = value; return this; }
    }
}
