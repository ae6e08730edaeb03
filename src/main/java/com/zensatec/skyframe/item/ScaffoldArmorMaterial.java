/*
 * A single-constant armour material. Five of its overrides copy their values straight from
 * ArmorMaterials.NETHERITE, and three supply values of its own: a SoundEvents entry, an Ingredient
 * of one Items entry, and the name skyframe:scaffold.
 */
package com.zensatec.skyframe.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ScaffoldArmorMaterial implements ArmorMaterial {
    SCAFFOLD;

    /**
     * Delegating keeps these per-type and scalar values equal to NETHERITE's for every
     * ArmorItem.Type.
     */
    @Override public int m_266425_(ArmorItem.Type type) { return ArmorMaterials.NETHERITE.m_266425_(type); }
    @Override public int m_7366_(ArmorItem.Type type)   { return ArmorMaterials.NETHERITE.m_7366_(type); }
    @Override public int m_6646_()                      { return ArmorMaterials.NETHERITE.m_6646_(); }
    @Override public SoundEvent m_7344_()               { return SoundEvents.f_11679_; }
    @Override public Ingredient m_6230_()               { return Ingredient.m_43929_(Items.f_42418_); }
    /**
     * The name carries the skyframe namespace before the colon.
     */
    @Override public String m_6082_()                   { return "skyframe:scaffold"; }
    @Override public float m_6651_()                    { return ArmorMaterials.NETHERITE.m_6651_(); }
    @Override public float m_6649_()                    { return ArmorMaterials.NETHERITE.m_6649_(); }
}
