// Stand-in of Minecraft 1.20.1: the properties a block's states have.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Only lists properties; the game's builder also rejects duplicates and builds every possible
 * state.
 */
public class StateDefinition<O, S> {
    private final List<Property<?>> properties;

    private StateDefinition(List<Property<?>> properties) { this.properties = properties; }

    public List<Property<?>> m_61092_() { return properties; }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {}

        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> build() { return new StateDefinition<>(List.copyOf(properties)); }
    }
}
