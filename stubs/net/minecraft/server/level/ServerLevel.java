// Stand-in for the game's server-side level: a level with the players in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(int minY, int maxY) {
        super(false, minY, maxY);
    }

    public List<ServerPlayer> m_6907_() {
        return players;
    }
}
