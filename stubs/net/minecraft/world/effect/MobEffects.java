// Stand-in of Minecraft 1.20.1: the vanilla effects the mod applies.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");

    private MobEffects() {}
}
