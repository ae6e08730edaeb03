// Stand-in of Minecraft 1.20.1: a test matching some items.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.Arrays;

public class Ingredient {
    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(items); }

    /**
     * An empty list matches nothing; Minecraft's empty ingredient matches empty stacks.
     */
    public boolean test(ItemStack stack) {
        return Arrays.stream(items).anyMatch(i -> stack.m_150930_(i.m_5456_()));
    }
}
