// Stand-in of Minecraft 1.20.1: the level features are placed in.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long m_7328_();
}
