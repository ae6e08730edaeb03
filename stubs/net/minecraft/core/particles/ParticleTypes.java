// Stand-in of Minecraft 1.20.1: the vanilla particles the mod shows, named by field.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Each type is named by its field rather than registered under a game id, as Minecraft's are.
     */
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("f_123759_");
    public static final SimpleParticleType f_123771_ = new SimpleParticleType("f_123771_");
    public static final SimpleParticleType f_123784_ = new SimpleParticleType("f_123784_");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("f_123796_");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("f_123797_");
    public static final SimpleParticleType f_123798_ = new SimpleParticleType("f_123798_");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("f_123810_");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("f_123812_");
    public static final SimpleParticleType f_123813_ = new SimpleParticleType("f_123813_");

    private ParticleTypes() {}
}
