// Stand-in of Minecraft 1.20.1: the type of a synced entity value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
