// Stand-in of Minecraft 1.20.1: a breedable animal and its ground spawn rule.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /** Animals spawn on grass. */
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason,
                                    BlockPos pos, RandomSource random) {
        return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_);
    }

    /** What breeding does once two parents are in love: the offspring joins the level as a baby. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child == null) return;
        child.m_146762_(-24000);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        level.m_7967_(child);
    }
}
