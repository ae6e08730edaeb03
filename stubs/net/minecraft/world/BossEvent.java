// Stand-in of Minecraft 1.20.1: a boss bar's progress, colour and style.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component f_18840_;
    protected float f_146638_ = 1.0F;
    protected final BossBarColor f_18842_;
    protected final BossBarOverlay f_18843_;
    protected boolean f_18844_, f_18845_;

    /**
     * Unlike Minecraft's constructor, this one takes no UUID, so boss bars here carry no id.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        f_18840_ = name;
        f_18842_ = color;
        f_18843_ = overlay;
    }

    public float m_142717_() { return f_146638_; }
    public void m_142711_(float progress) { f_146638_ = progress; }
    public BossEvent m_7003_(boolean darken) { f_18844_ = darken; return this; }
    public BossEvent m_7006_(boolean music) { f_18845_ = music; return this; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
