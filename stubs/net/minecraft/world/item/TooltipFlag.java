// Stand-in of Minecraft 1.20.1: tooltip detail.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = new TooltipFlag() {};
}
