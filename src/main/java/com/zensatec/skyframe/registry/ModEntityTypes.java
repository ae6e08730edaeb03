/*
 * Declares the mod's five entity types on a DeferredRegister under the namespace "skyframe". Each
 * field holds a RegistryObject whose lambda builds the type with EntityType.Builder only when the
 * entity registry event runs, so no builder call executes at class load. ENTITY_TYPES has to be
 * attached to the mod event bus before that event, or the lambdas never run and get() on the
 * fields has no value. The five builders differ only in constructor reference, MobCategory and the
 * arguments passed along the chain.
 */
package com.zensatec.skyframe.registry;

import com.zensatec.skyframe.entity.EliteScaffoldingsEntity;
import com.zensatec.skyframe.entity.FallingPillarScaffoldEntity;
import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.entity.SheepoldingEntity;
import com.zensatec.skyframe.entity.TheFrameworkEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {

    /**
     * Every entry below goes to the entity type registry, so each name string must be distinct;
     * DeferredRegister throws on a repeated name while this class initialises.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "skyframe");

    /**
     * The registry name and the string passed to m_20712_ agree, because the ResourceLocation
     * becomes "skyframe:scaffoldings". This is the smallest of the MONSTER types, with 0.4F, 0.6F
     * and 8 in its chain.
     */
    public static final RegistryObject<EntityType<ScaffoldingsEntity>> SCAFFOLDINGS =
            ENTITY_TYPES.register("scaffoldings",
                    () -> EntityType.Builder.<ScaffoldingsEntity>m_20704_(ScaffoldingsEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.4F, 0.6F)
                            .m_20702_(8)
                            .m_20712_(new ResourceLocation("skyframe", "scaffoldings").toString()));

    /**
     * Same chain as SCAFFOLDINGS with larger numbers: 0.6F and 0.9F instead of 0.4F and 0.6F, and
     * 10 instead of 8.
     */
    public static final RegistryObject<EntityType<EliteScaffoldingsEntity>> ELITE_SCAFFOLDINGS =
            ENTITY_TYPES.register("elite_scaffoldings",
                    () -> EntityType.Builder.<EliteScaffoldingsEntity>m_20704_(EliteScaffoldingsEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 0.9F)
                            .m_20702_(10)
                            .m_20712_(new ResourceLocation("skyframe", "elite_scaffoldings").toString()));

    /**
     * The only type here in MobCategory.CREATURE rather than MONSTER or MISC.
     */
    public static final RegistryObject<EntityType<SheepoldingEntity>> SHEEPOLDING =
            ENTITY_TYPES.register("sheepolding",
                    () -> EntityType.Builder.<SheepoldingEntity>m_20704_(SheepoldingEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.9F, 1.3F)
                            .m_20702_(10)
                            .m_20712_(new ResourceLocation("skyframe", "sheepolding").toString()));

    /**
     * THE FRAMEWORK — a huge hostile mob.
     * Fire immune, with a large hitbox and a long client tracking range.
     */
    public static final RegistryObject<EntityType<TheFrameworkEntity>> THE_FRAMEWORK =
            ENTITY_TYPES.register("the_framework",
                    () -> EntityType.Builder.<TheFrameworkEntity>m_20704_(TheFrameworkEntity::new, MobCategory.MONSTER)
                            .m_20699_(4.5F, 6.5F)
                            .m_20702_(64)
                            .m_20719_()
                            .m_20712_(new ResourceLocation("skyframe", "the_framework").toString()));

    /**
     * Falling pillar scaffold — a block-sized MISC entity, not a mob.
     */
    public static final RegistryObject<EntityType<FallingPillarScaffoldEntity>> FALLING_PILLAR_SCAFFOLD =
            ENTITY_TYPES.register("falling_pillar_scaffold",
                    () -> EntityType.Builder.<FallingPillarScaffoldEntity>m_20704_(FallingPillarScaffoldEntity::new, MobCategory.MISC)
                            .m_20699_(0.98F, 0.98F)
                            .m_20702_(10)
                            .m_20712_(new ResourceLocation("skyframe", "falling_pillar_scaffold").toString()));
}
