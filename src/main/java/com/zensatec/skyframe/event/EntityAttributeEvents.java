/*
 * Fills the EntityAttributeCreationEvent on the mod bus with attribute sets for four entity types.
 * Each set comes from the entity class's createAttributes, finished with m_22265_.
 */
package com.zensatec.skyframe.event;

import com.zensatec.skyframe.entity.EliteScaffoldingsEntity;
import com.zensatec.skyframe.entity.ScaffoldingsEntity;
import com.zensatec.skyframe.entity.SheepoldingEntity;
import com.zensatec.skyframe.entity.TheFrameworkEntity;
import com.zensatec.skyframe.registry.ModEntityTypes;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the required attributes for all custom Entities and Summons.
 */
@Mod.EventBusSubscriber(modid = "skyframe", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityAttributeEvents {

    /**
     * FALLING_PILLAR_SCAFFOLD, which gets a renderer in client setup, is not given attributes
     * here; only the four types below are.
     */
    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event) {
        // Standard Mobs
        event.put(ModEntityTypes.SCAFFOLDINGS.get(), ScaffoldingsEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.SHEEPOLDING.get(), SheepoldingEntity.createAttributes().m_22265_());

        event.put(ModEntityTypes.THE_FRAMEWORK.get(), TheFrameworkEntity.createAttributes().m_22265_());

        event.put(ModEntityTypes.ELITE_SCAFFOLDINGS.get(), EliteScaffoldingsEntity.createAttributes().m_22265_());
    }
}
