// Stand-in of Minecraft 1.20.1: wood types (fence gate sounds).
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name) {
    public static final WoodType f_61830_ = new WoodType("oak");
    public static final WoodType f_61831_ = new WoodType("spruce");
}
