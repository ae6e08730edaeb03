/*
 * Holds the resource keys naming the skyframe dimension's level and its dimension type. Nothing is
 * registered here, so each key only finds an entry that exists under the same id.
 */
package com.zensatec.skyframe.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ModDimensions {
	/**
	 * The two keys share the skyframe namespace but differ in path and registry, so a lookup must
	 * use the key that matches what it asks for.
	 */
	public static final ResourceKey<Level> SKYFRAME_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_,
			new ResourceLocation("skyframe", "skyframe_dimension")
	);
	public static final ResourceKey<DimensionType> SKYFRAME_TYPE_KEY = ResourceKey.m_135785_(Registries.f_256787_,
			new ResourceLocation("skyframe", "skyframe_dimension_type")
	);
}
