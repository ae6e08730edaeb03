// Stand-in of Minecraft 1.20.1: the build height range of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141928_();

    int m_141937_();
}
