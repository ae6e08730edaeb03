// Stand-in of Minecraft 1.20.1: an advancement and the names of its criteria.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

import java.util.Set;

public record Advancement(ResourceLocation id, Set<String> criteria) {
}
