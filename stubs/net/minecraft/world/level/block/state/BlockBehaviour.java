// Stand-in of Minecraft 1.20.1: block behaviour and the properties a block is built from.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    /** Host: whether the block's class has a random tick of its own, as a sapling has. */
    public final boolean randomTicks;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        try {
            randomTicks = getClass().getMethod("m_213898_", BlockState.class, ServerLevel.class, BlockPos.class,
                    RandomSource.class).getDeclaringClass() != BlockBehaviour.class;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public Properties properties() { return f_60439_; }

    /** Called for each block an entity's box overlaps after it moves. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public static class Properties {
        public boolean isAir;
        public boolean noCollision;
        public boolean noOcclusion;
        public boolean dynamicShape;
        public SoundType soundType = SoundType.STONE;

        public static Properties m_284310_() { return new Properties(); }

        /** Copies every flag of the source block's properties. */
        public static Properties m_60926_(BlockBehaviour source) {
            Properties from = source.f_60439_, p = new Properties();
            p.isAir = from.isAir;
            p.noCollision = from.noCollision;
            p.noOcclusion = from.noOcclusion;
            p.dynamicShape = from.dynamicShape;
            p.soundType = from.soundType;
            return p;
        }

        public Properties m_60955_() { noOcclusion = true; return this; }
        public Properties m_60988_() { dynamicShape = true; return this; }
        public Properties m_60910_() { noCollision = true; return m_60955_(); }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties air() { isAir = true; return m_60910_(); }
    }
}
