package com.fenvorix.mosslize.functions;

import com.fenvorix.mosslize.Mosslize;
import com.fenvorix.mosslize.config.ConfigHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Mosslize function for converting blocks to mossy variants near water.
 */
public class MosslizeFunction {
    private static final Random RANDOM = new Random();
    
    // Block to mossy block mappings
    private static final Map<Block, Block> MOSSY_CONVERSIONS = new HashMap<>();
    
    static {
        // Only the keys are ever acted on by apply, and each key maps to the block placed in its
        // stead.
        MOSSY_CONVERSIONS.put(Blocks.f_50652_, Blocks.f_50079_);
        MOSSY_CONVERSIONS.put(Blocks.f_50409_, Blocks.f_50647_);
        MOSSY_CONVERSIONS.put(Blocks.f_50157_, Blocks.f_50633_);
        MOSSY_CONVERSIONS.put(Blocks.f_50274_, Blocks.f_50275_);
        MOSSY_CONVERSIONS.put(Blocks.f_50222_, Blocks.f_50223_);
        MOSSY_CONVERSIONS.put(Blocks.f_50411_, Blocks.f_50645_);
        MOSSY_CONVERSIONS.put(Blocks.f_50194_, Blocks.f_50631_);
        MOSSY_CONVERSIONS.put(Blocks.f_50609_, Blocks.f_50607_);
    }
    
    /**
     * Apply mosslize function at a block position.
     * Checks for water nearby and converts the block to its mossy variant.
     * 
     * @param world The server world
     * @param pos The block position
     */
    public static void apply(ServerLevel world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        Block block = state.m_60734_();
        
        // Only process blocks that have mossy variants
        if (!MOSSY_CONVERSIONS.containsKey(block)) {
            return;
        }
        
        // Check for water nearby
        int radius = ConfigHandler.COMMON.mossConversionRadius.get();
        // With radius 3 the scan covers 7x7x7 = 343 positions, and fewer when a match turns up
        // early.
        boolean hasWater = false;
        
        // Check the cube within the configured radius around the block
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    BlockState checkState = world.m_8055_(checkPos);
                    
                    if (checkState.m_60713_(Blocks.f_49990_)) {
                        hasWater = true;
                        // This break only leaves the z loop, so the flag checks on the y and x
                        // loops are what end the whole scan at the first match.
                        break;
                    }
                }
                if (hasWater) break;
            }
            if (hasWater) break;
        }
        
        // Only convert if water is nearby
        if (!hasWater) {
            return;
        }
        
        // Check conversion chance
        double chance = ConfigHandler.COMMON.mossConversionChance.get();
        // nextDouble returns a value in [0,1), so roll lies in [0,100). A chance of 0 never
        // converts, 100 always converts, and 60 converts about 60% of the time.
        double roll = RANDOM.nextDouble() * 100.0;
        
        if (roll >= chance) {
            return; // Don't convert
        }
        
        // Convert to mossy variant
        Block mossy = MOSSY_CONVERSIONS.get(block);
        
        // Create new block state with same properties
        BlockState mossyState = mossy.m_49966_();
        
        // Copy properties from original block if possible
        mossyState = copyProperties(state, mossyState);
        
        // Set the mossy block
        world.m_46597_(pos, mossyState);
        
        Mosslize.LOGGER.info("Converted {} at {} to {}", block, pos, mossy);
    }
    
    /**
     * Copy compatible properties from one block state to another.
     */
    private static BlockState copyProperties(BlockState from, BlockState to) {
        // Only properties the target state also has are copied. Any that throw keep the target's
        // default value.
        for (Property<?> property : from.m_61147_()) {
            if (to.m_61138_(property)) {
                try {
                    to = copyValue(from, to, property);
                } catch (Exception ignored) {
                    // Some properties might not be compatible, skip them
                }
            }
        }
        return to;
    }
    
    // Binds the property's value type so the value can be set on the target state
    private static <T extends Comparable<T>> BlockState copyValue(BlockState from, BlockState to, Property<T> property) {
        // The type parameter ties the read value to the property's type, so it can go back into
        // the setter without an unchecked cast.
        return to.m_61124_(property, from.m_61143_(property));
    }
}
