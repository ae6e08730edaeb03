package com.zensatec.skyframe.block;

import com.zensatec.skyframe.dimension.SkyframeTeleporter;
import com.zensatec.skyframe.registry.ModDimensions;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * The portal filling a scaffolding frame. An entity inside it goes to the Skyframe from any other
 * level, and from the Skyframe back to the overworld.
 */
public class FramePortalBlock extends Block {
    /**
     * The plane the portal lies in. PortalFrameHelper and SkyframeTeleporter set it when they fill
     * a frame.
     */
    public static final EnumProperty<Axis> AXIS = EnumProperty.m_61587_("axis", Axis.class);

    public FramePortalBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!(level instanceof ServerLevel serverLevel) || !entity.m_6072_()) return;
        // While the entity stays in a portal its cooldown is refreshed, so one that arrives in the
        // destination portal does not go straight back.
        if (entity.m_20092_()) {
            entity.m_20091_();
            return;
        }
        ResourceKey<Level> destination = level.m_46472_() == ModDimensions.SKYFRAME_LEVEL_KEY
                ? Level.f_46428_
                : ModDimensions.SKYFRAME_LEVEL_KEY;
        ServerLevel target = serverLevel.m_7654_().m_129880_(destination);
        if (target == null) return;
        entity.m_20091_();
        entity.changeDimension(target, new SkyframeTeleporter(destination));
    }

    public enum Axis implements StringRepresentable {
        X, Z;

        @Override
        public String m_7912_() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
