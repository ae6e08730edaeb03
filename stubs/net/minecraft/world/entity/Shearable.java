// Stand-in of Minecraft 1.20.1: an entity that shears can shear.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;

public interface Shearable {
    void m_5851_(SoundSource source);

    boolean m_6220_();
}
