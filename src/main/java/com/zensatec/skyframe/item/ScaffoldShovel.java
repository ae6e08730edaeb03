/*
 * Defines a netherite-tier shovel with fixed attack values and no added behaviour.
 */
package com.zensatec.skyframe.item;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tiers;

public class ScaffoldShovel extends ShovelItem {

    public ScaffoldShovel() {
        super(Tiers.NETHERITE, 1.5F, -3.0F, new Properties());
    }
}
