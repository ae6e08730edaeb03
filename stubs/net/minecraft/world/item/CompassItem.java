// Stand-in of Minecraft 1.20.1: a Compass item; only what the mod relies on.
package net.minecraft.world.item;

public class CompassItem extends Item {
    public CompassItem(Properties properties) { super(properties); }
}
