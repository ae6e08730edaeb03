// Stand-in of Minecraft 1.20.1: a property over some directions.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.List;

public class DirectionProperty extends EnumProperty<Direction> {
    private DirectionProperty(String name, List<Direction> values) { super(name, values); }

    public static DirectionProperty m_156003_(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }
}
