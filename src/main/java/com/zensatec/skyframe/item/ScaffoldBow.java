/*
 * A BowItem built with m_41487_(1) and m_41503_(410) on its properties; it adds no behaviour of
 * its own.
 */
package com.zensatec.skyframe.item;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;

public class ScaffoldBow extends BowItem {
    public ScaffoldBow() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41503_(410));
    }
}
