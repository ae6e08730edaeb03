/*
 * An armour item whose constructor takes type before material but hands them to ArmorItem in the
 * opposite order.
 */
package com.zensatec.skyframe.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

public class ScaffoldArmorItem extends ArmorItem {
    public ScaffoldArmorItem(ArmorItem.Type type, ArmorMaterial material) {
        super(material, type, new Item.Properties());
    }
}
