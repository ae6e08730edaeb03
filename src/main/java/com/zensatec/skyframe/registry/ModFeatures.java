/*
 * Registers three world-generation features under "skyframe". Each is built from its class only
 * when the feature registry event runs. Each takes NoneFeatureConfiguration, so a placement of
 * them carries no settings.
 */
package com.zensatec.skyframe.registry;

import com.zensatec.skyframe.worldgen.feature.PillarChestFeature;
import com.zensatec.skyframe.worldgen.feature.PillarMobFeature;
import com.zensatec.skyframe.worldgen.feature.PillarTreeFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {

    /**
     * FEATURES has to be registered on the mod event bus; until then the RegistryObjects below
     * hold no value.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "skyframe");

    /**
     * Every feature receives the same NoneFeatureConfiguration.f_67815_ argument.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> PILLAR_TREE =
            FEATURES.register("pillar_tree",
                    () -> new PillarTreeFeature(NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> PILLAR_CHEST =
            FEATURES.register("pillar_chest",
                    () -> new PillarChestFeature(NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> PILLAR_MOB =
            FEATURES.register("pillar_mob",
                    () -> new PillarMobFeature(NoneFeatureConfiguration.f_67815_));
}
