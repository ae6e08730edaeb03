/*
 * Defines a tag key, skyframe:skyframe_outpost, over the Structure registry; the structures it
 * holds come from data pack tag files, not from code.
 */
package com.zensatec.skyframe.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ModStructures {
    public static final TagKey<Structure> SKYFRAME_OUTPOST_TAG =
            TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("skyframe", "skyframe_outpost"));
}
