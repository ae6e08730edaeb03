// Stand-in of Minecraft 1.20.1: a spawn egg; used on a block face it spawns its entity type there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public abstract class SpawnEggItem extends Item {
    protected SpawnEggItem(Properties properties) { super(properties); }

    public abstract EntityType<?> m_43228_(net.minecraft.nbt.CompoundTag tag);

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        // Always the block beside the clicked face; Minecraft uses the clicked block itself when
        // it has no collision shape.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Entity entity = m_43228_(context.m_43722_().m_41783_()).m_20615_(level);
        if (entity == null) return InteractionResult.PASS;
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(entity);
        context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
