// Stand-in for the game's block: a name, and a default state holding the first value of each of its properties.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final String name;
    private final BlockState defaultState;

    public Block(String name, Property<?>... properties) {
        this.name = name;
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.values.get(0));
        }
        defaultState = new BlockState(this, values);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
