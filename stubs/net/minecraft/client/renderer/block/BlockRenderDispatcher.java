// Stand-in of Minecraft 1.20.1: draws single blocks; remembers the last state it drew.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public BlockState lastRendered;

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        lastRendered = state;
    }
}
