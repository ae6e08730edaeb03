// Stand-in of Minecraft 1.20.1: vibration game events.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent f_157806_ = new GameEvent("eat");
}
