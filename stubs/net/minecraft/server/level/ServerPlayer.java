// Stand-in for the game's server-side player: where it stands.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class ServerPlayer {
    private final BlockPos pos;

    public ServerPlayer(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos m_20183_() {
        return pos;
    }
}
