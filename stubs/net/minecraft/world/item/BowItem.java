// Stand-in of Minecraft 1.20.1: a Bow item; only what the mod relies on.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }
}
