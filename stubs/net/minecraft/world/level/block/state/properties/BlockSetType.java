// Stand-in of Minecraft 1.20.1: door, button and plate sets.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType f_271100_ = new BlockSetType("stone");
    public static final BlockSetType f_271198_ = new BlockSetType("oak");
}
