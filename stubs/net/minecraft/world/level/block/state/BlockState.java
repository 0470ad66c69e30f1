// Stand-in for the game's block state: a block and a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    /**
     * Only AIR counts as air here; the game also counts cave air and void air.
     */
    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    public Collection<Property<?>> m_61147_() {
        return values.keySet();
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    /**
     * A property the block lacks gives null in this stub; the game throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return (T) values.get(property);
    }

    public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, T value) {
        if (!values.containsKey(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException(block + " cannot set " + property + " to " + value);
        }
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
