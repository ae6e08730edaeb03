// Stand-in of Minecraft 1.20.1: the client, with its local player once one has joined.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    public LocalPlayer f_91074_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
}
