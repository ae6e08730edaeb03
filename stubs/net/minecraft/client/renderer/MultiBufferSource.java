// Stand-in of Minecraft 1.20.1: where rendered geometry goes; nothing is drawn here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
