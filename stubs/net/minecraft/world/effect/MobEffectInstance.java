// Stand-in of Minecraft 1.20.1: an effect for some ticks at an amplifier.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
}
