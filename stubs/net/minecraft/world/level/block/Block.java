// Stand-in of Minecraft 1.20.1: a block, its state definition and default state.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.LinkedHashMap;
import java.util.Map;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.build();
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        // Each property starts at its first value, and subclasses cannot change it; Minecraft's
        // blocks choose theirs with registerDefaultState.
        for (Property<?> p : stateDefinition.m_61092_()) values.put(p, p.m_6908_().get(0));
        defaultState = new BlockState(this, values);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}


    public final BlockState m_49966_() { return defaultState; }


    @Override
    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_); }

    @Override
    public String toString() {
        Object id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
