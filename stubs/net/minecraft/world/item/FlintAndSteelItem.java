// Stand-in of Minecraft 1.20.1: a FlintAndSteel item; only what the mod relies on.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) { super(properties); }
}
