// Stand-in of Minecraft 1.20.1: the vanilla armour materials the mod copies (netherite's figures).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.Map;

public enum ArmorMaterials implements ArmorMaterial {
    NETHERITE("netherite", 37, Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6,
            ArmorItem.Type.CHESTPLATE, 8, ArmorItem.Type.HELMET, 3), 15, 3.0F, 0.1F);

    private static final Map<ArmorItem.Type, Integer> HEALTH = Map.of(ArmorItem.Type.BOOTS, 13,
            ArmorItem.Type.LEGGINGS, 15, ArmorItem.Type.CHESTPLATE, 16, ArmorItem.Type.HELMET, 11);
    private final String name;
    private final int durabilityMultiplier;
    private final Map<ArmorItem.Type, Integer> defense;
    private final int enchantability;
    private final float toughness, knockbackResistance;

    ArmorMaterials(String name, int durabilityMultiplier, Map<ArmorItem.Type, Integer> defense, int enchantability,
                   float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantability = enchantability;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    public int m_266425_(ArmorItem.Type type) { return HEALTH.get(type) * durabilityMultiplier; }
    public int m_7366_(ArmorItem.Type type) { return defense.get(type); }
    public int m_6646_() { return enchantability; }
    /**
     * A new sound event is built on each call in this stub, unlike Minecraft, which returns the
     * registered netherite equip sound.
     */
    public SoundEvent m_7344_() { return SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_" + name)); }
    public Ingredient m_6230_() { return Ingredient.m_43929_(Items.f_42418_); }
    public String m_6082_() { return name; }
    public float m_6651_() { return toughness; }
    public float m_6649_() { return knockbackResistance; }
}
