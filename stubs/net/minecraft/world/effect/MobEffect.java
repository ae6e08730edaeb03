// Stand-in of Minecraft 1.20.1: a status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
