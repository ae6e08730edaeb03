package com.zensatec.skyframe.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Tiers;

/**
 * Axe on the NETHERITE tier with nothing added beyond AxeItem, using the netherite axe's damage
 * and speed.
 */
public class ScaffoldAxe extends AxeItem {

    public ScaffoldAxe() {
        super(Tiers.NETHERITE, 5.0F, -3.0F, new Properties());
    }
}
