// Stand-in for the game's level: block states by position, air where none is set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final boolean clientSide;
    private final int minY, maxY;

    public Level(boolean clientSide, int minY, int maxY) {
        this.clientSide = clientSide;
        this.minY = minY;
        this.maxY = maxY;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /**
     * Any position is stored, even outside minY to maxY; the game refuses blocks outside its build
     * height.
     */
    public void m_46597_(BlockPos pos, BlockState state) {
        states.put(pos, state);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    public int m_141937_() {
        return minY;
    }

    public int m_151558_() {
        return maxY;
    }
}
